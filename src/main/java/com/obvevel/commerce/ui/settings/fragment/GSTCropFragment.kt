/*
 * Lets the user crop a captured GST document image with uCrop and pass the result on to the
 * scanning screen. The view model's gstFile supplies the source image, and each view creation
 * points the crop at a fresh file in the cache directory. Tapping scan disables the button, raises
 * the loading flag, logs an analytics event and starts an asynchronous JPEG crop. CropCallback
 * then decodes the output at half size, handleCroppedImage saves it through ImageFileStore, stores
 * the File on the view model and navigates on. viewModel is lateinit and must be assigned before
 * onViewCreated, because initPostActivityCreated reads it at once.
 */
package com.obvevel.commerce.ui.settings.fragment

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
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.GstCropBinding
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel
import com.obvevel.commerce.utils.ImageFileStore
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.button.SvButton
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.UCropView
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class GSTCropFragment : Hilt_GSTCropFragment() {
    override var path: String = "/GSTCaptureFragment"
    override val pageName: String = "GSTCaptureFragment"
    /**
     * Set in onCreateView and cleared in onDestroy; reading binding while this is null throws
     * NullPointerException.
     */
    private var _binding: GstCropBinding? = null

    private lateinit var navController : NavController
    private var inputUri: Uri? = null
    internal val binding get() = _binding!!

    /**
     * Crop destination handed to uCrop together with inputUri.
     */
    private var outputUri: Uri? = null

    lateinit var viewModel: GSTPreferenceViewModel


    /**
     * Common logic for both API versions to decode the image and downsample it.
     */
    internal fun getBitmapFromUri(uri: Uri): Bitmap? {
        // Any exception while opening or decoding is logged and turned into null, so callers only
        // need a null check.
        return try {
            // Downsample images
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later ImageDecoder reads the content URI; a sample size of 2
                // halves both sides, so a 4000x3000 crop decodes as 2000x1500.
                val source = ImageDecoder.createSource(requireContext().contentResolver, uri)

                ImageDecoder.decodeBitmap(source) { decoder, info, src ->
                    // This resizes the bitmap to be smaller
                    decoder.setTargetSampleSize(2)
                }
            } else {
                @Suppress("DEPRECATION")
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                // Older APIs get the same halving through inSampleSize, and a null stream from the
                // resolver gives null instead of a bitmap.
                val options = BitmapFactory.Options().apply {
                    inSampleSize = 2
                }
                inputStream?.use { BitmapFactory.decodeStream(it, null, options) }
            }
        } catch (e: Exception) {
            Timber.tag("GSTCropFragment").e("Error decoding image: ${e}")
            null
        }
    }

    /**
     * Saves the bitmap to a file and navigates to the next screen.
     */
    internal fun handleCroppedImage(bitmap: Bitmap) {
        try {
            // An empty path from ImageFileStore counts as a failed save.
            val filePath = ImageFileStore.saveBitmapToFile(bitmap)

            // Check if the file was saved successfully
            if (filePath.isNotEmpty()) {
                val croppedImage = File(filePath)

                // Save the new file to the ViewModel's cache and navigate
                viewModel.cachedFile = croppedImage
                navController.navigate(R.id.actionGSTCropFragmenttoGSTScanningFragment,null)
            } else {
                Timber.tag("GSTCropFragment").e("Failed to save the cropped bitmap to a file.")
                showErrorToast(getString(R.string.error_generic))
            }
        } catch (e: Exception) {
            Timber.tag("GSTCropFragment").e("Error handling cropped image: ${e}")
            showErrorToast(getString(R.string.error_generic))
        }
    }

    /**
     * The button stays disabled and the loader shown until CropCallback reports success or
     * failure, so a second tap cannot start another crop while one runs.
     */
    private fun scanDocument() {
        // disable scan button
        binding.scan.isEnabled = false
        svBaseViewModel.setLoading(true)
        //////////Analytics
        val eventData = HashMap<String, Any>()
        val event = AnalyticsEvent("Onboarding", "gst_input_tax_doc_crop_image_save", eventData, "gst_input_tax_doc_crop_image_save")
        AnalyticsTracker2.trackAnalyticsEvent(event)
        // crop image
        lifecycleScope.launch(Dispatchers.Main) {
            val cropImageView = binding.uCropView.getCropImageView()
            // The crop is written as JPEG at quality 75 to the output URI set in
            // initPostActivityCreated, and the callback receives the result.
            cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 75, CropCallback(this@GSTCropFragment))
        }
    }

    /**
     * Shows an error toast message.
     */
    internal fun showErrorToast(message: String) {
        // Does nothing when the fragment is detached, since requireActivity would throw there.
        if (isAdded && activity != null) {
            Looper.getMainLooper()
            val inflater = requireActivity().layoutInflater
            // The parent is the activity's toastRootLayout, looked up through the activity rather
            // than this fragment's view.
            val layout: View = inflater.inflate(
                R.layout.layout_toast_error_red_bg,
                requireActivity().findViewById(R.id.toastRootLayout) // Use activity's findViewById
            )
            layout.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = message

            androidx.activity.result.c.g(Toast(SolvApplication.appContext), Toast.LENGTH_LONG, layout)
        }
    }

    /**
     * One listener serves all four clickable views, matching the clicked view by identity against
     * the binding; clicks from any other view do nothing.
     */
    private val onClickListener = View.OnClickListener { v ->
        with (binding) {
            when {
                v == imgHelp -> {
                    activity?.let { hostActivity ->
                        val intent = androidx.appcompat.app.a.a(hostActivity, FaqActivity::class.java, "FAQ_CATEGORY", null)
                        intent.putExtra("FAQ_ORDER_ID", null as String?)
                        hostActivity.startActivity(intent)
                    }
                }
                // Both back controls go through the back-pressed dispatcher, so any registered
                // back callbacks run before default back handling.
                v == imgBackArrow -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                v == fabBack -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                v == scan -> {
                    scanDocument()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_gst_crop, container, false)
        // Each required child view is looked up in turn; the first missing ID is reported
        var missingId = R.id.fabBack
        val fabBack = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fabBack)
        if (fabBack != null) {
            missingId = R.id.imgBackArrow
            val imgBackArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBackArrow)
            if (imgBackArrow != null) {
                missingId = R.id.imgHelp
                val imgHelp = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgHelp)
                if (imgHelp != null) {
                    missingId = R.id.retryLabel
                    // retryLabel and setTxtTitle must be present in the layout but are not kept in
                    // the binding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.retryLabel) != null) {
                        missingId = R.id.scan
                        val scan = ViewBindings.findChildViewById<SvButton>(view, R.id.scan)
                        if (scan != null) {
                            missingId = R.id.setTxtTitle
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.setTxtTitle) != null) {
                                missingId = R.id.uCropView
                                val uCropView = ViewBindings.findChildViewById<UCropView>(view, R.id.uCropView)
                                if (uCropView != null) {
                                    // The cast requires the layout root to be a ConstraintLayout,
                                    // otherwise ClassCastException is thrown.
                                    _binding = GstCropBinding(view as ConstraintLayout, fabBack, imgBackArrow, imgHelp, scan, uCropView)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is advanced just before each lookup, so here it holds the ID of the first
        // lookup that returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any access through binding throws NullPointerException.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller is resolved here, before any crop can start, because
        // handleCroppedImage navigates with it.
        navController =  Navigation.findNavController(view)
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        viewModel.loader = svBaseViewModel

        // When gstFile is null the crop view is left without an image, but the click listeners
        // below are still attached.
        viewModel.gstFile?.also {
            inputUri = it.toUri()
            // The timestamp gives each call a new file name, so earlier crops in the cache
            // directory are not reused.
            outputUri = File(requireContext().cacheDir, "temp_croppedImage_${System.currentTimeMillis()}.jpg").toUri()

            // The non-null assertion holds because inputUri was assigned just above.
            binding.uCropView.getCropImageView().setImageUri(inputUri!!, outputUri)

            binding.uCropView.getCropImageView().setScaleEnabled(true)
            binding.uCropView.getCropImageView().setRotateEnabled(true)
            binding.uCropView.getCropImageView().setTargetAspectRatio(0f)
            binding.uCropView.getOverlayView().setFreestyleCropEnabled(true)
            binding.uCropView.getOverlayView().setShowCropFrame(true)
            binding.uCropView.getOverlayView().setShowCropGrid(true)
        }

        binding.imgBackArrow.setOnClickListener(onClickListener)
        binding.imgHelp.setOnClickListener(onClickListener)
        binding.fabBack.setOnClickListener(onClickListener)
        binding.scan.setOnClickListener(onClickListener)

        binding.scan.text = getString(R.string.scan_document)
    }


    companion object {
        @JvmStatic fun onClick(fragment: GSTCropFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
