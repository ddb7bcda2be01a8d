/*
 * Holds a feed block's id and its brand list, which Gson reads from the topBrands key.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TopBrandsWrapper(

    @SerializedName("id")
    val id: String? = "",

    @SerializedName("topBrands")
    val topBrandsList: ArrayList<TopBrand>? = java.util.ArrayList()

)
