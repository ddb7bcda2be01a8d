/*
 * Describes one category entry, covering its label, input type, options, validations and value;
 * every property is nullable and defaults to null.
 */
package com.obvevel.commerce.api.model.productcategory

data class SubCategory(
    val inputType: String? = null,
    val label: String? = null,
    val multiple: Boolean? = null,
    val name: String? = null,
    val options: List<String>? = null,
    val required: Boolean? = null,
    val type: String? = null,
    val validations: List<Validation>? = null,
    val value: String? = null
)
