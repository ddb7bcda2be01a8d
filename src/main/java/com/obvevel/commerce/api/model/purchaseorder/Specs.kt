/*
 * Holds descriptive product specs; price and availability flags stay strings, not numbers or
 * booleans.
 */
package com.obvevel.commerce.api.model.purchaseorder

data class Specs(
    val codAvailable: String,
    val color: List<String>,
    val manufacturer: String,
    val material: String,
    val productDescription: String,
    val productName: String,
    val returnAvailable: String,
    val sellingPrice: String,
    val size: List<String>
)
