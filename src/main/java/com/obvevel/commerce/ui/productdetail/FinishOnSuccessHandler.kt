/*
 * Closes the product detail activity when the API call succeeds. On any failure it posts the same
 * localized server_error message through the view model's loading state, whatever the server
 * returned.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class FinishOnSuccessHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            activity.finish()
        } else {
            activity.viewModel.loadingState.postLocalizedMessage(R.string.server_error)
        }
    }
}
