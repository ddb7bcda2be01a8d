/*
 * Applies a chosen delivery address by storing it on the view model, refreshing the action bar and
 * reloading the multi-cart.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource

class AddressSelectedHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, Address) -> Unit {

    override fun invoke(p1: Resource<*>, address: Address) {
        fragment.viewModel.deliveryAddress = address
        fragment.updateAddressInActionBar()
        fragment.viewModel.loadMultiCart()
        // With no adapter, clearing the seller errors and redrawing are both skipped.
        fragment.multiCartAdapter?.run {
            sellerCarts.forEach {
                it.errorMessage = null
            }
            notifyDataSetChanged()
        }
        // Runs after the reload has been requested, on every path.
        fragment.checkIsAddressDialogOpened(address)

    }
}
