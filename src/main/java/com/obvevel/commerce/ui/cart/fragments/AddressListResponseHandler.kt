/*
 * Handles an address-list API result for MultiCartFragment. On success with non-null data, the
 * list is cast to InventoryAddress items, converted by the fragment's
 * copyInventoryAddressToAddressList, passed through AddressMapper.filterActiveVerified and handed
 * to updateAddressList. Otherwise the response's error message is posted to the view model's UI
 * state.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.onboarding.model.AddressMapper

class AddressListResponseHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess && response.data != null) {
            @Suppress("UNCHECKED_CAST")
            fragment.updateAddressList(
                AddressMapper.filterActiveVerified(
                    fragment.copyInventoryAddressToAddressList(
                        response.data as List<InventoryAddress>
                    )
                )
            )
        } else {
            // When the fragment has no context, the error text cannot be resolved, so nothing is
            // shown.
            fragment.context?.let {
                fragment.viewModel.uiState.setErrorMessage(
                    response.getErrorMessage(it)
                )
            }
        }
    }
}
