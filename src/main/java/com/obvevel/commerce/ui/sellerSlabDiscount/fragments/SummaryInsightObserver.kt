/*
 * Maps a summary insight response onto the fragment's summary section. A failed response or
 * missing data shows the empty state; otherwise the data is shown after its empty state is
 * decided.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountInsight
import com.obvevel.commerce.base.model.Resource

class SummaryInsightObserver(
    private val fragment: SellerSlabDiscountFragment
) : (Resource<*>?, ApiResponse<SellerDiscountInsight>) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") resource: Resource<*>?,
        response: ApiResponse<SellerDiscountInsight>
    ) {
        if (response.isSuccess) {
            response.data?.run {
                // The summary counts as empty only when all four values are empty. For example,
                // zero orders with a product name still shows the summary.
                fragment.showSummarySectionEmpty(
                    numberOfOrders <= 0 && totalDiscountGiven <= 0 && totalOrderValue <= 0 && mostSellingProduct.isEmpty()
                )
                fragment.showSummary(this)
            } ?: run {
                fragment.showSummarySectionEmpty(true)
            }
        } else {
            fragment.showSummarySectionEmpty(true)
        }
    }
}
