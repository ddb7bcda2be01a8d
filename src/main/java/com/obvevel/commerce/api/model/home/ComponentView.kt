/*
 * Holds one component's layout and display settings, parsed by Gson with each property bound to
 * the JSON key in its SerializedName annotation.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson, and absent
 * keys keep the empty string, false or 0.0.
 */
data class ComponentView(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("matrix")
    var matrix: String = "",
    @SerializedName("scrollBar")
    var scrollBar: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("createdDate")
    var createdDate: String = "",
    @SerializedName("updatedDate")
    var updatedDate: String = "",
    @SerializedName("createdBy")
    var createdBy: String = "",
    @SerializedName("updatedBy")
    var updatedBy: String = "",
    @SerializedName("isBorder")
    var isBorder: Boolean = false,
    @SerializedName("isStockCountBar")
    var isStockCountBar: Boolean = false,
    @SerializedName("width")
    var width: Double = 0.0,
    @SerializedName("height")
    var height: Double = 0.0
)
