/*
 * Two required integer bounds, max and min, with no default values.
 */
package com.obvevel.commerce.api.model.post

data class MaxMin(
    val max: Int,
    val min: Int
)
