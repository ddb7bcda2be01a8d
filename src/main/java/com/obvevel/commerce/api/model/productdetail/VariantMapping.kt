/*
 * Describes a named variant node with an id, whose children list nests further VariantMapping
 * nodes to form a tree that can be Java-serialized.
 */
package com.obvevel.commerce.api.model.productdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VariantMapping (
    @SerializedName("name") val name: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("children") val children: ArrayList<VariantMapping>? = ArrayList<VariantMapping>()

): Serializable
