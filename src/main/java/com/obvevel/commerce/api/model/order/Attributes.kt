/*
 * Holds a described key-value pair, where the value can be any type; Java serialization fails
 * unless that value is itself serializable.
 */
package com.obvevel.commerce.api.model.order

import java.io.Serializable

data class Attributes(
    val description: String,
    val key: String,
    val value: Any
): Serializable
