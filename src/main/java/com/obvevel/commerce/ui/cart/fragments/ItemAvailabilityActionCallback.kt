/*
 * A snackbar listener that re-adds one line item to the seller's cart when the snackbar is
 * dismissed. The action callback does nothing. On dismiss, if the seller has an id, the item's
 * order quantity and variant are wrapped in PostVariants, loading is shown, and
 * PostAddToMultiCartCoroutine runs in the view model's scope.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.ui.cart.model.PostAddToMultiCartCoroutine
import com.obvevel.ui.components.snackbar.SnackBarListener
import kotlinx.coroutines.launch

class ItemAvailabilityActionCallback(
    private val sellerOrderData: SellerOrderData,
    private val fragment: MultiCartFragment,
    private val products: Products,
    private val item: LineItem
) : SnackBarListener {
    override fun onAction() {
    }

    override fun onDismiss() {
        // Without a seller id nothing is posted and loading is never turned on.
        sellerOrderData.sellerId?.let {
            val viewModel = fragment.viewModel
            val productId = products.productId
            val variants = PostVariants(
                listOf(
                    SelectedVariants(
                        item.orderQuantity,
                        item.variantId
                    )
                )
            )
            viewModel.uiState.setLoading(true)
            viewModel.launch {
                // The coroutine object is built and invoked at once inside the launch.
                PostAddToMultiCartCoroutine(viewModel, productId, it, variants)()
            }
        }
    }
}
