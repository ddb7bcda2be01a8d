package com.obvevel.commerce.ui.purchaseorder

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.sme.profile.Address

class UpdateAddressCoroutine(
    private val viewModel: PurchaseOrderViewModel,
    private val addressId: String,
    private val address: Address
) {

    suspend operator fun invoke(){
        // Unlike SmeProfileCoroutine, no IO switch: this runs on whatever dispatcher invokes it.
        val result = viewModel.purchaseOrderRepo.updateAddress(addressId, address)
        // Hands the response and its target LiveData to the shared helper
        h.h(result, viewModel._objectResult)
    }

}
