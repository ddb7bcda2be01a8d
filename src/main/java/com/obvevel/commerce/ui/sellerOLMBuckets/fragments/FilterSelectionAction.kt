/*
 * Refills one filter entry's options from stored reasons, then redraws that adapter row.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.appstate.Pref

class FilterSelectionAction(private val fragment: OrderFilterFragment, private val position: Int) :
    Function0<Unit> {
    override fun invoke() {
        // A missing list or entry skips the assignment; null reasons give an empty list.
        fragment.sellerBucketsViewModel.filterList?.get(position)?.options = ArrayList(Pref.getReasonsList().orEmpty())
        fragment.filterListAdapter?.notifyItemChanged(position)
    }
}
