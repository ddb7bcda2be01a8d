/*
 * Mutable holder that groups SuggestedSeller records under one id, read from the JSON key
 * "suggestedSellers".
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class SuggestedSellersWrapper(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("suggestedSellers")
    var suggestedSellers: ArrayList<SuggestedSeller>? = ArrayList()
)
