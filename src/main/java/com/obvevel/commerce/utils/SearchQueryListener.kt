package com.obvevel.commerce.utils

import android.view.View

class SearchQueryListener(private val applyOffersSheet: ApplyOffersSheet): Function1<String, Unit> {
    override fun invoke(query: String) {
        // The clear button is shown only for a non-empty query. Every query, empty included,
        // reaches the filter.
        if (query.isNotEmpty()){
            applyOffersSheet.binding.clearSearchButton.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(applyOffersSheet.binding.clearSearchButton)
        }
        applyOffersSheet.offersAdapter!!.promotionFilter.filter(query)
    }

}
