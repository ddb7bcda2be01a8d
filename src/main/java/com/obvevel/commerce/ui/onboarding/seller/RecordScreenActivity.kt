/*
 * Shows a live camera preview for recording a seller video, with a language picker fragment on a
 * bottom sheet and an instruction dialog over it. On resume the activity starts a background
 * thread and opens the camera at once if the TextureView is ready, otherwise once its surface
 * becomes available. Opening picks a video size and a matching preview size, sizes and transforms
 * the TextureView, then asks CameraManager to open the device; the state callback then builds a
 * preview capture session whose repeating request runs on the background handler. A one-permit
 * semaphore is held from the start of opening until a device callback or error path releases it,
 * so onPause can wait for an open in progress before it closes the session, device and recorder
 * and stops the thread.
 */
package com.obvevel.commerce.ui.onboarding.seller

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.obvevel.commerce.R
import com.obvevel.commerce.constants.PermissionConstants
import com.obvevel.commerce.databinding.CameraBinding
import com.obvevel.commerce.ui.onboarding.seller.fragments.ChooseLanguageFragment
import com.obvevel.commerce.utils.AutoFitTextureView
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.SizeAreaComparator
import com.obvevel.ui.components.snackbar.SnackbarHelper
import timber.log.Timber
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class RecordScreenActivity : InjectableSellerActivity() {

    /**
     * Set once in onCreate after every required view is found; most later code dereferences it
     * with !!, so it must not be used before onCreate.
     */
    @JvmField var binding: CameraBinding? = null

    /**
     * Assigned in CameraStateCallback.onOpened and cleared on disconnect, error or pause; null
     * means no open device, which makes createCameraPreviewSession and startPreview return without
     * doing anything.
     */
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var cameraCaptureSession: CameraCaptureSession? = null
    /**
     * Chosen in openCamera and read by configureTransform and createCameraPreviewSession, so
     * openCamera must have run before either of them.
     */
    @JvmField var previewSize: Size? = null
    private var videoSize: Size? = null
    private var backgroundThread: HandlerThread? = null
    @JvmField var backgroundHandler: Handler? = null
    @JvmField var previewRequestBuilder: CaptureRequest.Builder? = null

    /**
     * Sensor orientation in degrees read in openCamera; 0 when the characteristic is absent, which
     * makes setUpMediaRecorder use a hint of 0.
     */
    private var sensorOrientation = 0
    /**
     * Once set, it is kept, so later calls to setUpMediaRecorder write to the same file rather
     * than making a new name.
     */
    @JvmField var outputFilePath: String? = null

    @JvmField var mediaRecorder: MediaRecorder? = null
    private val languageFragment: ChooseLanguageFragment = ChooseLanguageFragment()
    @JvmField var language = "ENG"

    /**
     * Connects the TextureView lifecycle to the camera: opening waits for a surface, and size
     * changes redo the preview transform.
     */
    inner class SurfaceTextureListenerImpl : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            texture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            openCamera(width, height)
        }

        override fun onSurfaceTextureSizeChanged(
            texture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            configureTransform(width, height)
        }

        /**
         * Returning true tells the TextureView it may release the SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
    }

    private val surfaceTextureListener = SurfaceTextureListenerImpl()

    /**
     * One permit: openCamera takes it and CameraStateCallback or an openCamera catch block gives
     * it back, so onPause cannot close the device while an open is still pending.
     */
    private val cameraOpenCloseLock = Semaphore(1)

    /**
     * Every branch releases the semaphore first, because openCamera left it held when it called
     * CameraManager.openCamera.
     */
    inner class CameraStateCallback : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            cameraOpenCloseLock.release()
            this@RecordScreenActivity.cameraDevice = cameraDevice

            // The preview session is built here because a capture session needs an open device;
            // the transform is then redone with the view's real size, which matters when
            // openCamera was called with 0x0.
            createCameraPreviewSession()
            configureTransform(binding!!.textureView.width, binding!!.textureView.height)
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this@RecordScreenActivity.cameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            cameraOpenCloseLock.release()
            cameraDevice.close()

            this@RecordScreenActivity.cameraDevice = null
            // Unlike a disconnect, an error closes the whole screen.
            finish()
        }
    }

    private val cameraStateCallback = CameraStateCallback()

    /**
     * Function object so the status bar color can be set with a plain call taking a color resource
     * id.
     */
    private inner class StatusBarColorAction : (Int) -> Unit {
        override fun invoke(colorRes: Int) {
            // The system bar background flag must be set for statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this@RecordScreenActivity, colorRes)
        }
    }

    private val statusBarColorAction = StatusBarColorAction()

    private fun hasCameraPermissions(): Boolean {
        // All of PermissionConstants.videoPermissions must be granted; an empty list would count
        // as granted.
        return PermissionConstants.videoPermissions.all {
            ContextCompat.checkSelfPermission(this, it) ==
                PackageManager.PERMISSION_GRANTED
        }
    }

    // Picks the smallest output size with the same aspect ratio as the video size
    private fun chooseOptimalPreviewSize(choices: Array<Size>, aspectRatio: Size): Size {
        // Example: for a 1920x1080 video size the ratio is 1080/1920 = 0.5625; choices 1280x720
        // and 960x540 match exactly, 640x480 (0.75) does not, and the result is the minimum of the
        // two matches under SizeAreaComparator.
        val matchingSizes = ArrayList<Size>()
        val ratio = aspectRatio.height.toDouble() / aspectRatio.width
        for (option in choices) {
            if (ratio == option.height.toDouble() / option.width) {
                matchingSizes.add(option)
            }
        }
        return if (matchingSizes.size > 0) {
            Collections.min(matchingSizes, SizeAreaComparator())
        } else {
            Timber.e("Couldn't find any suitable preview size")
            choices[1]
        }
    }

    // Prefers 1920x1080, otherwise falls back to the last available size
    private fun chooseVideoSize(choices: Array<Size>): Size {
        // Returns the first exact 1920 by 1080 match in list order; the orientation must match
        // too, so 1080x1920 is not accepted.
        for (size in choices) {
            if (1920 == size.width && 1080 == size.height) {
                return size
            }
        }
        Timber.e("Couldn't find any suitable video size")
        return choices[choices.size - 1]
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int) {
        if (hasCameraPermissions()) {
            val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
            var locked = false
            try {
                // Waits at most 2.5 seconds for the permit, for example while onPause or an
                // earlier open still holds it.
                if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    throw RuntimeException("Time out waiting to lock camera opening.")
                }
                // Records that the permit is held so each catch block gives it back only when it
                // was actually taken.
                locked = true

                val cameraId = cameraManager.cameraIdList[1]
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: throw RuntimeException("Cannot get available preview/video sizes")

                // Read before the sizes are chosen so setUpMediaRecorder can later pick the right
                // orientation hint.
                sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

                videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
                previewSize = chooseOptimalPreviewSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    videoSize!!
                )

                // The preview size is given in sensor orientation (landscape), so in portrait the
                // width and height are swapped for the view's aspect ratio.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding!!.textureView.setAspectRatio(
                        previewSize!!.width, previewSize!!.height
                    )
                } else {
                    binding!!.textureView.setAspectRatio(
                        previewSize!!.height, previewSize!!.width
                    )
                }

                configureTransform(width, height)

                // A fresh MediaRecorder is made for each open; onPause releases it and sets it to
                // null.
                mediaRecorder = MediaRecorder()
                // A null handler makes the device callbacks run on the calling thread's looper,
                // here the main thread.
                cameraManager.openCamera(cameraId, cameraStateCallback, null)
            } catch (e: CameraAccessException) {
                // Access failure ends the activity, while the NullPointerException branch below
                // only shows the message and stays open.
                if (locked) cameraOpenCloseLock.release()
                SnackbarHelper.make(binding!!.textureView, "Cannot access the camera.", 0)?.show()
                finish()
            } catch (e: NullPointerException) {
                if (locked) cameraOpenCloseLock.release()
                SnackbarHelper.make(binding!!.textureView, "Cannot access the camera.", 0)?.show()
            } catch (e: RuntimeException) {
                if (locked) cameraOpenCloseLock.release()
                // Other runtime errors, including the lock time-out and a missing configuration
                // map, are rethrown after the permit is freed.
                throw e
            } catch (e: InterruptedException) {
                // Interrupted while waiting for the permit means it was never acquired, so there
                // is nothing to release here.
                throw RuntimeException("Interrupted while trying to lock camera opening.")
            }
        } else {
            // The result comes back in onRequestPermissionsResult with REQUEST_VIDEO_PERMISSIONS.
            requestPermissions(PermissionConstants.videoPermissions.toTypedArray(), REQUEST_VIDEO_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_VIDEO_PERMISSIONS) {
            if (hasCameraPermissions()) {
                // Posted so opening runs after the permission dialog has gone; 0x0 is passed
                // because the real size is applied later in onOpened.
                binding!!.textureView.post { openCamera(0, 0) }
            } else {
                SnackbarHelper.make(
                    binding!!.textureView,
                    "Permissions not granted by the user.",
                    0
                )?.show()
                finish()
            }
        }
    }

    @Throws(IOException::class)
    fun setUpMediaRecorder() {
        if (outputFilePath.isNullOrEmpty()) {
            // Names the file by the current time in milliseconds with an .mp4 extension, kept in
            // the app's external files directory, or as a bare relative name when that directory
            // is unavailable.
            val fileName = "${System.currentTimeMillis()}.mp4"
            val externalFilesDir=this.getExternalFilesDir(null)
            outputFilePath = if (externalFilesDir != null) {
               "${externalFilesDir.absolutePath}/$fileName"
            } else {
                fileName
            }
        }

        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.rotation
        } else {
            windowManager.defaultDisplay.rotation
        }

        // Example: a sensor at 90 degrees with the display at ROTATION_0 gives a hint of 90 from
        // sensorToDisplayRotationFront; a sensor at 270 with ROTATION_0 gives 270 from
        // sensorToDisplayRotationBack; any other sensor angle gives 0.
        val orientationHint = when (sensorOrientation) {
            SENSOR_ORIENTATION_DEFAULT_DEGREES ->
                rotation?.let { sensorToDisplayRotationFront[it] }
            SENSOR_ORIENTATION_INVERSE_DEGREES ->
                rotation?.let { sensorToDisplayRotationBack[it] }
            else -> 0
        }
        orientationHint?.let { mediaRecorder?.setOrientationHint(it) }

        // MediaRecorder needs this order: sources, then output format, then file, encoding
        // settings and encoders, and prepare last; 10000000 bits per second is 10 Mbit/s at 30
        // frames per second, at the chosen video size.
        mediaRecorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(outputFilePath)
            setVideoEncodingBitRate(10000000)
            setVideoFrameRate(30)
            setVideoSize(videoSize!!.width, videoSize!!.height)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            prepare()
        }
    }

    fun createCameraPreviewSession() {
        val cameraDevice = this.cameraDevice ?: return
        // Without an available surface there is nothing to draw into, so the session is built
        // later from the listener's openCamera path.
        if (!binding!!.textureView.isAvailable) return

        try {
            // A device runs one capture session at a time, so any previous one is closed before
            // the new one is made.
            closePreviewSession()

            val surfaceTexture = binding!!.textureView.surfaceTexture
            // The buffer must match previewSize, or the camera output would not fit the size the
            // transform was computed for.
            surfaceTexture?.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

            val previewSurface = Surface(surfaceTexture)
            previewRequestBuilder?.addTarget(previewSurface)

            // The session has only the preview surface as output; its state callbacks run on
            // backgroundHandler.
            cameraDevice.createCaptureSession(
                listOf(previewSurface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        this@RecordScreenActivity.cameraCaptureSession = cameraCaptureSession
                        startPreview()
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        // No retry happens here; the user only sees a short message.
                        SnackbarHelper.make(binding!!.textureView, "Failed", 0)?.show()
                    }
                },
                backgroundHandler
            )
        } catch (e: CameraAccessException) {
            Timber.e(e)
        }
    }

    fun startPreview() {
        cameraDevice?.let {
            try {
                // Auto mode lets the device handle exposure, focus and white balance for each
                // repeated frame.
                previewRequestBuilder?.set(
                    CaptureRequest.CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_AUTO
                )

                // Does nothing while no session exists; frames are requested without a capture
                // callback.
                cameraCaptureSession?.setRepeatingRequest(
                    previewRequestBuilder!!.build(),
                    null,
                    backgroundHandler
                )
            } catch (e: CameraAccessException) {
                Timber.e(e)
            }
        }
    }

    fun closePreviewSession() {
        cameraCaptureSession?.close()
        cameraCaptureSession = null
    }

    /**
     * The transform only changes in landscape rotations; for ROTATION_0 and ROTATION_180 the
     * identity matrix is set, clearing any earlier one.
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.rotation
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.rotation
        }

        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // Width and height are swapped because the camera buffer is in sensor orientation.
        val bufferRect = RectF(0f, 0f, previewSize!!.height.toFloat(), previewSize!!.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val sx = viewHeight.toFloat() / previewSize!!.height
            val sy = viewWidth.toFloat() / previewSize!!.width
            // Takes the larger scale so the preview fills the view; example: a 1920x1080 view with
            // a 960x540 preview gives sx = 1080/540 = 2 and sy = 1920/960 = 2, so scale 2.
            val scale = if (sx < sy) sy else sx

            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 (value 1) gives 90*(1-2) = -90 degrees and ROTATION_270 (value 3) gives
            // +90 degrees.
            matrix.postRotate(90f * ((rotation ?: 0) - 2), centerX, centerY)
        }

        binding!!.textureView.setTransform(matrix)
    }

    fun replaceFragment(fragment: Fragment, needToAddToBackStack: Boolean, container: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Tagged with the class name so the fragment can be looked up later by that tag.
        transaction.replace(container, fragment, fragment.javaClass.name)
        if (needToAddToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks each required view by hand in a fixed order; missingViewId always holds the id
        // being checked, so the error names the first one that is absent.
        val rootView = layoutInflater.inflate(R.layout.activity_record_screen, null, false)
        var missingViewId = R.id.bottomSheetLayout
        var inflated: CameraBinding? = null
        val bottomSheetLayout = ViewBindings.findChildViewById<View>(rootView, R.id.bottomSheetLayout)
        if (bottomSheetLayout != null) {
            // The container inside the bottom sheet is checked but not kept; a missing one throws
            // at once with its own resource name.
            if (ViewBindings.findChildViewById<ConstraintLayout>(bottomSheetLayout, R.id.container) == null) {
                val resourceName = bottomSheetLayout.resources.getResourceName(R.id.container)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            missingViewId = R.id.btnInfo
            if (ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.btnInfo) != null) {
                missingViewId = R.id.fragmentContainer
                if (ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fragmentContainer) != null) {
                    missingViewId = R.id.recordtoolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.recordtoolbar)
                    if (toolbar != null) {
                        missingViewId = R.id.textureView
                        val textureView =
                            ViewBindings.findChildViewById<AutoFitTextureView>(rootView, R.id.textureView)
                        if (textureView != null) {
                            missingViewId = R.id.title
                            if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.title) != null) {
                                // The binding keeps only the root, toolbar and texture view; the
                                // other views are checked but not stored.
                                inflated = CameraBinding(rootView as CoordinatorLayout, toolbar, textureView)
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            val resourceName = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflated
        setContentView(rootView as CoordinatorLayout)

        // Informational dialog: every callback is empty, so closing it in any way just returns to
        // the preview.
        DialogUtils.showDialog(
            this,
            null,
            getString(R.string.important_note),
            getString(R.string.pre_record_instruction),
            positiveBtnTxt = getString(R.string.action_continue),
            callbacks = object : DialogUtils.DialogActionCallback {
                override fun onPositiveClick() {}
                override fun onNegativeClick() {}
                override fun onCloseClick() {}
            }
        )

        // The language fragment goes into the bottom sheet's container and is not added to the
        // back stack, so Back does not remove it.
        replaceFragment(languageFragment, false, R.id.container)

        statusBarColorAction(R.color.black)

        binding?.toolbar?.setNavigationOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Started before opening so the capture session callbacks have a handler to run on.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = backgroundThread?.looper?.let { Handler(it) }

        if (binding!!.textureView.isAvailable) {
            openCamera(binding!!.textureView.width, binding!!.textureView.height)
        } else {
            // When the surface is not ready, opening waits for onSurfaceTextureAvailable.
            binding!!.textureView.surfaceTextureListener = surfaceTextureListener
        }
    }

    override fun onPause() {
        try {
            // Blocks until any pending open has released the permit, then closes the session
            // before the device.
            cameraOpenCloseLock.acquire()
            closePreviewSession()
            cameraDevice?.close()
            cameraDevice = null
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraOpenCloseLock.release()
        }

        // quitSafely lets queued messages finish, and join waits for the thread to end before the
        // handler reference is dropped.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            Timber.e(e)
        }

        super.onPause()
    }

    companion object {
        /**
         * Matched against requestCode in onRequestPermissionsResult.
         */
        private const val REQUEST_VIDEO_PERMISSIONS = 100
        private const val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90
        private const val SENSOR_ORIENTATION_INVERSE_DEGREES = 270
        /**
         * Maps display rotation to recorder orientation hint in degrees; setUpMediaRecorder uses
         * it when the sensor orientation is 270.
         */
        private val sensorToDisplayRotationBack = SparseIntArray().apply {
            append(Surface.ROTATION_0, 270)
            append(Surface.ROTATION_90, 180)
            append(Surface.ROTATION_180, 90)
            append(Surface.ROTATION_270, 0)
        }

        /**
         * Used by setUpMediaRecorder when the sensor orientation is 90; each display rotation maps
         * to hint degrees.
         */
        private val sensorToDisplayRotationFront = SparseIntArray().apply {
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }
    }
}
