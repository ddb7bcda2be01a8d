/*
 * Holds one order's full API response as a single Gson-mapped immutable value, grouping the
 * purchase-order, delivery, invoice, party, payment, history, cancellation, return, tax-document
 * and pricing sections side by side. Every section is nullable, so a reader must handle any of
 * them being absent, and childOrder nests a second Order of the same shape, which may itself carry
 * a further child.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.order.post.EWayBillResultDetails
import com.obvevel.commerce.api.model.purchaseorder.createorder.OrderData
import com.obvevel.commerce.api.model.purchaseorder.createorder.createorderv2.BuyerDetails
import com.obvevel.commerce.api.model.purchaseorder.createorder.createorderv2.OrderCancelDetails
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PriceBreakDown

data class Order(

    @Expose
    @SerializedName("poData")
    val poData: PoData? = null,
    val orderData: OrderData? = null,
    val deliveryDetails: DeliveryDetails? = null,
    val invoiceDetails: InvoiceDetails? = null,
    val sellerDetails: SellerDetails? = null,
    val buyerDetails: BuyerDetails? = null,
    val parcelDetails: ParcelDetails? = null,
    val orderPaymentDetails: List<OrderPaymentDetail>? = null,
    val solvCommissionDetails: SolvCommissionDetails? = null,
    val orderHistoryDetails: List<OrderHistoryDetails>? = null,
    val orderCancelDetails: OrderCancelDetails? = null,

    @SerializedName("creditNoteDetails")
    val creditNoteDetails: CreditNoteDetails? = null,

    @SerializedName("orderReturnDetails")
    val orderReturnDetails: OrderReturnDetails? = null,

    @SerializedName("ewayBillDetails")
    val ewayBillDetails: EWayBillResultDetails? = null,

    @SerializedName("solvServicesInvoice")
    val solvServicesInvoice: SolvServicesInvoice? = null,

    val childOrder: Order? = null,

    @SerializedName("convenienceServiceInvoice")
    val convenienceServiceInvoice: ConveneanceFeeDetails? = null,

    @SerializedName("sellerBnplConvenienceFee")
    val sellerBnplConvenienceFee: SellerBnplConvenienceFee? = null,

    @SerializedName("sellerPriceBreakDown")
    val sellerPriceBreakDown: PriceBreakDown?,

    @SerializedName("buyerPriceBreakDown")
    val buyerPriceBreakDown: PriceBreakDown?,

    @SerializedName("refundConfigurableAmount")
    val refundConfigurableAmount: Double? = 0.0,

)
