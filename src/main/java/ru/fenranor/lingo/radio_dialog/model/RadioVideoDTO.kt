package ru.fenranor.lingo.radio_dialog.model

import com.google.gson.annotations.Expose

/**
 * A radio station or video stream; state is the row's play state (0 idle, 1 playing, 2 waiting).
 */
class RadioVideoDTO(@Expose var name: String? = null,
                    @Expose var format: String? = null,
                    @Expose var link: String? = null,
                    @Expose var languages_id: Int = 0,
                    var state: Int = 0)
