/*
 * Saves the cropped bitmap through ImageFileStore while the activity's progress controller shows
 * loading, posts the saved path as a message, clears loading, then hands the path and tagKey back
 * to the caller and finishes the activity.
 */
package com.obvevel.commerce.base.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.ImageFileStore

internal fun saveCroppedImageResultJob(activity: NewSvImageCropActivity, bitmap: Bitmap, uri: Uri) {
    activity.let {
        it.progressController.setLoading(true)
        // The save is a plain call inside a non-suspending function, so it completes on the
        // calling thread before the path is posted or returned.
        val croppedImagePath = ImageFileStore.saveBitmapToFile(bitmap)
        it.progressController.postMessage(croppedImagePath)
        it.hideLoadingState()
        // The result carries croppedImagePath and the tag key. The caller gets
        // RESULT_OK, then the activity finishes.
        val resultIntent = Intent().apply {
            putExtra(NewSvImageCropActivity.FILE_PATH_EXTRA, croppedImagePath)
            putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", it.tagKey)
        }
        it.setResult(Activity.RESULT_OK, resultIntent)
        it.finish()
    }
}
