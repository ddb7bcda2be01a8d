/*
 * Forwards variants chosen in the set variant dialog to SmeProfileActivity.addVariantsToOrder and
 * ignores the slab item, so both variant pickers end in the same order step.
 */
package com.obvevel.commerce.ui.sme.profile

import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment

class VariantSelectionListener(private val activity: SmeProfileActivity) : SetVariantDialogFragment.VariantSelectionListener {
    override fun onVariantsSelected(p1: ArrayList<SelectedVariants>, p2: SmeSlabItem?) {
        SmeProfileActivity.addVariantsToOrder(
            activity,
            p1
        )
    }
}
