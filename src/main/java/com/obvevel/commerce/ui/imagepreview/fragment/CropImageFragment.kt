/*
 * Shows the image named by the "imageUri" argument in a uCrop crop view, lets the user rotate,
 * zoom and freely crop it, and saves the crop as a JPEG in the cache directory. onViewCreated
 * prepares the view and picks a new output file. The crop button then starts an asynchronous crop.
 * On success, the callback replaces the current entry in the shared view model's image list and
 * navigates up. svBaseViewModel's loading flag is raised before cropping and cleared on the
 * null-output path and in both crop callbacks.
 */
package com.obvevel.commerce.ui.imagepreview.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.fragment.SvBaseFragment
import com.obvevel.commerce.databinding.CropScreenBinding
import com.obvevel.commerce.ui.imagepreview.model.ImagePreviewCropItem
import com.obvevel.commerce.ui.imagepreview.viewmodel.ImagePreviewViewModel
import com.yalantis.ucrop.callback.BitmapCropCallback
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.File

@AndroidEntryPoint
class CropImageFragment : Hilt_CropImageFragment() {

    override val pageName: String = "CropImageFragment"

    private var _binding: CropScreenBinding? = null
    /**
     * Only valid between onCreateView and the end of the view's life; it throws if read while
     * _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Not assigned in this class; passCroppedImageUriBack reads it, and reading it before
     * assignment throws.
     */
    lateinit var viewmodel: ImagePreviewViewModel

    private var inputUri: Uri? = null
    /**
     * Stays null when the argument is missing or empty, and performCropAndSave then refuses to
     * crop.
     */
    private var outputUri: Uri? = null

    /**
     * Matches the clicked view by identity; any other view is ignored.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.backImage -> {
                // Reads the image currently shown, so each click rotates the last result again;
                // four clicks return to the starting orientation.
                val bitmap = binding.cropView.cropImageView.drawable.toBitmap()
                val rotatedBitmap = rotateImageManually(
                    bitmap = bitmap,
                    degrees = 90f
                )
                binding.cropView.cropImageView.setImageBitmap(rotatedBitmap)
            }

            binding.cropButton -> {
                svBaseViewModel.setLoading(true)
                performCropAndSave()
            }

            binding.titleText -> {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CropScreenBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeCropImageView()
        setupListeners()
    }

    private fun initializeCropImageView() {
        // The argument is parsed as a Uri string.
        val imageUriString = arguments?.getString("imageUri")

        if (imageUriString.isNullOrEmpty()) {
            showErrorToast(getString(R.string.error_image_load_failed))
            return
        }

        inputUri = Uri.parse(imageUriString)
        // The timestamp gives each opening of the screen its own file, named
        // temp_croppedImage_<millis>.jpg, so earlier crops are not overwritten.
        outputUri = Uri.fromFile(
            File(
                requireContext().cacheDir,
                "temp_croppedImage_${System.currentTimeMillis()}.jpg"
            )
        )

        // inputUri was assigned just above, so the non-null assertion holds here.
        binding.cropView.cropImageView.setImageUri(inputUri!!, outputUri)
        binding.cropView.cropImageView.setScaleEnabled(true)
        binding.cropView.cropImageView.setRotateEnabled(true)
        binding.cropView.cropImageView.setTargetAspectRatio(0f)
        binding.cropView.overlayView.setFreestyleCropEnabled(true)
        binding.cropView.overlayView.setShowCropFrame(true)
        binding.cropView.overlayView.setShowCropGrid(true)
    }

    private fun performCropAndSave() {
        if (outputUri == null) {
            svBaseViewModel.setLoading(false)
            showErrorToast(getString(R.string.error_image_load_failed))
            return
        }

        // Compresses to JPEG at quality 90 into the output Uri given to setImageUri; the result
        // arrives later through the callback.
        binding.cropView.cropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG,
            90,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    passCroppedImageUriBack(resultUri)
                    svBaseViewModel.setLoading(false)
                }

                override fun onCropFailure(t: Throwable) {
                    showErrorToast(getString(R.string.error_generic_image_crop))
                    svBaseViewModel.setLoading(false)
                    Timber.tag("CropImageFragment").d(t, "Crop failure")
                }
            }
        )
    }

    /**
     * Replaces only the item at currentIndex and keeps its originalUri, so the source stays known
     * while uri points to the new file. If the list is null or the index is out of range (for
     * example index 3 in a list of size 3), nothing changes, but the screen still closes.
     */
    private fun passCroppedImageUriBack(uri: Uri) {
        viewmodel.images.value?.let { currentList ->
            val mutableList = currentList.toMutableList()
            if (viewmodel.currentIndex in 0 until mutableList.size) {
                val originalUri = mutableList[viewmodel.currentIndex].originalUri
                val updatedCropItem = ImagePreviewCropItem(
                    originalUri = originalUri,
                    uri = uri,
                    isCropped = true
                )
                mutableList[viewmodel.currentIndex] = updatedCropItem
                // Assigns a fresh copy, so the previous list object is never edited in place.
                viewmodel.images.value = mutableList
            }
        }
        svBaseViewModel.setLoading(false)
        // The callback can arrive after the fragment has been detached; the isAdded check skips
        // navigation in that case.
        if (isAdded) findNavController().navigateUp()
    }

    private fun setupListeners() {
        binding.backImage.setOnClickListener(onClickListener)
        binding.cropButton.setOnClickListener(onClickListener)
        binding.titleText.setOnClickListener(onClickListener)
    }

    /**
     * createBitmap sizes the result to the rotated bounds, so 90 degrees turns a 400×300 bitmap
     * into 300×400; true enables filtering.
     */
    private fun rotateImageManually(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(
            bitmap,
            0, 0,
            bitmap.width, bitmap.height,
            matrix,
            true
        )
    }

    private fun showErrorToast(message: String) {
        // Returns quietly when detached, because requireActivity would throw.
        if (!isAdded || activity == null) return
        val activity = requireActivity()
        Looper.getMainLooper()
        // The error layout is inflated with the activity's toastRootLayout as its parent when that
        // view exists.
        val layout: View = activity.layoutInflater.inflate(
            R.layout.layout_toast_error_red_bg,
            activity.findViewById<ViewGroup>(R.id.toastRootLayout)
        )
        layout.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = message
        // Shown as a custom-view toast on the application context for LENGTH_LONG.
        Toast(SolvApplication.appContext).apply {
            duration = Toast.LENGTH_LONG
            view = layout
        }.show()
    }

    companion object {
        /** FilterClickDispatcher case 2: the screen's buttons, handled as onClickListener does. */
        @JvmStatic
        fun onButtonClick(fragment: CropImageFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
