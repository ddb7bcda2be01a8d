package com.obvevel.commerce.ui.imagepreview.model

import android.net.Uri

/**
 * One picked image of the preview screen: the picked uri and, once cropped, the cropped copy
 * (uri) that is uploaded instead.
 */
data class ImagePreviewCropItem(
    val originalUri: Uri,
    val uri: Uri? = null,
    val isCropped: Boolean = false
) {
    val croppedUri: Uri? get() = uri
}
