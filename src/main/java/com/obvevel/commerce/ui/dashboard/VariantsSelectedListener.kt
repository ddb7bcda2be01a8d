/*
 * Forwards the full list of variants chosen in the set-variant dialog straight to the category
 * fragment's add-to-cart request.
 */
package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment

class VariantsSelectedListener(private val fragment: CategoryLevelFragment) :
    SetVariantDialogFragment.VariantSelectionListener {
    override fun onVariantsSelected(selectedVariants: ArrayList<SelectedVariants>, pin: SmeSlabItem?) {
        fragment.makeAddToCartAPI(selectedVariants)
    }
}
