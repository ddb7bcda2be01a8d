/*
 * Holds one review message's id, level, key, text and type. deepCopy builds a new instance from
 * the same five String values.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import java.io.Serializable

data class ReviewError(
    val id: String,
    val level: String,
    val key: String,
    val text: String,
    val type: String
) : Serializable {
    fun deepCopy() = ReviewError(
        id = id,
        level = level,
        key = key,
        text = text,
        type = type
    )
}
