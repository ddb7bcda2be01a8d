/*
 * Response body whose single fileKey string Gson fills from the matching JSON key.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import com.google.gson.annotations.SerializedName

data class VideoUploadResponse(
    @SerializedName("fileKey")
    val fileKey: String
)
