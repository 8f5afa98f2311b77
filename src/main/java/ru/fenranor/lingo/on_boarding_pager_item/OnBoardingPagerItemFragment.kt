/*
 * Renders one on-boarding page, choosing its image and welcome text from the position stored in
 * its arguments by newInstance. The position is carried in the arguments bundle, which the
 * framework keeps when it recreates the fragment.
 */
package ru.fenranor.lingo.on_boarding_pager_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import ru.fenranor.lingo.R

class OnBoardingPagerItemFragment : Fragment() {

    companion object {
        const val TAG: String = "OnBoardingPagerItemFragment"

        /**
         * newInstance stores the position under this key, and onViewCreated reads it back.
         */
        const val POSITION_KEY: String = "POSITION_KEY"

        fun newInstance(position: Int): OnBoardingPagerItemFragment = OnBoardingPagerItemFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION_KEY, position)
            }
        }

    }


    private lateinit var image: ImageView
    private lateinit var description: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_on_boarding_pager_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle falls back to page 0. A bundle without the key also yields 0, because
        // getInt defaults to 0.
        val position = arguments?.getInt(OnBoardingPagerItemFragment.POSITION_KEY) ?: 0

        image = view.findViewById(R.id.on_boarding_pager_item_image)
        description = view.findViewById(R.id.on_boarding_pager_item_description)

        // A position outside 0 to 2 matches no branch, so the image and text from the layout stay
        // as they are.
        when (position) {
            0 -> {
                image.setImageResource(R.drawable.image_0)
                description.text = getString(R.string.welcome1)
            }
            1 -> {
                image.setImageResource(R.drawable.image_1)
                description.text = getString(R.string.welcome2)
            }
            2 -> {
                image.setImageResource(R.drawable.image_2)
                description.text = getString(R.string.welcome3)
            }
        }
    }
}
