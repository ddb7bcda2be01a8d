/*
 * Gathers filter criteria: lists of campaign, category, product and seller ids, FilterRange bounds
 * for moq and price, and a pin code.
 */
package com.obvevel.commerce.api.model.filter

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and by default Gson omits null fields, so criteria left unset are
 * not sent.
 */
data class ModelFilter(

    @SerializedName("campaignId")
    var campaignId: List<String>? = null,

    @SerializedName("categories")
    var categories: List<String>? = null,

    @SerializedName("productId")
    var productId: List<String>? = null,

    @SerializedName("sellerId")
    var sellerId: List<String>? = null,

    @SerializedName("moq")
    var moq: FilterRange? = null,

    @SerializedName("price")
    var price: FilterRange? = null,

    @SerializedName("pinCode")
    var pinCode: String? = null

)
