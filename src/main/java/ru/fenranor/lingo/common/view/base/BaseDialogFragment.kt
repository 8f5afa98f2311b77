/*
 * A base dialog that gives subclasses dependency injection from the application's graph and an
 * optional EventBus subscription. Registration happens in onAttach and unregistration in onDetach,
 * both guarded by eventBusNeeded, so the flag must give the same answer at both points. Injection
 * follows in onCreate, after attach. showMessage shows a centered short toast and can also write a
 * debug log.
 */
package ru.fenranor.lingo.common.view.base

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.common.injection.AppComponent

abstract class BaseDialogFragment : DialogFragment() {

    protected abstract val eventBusNeeded: Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (eventBusNeeded) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context must be a LingoApp. Otherwise the safe cast yields null and the
        // next line throws.
        val app: LingoApp? = context?.applicationContext as? LingoApp
        inject(app!!.graph)
    }

    override fun onDetach() {
        if (eventBusNeeded) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    /**
     * Runs during onCreate, so dependencies are in place before the dialog builds its view.
     */
    protected abstract fun inject(component: AppComponent)

    fun showMessage(tag: String? = null, message: String) {
        val mess = SpannableString(message)
        // The span covers the whole text, from 0 to its length, which centers every line of the
        // toast.
        mess.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            message!!.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        Toast.makeText(requireContext(), mess, Toast.LENGTH_SHORT).show()
        // Logs only when a tag is given, e.g. tag "Net" and message "timeout" logs "error -
        // timeout".
        tag?.let { Log.d(it, "error - $message") }
    }

}
