/*
 * Gson-mapped brand entry with a brand name, a searchTerm and an image id, all nullable strings
 * that default to empty.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class TopBrand(
    @SerializedName("brandName")
    val brandName: String? = "",
    @SerializedName("searchTerm")
    val searchTerm: String? = "",
    @SerializedName("imageId")
    val imageId: String? = ""
)
