package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShipmentItemAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

// This excerpt shows part of the SellerOrderDetailFragment class. It fills the order detail
// screen from the order data: prices and totals, addresses, status and date rows, invoice and
// shipment visibility, the order history, and the return proof media.
// Members used here and declared in other parts:
// val binding: OrderDetailBinding4?
// val sellerBucketsViewModel: SellerBucketsViewModel
// private fun bottomButtonFunction()
// private fun cancelledBucketViewsGone()
// private fun handleOrderHistory(list: ArrayList<TimeLineData>)
// private fun handleShowReturnProofs(reason: String, remarks: String)
// private fun setImageColor(view: AppCompatImageView)
// private fun settlementSummaryView(orderData: BucketOrderListData)
// private fun shipmentDetailsIntracityVisibility()
// private fun shipmentInfoIntercityVisibility()
@AndroidEntryPoint
class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener,
    DialogUtils.AttributeChangeDialog {
    private var fromBucket: String? = null
    private var isDisablePickListOption = false
    private var showOnlyPOD = true
    private var isIntracityApobWarehouse = false
    var orderData: BucketOrderListData? = null
    /**
     * Holds the sorted return media between calls; it is cleared and refilled on each setDetails
     * run.
     */
    private val combinedMediaList = ArrayList<BulkImageData>()

    internal fun setDetails() {
        // Shadows the property with a non-null local. When no order is set, nothing on the screen
        // or in the view model changes.
        val orderData = orderData ?: return
        // The filter values are cleared before being set again so repeated calls do not pile up
        // entries. When skuIMEIDetails is null, the filter stays empty.
        sellerBucketsViewModel.pageLimit = AppConstants.getCodeLength()
        sellerBucketsViewModel.filterValues.clear()
        orderData.skuIMEIDetails?.let {
            sellerBucketsViewModel.setFilterValues(it)
        }

        // With a null binding the block is skipped, but the view model reset above has already
        // happened.
        binding?.apply {
            // Everything optional is hidden first so each branch below only needs to show what
            // applies. Any show call must stay after this reset.
            statusBinding.rootLayout.hide()
            secondaryButton.hide()
            innerLayout.hide()
            labelThree.hide()
            primaryButton.hide()
            countdownBinding.rootLayout.hide()
            tabBinding.rootLayout.hide()
            summaryBinding.cardView.hide()
            labelTwo.hide()
            statusBinding.iconNew.hide()
            statusBinding.iconInfo.hide()
            buttonBarBinding.rootLayout.hide()
            secondCard.hide()

            // String?.equals is null-safe, so a null fromBucket simply skips this branch.
            if (fromBucket.equals("READY_TO_SHIP") && orderData.isShipmentRebooked) {
                labelOne.show()
            }

            if (orderData.isPodAvailable == true) {
                headerBinding.firstText.show()
            }

            headerBinding.titleText.text = getString(
                R.string.seller_order_id_title,
                OrderUtils.formatOrderIdLabel(
                    orderData.orderId, "UploadInvoice"
                )
            )
            // A null total shows 0. roundToInt rounds to the nearest whole number, with ties going
            // up, so 1234.5 becomes 1235. It throws on NaN.
            headerBinding.contentLayout.text =
                getString(
                    R.string.seller_order_sub_title,
                    CommerceUtils.formatIntWithCommas(orderData.priceBreakDown?.totalAmount?.roundToInt() ?: 0)
                )

            priceBinding.buyerNameText.text = orderData.buyerName
            orderData.buyerGstNo?.let {
                priceBinding.gstinText.show()
                android.support.v4.media.c.h(
                    getString(R.string.gstin),
                    " ",
                    it,
                    priceBinding.gstinText
                )
            }

            priceBinding.orderDateText.text = DateUtils2.formatDateTime(
                orderData.orderDate,
                "HH:mm, dd MMM YY",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "IST"
            )

            // A null rmName leaves the text empty while the tab is still shown.
            val rmName = this@SellerOrderDetailFragment.orderData?.rmName
            tabBinding.rootLayout.show()
            tabBinding.rmNameText.text = rmName

            // The presence of tripDetail alone decides whether the intracity or the intercity
            // shipment layout is used.
            if (orderData.tripDetail != null) shipmentDetailsIntracityVisibility()   // for showing intracity order
            else shipmentInfoIntercityVisibility()                 //for showing inter city order

            if (Pref.isRevampEnabled()) {
                // Settlement summary cards
                settlementSummaryView(orderData)
            }

            footerBinding.paymentMethodText.text = orderData.paymentMethod
            footerBinding.totalAmountText.text =
                getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.grossAmount ?: 0.0).roundToInt())
                )

            // Discount Value
            orderData.buyerPriceBreakDown?.discountAmount?.let {
                // The discount row, payable amount and pending payment labels are only updated
                // when a positive discount exists. With a zero or null discount, those footer
                // views keep whatever they showed before.
                if (it > 0) {
                    val discountGroup = footerBinding.discountGroup
                    discountGroup.show()
                    // discountPercent is a fraction: 0.05 times 100 gives 5.0, shown as "(5.0%) ".
                    // A Double keeps its ".0" when placed in the string.
                    val discountAmount = orderData.buyerPriceBreakDown?.discountPercent?.times(100) ?: 0.0
                    val discountString = StringBuilder()
                    // The percentage prefix is left out when the percent is null or zero, so only
                    // the amount shows.
                    if (discountAmount > 0) {
                        discountString.append("($discountAmount%) ")
                    }
                    discountString.append(
                        getString(
                            R.string.price_with_rupee_symbol,
                            CommerceUtils.formatIntWithCommas(it.roundToInt())
                        )
                    )
                    footerBinding.discountText.text = discountString

                    // Payable amount
                    val payableAmount = orderData.buyerPriceBreakDown?.payableAmount
                    // A null payable amount leaves the previous text in place.
                    if (payableAmount != null) {
                        footerBinding.payableText.text = getString(
                            R.string.price_with_rupee_symbol,
                            CommerceUtils.formatIntWithCommas(payableAmount.roundToInt())
                        )
                    }
                    // Pending labels logic
                    orderData.paymentTAT?.let { paymentTAT ->
                        val paymentDueDate = DateUtils2.formatDateTime(
                            paymentTAT,
                            "dd MMM yyyy",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                            "IST"
                        )
                        // Payment pending status
                        when (orderData.omsStatusCode?.trim()) {
                            "Z0050", "Z0051" -> {
                                // The label texts depend only on the trimmed status code, and only
                                // when paymentTAT is present to supply a due date.
                                val advanceText = getString(R.string.pending_advance_payment)
                                androidx.appcompat.graphics.drawable.a.i(
                                    advanceText,
                                    getString(R.string.due_on, paymentDueDate),
                                    footerBinding.advanceLabel
                                )
                                val balanceText = getString(R.string.balance)
                                footerBinding.balanceLabel.text = balanceText
                            }

                            "TZ0140", "Z0130" -> {
                                footerBinding.advanceLabel.text = getString(R.string.advance_paid)
                                val balanceText = getString(R.string.pending_invoice_payment)
                                androidx.appcompat.graphics.drawable.a.i(
                                    balanceText,
                                    getString(R.string.due_on, paymentDueDate),
                                    footerBinding.balanceLabel
                                )

                            }

                            else -> {
                                footerBinding.advanceLabel.text = getString(R.string.advance_paid)
                                val balanceText = getString(R.string.balance)
                                footerBinding.balanceLabel.text = balanceText
                            }
                        }
                    }
                }
            }
            expandableBinding.sellingPriceText.text = getString(
                R.string.price_with_rupee_symbol,
                CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.fixedCharge ?: 0.0).roundToInt())
            )
            // Platform fee, handling and commission rows are shown only for positive values. These
            // groups are not part of the reset above, so zero or null leaves them as the layout or
            // an earlier call left them.
            orderData.priceBreakDown?.platformFee?.let {
                if (it > 0) {
                    expandableBinding.group4.show()
                    expandableBinding.ratingText.text = getString(
                        R.string.price_with_rupee_symbol,
                        CommerceUtils.formatIntWithCommas(it.roundToInt())
                    )
                }
            }
            orderData.priceBreakDown?.handlingCharge?.let {
                if (it > 0) {
                    expandableBinding.handlingGroup.show()
                    expandableBinding.mrpText.text = getString(
                        R.string.price_with_rupee_symbol,
                        CommerceUtils.formatIntWithCommas(it.roundToInt())
                    )
                }
            }
            orderData.priceBreakDown?.commissionCharge?.let {
                if (it > 0) {
                    expandableBinding.group3.show()
                    expandableBinding.moqText.text = getString(
                        R.string.price_with_rupee_symbol,
                        CommerceUtils.formatIntWithCommas(it.roundToInt())
                    )
                }
            }

            // The shipping fee is shown with toString rather than rounded like the other charges,
            // so 45.5 appears as 45.5. With a null fee, both the row and its value are hidden.
            orderData.priceBreakDown?.shippingFee?.let { shippingFee ->
                expandableBinding.group2.show()
                expandableBinding.stockText.show()
                expandableBinding.stockText.text =
                    getString(
                        R.string.price_with_rupee_symbol,
                        shippingFee.toString()
                    )
            } ?: run {
                expandableBinding.group2.hide()
                expandableBinding.stockText.hide()
            }

            expandableBinding.extraText.text =
                getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.grossAmount ?: 0.0).roundToInt())
                )

            expandableBinding.skuText.text = getString(
                R.string.price_with_rupee_symbol,
                CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.settlementAmount ?: 0.0).roundToInt())
            )

            // A null hasExtraCharge counts as false, so the GST row stays hidden. A null gstCharge
            // shows 0.
            if (orderData.priceBreakDown?.hasExtraCharge == true) {
                expandableBinding.gstGroup.show()
                expandableBinding.nameText.text =
                    getString(
                        R.string.price_with_rupee_symbol,
                        CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.gstCharge ?: 0.0).roundToInt())
                    )
            }

            // Packaging and TDS texts are left unchanged when the value is null.
            orderData.priceBreakDown?.packagingCharge?.let {
                expandableBinding.descriptionText.text = getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.formatIntWithCommas(it.roundToInt())
                )
            }

            orderData.priceBreakDown?.tdsAmount?.let {
                expandableBinding.subtitleText.text = getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.formatIntWithCommas(it.roundToInt())
                )
            }

            expandableBinding.discountText.text =
                getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.totalAmount ?: 0.0).roundToInt())
                )

            val parcels = (orderData.totalParcels ?: "").toString()
                .takeIf { it.isNotEmpty() && it.toDouble() > 0.0 }
            val weight = (orderData.totalWeight ?: "").toString()
                .takeIf { it.isNotEmpty() && it.toDouble() > 0.0 }

            // Parcels and weight are added only when the parcel count is positive. For example, 3
            // products and 10 units with no parcels give " 3 SKU , 10 units", with the leading
            // space.
            val skuSummary = if (!parcels.isNullOrEmpty() && parcels.toInt() > 0) {
                val skuCount = orderData.allProducts.size
                val totalQuantity = orderData.totalItemQuantity
                val parcelText =
                    getString(R.string.parcels, parcels?.toDouble()?.toInt() ?: 0)
                val weightText = getString(R.string.kg, weight)

                " $skuCount SKU , $totalQuantity units, $parcelText, $weightText"
            } else {
                val skuCount = orderData.allProducts.size
                val totalQuantity = orderData.totalItemQuantity
                " $skuCount SKU , $totalQuantity units"
            }
            expandableBinding.skuSummaryText.text = skuSummary

            expandableBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The click callback is empty, so tapping an item triggers nothing here.
            expandableBinding.recyclerView.adapter = ShipmentItemAdapter(
                orderData.allProducts,
                isPackableItem = false,
                quantity = true
            ) { }

            // The invoice preference is fetched only for an "Invoice Pending" order or one of
            // these status codes.
            if (orderData.orderStatus == "Invoice Pending" ||
                orderData.omsStatusCode == "Z0090" ||
                orderData.omsStatusCode == "TZ0110" ||
                orderData.omsStatusCode == "Z0058"
            ) {
                sellerBucketsViewModel.fetchInvoicePreference()
            }

            // The invoice summary card, hidden in the reset above, is shown only when an invoice
            // attachment exists.
            if (orderData.invoiceAttachment != null) {
                summaryBinding.cardView.show()
                summaryBinding.fifthText.text = getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.formatIntWithCommas(
                        orderData.priceBreakDown?.grossAmount?.roundToInt() ?: 0
                    )
                )
                summaryBinding.firstText.text = getString(
                    R.string.price_with_rupee_symbol,
                    CommerceUtils.formatIntWithCommas(
                        orderData.priceBreakDown?.handlingCharge?.roundToInt() ?: 0
                    )
                )

                // The shipping line uses the decimal price string, unlike the rounded amounts
                // around it. A null fee hides both its label and its value.
                orderData.priceBreakDown?.shippingFee?.let { shipping ->
                    summaryBinding.secondText.show()
                    summaryBinding.sixthText.show()
                    summaryBinding.sixthText.text = getString(
                        R.string.decimal_price_with_rupee_symbol,
                        shipping
                    )
                } ?: run {
                    summaryBinding.secondText.hide()
                    summaryBinding.sixthText.hide()
                }

                summaryBinding.titleText.text = DateUtils2.formatDateTime(
                    orderData.invoiceDate,
                    "HH:mm, dd MMM YY",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    "IST"
                )
                summaryBinding.fourthText.text = orderData.invoiceNumber

                // Intracity sellers get the delivery address in both detail fields of the invoice
                // card.
                if (Pref.isIntraCitySeller()) {
                    summaryBinding.detailsGroup.show()
                    summaryBinding.seventhText.text = orderData.deliveryAddress?.fullAddress
                    summaryBinding.thirdText.text = orderData.deliveryAddress?.fullAddress
                }
            }
            if (Pref.isIntraCitySeller()) {
                // For an APOB warehouse the whole price breakdown container is hidden, even though
                // it was filled above.
                if (isIntracityApobWarehouse)
                    expandableBinding.container.hide()

                orderData.tripDetail?.tripId?.let {
                    buttonBarBinding.tripIdText.text = buttonBarBinding.tripIdText.context.getString(
                        R.string.trip_id, it.uppercase()
                    )
                }

                orderData.deliveryAddress?.let {
                    priceBinding.addressText.show()
                    priceBinding.addressText.text = it.fullAddress.toString()
                }

                // A delivered date takes precedence over the estimated one. With neither set, the
                // delivery group is left as it was. These dates are parsed as date-only strings,
                // unlike the order date.
                orderData.orderDeliveredDate?.let {
                    priceBinding.deliveryGroup.show()
                    priceBinding.deliveryLabelText.text = getString(R.string.delivered_on)
                    priceBinding.deliveryDateText.text = DateUtils2.formatDateTime(
                        it, "dd MMM yyyy", "yyyy-MM-dd", "IST"
                    )
                } ?: orderData.estimatedDeliveryDate?.let {
                    priceBinding.deliveryGroup.show()
                    priceBinding.deliveryLabelText.text = getString(R.string.deliver_by)
                    priceBinding.deliveryDateText.text = DateUtils2.formatDateTime(
                        it, "dd MMM yyyy", "yyyy-MM-dd", "IST"
                    )
                }
            } else {
                orderData.manifestId?.let {
                    // Only the last five characters of the manifest id are shown.
                    statusBinding.manifestText.text = OrderUtils.getLastFiveChars(it)
                }

                orderData.plannedPickupDate?.let {
                    android.support.v4.media.c.h(
                        statusBinding.rootLayout.context.getString(R.string.planned_pickup),
                        " ",
                        DateUtils2.dayLabel(statusBinding.rootLayout.context, it),
                        statusBinding.textSubText
                    )
                }
            }

            // A false or null flag leaves codGroup as it was.
            orderData.creditNoteApplicable?.let {
                if (it) {
                    footerBinding.codGroup.show()
                }
            }

            if (!fromBucket.isNullOrEmpty()) {
                when (fromBucket) {
                    "UNDER_RETURN_WINDOW", "CLOSED" -> {
                        headerBinding.contentLayout.hide()
                        if (!Pref.isIntraCitySeller() && orderData.orderDeliveredDate != null) {
                            infoBinding.deliveryRow.rootLayout.show()
                            infoBinding.deliveryRow.iconView.setImageResource(R.drawable.calender)
                            infoBinding.deliveryRow.labelText.text = getString(R.string.delivered_on)
                            infoBinding.deliveryRow.valueText.text = DateUtils2.formatDateTime(
                                orderData.orderDeliveredDate,
                                "dd MMM yyyy",
                                "yyyy-MM-dd",
                                "IST"
                            )
                        }
                    }

                    "RETURN_INITIATED", "RETURN_SHIPPED", "RETURN_RECEIVED", "ARCHIVED_RETURN",
                    "RETURN_INITIATED_INTRACITY", "RETURN_RECEIVED_INTRACITY", "RETURN_SHIPPED_INTRACITY" -> {
                        if (!Pref.isIntraCitySeller() && orderData.orderDeliveredDate != null) {
                            infoBinding.deliveryRow.rootLayout.show()
                            infoBinding.deliveryRow.iconView.setImageResource(R.drawable.calender)
                            infoBinding.deliveryRow.labelText.text = getString(R.string.delivered_on)
                            infoBinding.deliveryRow.valueText.text = orderData.orderDeliveredDate
                        }

                        tabBinding.rootLayout.hide()
                        countdownBinding.rootLayout.hide()
                        expandableBinding.container.hide()
                        headerBinding.contentLayout.hide()
                    }

                    "REJECTED_BY_BUYER", "CANCELLED_BY_SOLV", "REJECTED_BY_BUYER_INTRACITY",
                    "CANCELLED_BY_BUYER_INTRACITY", "CANCELLED_BY_SELLER_INTRACITY",
                    "CANCELLED_BY_SOLV_INTRACITY" -> {
                        tabBinding.rootLayout.hide()
                        countdownBinding.rootLayout.hide()
                        expandableBinding.container.hide()
                        headerBinding.contentLayout.hide()
                    }

                    "ARCHIVED_CANCELLED", "CANCELLED_BY_BUYER", "CANCELLED_BY_SELLER" -> {
                        // Cancelled buckets delegate all hiding to cancelledBucketViewsGone
                        // instead of hiding individual views here.
                        cancelledBucketViewsGone()
                    }

                    "ARCHIVED_DELIVERED" -> {
                        // These flags are set before bottomButtonFunction runs below, so anything
                        // it reads from them sees the archived-delivered values.
                        isDisablePickListOption = true
                        tabBinding.rootLayout.hide()
                        countdownBinding.rootLayout.hide()
                        expandableBinding.container.hide()
                        headerBinding.firstText.show()
                        showOnlyPOD = false
                    }
                }
            }

            // Setting bottom buttons
            bottomButtonFunction()

            //showing return proofs on the basis of user type
            orderData.rvpRequestData?.let {
                // Missing reason or sub-reason fall back to "" for handleShowReturnProofs. The
                // intracity branch instead sets text only when a value exists.
                val reason = it.reason ?: ""
                val remark = it.subReason ?: ""
                if (Pref.isIntraCitySeller()) {
                    emptyStateBinding.let { emptyStateBinding ->
                        emptyStateBinding.rootLayout.show()
                        it.reason?.let { text -> emptyStateBinding.reasonText.text = text }
                        it.remarks?.let { text ->
                            emptyStateBinding.labelOne.text = text
                        }
                        // combinedMediaList is a field that outlives this call, so it is cleared
                        // before filling to avoid carrying media over from an earlier setDetails
                        // run.
                        combinedMediaList.clear()
                        // Admin media is added only inside the buyer-media block, so when
                        // buyerUploadedMediaMeta is null the admin media is not shown either.
                        it.buyerUploadedMediaMeta?.let { buyerMedia ->
                            combinedMediaList.addAll(buyerMedia)
                            it.adminUploadedMediaMeta?.let { adminMedia ->
                                combinedMediaList.addAll(adminMedia)
                            }
                        }
                        // sortedBy on a Boolean puts false before true, so entries whose
                        // contentType is exactly "image" come first. The sort is stable, so buyer
                        // media still precede admin media within each group. A type such as
                        // "image/jpeg" counts as non-image. The list is not shortened here; the
                        // card slots below cap what is shown.
                        val limitedMediaList = combinedMediaList
                            .sortedBy { data -> (data.contentType != "image") }
                        // The empty-media label is shown only when there is nothing to display.
                        if (limitedMediaList.isEmpty()) emptyStateBinding.labelTwo.show()
                        combinedMediaList.clear()
                        combinedMediaList.addAll(limitedMediaList)
                        // Only indices 0 to 4 match a branch, so at most five slots are filled and
                        // later items are skipped. Each branch hides the cards after its own slot,
                        // so the visible cards track the item count. Index 3 loads into both
                        // iconFour and iconFive, so with exactly four items iconFive still holds
                        // the fourth media.
                        combinedMediaList.forEachIndexed { index, bulkImageData ->
                            when (index) {
                                0 -> {
                                    emptyStateBinding.cardOne.show()
                                    emptyStateBinding.cardTwo.hide()
                                    emptyStateBinding.cardThree.hide()
                                    emptyStateBinding.cardFour.hide()
                                    // A contentType containing "video", in any case, adds the play
                                    // icon for that slot.
                                    if (bulkImageData.contentType?.contains(
                                            "video",
                                            ignoreCase = true
                                        ) == true
                                    ) {
                                        emptyStateBinding.iconNine.show()
                                    }
                                    Glide.with(requireContext()).asBitmap()
                                        .load(bulkImageData.url ?: bulkImageData.fileUrl)
                                        .placeholder(R.drawable.default_image)
                                        .into(emptyStateBinding.iconOne)
                                }

                                1 -> {
                                    emptyStateBinding.cardTwo.show()
                                    emptyStateBinding.cardThree.hide()
                                    emptyStateBinding.cardFour.hide()
                                    if (bulkImageData.contentType?.contains(
                                            "video",
                                            ignoreCase = true
                                        ) == true
                                    ) {
                                        emptyStateBinding.iconSeven.show()
                                    }
                                    Glide.with(requireContext()).asBitmap()
                                        .load(bulkImageData.url ?: bulkImageData.fileUrl)
                                        .placeholder(R.drawable.default_image)
                                        .into(emptyStateBinding.iconTwo)
                                }

                                2 -> {
                                    emptyStateBinding.cardThree.show()
                                    emptyStateBinding.cardFour.hide()
                                    if (bulkImageData.contentType?.contains(
                                            "video",
                                            ignoreCase = true
                                        ) == true
                                    ) {
                                        emptyStateBinding.iconEight.show()
                                    }
                                    Glide.with(requireContext()).asBitmap()
                                        .load(bulkImageData.url ?: bulkImageData.fileUrl)
                                        .placeholder(R.drawable.default_image)
                                        .into(emptyStateBinding.iconThree)
                                }

                                3 -> {
                                    emptyStateBinding.cardFour.show()
                                    if (bulkImageData.contentType?.contains(
                                            "video",
                                            ignoreCase = true
                                        ) == true
                                    ) {
                                        emptyStateBinding.iconSix.show()
                                    }
                                    Glide.with(requireContext()).asBitmap()
                                        .load(bulkImageData.url ?: bulkImageData.fileUrl)
                                        .placeholder(R.drawable.default_image)
                                        .into(emptyStateBinding.iconFour)
                                    Glide.with(requireContext()).asBitmap()
                                        .load(bulkImageData.url ?: bulkImageData.fileUrl)
                                        .placeholder(R.drawable.default_image)
                                        .into(emptyStateBinding.iconFive)
                                }

                                // The fifth slot shows the overflow count instead of a fifth
                                // image. For example, 7 media items give 7 - 4 = 3 in the "more"
                                // text.
                                4 -> {
                                    emptyStateBinding.cardFour.hide()
                                    emptyStateBinding.cardFive.show()
                                    setImageColor(emptyStateBinding.iconFive)
                                    emptyStateBinding.labelThree.text =
                                        emptyStateBinding.iconFive.context.resources.getString(
                                            R.string.more_images,
                                            combinedMediaList.size - 4
                                        )
                                }
                            }
                        }
                    }
                } else {
                    // Show Return Proofs on Order Details page
                    handleShowReturnProofs(reason, remark)
                }
            }

            orderData.orderHistoryData?.let { historyData ->
                fromBucket?.let {
                    // Order history is built only when fromBucket is set. The last argument is
                    // true only for the order type "FTL".
                    val orderHistoryList = sellerBucketsViewModel.buildOrderHistory(
                        historyData,
                        it,
                        orderData.orderType == "FTL"
                    )
                    handleOrderHistory(orderHistoryList)
                }
            }
        }
    }

}
