/*
 * Groups the parts of one order request into a single immutable value: buyer, seller, order and
 * purchase-order data are required, while delivery, invoice, payment and cancel details may be
 * left out.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder

import com.obvevel.commerce.api.model.order.InvoiceDetails
import com.obvevel.commerce.api.model.order.OrderPaymentDetail
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.purchaseorder.createorder.createorderv2.BuyerDetails
import com.obvevel.commerce.api.model.purchaseorder.createorder.createorderv2.OrderCancelDetails

/**
 * Optional parts default to null, so callers can omit them. orderReturnDetails and parcelDetails
 * are typed Any and must still be passed, though a value of any type is accepted.
 */
data class CreateOrder(val buyerDetails: BuyerDetails,
                       val deliveryDetails: DeliveryDetails? = null,
                       val invoiceDetails: InvoiceDetails? = null,
                       val orderData: OrderData,
                       val orderPaymentDetails: List<OrderPaymentDetail>? = null,
                       val orderReturnDetails: Any,
                       val orderCancelDetails: OrderCancelDetails? = null,
                       val parcelDetails: Any,
                       val poData: PoData,
                       val sellerDetails: SellerDetails)
