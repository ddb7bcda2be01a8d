/*
 * Forwards the variants chosen in the set variant dialog to the fragment's makeAddToCartAPI. The
 * slab item passed with them is ignored, so only the selected variants reach the add-to-cart call.
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment

internal class VariantSelectionListener(
    private val outer: NewProductSearchFragment,
) : SetVariantDialogFragment.VariantSelectionListener {

    override fun onVariantsSelected(selectedVariants: ArrayList<SelectedVariants>, slabItem: SmeSlabItem?) {
        outer.makeAddToCartAPI(selectedVariants)
    }
}
