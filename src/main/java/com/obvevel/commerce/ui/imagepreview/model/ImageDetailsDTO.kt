package com.obvevel.commerce.ui.imagepreview.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the getImageDimensions answer. imageSize is in kilobytes; callers multiply by 1024
 * before formatting.
 */
data class ImageDetailsDTO(
    @SerializedName("imageId") val imageId: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("imageSize") val imageSize: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null
)
