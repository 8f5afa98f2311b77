/*
 * Shows the stored game result. inject builds the component with this fragment's context;
 * onViewCreated finds the views, wires exit, attaches the presenter and asks it for the result.
 * The presenter answers with onGetResultSuccess or with onNoResult. onGetResultSuccess sets the
 * win or loss color and label, the play time, one or two player cards and both buttons. onNoResult
 * leaves only exit, and onUnknownError shows the same interrupted layout. Both buttons report to
 * the listener.
 */
package ru.fenranor.lingo.game_play_end

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.helpers.UIHelper
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_play_end.injection.DaggerGamePlayEndComponent
import ru.fenranor.lingo.game_play_end.injection.GamePlayEndModule

/**
 * End screen of an online or memorize game: won or lost, the play time, the players with their
 * match scores (the share of right answers for a memorize game), play again and exit.
 */
class GamePlayEndFragment : BaseFragment<GamePlayEndFragment.Listener>(), GamePlayEndPresenter.View {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so the presenter is tied to the
     * view, not to the fragment.
     */
    @Inject
    lateinit var presenter: GamePlayEndPresenter

    @Inject
    lateinit var profileBehavior: ProfileBehavior

    private lateinit var layout: View
    private lateinit var textViewWin: TextView
    private lateinit var textViewLose: TextView
    private lateinit var textViewTime: TextView
    /**
     * Made visible only in the one-user branch of onGetResultSuccess, with game.w formatted into
     * its string.
     */
    private lateinit var textViewPercents: TextView
    private lateinit var profileContainer1: View
    /**
     * Gets its click handler only in onGetResultSuccess, because play again needs the finished
     * game.
     */
    private lateinit var playAgainBtn: View
    private lateinit var exitBtn: View

    override fun getContentResId(): Int = R.layout.fragment_game_play_end

    override fun getEventBusNeeded(): Boolean = false

    /**
     * requireContext() throws when the fragment is not attached, so the component can be built
     * only once it is.
     */
    override fun inject(component: AppComponent) {
        DaggerGamePlayEndComponent.builder()
            .appComponent(component)
            .gamePlayEndModule(GamePlayEndModule(requireContext()))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout = view.findViewById(R.id.game_play_end_layout)
        textViewWin = view.findViewById(R.id.game_play_end_win)
        textViewLose = view.findViewById(R.id.game_play_end_lose)
        textViewTime = view.findViewById(R.id.game_play_end_time)
        textViewPercents = view.findViewById(R.id.game_play_end_percents)
        profileContainer1 = view.findViewById(R.id.game_play_end_profile_container_1)
        playAgainBtn = view.findViewById(R.id.game_play_end_play_again)
        exitBtn = view.findViewById(R.id.game_play_end_exit)

        // Wired before any result arrives, so exit also works on the interrupted layout.
        exitBtn.setOnClickListener { listener?.exit() }

        presenter.attach(this)
        // Must come after attach, because the presenter answers through this view.
        presenter.getResult()
    }

    override fun onDestroyView() {
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun onGetResultSuccess(game: Game) {
        val win = game.isWinner
        // INVISIBLE keeps the hidden label's space, so nothing shifts between a win and a loss.
        textViewWin.visibility = if (win) View.VISIBLE else View.INVISIBLE
        textViewLose.visibility = if (win) View.INVISIBLE else View.VISIBLE
        val color = if (win) R.color.game_win else R.color.game_lose
        layout.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        UIHelper.setToolBarColor(requireActivity(), color)

        // start_at and finish_at are seconds: a 125 second game shows "02:05".
        val seconds = game.finish_at - game.start_at
        // Minutes are not capped at 59: 3725 seconds shows as 62:05.
        textViewTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)

        // Card 0 shows the first user in every result, solo or not.
        setPlayer(game, 0)
        // One player is a memorize game: its share of right answers is shown instead of a rival.
        if (game.users.size > 1) {
            profileContainer1.visibility = View.VISIBLE
            textViewPercents.visibility = View.GONE
            setPlayer(game, 1)
        } else {
            profileContainer1.visibility = View.GONE
            textViewPercents.visibility = View.VISIBLE
            textViewPercents.text = getString(R.string.game_play_end_percents, game.w)
        }

        playAgainBtn.visibility = View.VISIBLE
        playAgainBtn.setOnClickListener { listener?.playAgain(game) }
        // Both buttons stay disabled for 3 s, so a tap left over from the game neither restarts nor
        // leaves at once.
        enableLater(playAgainBtn)
        // Exit has been clickable since onViewCreated. It is disabled here too, so both buttons
        // unlock at the same moment.
        enableLater(exitBtn)
    }

    /**
     * The game was reset before it finished (the rival left): only exit is offered.
     */
    override fun onNoResult() {
        textViewWin.visibility = View.INVISIBLE
        textViewLose.visibility = View.INVISIBLE
        textViewTime.setText(R.string.game_play_end_interrupted)
        profileContainer1.visibility = View.GONE
        textViewPercents.visibility = View.GONE
        playAgainBtn.visibility = View.GONE
        // No field holds card 0, so it is looked up here; view?. skips this when the view is gone.
        view?.findViewById<View>(R.id.game_play_end_profile_container_0)?.visibility = View.GONE
    }

    override fun onUnknownError(code: Int) {
        onNoResult()
    }

    /**
     * index must be 0 or 1. It picks both game.users[index] and the card ids, and any value other
     * than 0 takes the card 1 ids.
     */
    private fun setPlayer(game: Game, index: Int) {
        val root = requireView()
        val user = game.users[index]
        // The ids are read by position: name, avatar, country, level, then score.
        val ids = if (index == 0)
            intArrayOf(R.id.game_play_end_profile_name_0, R.id.game_play_end_profile_avatar_0,
                R.id.game_play_end_profile_country_0, R.id.game_play_end_profile_level_0, R.id.game_play_end_score_0)
        else
            intArrayOf(R.id.game_play_end_profile_name_1, R.id.game_play_end_profile_avatar_1,
                R.id.game_play_end_profile_country_1, R.id.game_play_end_profile_level_1, R.id.game_play_end_score_1)
        profileBehavior.setUser(user,
            root.findViewById<TextView>(ids[0]),
            root.findViewById<ImageView>(ids[1]),
            root.findViewById<CountryView>(ids[2]),
            root.findViewById<TextView>(ids[3]),
            null)
        // A null match_score shows as 0.
        root.findViewById<TextView>(ids[4]).text = (user.match_score ?: 0).toString()
    }

    /**
     * postDelayed runs the re-enable on the main thread 3000 ms later.
     */
    private fun enableLater(button: View) {
        button.isEnabled = false
        button.postDelayed({ button.isEnabled = true }, 3000)
    }

    interface Listener : BaseFragment.Listener {
        fun playAgain(game: Game)

        fun exit()
    }

    companion object {
        fun newInstance(): GamePlayEndFragment {
            val fragment = GamePlayEndFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
