/*
 * Deletes a product from a cart through the repository and passes the response, with
 * sellerOrderMutable, which line-item deletes also feed, to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.order.post.OrdersList

suspend fun deleteMultiCartProduct(
    viewModel: MultiCartViewModel,
    cartId: String,
    productId: String,
    ordersList: OrdersList,
) {

    val deleteResponse =
        viewModel.cartRepository.deleteMultiCartProductAsync(cartId, productId, ordersList)
    android.support.v4.media.session.h.h(
        deleteResponse,
        viewModel.sellerOrderMutable,
    )
}
