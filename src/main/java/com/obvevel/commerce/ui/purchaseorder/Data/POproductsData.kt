/*
 * Holds one product's id and the variants chosen for it.
 */
package com.obvevel.commerce.ui.purchaseorder.Data

import androidx.annotation.Keep

@Keep
data class POproductsData(
    var productId : String? = null,
    var variantsData: ArrayList<SelectedVariantData>? = null,
)
