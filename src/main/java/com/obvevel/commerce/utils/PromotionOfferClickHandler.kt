/*
 * Handles a promotion click as a function object: it first dismisses the bottom sheet, then passes
 * the promotion to applyOfferClicked.
 */
package com.obvevel.commerce.utils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvevel.commerce.api.model.promotions.Promotion

class PromotionOfferClickHandler(
    private val sheet: BottomSheetDialog,
    private val callback: ApplyOffersSheet.OfferActionListener
) : (Promotion) -> Unit {
    override fun invoke(promotion: Promotion) {
        sheet.dismiss()
        callback.applyOfferClicked(promotion)
    }
}
