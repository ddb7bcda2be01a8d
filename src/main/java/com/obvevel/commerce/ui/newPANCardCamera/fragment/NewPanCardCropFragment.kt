/*
 * Lets the user crop a captured PAN card image in a freestyle uCrop view, then decodes, saves and
 * compresses the crop and hands it to the scanning screen. onCreateView builds the binding by
 * hand. onViewCreated reads the navigation arguments and calls initPostActivityCreated, which
 * loads viewModel.panFile into the crop view and wires one shared click listener. A scan click
 * runs scanDocument, then getBitmapFromUri on IO, then handleCroppedImage (save and compress),
 * then proceedToNextScreen, which starts OCR and navigates. Each failure branch of that chain
 * re-enables the scan button, clears svBaseViewModel's loading flag and shows a custom error
 * toast.
 */
package com.obvevel.commerce.ui.newPANCardCamera.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.ImageCropBinding
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity
import com.obvevel.commerce.ui.newPANCardCamera.viewmodel.NewPanCardUploadViewModel
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.ImageFileStore
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.ui.components.button.SvButton
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.UCropView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class NewPanCardCropFragment : Hilt_NewPanCardCropFragment() {
    override val pageName = NewPanCardCropFragment::class.java.simpleName
    private var _binding: ImageCropBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Must be set before onViewCreated runs, because initPostActivityCreated reads it and an unset
     * lateinit property throws.
     */
    lateinit var viewModel: NewPanCardUploadViewModel
    private var navController: NavController? = null
    /**
     * Destination that uCrop writes the cropped JPEG to; a new timestamped cache file is chosen
     * each time an image is loaded.
     */
    private var outputUri: Uri? = null
    /**
     * Only sent to analytics, as a string; nothing in this class changes it from 1.
     */
    private var noOfImages: Int = 1
    /**
     * This and the next two fields keep their defaults when the matching argument is absent, and
     * are passed on unchanged to the scanning screen.
     */
    private var fromScreen = "FROM_MY_DOCUMENTS_PAN"
    private var mediaType = "photo"
    private var firstTimePanUploadFromOnboarding = false

    private fun captureClickEvent(viewName: String) {
        // requireActivity throws when the fragment is detached, so the event is dropped rather
        // than crashing.
        if (isAdded && activity != null) {
            AnalyticsTracker.trackDocumentUpload(
                "C_action",
                ActivityHolder(requireActivity()),
                "PAN card upload page",
                getPANVerificationStatus(),
                mediaType,
                noOfImages.toString(),
                "Pan card",
                viewName
            )
        }
    }

    /**
     * Matches the clicked view by identity against the binding's children; a view that matches
     * none of them does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view == binding.rotateLeftIcon) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else if (view == binding.confirmButton) {
            captureClickEvent("Re-take photo")
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else if (view == binding.cancelButton) {
            captureClickEvent("Scan Document")
            scanDocument()
        } else if (view == binding.rotatetarrow) {
            (requireActivity() as? NewPanCardCameraActivity)?.showGuidelinePopup()
        }
    }

    private fun initPostActivityCreated() {
        // Hands the fragment's loading holder to the view model so both drive the same loading
        // state.
        viewModel.loadingState = this.svBaseViewModel
        svBaseViewModel.isLoading = true

        // When panFile is null the crop view stays empty and no upload event is sent, but the
        // buttons are still wired below.
        viewModel.panFile?.let { file ->
            val tempFile = File(requireContext().cacheDir, "temp_croppedImage_${System.currentTimeMillis()}.jpg")
            outputUri = Uri.fromFile(tempFile)
            binding.cropView.cropImageView.setImageUri(
                Uri.fromFile(file),
                outputUri
            )
            binding.cropView.cropImageView.setScaleEnabled(true)
            binding.cropView.cropImageView.setRotateEnabled(true)
            // In uCrop, 0 means take the aspect ratio of the source image; the freestyle overlay
            // below then lets the user drag the frame away from it.
            binding.cropView.cropImageView.targetAspectRatio = 0f

            binding.cropView.overlayView.apply {
                setFreestyleCropEnabled(true)
                setShowCropFrame(true)
                setShowCropGrid(true)
            }

            if (isAdded && activity != null) {
                AnalyticsTracker.trackDocumentUpload(
                    "C_image_uploaded",
                    ActivityHolder(requireActivity()),
                    "PAN card upload page",
                    getPANVerificationStatus(),
                    mediaType,
                    noOfImages.toString(),
                    "Pan card"
                )
            }
        }

        binding.rotatetarrow.setOnClickListener(onClickListener)
        binding.rotateLeftIcon.setOnClickListener(onClickListener)
        binding.confirmButton.setOnClickListener(onClickListener)
        binding.cancelButton.setOnClickListener(onClickListener)

        svBaseViewModel.isLoading = false
    }

    private fun scanDocument() {
        // Blocks a second crop while one is running; every failure branch below turns it back on,
        // and proceedToNextScreen does on success.
        binding.cancelButton.isEnabled = false
        svBaseViewModel.isLoading = true
        lifecycleScope.launch(Dispatchers.Main) {
            // Writes a JPEG at quality 90 to outputUri, and the callback gets that file's Uri.
            binding.cropView.cropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG, 90,
                object : BitmapCropCallback {
                    override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                        // Decoding is moved off the main thread; only the result handling returns
                        // to Main.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val bitmap = getBitmapFromUri(resultUri)
                            withContext(Dispatchers.Main) {
                                if (bitmap != null) {
                                    handleCroppedImage(bitmap)
                                } else {
                                    binding.cancelButton.isEnabled = true
                                    svBaseViewModel.isLoading = false
                                    showErrorToast(getString(R.string.error_generic_image_crop))
                                }
                            }
                        }
                    }

                    override fun onCropFailure(t: Throwable) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.cancelButton.isEnabled = true
                            svBaseViewModel.isLoading = false
                            showErrorToast(getString(R.string.error_generic_image_crop))
                        }
                    }
                }
            )
        }
    }

    private fun proceedToNextScreen(file: File) {
        // The OCR request is started before navigating, with the same file the view model now
        // holds as photoFile.
        viewModel.fetchPanOcrData(file)
        val bundle = Bundle().apply {
            putString("FROM_SCREEN", fromScreen)
            putString("MEDIA_TYPE", mediaType)
            putBoolean("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", firstTimePanUploadFromOnboarding)
        }

        binding.cancelButton.isEnabled = true
        svBaseViewModel.isLoading = false
        // Throws if onViewCreated has not set navController.
        navController!!.navigate(R.id.action_NewPanCardCropFragment_to_NewPanCardScanningFragment, bundle)
    }

    /**
     * A sample size of 2 halves each dimension, so a 4000x3000 crop decodes to 2000x1500, a
     * quarter of the pixels. Any exception is logged and turned into null, and a null stream from
     * openInputStream also yields null; the caller shows the crop error in both cases.
     */
    private suspend fun getBitmapFromUri(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
                ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                    decoder.setTargetSampleSize(2)
                }
            } else {
                // Fallback for older Android versions
                val options = BitmapFactory.Options().apply {
                    inSampleSize = 2
                }
                requireContext().contentResolver.openInputStream(uri)?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, options)
                }
            }
        } catch (e: Exception) {
            Timber.tag("NewPanCardCrop").e("Error decoding image: $e")
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Child views are looked up one by one instead of through a generated inflate call, so the
        // error can name the exact missing id.
        val view = inflater.inflate(R.layout.fragment_new_pan_card_crop, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.fabBack
        val fabBack = ViewBindings.findChildViewById<SvButton>(view, R.id.fabBack)
        if (fabBack != null) {
            missingId = R.id.imgCross
            val imgCross = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCross)
            if (imgCross != null) {
                missingId = R.id.infoCaoture
                val infoCapture = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.infoCaoture)
                if (infoCapture != null) {
                    missingId = R.id.scan
                    val scan = ViewBindings.findChildViewById<SvButton>(view, R.id.scan)
                    if (scan != null) {
                        missingId = R.id.topBar
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.topBar) != null) {
                            missingId = R.id.uCropView
                            val uCropView = ViewBindings.findChildViewById<UCropView>(view, R.id.uCropView)
                            if (uCropView != null) {
                                // The root must be a ConstraintLayout or this cast throws; topBar
                                // is checked for existence but is not stored in the binding.
                                _binding = ImageCropBinding(
                                    view as ConstraintLayout,
                                    fabBack,
                                    imgCross,
                                    infoCapture,
                                    scan,
                                    uCropView
                                )
                                return binding.rootLayout
                            }
                        }
                    }
                }
            }
        }
        // For example, if fabBack is found but imgCross is not, missingId is still R.id.imgCross
        // and the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views; until the next onCreateView, any use of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must sit inside a NavHost; proceedToNextScreen later relies on this field with
        // !!.
        navController = Navigation.findNavController(view)
        // A missing argument keeps the field's default.
        fromScreen = arguments?.getString("FROM_SCREEN") ?: fromScreen
        mediaType = arguments?.getString("MEDIA_TYPE") ?: mediaType
        // getBoolean already gives false for a missing key, so the fallback only applies when
        // there is no arguments bundle at all.
        firstTimePanUploadFromOnboarding = arguments?.getBoolean("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING") ?: false
        initPostActivityCreated()
    }

    /**
     * Maps the stored status to analytics labels, for example VERIFIED to successful; any value
     * not listed gives NA.
     */
    private fun getPANVerificationStatus(): String {
        return when (Pref.getPanCardVerificationStatus()) {
            "PENDING" -> "pending"
            "VERIFIED" -> "successful"
            "INVALID" -> "rejected"
            else -> "NA"
        }
    }

    private fun handleCroppedImage(bitmap: Bitmap) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val savedPath = ImageFileStore.saveBitmapToFile(bitmap)
                // An empty path is how a failed save is reported back here.
                if (savedPath.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        Timber.tag("NewPanCardCrop").e("Failed to save the cropped bitmap to a file.")
                        binding.cancelButton.isEnabled = true
                        svBaseViewModel.isLoading = false
                        showErrorToast(getString(R.string.error_generic))
                    }
                    return@launch
                }

                // Compress the cropped image
                val croppedFile = File(savedPath)
                // The returned file counts as a success only if it exists on disk.
                val compressedFile = ImageLoaderUtils.compressToLimit(requireContext(), croppedFile)

                if (compressedFile.exists()) {
                    // Logged only; for example 524288 bytes gives 0.5 MB.
                    val sizeInMb = compressedFile.length() / (1024.0 * 1024.0)
                    withContext(Dispatchers.Main) {
                        Timber.tag("NewPanCardCrop").d("Compressed file size: $sizeInMb MB")
                        // Stored on the shared view model before navigation, so it is available
                        // after this screen leaves.
                        viewModel.photoFile = compressedFile
                        proceedToNextScreen(compressedFile)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Timber.tag("NewPanCardCrop").e("Failed to compress the cropped image.")
                        binding.cancelButton.isEnabled = true
                        svBaseViewModel.isLoading = false
                        showErrorToast(getString(R.string.error_compression_failed))
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Timber.tag("NewPanCardCrop").e("Error handling cropped image: $e")
                    binding.cancelButton.isEnabled = true
                    svBaseViewModel.isLoading = false
                    showErrorToast(getString(R.string.error_generic))
                }
            }
        }
    }

    private fun showErrorToast(message: String) {
        // Both the activity lookup and the layout inflation need an attached host, so nothing is
        // shown once the fragment is detached.
        if (isAdded && activity != null) {
            val hostActivity: Activity = requireActivity()
            Looper.getMainLooper()
            val toastWarningView: View =
                hostActivity.layoutInflater.inflate(
                    com.obvevel.commerce.R.layout.layout_toast_error_red_bg,
                    hostActivity.findViewById<ViewGroup>(com.obvevel.commerce.R.id.toastRootLayout)
                )
            val errorMessageTextView = toastWarningView.findViewById<AppCompatTextView>(
                com.obvevel.commerce.R.id.errorTextMessage
            )
            errorMessageTextView.setText(message)
            androidx.activity.result.c.g(
                Toast(SolvApplication.appContext),
                Toast.LENGTH_LONG,
                toastWarningView
            )
        }
    }

    companion object {
        /** ClickDispatcher case 3: a click on one of the crop buttons. */
        fun onCropClicked(fragment: NewPanCardCropFragment, view: View) {
            // Being inside the class, the companion can reach the private listener, so a routed
            // click runs the same branches as a direct tap.
            fragment.onClickListener.onClick(view)
        }
    }
}
