/*
 * Pairs an attribute list and a color with a selection flag and a chosen quantity, all mutable.
 */
package com.obvevel.commerce.api.model.productdetail

import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList

data class SelectingVariants(
    var attributesList: AttributesList? = null,
    var color: String? = null,
    var selected: Boolean = false,
    var quantity_value: Int = 0
) {
}
