/*
 * An image button that flips the global mute state in Sounds on every click and shows a matching
 * on or off drawable, both read from the view's styled attributes.
 */
package ru.fenranor.lingo.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.game.media.Sounds

class SoundButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AppCompatImageView(context, attrs, defStyle) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SoundButton, defStyle, 0)
        // индексы атрибутов в R.styleable.SoundButton: 1 - звук включён, 0 - выключен
        val soundOn = typedArray.getDrawable(1)
        val soundOff = typedArray.getDrawable(0)
        setImageDrawable(soundOn)
        // The listener checks the current Sounds state, not the shown image. When muted it unmutes
        // and shows the on drawable; otherwise it mutes and shows the off one.
        setOnClickListener {
            if (Sounds.isMute()) {
                Sounds.un_mute()
                setImageDrawable(soundOn)
            } else {
                Sounds.mute()
                setImageDrawable(soundOff)
            }
        }
        // The listener keeps the two drawables read above, so the typed array is not needed after
        // this.
        typedArray.recycle()
    }
}
