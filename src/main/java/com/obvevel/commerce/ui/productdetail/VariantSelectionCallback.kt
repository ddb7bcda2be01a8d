/*
 * Receives the variants and discount slab chosen in the set variant dialog. When buyNowState is 2,
 * it submits the variants for the alternate product during buy-now, or for the main product
 * otherwise; slabItem is not used in that branch. For any other state, it stores the variants and
 * slab on the activity and creates a buy-now order.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem

class VariantSelectionCallback(private val activity: ProductDetailActivity) : SetVariantDialogFragment.VariantSelectionListener {
    override fun onVariantsSelected(variants: ArrayList<SelectedVariants>, slabItem: SmeSlabItem?) {
        activity.run {
            if (activity.buyNowState == 2) {
                submitVariants(
                    variants,
                    if (activity.isBuyNowInProgress) activity.alternateProductData else activity.productData
                )
            } else {
                selectedVariants = variants
                activity.selectedSlabItem = slabItem
                activity.createBuyNowOrder()
            }
        }
    }
}
