/*
 * Holds a component type record that Gson maps from JSON by serialized name; every field defaults
 * to an empty string, so absent keys stay empty.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

data class ComponentType(
    @SerializedName("name") var name: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("createdDate") var createdDate: String = "",
    @SerializedName("updatedDate") var updatedDate: String = "",
    @SerializedName("createdBy") var createdBy: String = "",
    @SerializedName("updatedBy") var updatedBy: String = ""
)
