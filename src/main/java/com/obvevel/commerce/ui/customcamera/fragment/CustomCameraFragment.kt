/*
 * Runs a camera screen that collects photo URIs, from CameraX captures and from gallery picks, up
 * to a limit passed in the fragment arguments, then hands them to an image preview screen.
 * onViewCreated first runs initPostActivityCreated, which starts the camera asynchronously and
 * wires the click listeners, and then setupThumbnailRecyclerView, which reads the limit and any
 * passed URIs and builds the thumbnail strip. capturedImages is the shared state: the capture
 * callback, the gallery result and thumbnail taps all change it and then resubmit a copy to the
 * adapter. The bundle keys "imageUris" and "MaxUploadCount" are both read from the arguments here
 * and written when navigating onward.
 */
package com.obvevel.commerce.ui.customcamera.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.constants.PermissionConstants
import com.obvevel.commerce.databinding.FragmentCustomCameraBinding
import com.obvevel.commerce.ui.customcamera.adapter.UriPreviewAdapter
import com.obvevel.commerce.utils.CommerceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

@AndroidEntryPoint
class CustomCameraFragment :  Hilt_CustomCameraFragment() {

    /**
     * Set in onCreateView; the binding accessor below throws if it is read while this is null.
     */
    private var _binding: FragmentCustomCameraBinding? = null
    private val binding get() = _binding!!

    private var navController: NavController? = null

    /**
     * The provider and the use cases below are assigned inside startCamera's listener, so they
     * stay null until the provider future completes and binding succeeds.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageAnalyzer: ImageAnalysis? = null

    /**
     * Assigned only when a context is present in initPostActivityCreated; captureImage reads it
     * when building the photo file.
     */
    private lateinit var outputDirectory: File
    /**
     * Ordered selection that mixes file URIs from captures with URIs returned by the gallery
     * picker.
     */
    private var capturedImages: MutableList<Uri> = mutableListOf()
    /**
     * Loaded in initPostActivityCreated, played after each saved capture and released in
     * onDestroy.
     */
    private val shutterSound = MediaActionSound()
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Passed to the ImageCapture builder when the camera starts and also used by toggleFlashlight
     * as the on/off state of the torch.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private lateinit var adapter: UriPreviewAdapter
    /**
     * Upper bound on capturedImages.size; every add path and the onward navigation check against
     * it.
     */
    private var maxUploadLimit: Int = 0


    override val pageName = "CustomCameraFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
        setupThumbnailRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        shutterSound.release()
    }

    /**
     * Dispatches on the identity of the clicked view, so each of the five views wired in
     * setupListeners has its own branch.
     */
    private val onClickListener = View.OnClickListener { it ->
        when {
            (it == binding.fourthIcon) -> {
                // Capture is allowed while the count is below the limit. onImageSaved disables
                // this button once the count reaches it.
                if(capturedImages.size < maxUploadLimit) {
                    captureImage()
                }else{
                    val errorMessage = getString(R.string.image_capture_limit, maxUploadLimit)
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        errorMessage, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            (it == binding.secondIcon) -> {
                toggleFlashlight()
            }

            (it == binding.firstIcon) -> {
                    requireActivity().onBackPressed()
            }
            (it == binding.thirdIcon) -> {
                var intent = Intent(Intent.ACTION_GET_CONTENT)
                if (CommerceUtils.isAndroid14OrLater()) {
                    intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(IMAGE_BASE))
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                } else {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.type = IMAGE_BASE
                }
                // The picked URIs arrive in galleryPhotoIntentListener, which applies the upload
                // limit.
                galleryPhotoIntentListener.launch(intent)
            }
            (it == binding.captureButton) -> {
                val finalList = getCaptureImageFinalList()
                // The gallery and thumbnail paths can leave the list at any size up to the limit,
                // so it is checked again before leaving the screen.
                if(finalList.size <= maxUploadLimit) {
                    val bundle = Bundle().apply {
                        // URIs travel as strings because the bundle holds a String array;
                        // setupThumbnailRecyclerView parses the same key back with toUri.
                        putStringArray("imageUris", finalList.toTypedArray())
                        putInt("MaxUploadCount",maxUploadLimit)
                    }
                    navController?.navigate(R.id.actionCustomCameraFragmentToImagePreviewFragment, bundle)
                } else{
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.image_select_limit, maxUploadLimit),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. A multi-select result comes back as
     * clipData and is all-or-nothing: with 3 held, a limit of 5 and 3 picked, 3 + 3 > 5, so none
     * are added and a toast is shown.
     */
    private val galleryPhotoIntentListener =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            result?.data?.apply {
                clipData?.apply {
                    if((capturedImages.size + itemCount) > maxUploadLimit){
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.image_select_limit, maxUploadLimit),
                            Toast.LENGTH_LONG
                        ).show()
                        return@registerForActivityResult
                    }
                    for (i in 0 until itemCount) {
                        val uri = getItemAt(i).uri
                        capturedImages.add(uri)
                    }
                } ?: data?.let { uri ->
                    if (capturedImages.size >= maxUploadLimit) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.image_select_limit, maxUploadLimit),
                            Toast.LENGTH_LONG
                        ).show()
                        return@registerForActivityResult
                    }
                    // The single data URI is used only when clipData is null, and it is rejected
                    // once the count has already reached the limit.
                    capturedImages.add(uri)
                }
            }
            // The strip and the upload button are refreshed only when at least one image is held.
            if (capturedImages.size > 0) {
                toggleUploadBtnVisibiity()
                adapter.submitList(capturedImages.toList())
            }
        }

    /**
     * The upload button is shown only while at least one image is selected.
     */
    private fun toggleUploadBtnVisibiity() {
        binding.captureButton.isVisible = capturedImages.isNotEmpty()
    }

    private fun initPostActivityCreated() {
        // Order matters: the shutter sound is loaded and the output directory is set before any
        // capture can happen, and the listeners are attached last.
        navController = findNavController()
        shutterSound.load(MediaActionSound.SHUTTER_CLICK)
        context?.let {
            outputDirectory = getOutputDirectory(it)
        }
        startCamera()
        setupListeners()
    }

    private fun setupListeners() {
        binding.fourthIcon.setOnClickListener(onClickListener)
        binding.secondIcon.setOnClickListener(onClickListener)
        binding.firstIcon.setOnClickListener(onClickListener)
        binding.thirdIcon.setOnClickListener(onClickListener)
        binding.captureButton.setOnClickListener(onClickListener)
    }

    private fun setupThumbnailRecyclerView() {
        // A missing argument or missing key gives 0, so no capture is allowed.
        maxUploadLimit = arguments?.getInt("MaxUploadCount") ?:0
        // Prepare and set the adapter
        adapter = UriPreviewAdapter { uri ->
            // Remove the tapped image from the selection
            capturedImages.remove(uri)
            // A copy is submitted so the list given to the adapter is kept apart from
            // capturedImages, which keeps changing.
            adapter.submitList(capturedImages.toList())
            // Re-enables the capture button that onImageSaved disables, once the count is back at
            // or below the limit.
            binding.fourthIcon.isEnabled = capturedImages.size <= maxUploadLimit
        }
        // Seeds the selection with URIs passed under "imageUris" before the adapter is attached.
        val uris = arguments?.getStringArray("imageUris")
        uris?.let {
            val uris: List<Uri> = it.map { uriString -> uriString.toUri() }
            capturedImages.addAll(uris)
            adapter.submitList(capturedImages.toList())
        }
        toggleUploadBtnVisibiity()
        binding.thumbnailList.adapter = adapter
        // Thumbnails scroll horizontally in a single row.
        binding.thumbnailList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /** Check if all required permissions are granted */
    private fun allPermissionsGranted() = PermissionConstants.permissions.all {
        // Every permission in PermissionConstants.permissions must be granted; an empty list
        // counts as all granted.
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /** Start the camera */
    private fun startCamera() {
        // Without the permissions the screen shows a toast and pops itself from the back stack,
        // and no camera provider is requested.
        if (!allPermissionsGranted()) {
            Looper.getMainLooper()
            Toast.makeText(
                SolvApplication.appContext,
                R.string.cameera_permission_needed, Toast.LENGTH_SHORT
            ).show()
            parentFragmentManager.popBackStack()
            return
        }
        context?.let {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(it)

            // Runs on the main executor once the provider future completes, so views and the
            // lifecycle owner can be touched here.
            cameraProviderFuture.addListener({
                try {
                    // get() does not block at this point because the future has already completed.
                    // A failure shows a toast and leaves every use case null.
                    cameraProvider = cameraProviderFuture.get()
                } catch (e: Exception) {
                    e.toString()
                    Toast.makeText(
                        requireContext(), resources.getString(R.string.camera_initialization_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@addListener
                }

                // If the preview has no display yet, the metrics stay zero. aspectRatio(0, 0) then
                // divides 0 by 0, giving NaN, both comparisons are false, and 16:9 is chosen.
                val metrics = DisplayMetrics().also { binding.cameraPreview.display?.getRealMetrics(it) }
                val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)

                val currentProvider = cameraProvider ?:
                    throw IllegalStateException(requireActivity().resources.getString(R.string.camera_initialization_failed))

                preview = Preview.Builder()
                    .setTargetAspectRatio(screenAspectRatio)
                    .build()

                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setFlashMode(flashMode)
                    .setTargetAspectRatio(screenAspectRatio)
                    .build()

                imageAnalyzer = ImageAnalysis.Builder()
                    .setTargetAspectRatio(screenAspectRatio)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()

                // Unbind all use cases before rebinding
                currentProvider.unbindAll()

                // Bind use cases to camera
                try {
                    // Binding to viewLifecycleOwner ties the camera to the view's lifecycle. If
                    // binding fails, the error is logged and camera stays null, so
                    // toggleFlashlight does nothing.
                    camera = currentProvider.bindToLifecycle(
                        viewLifecycleOwner,
                        lensFacing,
                        preview,
                        imageCapture,
                        imageAnalyzer
                    )
                    // The surface provider is attached after binding, so preview frames go to the
                    // on-screen view.
                    preview?.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                } catch (exc: Exception) {
                    Timber.e(exc, "Use case binding failed")
                }
            }, ContextCompat.getMainExecutor(it))
        }
    }

    /** Toggle flashlight */
    private fun toggleFlashlight() {
        // Returns early when the camera is not bound yet or has no flash unit.
        val flashUnit = camera?.cameraInfo?.hasFlashUnit() ?: return
        if (!flashUnit) return
        // Each tap flips flashMode, swaps the icon and switches the torch to match.
        if (flashMode == ImageCapture.FLASH_MODE_OFF) {
            flashMode = ImageCapture.FLASH_MODE_ON
            binding.secondIcon.setImageResource(R.drawable.custom_camera_flashlight_on)
            camera?.cameraControl?.enableTorch(true)
        } else {
            flashMode = ImageCapture.FLASH_MODE_OFF
            binding.secondIcon.setImageResource(R.drawable.custom_camera_flashlight_icon)
            camera?.cameraControl?.enableTorch(false)
        }
    }


    /** Capture image */
    private fun captureImage() {
        // Does nothing until startCamera has built the ImageCapture use case.
        imageCapture?.let { imageCapture ->
            // Setup image capture metadata
            val metadata = ImageCapture.Metadata().apply {
                // Only the front camera selector sets the horizontal mirror flag.
                isReversedHorizontal = lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA
            }

            // The file name is the current time in FILENAME_FORMAT plus ".jpg", placed in
            // outputDirectory.
            val photoFile = File(
                outputDirectory,
                SimpleDateFormat(
                    FILENAME_FORMAT,
                    Locale.US
                ).format(System.currentTimeMillis()) + IMAGE_EXT
            )

            // Create output options object which contains file + metadata
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()
            context?.let {

                // Setup image capture listener which is triggered after photo has been taken
                imageCapture.takePicture(
                    outputOptions, ContextCompat.getMainExecutor(it), object : ImageCapture.OnImageSavedCallback {
                        // The failed capture leaves the selection unchanged.
                        override fun onError(exc: ImageCaptureException) {
                            Toast.makeText(
                                requireContext(),
                                "Capture Failed", Toast.LENGTH_SHORT
                            ).show()
                        }

                        // Delivered on the main executor, so the list, adapter and buttons are
                        // updated directly.
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // Play shutter sound
                            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
                            capturedImages.add(Uri.fromFile(photoFile))
                            adapter.submitList(capturedImages.toList())
                            toggleUploadBtnVisibiity()
                            // With a limit of 3, the third saved image disables the capture
                            // button; a thumbnail removal re-enables it.
                            if(capturedImages.size >= maxUploadLimit) {
                                Timber.d("Capture images size", "${capturedImages.size}")
                                binding.fourthIcon.isEnabled = false
                            }
                        }
                    })
            }
        }
    }

    /** Aspect ratio related methods */
    private fun aspectRatio(width: Int, height: Int): Int {
        // The ratio is long side over short side, so orientation does not matter. For 1080x2340 it
        // is 2.167, which is 0.833 from 4:3 and 0.389 from 16:9, so 16:9 is chosen. For 1200x1600
        // it is 1.333, so 4:3 is chosen. A tie goes to 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /** Get output directory */
    private fun getOutputDirectory(context: Context): File {
        // Uses an app-named folder in the first external media directory, creating it if needed,
        // and falls back to the internal files directory when that folder is unavailable.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir
        else context.filesDir
    }

    /**
     * Converts each URI to its string form, keeping the selection order, for the navigation
     * bundle.
     */
    private fun getCaptureImageFinalList(): List<String> {
        val finalList: MutableList<String> = mutableListOf()
        for (file in capturedImages) {
            finalList.add(file.toString())
        }
        return finalList
    }

}

/** Constant Values */
private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
private const val IMAGE_EXT = ".jpg"
private const val IMAGE_BASE = "image/*"
/**
 * Reference ratios that aspectRatio compares the display's long-to-short ratio against.
 */
private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0
