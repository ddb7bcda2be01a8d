/*
 * Handles one add-to-multi-cart request. run sends the stored product id, variant id and variants
 * through the view model's order repository. It then passes the response and sellerOrderLiveData
 * to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants

class AddToMultiCartCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val productId: String,
    private val variantId: String,
    private val variants: PostVariants
) {
    suspend fun run() {
        val postAddToMultiCartResponse = viewModel.orderRepository.postAddToMultiCartAsync(productId, variantId, variants)
        h.h(postAddToMultiCartResponse, viewModel.sellerOrderLiveData)
    }
}
