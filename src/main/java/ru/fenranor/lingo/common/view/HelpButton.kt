/*
 * A help button built as a ConstraintLayout that inflates its own layout and then drives two
 * children from it: a circle image and a description label. All three constructors chain into the
 * last one. That constructor inflates the layout, looks up both children and applies the help
 * drawable. Callers then switch between two drawables, write or clear a number in the label, or
 * hide the whole view.
 */
package ru.fenranor.lingo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.fenranor.lingo.R

class HelpButton : ConstraintLayout {

    private val greenBack: ImageView
    private val desc: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this view with attachToRoot true adds the layout's children directly under it,
        // so the lookups below search this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.view_help_button, this, true)
        greenBack = findViewById(R.id.ivGreenCircle)
        desc = findViewById(R.id.tvDescription)
        // The help drawable is the default look until setEmptyBackground is called.
        setHelpBackground()
    }

    fun hide() {
        // GONE also removes the view from layout, and nothing in this class makes it visible
        // again.
        visibility = View.GONE
    }

    fun setDescTime(time: Int){
        // Shows the number as decimal text, e.g. 15 becomes "15".
        desc.text = time.toString()
    }

    fun clearDescTime() {
        desc.text = ""
    }

    fun setEmptyBackground() {
        greenBack.setImageDrawable(resources.getDrawable(R.drawable.button_help_shadow_no_text2))
    }

    fun setHelpBackground() {
        greenBack.setImageDrawable(resources.getDrawable(R.drawable.button_help_shadow))
    }

}
