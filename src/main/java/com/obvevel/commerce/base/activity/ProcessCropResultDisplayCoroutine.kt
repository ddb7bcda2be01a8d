/*
 * A decoded bitmap is handed to saveCroppedImageResultJob in a coroutine tied to the activity's
 * lifecycle. A null bitmap is instead reported to the activity as a load failure.
 */
package com.obvevel.commerce.base.activity

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProcessCropResultDisplayCoroutine(
    private val bitmap: Bitmap?,
    private val activity: NewSvImageCropActivity,
    private val uri: Uri,
) {

    fun run() {
        if (bitmap != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                saveCroppedImageResultJob(activity, bitmap, uri)
            }
        } else {
            activity.handleImageProcessingError("Failed to load image.")
        }
    }
}
