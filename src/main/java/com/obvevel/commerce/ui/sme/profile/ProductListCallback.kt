/*
 * Replaces the view model's product items with a fetched product list and redraws the whole
 * adapter.
 */
package com.obvevel.commerce.ui.sme.profile

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.base.model.Resource

class ProductListCallback(private val activity: SmeProfileActivity) : (Resource<Map<String, Any>?>, ApiResponse<List<SearchResultData>>) -> Unit {
    override fun invoke(p1: Resource<Map<String, Any>?>, p2: ApiResponse<List<SearchResultData>>) {
        val data = p2.data
        if (data != null) {
            // A null or empty result leaves the current items and adapter untouched, so an empty
            // response never clears the list.
            if (data.isNotEmpty()) {
                activity.viewModel.productItems.clear()
                activity.viewModel.productItems.addAll(data)
                activity.productAdapter?.let { adapter ->
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
