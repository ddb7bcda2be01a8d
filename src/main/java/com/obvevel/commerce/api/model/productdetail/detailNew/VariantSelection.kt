/*
 * Holds one variant option; only the selected flag can be changed after creation.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

data class VariantSelection(
    val variantName: String? ="",
    var selected: Boolean = false,

    val id: String? = "",
    val isDuplicateVariant: Boolean = false
)
