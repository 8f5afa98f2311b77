/*
 * A base fragment, generic over the callback type its host provides, that handles listener wiring,
 * injection, EventBus subscription and shared UI helpers. In onAttach the listener is taken from
 * the attaching context or from the parent fragment, depending on contextListener, and the
 * fragment registers on EventBus when getEventBusNeeded is true. onDetach undoes both steps.
 * onCreate injects from the LingoApp graph, and onCreateView inflates getContentResId unless it is
 * -1. The helpers show or hide child fragments, report errors in a snackbar or toast, and control
 * the soft keyboard.
 */
package ru.fenranor.lingo.common.view.base

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent

/**
 * L is the callback interface that whatever supplies the listener is cast to.
 */
abstract class BaseFragment<L : BaseFragment.Listener> : Fragment() {

    /**
     * Override to return false when the parent fragment, not the host activity, provides L.
     */
    protected open fun contextListener() = true

    /**
     * Return -1 to create no view at all.
     */
    @LayoutRes
    protected abstract fun getContentResId(): Int

    protected abstract fun inject(component: AppComponent)

    protected abstract fun getEventBusNeeded(): Boolean

    /**
     * Set only between onAttach and onDetach, and null outside that span.
     */
    protected var listener: L? = null

    /**
     * Returns early when this fragment is not added. The commit runs at once and does not fail if
     * state has already been saved.
     */
    protected fun hideFragment(fragment: Fragment) {
        if(!isAdded)
            return

        childFragmentManager.beginTransaction()
                .hide(fragment)
                .commitNowAllowingStateLoss()
    }

    /**
     * Unlike hideFragment, this method does not check isAdded first.
     */
    protected fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
                .show(fragment)
                .commitNowAllowingStateLoss()
    }

    protected fun showError(error: String) {
        // These checks guard the requireView and requireContext calls below, so an error arriving
        // after detach is dropped silently.
        if (view != null && isAdded && context != null) {
            val snackbar = Snackbar.make(requireView(), error,
                    Snackbar.LENGTH_SHORT)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.app_blue))
            snackbar.show()
        }
    }

    public fun hideKeyboard(view: View) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The given view's window token picks the window whose keyboard is closed.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    public fun showKeyboard(editText: EditText) {
        // The EditText overload returns quietly when detached, whereas the no-argument version
        // calls requireContext directly.
        if (context == null)
            return

        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    public fun showKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The choice between context and parentFragment depends only on contextListener.
        listener = if (contextListener()) context as L
        else parentFragment as L

        if (getEventBusNeeded()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject((requireActivity().application as LingoApp).graph)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null view means onViewCreated is never called for this fragment.
        return if (getContentResId() == -1) null else inflater.inflate(getContentResId(), container, false)
    }

    override fun onDetach() {
        // Cleared before unsubscribing, so code running after detach sees no host callback.
        listener = null
        if (getEventBusNeeded()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // поглощаем касания, чтобы они не доходили до нижележащих view
        view.setOnTouchListener { _, _ -> true }
    }

    fun showMessage(tag: String? = null, message: String) {
        val mess = SpannableString(message)
        mess.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            message!!.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        Toast.makeText(requireContext(), mess, Toast.LENGTH_SHORT).show()
        tag?.let { Log.d(it, "error - $message") }
    }


    /**
     * Empty marker type that each subclass's L extends with its own callbacks.
     */
    interface Listener
}
