/*
 * Wraps a single state string in its own value type.
 */
package com.obvevel.commerce.api.model.purchaseorder.sendpo

data class State(
    val state: String
)
