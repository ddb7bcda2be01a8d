/*
 * Shows a crop screen for the document image held in the onboarding view model and lets the user
 * crop it freely. When the user confirms, it saves the crop, decodes it at reduced size, writes
 * and compresses it again, uploads it, and opens the OCR scanning screen. The binding is built by
 * hand in onCreateView and cleared in onDestroyView, so binding access is only valid between those
 * two calls. The done button starts the chain scanDocument, then the crop callback, then
 * getBitmapFromUri on IO, then handleCroppedImage. Every failure branch in that chain re-enables
 * the button, hides the progress overlay and shows the custom error toast.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments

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
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.FragmentOnboardingCropBinding
import com.obvevel.commerce.databinding.ProgressBinding
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel
import com.obvevel.commerce.utils.ImageFileStore
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.ui.components.button.SvButton
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.UCropView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class OnboardingCropFragment : Hilt_OnboardingCropFragment() {

    /**
     * The nullable backing field lets the view be released; the non-null getter throws if it is
     * read before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentOnboardingCropBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only when the view model has a pending file; the cancel path deletes it.
     */
    private var selectedFile: File? = null
    override var path: String = "/Onboarding/crop"
    override val pageName: String
        get() = "Onboarding Crop"
    /**
     * Both URIs are assigned only inside the pendingFileView block and read nowhere else, so they
     * stay uninitialised when there is no pending file.
     */
    private lateinit var inputUri: Uri
    private lateinit var outputUri: Uri
    /**
     * Not assigned here; it must be set before onViewCreated runs, because initPostActivityCreated
     * reads it immediately.
     */
    lateinit var viewModel: BuyerOnboardingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_crop, container, false)
        // id always holds the last view looked up, so the exception below names the first missing
        // one. For example, if uCropView is absent, the message reports R.id.uCropView.
        var id = R.id.fabBack
        val cancelButton = ViewBindings.findChildViewById<SvButton>(view, id)
        if (cancelButton != null) {
            id = R.id.progress
            val progressView = ViewBindings.findChildViewById<View>(view, id)
            if (progressView != null) {
                val controls = ProgressBinding.bind(progressView)
                id = R.id.scan
                val doneButton = ViewBindings.findChildViewById<SvButton>(view, id)
                if (doneButton != null) {
                    id = R.id.uCropView
                    val cropView = ViewBindings.findChildViewById<UCropView>(view, id)
                    if (cropView != null) {
                        // Each argument is a view that was checked as non-null above; the root is
                        // cast to ConstraintLayout, so the layout's root must be one.
                        _binding = FragmentOnboardingCropBinding(
                            view as ConstraintLayout,
                            cancelButton,
                            controls,
                            doneButton,
                            cropView
                        )
                        return binding.root
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after destruction; any later
        // callback that touches binding will throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay stays visible while the crop view is configured, and initPostActivityCreated
        // hides it at its end.
        showLoading()
        initPostActivityCreated()
    }

    private fun showLoading() {
        binding.controls.rootLayout.visibility = View.VISIBLE
    }

    fun initPostActivityCreated() {

        // With no pending file, the crop view is left unconfigured, but the buttons are still
        // wired and labelled.
        viewModel.pendingFileView.value?.let { file ->
            selectedFile = file
            inputUri = file.toUri()
            // The timestamp in the name gives each call its own cache file for the crop output.
            outputUri = File(
                requireContext().cacheDir,
                "temp_croppedImage_${System.currentTimeMillis()}.jpg"
            ).toUri()

            binding.cropView.cropImageView.apply {
                setImageUri(inputUri, outputUri)
            }
            binding.cropView.cropImageView.isScaleEnabled = true
            binding.cropView.cropImageView.isRotateEnabled = true
            binding.cropView.cropImageView.targetAspectRatio = 0f
            // Freestyle mode lets the user drag the crop frame's edges independently, and the
            // frame and grid are drawn over the image.
            binding.cropView.overlayView.isFreestyleCropEnabled = true
            binding.cropView.overlayView.setShowCropFrame(true)
            binding.cropView.overlayView.setShowCropGrid(true)

        }
        binding.cancelButton.setOnClickListener(onClickListener)
        binding.doneButton.setOnClickListener(onClickListener)

        // Instant documents show the scan label; all others, including an unknown current
        // document, show the proceed label.
        if (viewModel.currentDocument.value?.isInstant == true) {
            binding.doneButton.text = getString(R.string.scan_document)
        } else {
            binding.doneButton.text = getString(R.string.proceed)
        }
        hideLoading()
    }

    /**
     * One listener serves both buttons by comparing the clicked view with the binding's views;
     * clicks on any other view are ignored.
     */
    private val onClickListener = View.OnClickListener { view ->
        when {
            view == binding.cancelButton -> {
                // The pending source file is deleted before leaving, so cancelling discards the
                // user's selected image.
                selectedFile?.delete()
                parentFragmentManager.popBackStack()
            }

            view == binding.doneButton -> {
                showLoading()
                scanDocument()
            }
        }
    }


    private fun scanDocument() {
        // Disabling the button stops repeated taps from starting a second crop; every failure path
        // turns it back on.
        binding.doneButton.isEnabled = false
        val map = HashMap<String, Any?>()
        AnalyticsTracker.logEvent(
            AnalyticsEvent(
                "Onboarding",
                "kyc_doc_crop_image_save",
                map,
                "kyc_doc_crop_image_save"
            )
        )
        lifecycleScope.launch(Dispatchers.Main) {
            // Writes the cropped region as a JPEG at quality 75 to the outputUri that was passed
            // to setImageUri.
            binding.cropView.cropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG,
                75,
                object : BitmapCropCallback {
                    override fun onBitmapCropped(uri: Uri, imageW: Int, imageH: Int) {
                        // Decoding is moved to IO, and the result is brought back to Main before
                        // any view is touched.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val croppedBitmap = getBitmapFromUri(uri)
                            withContext(Dispatchers.Main) {
                                if (croppedBitmap != null) {
                                    handleCroppedImage(croppedBitmap)
                                } else {
                                    binding.doneButton.isEnabled = true
                                    hideLoading()
                                    showErrorToast(getString(R.string.error_generic_image_crop))
                                }
                            }
                        }
                    }
                    // A crop failure is handled the same way as a failed decode: the button and
                    // overlay are restored and a generic crop error is shown.
                    override fun onCropFailure(e: Throwable) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.doneButton.isEnabled = true
                            hideLoading()
                            showErrorToast(getString(R.string.error_generic_image_crop))
                            }
                    }
                }
            )
        }
    }

    /**
     * Both branches decode at sample size 2, which halves each dimension, so a 4000×3000 crop
     * becomes 2000×1500. Any exception is logged and yields null, and a null input stream on older
     * APIs also yields null.
     */
    private suspend fun getBitmapFromUri(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        var bitmap: Bitmap? = null
        try {
            bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
                ImageDecoder.decodeBitmap(source) { decoder, _, _ -> decoder.setTargetSampleSize(2) }
            } else {
                val bitmapOption = BitmapFactory.Options()
                bitmapOption.inSampleSize = 2
                requireContext().contentResolver.openInputStream(uri)?.use { stream ->
                    BitmapFactory.decodeStream(
                        stream,
                        null,
                        bitmapOption
                    )
                }
            }
        } catch (e: Exception) {
            Timber.tag(OnboardingCropFragment::class.java.simpleName)
            Timber.e("Error decoding image: $e")
        }
        return@withContext bitmap
    }

    /**
     * Saves the bitmap to a file, compresses that file, and then uploads and navigates on Main.
     * All file work runs on IO, and any exception falls through to the generic error branch.
     */
    private fun handleCroppedImage(croppedBitmap: Bitmap) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val croppedFilePath = ImageFileStore.saveBitmapToFile(croppedBitmap)
                // An empty path is treated as a failed save; the method returns early without
                // compressing.
                if (croppedFilePath.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        Timber.tag(OnboardingCropFragment::class.java.simpleName)
                        Timber.e("Failed to save the cropped bitmap to a file.")
                        binding.doneButton.isEnabled = true
                        hideLoading()
                        showErrorToast(getString(R.string.error_generic))
                    }
                    return@launch
                }

                val croppedFile = File(croppedFilePath)
                // Only the existence of the returned file decides success; its size is logged but
                // not checked.
                val compressedImageFile = ImageLoaderUtils.compressToLimit(requireContext(), croppedFile)

                if (compressedImageFile.exists()) {
                    withContext(Dispatchers.Main) {
                        Timber.tag(OnboardingCropFragment::class.java.simpleName)
                        // Converts bytes to mebibytes; for example, 1,572,864 bytes logs as 1.5
                        // MB.
                        val compressedFileSizeMB = (compressedImageFile.length() / (1024.0 * 1024.0))
                        Timber.d("Compressed file size: $compressedFileSizeMB MB")

                        val map = HashMap<String, Any?>()
                        map["doc_name"] = viewModel.currentDocument.value?.type
                        AnalyticsTracker.logEvent(ActivityHolder(requireActivity()), map, "Upload_Kyc")

                        // Finds the status of the first PERSONAL_PAN entry in the document list;
                        // it is null if the list or that entry is missing.
                        val panStatus: String? =
                            viewModel.documentListResponse.value?.data
                                ?.find { it.type == "PERSONAL_PAN" }?.status
                        val isInstant = viewModel.currentDocument.value?.isInstant == true

                        // When the PAN is pending or verified, or the document is instant, the
                        // upload carries two empty strings. Otherwise it is tagged NO_PAN_NO_GST
                        // with the declaration subtitle. Both paths open the OCR scanning screen.
                        if (panStatus == "PENDING" || panStatus == "VERIFIED" || isInstant) {

                            viewModel.uploadKyc(compressedImageFile, "", "")

                            findNavController().navigate(R.id.navScanningOcr)

                        } else {
                            viewModel.uploadKyc(compressedImageFile, "NO_PAN_NO_GST", getString(R.string.onboarding_declaration_subtitle))
                            binding.doneButton.isEnabled = true
                            findNavController().navigate(R.id.navScanningOcr)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Timber.tag(OnboardingCropFragment::class.java.simpleName)
                        Timber.e("Failed to compress the cropped image.")
                        binding.doneButton.isEnabled = true
                        hideLoading()
                        showErrorToast(getString(R.string.error_compression_failed))
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Timber.tag(OnboardingCropFragment::class.java.simpleName)
                    Timber.e("Error handling cropped image: $e")
                    binding.doneButton.isEnabled = true
                    hideLoading()
                    showErrorToast(getString(R.string.error_generic))
                }
            }
        }
    }


    private fun hideLoading() {
        // Counterpart to showLoading, which sets the same progress root visible.
        ViewUtils.hide(binding.controls.rootLayout)
    }

    private fun showErrorToast(message: String) {
        // requireActivity throws when the fragment is detached, so the toast is skipped if the
        // fragment is no longer added.
        if (isAdded && activity != null) {
            val hostActivity = requireActivity()
            Looper.getMainLooper()
            val inflater = hostActivity.layoutInflater
            // Inflates the red error layout, using the activity's toastRootLayout view as the
            // parent it attaches to.
            val layout =
                inflater.inflate(
                    R.layout.layout_toast_error_red_bg,
                    hostActivity.findViewById(R.id.toastRootLayout)
                )

            val text = layout.findViewById<AppCompatTextView>(R.id.errorTextMessage)
            text.text = message
            // The toast is built from the application context with the inflated layout as its
            // view, and it stays up for the long duration.
            with(Toast(SolvApplication.appContext)) {
                duration = Toast.LENGTH_LONG
                view = layout
                show()
            }
        }
    }

    companion object {
        /** ClickDispatcher case 6: a click on one of the crop buttons. */
        fun onCropClicked(fragment: OnboardingCropFragment, view: View) {
            // Forwards an outside click to the fragment's private listener, so it passes through
            // the same identity checks as a direct tap.
            fragment.onClickListener.onClick(view)
        }
    }
}
