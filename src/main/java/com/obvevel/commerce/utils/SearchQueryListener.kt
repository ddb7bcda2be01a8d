package com.obvevel.commerce.utils

import android.view.View

class SearchQueryListener(private val applyOffersSheet: ApplyOffersSheet): Function1<String, Unit> {
    override fun invoke(query: String) {
        // The apply button is shown only for a non-empty code. Every query, empty included,
        // reaches the filter.
        if (query.isNotEmpty()){
            applyOffersSheet.binding.actionButton.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(applyOffersSheet.binding.actionButton)
        }
        applyOffersSheet.offersAdapter!!.promotionFilter.filter(query)
    }

}
