/*
 * Fills a shipment details screen from one order response, as a function of a resource and an API
 * response. Each call turns off the fragment's loading state and casts the response data to an
 * Order. It then copies values into fields on the fragment and its view model, and into views of
 * the fragment's binding. When the order has an invoice id, it also starts a coroutine asking for
 * that invoice to become "SUBMITTED". Pickup and delivery dates are stored on the fragment first,
 * then read back to decide which date rows stay visible.
 */
package com.obvevel.commerce.ui.order.fragment

import android.graphics.Paint
import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.product.ChangeStateRequest
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.order.viewmodel.ChangeStateJob
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils
import kotlinx.coroutines.launch

class ShipmentDetailsUpdater(private val fragment: ShipmentDetailsFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(
        res: Resource<*>,
        apiResponse: ApiResponse<*>
    ) {
        fragment.svBaseViewModel.setLoading(false)
        // A null data object gives a null order, and every later read is null-safe, so the screen
        // still fills with fallbacks instead of failing.
        val order = apiResponse.data as Order?

        fragment.deliveryId = order?.deliveryDetails?.deliveryId.toString()

        fragment.viewModel.invoiceUrl = order?.invoiceDetails?.attachment.toString()

        val orderId = order?.poData?.orderId
        val displayOrderNumber = OrderUtils.formatOrderIdLabel(orderId, "")
        fragment.newShipmentDetailsFragmentBinding.orderIdTitle.text =
            fragment.getString(R.string.formatted_order_id, displayOrderNumber)
        fragment.newShipmentDetailsFragmentBinding.orderIdText.text =
            fragment.getString(R.string.formatted_order_id, displayOrderNumber)

        val invoiceId = order?.invoiceDetails?.invoiceId
        // The state change runs inside the launched coroutine, so the rest of this method does not
        // wait for it.
        if (invoiceId != null) {
            val request = ChangeStateRequest(invoiceId, "SUBMITTED")
            val viewModel = fragment.viewModel
            android.support.v4.media.d.h(viewModel, true, viewModel)
                .launch { ChangeStateJob(viewModel, request).run() }
        }

        // Grand total first, then a positive invoice amount, then a positive order total
        val finalAmount = order?.invoiceDetails?.invoiceGrandTotal
            ?: order?.invoiceDetails?.invoiceAmount?.takeIf { it > 0 }
            ?: order?.poData?.grandTotal?.takeIf { it > 0 }
            ?: 0.0

        // invoiceGrandTotal wins whenever it is non-null, even at zero, while the other two must
        // be positive; with no grand total, invoiceAmount 0.0 and order grandTotal 1200.0, the
        // shown amount is 1200.0.
        fragment.newShipmentDetailsFragmentBinding.invoiceAmountText.text =
            fragment.getString(R.string.rupee_double, finalAmount)

        // Only a credit period of exactly zero hides the due date; a missing value is not equal to
        // zero, so it falls to the else branch and is formatted too.
        if (order?.invoiceDetails?.poData?.creditDays == 0) {
            ViewUtils.hide(fragment.newShipmentDetailsFragmentBinding.dueDateLabel)
            ViewUtils.hide(fragment.newShipmentDetailsFragmentBinding.dueDateText)
        } else {
            fragment.newShipmentDetailsFragmentBinding.dueDateText.text =
                OrderUtils.formatTimestamp(order?.invoiceDetails?.dueDate.toString())
        }

        fragment.newShipmentDetailsFragmentBinding.dispatchDateText.text =
            OrderUtils.formatTimestamp(order?.poData?.estimatedDispatchDate.toString())
        fragment.newShipmentDetailsFragmentBinding.weightText.text =
            order?.parcelDetails?.weight.toString()
        fragment.newShipmentDetailsFragmentBinding.quantityText.text =
            order?.parcelDetails?.quantity.toString()

        // Actual dates come before expected or planned ones, so a delivery or pickup that has
        // happened shows its real date.
        val deliveryDate = order?.deliveryDetails?.actualDeliveryDate
            ?: order?.deliveryDetails?.expectedDeliveryDate
            ?: order?.deliveryDetails?.plannedDeliveryDate

        val pickupTime = order?.deliveryDetails?.actualPickupDate
            ?: order?.deliveryDetails?.plannedPickupDate

        fragment.plannedPickup = pickupTime?.let { fragment.getDateInReadableFormat(it) }
        fragment.estimateDate = deliveryDate?.let { fragment.getDateInReadableFormat(it) }

        val pickDelivery = order?.invoiceDetails?.poData ?: order?.poData
        // Charge details from the invoice's order data are preferred over the order's own, and the
        // charge row appears only when such details exist.
        pickDelivery?.deliveryChargeDetail?.let {
            val deliveryCharge = it
            fragment.newShipmentDetailsFragmentBinding.deliveryChargeLayout.visibility = View.VISIBLE
            if (deliveryCharge.applicable) {
                ViewUtils.hide(fragment.newShipmentDetailsFragmentBinding.freeDeliveryText)
                fragment.newShipmentDetailsFragmentBinding.deliveryChargeText.text =
                    fragment.getString(R.string.price_with_string_value, deliveryCharge.netDeliveryCharge)
            } else {
                // When the charge does not apply, a total that parses as a positive whole number,
                // such as "50", is shown struck through; "0" or a non-integer value leaves the
                // charge text unset, while free delivery still shows.
                deliveryCharge.totalDeliveryCharge?.toIntOrNull()?.takeIf { it > 0 }?.let { price ->
                    fragment.newShipmentDetailsFragmentBinding.deliveryChargeText.text =
                        fragment.getString(R.string.price_with_string_value, price.toString())
                    fragment.newShipmentDetailsFragmentBinding.deliveryChargeText.paintFlags =
                        fragment.newShipmentDetailsFragmentBinding.deliveryChargeText.paintFlags or
                            Paint.STRIKE_THRU_TEXT_FLAG
                }
                fragment.newShipmentDetailsFragmentBinding.freeDeliveryText.visibility = View.VISIBLE
            }
        }

        // A NaN fee is dropped and the fee row is left as it was; any other number, including
        // zero, makes it visible.
        order?.sellerBnplConvenienceFee?.totalConvenienceFee?.toDouble()
            ?.takeIf { !it.isNaN() }?.let { convenienceFee ->
                fragment.newShipmentDetailsFragmentBinding.convenienceFeeLayout.visibility = View.VISIBLE
                fragment.newShipmentDetailsFragmentBinding.convenienceFeeText.text =
                    fragment.getString(R.string.price_with_string_value, convenienceFee.toString())
            }

        // plannedPickup is null when neither pickup date exists, and then both pickup rows are
        // hidden.
        if (fragment.plannedPickup.isNullOrBlank()) {
            fragment.newShipmentDetailsFragmentBinding.pickupDateLabel.visibility = View.GONE
            fragment.newShipmentDetailsFragmentBinding.pickupDateText.visibility = View.GONE
        } else {
            fragment.newShipmentDetailsFragmentBinding.pickupDateText.text = fragment.plannedPickup
        }

        if (fragment.estimateDate.isNullOrBlank()) {
            fragment.newShipmentDetailsFragmentBinding.deliveryDateText.visibility = View.GONE
            fragment.newShipmentDetailsFragmentBinding.deliveryDateLabel.visibility = View.GONE
        } else {
            fragment.newShipmentDetailsFragmentBinding.deliveryDateText.text = fragment.estimateDate
        }

        // The view model and the text view below both get an empty string when there is no
        // invoice number.
        fragment.viewModel.invoiceNumber = order?.invoiceDetails?.invoiceNumber ?: ""
        fragment.newShipmentDetailsFragmentBinding.invoiceNumberText.text =
            order?.invoiceDetails?.invoiceNumber ?: ""
        androidx.appcompat.graphics.drawable.a.i(
            order?.invoiceDetails?.invoiceNumber,
            ".pdf",
            fragment.newShipmentDetailsFragmentBinding.invoiceFileNameText
        )
        // A missing invoice number is passed here as the text "null", not the empty string used
        // just above.
        fragment.newShipmentDetailsFragmentBinding.invoiceGeneratedText.text =
            fragment.getString(R.string.invoice_no_generated, order?.invoiceDetails?.invoiceNumber.toString())
        fragment.newShipmentDetailsFragmentBinding.pickupAddressText.text =
            order?.deliveryDetails?.pickupAddress?.getFullAddress(true)
    }
}
