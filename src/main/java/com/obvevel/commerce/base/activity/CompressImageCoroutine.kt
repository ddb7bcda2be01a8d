package com.obvevel.commerce.base.activity

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

/**
 * Re-encodes an image larger than 1 MB as a JPEG in the cache dir. Every failure path returns the
 * input uri unchanged, so callers always get a usable Uri.
 */
class CompressImageCoroutine(
    private val activity: NewSvImageCropActivity,
    private val uri: Uri,
) {

    suspend fun run(): Uri {
        try {
            val file = NewSvImageCropActivity.resolveFileFromUri(activity, uri)
            if (file == null || !file.exists()) {
                Timber.tag("NewSvImageCroppingScreen")
                    .w("Invalid file path, unable to compress image.")
                return uri
            }
            // Get current file size
            val currentSize = file.length()
            // For example, 2,097,152 bytes gives 2.00 MB.
            val currentSizeMB = currentSize / (1024.0 * 1024.0) // Convert bytes to MB

            Timber.tag("NewSvImageCroppingScreen")
                .d("Original file size: %.2f MB", currentSizeMB)
            // Check if compression is needed
            if (currentSize <= 1048576) { // 1 MB limit
                Timber.tag("NewSvImageCroppingScreen")
                    .d("Compression not needed as file size is under 1MB.")
                return uri
            }
            // Load and compress the image
            val bitmap = NewSvImageCropActivity.prepareImageAsync(activity, uri)
            if (bitmap == null) {
                Timber.tag("NewSvImageCroppingScreen")
                    .w("Failed to load bitmap for compression. Returning original URI.")
                return uri
            }
            // Create a temporary compressed file
            val compressedFile =
                File(activity.cacheDir, "compressed_image_${System.currentTimeMillis()}.jpg")
            // use closes the stream even if compress throws, and the catch then returns the
            // original uri.
            FileOutputStream(compressedFile).use { outputStream ->
                // Compress the image with 80% quality
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            }
            // Check the new compressed file size
            val compressedSizeMB = compressedFile.length() / (1024.0 * 1024.0)
            Timber.tag("NewSvImageCroppingScreen")
                .d("Compressed file size: %.2f MB", compressedSizeMB)
            // Return the URI of the compressed file
            return Uri.fromFile(compressedFile)
        } catch (e: Exception) {
            Timber.tag("NewSvImageCroppingScreen")
                .e(e, "Error compressing image")
            // Fallback to the original URI in case of any exception
            return uri
        }
    }
}
