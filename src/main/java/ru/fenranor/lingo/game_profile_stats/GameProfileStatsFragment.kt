/*
 * Shows three label and number pairs that display either lesson progress or game results, chosen
 * by a mode value. The text views are looked up in onViewCreated, so update must not run before
 * that point. A call to update with updateState true switches the mode, relabels the views and
 * writes the numbers. A call with it false only refreshes the numbers when its mode matches the
 * one currently shown.
 */
package ru.fenranor.lingo.game_profile_stats

import android.os.Bundle
import android.view.View
import android.widget.TextView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_profile_stats.injection.DaggerGameProfileStatsComponent

class GameProfileStatsFragment : BaseFragment<BaseFragment.Listener>() {

    override fun getContentResId() = R.layout.fragment_game_profile_stats

    override fun getEventBusNeeded(): Boolean = false

    override fun inject(component: AppComponent) {
        DaggerGameProfileStatsComponent.builder().appComponent(component).build().inject(this)
    }

    /**
     * These views are lateinit, so any access before onViewCreated throws.
     */
    private lateinit var firstDesc : TextView
    private lateinit var firstValue : TextView
    private lateinit var secondDesc : TextView
    private lateinit var secondValue : TextView
    private lateinit var thirdDesc : TextView
    private lateinit var thirdValue : TextView

    companion object {
        const val TAG = "GameProfileStatsFragment"

        /**
         * In lesson mode the rows read known, need to repeat and unmarked; in game mode they read
         * games, wins and losses.
         */
        const val LESSONS_STATE = 0 // 0 - в уроках: 0-изучено, 1-повторить, 2-не пройдено
        const val GAME_STATE = 1 //1 - в игре: 0-сыграно, 1-победы, 2-поражения

        /**
         * The arguments bundle is empty, but it is still attached to the fragment.
         */
        fun newInstance(): GameProfileStatsFragment {
            val args = Bundle()
            val fragment = GameProfileStatsFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firstDesc = view.findViewById(R.id.textViewGamesDesc)
        firstValue = view.findViewById(R.id.textViewGames)
        secondDesc = view.findViewById(R.id.textViewWinsDesc)
        secondValue = view.findViewById(R.id.textViewWins)
        thirdDesc = view.findViewById(R.id.textViewLostDesc)
        thirdValue = view.findViewById(R.id.textViewLost)
    }

    /**
     * Holds the mode most recently set through update and starts as LESSONS_STATE.
     */
    private var state: Int = 0

    /**
     * Clamps counts so nothing below zero is shown; for example, -3 becomes 0 and 7 stays 7.
     */
    private fun ignoreNegative(value: Int) : Int {
        return if (value<0) 0 else value
    }

    @JvmOverloads
    fun update(first: Int, second: Int, third: Int, state: Int, updateState : Boolean = true) {
        if (updateState) {
            this.state = state
            // A mode that matches neither constant is still stored and its numbers are written,
            // but the labels keep their old text.
            when (state){
                LESSONS_STATE -> {
                    firstDesc.setText(R.string.iknow)
                    secondDesc.setText(R.string.need_to_repeat)
                    thirdDesc.setText(R.string.unmarked)
                }
                GAME_STATE -> {
                    firstDesc.setText(R.string.games)
                    secondDesc.setText(R.string.wins)
                    thirdDesc.setText(R.string.losses)
                }
            }

            firstValue.setText(ignoreNegative(first).toString())
            secondValue.setText(ignoreNegative(second).toString())
            thirdValue.setText(ignoreNegative(third).toString())
        } else {
            // Numbers sent for a mode other than the one currently shown are dropped, so they
            // never appear under the wrong labels.
            if (state == this.state) {
                firstValue.setText(ignoreNegative(first).toString())
                secondValue.setText(ignoreNegative(second).toString())
                thirdValue.setText(ignoreNegative(third).toString())
            }
        }
    }

}
