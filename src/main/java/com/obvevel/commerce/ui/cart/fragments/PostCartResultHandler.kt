/*
 * Applies a multi-cart post result to PlaceOrderFragment. Non-null data is stored in the view
 * model, shown as header and footer totals and the product list, and then the promo view is reset.
 * Null data shows a remove-promo error snackbar instead.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.adapter.CartOrderAdapter
import com.obvevel.ui.components.snackbar.SnackbarHelper

class PostCartResultHandler(private val fragment: PlaceOrderFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        // isSuccess is not checked, so only null data takes the snackbar branch; non-null data of
        // any other type makes this cast throw.
        val result = response.data as PostMultiCartResponseData?

        if (result != null) {
            // PromoRemoveResultHandler sets this field back to null after a successful promo
            // removal.
            fragment.viewModel.multiCartData = result
            // The header and the footer show the same formatted total.
            fragment.binding.totalAmountText.text =
                fragment.getString(
                    R.string.amount_formatted,
                    result.priceDetails?.totalAmount.toString()
                )
            fragment.binding.footerAmountText.text =
                fragment.getString(
                    R.string.amount_formatted,
                    result.priceDetails?.totalAmount.toString()
                )
            // The adapter's products are replaced with the result's items.
            CartOrderAdapter.submitProducts(fragment.placeOrderAdapter, result.items)
            fragment.resetPromoView()
        } else {
            SnackbarHelper.builderHolder.makeSnackbar(
                fragment.binding.snackbarAnchor,
                fragment.getString(R.string.remove_promo_error),
                0
            )?.show()
        }
    }
}
