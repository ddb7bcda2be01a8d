/*
 * Wraps an optional string-keyed map of Products, read from and written to the JSON key
 * delistedItemsInCart.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

class PoMetaData(
        @Expose
        @SerializedName("delistedItemsInCart")
        val delistedItemsInCart: HashMap<String, Products>? = null) : Serializable
