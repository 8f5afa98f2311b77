/*
 * Shows three game tiles (flashcards, words and phrases) for either online or memorize play, and
 * passes each tap to the presenter. onViewCreated attaches the presenter, reads the type and
 * optional invite token from arguments, fills the tiles, and asks whether content is up to date.
 * The presenter answers through onIsUpdatedSuccess, runAnalytics and startGame. The flashcards
 * cloud view is shared state: a download-start event or an up-to-date answer hides it, and an
 * out-of-date answer shows it. onDestroyView detaches the presenter.
 */
package ru.fenranor.lingo.game_choose_games

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.textResource

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.common.checkLanguage
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateStart
import ru.fenranor.lingo.game_choose_games.injection.DaggerGameChooseGamesComponent
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

class GameChooseGamesFragment : BaseFragment<GameChooseGamesFragment.Listener>(),
	GameChooseGamesPresenter.View,
	CheckLanguageDialog.Listener {

	@Inject
	lateinit var presenter: GameChooseGamesPresenter

	@Inject
	lateinit var afAnalytics: AppsFlyerLib

	@Inject
	lateinit var fbAnalytics: FirebaseAnalytics

	override fun getEventBusNeeded(): Boolean = true

	/**
	 * Non-null only when the fragment is built with newInstance(token); it both shows the toolbar
	 * and is passed to listener.startGame.
	 */
	var token: String? = null

	/**
	 * Either GAME_ONLINE_TYPE or GAME_MEMORIZE_TYPE; any other value gets the single-player title
	 * but starts no game in startGame.
	 */
	var type: Int = GAME_ONLINE_TYPE

	/**
	 * Assigned in onViewCreated, so onEvent and onIsUpdatedSuccess need the view to have been
	 * created first.
	 */
	lateinit var flashCardsCloud: View

	override fun getContentResId(): Int = R.layout.fragment_game_choose_games

	override fun inject(component: AppComponent) {
		DaggerGameChooseGamesComponent.builder()
			.appComponent(component)
			.build()
			.inject(this)
	}

	/**
	 * Detaching before super keeps presenter callbacks from reaching a fragment whose views are
	 * being torn down.
	 */
	override fun onDestroyView() {
		presenter.detach(this)
		super.onDestroyView()
	}

	@Subscribe
	fun onEvent(@Suppress("UNUSED_PARAMETER") event: OnDownloadUpdateStart) {
		flashCardsCloud.visibility = View.INVISIBLE
	}

	override fun onIsUpdatedSuccess(isUpdated: Boolean) {
		// The cloud, which opens the update dialog, stays visible only while content is not up to
		// date.
		flashCardsCloud.visibility = if (isUpdated) View.INVISIBLE else View.VISIBLE
	}

	override fun onUnknownError(requestCode: Int) {
		Toast.makeText(context, "error", Toast.LENGTH_SHORT).show()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter.attach(this)
		// With no arguments, token is null and type is online; a bundle that lacks GAME_TYPE_KEY
		// reads as 0, which is also online.
		token = arguments?.getString(TOKEN_KEY)
		type = arguments?.getInt(GAME_TYPE_KEY) ?: GAME_ONLINE_TYPE

		view.findViewById<View>(R.id.toolbar_back_btn).setOnClickListener {
			listener?.onBackPressed()
		}
		// The toolbar and its back button appear only in the invite flow, when a token was passed.
		view.findViewById<View>(R.id.game_choose_games_toolbar).visibility =
			if (token == null) View.GONE else View.VISIBLE

		view.findViewById<TextView>(R.id.game_choose_games_title).text = when (type) {
			GAME_ONLINE_TYPE -> getString(R.string.multiplayer)
			else -> getString(R.string.single_player)
		}

		// All three tiles share one item layout, so the same child ids are looked up inside each
		// container; only the flashcards tile keeps its cloud visible and clickable.
		view.findViewById<ViewGroup>(R.id.game_choose_games_flashcards).apply {
			setOnClickListener {
				presenter.startGame(LearnContent.CARDS)
			}
			findViewById<View>(R.id.item_game_choose_premium).visibility =
				if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS)) View.VISIBLE else View.INVISIBLE
			findViewById<TextView>(R.id.item_game_choose_title).textResource = R.string.flashcards
			findViewById<TextView>(R.id.item_game_choose_description).textResource = R.string.flashcards_nouns
			flashCardsCloud = findViewById(R.id.item_game_choose_cloud)
			flashCardsCloud.setOnClickListener {
				UpdateDialogFragment.newInstance().show(childFragmentManager, "UpdateDialogFragment")
			}
		}

		view.findViewById<ViewGroup>(R.id.game_choose_games_words).apply {
			setOnClickListener {
				presenter.startGame(LearnContent.WORDS)
			}
			findViewById<View>(R.id.item_game_choose_premium).visibility =
				if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.WORDS)) View.VISIBLE else View.INVISIBLE
			findViewById<TextView>(R.id.item_game_choose_title).textResource = R.string.words
			findViewById<TextView>(R.id.item_game_choose_description).textResource =
				R.string.words_nouns_verbs_adjectives_pronouns
			findViewById<View>(R.id.item_game_choose_cloud).visibility = View.INVISIBLE
		}

		view.findViewById<ViewGroup>(R.id.game_choose_games_phrases).apply {
			setOnClickListener {
				presenter.startGame(LearnContent.PHRASES)
			}
			findViewById<View>(R.id.item_game_choose_premium).visibility =
				if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.PHRASES)) View.VISIBLE else View.INVISIBLE
			findViewById<TextView>(R.id.item_game_choose_title).textResource = R.string.phrases
			findViewById<TextView>(R.id.item_game_choose_description).textResource =
				R.string.phrases_phrases_and_dialogs
			findViewById<View>(R.id.item_game_choose_cloud).visibility = View.INVISIBLE
		}

		// Runs last, after flashCardsCloud is assigned, because the answer writes to it.
		presenter.isUpdated()
	}

	/**
	 * Memorize play ignores connectivity. Online play needs both a connection and a passing
	 * language check, and only a missing connection shows a toast; a failed language check shows
	 * nothing here.
	 */
	override fun startGame(connected: Boolean, content: LearnContent) {
		when (type) {
			GAME_MEMORIZE_TYPE -> if (activity.checkLanguage(content)) {
				fbAnalytics.logEvent("and_mem_game", null)
				afAnalytics.logEvent(context, "and_mem_game", null)
				listener?.startOfflineGame(content, fromFragment = true)
			}
			GAME_ONLINE_TYPE ->
				if (connected && activity.checkLanguage(content)) {
					fbAnalytics.logEvent("and_online_game", null)
					afAnalytics.logEvent(context, "and_online_game", null)
					// Online games start with playlistId 0 and tournament false, and carry the
					// invite token if there is one.
					listener?.startGame(
						accept = false,
						inviteToken = token,
						content = content,
						playlistId = 0,
						tournament = false,
						fromFragment = true
					)
				} else {
					if (!connected) {
						Toast.makeText(context, "bad internet", Toast.LENGTH_SHORT).show()
					}
				}
		}
	}

	/**
	 * The presenter calls this before startGame, so the event is logged for every tap that reaches
	 * the view, even when no game then starts.
	 */
	override fun runAnalytics(content: LearnContent) {
		when (content) {
			LearnContent.CARDS -> {
				fbAnalytics.logEvent("and_flash_game", null)
				afAnalytics.logEvent(context, "and_flash_game", null)
			}
			LearnContent.WORDS -> {
				fbAnalytics.logEvent("and_word_game", null)
				afAnalytics.logEvent(context, "and_word_game", null)
			}
			LearnContent.PHRASES -> {
				fbAnalytics.logEvent("and_phrase_game", null)
				afAnalytics.logEvent(context, "and_phrase_game", null)
			}
			else -> {
			}
		}
	}

	override fun finishActivity() {
		listener?.finish()
	}

	companion object {
		const val TOKEN_KEY = "TOKEN_KEY"
		const val GAME_TYPE_KEY = "GAME_TYPE_KEY"
		const val GAME_ONLINE_TYPE = 0
		const val GAME_MEMORIZE_TYPE = 1

		const val TAG = "GameChooseGamesFragment"

		fun newInstance(type: Int): GameChooseGamesFragment {
			val bundle = Bundle()
			bundle.putInt(GAME_TYPE_KEY, type)
			return GameChooseGamesFragment().apply {
				arguments = bundle
			}
		}

		/**
		 * Invite entry point: always online type, with the token that shows the toolbar.
		 */
		fun newInstance(token: String): GameChooseGamesFragment {
			val bundle = Bundle()
			bundle.putString(TOKEN_KEY, token)
			bundle.putInt(GAME_TYPE_KEY, GAME_ONLINE_TYPE)
			return GameChooseGamesFragment().apply {
				arguments = bundle
			}
		}
	}

	interface Listener : BaseFragment.Listener {
		fun onBackPressed()

		fun showSubscriptions()

		fun startOfflineGame(content: LearnContent, fromFragment: Boolean)

		fun startGame(accept: Boolean, inviteToken: String?, content: LearnContent, playlistId: Int, tournament: Boolean, fromFragment: Boolean)

		fun finish()
	}
}
