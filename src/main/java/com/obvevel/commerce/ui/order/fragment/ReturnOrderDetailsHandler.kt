/*
 * Fills the return screen from an order-details response: the title, the delivery address, the
 * product summary, the paid and refundable amounts, and either the refund hint or the bank-details
 * section. It also stores refundConfigurableAmount and productsCategory on the fragment. On
 * failure it shows the server's error text in a snackbar anchored to the icon at the top of the
 * screen.
 */
package com.obvevel.commerce.ui.order.fragment

import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.loadImageFromUrl
import com.obvevel.ui.components.snackbar.SnackbarHelper

class ReturnOrderDetailsHandler(private val fragment: ShipmentReturnFragment) : Function2<Resource<*>, ApiResponse<Order>, kotlin.Unit> {

    override fun invoke(p1: Resource<*>, res1: ApiResponse<Order>) {
        if (res1.isSuccess) {
            // The label comes from OrderUtils with the RETURN tag and is then placed into the
            // formatted_order_id string.
            val parentOrderId =
                OrderUtils.formatOrderIdLabel(res1.data?.orderData?.orderId, "RETURN")
            // Only a present amount overwrites the fragment's value, so a missing one leaves the
            // earlier threshold in place for the hint comparison below.
            res1.data?.refundConfigurableAmount?.let {
                fragment.refundConfigurableAmount = it.toDouble()
            }
            fragment.binding.apply {
                // The title with the back arrow names the return.
                backButton.text =
                    fragment.getString(
                        R.string.return_order, fragment.getString(
                            R.string.formatted_order_id,
                            parentOrderId
                        )
                    )
            }
            // Non-empty address parts, each followed by its separator
            res1.data?.deliveryDetails?.deliveryAddress?.let { address ->
                val addressBuilder = StringBuilder()
                address.contactName?.let {
                    if (it.isNotEmpty()) {
                        addressBuilder.append(it)
                        addressBuilder.append(",\n")
                    }
                }
                address.addressLine1?.let {
                    if (it.isNotEmpty()) {
                        addressBuilder.append(it)
                        addressBuilder.append(",\n")
                    }
                }
                address.addressLine2?.let {
                    if (it.isNotEmpty()) {
                        addressBuilder.append(it)
                        addressBuilder.append(",\n")
                    }
                }
                address.city?.let {
                    if (it.isNotEmpty()) {
                        addressBuilder.append(it)
                        addressBuilder.append(",\n")
                    }
                }
                // State gets a comma without a line break, so state and pin share a line; for
                // example, state X and pin 123456 give X,123456, followed by a newline.
                address.state?.let {
                    if (it.isNotEmpty()) {
                        addressBuilder.append(it)
                        addressBuilder.append(",")
                    }
                }
                address.pin?.let {
                    if (it.isNotEmpty()) {
                        addressBuilder.append(it)
                        addressBuilder.append(",\n")
                    }
                }
                // The contact number is appended last, with no separator after it.
                address.contactNumber?.let {
                    if (it.isNotEmpty()) {
                        addressBuilder.append(it)
                    }
                }
                // If deliveryAddress is null, this text keeps whatever it held before.
                fragment.binding.deliveryBinding.valueText.text = addressBuilder
            }
            // Render Actions Here
            fragment.binding.actionsBinding.paidAmountText.text =
                fragment.getString(
                    R.string.paid_amount,
                    res1.data?.invoiceDetails?.poData?.totalAmount ?: 0.0
                )

            fragment.productsCategory = res1.data?.orderData?.productsCategory
            // Products come from the child order when that path yields a list, and otherwise from
            // the invoice.
            val products = res1.data?.childOrder?.poData?.products?.values?.toList()
                ?: res1.data?.invoiceDetails?.poData?.products?.values?.toList()
            // The image is the first line item of the first product, when there is one.
            fragment.binding.actionsBinding.productImage.loadImageFromUrl(products?.firstOrNull()?.lineItems?.firstOrNull()?.imageId)
            val productNames = products?.firstOrNull()?.itemName.orEmpty()
            val concatenatedNames = StringBuilder(productNames).apply {
                // Adds a count of the other products only when there are at least two; for
                // example, three products give the first name followed by +2 other. A null list
                // compares as 0 and adds nothing.
                if ((products?.size?.compareTo(1) ?: 0) > 0) {
                    append(" +" + (products?.size?.minus(1)).toString() + " other")
                }
            }
            fragment.binding.actionsBinding.productNameText.text = concatenatedNames
            // The piece count prefers the child order's poData whenever it is non-null, and
            // otherwise uses the invoice's.
            fragment.binding.actionsBinding.quantityText.text = "+ ${
                if (res1.data?.childOrder?.poData != null) {
                    res1.data?.childOrder?.poData?.getTotalPcs()
                } else {
                    res1.data?.invoiceDetails?.poData?.getTotalPcs()
                }
            }"
            // The eligible refund amount shown is the invoice total, the same value used for the
            // paid amount above.
            fragment.binding.summaryBinding.refundAmountText.text =
                fragment.getString(
                    R.string.eligible_refund_amount, fragment.getString(
                        R.string.amount_with_rupee_symbol,
                        res1.data?.invoiceDetails?.poData?.totalAmount
                    )
                )
            // When the Bank Details argument is true, the bank-details section is shown and the
            // hint stays hidden; otherwise the hint is shown instead.
            if (fragment.arguments?.getBoolean("Bank Details") == true) {

                fragment.binding.summaryBinding.bankDetailsLayout.visibility = View.VISIBLE
            } else {
                fragment.binding.summaryBinding.refundHintText.visibility = View.VISIBLE
                fragment.binding.summaryBinding.refundHintText.text =
                    if ((res1.data?.invoiceDetails?.poData?.totalAmount ?: 0.0) > fragment.refundConfigurableAmount) {
                        fragment.getString(R.string.eligible_hint_above)
                    } else {
                        fragment.getString(R.string.eligible_hint_less)
                    }
            }
        } else {
            SnackbarHelper.make(
                fragment.binding.icon,
                res1.getErrorMessage(fragment.requireActivity()),
                showAtTop = true
            )?.show()
        }
    }
}
