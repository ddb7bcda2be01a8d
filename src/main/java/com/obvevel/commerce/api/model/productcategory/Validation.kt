/*
 * Pairs an optional message and name with an integer value that is -1 unless given.
 */
package com.obvevel.commerce.api.model.productcategory

data class Validation(
    val message: String? = null,
    val name: String? = null,
    val value: Int = -1
)
