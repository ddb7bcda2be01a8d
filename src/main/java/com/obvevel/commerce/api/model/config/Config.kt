/*
 * Holds general settings parsed from the "config" JSON object: the image location, the cart count
 * limit, per-key shipment settings and the available languages.
 */
package com.obvevel.commerce.api.model.config

import com.google.gson.annotations.SerializedName

data class Config (
    @SerializedName("imagesUrl")
    val imagesUrl : String? = null,

    @SerializedName("maxCartCount")
    val maxCartCount : Int = 10,

    @SerializedName("shipmentConfig")
    val shipmentConfig : HashMap<String, ShipmentConfig>? = HashMap(),

    @SerializedName("languageList")
    var languageList : ArrayList<LanguageData?> = ArrayList()
)
