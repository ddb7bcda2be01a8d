/*
 * Holds one cart or order record whose products map keys to Products entries with line items.
 * minifiedChatVersion builds a reduced copy. It keeps the identifiers, state and payment terms,
 * adds up variants and quantities across all products into a CartListChatUi, and keeps a single
 * product with at most one line item, with attributes emptied.
 */
package com.obvevel.commerce.api.model.olm.cart

import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.Products
import java.io.Serializable

data class CartListItem(
    var advancePaymentRatio: Double = 0.0,
    var buyerId: String = "",
    var createdAt: String = "",
    var creditDays: Int = 0,
    var deleted: Boolean = false,
    var estimatedDispatchDate: String = "",
    var grandTotal: Double = 0.0,
    var id: String = "",
    var notes: String = "",
    var orderId: String = "",
    var owner: String = "",
    var paymentMode: String = "",
    var products: HashMap<String, Products> = hashMapOf(),
    var sellerId: String = "",
    var state: String = "",
    var subTotal: Double = 0.0,
    var taxTotal: Double = 0.0,
    var type: String = "",
    var chatUi: CartListChatUi? = null
) : Serializable {
    // Lightweight copy for chat: totals go into chatUi, only the first product with its first line item is kept
    fun minifiedChatVersion() : CartListItem {

        val self = CartListItem()
        self.orderId = this.orderId
        self.state =  this.state.toString()
        self.creditDays =  this.creditDays
        self.advancePaymentRatio =  this.advancePaymentRatio
        self.grandTotal =  this.grandTotal
        self.buyerId = this.buyerId
        self.sellerId = this.sellerId

        self.products = HashMap()

        val chatUi = CartListChatUi()

        val products = this.products.values.toList()


        products.forEach {

            val productItems = it.lineItems

            // Counts products, not line items: two products with line quantities 2+3 and 5 give
            // totalVariants 2 and totalQuantities 10.
            chatUi.totalVariants += 1

            if(chatUi.productName == null){
                chatUi.productName = it.itemName
            }


            productItems.forEach {

                chatUi.totalQuantities += it.orderQuantity
                // Takes the first line item met across all products, so if the first product has
                // none it comes from a later product than the one kept in products.
                if(chatUi.lineItem==null){
                    chatUi.lineItem = it.copy()
                    chatUi.lineItem?.attributes = arrayListOf()
                }
            }


        }

        // Needs at least one product, since first() throws on an empty map; "first" follows
        // HashMap iteration order, the same order the loop above used.
        val firstItem = this.products.entries.first()

        // Read before the copy's list is replaced below.
        val lineItem = firstItem.value.lineItems.firstOrNull()

        val product = firstItem.value.copy()
        product.lineItems = arrayListOf()

        if(lineItem!=null) {
            val li = lineItem?.copy()
            li?.let {
                it.attributes = arrayListOf()
                product.lineItems.add(it)
            }
        }

        self.products[firstItem.key] = product
        self.chatUi = chatUi

        return self

    }

}
