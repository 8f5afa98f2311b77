package ru.fenranor.lingo.lesson_playlists.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the playlist tiles: every tile gets the offset (in pixels) on each side.
 */
class OffsetDecoration(context: Context, private val offset: Int) : RecyclerView.ItemDecoration() {

    /**
     * Equal offset on every side puts neighbours 2×offset apart: 8 px gives 16 px gaps.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offset, offset, offset, offset)
    }
}
