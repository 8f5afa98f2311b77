/*
 * Shows the list of users that can be invited, plus a popup for sharing an invite text through a
 * Facebook app or any app that accepts plain text. The fragment injects its presenter and adapter.
 * It attaches the presenter for its whole lifetime and the adapter for the lifetime of its view,
 * then asks the presenter to load users, and loaded users go into the adapter. Back navigation and
 * invite requests are passed to the host Listener, and every network error closes the screen
 * through onBackPressed.
 */
package ru.fenranor.lingo.game_invite

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_invite.adapter.GameInviteAdapter
import ru.fenranor.lingo.game_invite.injection.DaggerGameInviteComponent
import ru.fenranor.lingo.game_invite.injection.GameInviteModule

class GameInviteFragment : BaseFragment<GameInviteFragment.Listener>(),
    GameInvitePresenter.View, GameInviteAdapter.Listener {

    companion object {
        const val TAG = "GameInviteFragment"

        fun newInstance(): GameInviteFragment {
            val args = Bundle()
            val fragment = GameInviteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: GameInvitePresenter

    @Inject
    lateinit var adapter: GameInviteAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var popupInvite: View
    private lateinit var facebookBtn: View
    private lateinit var otherBtn: View
    private lateinit var closeBtn: View

    override fun getContentResId() = R.layout.fragment_game_invite

    override fun getEventBusNeeded() = false

    /**
     * Needs the fragment to be attached, since context!! throws when the context is null; the
     * module is built from that context.
     */
    override fun inject(component: AppComponent) {
        DaggerGameInviteComponent.builder()
            .appComponent(component)
            .gameInviteModule(GameInviteModule(context!!))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and detached in onDestroy, so the presenter link spans the fragment's
        // whole life, not just its view.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Balances adapter.attach in onViewCreated, so each new view attaches the adapter once.
        adapter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.toolbar_back_btn).setOnClickListener {
            listener?.onBackPressed()
        }
        this.recyclerView = view.findViewById(R.id.game_invite_rv)
        recyclerView.adapter = adapter
        adapter.attach(this)
        popupInvite = view.findViewById(R.id.game_invite_popup_container)
        facebookBtn = view.findViewById(R.id.game_invite_popup_facebook_btn)
        otherBtn = view.findViewById(R.id.game_invite_popup_other_btn)
        closeBtn = view.findViewById(R.id.game_invite_popup_close_btn)

        facebookBtn.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            val sendText = "http://invite.example/get-app"
            sendIntent.putExtra(Intent.EXTRA_TEXT, sendText)
            sendIntent.type = "text/plain"
            val pm = context?.packageManager
            // Lists the activities that accept this send intent; with no context the list is empty
            // and the fallback below runs.
            val piList: List<ResolveInfo> =
                pm?.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY) ?: emptyList()
            // The first match whose package name starts with the Facebook app prefix is chosen;
            // other share targets are ignored here.
            val facebookPi = piList.firstOrNull {
                it.activityInfo.packageName.startsWith("com.facebook.katana")
            }
            if (facebookPi != null) {
                // Setting an explicit class sends the intent straight to that Facebook activity;
                // the chooser is given a null title.
                sendIntent.setClassName(
                    facebookPi.activityInfo.packageName,
                    facebookPi.activityInfo.name
                )
                context?.startActivity(Intent.createChooser(sendIntent, null))
            } else {
                Toast.makeText(context, "no fb app", Toast.LENGTH_SHORT).show()
                // Without a Facebook app, a short toast is shown and the generic chooser opens
                // instead.
                share()
            }
        }
        otherBtn.setOnClickListener {
            share()
        }
        closeBtn.setOnClickListener {
            popupInvite.visibility = View.GONE
        }
        // Called only after the views and adapter are set up.
        presenter.loadUsers()
    }

    /**
     * Opens the system chooser with every app that accepts plain text, titled with the choose_app
     * string; does nothing when the fragment has no context.
     */
    fun share() {
        val sendIntent = Intent()
        sendIntent.type = "text/plain"
        sendIntent.action = Intent.ACTION_SEND
        val sendText = "http://invite.example/get-app"
        sendIntent.putExtra(Intent.EXTRA_TEXT, sendText)
        sendIntent.type = "text/plain"
        context?.startActivity(Intent.createChooser(sendIntent, getString(R.string.choose_app)))
    }

    override fun showInviteFriend(token: String) {
        listener?.showInviteFriend(token)
    }

    override fun onLoadUsersSuccess(users: List<User>) {
        adapter.replaceItems(users)
    }

    /**
     * Any load failure, whatever its request code, sends the user back.
     */
    override fun onNetworkIOError(requestCode: Int) {
        listener?.onBackPressed()
    }

    override fun onNetworkServerError(requestCode: Int, message: String?) {
        listener?.onBackPressed()
    }

    override fun onUnknownError(requestCode: Int) {
        listener?.onBackPressed()
    }

    interface Listener : BaseFragment.Listener {

        fun onBackPressed()

        fun showInviteFriend(token: String)

    }
}
