/*
 * Deletes one cart line item through the repository and posts the response to sellerOrderMutable.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.order.post.OrdersList

suspend fun deleteMultiCartLineItem(
    viewModel: MultiCartViewModel,
    cartId: String,
    lineItemId: String,
    productId: String,
    ordersList: OrdersList,
) {
    val deleteResponse =
        viewModel.cartRepository.deleteMultiCartLineItemAsync(
            cartId,
            lineItemId,
            productId,
            ordersList,
        )
    // postValue lets this run off the main thread; LiveData delivers the value later on the main
    // thread.
    viewModel.sellerOrderMutable.postValue(deleteResponse)
}
