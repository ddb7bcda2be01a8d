// Stand-in for the PayU asset library's com.payu.assetprovider.task.BitmapTask (not served):
// downloads the image at a URL and decodes it; null when that fails.
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.os.AsyncTask
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails
import java.net.URL

@Suppress("DEPRECATION")
class BitmapTask : AsyncTask<String, Void, ImageDetails?>() {
    override fun doInBackground(vararg urls: String?): ImageDetails? {
        val url = urls.firstOrNull() ?: return null
        return try {
            val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: return null
            ImageDetails(imageUrl = url, drawableType = DrawableType.Bitmap, image = bitmap)
        } catch (e: Exception) {
            null
        }
    }
}
