/*
 * Immutable serializable record pairing an attribute's display name and key with its list of
 * values.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

data class VariantAttribute(
    val displayName: String,
    val key: String,
    val values: List<String>
):java.io.Serializable
