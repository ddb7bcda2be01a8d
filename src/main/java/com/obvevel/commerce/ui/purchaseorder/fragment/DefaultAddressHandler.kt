/*
 * Takes the result of an address lookup. When the response succeeds and carries an address, it
 * stores that address on the purchase order fragment and hands it to the view model's loading
 * handler; otherwise it posts the response's error message.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource

/**
 * Uses the org's default address as the selected one when the address list named none.
 */
class DefaultAddressHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        // This cast is unchecked: non-null data of any other type throws ClassCastException, and
        // null data goes to the error branch.
        val address = response.data as Address?
        if (response.isSuccess && address != null) {
            fragment.address = address
            fragment.viewModel.loadingHandler.selectAddress(address)
        } else {
            fragment.context?.let {
                fragment.viewModel.loadingHandler.postMessage(response.getErrorMessage(it))
            }
        }
    }
}
