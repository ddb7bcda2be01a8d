package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows one seller order. Which views appear depends first on the order's status code and then on
 * the bucket the order was opened from.
 */
@AndroidEntryPoint
class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener,
    DialogUtils.AttributeChangeDialog {

    private var fromBucket: String? = null
    private var orderData: BucketOrderListData? = null
    private var isIntracityApobWarehouse = false
    /**
     * Only ever set to true in this method, never reset, so it keeps its value from any earlier
     * call.
     */
    private var isDisableShippingLabelOption = false
    /**
     * Starts true and stays true unless a branch shows the header frame; every branch that shows
     * headerBinding.frameLayout also sets this to false.
     */
    private var showOnlyPOD = true


    /**
     * Sets up the bottom buttons from the order's status code, the status labels and shipment
     * info from the current bucket, and colours the status label.
     */
    private fun bottomButtonFunction() {
        // Nothing is changed when the view binding is null.
        binding?.apply {
            // The code is trimmed before matching, so surrounding spaces still select a branch; an
            // unmatched or null code shows orderStatus in labelTwo.
            when (orderData?.omsStatusCode?.trim()) {
                "TZ0110", "Z0090" -> {
                    // For intracity APOB warehouses the buttons stay in their current visibility,
                    // but the secondary button text is still changed.
                    if (!isIntracityApobWarehouse) {
                        secondaryButton.isVisible = true
                        primaryButton.isVisible = true
                    }
                    secondaryButton.text = getString(R.string.re_generate_invoice)
                }

                "Z0053" -> {
                    if (!isIntracityApobWarehouse) {
                        primaryButton.isVisible = true
                    }
                }

                "Z0055" -> {
                    labelTwo.isVisible = true
                    labelThree.isVisible = true
                    labelTwo.text = getString(R.string.ftl_order_pending_title)
                    labelThree.text = getString(R.string.ftl_order_pending_message)
                    if (!isIntracityApobWarehouse) {
                        primaryButton.isVisible = true
                    }
                }

                "Z0058" -> {
                    // Z0058 hides the primary button explicitly, so it never appears for this
                    // status even if it was shown earlier.
                    primaryButton.hide()
                    secondaryButton.isVisible = true
                    secondaryButton.text = getString(R.string.re_generate_invoice)
                }

                "Z0155" -> {
                    // This check reads the seller flag from Pref, not isIntracityApobWarehouse, so
                    // it can differ from the other branches.
                    if (!Pref.isIntraCitySeller()) {
                        secondaryButton.isVisible = true
                        secondaryButton.text = getString(R.string.book_shipment)
                    }
                }

                "1611200", "1611210", "1611220", "1611230" -> {
                    // A null bucket is treated like any bucket other than MANIFESTED and takes the
                    // create-manifest path.
                    if ((fromBucket ?: "") == "MANIFESTED") {
                        headerBinding.frameLayout.isVisible = true
                        showOnlyPOD = false
                        contentLayout.isVisible = true
                        statusBinding.rootLayout.isVisible = true
                        statusBinding.buttonTrack.isVisible = true
                        // If the fragment has no context, the button text is set to null.
                        statusBinding.buttonTrack.text = context?.getString(R.string.view)
                        statusBinding.buttonTrack.setTextColor(
                            ContextCompat.getColorStateList(
                                statusBinding.root.context, R.color.orange100
                            )
                        )
                        statusBinding.buttonTrack.isAllCaps = false
                    } else {

                        secondaryButton.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.orange_FF7711)
                        )
                        innerLayout.isVisible = true
                        secondaryButton.isVisible = true
                        secondaryButton.text = getString(R.string.create_manifest)
                    }
                }

                "1613200" -> {
                    // Only the text changes here; labelThree's visibility is left as it was.
                    labelThree.text = getString(R.string.keep_order_ready)
                }

                else -> {
                    labelTwo.isVisible = true
                    labelTwo.text = orderData?.orderStatus
                }
            }

            if ((orderData?.tatApplicable == true) && ((orderData?.omsStatusCode == "Z0155") || (orderData?.omsStatusCode == "Z0090") || (orderData?.omsStatusCode == "TZ0110"))) {
                // READY_TO_PACK counts down rtsHandlingTAT with no grace period; every other
                // bucket passes handlingTAT together with graceTAT.
                if (fromBucket == "READY_TO_PACK") {
                    showTimerOnScreen(
                        orderData?.rtsHandlingTAT,
                        null,
                        getString(R.string.autoCancel_msg)
                    )
                } else {
                    showTimerOnScreen(
                        orderData?.handlingTAT,
                        orderData?.graceTAT,
                        getString(R.string.autoCancel_msg)
                    )
                }
            } else {
                // For every status code other than the three above, innerLayout ends hidden here,
                // including when the 1611200–1611230 branch made it visible for the
                // create-manifest button, because this check runs after that branch.
                innerLayout.hide()
            }

            // This bucket pass runs after the status-code pass, so any labelTwo text, visibility
            // or showOnlyPOD value set here replaces what the status-code branch chose.
            when (fromBucket) {
                "SHIPPED_INTRACITY" -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.isVisible = true
                    labelTwo.text = orderData?.orderStatus
                    // The trip row appears only when trip details exist. The trip id is
                    // upper-cased before it is shown.
                    orderData?.tripDetail?.let { tripDetail ->
                        contentLayout.isVisible = true
                        buttonBarBinding.rootLayout.isVisible = true
                        tripDetail.tripId?.let {
                            buttonBarBinding.tripIdText.text =
                                buttonBarBinding.tripIdText.context.getString(
                                    R.string.trip_id, it.uppercase()
                                )
                        }
                    }
                }

                "SHIPPED_FTL",
                "SHIPPED_FTL_INTRACITY",
                "CONFIRMED_FTL",
                "CONFIRMED_FTL_INTRACITY",
                "OPEN_FTL",
                "OPEN_FTL_INTRACITY",
                "READY_TO_PACK",
                "READY_TO_PICK",
                -> {
                    isDisableShippingLabelOption = true
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                }

                "READY_TO_SHIP" -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                }

                "READY_TO_SHIP_INTRACITY" -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.isVisible = true
                    labelTwo.text = orderData?.orderStatus
                    // contentLayout is shown even without trip details; the trip row inside it
                    // still needs tripDetail.
                    contentLayout.isVisible = true
                    orderData?.tripDetail?.let { tripDetail ->

                        contentLayout.isVisible = true
                        buttonBarBinding.rootLayout.isVisible = true
                        // The planned pickup line needs both trip details and a planned date.
                        orderData?.plannedPickupDate?.let { plannedDate ->
                            buttonBarBinding.plannedPickupText.isVisible =
                                true
                            buttonBarBinding.plannedPickupText.text = getPlannedPickUpText(
                                plannedDate,
                                getString(R.string.planned_pickup),
                                buttonBarBinding.root.context,

                                )
                        }
                        tripDetail.tripId?.let {
                            buttonBarBinding.tripIdText.text =
                                buttonBarBinding.tripIdText.context.getString(
                                    R.string.trip_id, it.uppercase()
                                )
                        }
                    }
                }

                "READY_TO_PICK_INTRACITY" -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    isDisableShippingLabelOption = true
                }

                "SHIPPED" -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.isVisible = true
                    labelTwo.text = orderData?.orderStatus
                    contentLayout.isVisible = true
                    statusBinding.rootLayout.isVisible = true
                    statusBinding.buttonTrack.isVisible = true
                    statusBinding.buttonTrack.setTextColor(
                        ContextCompat.getColorStateList(
                            statusBinding.root.context, R.color.orange100
                        )
                    )
                    statusBinding.textCourierName.text = orderData?.carrierName
                    // The estimated delivery line is written only when a date text exists;
                    // otherwise textSubText keeps its current text.
                    orderData?.estimatedDeliveryDateText?.let {
                        statusBinding.textSubText.text =
                            statusBinding.root.context.getString(R.string.estimated_delivery_date) +
                                " " +
                                DateUtils2.dayLabel(
                                    statusBinding.root.context, it
                                )
                    }
                }

                "CANCELLED_BY_BUYER",
                "CANCELLED_BY_SOLV",
                "CANCELLED_BY_SELLER",
                "CANCELLED_BY_BUYER_INTRACITY",
                "CANCELLED_BY_SOLV_INTRACITY",
                "CANCELLED_BY_SELLER_INTRACITY",
                -> {
                    innerLayout.hide()
                    labelTwo.isVisible = true
                    priceBinding.container.hide()
                    // Along with the label text, each cancel source decides whether the header is
                    // shown and whether the shipping label option is turned off.
                    val statusText = when (fromBucket) {
                        "CANCELLED_BY_SOLV_INTRACITY", "CANCELLED_BY_SOLV" -> {
                            headerBinding.frameLayout.isVisible = true
                            showOnlyPOD = false
                            getString(R.string.cancelled_by_solv)
                        }

                        "CANCELLED_BY_SELLER_INTRACITY", "CANCELLED_BY_SELLER" -> {
                            headerBinding.frameLayout.isVisible = true
                            showOnlyPOD = false
                            isDisableShippingLabelOption = true
                            getString(R.string.cancelled_by_you)
                        }

                        "CANCELLED_BY_BUYER_INTRACITY", "CANCELLED_BY_BUYER" -> {
                            headerBinding.frameLayout.isVisible = true
                            showOnlyPOD = false
                            isDisableShippingLabelOption = true
                            getString(R.string.cancelled_by_buyer)
                        }

                        else -> getString(R.string.cancelled_on)
                    }
                    val cancelledOn = orderData?.cancelledOn
                    // A null or blank cancellation time hides labelTwo again, even though this
                    // branch made it visible above.
                    if (cancelledOn.isNullOrBlank()) {
                        labelTwo.hide()
                    } else {
                        val formattedDate = DateUtils2.formatDateTime(
                            orderData?.cancelledOn,
                            "dd MMM yyyy",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                            "IST"
                        )

                        labelTwo.text = statusText + " " + formattedDate
                    }

                    orderData?.cancelReason?.run {
                        labelThree.isVisible = true
                        labelThree.text = this
                    }
                }

                "REJECTED_BY_BUYER",
                "REJECTED_BY_BUYER_INTRACITY",
                -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    // Unlike the cancelled branch, labelTwo's visibility is not changed here and
                    // the label is not hidden when the date is missing.
                    labelTwo.text = labelTwo.context.getString(
                        R.string.not_accepted,
                        DateUtils2.formatDateTime(
                            orderData?.estimatedDispatchDateOrNull(),
                            "dd MMM yyyy",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                            "IST"
                        )
                    )
                    priceBinding.container.hide()
                    orderData?.rtoReason?.run {
                        labelThree.isVisible = true
                        labelThree.text = this
                    }
                    if (fromBucket == "REJECTED_BY_BUYER_INTRACITY") {
                        orderData?.tripDetail?.let { tripDetail ->
                            contentLayout.isVisible = true
                            buttonBarBinding.rootLayout.isVisible = true
                            tripDetail.tripId?.let {
                                buttonBarBinding.tripIdText.text =
                                    buttonBarBinding.tripIdText.context.getString(
                                        R.string.trip_id, it.uppercase()
                                    )

                            }
                        }
                    }
                }

                "RETURN_INITIATED",
                "RETURN_INITIATED_INTRACITY",
                "RETURN_RECEIVED",
                "RETURN_SHIPPED",
                -> {
                    labelTwo.text = labelTwo.context.getString(
                        R.string.return_by_buyer, DateUtils2.formatDateTime(
                            orderData?.returnInitiatedDate,
                            "dd MMM yyyy",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                            "IST"
                        )
                    )
                    orderData?.returnReason?.run {
                        labelThree.isVisible = true
                        labelThree.text = this
                    }
                    // Only the intracity return shows the header. It hides the totals and hides
                    // the price block until a delivered date exists.
                    if (fromBucket == "RETURN_INITIATED_INTRACITY") {
                        headerBinding.frameLayout.isVisible = true
                        showOnlyPOD = false
                        if (orderData?.orderDeliveredDate == null) {
                            priceBinding.container.hide()
                        }
                        totalsBinding.rootLayout.hide()
                        shipmentInfoIntercityVisibility()
                    }
                }

                "UNDER_RETURN_WINDOW",
                "CLOSED",
                -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.isVisible = true
                    contentLayout.isVisible = true
                    statusBinding.rootLayout.isVisible = true
                    statusBinding.buttonTrack.hide()
                    orderData?.orderStatus?.run {
                        statusBinding.textCourierName.text = this
                    }
                    orderData?.orderDeliveredDate?.run {
                        statusBinding.textSubText.text = DateUtils2.dayLabel(
                            statusBinding.root.context, this
                        )
                    }

                    if (fromBucket == "UNDER_RETURN_WINDOW") {
                        // Any value of 1 or less, including 0, picks the singular "day" string;
                        // larger values pick the plural.
                        orderData?.returnTAT?.toInt()?.let {
                            labelTwo.text = getString(
                                if (it <= 1) R.string.returned_window_close_in_day else R.string.returned_window_close_in_days,
                                it
                            )
                        }
                    }
                }

                "RETURN_RECEIVED_INTRACITY",
                "RETURN_SHIPPED_INTRACITY",
                -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.isVisible = true
                    labelTwo.text = orderData?.orderStatus
                    orderData?.tripDetail?.let { tripDetail ->
                        contentLayout.isVisible = true
                        buttonBarBinding.rootLayout.isVisible = true
                        tripDetail.tripId?.let {
                            buttonBarBinding.tripIdText.text =
                                buttonBarBinding.tripIdText.context.getString(
                                    R.string.trip_id, it.uppercase()
                                )
                        }
                    }
                    // With no return delivery date, the price block is hidden instead of showing
                    // an empty delivered-on row.
                    if (fromBucket == "RETURN_RECEIVED_INTRACITY") {
                        orderData?.returnDeliveredDate?.let {
                            priceBinding.container.isVisible = true
                            priceBinding.label.text = getString(R.string.delivered_on)
                            priceBinding.valueText.text = DateUtils2.formatDateTime(
                                it,
                                "dd MMM yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                "IST"
                            )
                        } ?: run { priceBinding.container.hide() }
                    } else if (fromBucket == "RETURN_SHIPPED_INTRACITY") {
                        if (orderData?.orderDeliveredDate == null) {
                            priceBinding.container.hide()
                        }
                    }
                }

                "UNDER_RETURN_WINDOW_INTRACITY",
                "CLOSED_INTRACITY",
                -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.isVisible = true
                    if (orderData?.orderDeliveredDate == null) {
                        priceBinding.container.hide()
                    }
                    orderData?.tripDetail?.let { tripDetail ->
                        contentLayout.isVisible = true
                        buttonBarBinding.rootLayout.isVisible = true
                        tripDetail.tripId?.let {
                            buttonBarBinding.tripIdText.text =
                                buttonBarBinding.tripIdText.context.getString(
                                    R.string.trip_id, it.uppercase()
                                )
                        }
                    }
                    if (fromBucket == "UNDER_RETURN_WINDOW_INTRACITY") {
                        orderData?.returnTAT?.toInt()?.let {
                            labelTwo.text = getString(
                                if (it <= 1) R.string.returned_window_close_in_day else R.string.returned_window_close_in_days,
                                it
                            )
                        }
                    } else if (fromBucket == "CLOSED_INTRACITY") {
                        // The closed text is set only when returnTAT is present. Without it,
                        // labelTwo stays visible with whatever text it already had.
                        orderData?.returnTAT?.toInt()?.let {
                            labelTwo.text = getString(R.string.closed)
                        }
                    }
                }

                "ARCHIVED_RETURN" -> {
                    // The label is hidden first and shown again only when a return date exists, so
                    // no text from earlier branches stays on screen.
                    labelTwo.hide()
                    orderData?.returnDeliveredDate?.run {
                        labelTwo.isVisible = true
                        labelTwo.text = getString(
                            R.string.returned_on, DateUtils2.formatDateTime(
                                orderData?.returnDeliveredDate,
                                "dd MMM yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                "IST"
                            )
                        )
                    }
                    orderData?.cancelReason?.run {
                        labelThree.isVisible = true
                        labelThree.text = this
                    }
                }

                "ARCHIVED_DELIVERED" -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    // Hidden first and shown again only when a delivered date exists.
                    labelTwo.hide()
                    orderData?.orderDeliveredDate?.run {
                        labelTwo.isVisible = true
                        labelTwo.text = getString(
                            R.string.delivered_on_with_date,
                            this.let {
                                // Stays empty when parsing fails, so the label then shows the
                                // delivered string with an empty date instead of skipping the
                                // label.
                                var date = ""
                                try {
                                    // Parsing reads "yyyy-MM-dd" from the start of the string and
                                    // ignores any trailing time part. Locale.US keeps the month
                                    // abbreviation in English whatever the device language.
                                    date = SimpleDateFormat(
                                        "dd MMM yyyy",
                                        Locale.US
                                    ).format(
                                        SimpleDateFormat(
                                            "yyyy-MM-dd",
                                            Locale.US
                                        ).parse(
                                            this
                                        )
                                    )
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                                date
                            })
                    }
                }

                "ARCHIVED_CANCELLED" -> {
                    // Hidden first and shown again only when a cancellation time exists.
                    labelTwo.hide()
                    orderData?.cancelledOn?.run {
                        labelTwo.isVisible = true
                        labelTwo.text = getString(
                            R.string.cancelled_on, DateUtils2.formatDateTime(
                                orderData?.cancelledOn,
                                "dd MMM yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                "IST"
                            )
                        )
                    }
                    orderData?.cancelReason?.run {
                        labelThree.isVisible = true
                        labelThree.text = this
                    }
                }
            }

            // A missing colour name becomes "" and falls to the grey text colour. Failure and
            // critical states get white text, which is drawn over the tinted status background
            // below.
            val colorName = orderData?.sellerColorText ?: ""
            val colorId = when (colorName) {
                "Warning", "warn" -> R.color.red100
                "Failure", "critical" -> R.color.white100
                else -> R.color.grey_800
            }

            labelTwo.setTextColor(labelTwo.context.getColor(colorId))

            // A null background or any other drawable type makes the cast throw, which the empty
            // catch absorbs. An exception from the colour lookup is absorbed the same way, and the
            // background is left as it was.
            val statusBackgroundDrawable = labelTwo.background
            // The status background is tinted only when it is a GradientDrawable.
            try {
                val gradientDrawable = statusBackgroundDrawable as GradientDrawable
                gradientDrawable.setColor(
                    ContextCompat.getColor(
                        labelTwo.context, OrderUtils.getStatusColor(colorName)
                    )
                )
            } catch (e: Exception) {
            }
            // The carrier logo loads whenever a URL exists, whatever the bucket, even if the
            // status row is hidden.
            orderData?.carrierLogo?.run {
                ImageLoaderUtils.loadImageWithCallback(
                    statusBinding.imageViewCarrier,
                    this
                )
            }
        }
    }

}
