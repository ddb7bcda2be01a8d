/*
 * Ends a crop in SvImageCropActivity: the activity finishes with the saved file's path, and any
 * failure is reported through its progress controller instead.
 */
package androidx.camera.core.impl

import com.obvevel.commerce.base.activity.SvImageCropActivity
import com.obvevel.commerce.base.activity.finishWithFile
import com.obvevel.commerce.utils.ImageFileStore
import com.theartofdev.edmodo.cropper.CropImageView

/** SvImageCropActivity's crop result: the cropped image is saved and its path handed back. */
class CropCompleteListener(private val activity: SvImageCropActivity) : CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val bitmap = result.bitmap
        // An empty path marks every failure alike: an unsuccessful crop, a null bitmap, or an
        // empty path from the save.
        val path = if (result.isSuccessful && bitmap != null) ImageFileStore.saveBitmapToFile(bitmap) else ""
        if (path.isEmpty()) {
            // The fixed text covers a result with no error or an error with no message.
            activity.progressController.postMessage(result.error?.message ?: "The image could not be saved")
        } else {
            activity.finishWithFile(path)
        }
    }
}
