/*
 * Carries three nullable strings that Gson reads from the displayName, searchTerm and imageId
 * keys, each defaulting to empty.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class TopSearch(

    @SerializedName("displayName")
    val displayName: String? = "",

    @SerializedName("searchTerm")
    val searchTerm: String? = "",

    @SerializedName("imageId")
    val imageId: String? = ""

)
