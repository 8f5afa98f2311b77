/*
 * Holds a mutable language id and code, starting at 2 and the default dictionary code.
 */
package ru.fenranor.lingo.common.clients.storage

import ru.fenranor.lingo.model.Consts

class OnBoardingDictionaryStorage {
    var langId: Int = 2
    var langCode: String = Consts.DefaultDictionary.CODE
}
