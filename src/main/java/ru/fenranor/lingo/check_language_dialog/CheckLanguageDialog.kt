/*
 * Shows an alert that the languages are the same and lets the user either dismiss it or open
 * settings. On attach the dialog takes its callback from the host activity or, failing that, from
 * the parent fragment, and it drops the callback on detach. The settings button starts
 * SettingsActivity and then asks that callback to finish the host.
 */
package ru.fenranor.lingo.check_language_dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseDialogFragment
import ru.fenranor.lingo.settings.SettingsActivity

class CheckLanguageDialog: BaseDialogFragment() {
    private var listener: Listener? = null

    override val eventBusNeeded = false

    override fun inject(component: AppComponent) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both the activity and the parent fragment
        // implement Listener. With neither, the settings button only opens settings.
        listener = if (context is Listener) context
        else if (parentFragment is Listener) parentFragment as Listener
        else null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setMessage(R.string.langs_are_the_same)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    dialog.dismiss()
                }
                .setNeutralButton(R.string.settings) {dialog, which ->
                    dialog.dismiss()
                    startActivity(Intent(context, SettingsActivity::class.java))
                    listener?.finishActivity()
                }
                .create()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface Listener {
        fun finishActivity()
    }

    companion object {
        const val TAG = "CheckLanguageDialog"

        /**
         * The arguments bundle is empty. TAG is the tag checkLanguage passes when showing this
         * dialog.
         */
        fun newInstance(): CheckLanguageDialog {
            val args = Bundle()
            val dialog = CheckLanguageDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
