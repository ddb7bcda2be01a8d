/*
 * Receives the variants chosen in the set variant dialog and passes them to the fragment's
 * add-to-cart request; the slab item argument is ignored.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import java.util.ArrayList

class BuyerCampaignSetVariantListener(
    private val fragment: BuyerCampaignFragment
) : SetVariantDialogFragment.VariantSelectionListener {

    override fun onVariantsSelected(
        result: ArrayList<SelectedVariants>,
        item: SmeSlabItem?
    ) {
        fragment.makeAddToCartAPI(result)
    }
}
