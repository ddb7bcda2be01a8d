/*
 * Receives the variants picked in SetVariantDialogFragment for CreateOrderFragmentNew and asks the
 * view model to add them to the order identified by poId and editProductId. A chosen slab item
 * becomes a DiscountDetail that carries its discount code and a newly built SmeSlabItem; without
 * one, the discount is null.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.productdetail.detailNew.DiscountDetail
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment

internal class VariantSelectionHandler(
    val fragment: CreateOrderFragmentNew,
) : SetVariantDialogFragment.VariantSelectionListener {
    override fun onVariantsSelected(
        selectedVariants: ArrayList<SelectedVariants>,
        item: SmeSlabItem?,
    ) {
        val discountDetail: DiscountDetail?
        if (item != null) {
            // Only id, discountType, discountValue, max, maxDiscountLimit and min are passed to
            // the new SmeSlabItem. The discount code goes on DiscountDetail instead.
            val smeSlabItem =
                SmeSlabItem(
                    item.id,
                    discountType = item.discountType,
                    discountValue = item.discountValue,
                    max = item.max,
                    maxDiscountLimit = item.maxDiscountLimit,
                    min = item.min,
                )
            discountDetail =
                DiscountDetail(
                    item.discountCode,
                    smeSlabItem,
                )
        } else {
            discountDetail = null
        }

        // An empty selection sends nothing to the view model, even when a slab item was chosen.
        if (selectedVariants.isNotEmpty()) {
            val postVariants =
                PostVariants(selectedVariants, discountDetail)
            fragment.viewModel.addItemToPO(
                fragment.poId,
                fragment.editProductId,
                postVariants,
            )
        }
    }
}
