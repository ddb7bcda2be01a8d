/*
 * Adds one item with its chosen variants to a cart in the multi-cart flow, passing the
 * repository's result and the seller-orders holder to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants

class PostAddToMultiCartCoroutine(
    private val viewModel: MultiCartViewModel,
    private val cartId: String,
    private val itemId: String,
    private val variants: PostVariants
) {

    /**
     * Unlike the other cart coroutines here, this one does not touch the loading flag.
     */
    suspend operator fun invoke() {
        h.h(
            viewModel.cartRepository.postAddToMultiCartInCartAsync(
                cartId, itemId, variants
            ),
            viewModel.sellerOrdersMutable
        )
    }

}
