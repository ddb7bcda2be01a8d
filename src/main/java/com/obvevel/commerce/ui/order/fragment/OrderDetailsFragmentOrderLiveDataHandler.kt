/*
 * Fills the order details screen of OrderDetailsFragment from one order response. invoke copies
 * the viewer's role, statuses, amounts, dates and ids into the fragment's fields. It then sets
 * labels and visibilities, picks the action button's label and timer, and builds and attaches the
 * tracking, summary, buyer, seller, invoice, payment-terms and shipment adapters. Later steps read
 * fields set earlier, such as buyer, orderStatusMessage, estimateDate and showEDD, so the order of
 * the steps matters. A throwable from any step is logged, and the steps after it do not run.
 */
package com.obvevel.commerce.ui.order.fragment

import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.SolvCommissionDetails
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.order.adapter.expand.BuyerDetailsAdapter
import com.obvevel.commerce.ui.order.adapter.expand.ExpandedSellerHolder
import com.obvevel.commerce.ui.order.adapter.expand.InvoiceDetailsAdapter
import com.obvevel.commerce.ui.order.adapter.expand.PaymentTermsExpandableAdapter
import com.obvevel.commerce.ui.order.adapter.expand.ProductListAdapter
import com.obvevel.commerce.ui.order.adapter.expand.ShipmentDetailsAdapter
import com.obvevel.commerce.ui.order.adapter.OrderSummaryBinder
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.ui.order.adapter.OrderTrackingAdapter
import com.obvevel.commerce.utils.DateUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ResourceUtils
import com.obvevel.commerce.utils.ViewUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Holds the fragment and writes straight into its public fields and binding. Each call lays out
 * the whole screen again for the response it is given.
 */
class OrderDetailsFragmentOrderLiveDataHandler(private val fragment: OrderDetailsFragment) : (Resource<ApiResponse<Order>>, ApiResponse<Order>) -> Unit {
    /**
     * The resource wrapper is passed alongside; the steps below read the order only from
     * response.data.
     */
    override fun invoke(resource: Resource<ApiResponse<Order>>, response: ApiResponse<Order>) {
        try {
            // The progress layout is hidden first, so it is gone even if a later step throws.
            ViewUtils.hide(fragment.orderDetailsFragmentBinding.progressLayout)

            // A missing final status code is stored as an empty string, not null.
            fragment.omsFinalStatusCode = response.data?.orderData?.omsFinalStatusCode.orEmpty()
            // Written only when the response has a refundable amount; otherwise the earlier value
            // stays.
            response.data?.refundConfigurableAmount?.let {
                fragment.refundConfigurableAmount = it.toDouble()
            }
            // The viewer is the buyer when the stored org id equals the order's buyerId.
            // fragment.buyer is only ever set to true here, so a true from an earlier response
            // stays.
            if (Pref.getOrgId() == response.data?.poData?.buyerId) {
                fragment.viewModel.getBankStatus()
                fragment.buyer = true
                // The seller details layout is only made visible here, never hidden, and only when
                // sellerDetails are present.
                if (response.data!!.sellerDetails != null) fragment.orderDetailsFragmentBinding.sellerDetailsLayout.visibility =
                    View.VISIBLE
            } else {
                // A seller sees the buyer details layout when buyerDetails are present.
                response.data?.let {
                    if (it.buyerDetails != null) {
                        fragment.orderDetailsFragmentBinding.buyerDetailsLayout.visibility = View.VISIBLE
                    }
                }
            }
            // Takes the first reason present: return reason, then pickup exception reason, then
            // cancel reason. With none it is null, and later steps may replace it.
            fragment.orderStatusMessage =
                response.data?.orderReturnDetails?.returnReason ?: response.data?.deliveryDetails?.pickupExceptionReason
                    ?: response.data?.orderCancelDetails?.cancelReason

            fragment.viewModel.progressController.setLoading(false)
            // Like lineItems below, varientIds is cleared first so that a repeated response
            // replaces the list instead of appending to it.
            fragment.varientIds.clear()
            // Collects the variant id of every line item of every product group in poData; a
            // missing map adds nothing.
            for (products in response.data?.poData?.products?.values.orEmpty()) {

                fragment.varientIds.addAll(products.lineItems.map { it.variantId })
            }
            // A buyer sees the invoice's totalAmount when above 0, else the order's totalAmount; a
            // seller sees grandTotal the same way. For example, invoice total 0.0 and order total
            // 1500.0 gives 1500.0. This needs fragment.buyer to be settled above.
            val buyernetAmount =
                (if (fragment.buyer) response.data?.invoiceDetails?.poData?.totalAmount?.takeIf { it > 0.0 }
                    ?: response.data?.poData?.totalAmount else response.data?.invoiceDetails?.poData?.grandTotal?.takeIf { it > 0.0 }
                    ?: response.data?.poData?.grandTotal)
            fragment.orderDetailsFragmentBinding.tvOrderAmount.text = fragment.getString(R.string.rupee_double,buyernetAmount)
            // Cleared first so that a repeated response replaces the line items instead of adding
            // to them.
            fragment.lineItems.clear()
            for (products in response.data?.poData?.products?.values.orEmpty()) {

                fragment.lineItems.addAll(products.lineItems)
            }
            // Counts product groups, the entries of the products map: the invoice's count when
            // above 0, else the order's. An invoice with 0 groups and an order with 3 shows "3";
            // when both are missing, String.format prints "null".
            fragment.orderDetailsFragmentBinding.tvItemCount.text = String.format("%d", response.data?.invoiceDetails?.poData?.products?.values?.size?.takeIf{ it > 0 } ?:response.data?.poData?.products?.values?.size)
            // toString on the nullable id stores the text "null" when there are no delivery
            // details or id.
            fragment.deliveryId = response.data?.deliveryDetails?.deliveryId.toString()
            val orderData = response.data?.orderData
            fragment.updatePaymentOption =
                response.data?.orderData?.showUpdatePaymentModeOption ?: false

            // The exception group is driven by an exception internal status or by the payment-mode
            // update option.
            var showExceptionGroup =
                OrderUtils.isExceptionStatus(orderData?.orderInternalStatus) ||
                        fragment.updatePaymentOption
            val returnType = response.data?.orderReturnDetails?.returnType
            // An RVP return loads the dynamic chips, shows their layout and hides the exception
            // group, even for an exception status.
            if (returnType == "RVP") {
                fragment.viewModel.fetchDynamicChips()
                ViewUtils.show(fragment.orderDetailsFragmentBinding.dynamicChipsLayout)
                showExceptionGroup = false
            }
            fragment.orderDetailsFragmentBinding.exceptionGroup.visibility =
                if (showExceptionGroup) View.VISIBLE else View.GONE

            // The eligible_refund_amount text is filled with an empty amount and its colons
            // removed, so only its wording is left as the label.
            fragment.orderDetailsFragmentBinding.tvRefundAmountLabel.text =
                fragment.getString(R.string.eligible_refund_amount, "").replace(":", "")
            // Before an invoice, the order's own total.
            fragment.orderDetailsFragmentBinding.tvRefundAmount.text = fragment.getString(
                R.string.amount_with_rupee_symbol,
                response.data?.invoiceDetails?.poData?.totalAmount ?: response.data?.poData?.totalAmount
            )
            fragment.productsCategory = response.data?.orderData?.productsCategory
            fragment.returnAvailable = response.data?.orderData?.returnAvailable ?: false
            // ordercancled holds whether the order can still be cancelled; missing means false.
            fragment.ordercancled = orderData?.orderCanBeCancelled ?: false
            // Empty when the internal status is missing; the return-window step below compares it
            // with "Delivered".
            fragment.orderDeliveryStatus = orderData?.orderInternalStatus ?: ""
            // The menu shows for a cancellable order, or for a buyer while a return is available;
            // otherwise it is hidden.
            if (fragment.ordercancled || (fragment.returnAvailable && fragment.buyer)){
                ViewUtils.show(fragment.orderDetailsFragmentBinding.btnOrderMenu)
            }else{
                ViewUtils.hide(fragment.orderDetailsFragmentBinding.btnOrderMenu)
            }
            // Only the buyer's return window changes here. With a return available, the window
            // layout shows and the closed layout hides. A delivered order without a return shows
            // the reverse. In any other case both keep their earlier visibility.
            if (fragment.buyer) {
                if (fragment.returnAvailable) {
                    ViewUtils.show(fragment.orderDetailsFragmentBinding.returnWindowLayout)
                    // The time left is written only when returnExpiredDate is present; otherwise
                    // tvReturnWindowCloses keeps its earlier state.
                    orderData?.returnExpiredDate?.let {
                        with(fragment.orderDetailsFragmentBinding.tvReturnWindowCloses) {
                            ViewUtils.show(this)
                            this.text = fragment.getString(
                                R.string.window_closes_in,
                                DateUtils.getTimeLeft(fragment.orderDetailsFragmentBinding.root.context, it)
                            )
                        }
                    }
                    ViewUtils.hide(fragment.orderDetailsFragmentBinding.returnClosedLayout)
                } else {
                    if (fragment.orderDeliveryStatus == "Delivered") {
                        ViewUtils.hide(fragment.orderDetailsFragmentBinding.returnWindowLayout)
                        ViewUtils.show(fragment.orderDetailsFragmentBinding.returnClosedLayout)
                    }
                }
            }
            // BUYNOW_PURCHASE is used when poData or its type is missing.
            fragment.purchaseType = response.data?.poData?.type ?: "BUYNOW_PURCHASE"
            // Menu taps go to OrderDetailsMenuClickListener with case 3.
            fragment.orderDetailsFragmentBinding.btnOrderMenu.setOnClickListener(
                OrderDetailsMenuClickListener(
                    fragment,
                    3
                )
            )

            // The order id label, written into formatted_order_id near the end together with the
            // order date.
            val s = OrderUtils.formatOrderIdLabel(response.data?.orderData?.orderId, "")
            var orderDate: String?= null
            // Only the part of submittedDate before the first "T" goes to getDate; a value without
            // "T" is passed whole. Without submittedDate, orderDate stays null.
            response.data?.poData?.submittedDate?.let {
                val submissionTime=it
                val dateList = submissionTime.split("T")
                orderDate =
                    fragment.getDate(dateList[0])
            }

            // Delivery-side date: the first present of actual return, actual delivery, expected
            // delivery and planned delivery date.
            val actualDate = response.data?.orderReturnDetails?.actualReturnDate
                ?: response.data?.deliveryDetails?.actualDeliveryDate
                ?: response.data?.deliveryDetails?.expectedDeliveryDate
                ?: response.data?.deliveryDetails?.plannedDeliveryDate

            // Pickup-side date: the first present of estimated return, actual pickup and planned
            // pickup date.
            val plannedDeliveryDate =
                response.data?.orderReturnDetails?.estimatedReturnDate
                    ?: response.data?.deliveryDetails?.actualPickupDate
                        ?: response.data?.deliveryDetails?.plannedPickupDate

            // Null when no pickup date is present, which hides the pickup row further down.
            fragment.plannedPickup = plannedDeliveryDate?.let { plannedDeliveryDateToBeConfigured->
                fragment.getDateInRedableFormat(plannedDeliveryDateToBeConfigured)
            }

            // A date whose text is the word "null" gives an empty estimate; with no date at all
            // the estimate is null. Both count as blank below and hide the delivery date row.
            fragment.estimateDate = actualDate?.let { deliveryDate->
                if (deliveryDate != "null") {
                    fragment.getDateInRedableFormat(deliveryDate)
                } else {
                    ""
                }
            }

            // The due date is cut at the first "T" and formatted; with no due date invoiceDate is
            // an empty string. It is passed to the payment-terms adapter.
            fragment.invoiceDate = response.data?.invoiceDetails?.dueDate?.let {
                val date = it
                fragment.getDate(date.toString().split("T".toRegex()).toTypedArray()[0])
            }?:""

            // The timer starts hidden on each response; the action-button branches below call
            // showTimerOnScreen where a TAT applies.
            ViewUtils.hide(fragment.orderDetailsFragmentBinding.timerLayout)

            // The full-truck sheet opens at most once. orderStatus is cleared and isFtlDialog is
            // set so that later responses skip this step. A part waiting for acceptance asks the
            // buyer alone.
            if (fragment.orderStatus != null && ((fragment.orderStatus == "FTL_SELLER_PENDING" ||
                        (fragment.orderStatus == "FTL_BUYER_ACCEPTANCE_PENDING" && fragment.buyer))) && !fragment.isFtlDialog
            ) {
                fragment.showFullTruckBottomSheet()
                fragment.orderStatus = null
                fragment.isFtlDialog = true
            }

            // The action button shows only when the built status type is "button". Its label and
            // timer are then chosen by the first branch that matches: the payment link flag, the
            // make_payment or pay_advance status text, then the internal status. An
            // InvoicePayFailed order with the payment link flag on therefore shows
            // pending_invoice_payment, not retry_payment.
            if (OrderUtils.buildOrderStatus(orderData).type == "button") {
                fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.VISIBLE
                // buildOrderStatus is called again, here for the status text, which is compared
                // with resource strings below.
                val status = OrderUtils.buildOrderStatus(orderData).status
                val showPayLink = response.data?.orderData?.showPaymenLink ?: false
                if (showPayLink) {
                    // Resolve the label with the app language chosen by the user
                    val appContext = SolvApplication.appContext
                    // Builds a context set to the language saved in Pref so the label comes out in
                    // that language; this also changes the process-wide default locale. Without an
                    // app context the label is empty.
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                        localizedContext?.resources?.getString(R.string.pending_invoice_payment) ?: ""
                    // The payment timer is for a buyer only, when TAT applies, counting from
                    // paymentTAT with no end time.
                    if (fragment.buyer && orderData != null && orderData.tatApplicable == true) {
                        fragment.showTimerOnScreen(
                            startTime = orderData.paymentTAT,
                            endTime = null,
                            title = fragment.getString(R.string.tat_payment_pending)
                        )
                    }
                } else if (status == ResourceUtils.getString(R.string.make_payment)) {
                    // In this branch and the pay_advance one the label is set for either side;
                    // only the timer is for the buyer.
                    fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                        ResourceUtils.getString(R.string.pending_invoice_payment)
                    if (fragment.buyer && orderData != null && orderData.tatApplicable == true) {
                        fragment.showTimerOnScreen(
                            startTime = orderData.paymentTAT,
                            endTime = null,
                            title = fragment.getString(R.string.tat_payment_pending)
                        )
                    }
                } else if (status == ResourceUtils.getString(R.string.pay_advance)) {
                    fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                        ResourceUtils.getString(R.string.pending_advance_payment)
                    if (fragment.buyer && orderData != null && orderData.tatApplicable == true) {
                        fragment.showTimerOnScreen(
                            startTime = orderData.paymentTAT,
                            endTime = null,
                            title = fragment.getString(R.string.tat_pay_advance)
                        )
                    }
                } else if (response.data?.orderData?.orderInternalStatus == "InvoicePayFailed") {
                    // A failed invoice payment offers the buyer a retry; the seller gets no
                    // button.
                    if (fragment.buyer) {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                            ResourceUtils.getString(R.string.retry_payment)
                        if (orderData != null && orderData.tatApplicable == true) {
                            fragment.showTimerOnScreen(
                                startTime = orderData.paymentTAT,
                                endTime = null,
                                title = fragment.getString(R.string.tat_payment_pending)
                            )
                        }

                    } else {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.GONE
                    }
                } else if (response.data?.orderData?.orderInternalStatus == "AdvancePayFailed" &&
                    !response.data?.orderData?.showRepeatOrder!!
                ) {
                    // For AdvancePayFailed, showRepeatOrder must be present because it is read
                    // with !!. When false, the buyer retries the advance payment. When true, the
                    // order falls to the repeat-order branch.
                    if (fragment.buyer) {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                            ResourceUtils.getString(R.string.retry_advance_payment)
                        if (orderData != null && orderData.tatApplicable == true) {
                            fragment.showTimerOnScreen(
                                startTime = orderData.paymentTAT,
                                endTime = null,
                                title = fragment.getString(R.string.tat_pay_advance)
                            )
                        }
                    } else {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.GONE
                    }
                } else if (response.data?.orderData?.orderInternalStatus == "InvoicePaymentPending") {
                    // The buyer is prompted for a pending invoice payment with the payment timer;
                    // the seller's button is removed.
                    if (fragment.buyer) {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                            ResourceUtils.getString(R.string.pending_invoice_payment)
                        if (orderData != null && orderData.tatApplicable == true) {
                            fragment.showTimerOnScreen(
                                startTime = orderData.paymentTAT,
                                endTime = null,
                                title = fragment.getString(R.string.tat_payment_pending)
                            )
                        }
                    } else {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.GONE
                    }
                } else if (response.data?.orderData?.orderInternalStatus == "PayAdvancePending") {
                    // The same for a pending advance payment, with the advance-payment timer
                    // title.
                    if (fragment.buyer) {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                            ResourceUtils.getString(R.string.pending_advance_payment)
                        if (orderData != null && orderData.tatApplicable == true) {
                            fragment.showTimerOnScreen(
                                startTime = orderData.paymentTAT,
                                endTime = null,
                                title = fragment.getString(R.string.tat_pay_advance)
                            )
                        }
                    } else {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.GONE
                    }
                } else if (response.data?.orderData?.orderInternalStatus == "UploadInvoice") {
                    // The label is set for both sides; only the seller gets the timer, running
                    // from handlingTAT to graceTAT.
                    fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                        ResourceUtils.getString(R.string.re_generate_invoice)
                    if (!fragment.buyer && orderData != null && orderData.tatApplicable == true) {
                        fragment.showTimerOnScreen(
                            startTime = orderData.handlingTAT,
                            endTime = orderData.graceTAT,
                            title = fragment.getString(R.string.tat_generate_invoice)
                        )
                    }
                } else if (response.data?.orderData?.orderInternalStatus == "Delivered" ||
                    response.data?.orderData?.orderInternalStatus == "DELIVERED" ||
                    response.data?.orderData?.orderInternalStatus == "AdvancePayFailed" &&
                    response.data?.orderData!!.showRepeatOrder!!
                ) {
                    // Reached for Delivered in either spelling, or for AdvancePayFailed with
                    // showRepeatOrder true, because && binds tighter than ||. The buyer's button
                    // repeats the order, so the delivery address and both org ids are kept on the
                    // fragment for it; the seller's button is removed.
                    if (fragment.buyer) {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.text = ResourceUtils.getString(R.string.repeat_order)
                        fragment.reorderAddress =
                            response.data?.deliveryDetails?.deliveryAddress
                        fragment.reorderBuyerId =
                            response.data?.poData?.buyerId
                        fragment.reorderSellerId =
                            response.data?.poData?.sellerId
                    } else {
                        fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.GONE
                    }
                } else {
                    // Other button statuses: full-truck steps, pay statuses and invoice acceptance
                    // get fixed labels depending on the side. When FTL_SELLER_PENDING is shown to
                    // a buyer, the button stays visible with its earlier label.
                    if (orderData?.orderInternalStatus == "FTL_SELLER_PENDING") {
                        if (!fragment.buyer) {
                            fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                                ResourceUtils.getString(R.string.confirm_full_truck)
                        }
                    } else if (orderData?.orderInternalStatus == "FTL_SELLER_CONFIRMED") {
                        // response.data must be present here. A seller whose poData.isFTL is true
                        // sees select_truck_load, and getDateDifference runs on
                        // sellerSplitConfirmTime when it is present.
                        response.data!!.poData?.isFTL?.let { isFTL ->
                            if (!fragment.buyer && isFTL) {
                                fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                                    fragment.getString(R.string.select_truck_load)
                                response.data?.poData?.sellerSplitConfirmTime?.let { fragment.getDateDifference(it) }
                            }
                        }
                    } else if (orderData?.orderInternalStatus == "FTL_BUYER_ACCEPTANCE_PENDING") {
                        // Only the buyer accepts a partial order; the seller's button is hidden.
                        if (fragment.buyer) {
                            fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                                fragment.getString(R.string.accept_partial_order)
                        } else {
                            ViewUtils.hide(fragment.orderDetailsFragmentBinding.orderActionBtn)
                        }
                    } else if (orderData?.orderInternalStatus == "PayInvoicePayment" ||
                        orderData?.orderInternalStatus == "PayAdvance"
                    ) {
                        if (fragment.buyer) {
                            fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                                fragment.getString(R.string.pending_invoice_payment)
                        } else {
                            ViewUtils.hide(fragment.orderDetailsFragmentBinding.orderActionBtn)
                        }
                    }else if (orderData?.orderInternalStatus == "AcceptInvoice") {
                        if (fragment.buyer) {
                            fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                                ResourceUtils.getString(R.string.accept_invoice)
                        } else {
                            ViewUtils.hide(fragment.orderDetailsFragmentBinding.orderActionBtn)
                        }
                    } else {
                        // Any other button status uses the built status text; a null text leaves
                        // the label as it was.
                        OrderUtils.buildOrderStatus(orderData).status?.let {
                            fragment.orderDetailsFragmentBinding.orderActionBtn.text = it
                        }
                    }
                }
            } else {
                fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.GONE
            }
            // Online payment overrides the button chosen above, including a hidden one. It is
            // shown, then relabelled pending_invoice_payment with the payment timer for a buyer,
            // or hidden again for a seller.
            if (response.data?.orderData?.enableOnlinePayment == true) {
                ViewUtils.show(fragment.orderDetailsFragmentBinding.orderActionBtn)
                if (fragment.buyer) {
                    val appContext = SolvApplication.appContext
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                        localizedContext?.resources?.getString(R.string.pending_invoice_payment) ?: ""
                    if (orderData != null && orderData.tatApplicable == true) {
                        fragment.showTimerOnScreen(
                            startTime = orderData.paymentTAT,
                            endTime = null,
                            title = fragment.getString(R.string.tat_payment_pending)
                        )
                    }
                } else {
                    ViewUtils.hide(fragment.orderDetailsFragmentBinding.orderActionBtn)
                }
            }

            // A null orderDate, when there is no submittedDate, clears the date text.
            fragment.orderDetailsFragmentBinding.tvOrderDate.text = orderDate
            fragment.orderDetailsFragmentBinding.tvOrderId.text =
                fragment.getString(R.string.formatted_order_id,s)
            // Tints the status chip with the built status colour, or orange when there is none. If
            // the background is not a GradientDrawable or the colour lookup throws, the throwable
            // is dropped and no tint is applied.
            try {
                (fragment.orderDetailsFragmentBinding.tvOrderStatus.background as GradientDrawable)
                    .setColor(
                        ContextCompat.getColor(
                            fragment.requireActivity(),
                            OrderUtils.buildOrderStatus(orderData).color ?: R.color.orange
                        )
                    )
            } catch (e: Throwable) {
            }

            // An order with a return request loads the request: its reason, evidence and media.
            response.data?.orderReturnDetails?.let { fragment.viewModel.getReturnRequestInfo(fragment.orderId) }
            // Buyer-only notices for RVP returns: a scheduled pickup with a vendor and a date
            // shows the days left, and a rejected request shows the rejection reason with a
            // support number.
            if (fragment.buyer) {
                response.data?.orderReturnDetails?.apply {
                    val vendorName = vendorName
                    val tentativePickupDate = tentativePickupDate
                    val returnStatus = returnStatus
                    val returnType = returnType
                    val returnRejectionReason=returnRejectionReason
                    // equals on a null type or status returns false, so a missing value skips both
                    // branches.
                    if (returnType.equals("RVP") && vendorName != null && tentativePickupDate != null &&
                        returnStatus.equals("RETURN_PICKUP_SCHEDULED")) {
                        // Today is formatted and parsed with the same yyyy-MM-dd pattern, so both
                        // dates start at midnight and the time of day does not count. A pickup
                        // three days ahead shows "3". A pickup today or earlier shows nothing, and
                        // the message view keeps its earlier state.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        // A value that does not start in yyyy-MM-dd form makes parse throw; the
                        // outer catch logs it and the remaining steps do not run.
                        val dateAtPickupDate = format.parse(tentativePickupDate)
                        val currentDate = format.parse(format.format(Date()))
                        if (currentDate != null && dateAtPickupDate != null &&currentDate.before(dateAtPickupDate)) {
                            val remainingDays: Long =
                                dateAtPickupDate.time - currentDate.time
                            val daysCount: Long = TimeUnit.DAYS.convert(
                                remainingDays,
                                TimeUnit.MILLISECONDS
                            )
                            fragment.orderDetailsFragmentBinding.tvReturnPickupMessage.text =
                                fragment.getString(
                                    R.string.return_product_vendor_message,
                                    vendorName,
                                    daysCount.toString()
                                )
                            ViewUtils.show(fragment.orderDetailsFragmentBinding.tvReturnPickupMessage)
                        }
                    } else if (returnType.equals("RVP") && returnStatus.equals("RVP_REQUEST_REJECTED") && returnRejectionReason!=null) {
                        // An empty or missing configured support number falls back to the
                        // customer_support_phone_number string.
                        val customerSupportPhoneNumber = AppConfig.customerSupportPhoneNumber
                        val contactForSupport =
                            if (customerSupportPhoneNumber.isNullOrEmpty()) fragment.getString(R.string.customer_support_phone_number)
                            else customerSupportPhoneNumber
                        val rejectReturnForRvpMessage= fragment.getString(R.string.rvp_return_rejected_message,returnRejectionReason,contactForSupport)
                        fragment.showOrderFailedErrorMessage(
                            rejectReturnForRvpMessage
                        )
                    }
                }
            }

            // Cancelled states show the cancellation message with orderStatusMessage, which at
            // this point is still the reason chosen near the start and may be null.
            when (orderData?.orderInternalStatus) {
                "CancelInitiated", "OrderCancelCompleted", "Cancelled" -> fragment.showOrderFailedErrorMessage(
                    fragment.getString(R.string.cancellation_reason_message,fragment.orderStatusMessage)
                )
            }
            // Prefers a non-empty omsStatusDescription, else the built status text.
            fragment.orderDetailsFragmentBinding.tvOrderStatus.text = orderData?.omsStatusDescription?.takeIf { it.isNotEmpty() } ?: OrderUtils.buildOrderStatus(orderData).status
            // The same test as the exception group, evaluated again; it does not apply the RVP
            // override, so this block can run while that group is hidden.
            if (OrderUtils.isExceptionStatus(orderData?.orderInternalStatus) || fragment.updatePaymentOption) {
                fragment.orderDetailsFragmentBinding.tvExceptionStatus.text =
                    orderData?.omsStatusDescription?.takeIf { it.isNotEmpty() } ?: OrderUtils.buildOrderStatus(
                        orderData
                    ).status
                // For these two statuses the message is replaced by the cancel reason or the
                // reschedule reason, even when that reason is null.
                when (orderData?.orderInternalStatus) {
                    "AdvancePayFailed" -> fragment.orderStatusMessage =
                        response.data!!.orderCancelDetails?.cancelReason
                    "Rescheduled" -> fragment.orderStatusMessage =
                        response.data!!.deliveryDetails?.deliveryRescheduledReason
                    else -> {}
                }
                // A non-empty message is written without changing the view's visibility; a null or
                // empty one hides the view.
                if (fragment.orderStatusMessage.isNullOrEmpty().not()) {
                    fragment.orderStatusMessage?.let {
                        fragment.orderDetailsFragmentBinding.tvExceptionMessage.text = fragment.orderStatusMessage
                    }
                } else {
                    ViewUtils.hide(fragment.orderDetailsFragmentBinding.tvExceptionMessage)
                }

                // A payment-mode update replaces both exception texts with the update strings,
                // shows the update layout and the message, and makes the action button visible
                // with the built status text, undoing any hiding above.
                if(fragment.updatePaymentOption){
                    ViewUtils.show(fragment.orderDetailsFragmentBinding.tvExceptionMessage)
                    fragment.orderDetailsFragmentBinding.tvExceptionStatus.text =
                        fragment.getString(R.string.update_payment_mode)
                    fragment.orderDetailsFragmentBinding.tvExceptionMessage.text =
                        fragment.getString(R.string.update_payment_mode_error_hint)
                    ViewUtils.show(fragment.orderDetailsFragmentBinding.updatePaymentLayout)
                    fragment.orderDetailsFragmentBinding.orderActionBtn.visibility = View.VISIBLE
                    fragment.orderDetailsFragmentBinding.orderActionBtn.text =
                        OrderUtils.buildOrderStatus(orderData).status
                }

                // Only reached inside this exception block: a return that is in progress or
                // completed hides the delivery date views and clears showEDD. The label step below
                // sets showEDD back to true when neither an actual return date nor an actual
                // delivery date exists.
                if (orderData?.orderInternalStatus == "OrderReturnCompleted" ||
                    orderData?.orderInternalStatus == "ReturnInitiated"
                ) {
                    ViewUtils.hide(fragment.orderDetailsFragmentBinding.tvDeliveryDateLabel)
                    ViewUtils.hide(fragment.orderDetailsFragmentBinding.tvDeliveryDate)
                    fragment.showEDD = false
                }
            }
            // The label reads actual_return when an actual return date exists, delivered when an
            // actual delivery date exists, and otherwise expected_delivery_date, the only case
            // that sets showEDD. Each is looked up in the saved app language and is empty without
            // an app context.
            fragment.orderDetailsFragmentBinding.tvDeliveryDateLabel.text =
                if (response.data?.orderReturnDetails?.actualReturnDate != null) {
                    val appContext = SolvApplication.appContext
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    localizedContext?.resources?.getString(R.string.actual_return) ?: ""
                } else if (response.data?.deliveryDetails?.actualDeliveryDate != null) {
                    val appContext = SolvApplication.appContext
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    localizedContext?.resources?.getString(R.string.delivered) ?: ""
                } else {
                    fragment.showEDD = true
                    val appContext = SolvApplication.appContext
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    localizedContext?.resources?.getString(R.string.expected_delivery_date) ?: ""
                }
            // The label reads planned_return, pick_up or planned_pick_up depending on whether an
            // estimated return date or an actual pickup date is present, resolved the same way.
            fragment.orderDetailsFragmentBinding.tvPickupDateLabel.text =
                if (response.data?.orderReturnDetails?.estimatedReturnDate != null) {
                    val appContext = SolvApplication.appContext
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    localizedContext?.resources?.getString(R.string.planned_return) ?: ""
                } else if (response.data?.deliveryDetails?.actualPickupDate != null) {
                    val appContext = SolvApplication.appContext
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    localizedContext?.resources?.getString(R.string.pick_up) ?: ""
                } else {
                    val appContext = SolvApplication.appContext
                    val localizedContext = if (appContext != null) {
                        val locale = Locale(Pref.getAppLanguage())
                        Locale.setDefault(locale)
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    localizedContext?.resources?.getString(R.string.planned_pick_up) ?: ""
                }

            // A blank or null plannedPickup hides both pickup views. They are never shown here, so
            // a row hidden for one response stays hidden for the next.
            if (!fragment.plannedPickup.isNullOrBlank()) {
                fragment.orderDetailsFragmentBinding.tvPickupDate.text = fragment.plannedPickup
            } else {
                ViewUtils.hide(fragment.orderDetailsFragmentBinding.tvPickupDate)
                ViewUtils.hide(fragment.orderDetailsFragmentBinding.tvPickupDateLabel)
            }

            // A blank estimate hides the delivery views and clears showEDD, overriding the true
            // set by the label step; the tracking adapter reads the final value.
            if (!fragment.estimateDate.isNullOrBlank()) {
                fragment.orderDetailsFragmentBinding.tvDeliveryDate.text = fragment.estimateDate
            } else {
                ViewUtils.hide(fragment.orderDetailsFragmentBinding.tvDeliveryDate)
                ViewUtils.hide(fragment.orderDetailsFragmentBinding.tvDeliveryDateLabel)
                fragment.showEDD = false
            }
            // Once an invoice exists, its poData is preferred for the selected products, the
            // collectable amount and the delivery charge; otherwise the order's poData is used.
            val poData =
                response.data?.invoiceDetails?.poData ?: response.data?.poData

            fragment.viewModel.setSelectedProducts(poData?.products?.values)


            fragment.buyerCollectable = poData?.totalAmount


            // The delivery charge row appears only when there is a charge detail. An applicable
            // charge shows netDeliveryCharge. Otherwise the free tag shows, and a
            // totalDeliveryCharge that parses as a positive integer is shown struck through: "40"
            // appears crossed out, while "40.5" or "0" shows no amount.
            poData?.deliveryChargeDetail?.let { deliveryChargeDetail ->
                with(fragment) {
                    ViewUtils.show(orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.deliveryChargeLayout)
                    if (deliveryChargeDetail.applicable) {
                        ViewUtils.hide(orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.freeDeliveryTag)
                        orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.tvDeliveryCharge.text = getString(
                            R.string.price_with_string_value,
                            deliveryChargeDetail.netDeliveryCharge
                        )
                    } else {
                        ViewUtils.show(orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.freeDeliveryTag)
                        deliveryChargeDetail.totalDeliveryCharge?.toIntOrNull()?.let {
                            if (it > 0) {
                                orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.tvDeliveryCharge.text = getString(
                                    R.string.price_with_string_value,
                                    it.toString()
                                )
                                // Strike-through is added to the view's existing paint flags.
                                orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.tvDeliveryCharge.setPaintFlags(orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.tvDeliveryCharge.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                            }
                        }

                    }

                }
            }

            // The discount comes from the viewer's own price breakdown when above 0, else from the
            // order's poData discountTotal, not the invoice's. A buyer breakdown of 0.0 with
            // discountTotal 25.0 gives 25.0.
            var discountTotal: Double?=null
            if(fragment.buyer) {
                if ((response.data?.buyerPriceBreakDown?.totalDiscount ?: 0.0) > 0.0) {
                    discountTotal = response.data?.buyerPriceBreakDown?.totalDiscount
                } else {
                    discountTotal = response.data?.poData?.discountTotal
                }
            }else{
                if ((response.data?.sellerPriceBreakDown?.totalDiscount ?: 0.0) > 0.0) {
                    discountTotal = response.data?.sellerPriceBreakDown?.totalDiscount
                } else {
                    discountTotal = response.data?.poData?.discountTotal
                }
            }

          // Only a positive discount shows its row; otherwise the row keeps its earlier
          // visibility.
          if (discountTotal != null && discountTotal > 0.0) {
                with(fragment) {

                    ViewUtils.show(orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.discountLayout)
                    orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.tvDiscount.text = getString(
                        R.string.subtract_value_formatted,
                        discountTotal.toString()
                    )
                }

            }

            // The additional charge row is hidden on every response.
            ViewUtils.hide(fragment.orderDetailsFragmentBinding.orderSummaryLayout.priceDetails.additionalChargeLayout)


            // An RVP return tracks with the return's URL, else the delivery's; isRvp also changes
            // the tracking status that OrderUtils builds.
            val url: String?
            var isRvp = false
            url = if (response.data?.orderReturnDetails?.returnType == "RVP") {
                isRvp = true

                response.data?.orderReturnDetails?.trackingUrl
            } else {
                response.data?.deliveryDetails?.trackingUrl
            }
            val status = OrderUtils.buildTrackingStatus(orderData, response.data?.orderHistoryDetails, isRvp)
            // The SUBMITTED time of the PURCHASE phase from the order history, formatted as "dd
            // MMM yyyy hh:mm a".
            val returnTag = OrderUtils.findPhaseTime(
                response.data?.orderHistoryDetails,
                "PURCHASE",
                "SUBMITTED",
                "dd MMM yyyy hh:mm a"
            )
            // Built after showEDD, estimateDate and orderStatusMessage are final, because the
            // adapter receives their current values.
            val orderTrackingAdapter =
                OrderTrackingAdapter(
                    fragment.requireActivity(), status.statusArray,
                    status.tarsitionUpTo, returnTag, fragment.orderStatusMessage,
                    url, orderData?.orderInternalStatus == "ReturnInitiated",
                    fragment.showEDD, fragment.estimateDate
                )
            // With no invoice, the summary uses the order's totals, and the tax after discount
            // when the discount is positive: discountTotal 10.0 uses taxTotalAfterDiscount, 0.0
            // uses taxTotal. A missing tax counts as 0.0, and the order's products are passed as
            // both product lists.
            if (response.data?.invoiceDetails == null) {
                response.data?.poData?.products?.values?.let {
                    val discountTotal =
                        (response.data?.poData?.discountTotal ?: 0.0)
                    val taxTotal =

                        if ((discountTotal) > 0)
                            response.data?.poData?.taxTotalAfterDiscount
                        else
                            response.data?.poData?.taxTotal
                    OrderSummaryBinder(
                        fragment.requireActivity(),
                        response.data?.poData?.subTotal,
                        (taxTotal ?: 0.0),
                        buyernetAmount,
                        response.data?.sellerDetails?.customerName.toString(),
                        it,
                        it, fragment.isSeller.not(),
                        response.data!!
                    ).bind(fragment.orderDetailsFragmentBinding)
                }
            } else {
                // With an invoice, the invoice's subtotal and tax are used the same way, with the
                // order's products first and the invoice's second. If either product map is
                // missing, no summary is bound.
                response.data?.poData?.products?.values?.let {
                    response.data?.invoiceDetails?.poData?.products?.values?.let { list ->
                        val discountTotal =
                            (response.data?.invoiceDetails?.poData?.discountTotal ?: 0.0)
                        val taxTotal =
                            if ((discountTotal) > 0)
                                response.data?.invoiceDetails?.poData?.taxTotalAfterDiscount
                            else
                                response.data?.invoiceDetails?.poData?.taxTotal
                        OrderSummaryBinder(
                            fragment.requireActivity(),
                            response.data?.invoiceDetails?.poData?.subTotal,
                            (taxTotal ?: 0.0),
                            buyernetAmount,
                            response.data?.sellerDetails?.customerName.toString(),
                            it,
                            list, fragment.isSeller.not(),
                            response.data!!
                        ).bind(fragment.orderDetailsFragmentBinding)
                    }
                }
            }
            // response.data must be present. "-" stands in for a missing buyer GST number.
            fragment.buyerDetailsAdapter =
                response.data!!.buyerDetails?.gstNo?.let {
                    BuyerDetailsAdapter(
                        fragment.requireActivity(),
                        response.data?.buyerDetails?.gstNo,
                        response.data?.buyerDetails?.customerName
                    )
                } ?: let {
                    BuyerDetailsAdapter(
                        fragment.requireActivity(),
                        "-",
                        response.data?.buyerDetails?.customerName
                    )
                }
            // Seller texts go through toString, so a missing name or seller id reads "null"; "-"
            // replaces a missing GST number.
            fragment.sellerDetailsAdapter = response.data!!.sellerDetails?.gstNo?.let {
                ExpandedSellerHolder(
                    fragment.requireActivity(),
                    response.data?.sellerDetails?.gstNo.toString(),
                    response.data?.sellerDetails?.customerName.toString(),
                    response.data?.poData?.sellerId.toString()
                )
            } ?: let {
                ExpandedSellerHolder(
                    fragment.requireActivity(),
                    "-",
                    response.data?.sellerDetails?.customerName.toString(),
                    response.data?.poData?.sellerId.toString()
                )
            }

            // An empty SolvCommissionDetails is used when the response has none.
            val details =
                response.data?.solvCommissionDetails ?: SolvCommissionDetails()

            // With invoice poData, the adapter gets the invoice totals and invoiceAmount formatted
            // with price_with_rupee_symbol; that text is "null" when the amount is missing. It
            // also gets the INVOICE phase's submission date and the first present of the buyer,
            // e-invoice and plain attachment. The invoice id is recorded on the fragment.
            fragment.invoiceDetailsAdapter =
                response.data?.invoiceDetails?.poData?.let {
                    fragment.invoiceId = response.data?.invoiceDetails?.invoiceId.toString()
                    val discountTotal = (response.data?.invoiceDetails?.poData?.discountTotal ?: 0.0)
                    val taxTotal =
                        if (discountTotal > 0)
                            response.data?.invoiceDetails?.poData?.taxTotalAfterDiscount
                        else
                            response.data?.invoiceDetails?.poData?.taxTotal

                    InvoiceDetailsAdapter(
                        fragment.requireActivity(),
                        response.data?.invoiceDetails?.poData?.subTotal,
                        taxTotal ?: 0.0,
                        response.data?.invoiceDetails?.invoiceGrandTotal,
                        response.data?.invoiceDetails?.invoiceAmount?.let { fragment.getString(R.string.price_with_rupee_symbol, it.toString()) }.toString(),
                        OrderUtils.findPhaseTime(
                            response.data?.orderHistoryDetails,
                            "INVOICE",
                            "SUBMITTED",
                            "dd MMM yyyy"
                        ),
                        response.data?.invoiceDetails,
                        response.data?.invoiceDetails?.buyerInvoiceAttachment
                            ?: response.data?.invoiceDetails?.eInvoiceAttachment
                            ?: response.data?.invoiceDetails?.attachment,
                        response.data?.invoiceDetails?.eInvoiceAttachment
                            ?: response.data?.invoiceDetails?.attachment, fragment.downloadObserver,
                        details, fragment.buyer, response.data?.invoiceDetails?.poData ?: PoData(), response.data, fragment.infoMessageListener
                    )
                } ?: let {
                    // Without invoice poData, the adapter is built without amounts and falls back
                    // to the order's poData.
                    InvoiceDetailsAdapter(
                        fragment.requireActivity(),
                        null,
                        null,
                        null,
                        "",
                        "",
                        response.data?.invoiceDetails,
                        orderData?.orderInternalStatus,
                        response.data?.invoiceDetails?.attachment, fragment.downloadObserver,
                        details, fragment.buyer, response.data?.poData ?: PoData(), response.data, fragment.infoMessageListener
                    )
                }

            // The mode of the first INVOICE payment entry, else the invoice poData's mode, else
            // the order's, else "Unknown".
            fragment.paymentMode =
                (response.data!!.orderPaymentDetails?.filter { it.paymentType == "INVOICE" })
                    ?.getOrNull(0)?.paymentMode ?: response.data!!.invoiceDetails?.poData?.paymentMode
                ?: response.data!!.poData?.paymentMode ?: "Unknown"

            val poRes = response.data!!.poData ?: PoData()

            // Null without orderPaymentDetails, so the payment terms list then gets a null
            // adapter.
            val paymentTermsExpandableAdapter = response.data!!.orderPaymentDetails?.let {
                    PaymentTermsExpandableAdapter(
                        fragment.requireActivity(),
                        poRes,
                        it,
                        fragment.paymentMode, fragment.invoiceDate
                    )
                }
            // Always built; its e-way bill actions go to EWayBillActionListener together with this
            // response.
            val shipmentDetailsAdapter: ShipmentDetailsAdapter? =
                ShipmentDetailsAdapter(
                    fragment.buyer,
                    response.data?.deliveryDetails, response.data?.parcelDetails,
                    response.data?.orderData?.showEwayBillLink,
                    response.data?.ewayBillDetails
                ).also {
                    it.setListener(EWayBillActionListener(fragment, response))
                }


            fragment.orderDetailsFragmentBinding.trackingRecyclerView.setAdapter(orderTrackingAdapter)
            fragment.orderDetailsFragmentBinding.buyerDetailsList.setAdapter(fragment.buyerDetailsAdapter)
            val poData1 = response.data?.poData
            fragment.orderDetailsFragmentBinding.paymentTermsList.setAdapter(paymentTermsExpandableAdapter)
            fragment.orderDetailsFragmentBinding.sellerDetailsList.setAdapter(fragment.sellerDetailsAdapter)

            // For a buyer of a full-truck order whose child order was cancelled, the child's
            // products are listed as cancelled items, passed as both lists, and the fragment
            // refreshes visibility.
            poData1?.isFTL?.let { ftl ->
                response.data?.childOrder?.poData?.products?.values?.let { product ->
                    if (fragment.buyer && ftl && response.data?.childOrder?.poData?.state == "CANCELLED") {
                        ViewUtils.show(fragment.orderDetailsFragmentBinding.cancelledItemsLayout)
                        val productListHolder = ProductListAdapter(
                            fragment.requireActivity(),
                            response.data?.sellerDetails?.customerName.toString(),
                            product, product, fragment.isSeller.not(), true
                        )
                        fragment.orderDetailsFragmentBinding.cancelledItems.productsList.setAdapter(productListHolder)
                        fragment.updateVisibility()
                    }
                }
            }
            ViewUtils.show(fragment.orderDetailsFragmentBinding.orderDetailsLayout)

            // Sections appear only when their data exists and are never hidden here, so a section
            // shown for one response stays shown for the next.
            if (response.data?.invoiceDetails != null)
                ViewUtils.show(fragment.orderDetailsFragmentBinding.invoiceSection)
            if (response.data?.orderPaymentDetails != null)
                ViewUtils.show(fragment.orderDetailsFragmentBinding.paymentSection)
            if (response.data?.deliveryDetails != null || response.data?.parcelDetails != null)
                ViewUtils.show(fragment.orderDetailsFragmentBinding.shipmentSection)

            ViewUtils.hide(fragment.orderDetailsFragmentBinding.placeholderLayout)
            // The invoice list gets the adapter only with invoice details; otherwise it is hidden.
            if (response.data?.invoiceDetails != null)
                fragment.orderDetailsFragmentBinding.invoiceDetailsList.setAdapter(fragment.invoiceDetailsAdapter)
            else
                ViewUtils.hide(fragment.orderDetailsFragmentBinding.invoiceDetailsList)
            // The shipment list gets its adapter only with delivery details, although the section
            // also appears for parcel details alone.
            if (response.data?.deliveryDetails != null)
                fragment.orderDetailsFragmentBinding.shipmentDetailsList.setAdapter(shipmentDetailsAdapter)
            // Seller slab details load only when the screen was opened with ORDER_ACTION_BUTTON
            // set to "Delivered" and the viewer is the buyer.
            if (OrderUtils.isNotBlank(fragment.arguments?.getString("ORDER_ACTION_BUTTON")))
                if (fragment.arguments?.getString(
                        "ORDER_ACTION_BUTTON"
                    ) == "Delivered"
                    && fragment.buyer
                ) {
                    fragment.getSellerSlabDetails()

                }
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.g) {
                // The credit note section shows only for a non-empty goods credit note URL, taken
                // from the invoice credit note attachment or else the e-credit note attachment.
                // The delivery-fee URL and both numbers are copied only when present, so earlier
                // values otherwise stay.
                response.data?.creditNoteDetails?.let { creditNoteDetails ->
                    fragment.apply {
                        goodsCreditNoteURL =
                            creditNoteDetails.invoiceCreditNoteAttachment
                                ?: creditNoteDetails.eCreditNoteAttachment
                        goodsCreditNoteURL?.let { goodsCreditNoteURL ->
                            if (goodsCreditNoteURL.isNotEmpty()) {
                                ViewUtils.show(orderDetailsFragmentBinding.creditNoteLayout)
                                creditNoteDetails.deliveryChargeCreditNoteAttachment?.let {
                                    deliveryFeeCreditNoteURL = it
                                }
                                creditNoteDetails.invoiceCreditNoteNumber?.let {
                                    goodsCreditNoteNumber = it
                                }
                                creditNoteDetails.deliveryChargeCreditNoteNumber?.let {
                                    deliveryFeeCreditNoteNumber = it
                                }
                            }
                        }

                    }
                }
            }
        }
            catch (e: Throwable) {
                // Any throwable from the steps above is logged with Timber and not rethrown; the
                // screen keeps whatever the steps before it set.
                Timber.e(e)
            }

    }


}
