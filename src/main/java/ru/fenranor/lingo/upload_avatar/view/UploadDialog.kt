/*
 * Shows a list dialog offering gallery or camera as the image source and forwards the choice to a
 * Listener. The listener is the parent fragment when the dialog is nested, otherwise the host
 * activity. It is bound in onAttach and cleared in onDetach, so the callbacks assume the dialog is
 * attached.
 */
package ru.fenranor.lingo.upload_avatar.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import ru.fenranor.lingo.R

class UploadDialog : DialogFragment() {

    interface Listener {
        fun uploadFromGallery()
        fun uploadFromCamera()
        fun onCancel()
    }

    companion object {
        const val TAG = "UploadDialog"

        fun newInstance(): UploadDialog {
            val args = Bundle()

            val fragment = UploadDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the chosen host does not implement Listener. A
        // null activity gives a null listener.
        listener = if (parentFragment == null) {
            activity as Listener?
        } else {
            parentFragment as Listener?
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel from back press or an outside touch lands here and is passed on, so the host
        // can tell it apart from a choice.
        listener!!.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Index 0 of image_upload_options is treated as gallery and index 1 as camera. Any other
        // index is ignored.
        builder.setItems(R.array.image_upload_options) { _, which ->
            when (which) {
                0 -> listener!!.uploadFromGallery()
                1 -> listener!!.uploadFromCamera()
                else -> {}
            }
        }
        return builder.create()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
