/*
 * Binds the hyphenated JSON key product-id, which is not a valid Kotlin name, to productId.
 */
package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("product-id")
    var productId: String = ""
)
