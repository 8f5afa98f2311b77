/*
 * Shows the tournament entry screen: a premium mark, a cloud icon that opens the update dialog, a
 * game tile that starts a tournament card game, and a footer that counts down the tournament's
 * remaining time. The fragment asks GameChooseTournamentPresenter for the content-update state,
 * socket connectivity and tournament info, and the presenter answers through the View callbacks
 * here on the main thread. Tournament info sets start and time, and a Handler loop redraws the
 * countdown every second until the view is destroyed. Event-bus events hide the cloud when a
 * download starts and fetch tournament info again on request.
 */
package ru.fenranor.lingo.game_choose_tournament

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.common.checkLanguage
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.NPProgressBar
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateStart
import ru.fenranor.lingo.game.game.response.TournamentResponse
import ru.fenranor.lingo.game_choose_tournament.injection.DaggerGameChooseTournamentComponent
import ru.fenranor.lingo.game_profile.eventbus.UpdateTournamentInfoEvent
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

class GameChooseTournamentFragment :
    BaseFragment<GameChooseTournamentFragment.Listener>(),
    GameChooseTournamentPresenter.View, CheckLanguageDialog.Listener {

    interface Listener : BaseFragment.Listener {
        /**
         * Called with accept false, no invite token, playlist 0 and both flags true, once the tile
         * is tapped, the socket is connected and the language check passes.
         */
        fun startGame(accept: Boolean, inviteToken: String?, content: LearnContent, playlistId: Int, tournament: Boolean, fromFragment: Boolean)
        fun finish()
    }

    @Inject
    lateinit var presenter: GameChooseTournamentPresenter

    @Inject
    lateinit var fbAnalytics: FirebaseAnalytics

    @Inject
    lateinit var afAnalytics: AppsFlyerLib

    override fun getContentResId(): Int = R.layout.fragment_game_choose_tournament

    private lateinit var tournamentContainer: View
    private lateinit var tournamentTimeLeft: TextView
    private lateinit var tournamentProgressBar: NPProgressBar
    private lateinit var cloud: View


    override fun inject(component: AppComponent) = DaggerGameChooseTournamentComponent.builder()
        .appComponent(component)
        .build()
        .inject(this)

    override fun getEventBusNeeded(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        //if tournament premium is active, show premium mark near header
        view.findViewById<View>(R.id.game_choose_tournament_premium).visibility =
            if (MoneyEngine.getInstance().tournamentPremiumCheck())
                View.VISIBLE
            else
                View.INVISIBLE

        cloud = view.findViewById(R.id.game_choose_tournament_content_cloud)
        // The cloud offers a content update; it is hidden once content is up to date or a download
        // starts.
        cloud.setOnClickListener {
            UpdateDialogFragment.newInstance()
                .show(childFragmentManager, "UpdateDialogFragment")
        }
        val gameContainer = view.findViewById<View>(R.id.game_choose_tournament_content_container)
        gameContainer.setOnClickListener {
            // Starting a game first checks the socket, and the result arrives in
            // onIsSocketConnected.
            presenter.isSocketConnected()
        }

        tournamentContainer = view.findViewById(R.id.game_choose_tournament_footer_container)
        tournamentTimeLeft = view.findViewById(R.id.game_choose_tournament_footer_time_left)
        tournamentProgressBar = view.findViewById(R.id.game_choose_tournament_footer_progress)

        // The lateinit views are bound before these requests start, because their callbacks write
        // to cloud, tournamentTimeLeft and the progress bar.
        presenter.isUpdated()
        presenter.getTournamentInfo()
    }

    /**
     * start is the wall-clock millis when tournament info arrived, and time is the seconds
     * remaining at that moment; updateTime works out the live countdown from both.
     */
    private var start: Long = 0
    private var time: Int = 0

    override fun finishActivity() {
        listener?.finish()
    }

    override fun onIsUpdatedSuccess(isUpdated: Boolean) {
        // The cloud stays visible while the content still needs updating.
        cloud.visibility = if (isUpdated) View.INVISIBLE else View.VISIBLE
    }

    override fun onUnknownError(requestCode: Int) {
        Toast.makeText(context, "error", Toast.LENGTH_SHORT).show()
    }

    override fun onIsSocketConnected(connected: Boolean) {
        if (!connected) Toast.makeText(context, "bad internet", Toast.LENGTH_SHORT).show()
        else {
            val learnContent = LearnContent.CARDS
            fbAnalytics.logEvent("and_flash_game", null)
            afAnalytics.logEvent(context, "and_flash_game", null)
            // The flash-game events are logged whenever the socket is connected, but the
            // tournament events and the game start happen only if checkLanguage returns true.
            if (activity.checkLanguage(learnContent)) {
                fbAnalytics.logEvent("and_tour_game", null)
                afAnalytics.logEvent(context, "and_tour_game", null)
                listener?.startGame(false, null, learnContent, 0, true, true)
            }
        }
    }

    override fun onGetTournamentInfoSuccess(info: TournamentResponse) {
        start = System.currentTimeMillis()
        time = info.time
        updateTime()
        // The progress is the seconds remaining at fetch time, out of TOURNAMENT_DURATION; it is
        // set only here and not on each tick.
        tournamentProgressBar.setMax(TOURNAMENT_DURATION)
        tournamentProgressBar.setProgress(info.time)
        // The old Handler's pending tick is removed before a new loop starts, so repeated fetches,
        // for example from UpdateTournamentInfoEvent, never run two loops.
        handler.removeCallbacksAndMessages(null)
        handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                updateTime()
                // The Runnable re-posts itself every 1000 ms; the removeCallbacksAndMessages call
                // in onDestroyView ends the loop.
                handler.postDelayed(this, 1000)
            }
        })
    }

    override fun onNetworkIOError(requestCode: Int) {

    }

    override fun onNetworkServerError(requestCode: Int, message: String?) {

    }

    private var handler = Handler()

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        presenter.detach(this)
        super.onDestroyView()
    }

    private fun updateTime() {
        // The seconds left now are time minus the whole seconds elapsed since start, split into
        // days, hours, minutes and seconds by taking off each part in turn. Example: 90061 seconds
        // gives 1d:1h:1m:1s.
        var s = time - (System.currentTimeMillis() - start) / 1000
        val d = TimeUnit.DAYS.convert(s, TimeUnit.SECONDS)
        s -= TimeUnit.SECONDS.convert(d, TimeUnit.DAYS)
        val h = TimeUnit.HOURS.convert(s, TimeUnit.SECONDS)
        s -= TimeUnit.SECONDS.convert(h, TimeUnit.HOURS)
        val m = TimeUnit.MINUTES.convert(s, TimeUnit.SECONDS)
        s -= TimeUnit.SECONDS.convert(m, TimeUnit.MINUTES)
        val ss = TimeUnit.SECONDS.convert(s, TimeUnit.SECONDS)
        val time = String.format("%dd:%dh:%dm:%ds", d, h, m, ss)
        tournamentTimeLeft.text = time
    }

    @Subscribe
    fun onEvent(event: OnDownloadUpdateStart) {
        cloud.visibility = View.INVISIBLE
    }

    @Subscribe
    fun onEvent(event: UpdateTournamentInfoEvent) {
        // If a tournament fetch is still running, the presenter ignores this call.
        presenter.getTournamentInfo()
    }

    companion object {

        const val TAG = "GameChooseTournamentFragment"

        /**
         * 604800 seconds is seven days, used as the progress bar's maximum.
         */
        const val TOURNAMENT_DURATION = 604800

        fun newInstance(): GameChooseTournamentFragment {
            val args = Bundle()
            val fragment = GameChooseTournamentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
