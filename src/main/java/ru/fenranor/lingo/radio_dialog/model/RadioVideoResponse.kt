package ru.fenranor.lingo.radio_dialog.model

import com.google.gson.annotations.Expose

/**
 * Reply of the radio and TV lists.
 */
class RadioVideoResponse(@Expose var status: Int = 0,
                         @JvmField @Expose var data: List<RadioVideoDTO> = emptyList())
