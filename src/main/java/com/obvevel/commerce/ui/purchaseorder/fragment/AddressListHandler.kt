package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource

/**
 * Hands the org's addresses to the address dialog. On the seller side the default address is the
 * pickup address; without one marked in the list the default is fetched on its own.
 */
class AddressListHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        @Suppress("UNCHECKED_CAST")
        val addresses = response.data as List<Address>?
        if (!response.isSuccess || addresses == null) {
            fragment.context?.let {
                fragment.viewModel.loadingHandler.postMessage(response.getErrorMessage(it))
            }
            return
        }
        fragment.updateAddressList(ArrayList(addresses))
        if (fragment.buyer) return
        val selected = addresses.firstOrNull { it.isSelected || it.isDefault() }
        if (selected != null) {
            fragment.address = selected
            fragment.viewModel.loadingHandler.selectAddress(selected)
        } else {
            fragment.viewModel.getDefaultAddress()
        }
    }
}
