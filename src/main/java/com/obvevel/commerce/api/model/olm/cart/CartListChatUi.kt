/*
 * A serializable, mutable product summary for a cart line item; every field defaults to null or
 * zero, so it can be created empty.
 */
package com.obvevel.commerce.api.model.olm.cart

import com.obvevel.commerce.api.model.order.LineItem
import java.io.Serializable

data class CartListChatUi(
    var productName: String? = null,
    var totalVariants: Int = 0,
    var totalQuantities: Int = 0,
    var lineItem : LineItem? = null
): Serializable
