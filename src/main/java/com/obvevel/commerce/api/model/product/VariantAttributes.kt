/*
 * Pairs a variant's color values with its size values as non-null lists.
 */
package com.obvevel.commerce.api.model.product

data class VariantAttributes(
    val color: List<String>,
    val size: List<String>
)
