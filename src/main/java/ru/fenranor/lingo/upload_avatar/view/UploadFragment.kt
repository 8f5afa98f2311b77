/*
 * Drives picking an avatar image. On first creation it offers gallery or camera through
 * UploadDialog, or goes straight to the gallery when the device has no camera. It then requests
 * the needed runtime permission, launches the picker or the camera, and hands the returned Uri or
 * captured file to UploadPresenter. The presenter answers through the View callbacks. On success
 * an UploadWorker job is enqueued, and each outcome is relayed to the parent fragment or host
 * Listener. photoFile is kept in the saved state so that a camera result still finds its file
 * after recreation.
 */
package ru.fenranor.lingo.upload_avatar.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.R
import ru.fenranor.lingo.upload_avatar.UploadPresenter
import ru.fenranor.lingo.upload_avatar.injection.DaggerUploadComponent
import ru.fenranor.lingo.upload_avatar.injection.UploadModule
import ru.fenranor.lingo.upload_job.UploadWorker

class UploadFragment : Fragment(), UploadDialog.Listener, UploadPresenter.View {

    interface Listener {
        fun onProcessImageRequested()
        fun onProcessImageSuccess(file: File)
        fun onProcessImageError()
        fun onProcessImageCancel()
    }

    /**
     * This is filled by injection in onCreate, so it must not be read earlier.
     */
    @Inject
    lateinit var presenter: UploadPresenter

    companion object {
        const val TAG = "PhotoUploadTag"

        /**
         * Activity result codes and permission request codes arrive in separate callbacks. They
         * only need to be distinct within each group.
         */
        const val GET_FROM_GALLERY_REQUEST_CODE = 1
        const val GET_FROM_CAMERA_REQUEST_CODE = 2
        const val CAMERA_PERMISSION_REQUEST_CODE = 101
        const val GALLERY_PERMISSION_REQUEST_CODE = 102
        const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        /**
         * The gallery flow is gated by this storage permission.
         */
        const val GALLERY_PERMISSION =
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val PHOTO_FILE_KEY = "photoFileKey"

        fun newInstance(): UploadFragment {
            val args = Bundle()

            val fragment = UploadFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var listener: Listener? = null
    /**
     * This is the camera's output target. It is set just before the camera is launched and read in
     * onActivityResult, so it is saved and restored across recreation.
     */
    private var photoFile: File? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A saved state means the fragment is being recreated and the choice was already made.
        // Only the pending camera file is restored, and the dialog is not shown again.
        if (savedInstanceState != null) {
            photoFile = savedInstanceState.getSerializable(PHOTO_FILE_KEY) as File?
        } else {
            if (activity != null && activity!!.packageManager != null &&
                activity!!.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            ) {
                // The dialog is shown in childFragmentManager so that its parentFragment is this
                // fragment, which it then binds as its Listener.
                UploadDialog.newInstance().show(childFragmentManager, UploadDialog.TAG)
            } else {
                uploadFromGallery()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Every denial is reported as an error, including a permanent denial or an empty
            // result from an interrupted request.
            CAMERA_PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                showCameraActivity()
            } else if (grantResults.isNotEmpty() && ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.CAMERA
                )
            ) {
                showMessage(TAG, "Camera permission not granted")
                listener!!.onProcessImageError()
            } else {
                listener!!.onProcessImageError()
            }
            GALLERY_PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                showGalleryActivity()
            } else if (grantResults.isNotEmpty() && ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showMessage(TAG, "Gallery permission not granted")
                listener!!.onProcessImageError()
            } else {
                listener!!.onProcessImageError()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result, including backing out of the picker or the camera, is reported as an
        // error rather than a cancel.
        if (resultCode != Activity.RESULT_OK) {
            listener!!.onProcessImageError()
            return
        }
        when (requestCode) {
            GET_FROM_GALLERY_REQUEST_CODE -> {
                // data?.data is null when the picker returned no Uri, and that null is passed to
                // the presenter unchanged.
                presenter.processUri(data?.data)
            }
            GET_FROM_CAMERA_REQUEST_CODE -> {
                // The camera writes into the file given through EXTRA_OUTPUT rather than returning
                // data, so the stored photoFile is used.
                presenter.processFile(photoFile)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // java.io.File is Serializable, so it can be stored directly. A null value is also stored
        // and restored as null.
        outState.putSerializable(PHOTO_FILE_KEY, photoFile)
    }

    override fun onProcessImageRequested() {
        listener?.onProcessImageRequested()
    }

    override fun onProcessImageSuccess(file: File) {
        // Work is queued only after the presenter reports success. The worker receives the
        // absolute path under FILE_PATH_KEY. If it asks to retry, the delays double from 30
        // seconds (30 s, 60 s, 120 s and so on).
        val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30_000, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("FILE_PATH_KEY" to file.absolutePath))
            .build()
        WorkManager.getInstance(requireContext()).enqueue(request)
        // The safe call lets a detached fragment still enqueue the work without crashing on a null
        // listener.
        listener?.onProcessImageSuccess(file)
    }

    /**
     * All three presenter error kinds end in the same onProcessImageError. The requestCode and
     * message are ignored.
     */
    override fun onNetworkIOError(requestCode: Int) {
        listener?.onProcessImageError()
    }

    override fun onNetworkServerError(requestCode: Int, message: String?) {
        listener?.onProcessImageError()
    }

    override fun onUnknownError(requestCode: Int) {
        listener?.onProcessImageError()
    }

    // Messages are not displayed to the user
    private fun showMessage(tag: String, message: String) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred, otherwise the attaching context is used. The cast
        // throws if that host does not implement Listener.
        listener = if (parentFragment != null) {
            parentFragment as Listener?
        } else {
            context as Listener?
        }
    }

    override fun uploadFromCamera() {
        // When detached this returns silently, so no listener callback fires in that case.
        if (context == null) {
            return
        }

        // If the permission is already granted, the camera opens at once. Otherwise the answer
        // comes back through onRequestPermissionsResult with CAMERA_PERMISSION_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            showCameraActivity()
        } else {
            requestPermissions(
                arrayOf(CAMERA_PERMISSION),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun uploadFromGallery() {
        if (context == null) {
            return
        }

        // This mirrors uploadFromCamera, and a missing permission resolves through
        // GALLERY_PERMISSION_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                GALLERY_PERMISSION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            showGalleryActivity()
        } else {
            requestPermissions(
                arrayOf(GALLERY_PERMISSION),
                GALLERY_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Cancelling the choice dialog is relayed as a cancel, unlike a cancelled picker or camera,
     * which onActivityResult reports as an error.
     */
    override fun onCancel() {
        listener!!.onProcessImageCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from the application graph, so the application context must be
        // LingoApp. Injection has to come before presenter.attach because the lateinit presenter
        // is set here.
        DaggerUploadComponent.builder()
            .appComponent((requireContext().applicationContext as LingoApp).graph)
            .uploadModule(UploadModule(requireContext()))
            .build()
            .inject(this)
        presenter.attach(this)
    }

    override fun onDestroy() {
        // This pairs with the attach in onCreate.
        presenter.detach(this)
        super.onDestroy()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun showGalleryActivity() {
        if (activity == null) {
            return
        }

        // The chooser wraps an ACTION_PICK over external images, so the user can pick the gallery
        // app.
        val intent =
            Intent.createChooser(Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                "Select")
        try {
            startActivityForResult(intent, GET_FROM_GALLERY_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            showMessage(TAG, "Gallery activity not found")
            listener!!.onProcessImageError()
        }
    }

    private fun showCameraActivity() {
        if (activity == null) {
            return
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The check looks for a camera app before any path is chosen, so photoFile stays unchanged
        // when none is found.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // The name is the current time in milliseconds with no extension. No file is created
            // here; the camera app writes it through the FileProvider Uri.
            photoFile = File(
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis().toString()
            )
            // The authority string must match a FileProvider whose paths cover this directory, or
            // getUriForFile throws IllegalArgumentException.
            val photoUri = FileProvider.getUriForFile(
                requireActivity(),
                getString(R.string.upload_image_content_provider),
                photoFile!!
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, GET_FROM_CAMERA_REQUEST_CODE)
        } else {
            showMessage(TAG, "Camera activity not found")
            listener!!.onProcessImageError()
        }
    }
}
