/*
 * Leave-game confirmation dialog. It builds its own component in inject, attaches the presenter in
 * onCreate and detaches it in onDestroy. The yes button goes to the presenter, whose success
 * callback closes the dialog and finishes the host activity; a failure only closes the dialog. The
 * presenter's reply can arrive after state was saved, so both callbacks use
 * dismissAllowingStateLoss, which does not throw there.
 */
package ru.fenranor.lingo.game_play_cancel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseDialogFragment
import ru.fenranor.lingo.game_play_cancel.injection.DaggerGamePlayCancelComponent

/**
 * Asks before leaving a connected game; yes tells the server and closes the game screen, no only
 * closes the dialog.
 */
class GameCancelDialogFragment : BaseDialogFragment(), GamePlayCancelPresenter.View {

    @Inject
    lateinit var presenter: GamePlayCancelPresenter

    override val eventBusNeeded: Boolean = false

    override fun inject(component: AppComponent) {
        DaggerGamePlayCancelComponent.builder()
            .appComponent(component)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here, before onCreateDialog wires the yes button, so the
        // button's call reaches an attached presenter.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        // Inflated with no parent, so the root's LayoutParams are not applied; setContentView
        // below makes this view the dialog's content.
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_game_cancel, null)
        contentView.findViewById<View>(R.id.dialog_game_cancel_btn_yes).setOnClickListener {
            presenter.cancelGame()
        }
        contentView.findViewById<View>(R.id.dialog_game_cancel_btn_no).setOnClickListener {
            dismiss()
        }
        dialog.setContentView(contentView)
        return dialog
    }

    override fun onCancelGameSuccess() {
        dismissAllowingStateLoss()
        activity?.finish()
    }

    /**
     * A failed reset closes only the dialog, and the game screen stays open.
     */
    override fun onUnknownError(code: Int) {
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): GameCancelDialogFragment {
            val fragment = GameCancelDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
