/*
 * Gson-mapped product attribute; all five fields are String, bound to JSON keys of the same name.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class ProductAttribute(
    @SerializedName("displayName")
    var displayName: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: String,
    @SerializedName("quantity")
    var quantity : String
)
