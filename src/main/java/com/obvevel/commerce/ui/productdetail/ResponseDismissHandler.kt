/*
 * Ignores the response content and only turns off the product detail view model's loading state.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class ResponseDismissHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        activity.viewModel.loadingState.setLoading(false)
    }
}
