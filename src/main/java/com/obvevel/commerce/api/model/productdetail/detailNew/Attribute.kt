/*
 * Serializable product attribute with a display name, key, one required value and an optional
 * values list that defaults to null.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import java.io.Serializable

data class Attribute(
    val displayName: String,
    val key: String,
    val value: String,
    val values: ArrayList<String>? = null
): Serializable
