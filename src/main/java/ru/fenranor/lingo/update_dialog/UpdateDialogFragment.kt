/*
 * Shows a yes/cancel dialog that offers a content update. On yes, it hands WorkManager a chain in
 * which ContentDownloadWorker runs first and ContentUpdateWorker runs only after it. The chain is
 * unique by name, so confirming again while the first chain is still unfinished queues nothing
 * new. Injection goes through a component built on the app component, and the fragment opts out of
 * the event bus.
 */
package ru.fenranor.lingo.update_dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseDialogFragment
import ru.fenranor.lingo.content_download_job.ContentDownloadWorker
import ru.fenranor.lingo.content_update_job.ContentUpdateWorker
import ru.fenranor.lingo.update_dialog.injection.DaggerUpdateDialogComponent
import ru.fenranor.lingo.update_dialog.injection.UpdateDialogModule

class UpdateDialogFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "UpdateDialogFragment"

        /**
         * Attaches an empty arguments bundle, since the dialog reads no arguments.
         */
        fun newInstance(): UpdateDialogFragment {
            val args = Bundle()
            val fragment = UpdateDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val eventBusNeeded = false

    /**
     * Calls requireContext, so it must run only while the fragment is attached to a context, or it
     * throws.
     */
    override fun inject(component: AppComponent) {
        DaggerUpdateDialogComponent.builder()
                .appComponent(component)
                .updateDialogModule(UpdateDialogModule(requireContext()))
                .build()
                .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.update_available_dialog_title)
                .setMessage(R.string.update_available_dialog_message)
                .setPositiveButton(R.string.yes) { dialog, which ->
                    val download =
                            OneTimeWorkRequest.Builder(ContentDownloadWorker::class.java)
                                    .setBackoffCriteria(
                                            BackoffPolicy.EXPONENTIAL,
                                            30000L, TimeUnit.MILLISECONDS)
                                    .build()
                    val update =
                            OneTimeWorkRequest.Builder(ContentUpdateWorker::class.java)
                                    .setBackoffCriteria(
                                            BackoffPolicy.EXPONENTIAL,
                                            30000L, TimeUnit.MILLISECONDS)
                                    .build()
                    // KEEP leaves an unfinished chain with the same name in place and drops this
                    // one. The then call starts the update only after the download work succeeds.
                    WorkManager
                            .getInstance(requireContext())
                            .beginUniqueWork(
                                    "ContentDownloadJobService",
                                    ExistingWorkPolicy.KEEP, download)
                            .then(update)
                            .enqueue()
                }
                .setNegativeButton(R.string.cancel_button) { dialog, which -> }
                .create()
    }
}
