/*
 * Holds a category search record that Gson fills, binding each JSON key to a mutable string field
 * of the same serialized name.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

/**
 * All defaults give a no-argument constructor, so absent keys stay empty strings.
 */
data class CategorySearchData(
    @SerializedName("id") var id: String = "",
    @SerializedName("widgetName") var widgetName: String = "",
    @SerializedName("parentId") var parentId: String = "",
    @SerializedName("parentName") var parentName: String = "",
    @SerializedName("parentImage") var parentImage: String = "",
    @SerializedName("updatedDate") var updatedDate: String = "",
    @SerializedName("createdBy") var createdBy: String = "",
    @SerializedName("createdDate") var createdDate: String = "",
    @SerializedName("updatedBy") var updatedBy: String = ""
)
