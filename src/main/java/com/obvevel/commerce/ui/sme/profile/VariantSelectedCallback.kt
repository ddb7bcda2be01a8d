/*
 * Receives the cart items chosen in the variant bottom sheet, converts them with
 * SelectVariantBottomSheet.toSelectedVariants and passes the result to
 * SmeProfileActivity.addVariantsToOrder; the product data and slab item arguments are not used.
 */
package com.obvevel.commerce.ui.sme.profile

import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.ui.cart.model.CartItem
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet

class VariantSelectedCallback(private val activity: SmeProfileActivity) : (List<CartItem>, ProductDetailData, SmeSlabItem?) -> Unit {
    override fun invoke(p1: List<CartItem>, p2: ProductDetailData, p3: SmeSlabItem?) {
        SelectVariantBottomSheet.Companion.toSelectedVariants(p1).let {
            SmeProfileActivity.addVariantsToOrder(
                activity,
                it
            )
        }
    }
}
