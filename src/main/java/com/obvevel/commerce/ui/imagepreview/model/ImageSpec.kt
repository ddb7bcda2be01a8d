package com.obvevel.commerce.ui.imagepreview.model

import com.google.gson.annotations.SerializedName

/** The upload rules of one image kind: the largest size in MB and the accepted formats. */
data class ImageSpec(
    @SerializedName("maxSize") val maxSize: Double? = null,
    @SerializedName("formats") val formats: List<String>? = null
)
