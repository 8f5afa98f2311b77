/*
 * bind writes one GroupInfo into the tile's views. The holder's only state is its latest click
 * subscription, which lives in a CompositeSubscription the caller passes in, so unsubscribing that
 * set stops the tile's clicks.
 */
package ru.fenranor.lingo.lesson_playlists.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.view.RxView
import com.squareup.picasso.Picasso

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform
import ru.fenranor.lingo.model.GradesEnum

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * One playlist tile: image, name, progress, test grade, game result and lock. A locked (paid)
 * playlist opens the subscriptions, any other its lesson types.
 */
class LessonPlaylistsHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A missing view id throws NullPointerException when the holder is created, not later in bind.
     */
    private val photo: ImageView = view.findViewById<ImageView>(R.id.imageView)!!
    private val name: TextView = view.findViewById<TextView>(R.id.category)!!
    private val progress: TextView = view.findViewById<TextView>(R.id.progress)!!
    private val progressBar: ProgressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
    private val grade: ImageView = view.findViewById<ImageView>(R.id.imageViewGrade)!!
    private val lock: ImageView = view.findViewById<ImageView>(R.id.imageViewLock)!!
    private val play: ImageView = view.findViewById<ImageView>(R.id.imagePlay)!!

    private var clickSub: Subscription? = null

    /**
     * langId is the UI language, which picks the grading system of the grade icon.
     */
    fun bind(item: GroupInfo, langId: Int, subs: CompositeSubscription, listener: LessonPlaylistsAdapter.Listener?) {
        // The placeholder shows while the image loads; the image is resized to the square
        // playlist_image_size, cropped to fill it, then given rounded corners.
        Picasso.with(itemView.context)
                .load(item.path)
                .placeholder(R.drawable.placeholder)
                .resizeDimen(R.dimen.playlist_image_size, R.dimen.playlist_image_size)
                .centerCrop()
                .transform(RoundedCornersTransform(itemView.context, R.dimen.app_playlist_radius))
                .into(photo)
        name.text = item.name
        // progress is a whole percent: 60 shows "60%" and the same number sets the bar.
        progress.text = String.format("%d%%", item.progress)
        progressBar.progress = item.progress

        if (item.grade == GradesEnum.NO) {
            grade.visibility = View.GONE
        } else {
            grade.visibility = View.VISIBLE
            // The grade icon depends on the UI language id, widened to Long for getImage.
            grade.setImageResource(item.grade.getImage(langId.toLong()))
        }

        // gameStatus -1, 0 and 1 pick the lose, unmarked and win backgrounds; any other value
        // leaves the background the view already has.
        when (item.gameStatus) {
            -1 -> play.setBackgroundResource(R.drawable.btn_playlist_play_lose)
            0 -> play.setBackgroundResource(R.drawable.btn_playlist_play_unmarked)
            1 -> play.setBackgroundResource(R.drawable.btn_playlist_play_win)
        }

        // Typed as a Kotlin function so either click class can be handed to subscribe; the
        // listener may be null.
        val click: (Void?) -> Unit
        if (MoneyEngine.getInstance().premiumCheck(item)) {
            lock.visibility = View.VISIBLE
            click = ShowSubscriptionsClick(listener)
        } else {
            lock.visibility = View.GONE
            click = ShowLessonTypesClick(listener, item)
        }
        // a rebound holder drops the click of the item it showed before
        clickSub?.let { subs.remove(it) }
        // RxView.clicks emits for each tap on the whole tile; adding the subscription to subs ties
        // its life to that set.
        clickSub = RxView.clicks(itemView).subscribe(click)
        subs.add(clickSub)
    }
}
