/*
 * Shows a yes/cancel alert with a message chosen by the caller, and reports a yes tap to a
 * Listener. The message travels in the fragment arguments through newInstance, so it survives
 * fragment recreation. onAttach looks for the listener on the host activity first and then on the
 * parent fragment, and onDetach drops it.
 */
package ru.fenranor.lingo.auth_dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle

import ru.fenranor.lingo.R
import ru.fenranor.lingo.auth_dialog.injection.DaggerAuthDialogComponent
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseDialogFragment

class AuthDialog : BaseDialogFragment() {

    interface Listener {

        fun onAuthDialogOk()

    }

    companion object {

        const val TAG = "AuthDialog"

        const val MESSAGE_KEY = "MESSAGE_KEY"

        /**
         * Use this instead of the constructor, so the message sits in arguments where
         * onCreateDialog reads it.
         */
        fun newInstance(message: String): AuthDialog {
            val bundle = Bundle()
            bundle.putString(MESSAGE_KEY, message)

            val fragment = AuthDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val eventBusNeeded = false

    override fun inject(component: AppComponent) {
        DaggerAuthDialogComponent.builder().appComponent(component).build().inject(this)
    }

    private lateinit var message: String

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If neither the context nor the parent fragment implements Listener, listener stays null
        // and tapping yes notifies nobody.
        listener = context as? Listener ?: parentFragment as? Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to an empty message when the arguments or the key are absent.
        message = arguments?.getString(MESSAGE_KEY) ?: ""

        return AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    listener?.onAuthDialogOk()
                }
                .setNegativeButton(R.string.cancel_button) { _, _ ->
                    dismiss()
                }
                .create()
    }

    override fun onDetach() {
        // Cleared so the dialog keeps no reference to its host after detaching.
        listener = null

        super.onDetach()
    }

}
