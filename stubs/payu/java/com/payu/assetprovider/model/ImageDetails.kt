// Stand-in for the PayU asset library's com.payu.assetprovider.model.ImageDetails (not served): an
// image request (URL, fallback icon, last update) and its result.
package com.payu.assetprovider.model

import android.graphics.Bitmap
import com.payu.assetprovider.enums.DrawableType

class ImageDetails(
    var imageUrl: String? = null,
    var defaultDrawableId: Int? = null,
    var updatedOn: Long? = null,
    var drawableType: DrawableType? = null,
    var image: Bitmap? = null
)
