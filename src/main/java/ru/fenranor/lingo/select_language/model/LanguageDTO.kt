/*
 * Language row data; checked is mutable so the adapter can toggle it in place.
 */
package ru.fenranor.lingo.select_language.model

class LanguageDTO(
        val title: String,
        val langId: Int,
        val code: String,
        var checked: Boolean)
