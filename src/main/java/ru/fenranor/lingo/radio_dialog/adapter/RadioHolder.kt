/*
 * Binds one radio list row: it shows the item's name and format, sends taps on the play area to
 * the adapter listener with the item's link, and switches the play control between two icons and a
 * progress indicator based on the item's state.
 */
package ru.fenranor.lingo.radio_dialog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenranor.lingo.R
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO

class RadioHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The child views are looked up once per holder and reused every time the row is rebound.
     */
    private val title: TextView = itemView.findViewById(R.id.item_radio_title)
    private val description: TextView = itemView.findViewById(R.id.item_radio_description)
    private val playBtnContainer: View = itemView.findViewById(R.id.play_button_container)
    private val playBtn: ImageView = itemView.findViewById(R.id.play_button)
    private val playProgress: View = itemView.findViewById(R.id.play_progress)

    /**
     * Called on every reuse of the holder, so it replaces the click listener and the button state
     * and a recycled row keeps nothing from its previous item.
     */
    fun bind(item: RadioVideoDTO, listener: RadioAdapter.Listener?) {
        title.text = item.name
        description.text = item.format
        // With a null listener the tap does nothing.
        playBtnContainer.setOnClickListener { listener?.play(item.link) }
        updatePlayBtn(item.state)
    }

    // 0 shows the play button, 1 the "plays" button, any other state the progress indicator
    fun updatePlayBtn(state: Int) {
        val context = itemView.context
        when (state) {
            1 -> {
                playBtn.visibility = View.VISIBLE
                playBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_play_button_plays))
                playProgress.visibility = View.GONE
            }
            0 -> {
                playBtn.visibility = View.VISIBLE
                playBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_play_button))
                playProgress.visibility = View.GONE
            }
            else -> {
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift while the progress indicator shows.
                playBtn.visibility = View.INVISIBLE
                playProgress.visibility = View.VISIBLE
            }
        }
    }
}
