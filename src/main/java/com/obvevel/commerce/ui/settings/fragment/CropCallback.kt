/*
 * Receives uCrop's crop result for GSTCropFragment and moves the handling onto the main thread
 * through the fragment's lifecycle scope. Success and failure both end by clearing the loading
 * flag and re-enabling the scan button, undoing what the fragment set before starting the crop.
 */
package com.obvevel.commerce.ui.settings.fragment

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.obvevel.commerce.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CropCallback(private val fragment: GSTCropFragment) : BitmapCropCallback {
    override fun onBitmapCropped(
        resultUri: Uri,
        imageWidth: Int,
        imageHeight: Int
    ) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Decoding returns null on any failure, so a crop that cannot be read back is reported
            // with the same crop error as onCropFailure.
            val croppedBitmap = fragment.getBitmapFromUri(resultUri)

            if (croppedBitmap != null) fragment.handleCroppedImage(croppedBitmap)
            else fragment.showErrorToast(fragment.getString(R.string.error_generic_image_crop))

            fragment.svBaseViewModel.setLoading(false)
            fragment.binding.scan.isEnabled = true
        }
    }

    override fun onCropFailure(t: Throwable) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.showErrorToast(fragment.getString(R.string.error_generic_image_crop))
            fragment.svBaseViewModel.setLoading(false)
            fragment.binding.scan.isEnabled = true
        }
    }

}
