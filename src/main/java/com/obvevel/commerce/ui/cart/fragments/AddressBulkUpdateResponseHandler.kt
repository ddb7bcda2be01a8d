package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

/**
 * After the delivery address of every cart order has been changed, the cart is loaded again, as
 * delivery charges and stock follow the address; a failure keeps the old address and says why.
 */
class AddressBulkUpdateResponseHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        fragment.viewModel.uiState.setLoading(false)
        if (response.isSuccess) {
            fragment.updateAddressInActionBar()
            fragment.viewModel.loadCartData()
        } else {
            fragment.context?.let { fragment.showError(response.getErrorMessage(it)) }
        }
    }
}
