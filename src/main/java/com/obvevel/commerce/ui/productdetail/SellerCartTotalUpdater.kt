/*
 * Adds the value of the seller's available cart lines for the shown product to the fragment's
 * running seller cart total, then asks the fragment to redraw its slab view.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.base.model.Resource

// Adds the available cart items of the product's seller to the cart value total
class SellerCartTotalUpdater(
    private val fragment: SetVariantDialogFragment
) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (!response.isSuccess) return

        val multiCartResponse = response.data as GetMultiCartResponseData?
        if (multiCartResponse?.items == null) return

        (response.data as GetMultiCartResponseData).cleanData()

        // Picks the first seller entry whose id equals the shown product's seller id; if none
        // matches, the loop below is skipped.
        var response_seller: SellerOrderData? = null

        (response.data as GetMultiCartResponseData).items?.let { listResponseData ->
            response_seller = listResponseData.firstOrNull { sellerOrderData ->
                sellerOrderData.sellerId == fragment.productDetailData?.sellerId
            }

            response_seller?.cartData?.forEach { poData ->
                val listOfItemInPOData: List<LineItem> = poData.products
                    ?.values?.flatMap { it.lineItems }
                    ?.filter { !it.isItemUnAvailable }
                    ?: listOf()

                // Each line adds quantity times price onto the current total without resetting it;
                // for lines of 3 at 50 and 1 at 20, the total grows by 170.
                listOfItemInPOData.forEach { lineItem ->
                    fragment.cartValueOfSeller = fragment.cartValueOfSeller + lineItem.orderQuantity * lineItem.orderPrice
                }
            }

            // This runs whenever the cart has items, even if no seller matched.
            fragment.callSlabView()
        }
    }
}
