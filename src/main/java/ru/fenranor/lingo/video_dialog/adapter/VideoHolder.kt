package ru.fenranor.lingo.video_dialog.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenranor.lingo.R
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO

/**
 * One video row: name, format and a play button that hands the link to the listener.
 */
class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Views are looked up once per holder, not on every bind.
     */
    private val title: TextView = itemView.findViewById(R.id.item_video_title)
    private val description: TextView = itemView.findViewById(R.id.item_video_description)
    private val playBtn: View = itemView.findViewById(R.id.item_video_play)

    fun bind(item: RadioVideoDTO, listener: VideoAdapter.Listener?) {
        title.text = item.name
        description.text = item.format
        // Rebinding replaces the click listener, so a recycled row plays its current item; a null
        // listener makes the button do nothing.
        playBtn.setOnClickListener { listener?.showVideo(item.link) }
    }
}
