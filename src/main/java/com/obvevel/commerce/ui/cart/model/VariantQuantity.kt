package com.obvevel.commerce.ui.cart.model

/** The variant-and-quantity rows of the select-variant sheet, under the name some callers use. */
typealias VariantQuantity = CartItem
