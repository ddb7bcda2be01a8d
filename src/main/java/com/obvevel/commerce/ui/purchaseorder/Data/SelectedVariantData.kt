/*
 * Holds a chosen variant's ids, quantity and price as strings; price starts at "0.0".
 */
package com.obvevel.commerce.ui.purchaseorder.Data

import androidx.annotation.Keep

@Keep
data class SelectedVariantData(
    var variantIds : String? = null,
    var quantity : String? = null,
    var editPrice: String? = "0.0",
)
