/*
 * Turns a multi-cart load response into the seller rows shown by the fragment's adapter. A failed
 * response, or one with no items, shows the empty cart. Otherwise the data is cleaned, slab lists
 * may be requested, and each seller with cart data becomes a SellerCartData with enabled and
 * checked flags. The checked flag is read from the view model's promoAvailability map, or written
 * to it first, keyed by seller id, so the choice carries across reloads. Delisted products are
 * marked unavailable and merged into matching products before the adapter is refilled.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.os.Handler
import android.os.Looper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.adapter.CartAdapter.SellerCartData
import com.obvevel.commerce.utils.CommerceUtils

class CartLoadResponseHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        // Loading is cleared first, so the spinner stops on every path, including failure.
        fragment.viewModel.uiState.setLoading(false)
        if (response.isSuccess) {
            if ((response.data as GetMultiCartResponseData?)?.items == null) {
                fragment.showEmptyCart()
            } else {
                (response.data as GetMultiCartResponseData).cleanData()
                val multiCart =
                    (response.data as GetMultiCartResponseData).items

                multiCart?.let { sellersData ->
                    if (sellersData.isNotEmpty() && !CommerceUtils.isScfProgramSaveEnabled()) {
                        // Slab lists are fetched only when there is at least one seller and the
                        // SCF program-save flag is off. Sellers without an id are left out of the
                        // request.
                        fragment.svBaseViewModel.fetchSmeSlabList(ArrayList(sellersData.mapNotNull { it.sellerId }))
                    }
                    // Counts line items of kept sellers. The count is taken before delisted items
                    // are merged in, so unavailable lines are not included.
                    var itemsInCart = 0
                    val sellerCarts = mutableListOf<SellerCartData>()
                    // Only sellers with non-empty cartData become rows; the rest never reach the
                    // adapter.
                    sellersData.forEach { sellerData ->
                        if (!sellerData.cartData.isNullOrEmpty()) {
                            val sellerCartData = SellerCartData(
                                sellerData
                            )
                            // A row starts disabled and is enabled only when it has no MOV
                            // message, no in-stock message and no error message.
                            sellerCartData.isEnabled = false
                            if (sellerData.movMessage.isNullOrEmpty() && !sellerData.isInStockMessagePresent()) {
                                if (sellerCartData.errorMessage.isNullOrEmpty()) {
                                    sellerCartData.isEnabled = true
                                }
                            }

                            val promoAvailability =
                                fragment.viewModel.promoAvailability[sellerData.sellerId]
                            // A stored choice wins. Otherwise the checked state defaults to the
                            // enabled state and is saved: a first load of an enabled seller stores
                            // true. Sellers without an id are not saved.
                            if (promoAvailability != null) {
                                sellerCartData.isChecked = promoAvailability
                            } else {
                                sellerCartData.isChecked = sellerCartData.isEnabled
                                sellerData.sellerId?.let {
                                    fragment.viewModel.promoAvailability[it] =
                                        sellerCartData.isEnabled
                                }
                            }

                            sellerCarts.add(sellerCartData)

                            itemsInCart += sellerData.allProducts.sumOf { it.lineItems.size }

                            // Each delisted product's line items are flagged unavailable and then
                            // appended to the first product in allProducts with the same
                            // productId. If none matches, the whole product goes into
                            // additionalProducts.
                            sellerData.deListedProducts.forEach { product ->
                                product.lineItems.forEach {
                                    it.isItemUnAvailable = true
                                }
                                var itemHadBeenAdded = false
                                for (allItem in sellerData.allProducts) {
                                    if (allItem.productId == product.productId) {
                                        allItem.lineItems.addAll(product.lineItems)
                                        itemHadBeenAdded = true
                                        break
                                    }
                                }
                                if (!itemHadBeenAdded)
                                    sellerCartData.additionalProducts.add(product)
                            }

                        }
                    }
                    // This list is empty when every seller lacked cart data. That counts as an
                    // empty cart, and it is reported before the empty view shows.
                    if (sellerCarts.isEmpty()) {
                        fragment.captureEmptyCartEvent()
                        fragment.showEmptyCart()
                    } else {
                        val multiCartResponseData =
                            response.data as GetMultiCartResponseData
                        fragment.captureCartEvent(
                            itemsInCart,
                            multiCartResponseData.items
                        )
                        // The adapter's list is replaced, not merged. If there is no adapter these
                        // calls do nothing, but totals are still scheduled.
                        fragment.multiCartAdapter?.sellerCarts?.clear()
                        fragment.multiCartAdapter?.sellerCarts?.addAll(sellerCarts)
                        fragment.multiCartAdapter?.notifyDataSetChanged()
                        // Totals and slab discounts are worked out two seconds after the adapter is
                        // refreshed, once the seller slabs have had time to arrive.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { fragment.calculateCartTotalValues() }, 2000
                        )
                    }
                }
            }
        } else {
            // A failed load is shown the same way as an empty cart.
            fragment.showEmptyCart()
        }
    }
}
