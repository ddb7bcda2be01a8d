/*
 * Turns an order-chat notification into display strings: a date, an order id and a message
 * sentence. The sentence depends on who is viewing. notificationText compares the current app user
 * id with the buyer and seller ids in msgContent. It then hands off to one of two private lookups
 * that map msgSubType to a fixed sentence through the companion constants. Each derived property
 * returns "--" when its input is missing or unmatched, so the UI always gets a string.
 */
package com.obvevel.commerce.api.model.chatui

import com.obvevel.commerce.appstate.AppState
import com.obvevel.commerce.utils.FormatUtils
import java.io.Serializable

class MsgNotification : Serializable {

    var msgType: String = ""
    private val msgSubType: String = ""
    /**
     * Only the buyer text for SUBTYPE_PO_CREATED reads this, and an empty value is shown as
     * "Seller".
     */
    var sellerName: String = ""

    /**
     * When this is null, every derived property below falls back to "--".
     */
    var msgContent: MsgContent? = null

    /**
     * Computed on each access rather than stored, so it follows later changes to msgContent.
     */
    val formattedCreateAt: String
        get() = if (msgContent == null) "--" else FormatUtils.formatDate(msgContent!!.createdAt)

    /**
     * The "OrderListing" argument is passed to FormatUtils unchanged, and the "--" fallback
     * matches the date's.
     */
    val formattedOrderId: String
        get() = if (msgContent == null) "--" else FormatUtils.formatOrderId(msgContent!!.orderId, "OrderListing")

    val notificationText: String
        get() {
            // The buyer check runs first, so a user id equal to both buyerId and sellerId gets the
            // buyer text. An id matching neither gets "--".
            return when {
                AppState.userId() == msgContent?.buyerId -> getBuyerNotificationText()
                AppState.userId() == msgContent?.sellerId -> getSellerNotificationText()
                else -> "--"
            }
        }

    /**
     * Builds the buyer-facing sentences. Subtypes with no branch here, such as
     * SUBTYPE_PO_ADVANCE_PAID, SUBTYPE_PICKED_UP, SUBTYPE_OUT_FOR_DELIVERY or
     * SUBTYPE_RETURNS_PICKED_UP, return "--". For example, "PO_Created" with an empty sellerName
     * gives "...Seller will confirm the order soon."
     */
    private fun getBuyerNotificationText(): String {
        return when (msgSubType) {
            SUBTYPE_PO_CREATED -> "You have raised the order successfully. ${if (sellerName.isEmpty()) "Seller" else sellerName} will confirm the order soon."
            SUBTYPE_PO_CONFIRMED -> "Your PO has been accepted. Please wait while the seller uploads the invoice."
            SUBTYPE_PO_ADVANCE  -> "Your PO has been accepted. Please pay advance to confirm your order."
            SUBTYPE_PO_CANCELLED -> "This order has been cancelled. "
            SUBTYPE_PO_MODIFIED_SELLER ->  "Your PO has been modified by the seller."
            SUBTYPE_PO_MODIFIED_BUYER -> "Modified PO has been sent to the seller for acceptance.."
            SUBTYPE_RETURNS_INITIATED -> "The buyer has initiated return for this order. "
            SUBTYPE_CANCELLED -> "This order has been cancelled. "
            SUBTYPE_INVOICE_UPLOADED -> "You have received the invoice. Please check and accept to confirm order."
            SUBTYPE_INVOICE_ACCEPTED -> "Your have accepted the invoice. Please make the payment."
            SUBTYPE_INVOICE_REJECTED -> "You have rejected the invoice."
            SUBTYPE_PAYMENT_ONLINE -> "You have paid complete order amount"
            SUBTYPE_DELIVERED -> "Your order has been delivered. "
            SUBTYPE_RETURN_DELIVERED -> "Return has been completed successfully. "
            else -> "--"
        }
    }

    /**
     * Builds the seller-facing sentences. SUBTYPE_PO_ADVANCE, SUBTYPE_RETURNS_INITIATED and
     * SUBTYPE_RETURN_DELIVERED have no branch here and return "--".
     */
    private fun getSellerNotificationText(): String {
        return when (msgSubType) {
            SUBTYPE_PO_CREATED -> "You have received a new Order."
            SUBTYPE_PO_CONFIRMED -> "Please upload the invoice and wait for the buyer to accept."
            SUBTYPE_PO_ADVANCE_PAID -> "Please upload the invoice and wait for the buyer to accept."
            SUBTYPE_PO_CANCELLED -> "This order has been cancelled. "
            SUBTYPE_PO_MODIFIED_SELLER -> "Modified PO has been sent to the buyer for acceptance."
            SUBTYPE_PO_MODIFIED_BUYER -> "PO has been modified by the buyer."
            SUBTYPE_CANCELLED -> "This order has been cancelled. "
            SUBTYPE_INVOICE_UPLOADED -> "You have uploaded the invoice. Please wait for the buyer to accept."
            SUBTYPE_INVOICE_ACCEPTED -> "Your pick up has been scheduled. Our delivery partner will contact you shortly."
            SUBTYPE_INVOICE_REJECTED -> "Your uploaded invoice is rejected. Please re-upload the invoice."
            SUBTYPE_PAYMENT_ONLINE -> "Buyer has paid complete order amount"
            SUBTYPE_PICKED_UP -> "Your order has been picked up by our delivery partner."
            SUBTYPE_OUT_FOR_DELIVERY -> " Your order is out for delivery. Our delivery partner will contact you shortly."
            SUBTYPE_DELIVERED -> "The order has been successfully delivered to XXX.. "
            SUBTYPE_RETURNS_PICKED_UP -> "Return shipment has been picked up. "
            else -> "--"
        }
    }

    /**
     * The when blocks match these values exactly and case-sensitively, so "Picked_up" and
     * "Returns_Picked_up" must arrive with this exact casing.
     */
    companion object {
        const val SUBTYPE_PO_CREATED = "PO_Created"
        const val SUBTYPE_PO_CONFIRMED = "PO_Confirmed"
        const val SUBTYPE_PO_ADVANCE = "PO_Advance"
        const val SUBTYPE_PO_ADVANCE_PAID = "PO_Advance_Paid"
        const val SUBTYPE_PO_CANCELLED = "PO_Cancelled"
        const val SUBTYPE_PO_MODIFIED_SELLER = "PO_Modified_Seller"
        const val SUBTYPE_PO_MODIFIED_BUYER = "PO_Modified_Buyer"
        const val SUBTYPE_INVOICE_ACCEPTED = "Invoice_Accepted"
        const val SUBTYPE_INVOICE_REJECTED = "Invoice_Rejected"
        const val SUBTYPE_INVOICE_UPLOADED = "Invoice_Uploaded"
        const val SUBTYPE_PICKED_UP = "Picked_up"
        const val SUBTYPE_OUT_FOR_DELIVERY = "Out_for_delivery"
        const val SUBTYPE_DELIVERED = "Delivered"
        const val SUBTYPE_PAYMENT_ONLINE = "Payment_Online"
        const val SUBTYPE_RETURNS_INITIATED = "Returns_initiated"
        const val SUBTYPE_RETURNS_PICKED_UP = "Returns_Picked_up"
        const val SUBTYPE_RETURN_DELIVERED = "Return_Delivered"
        const val SUBTYPE_CANCELLED = "Cancelled"

    }
}
