/*
 * Adds the cart value of the current product's seller to the sheet's running total, then asks the
 * sheet to check slabs. The response is cleaned first, the seller is matched by sellerId, and only
 * available line items are counted.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.base.model.Resource

class SellerCartTotalHandler(
    private val sheet: SelectVariantBottomSheet
) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, it: ApiResponse<*>) {
        if (it.isSuccess && (it.data as GetMultiCartResponseData?)?.items != null) {
            val cartData = it.data as GetMultiCartResponseData
            cartData.cleanData()
            val items = cartData.items
            if (items != null) {
                // If no seller matches, the total stays as it was, but slabCheck still runs.
                val sellerOrderData = items.find { item -> item.sellerId == sheet.product?.sellerId }
                if (sellerOrderData != null) {
                    sellerOrderData.cartData?.forEach {
                        // Available line items of this purchase order only
                        val lineItemList = mutableListOf<LineItem>()
                        // Each product's line items are flattened into one list and unavailable
                        // ones are dropped. For example, available items priced 100 × 2 and 50 × 1
                        // add 250.
                        lineItemList.addAll(it.products?.values?.flatMap { item -> item.lineItems }?.filter { lineItem -> !lineItem.isItemUnAvailable } ?: emptyList())
                        lineItemList.forEach { lineItem ->
                            sheet.cartValueOfSeller += (lineItem.orderPrice * lineItem.orderQuantity)
                        }
                    }
                }
                // This is reached whenever items is non-null, whether or not a seller matched.
                sheet.slabCheck()
            }
        }
    }
}
