/*
 * Decodes the image at the given URI into a Bitmap at half its width and height, using
 * ImageDecoder on Android P and later and BitmapFactory before that. Any decoding or stream
 * exception is logged and turned into a null result, so callers must handle null.
 */
package com.obvevel.commerce.base.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import timber.log.Timber

class LoadBitmapCoroutine(
    private val activity: NewSvImageCropActivity,
    private val uri: Uri,
) {

    suspend fun run(): Bitmap? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(activity.contentResolver, uri)
                ImageDecoder.decodeBitmap(
                    source,
                    ImageDecoder.OnHeaderDecodedListener { decoder, _, _ ->
                        // Decode at half resolution to reduce memory usage
                        applySampleSize(decoder)
                    })
            } else {
                // If the resolver returns a null stream, the use block is skipped and the method
                // yields null without logging anything.
                val inputStream = activity.contentResolver.openInputStream(uri)
                val options = BitmapFactory.Options().apply {
                    inSampleSize = 2 // Downsample by a factor of 2 to reduce memory usage
                }
                inputStream?.use { BitmapFactory.decodeStream(it, null, options) }
            }
        } catch (e: Exception) {
            Timber.tag("NewSvImageCroppingScreen")
                .e(e, "Error loading bitmap. Returning null as fallback.")
            null
        }
    }

    companion object {
        @JvmStatic
        fun applySampleSize(decoder: ImageDecoder) {
            // A sample size of 2 turns, for example, a 4000x3000 source into a 2000x1500 bitmap, a
            // quarter of the pixels.
            decoder.setTargetSampleSize(2)
        }
    }
}
