/*
 * Gson-mapped banner record holding an id, an image id and a redirect link, each defaulting to an
 * empty string.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class HomeBanner(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("imageId")
    val imageId: String? = "",
    @SerializedName("redirectLink")
    val redirectLink: String = ""

)
