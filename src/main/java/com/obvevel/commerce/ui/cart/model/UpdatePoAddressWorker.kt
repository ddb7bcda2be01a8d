/*
 * Returns the purchase order repository's address update response for the given seller unchanged;
 * updatePoAddressCoroutine calls it inside a Dispatchers.IO context.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.sme.profile.Address

suspend fun MultiCartViewModel.updatePoAddressWorker(
    address: Address,
    sellerId: String
): ApiResponse<PoData> {
    return purchaseOrderRepository.updatePOAddress(address, sellerId)
}
