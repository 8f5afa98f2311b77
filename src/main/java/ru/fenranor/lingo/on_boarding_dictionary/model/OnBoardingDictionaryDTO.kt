/*
 * Holds a dictionary's id, code and updated flag, all mutable after construction.
 */
package ru.fenranor.lingo.on_boarding_dictionary.model

class OnBoardingDictionaryDTO(dictId : Int, dictCode : String, dictUpdated : Boolean) {
    var dictId : Int = 2
    var dictCode : String = dictCode
    var dictUpdated : Boolean = dictUpdated

    init {
        this.dictId = dictId
    }
}
