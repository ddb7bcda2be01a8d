/*
 * Handles the place-order result. A success with a non-empty errors list clears the stored order
 * response, marks each affected seller's promo choice false, writes error messages onto matching
 * adapter rows and reloads the cart a second later. A success without errors stores the response,
 * the first item's checkout id and a map from item id to seller name, then either asks the user to
 * confirm updated prices or navigates to place order. A failure shows the error and reloads the
 * multi-cart unless launchType is 1.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DialogUtils

class PlaceOrderResponseHandler(
    private val fragment: MultiCartFragment,
    private val activity: FragmentActivity
) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            val multiCartResponseData = response.data as PostMultiCartResponseData?
            val errors = multiCartResponseData?.errors
            if (multiCartResponseData != null && errors != null && errors.isNotEmpty()) {
                // replace data as there are errors && revalidate the cart
                multiCartResponseData.let {
                    // No order response is kept while errors are being shown.
                    fragment.viewModel.multiCartResponse = null
                    // Each error is matched against every adapter row by comparing its purchaseId
                    // with the ids in the row's cartData. Each matching row gets the message and
                    // is redrawn on its own, so one error can update several rows.
                    errors.forEach { error ->
                        fragment.multiCartAdapter?.sellerCarts?.forEachIndexed { index, sellerCartData ->
                            val sellerCartDetails =
                                sellerCartData.sellerOrderData.cartData?.find {
                                    it.id == error.purchaseId
                                }
                            sellerCartDetails?.let {
                                sellerCartDetails.sellerId?.let {
                                    // A stored false means the next cart load leaves this seller
                                    // unchecked, because CartLoadResponseHandler prefers the
                                    // stored value.
                                    fragment.viewModel.promoAvailability[it] = false
                                }
                                sellerCartData.errorMessage = error.message
                                fragment.multiCartAdapter?.notifyItemChanged(index)
                            }
                        }
                    }

                }
                // This reload runs only when the error list is present and not empty, so navigation
                // is skipped in that case.
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment.viewModel.loadCartData() }, 1000
                )
            } else {
                // orderId comes only from the first item's checkoutId and is null when there are
                // no items.
                fragment.viewModel.multiCartResponse =
                    response.data as PostMultiCartResponseData?
                fragment.viewModel.orderId =
                    (response.data as PostMultiCartResponseData?)?.items?.getOrNull(
                        0
                    )?.checkoutId

                // Sellers with no name map to an empty string, and null data gives an empty map.
                // When item ids repeat, associate keeps the last entry.
                fragment.viewModel.headers = (response.data as PostMultiCartResponseData?)?.let {
                    it.items?.associate { item ->
                        item.id to (item.sellerName ?: "")
                    }
                }.orEmpty()

                (response.data as PostMultiCartResponseData?)?.items?.forEach {
                    // Stops at the first product with any line item carrying a price-update
                    // message. The confirmation dialog is shown with
                    // PriceUpdateDialogDismissHandler and the method returns, so navigation is
                    // skipped.
                    it.products?.forEach { products ->
                        if (products.value.lineItems.any { item -> item.priceUpdateMessage != null }) {

                            DialogUtils.showGenericDialog(activity,
                                msg = fragment.getString(R.string.confirm_msg_for_updated_cart_price),
                                positiveBtnTxt = fragment.getString(R.string.yes),
                                negativeBtnTxt = fragment.getString(R.string.no),
                                label = 0,
                                callbacks = PriceUpdateDialogDismissHandler(
                                    fragment
                                )
                            )
                            return
                        }
                    }
                }
                // Reached only when no line item in any product has a price-update message.
                fragment.navigateToPlaceOrder()
            }
        } else {
            fragment.showError(response.getErrorMessage(activity))
            // The reload is skipped when launchType equals 1.
            if (fragment.launchType != 1)
                fragment.viewModel.loadMultiCart()
        }
    }
}
