/*
 * A ConstraintLayout that can be checked, so drawables using state_checked react to it. setChecked
 * stores the flag and calls refreshDrawableState, which leads to onCreateDrawableState merging the
 * checked state in.
 */
package ru.fenranor.lingo.common.view.checkable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

class CheckableConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), Checkable {

    private var checked: Boolean = false

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) View.mergeDrawableStates(drawableState, Companion.CHECKED_STATE_SET)
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Skipping an unchanged value avoids a needless drawable refresh.
        if(checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
