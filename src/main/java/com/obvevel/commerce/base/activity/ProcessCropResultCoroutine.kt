/*
 * Compresses the cropped image, then decodes the compressed result. It then switches to the main
 * dispatcher either to display the bitmap, which may be null, or to report any exception raised by
 * either step.
 */
package com.obvevel.commerce.base.activity

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessCropResultCoroutine(
    private val activity: NewSvImageCropActivity,
    private val uri: Uri,
) {

    suspend fun run() {
        try {
            val compressedUri = NewSvImageCropActivity.compressImage(activity, uri)
            val bitmap = NewSvImageCropActivity.prepareImageAsync(activity, compressedUri)
            withContext(Dispatchers.Main) {
                ProcessCropResultDisplayCoroutine(bitmap, activity, compressedUri).run()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ProcessCropResultErrorCoroutine(activity, e).run()
            }
        }
    }
}
