/*
 * Describes one category entry for a home widget, pairing parent and child ids and names with an
 * image, a redirect link and an integer priority, as read from JSON.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the defaults: empty strings and priority 0.
 */
data class HomeCategoryData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("widgetName")
    var widgetName: String = "",
    @SerializedName("parentId")
    var parentId: String = "",
    @SerializedName("parentName")
    var parentName: String = "",
    @SerializedName("childId")
    var childId: String = "",
    @SerializedName("childName")
    var childName: String = "",
    @SerializedName("childImage")
    var childImage: String = "",
    @SerializedName("redirectLink")
    var redirectLink: String = "",
    @SerializedName("priority")
    var priority: Int = 0,
)
