/*
 * Decodes HTML entities in a slide's dict_name and ui_name in place through Helper.htmlDecode,
 * returning nothing.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game.helpers.Helper

internal object SlideNamesDecoder : (DBIO.SlideData) -> Unit { override fun invoke(data: DBIO.SlideData) { data.let { it.dict_name = Helper.htmlDecode(it.dict_name); it.ui_name = Helper.htmlDecode(it.ui_name) } } }
