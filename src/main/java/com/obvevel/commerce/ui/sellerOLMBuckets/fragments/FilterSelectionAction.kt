package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.appstate.Pref

class FilterSelectionAction(private val fragment: OrderFilterFragment, private val position: Int) :
    Function0<Unit> {
    override fun invoke() {
        // A null filterList or entry skips setOptions, but the row is still refreshed.
        fragment.sellerBucketsViewModel.filterList?.get(position)?.setOptions(Pref.getReasonsList() as ArrayList<String>?)
        fragment.filterListAdapter?.notifyItemChanged(position)
    }
}
