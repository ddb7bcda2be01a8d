/*
 * Serializable attribute whose fields all default to empty strings; only value is mutable and may
 * be set to null.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import java.io.Serializable

data class AttributeX(
    val displayName: String = "",
    val id: String = "",
    val key: String = "",
    var value: String? = ""
): Serializable
