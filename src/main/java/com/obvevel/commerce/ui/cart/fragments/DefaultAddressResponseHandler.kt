/*
 * On a successful response carrying an address, makes it the view model's delivery address and
 * refreshes the action bar. Failures and null data change nothing.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource

class DefaultAddressResponseHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            (response.data as Address?)?.let { address ->
                fragment.viewModel.deliveryAddress = address
                fragment.updateAddressInActionBar()
            }
        }
    }
}
