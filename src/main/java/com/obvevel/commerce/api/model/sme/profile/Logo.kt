/*
 * Pairs a logo's bucket name with its file key; either may be null.
 */
package com.obvevel.commerce.api.model.sme.profile

import com.google.gson.annotations.SerializedName

data class Logo(
    @SerializedName("bucketName") val bucketName: String? = null,
    @SerializedName("filekey") val filekey: String? = null
)
