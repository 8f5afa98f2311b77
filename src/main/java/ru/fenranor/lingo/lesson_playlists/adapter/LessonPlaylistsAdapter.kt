/*
 * Binds GroupInfo items into cells inflated from the playlist category layout, giving each holder
 * the shared langId, subscription set and listener. onCreate has to run before any binding,
 * because it creates the lateinit CompositeSubscription that holders receive. onDestroy
 * unsubscribes that whole set and clears the listener.
 */
package ru.fenranor.lingo.lesson_playlists.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.common.adapter.BaseAdapter

import rx.subscriptions.CompositeSubscription

class LessonPlaylistsAdapter(context : Context) : BaseAdapter<GroupInfo, LessonPlaylistsHolder>(context) {

    private var listener: Listener? = null

    /**
     * Stays -1 until the caller assigns it, and is passed unchanged to every bound holder.
     */
    var langId = -1

    private lateinit var subs : CompositeSubscription

    override fun onBindViewHolder(holder: LessonPlaylistsHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, langId, subs, listener)
    }

    fun onCreate(listener : Listener) {
        this.listener = listener
        subs = CompositeSubscription()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonPlaylistsHolder {
        val view = inflater.inflate(R.layout.item_playlist_category, parent, false)
        return LessonPlaylistsHolder(view)
    }

    fun onDestroy() {
        listener = null
        subs.unsubscribe()
    }

    interface Listener {
        fun showLessonTypes(categoryId : Int)

        fun showSubscriptions()
    }
}
