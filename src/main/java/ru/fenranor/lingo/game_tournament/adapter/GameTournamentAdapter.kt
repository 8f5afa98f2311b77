/*
 * Feeds banner URIs to a ViewPager as a looping carousel. replaceItems stores the list, getCount
 * reports ten copies of it, and instantiateItem maps each page back onto a banner loaded with
 * Picasso. The returned ImageView is the page object that isViewFromObject matches by identity and
 * destroyItem removes.
 */
package ru.fenranor.lingo.game_tournament.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import ru.fenranor.lingo.R

class GameTournamentAdapter(val context: Context) : PagerAdapter() {

    private val items = ArrayList<Uri>()

    private val mLayoutInflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // With no items the count is zero, so the pager asks for no pages.
        return items.size * 10
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Wraps the page index onto the list, e.g. with 3 banners page 23 shows 23 % 3 = 2, the
        // third banner.
        val positionUpdated = position % items.size
        val itemView = mLayoutInflater.inflate(R.layout.game_tournament_image, container, false)
        val imageView = itemView.findViewById<View>(R.id.image) as ImageView
        container.addView(imageView)
        Picasso.with(context).load(items[positionUpdated]).into(imageView)
        return imageView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    fun replaceItems(items: Collection<Uri>) {
        // New items replace the current ones, so calling this twice keeps only the latest list.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
