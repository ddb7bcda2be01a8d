/*
 * Shows one seller order in full and lets the seller act on it: cancel it, generate or re-generate
 * invoices, book shipments, create manifests, split full-truck-load orders and download its
 * documents. Setup happens in onViewCreated. Observers are attached to the shared
 * SellerBucketsViewModel, then initView reads the navigation arguments, and setDetails hides every
 * optional section before re-showing the ones the order data supports. It ends with
 * bottomButtonFunction, which picks buttons and labels from the order's status code and the bucket
 * name in fromBucket. Clicks in onClick start view-model requests, and their results come back
 * through LiveData into the observer fields and the companion functions, which hand them to
 * handler objects that take the fragment. onResume refetches the order by id, and views are
 * reached only through the nullable binding.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvevel.commerce.R
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CardListItemBinding
import com.obvevel.commerce.databinding.FragmentSellerOrderDetailBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.order.IMEIActivity
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.SettlementBucketsAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.SettlementHeaderAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShipmentItemAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.TimeLineData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BulkInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CancelOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Filters
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.OrderDetails
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PodDownloadLink
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.SettlementDetail
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.SplitFTLBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.getOrderById
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.getOrderCancelReasons
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.getShipmentDetails
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.submitCancelOrder
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.DialogUtils.AttributeChangeDialog
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.gone
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.show
import com.obvevel.commerce.view.countdowntimer.NormalCountDownView
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Implements View.OnClickListener for every view wired in onClickListeners. Implements
 * DialogUtils.AttributeChangeDialog for the callbacks of the download options dialog:
 * downloadInvoice, downloadPOD, downloadPickList, downloadPickupSheet and downloadShippingLabel.
 * DEPRECATION is suppressed for the whole class, which covers calls such as onBackPressed,
 * Bundle.get and getSerializableExtra.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener,
    DialogUtils.AttributeChangeDialog {

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView; all other
     * code reads it through binding, which also returns null while the fragment is not added.
     */
    private var _binding: FragmentSellerOrderDetailBinding? = null
    lateinit var navController: NavController
    /**
     * Screen-wide state shared with the other bucket screens. Its loader is replaced with the base
     * view model in onViewCreated. Its filterValues, pageLimit, filterText and selectedFilter feed
     * the invoice flow, and its stateCode is required before a manifest or carrier count can be
     * requested.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    /**
     * The order on display, read from the SELLER_ORDER_DATA argument. Almost every method reads
     * it. When it is null, setDetails returns at once and the screen stays as inflated, apart from
     * the shimmer.
     */
    var orderData: BucketOrderListData? = null
    /**
     * Set to the current order's id, or to an empty string when there is none, right before each
     * FTL order-detail fetch started from the secondary button.
     */
    var parentOrderId: String = ""
    var childOrderId: String? = null
    /**
     * Id from the SELLER_ORDER_ID argument. When present it takes precedence over orderData's own
     * id in updateScreenData. It is also forwarded to the pickup trip screen.
     */
    var orderId: String? = null
    var cancelReasonsBottomSheetFragment: CancelReasonsBottomSheetFragment? = null
    private val pageName: String = SellerOrderDetailFragment::class.java.name
    /**
     * Holds the most recent book-shipment sheet opened by showBookShipmentBottomSheetFragment, so
     * the sheet stays reachable after it is shown.
     */
    var bottomSheetFragment: BookShipmentBottomSheetFragment? = null
    /**
     * Bucket name from the FROM argument. Together with the order's status code it decides which
     * sections, labels, buttons and download options appear. The three ARCHIVED_* values also
     * switch updateScreenData to the archived order lookup.
     */
    private var fromBucket: String? = null
    /**
     * Document kind used to name downloaded files. Every download entry point overwrites it before
     * calling downloadDocs or the POD request, so the value always matches the latest download.
     */
    var docName = "SHIPPING_LABEL"
    /**
     * Cleared before each FTL order-detail fetch from the secondary button, so that request starts
     * without a parent order.
     */
    var parentOrderData: FTLOrderDetailsData? = null
    /**
     * Sent to the download dialog as disablePickList. Only the ARCHIVED_DELIVERED branch of
     * setDetails sets it.
     */
    private var isDisablePickListOption: Boolean = false
    /**
     * Sent to the download dialog as disableShippingLabel. bottomButtonFunction sets it for the
     * FTL, ready-to-pack and ready-to-pick buckets and for seller- or buyer-cancelled orders.
     */
    private var isDisableShippingLabelOption: Boolean = false
    /**
     * Sent to the download dialog as hideTrackingRows. It starts true and is only ever switched to
     * false, by most bucket branches and by the MANIFESTED case. Tracking rows therefore stay
     * hidden only for buckets whose branches never clear it.
     */
    private var showOnlyPOD = true
    /**
     * Read once in initView. When true it keeps the primary and secondary buttons hidden for some
     * status codes, hides the price breakdown for intra-city sellers, and switches invoice results
     * to the in-fragment handling in generateInvoiceObserver. It is also sent to the download
     * dialog as partialPayment.
     */
    private var isIntracityApobWarehouse: Boolean = false
    /**
     * Raised when the seller starts manifest creation from the secondary button.
     * onBucketCountChanged acts on a count response only while this flag is set, then clears it,
     * so count responses from elsewhere are ignored.
     */
    private var enableAddMoreSheet: Boolean = false
    /**
     * Return-proof media for the thumbnail grid, kept with images first. The grid buttons in
     * onClick index into it by position, and playVideo builds the image gallery from it.
     */
    private val combinedMediaList = ArrayList<BulkImageData>()
    /**
     * Invoice number the seller typed in the invoice number sheet. It is kept across the IMEI
     * screen round trip so handleImeiResult can hand it to callGenerateInvoiceAPI.
     */
    private var enteredInvoiceNumber: String? = null

    /**
     * Formats the current time when the order has no invoice due date. The Z in the pattern is a
     * quoted literal, so formatting does no zone conversion and the time is written in the
     * device's default zone.
     */
    private val sdf: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    /**
     * Config key sent to ticketInfo when the matching info text is not cached. The copy and share
     * buttons set it to one of two keys just before the request.
     */
    var infoApiConstant: String = "TCS_DYNAMIC_UI_CONFIG"

    /**
     * Callback for the FTL split sheet. It turns the loader on and runs ftlOrderSplitDetail in
     * viewModelScope, which is tied to the view model, not to this fragment's view. The outcome
     * arrives on splitOrderState and is handled by orderSplitLiveDataObserver.
     */
    private val onSubmitClick = object : SplitFTLBottomSheetFragment.OnSubmitClickListener {
        override fun onSubmit(requestData: FTLOrderSplitRequest) {
            val viewModel = sellerBucketsViewModel
            viewModel.loader.setLoading(true)
            viewModel.viewModelScope.launch {
                viewModel.ftlOrderSplitDetail(requestData)
            }
        }

    }

    /**
     * Receives the number saved in the invoice number sheet. The number is stored first so it
     * survives a trip through the IMEI screen, then decideImeiScreenAppearance either generates
     * the invoice or opens IMEI capture.
     */
    private val invoiceSaveClickListener = object : InvoiceNumberBottomSheetFragment.OnButtonClickListener {
        override fun onNumberSaved(invoiceNumber: String) {
            enteredInvoiceNumber = invoiceNumber
            decideImeiScreenAppearance(enteredInvoiceNumber)
        }
    }

    private val cancelListItemClickListener = object : CancelReasonsBottomSheetFragment.ButtonClickListener {

        // Submits only when the confirm button text is exactly "Cancel" and at least one reason is
        // selected. Only the first selected reason is sent: with [A, B] the request carries A. Any
        // other button text does nothing.
        override fun onReasonsConfirmed(selectedList: ArrayList<String>, mEndOrderBtnText: String) {
            if(mEndOrderBtnText =="Cancel" && selectedList.size > 0){
                submitCancelOrder(selectedList[0])
            }
        }

        // Going back from the reasons sheet needs no action here; the sheet's own dismissal is
        // enough.
        override fun onBackButtonClicked(){
        }
    }

    /**
     * Sets up the bottom buttons from the order's status code, the status labels and shipment
     * info from the current bucket, and colours the status label.
     */
    private fun bottomButtonFunction() {
        // Runs after setDetails has hidden the buttons, labels and inner layout, so each branch
        // below only reveals or relabels views. The first when matches the trimmed status code, so
        // " Z0053 " is treated as Z0053. Any code not listed shows the order status text in
        // labelTwo.
        binding?.apply {
            when (orderData?.omsStatusCode?.trim()) {
                "TZ0110", "Z0090" -> {
                    // For an intra-city APOB warehouse both buttons stay hidden, but the secondary
                    // button's text is still set below and would show if another step made the
                    // button visible.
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
                    // For Z0058 the primary button is removed and the secondary button reads
                    // re-generate invoice. In onClick that secondary button opens the FTL split
                    // sheet for this code.
                    primaryButton.hide()
                    secondaryButton.isVisible = true
                    secondaryButton.text = getString(R.string.re_generate_invoice)
                }

                "Z0155" -> {
                    // Book shipment is offered only to sellers that are not intra-city. A click
                    // fetches shipment details, or fetches FTL order details when the bucket is
                    // one of the open or confirmed FTL buckets.
                    if (!Pref.isIntraCitySeller()) {
                        secondaryButton.isVisible = true
                        secondaryButton.text = getString(R.string.book_shipment)
                    }
                }

                "1611200", "1611210", "1611220", "1611230" -> {
                    // From the MANIFESTED bucket these codes show the status card with an orange
                    // View button that opens the manifest. From any other bucket they offer Create
                    // manifest on an orange secondary button and reveal the inner layout.
                    if ((fromBucket ?: "") == "MANIFESTED") {
                        headerBinding.frameLayout.isVisible = true
                        showOnlyPOD = false
                        contentLayout.isVisible = true
                        statusBinding.rootLayout.isVisible = true
                        statusBinding.buttonTrack.isVisible = true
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
                    // Only the text changes here. labelThree stays hidden unless a later branch
                    // shows it.
                    labelThree.text = getString(R.string.keep_order_ready)
                }

                else -> {
                    labelTwo.isVisible = true
                    labelTwo.text = orderData?.orderStatus
                }
            }

            // The countdown is shown only for orders with tatApplicable set and a status of Z0155,
            // Z0090 or TZ0110. READY_TO_PACK counts down to rtsHandlingTAT with no fallback. Every
            // other bucket counts down to handlingTAT and moves on to graceTAT once that time has
            // passed.
            if ((orderData?.tatApplicable == true) && ((orderData?.omsStatusCode == "Z0155") || (orderData?.omsStatusCode == "Z0090") || (orderData?.omsStatusCode == "TZ0110"))) {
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
                // Without a countdown, the inner layout that carries the timer stays hidden.
                innerLayout.hide()
            }

            // This second when keys on the bucket name. It decides whether the header frame shows
            // and whether tracking rows stay hidden, and adds bucket-specific labels, trip ids,
            // delivery details and the carrier card. A bucket not listed keeps the state left by
            // setDetails and the status-code branch above.
            when (fromBucket) {
                "SHIPPED_INTRACITY" -> {
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.isVisible = true
                    labelTwo.text = orderData?.orderStatus
                    // The trip bar appears only when the order has trip details. The trip id is
                    // upper-cased into the trip_id string, so tr12 is shown as TR12.
                    orderData?.tripDetail?.let { tripDetail ->
                        contentLayout.isVisible = true
                        buttonBarBinding.root.isVisible = true
                        tripDetail.tripId?.let {
                            buttonBarBinding.tripId.text =
                                buttonBarBinding.tripId.context.getString(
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
                    // These buckets show the header but disable the shipping label option in the
                    // download dialog.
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
                    contentLayout.isVisible = true
                    // The trip bar and planned pickup line need trip details. The planned pickup
                    // line also needs a planned date and uses the two-colour text from
                    // getPlannedPickUpText.
                    orderData?.tripDetail?.let { tripDetail ->

                        contentLayout.isVisible = true
                        buttonBarBinding.root.isVisible = true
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
                            buttonBarBinding.tripId.text =
                                buttonBarBinding.tripId.context.getString(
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
                    // Shipped orders show the carrier card with an orange track button. The
                    // carrier name goes in the card. The estimated delivery date, when present,
                    // follows its label and a space, as a day label from DateUtils2.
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
                    orderData?.estimatedDeliveryDate?.let {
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
                    // Cancelled buckets drop the countdown and the price container. statusText
                    // depends on who cancelled, and seller- or buyer-cancelled orders also disable
                    // the shipping label option.
                    innerLayout.hide()
                    labelTwo.isVisible = true
                    priceBinding.container.hide()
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
                    // A missing or blank cancellation date hides labelTwo. Otherwise labelTwo
                    // reads statusText, a space, and the date converted to dd MMM yyyy in IST.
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

                    // The cancellation reason, when present, fills labelThree.
                    orderData?.cancelReason?.run {
                        labelThree.isVisible = true
                        labelThree.text = this
                    }
                }

                "REJECTED_BY_BUYER",
                "REJECTED_BY_BUYER_INTRACITY",
                -> {
                    // Orders the buyer did not accept show the not-accepted text built around the
                    // estimated dispatch date. The price container is hidden, and the return
                    // reason, when present, goes in labelThree.
                    headerBinding.frameLayout.isVisible = true
                    showOnlyPOD = false
                    labelTwo.text = labelTwo.context.getString(
                        R.string.not_accepted,
                        DateUtils2.formatDateTime(
                            orderData?.estimatedDispatchDate,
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
                    // Only the intra-city variant of this bucket shows the trip bar, and only when
                    // trip details exist.
                    if (fromBucket == "REJECTED_BY_BUYER_INTRACITY") {
                        orderData?.tripDetail?.let { tripDetail ->
                            contentLayout.isVisible = true
                            buttonBarBinding.root.isVisible = true
                            tripDetail.tripId?.let {
                                buttonBarBinding.tripId.text =
                                    buttonBarBinding.tripId.context.getString(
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
                    // Return buckets state the return initiation date in labelTwo and the buyer's
                    // return reason in labelThree.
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
                    // Intra-city initiated returns show the header and hide the totals section.
                    // The intercity info section takes its place, and the price container is
                    // hidden when the order was never delivered.
                    if (fromBucket == "RETURN_INITIATED_INTRACITY") {
                        headerBinding.frameLayout.isVisible = true
                        showOnlyPOD = false
                        if (orderData?.orderDeliveredDate == null) {
                            priceBinding.container.hide()
                        }
                        totalsBinding.root.hide()
                        shipmentInfoIntercityVisibility()
                    }
                }

                "UNDER_RETURN_WINDOW",
                "CLOSED",
                -> {
                    // Delivered-return-window and closed orders reuse the status card without a
                    // track button. The card shows the order status and the delivery day, and
                    // labelTwo is revealed for the return window text.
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

                    // returnTAT is converted with toInt. A value of 1 or below picks the singular
                    // string and anything higher picks the plural, so 1 reads as one day and 3 as
                    // three days.
                    if (fromBucket == "UNDER_RETURN_WINDOW") {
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
                        buttonBarBinding.root.isVisible = true
                        tripDetail.tripId?.let {
                            buttonBarBinding.tripId.text =
                                buttonBarBinding.tripId.context.getString(
                                    R.string.trip_id, it.uppercase()
                                )
                        }
                    }
                    // RETURN_RECEIVED_INTRACITY shows the return delivery date in the price
                    // container, or hides the container when there is no date.
                    // RETURN_SHIPPED_INTRACITY hides the container only when the order was never
                    // delivered.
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
                    // Both intra-city variants hide the price container when the order was never
                    // delivered, and show the trip bar when trip details exist.
                    if (orderData?.orderDeliveredDate == null) {
                        priceBinding.container.hide()
                    }
                    orderData?.tripDetail?.let { tripDetail ->
                        contentLayout.isVisible = true
                        buttonBarBinding.root.isVisible = true
                        tripDetail.tripId?.let {
                            buttonBarBinding.tripId.text =
                                buttonBarBinding.tripId.context.getString(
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
                        // CLOSED_INTRACITY shows the closed text, but only when returnTAT has a
                        // value.
                        orderData?.returnTAT?.toInt()?.let {
                            labelTwo.text = getString(R.string.closed)
                        }
                    }
                }

                "ARCHIVED_RETURN" -> {
                    labelTwo.hide()
                    // labelTwo is hidden first and comes back only when a return delivery date
                    // exists.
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
                    labelTwo.hide()
                    // The delivery date is reformatted here, not through DateUtils2. It is parsed
                    // as yyyy-MM-dd and printed as dd MMM yyyy with US locale. parse(String) reads
                    // only as much text as the pattern needs, so a time after the date is ignored.
                    // Unparseable text leaves the date empty.
                    orderData?.orderDeliveredDate?.run {
                        labelTwo.isVisible = true
                        labelTwo.text = getString(
                            R.string.delivered_on_with_date,
                            this.let {
                                var date = ""
                                try {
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
                    labelTwo.hide()
                    // labelTwo returns only when a cancellation date exists. The cancel reason,
                    // when present, fills labelThree.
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

            // sellerColorText picks the status text colour: Warning or warn give red, Failure or
            // critical give white, and anything else, including null, gives grey. The same name
            // picks the background colour through OrderUtils.getStatusColor.
            val colorName = orderData?.sellerColorText ?: ""
            val colorId = when (colorName) {
                "Warning", "warn" -> R.color.red100
                "Failure", "critical" -> R.color.white100
                else -> R.color.grey_800
            }

            labelTwo.setTextColor(labelTwo.context.getColor(colorId))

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
            // The carrier logo is loaded only when the order has one; otherwise the image view
            // keeps whatever it held.
            orderData?.carrierLogo?.run {
                ImageLoaderUtils.loadImageWithCallback(
                    statusBinding.imageViewCarrier,
                    this
                )
            }
        }
    }

    /**
     * Reads the arguments and the warehouse flag before setDetails, because setDetails and
     * bottomButtonFunction both depend on fromBucket and isIntracityApobWarehouse. If
     * SELLER_ORDER_DATA is missing, orderData stays null and setDetails draws nothing until a
     * refetch supplies an order.
     */
    private fun initView() {
        orderData = arguments?.get("SELLER_ORDER_DATA") as BucketOrderListData?
        orderId = arguments?.get("SELLER_ORDER_ID") as String?
        fromBucket = arguments?.getString("FROM")
        isIntracityApobWarehouse = sellerBucketsViewModel.isApState()
        setDetails()

    }

    /**
     * Used for orders cancelled by buyer or seller and for archived cancelled orders. It removes
     * both action buttons, the download icon, the status action, the info section and the invoice
     * summary.
     */
    private fun cancelledBucketViewsGone() {
        binding?.apply {
            secondaryButton.gone()
            headerBinding.ivDownload.gone()
            statusBinding.actionButton.gone()
            infoBinding.rootLayout.gone()
            summaryBinding.cardView.gone()
            primaryButton.gone()
        }
    }

    /**
     * Handles ticketState. The lambda calls the companion function of the same name, which clears
     * the loader and hands the response to DynamicUiConfigCallback.
     */
    private val sellerInfoConfigObserver =
        Observer<Resource<ApiResponse<Configs>>> { response -> sellerInfoConfigObserver(this, response) }

    /**
     * Handles labelResult. The companion function clears the loader and hands the POD link
     * response to DocumentDownloadCallback.
     */
    private val podDownloadLinkObserver = Observer<Resource<ApiResponse<PodDownloadLink>>> { response -> podDownloadLinkObserver(this, response) }

    /**
     * Requests a manifest for this order alone, as a one-element id list with the view model's
     * state code. Nothing is sent when the order has no id or the view model has no state code.
     */
    private fun callCreateManifest() {
        val orderIds = ArrayList<String>()
        orderData?.getOrderId()?.let { orderId ->
            orderIds.add(orderId)
            sellerBucketsViewModel.stateCode?.let {
                sellerBucketsViewModel.generateManifest(
                    GenerateManifestRequestData(
                        orderIds,
                        it,
                    )
                )
            }
        }
    }

    /**
     * Handles split results from the FTL split sheet by passing them to OrderSplitResultHandler.
     */
    private val orderSplitLiveDataObserver = Observer<Resource<ApiResponse<FTLOrderSplitResponseData>>> { response -> orderSplitLiveDataObserver(this, response) }
    /**
     * Handles FTL order details fetched from the secondary button by passing them to
     * ParentOrderLoadedHandler. A null resource is ignored.
     */
    private val ftlOrderDetailsLiveData = Observer<Resource<ApiResponse<FTLOrderDetailsData>>> { response -> ftlOrderDetailsLiveData(this, response) }

    /**
     * Shows return proofs for sellers that are not intra-city. It reuses the status card: the
     * reason and sub-reason go in its two value rows, and its action button becomes View case.
     * onClick routes that button to the return proofs screen unless the bucket is MANIFESTED.
     */
    private fun handleShowReturnProofs(title: String, description: String) {

        binding?.apply {
            contentLayout.visibility = View.VISIBLE
            statusBinding.root.visibility = View.VISIBLE
            statusBinding.actionButton.visibility = View.VISIBLE
            labelThree.gone()
            statusBinding.labelTwo.gone()
            statusBinding.valueOne.text = title
            statusBinding.valueTwo.text = description
            statusBinding.actionButton.text = getString(R.string.view_case)
            statusBinding.actionButton.isAllCaps = false
        }
    }

    /**
     * Observes mutableInvoiceTracker. onCancelOrderDetails clears the loader, reports a network
     * error for a null value, and otherwise hands the resource to OrderCancelledHandler.
     */
    private val cancelOrderDetailsObserver =
        Observer<Resource<ApiResponse<CancelResponse>>> { onCancelOrderDetails(this, it) }

    /**
     * Invoice generation results. A null resource only shows the generic error message.
     */
    private val generateInvoiceObserver =
        Observer<Resource<ApiResponse<GenerateInvoiceResponse>>> { response ->
            if (response == null) {
                sellerBucketsViewModel.loader.showError(R.string.error_message)
                return@Observer
            }
            // Outside an intra-city APOB warehouse the seller is told and taken back to the
            // buckets (RefreshAfterDelayHandler); that warehouse's own handling follows.
            if (!isIntracityApobWarehouse) return@Observer generateInvoiceObserver(this, response)
            // APOB warehouse handling. On success every String in the response's PO/POD document
            // URL list is opened with ACTION_VIEW, one activity per URL, and non-String entries
            // are skipped. On failure the API's error message is shown as a toast.
            response.handle { _, apiResponse ->
                if (apiResponse.isSuccess) {
                    apiResponse.data?.let { invoiceResponse ->
                        if (isIntracityApobWarehouse) {
                            val urls = invoiceResponse.getPoPodDocumentUrls()
                            if (!urls.isNullOrEmpty()) {
                                for (url in urls) {
                                    if (url is String) {
                                        requireActivity().startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                url.toUri()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (isIntracityApobWarehouse) {
                        val errorMessage = apiResponse.getErrorMessage(requireContext())
                        requireActivity().showToast(errorMessage)
                    }
                }
            }
        }

    /**
     * Binds each view-model stream to its observer with viewLifecycleOwner, so deliveries stop
     * once the view is destroyed. It runs from onViewCreated, after all observer properties have
     * been initialised, including those declared further down the class.
     */
    private fun liveDataObservers() {
        sellerBucketsViewModel.mutableInvoiceTracker.observe(
            viewLifecycleOwner,
            cancelOrderDetailsObserver
        )
        sellerBucketsViewModel.downloadResult.observe(
            viewLifecycleOwner,
            downloadShippingLabelData
        )
        sellerBucketsViewModel.invoiceResponse.observe(
            viewLifecycleOwner,
            generateInvoiceObserver
        )
        sellerBucketsViewModel.carriersState.observe(
            viewLifecycleOwner,
            SellerOrderApiObserver(this, 0)
        )
        sellerBucketsViewModel.settlementState.observe(
            viewLifecycleOwner,
            SellerOrderDetailStatusObserver(this, 0)
        )
        sellerBucketsViewModel.cancelState.observe(viewLifecycleOwner, SellerOrderDetailFirstObserver(this, 0))
        sellerBucketsViewModel.manifestState.observe(
            viewLifecycleOwner,
            cancelOrderObserver
        )
        sellerBucketsViewModel.manifestStatus.observe(
            viewLifecycleOwner,
            createManifestLiveDataObserver
        )
        // rtoDetail goes to orderDetailsObserver and bucketsResponse to onBucketCountChanged,
        // which ignores counts unless enableAddMoreSheet is set.
        sellerBucketsViewModel.rtoDetail.observe(viewLifecycleOwner, orderDetailsObserver)
        sellerBucketsViewModel.bucketsResponse.observe(viewLifecycleOwner, bucketCountObserver)
        sellerBucketsViewModel.splitOrderState.observe(
            viewLifecycleOwner,
            orderSplitLiveDataObserver
        )
        // orderDetail carries FTL order details, ticketState carries info-message configs, and
        // labelResult carries POD download links.
        sellerBucketsViewModel.orderDetail.observe(viewLifecycleOwner, ftlOrderDetailsLiveData)
        sellerBucketsViewModel.ticketState.observe(viewLifecycleOwner, sellerInfoConfigObserver)
        sellerBucketsViewModel.labelResult.observe(viewLifecycleOwner, podDownloadLinkObserver)

    }

    private val bucketCountObserver = Observer<ApiResponse<BucketsCountData?>> {
        onBucketCountChanged(this, it)
    }

    /**
     * A null resource is ignored. Otherwise the companion function clears the loader and hands the
     * resource to OrderDetailsLoadedHandler.
     */
    private val orderDetailsObserver = Observer<Resource<ApiResponse<BucketOrderListData?>>> {
        it?.let { resource: Resource<ApiResponse<BucketOrderListData?>> ->
            orderDetailsObserver(this, resource)
        }
    }

    /** The screen under this one, tracked when this one closes after a booking. */
    private var sendScreenName: String? = null

    /**
     * Returns the label of the destination below this one in the back stack. It returns null when
     * this is the first destination or that destination has no label. The lookup goes through this
     * fragment's NavController; the Context receiver only scopes the call.
     */
    private fun Context.getPreviousScreen(): String? =
        findNavController().previousBackStackEntry?.destination?.label?.toString()

    /** Leaves the order screen; with reportScreen the screen returned to is tracked. */
    private fun closeScreen(reportScreen: Boolean = false) {
        // The page view is sent only when sendScreenName was captured earlier, as
        // bookShipmentObserver does. Leaving the screen then goes through the activity's back
        // handling.
        if (reportScreen) sendScreenName?.let { AnalyticsTracker2.instance.trackPageView(it, null) }
        activity?.onBackPressed()
    }

    private fun Activity.showToast(message: String?) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * Appends path and fileName to the fixed base address; every caller passes an order id as
     * fileName. The address goes through ServerSetting.url and then to CommerceUtils.downloadFile,
     * titled docName plus a dd-MMM-yy_hh-mm-ss timestamp. hh is a 12-hour clock with no AM/PM
     * marker. The returned id is registered with the host only when it is an SvBaseActivity.
     */
    internal fun downloadDocs(path: String, fileName: String) {
        val url = "https://apis.seller-platform.example/$path$fileName"
        val uri = Uri.parse(ServerSetting.url(url))
        val timeStamp = SimpleDateFormat(
            "dd-MMM-yy_hh-mm-ss",
            Locale.getDefault()
        ).format(Date())
        val downloadId = CommerceUtils.downloadFile(
            requireContext(),
            uri,
            "$docName $timeStamp",
            docName,
            true
        )
        (activity as? SvBaseActivity)?.addDownloadId(downloadId)

    }

    /**
     * Shipping label bodies. A null resource shows the generic error message.
     */
    private val downloadShippingLabelData =
        Observer<Resource<ResponseBody?>> {
            if (it == null) {
                sellerBucketsViewModel.loader.showError(R.string.error_message)
                return@Observer
            }
            it.handle { body ->
                    sellerBucketsViewModel.loader.setLoading(false)
                    // The label body is written only when the order has an id, which also
                    // serves as the file identifier. Loading is cleared either way.
                    orderData?.getOrderId()?.let { orderId ->
                        CommerceUtils.writeShippingLabelToFile(
                            body, requireContext(),
                            orderId, true,messageCallback={
                                requireActivity().showToast(it)
                            })
                    }
            }
        }

    /**
     * Manifest creation results. The companion function clears the loader and hands the resource
     * to CreateManifestResultHandler.
     */
    private val createManifestLiveDataObserver =
        Observer<Resource<ApiResponse<GenerateManifestData?>>> { onCreateManifestResult(this, it) }

    /**
     * On success this clears the loader and shows the booked dialog with the expected delivery
     * date from the response. A response that is not a success is left alone.
     */
    private val shipmentDetailsObserver =
        Observer<Resource<ApiResponse<ShipmentDetailsData?>>> { it?.handle { _, response ->
            if (response.isSuccess) {
                sellerBucketsViewModel.loader.setLoading(false)
                SvAlertDialog(this@SellerOrderDetailFragment)
                    .showSellerOrderBookedDialog(deliveryDate = response.data?.expectedDeliveryDate)
            }
        }
        }

    /**
     * On success it clears the loader and shows a toast. It then captures the label of the screen
     * underneath before closing, so closeScreen(true) can track that screen as the one the seller
     * returns to.
     */
    private val bookShipmentObserver =
        Observer<Resource<ApiResponse<Any?>>> { it?.handle { _, response ->
            if (response.isSuccess) {
                sellerBucketsViewModel.loader.setLoading(false)
                requireActivity().showToast("Your Order is Successfully Booked!")
                requireContext().getPreviousScreen()?.apply {
                    sendScreenName = this
                }
                closeScreen(true)
            }
        }
        }

    /**
     * On success it clears the loader, shows a toast, sends the CANCEL_ORDER_SUCCESS journey event
     * and closes the screen without page tracking. Other responses leave the screen as it is.
     */
    private val cancelOrderObserver =
        Observer<Resource<ApiResponse<Any?>>> {
            it?.handle { _, response ->
                if (response.isSuccess) {
                    sellerBucketsViewModel.loader.setLoading(false)
                    requireActivity().showToast("Your Order is Cancelled!")
                    AnalyticsTracker2.trackJourneyEvent(
                        OrderAnalyticsConstants.CANCEL_ORDER_SUCCESS,
                        null
                    )
                    closeScreen()
                }
            }
        }

    /**
     * On success it clears the loader, drops null entries from the reasons, and shows a toast when
     * nothing is left. A non-empty list is not acted on by this observer.
     */
    private val cancelReasonsObserver =
        Observer<Resource<ApiResponse<List<CancelReasonData?>?>>> {
            it?.handle { _, response ->
                if (response.isSuccess) {
                    sellerBucketsViewModel.loader.setLoading(false)
                    val cancelReasons = response.data?.filterNotNull() ?: emptyList()
                    if (cancelReasons.isEmpty()) {
                        requireActivity().showToast("No Cancel Reasons found!")
                        return@handle
                    }
                }
            }
        }

    /**
     * Turns the loader on, then asks the view model for the info text stored under logisticKey.
     */
    private fun getInfoMessage(logisticKey: String) {
        val viewModel = sellerBucketsViewModel
        viewModel.loader.setLoading(true)
        viewModel.launch {
            viewModel.ticketInfo(logisticKey)
        }
    }

    /**
     * Builds "<plannedText> <date>" with the label and its trailing space in grey_600 and the date
     * in grey_800. Each span is measured back from the end just after its append. For a
     * 14-character label the first span covers 0 to 15, and the date span starts at 15. The date
     * is converted from yyyy-MM-dd to dd MMM yyyy in IST.
     */
    private fun getPlannedPickUpText(
        plannedPickupTime: String?,
        plannedText: String?,
        mContext: Context
    ): SpannableStringBuilder {
        val plannedDate = DateUtils2.formatDateTime(
            plannedPickupTime,
            "dd MMM yyyy",
            "yyyy-MM-dd",
            "IST"
        )
        val plannedPickupValue = "$plannedText "
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(plannedPickupValue)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.grey_600
                )
            ), spannableStringBuilder.length - plannedPickupValue.length,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(plannedDate)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.grey_800
                )
            ), spannableStringBuilder.length - plannedDate.length,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * Fills the expandable order timeline and wires its controls. A group click sets the title to
     * show-less and lets the list expand. A collapse sets it back to show-more. A tap on the title
     * flips between the two by comparing its current text. Nothing happens while binding is null.
     */
    private fun handleOrderHistory(timeLineData: ArrayList<TimeLineData>) {
        binding?.let {
            it.expandableList.setOnGroupClickListener { parent, view, groupPosition, id ->
                handleOrderHistoryGroupClick(
                    it,
                    this,
                    parent,
                    view,
                    groupPosition,
                    id
                )
            }

            it.expandableList.setOnGroupCollapseListener { groupPosition ->
                handleOrderHistoryGroupCollapse(
                    it,
                    this,
                    groupPosition
                )
            }

            it.titleText.setOnClickListener { view -> toggleOrderHistoryGroup(it, this, view) }

            it.titleText.visibility = View.VISIBLE

            val adapter = SettlementBucketsAdapter(requireActivity(), timeLineData)
            it.expandableList.setAdapter(adapter)

        }
    }

    /**
     * Chooses between generating the invoice now and opening IMEI capture. An empty filtered
     * product list generates now. A null list, or no order at all, opens the IMEI screen. With
     * products present, the invoice is generated now only when imeiPresentForCeVariant is true;
     * otherwise IMEI capture runs, and handleImeiResult generates the invoice afterwards.
     */
    private fun decideImeiScreenAppearance(invoiceNumber : String? = null) {
        if (orderData?.getFilteredProducts()?.isEmpty() == true){
            callGenerateInvoiceAPI(invoiceNumber)
        }
        else if(orderData?.getFilteredProducts()?.isEmpty() != false){
            openIMEIScreen()
        }
        else if(orderData?.imeiPresentForCeVariant?.equals(true) == true){
            callGenerateInvoiceAPI(invoiceNumber)
        }else{
            openIMEIScreen()
        }
    }

  private fun callGenerateInvoiceAPI(invoiceNumber: String?) {
      // Both paths return early when there is no order or the order has no invoice id, so nothing
      // is sent in either case.
      val uploadInvoiceData = orderData ?: return
      val invoiceId = uploadInvoiceData.getInvoiceId() ?: return

      // Sellers that are not intra-city send a single-invoice request. Intra-city sellers send a
      // bulk request that contains only this order.
      if(!Pref.isIntraCitySeller()) {
          // When the order has no due date, the current time formatted with sdf is used instead.
          // The value is then reformatted by DateUtils2 between the two patterns in the IST zone.
          val invoiceDueDate = (orderData?.getInvoiceDueDate() ?: sdf.format(Calendar.getInstance().time).toString())
          val dueDate = DateUtils2.formatDateTime(
              invoiceDueDate,
              "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
              "yyyy-MM-dd'T'HH:mm:ss.SSS",
              "IST"
          )

          // The typed number is wrapped in the view model's filterText prefix and selectedFilter
          // suffix: prefix INV-, number 42 and suffix /A give INV-42/A. With no number entered the
          // field is null.
          val concat = invoiceNumber?.let {
              "${sellerBucketsViewModel.filterText}$it${sellerBucketsViewModel.selectedFilter}"
          }
          // The amount falls back to 0.0 when the order has no total. The IMEI list is the view
          // model's filterValues, seeded from the order in setDetails or replaced by
          // handleImeiResult.
          val amount = orderData?.priceBreakDown?.totalAmount ?: 0.0
          val filterValues = sellerBucketsViewModel.filterValues
          val uploadInvoiceRequest = UploadInvoiceRequest(dueDate, concat, amount, imeiList = filterValues)
          sellerBucketsViewModel.generateInvoice(invoiceId, uploadInvoiceRequest, false)
      }else{
          // The bulk request uses the same prefix and suffix wrapping, the order id and the
          // constant 2, for a single entry.
          val bulkInvoiceRequest = BulkInvoiceRequest(
              arrayListOf(
                  OrderDetails(
                      invoiceNumber?.let {
                          "${sellerBucketsViewModel.filterText}$it${sellerBucketsViewModel.selectedFilter}"
                      },
                      orderData?.getOrderId(),
                      2
                  )
              )
          )
          // The loader is turned on before generateInvoiceIntracity starts in viewModelScope.
          val viewModel = sellerBucketsViewModel
          viewModel.loader.setLoading(true)
          viewModel.viewModelScope.launch {
              viewModel.generateInvoiceIntracity(bulkInvoiceRequest)
          }
      }
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created. handleImeiResult ignores any result other than
     * RESULT_OK.
     */
    private val imeiIntentListener: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleImeiResult(this, result)
        }

    /**
     * Routes every listed view to onClick on this fragment. The nine emptyStateBinding buttons
     * include four pairs, each opening one thumbnail of the return-proof grid, plus viewAllButton.
     * titleText and totalsBinding.titleText get their own listeners elsewhere.
     */
    private fun onClickListeners() {
        binding?.apply {
            primaryButton.setOnClickListener(this@SellerOrderDetailFragment)
            secondaryButton.setOnClickListener(this@SellerOrderDetailFragment)
            headerBinding.imgArrow.setOnClickListener(this@SellerOrderDetailFragment)
            headerBinding.ivDownload.setOnClickListener(this@SellerOrderDetailFragment)
            summaryBinding.viewDetailsButton.setOnClickListener(this@SellerOrderDetailFragment)
            statusBinding.actionButton.setOnClickListener(this@SellerOrderDetailFragment)
            tabBinding.callButton.setOnClickListener(this@SellerOrderDetailFragment)
            tabBinding.messageButton.setOnClickListener(this@SellerOrderDetailFragment)
            footerBinding.actionButton.setOnClickListener(this@SellerOrderDetailFragment)
            expandableBinding.toggleButton.setOnClickListener(this@SellerOrderDetailFragment)
            expandableBinding.copyButton.setOnClickListener(this@SellerOrderDetailFragment)
            expandableBinding.shareButton.setOnClickListener(this@SellerOrderDetailFragment)
            buttonBarBinding.trackTripButton.setOnClickListener(this@SellerOrderDetailFragment)

            emptyStateBinding.callButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.chatButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.copyButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.shareButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.mapButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.editButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.infoButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.viewAllButton.setOnClickListener(this@SellerOrderDetailFragment)
            emptyStateBinding.downloadButton.setOnClickListener(this@SellerOrderDetailFragment)

        }
    }

    /**
     * The result comes back through imeiIntentListener and is handed to handleImeiResult.
     */
    private fun openIMEIScreen() {
        // Passes the current IMEI map, the FROM_PUSH flag and the order itself to the IMEI screen.
        val bundle = Intent(requireContext(), IMEIActivity::class.java)
        bundle.putExtra("imeidata", sellerBucketsViewModel.filterValues)
        bundle.putExtra("FROM_PUSH", true)
        bundle.putExtra("SELLER_ORDER_DATA", orderData)
        imeiIntentListener.launch(bundle)
    }

    /**
     * An item whose content type contains "video", in any case, opens the video screen with its
     * url, or fileUrl when url is null. Nothing happens when both are null. Any other item opens
     * the image preview, using every image in combinedMediaList as the gallery and the tapped
     * item's URL as the starting image.
     */
    private fun playVideo(data: BulkImageData) {
        if (data.contentType?.contains(
                "video",
                ignoreCase = true
            ) == true
        ) {
            val videoUrl = data.url ?: data.fileUrl
            videoUrl?.let {
                val bundle = Bundle().apply {
                    putString("VIDEO_URL", it)
                }
                navController.navigate(R.id.action_sellerOrderDetailFragment_to_videoFragment,bundle)
            }
        } else {
            val images = ArrayList<String>()
            combinedMediaList.forEach {
                if (it.contentType?.contains("image", ignoreCase = true) == true) {
                    images.add(it.url ?: it.fileUrl.toString())
                }
            }
            context?.let {
                val intent = Intent(activity, PreviewActivity::class.java)
                intent.putStringArrayListExtra("IMAGE_IDS", images)
                intent.putExtra("IMAGE_URL", data.url ?: data.fileUrl)
                startActivity(intent)
            }

        }
    }

    /**
     * Draws the whole screen from orderData. It resets the IMEI filter state, then hides every
     * optional section so each later step only reveals what the data supports. That also lets a
     * refreshed order redraw without leftovers in those views. bottomButtonFunction runs near the
     * end, so its bucket and status rules win over earlier visibility.
     */
    internal fun setDetails() {
        val orderData = orderData ?: return
        // pageLimit is set to AppConstants.maxCodeLength here. It is later passed to the invoice
        // number sheet through setParams.
        sellerBucketsViewModel.pageLimit = AppConstants.maxCodeLength
        // IMEI selections start empty and are then seeded from this order's skuIMEIDetails, so
        // values from a previous order are not sent with this one's invoice.
        sellerBucketsViewModel.filterValues.clear()
        orderData.skuIMEIDetails?.let {
            sellerBucketsViewModel.setFilterValues(it)
        }

        binding?.apply {
            statusBinding.rootLayout.hide()
            secondaryButton.hide()
            innerLayout.hide()
            labelThree.hide()
            primaryButton.hide()
            countdownBinding.root.hide()
            tabBinding.root.hide()
            summaryBinding.cardView.hide()
            labelTwo.hide()
            statusBinding.iconNew.hide()
            statusBinding.iconInfo.hide()
            buttonBarBinding.root.hide()
            secondCard.hide()

            // The rebooked label appears only for rebooked orders opened from READY_TO_SHIP.
            if (fromBucket.equals("READY_TO_SHIP") && orderData.isShipmentRebooked) {
                labelOne.show()
            }

            if (orderData.isPodAvailable == true) {
                headerBinding.firstText.show()
            }

            headerBinding.actionbarTitle.text = getString(
                R.string.seller_order_id_title,
                OrderUtils.formatOrderIdLabel(
                    orderData.orderId, "UploadInvoice"
                )
            )
            // The subtitle shows the total rounded with roundToInt, so 1234.6 becomes 1235, then
            // comma-formatted. A missing total shows 0.
            headerBinding.actionbarSubTitle.text =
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
                "HH:mm, dd MMM yy",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "IST"
            )

            // The RM tab is shown for every order. Return, rejection and archived buckets hide it
            // again further down.
            val rmName = this@SellerOrderDetailFragment.orderData?.rmName
            tabBinding.root.show()
            tabBinding.nameText.text = rmName

            // Orders with trip details use the intra-city totals section. All other orders use the
            // intercity info section.
            if (orderData.tripDetail != null) shipmentDetailsIntracityVisibility()   // for showing intracity order
            else shipmentInfoIntercityVisibility()                 //for showing inter city order

            if (Pref.isSellerRevamp()) {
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
                // The discount row appears only when the discount amount is positive.
                // discountPercent is scaled by 100, so 0.125 is shown as (12.5%) before the rupee
                // amount. A zero or missing percent shows the amount alone. The payable amount and
                // payment due labels below are written only inside this branch.
                if (it > 0) {
                    val discountGroup = footerBinding.discountGroup
                    discountGroup.show()
                    val discountAmount = orderData.buyerPriceBreakDown?.discountPercent?.times(100) ?: 0.0
                    val discountString = StringBuilder()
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
                                // Z0050 and Z0051 mark the advance as pending with its due date.
                                // TZ0140 and Z0130 mark the invoice payment as pending with its
                                // due date. Every other code shows advance paid and balance.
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
            expandableBinding.sellingPrice.text = getString(
                R.string.price_with_rupee_symbol,
                CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.fixedCharge ?: 0.0).roundToInt())
            )
            // The platform fee, handling charge and commission rows appear only for positive
            // values, each rounded and comma-formatted.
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
                    expandableBinding.mrp.text = getString(
                        R.string.price_with_rupee_symbol,
                        CommerceUtils.formatIntWithCommas(it.roundToInt())
                    )
                }
            }
            orderData.priceBreakDown?.commissionCharge?.let {
                if (it > 0) {
                    expandableBinding.group3.show()
                    expandableBinding.moq.text = getString(
                        R.string.price_with_rupee_symbol,
                        CommerceUtils.formatIntWithCommas(it.roundToInt())
                    )
                }
            }

            // The shipping fee row appears whenever the fee is present, even when it is 0. The raw
            // number is used rather than a rounded, comma-formatted one, so 45.5 stays 45.5. A
            // missing fee hides the row.
            orderData.priceBreakDown?.shippingFee?.let { shippingFee ->
                expandableBinding.group2.show()
                expandableBinding.stock.show()
                expandableBinding.stock.text =
                    getString(
                        R.string.price_with_rupee_symbol,
                        shippingFee.toString()
                    )
            } ?: run {
                expandableBinding.group2.hide()
                expandableBinding.stock.hide()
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

            // The GST row is shown only when hasExtraCharge is true. A missing GST amount then
            // shows 0.
            if (orderData.priceBreakDown?.hasExtraCharge == true) {
                expandableBinding.gstGroup.show()
                expandableBinding.name.text =
                    getString(
                        R.string.price_with_rupee_symbol,
                        CommerceUtils.formatIntWithCommas((orderData.priceBreakDown?.gstCharge ?: 0.0).roundToInt())
                    )
            }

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

            // Parcels and weight become strings only when they are positive. With parcels, the
            // summary reads like " 4 SKU , 10 units, <parcels>, <weight>", using the plural
            // resource. Without parcels it reads " 4 SKU , 10 units". The SKU count is the size of
            // allProducts.
            val parcels = (orderData.totalParcels ?: "").toString()
                .takeIf { it.isNotEmpty() && it.toDouble() > 0.0 }
            val weight = (orderData.totalWeight ?: "").toString()
                .takeIf { it.isNotEmpty() && it.toDouble() > 0.0 }

            val skuSummary = if (!parcels.isNullOrEmpty() && parcels.toInt() > 0) {
                val skuCount = orderData.allProducts.size
                val totalQuantity = orderData.totalItemQuantity
                val parcelText =
                    resources.getQuantityString(R.plurals.parcels, parcels.toDouble().toInt(), parcels.toDouble().toInt())
                val weightText = getString(R.string.kg, weight)

                " $skuCount SKU , $totalQuantity units, $parcelText, $weightText"
            } else {
                val skuCount = orderData.allProducts.size
                val totalQuantity = orderData.totalItemQuantity
                " $skuCount SKU , $totalQuantity units"
            }
            expandableBinding.skuSummaryText.text = skuSummary

            expandableBinding.listView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            expandableBinding.listView.adapter = ShipmentItemAdapter(
                orderData.allProducts,
                false,
                false,
                true,
                { },
                0
            )

            // The invoice preference is fetched only while the order still needs an invoice:
            // status text Invoice Pending, or code Z0090, TZ0110 or Z0058.
            if (orderData.orderStatus == "Invoice Pending" ||
                orderData.omsStatusCode == "Z0090" ||
                orderData.omsStatusCode == "TZ0110" ||
                orderData.omsStatusCode == "Z0058"
            ) {
                sellerBucketsViewModel.fetchInvoicePreference()
            }

            // The invoice summary card appears only when the order has an invoice attachment. The
            // shipping line inside it follows the same present-or-hidden rule as the breakdown
            // above.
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
                    "HH:mm, dd MMM yy",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    "IST"
                )
                summaryBinding.fourthText.text = orderData.invoiceNumber

                // For intra-city sellers the delivery address fills both detail fields of the
                // summary card.
                if (Pref.isIntraCitySeller()) {
                    summaryBinding.detailsGroup.show()
                    summaryBinding.seventhText.text = orderData.deliveryAddress?.fullAddress
                    summaryBinding.thirdText.text = orderData.deliveryAddress?.fullAddress
                }
            }
            if (Pref.isIntraCitySeller()) {
                // APOB warehouses hide the price breakdown for intra-city sellers.
                if (isIntracityApobWarehouse)
                    expandableBinding.container.hide()

                orderData.tripDetail?.tripId?.let {
                    buttonBarBinding.tripId.text = buttonBarBinding.tripId.context.getString(
                        R.string.trip_id, it.uppercase()
                    )
                }

                orderData.deliveryAddress?.let {
                    priceBinding.addressText.show()
                    priceBinding.addressText.text = it.fullAddress.toString()
                }

                // The delivered date takes precedence over the estimated date. The elvis runs only
                // when orderDeliveredDate is null, because the first block ends in an assignment
                // and so yields Unit, never null.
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
                // Sellers that are not intra-city see the last five characters of the manifest id
                // and the planned pickup day on the status card.
                orderData.manifestId?.let {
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

            orderData.creditNoteApplicable?.let {
                if (it) {
                    footerBinding.codGroup.show()
                }
            }

            // Bucket-specific hiding. Return, rejection and cancellation buckets remove the RM
            // tab, countdown, price breakdown and subtitle. Cancelled and archived-cancelled
            // buckets lose their action views. Archived delivered orders disable the pick list
            // option.
            if (!fromBucket.isNullOrEmpty()) {
                when (fromBucket) {
                    "UNDER_RETURN_WINDOW", "CLOSED" -> {
                        headerBinding.actionbarSubTitle.hide()
                        // The delivered-on row is shown only for sellers that are not intra-city
                        // and only when a delivery date exists, formatted to dd MMM yyyy.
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
                        // Unlike the branch above, this branch shows the delivery date exactly as
                        // received, without reformatting.
                        if (!Pref.isIntraCitySeller() && orderData.orderDeliveredDate != null) {
                            infoBinding.deliveryRow.rootLayout.show()
                            infoBinding.deliveryRow.iconView.setImageResource(R.drawable.calender)
                            infoBinding.deliveryRow.labelText.text = getString(R.string.delivered_on)
                            infoBinding.deliveryRow.valueText.text = orderData.orderDeliveredDate
                        }

                        tabBinding.root.hide()
                        countdownBinding.root.hide()
                        expandableBinding.container.hide()
                        headerBinding.actionbarSubTitle.hide()
                    }

                    "REJECTED_BY_BUYER", "CANCELLED_BY_SOLV", "REJECTED_BY_BUYER_INTRACITY",
                    "CANCELLED_BY_BUYER_INTRACITY", "CANCELLED_BY_SELLER_INTRACITY",
                    "CANCELLED_BY_SOLV_INTRACITY" -> {
                        tabBinding.root.hide()
                        countdownBinding.root.hide()
                        expandableBinding.container.hide()
                        headerBinding.actionbarSubTitle.hide()
                    }

                    "ARCHIVED_CANCELLED", "CANCELLED_BY_BUYER", "CANCELLED_BY_SELLER" -> {
                        cancelledBucketViewsGone()
                    }

                    "ARCHIVED_DELIVERED" -> {
                        isDisablePickListOption = true
                        tabBinding.root.hide()
                        countdownBinding.root.hide()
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
                // Intra-city sellers see the media grid with the reason and remarks. Other sellers
                // get the status card with the reason and sub-reason, using empty strings when
                // either is missing.
                val reason = it.reason ?: ""
                val remark = it.subReason ?: ""
                if (Pref.isIntraCitySeller()) {
                    emptyStateBinding.let { emptyStateBinding ->
                        emptyStateBinding.rootLayout.show()
                        it.reason?.let { text -> emptyStateBinding.reasonText.text = text }
                        it.remarks?.let { text ->
                            emptyStateBinding.labelOne.text = text
                        }
                        // Admin media is added only when buyer media exists. The stable sort moves
                        // items whose contentType is not exactly "image" after the images and
                        // keeps order within each group, so [video, image, image] becomes [image,
                        // image, video].
                        combinedMediaList.clear()
                        it.buyerUploadedMediaMeta?.let { buyerMedia ->
                            combinedMediaList.addAll(buyerMedia)
                            it.adminUploadedMediaMeta?.let { adminMedia ->
                                combinedMediaList.addAll(adminMedia)
                            }
                        }
                        val limitedMediaList = combinedMediaList
                            .sortedBy { data -> (data.contentType != "image") }
                        // An empty media list shows labelTwo instead of thumbnails.
                        if (limitedMediaList.isEmpty()) emptyStateBinding.labelTwo.show()
                        combinedMediaList.clear()
                        combinedMediaList.addAll(limitedMediaList)
                        // Positions 0 to 3 fill cards one to four. Each position hides the later
                        // cards until their own turn and shows a play icon for videos. Position 3
                        // also loads into iconFive. Position 4 shows the fifth card, dims iconFive
                        // and labels it with the number of items beyond four, so 7 items give 3.
                        // Items after position 4 get no card.
                        combinedMediaList.forEachIndexed { index, bulkImageData ->
                            when (index) {
                                0 -> {
                                    emptyStateBinding.cardOne.show()
                                    emptyStateBinding.cardTwo.hide()
                                    emptyStateBinding.cardThree.hide()
                                    emptyStateBinding.cardFour.hide()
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

            // The timeline is built only when the order has history and a bucket name. The FTL
            // flag passed to the view model comes from orderType.
            orderData.orderHistoryData?.let { historyData ->
                fromBucket?.let {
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

    /**
     * Lays a grey_900 foreground over the image and sets the view's alpha to 0.5, so the image is
     * dimmed under the more-items label.
     */
    private fun setImageColor(view: AppCompatImageView) {
        view.foreground = ColorDrawable(
            ContextCompat.getColor(
                view.context, R.color.grey_900
            )
        )
        view.alpha = 0.5f
    }

    /**
     * Returns when there is no settlement status code. Only entries with status 7000101 are
     * listed, newest first, and CHARGEBACK entries among them are subtracted from the expected
     * amount. If the result is positive and differs from the original, a synthetic row is placed
     * first. Example: 1000 expected with a 200 chargeback gives a first row of 800.
     */
    private fun settlementSummaryView(order: BucketOrderListData) {
        binding?.apply {
            val settlementStatusCode = order.orderSettlementDetails?.settlementStatusCode
                ?: return
            val tempList = arrayListOf<SettlementDetail>()
            var expectedCollectiveAmount =
                order.orderSettlementDetails?.expectedCollectiveAmount ?: 0.0
            order.orderSettlementDetails?.let { orderSettlementDetails ->
                var settlementDetails = orderSettlementDetails.settlementDetails
                // An empty list is treated as absent, so no rows are produced from it.
                if (settlementDetails?.isEmpty() == true) settlementDetails = null
                settlementDetails?.apply {
                    // sortBy works in place on the response's own list, so order is reordered too.
                    // Ascending then reversed gives newest first, and entries with a null
                    // timestamp end up last.
                    sortBy { it.settlementTimestamp }
                    reverse()
                    for (it in this) {
                        if (it.settlementStatusCode == "7000101") {
                            tempList.add(it)
                            if (it.settlementType == "CHARGEBACK") {
                                expectedCollectiveAmount -= it.settledValue ?: 0.0
                            }
                        }
                    }
                    // The synthetic row takes the failure reason of the first entry after sorting,
                    // which is the newest. It puts the remaining amount in two amount slots. A
                    // 7000104 order status is shown as 7000110; any other status is passed through
                    // unchanged.
                    if (expectedCollectiveAmount > 0.0 && expectedCollectiveAmount != (order.orderSettlementDetails?.expectedCollectiveAmount
                            ?: 0.0))
                        tempList.add(
                            0,
                            SettlementDetail(
                                null, null, null,
                                order.orderSettlementDetails?.settlementDetails?.firstOrNull()?.failedReason
                                    ?: "",
                                null, null, null, null, null, null, null, null,
                                expectedCollectiveAmount,
                                null, null, null, null, null,
                                if (settlementStatusCode == "7000104") "7000110" else settlementStatusCode,
                                "",
                                null, null, null,
                                expectedCollectiveAmount
                            )
                        )

                }
            }
            // The settlement card appears only when at least one row was produced.
            if (tempList.isNotEmpty()) {
                secondCard.visibility = View.VISIBLE
                val settlementListAdapter = SettlementHeaderAdapter(tempList)
                recyclerView.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                }
                recyclerView.adapter = settlementListAdapter
            }
        }
    }

    /**
     *set intracity order details visibility
     */
    private fun shipmentDetailsIntracityVisibility() {
        // Runs only for orders with trip details. The totals section replaces the info section,
        // and each row appears only when its value exists. The extra rows stay collapsed behind a
        // see-more toggle that switches its text and arrow each time.
        orderData?.let { data ->
            binding?.apply {
                data.tripDetail?.let { tripDetail ->
                    infoBinding.rootLayout.hide()
                    totalsBinding.rootView.visibility = View.VISIBLE
                    totalsBinding.titleText.visibility = View.VISIBLE
                    data.pickedUpDate?.let {
                        totalsBinding.secondItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.secondItem.titleText.text = getString(R.string.picked_on)
                        totalsBinding.secondItem.descriptionText.text =
                            DateUtils2.formatDateTime(it, "dd MMM yyyy", "yyyy-MM-dd", "IST")
                    }
                    data.pickupId?.let {
                        totalsBinding.fourthItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.fourthItem.titleText.text = getString(R.string.pickup_id)
                        totalsBinding.fourthItem.descriptionText.text = it
                    }
                    data.hubId?.let {
                        totalsBinding.firstItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.firstItem.titleText.text = getString(R.string.hub)
                        totalsBinding.firstItem.descriptionText.text = it
                    }
                    tripDetail.vehicleNo?.let {
                        totalsBinding.sixthItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.sixthItem.titleText.text = getText(R.string.vehicle_no)
                        totalsBinding.sixthItem.descriptionText.text = it
                    }
                    tripDetail.truckType?.let {
                        totalsBinding.fifthItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.fifthItem.titleText.text = getText(R.string.vehicle)
                        totalsBinding.fifthItem.descriptionText.text = it
                        tripDetail.vehicleColor?.let { vehicleColor ->
                            totalsBinding.fifthItem.descriptionMessageText.visibility = View.VISIBLE
                            totalsBinding.fifthItem.descriptionMessageText.text = vehicleColor
                        }
                    }
                    tripDetail.driverName?.let {
                        totalsBinding.thirdItem.rootLayout.visibility = View.VISIBLE
                        totalsBinding.thirdItem.titleText.text = getString(R.string.picker)
                        totalsBinding.thirdItem.descriptionText.text = it
                    }
                    totalsBinding.group.hide()
                    totalsBinding.titleText.apply {
                        visibility = View.VISIBLE
                        text = this@SellerOrderDetailFragment.getString(R.string.see_more_string)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_arrow_down_grey, 0
                        )
                        // toggles the extra trip details between "see more" and "see less"
                        setOnClickListener {
                            if (totalsBinding.group.visibility == View.GONE) {
                                totalsBinding.group.visibility = View.VISIBLE
                                text =
                                    this@SellerOrderDetailFragment.getString(R.string.see_less_string)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_arrow_up_grey, 0
                                )
                                // After the group is made visible, the rows whose trip field is
                                // null are hidden again.
                                tripDetail.driverName ?: totalsBinding.thirdItem.rootLayout.hide()
                                tripDetail.truckType ?: totalsBinding.fifthItem.rootLayout.hide()
                                tripDetail.vehicleNo ?: totalsBinding.sixthItem.rootLayout.hide()
                            } else {
                                totalsBinding.group.hide()
                                text =
                                    this@SellerOrderDetailFragment.getString(R.string.see_more_string)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_arrow_down_grey, 0
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * set intercity shpment details visibility
     */
    private fun shipmentInfoIntercityVisibility() {
        // Hides the totals section and fills the info section, with each row appearing only when
        // its value exists. The expected delivery and AWB rows are skipped for intra-city sellers.
        // Parcels and gross weight need positive values.
        orderData?.let { data ->
            binding?.apply {
                totalsBinding.rootView.hide()
                infoBinding.rootLayout.visibility = View.VISIBLE
                infoBinding.apply {
                    data.deliveryAddress?.fullAddress?.let {
                        deliverToItem.rootLayout.visibility = View.VISIBLE
                        deliverToItem.iconImage.setImageResource(R.drawable.location)
                        deliverToItem.titleText.text = getString(R.string.deliver_to)
                        deliverToItem.valueText.text = data.deliveryAddress?.fullAddress
                    }
                    data.pickupAddress?.fullAddress?.let {
                        pickupItem.rootLayout.visibility = View.VISIBLE
                        pickupItem.iconImage.setImageResource(R.drawable.location)
                        pickupItem.titleText.text = getString(R.string.pick_up_from)
                        pickupItem.valueText.text = it
                    }
                    if (!Pref.isIntraCitySeller()) {
                        data.estimatedDeliveryDate?.let {
                            expectedDeliveryItem.rootLayout.visibility = View.VISIBLE
                            expectedDeliveryItem.iconImage.setImageResource(R.drawable.calender)
                            expectedDeliveryItem.titleText.text = getString(R.string.expected_time_of_delivery)
                            expectedDeliveryItem.valueText.text = data.estimatedDeliveryDate
                        }
                        data.awb?.let {
                            awbItem.rootLayout.visibility = View.VISIBLE
                            awbItem.iconImage.setImageResource(R.drawable.calender)
                            awbItem.titleText.text = getString(R.string.awb)
                            awbItem.valueText.text = it
                        }
                    }
                    data.totalParcels?.takeIf { it > 0 }?.let {
                        parcelsItem.rootLayout.visibility = View.VISIBLE
                        parcelsItem.iconImage.setImageResource(R.drawable.calender)
                        parcelsItem.titleText.text = getString(R.string.number_of_parcels_tag)
                        parcelsItem.valueText.text = it.toString()
                    }
                    data.totalWeight?.takeIf { it > 0 }?.let {
                        grossWeightItem.rootLayout.visibility = View.VISIBLE
                        grossWeightItem.iconImage.setImageResource(R.drawable.calender)
                        grossWeightItem.titleText.text = getString(R.string.gross_weight)
                        grossWeightItem.valueText.text = getString(R.string.display_kg, it.toString())
                    }
                    data.eWayBillNumber?.let {
                        eWayBillItem.rootLayout.visibility = View.VISIBLE
                        eWayBillItem.iconImage.setImageResource(R.drawable.calender)
                        eWayBillItem.titleText.text = getString(R.string.eway_bill)
                        // Keeps the first and last four characters and replaces the middle with X,
                        // so a 12-character ABCD1234WXYZ is shown as ABCDXXXXWXYZ.
                        eWayBillItem.valueText.text =
                            it.replaceRange(4, it.length - 4, "X".repeat(it.length - 8))
                    }
                    // apply returns its non-null receiver, so the shipping partner row is hidden
                    // only when the order has no vehicle detail.
                    data.ftlOrderVehicleDetail?.apply {
                        showFTLShippingPartnerDetails()
                    } ?: shippingPartnerItem.rootLayout.hide()
                }
            }
        }
    }

    /**
     * show the sheet to add more orders into the manifest, starting from [pageNumber]
     */
    private fun showAddMoreOrdersToManifest(pageNumber: Int) =
        ManifestAddMoreOrdersBottomSheetFragment().apply {
            // pageNumber is the ready-to-ship count supplied by onBucketCountChanged. Proceed in
            // the sheet creates the manifest for this order through callCreateManifest.
            setData(
                pageNumber,
                orderData?.carrierName,
                orderData?.orderId,
                sellerBucketsViewModel
            )
            handleProceedClick {
                callCreateManifest()
            }
        }.show(childFragmentManager, "")

    /**
     * show the book shipment bottom sheet dialog for [bookingDetails]
     */
    fun showBookShipmentBottomSheetFragment(bookingDetails: ShipmentDetailsData) {
        // Each call creates a new sheet with this order and the booking details, and replaces the
        // stored reference.
        bottomSheetFragment =
            BookShipmentBottomSheetFragment()
        bottomSheetFragment?.setData(orderData, bookingDetails)
        bottomSheetFragment?.show(childFragmentManager, "")
    }

    /**
     * show reason of cancellation dialog [list] of cancellation reasons with click listener
     */
    fun showCancelReasonDialogFragment(list: List<CancelReasonData>) {
        // The sheet is shown on the activity's fragment manager, not this fragment's child
        // manager. A confirmed reason comes back through cancelListItemClickListener.
        val dialogFragment =
            CancelReasonsBottomSheetFragment()
        cancelReasonsBottomSheetFragment =
            dialogFragment
        // buyer is false: the seller cancels.
        cancelReasonsBottomSheetFragment?.setParams(
            false, "Cancel",
            list.map {
                // With an English locale the plain reason is shown. With any other language the
                // translated reason is shown, or the plain one when no translation exists.
                if (Locale.getDefault().language == "en")
                    it.cancelReasonValue
                else
                    it.cancelReasonTranslatedValue ?: it.cancelReasonValue
            }
        )
        cancelReasonsBottomSheetFragment?.setButtonClickListener(cancelListItemClickListener)
        activity?.supportFragmentManager?.let { fragmentManager ->
            cancelReasonsBottomSheetFragment?.show(fragmentManager, "")
        }
    }

    /**
     *  show download options for [it]
     */
    private fun showDownloadDialog(it: String) {
        // invoiceClickable is true only when isInvoiceDownloadNotApplicable is exactly false; null
        // gives false. hideTrackingRows carries showOnlyPOD as left by bottomButtonFunction. The
        // two disable flags come from setDetails and bottomButtonFunction. The POD section follows
        // isPodAvailable.
        DialogUtils.showDownloadOptionsDialog(
            context = requireContext(),
            callbacks = this,
            title = it,
            status = fromBucket ?: "",
            disableShippingLabel = isDisableShippingLabelOption,
            disablePickList = isDisablePickListOption,
            showInvoice = Pref.isIntraCitySeller(),
            partialPayment = isIntracityApobWarehouse,
            invoiceClickable = orderData?.isInvoiceDownloadNotApplicable?.let { isInvoiceDownloadNotApplicable ->
                !isInvoiceDownloadNotApplicable && orderData != null
            } ?: false,
            disablePickupSheet = orderData?.pickupSheetApplicable == true,
            keepInvoiceGroup = orderData?.invoiceAttachment != null,
            showPodSection = orderData?.isPodAvailable ?: false,
            hidePod = false,
            hideTrackingRows = showOnlyPOD
        )
    }

    /**
     * show the create invoice sheet for ftl order [data]
     */
    fun showFTLCreateInvoiceSheet(
        data: FTLOrderDetailsData,
        details: FTLOrderDetailsData?
    ) {
        // Slides the frame layout down and makes it focusable. The sheet is put into the
        // activity's bottomSheet container with replace, so any earlier fragment in that container
        // is swapped out.
        val fragment =
            FTLCreateInvoiceBottomSheetFragment()
        fragment.setData(data, details, sellerBucketsViewModel = sellerBucketsViewModel)
        OrderUtils.animateSlideDown(
            requireContext(),
            binding?.frameLayout
        )
        binding?.frameLayout?.focusable = View.FOCUSABLE
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.bottomSheet, fragment)?.commit()
    }

    internal fun showInfoMessage(message: String?) {
        // The yellow info snackbar is shown on the root layout. The call does nothing while
        // binding is null.
        binding?.rootLayout?.let {
            SnackbarHelper.SnackbarBuilderHolder.make(
                rootView = it,
                message = message,
                contentColor = R.color.black,
                backgroundColor = R.color.yellow90,
                btnTextColor = R.color.white100
            )?.show()
        }
    }

    private fun showInvoiceNumberBottomSheetFragment() {
        // The sheet gets pageLimit, set to maxCodeLength in setDetails, and the selectedSort text
        // type or an empty string. Its save callback continues in invoiceSaveClickListener.
        InvoiceNumberBottomSheetFragment().apply {
            this.setParams(sellerBucketsViewModel.pageLimit)
            this.setTextType(sellerBucketsViewModel.selectedSort ?: "")
            this.buttonClickListener = invoiceSaveClickListener
            this@SellerOrderDetailFragment.activity
                ?.supportFragmentManager
                ?.let { this.show(it, "") }
        }
    }

    private fun showSelectFullTruckLoad() {
        // The split sheet receives this order. Its submit goes to onSubmitClick, which starts the
        // split request.
        SplitFTLBottomSheetFragment(onSubmitClick = onSubmitClick).apply {
            this.setData(orderData)
            this.show(this@SellerOrderDetailFragment.childFragmentManager, "")
        }
    }

    private fun showFTLShippingPartnerDetails() {
        // Sets the vehicle arrival row by status. Z0053 hides it. Z0058 shows the arrival date, or
        // the requested date when there is no arrival date. Z0055 and Z0057 show the requested
        // date. Any other code leaves the row as it was.
        binding?.infoBinding?.let { infoBinding ->
            orderData?.also { orderResponse ->
                orderResponse.ftlOrderVehicleDetail?.let { vehicleDetail ->
                    val statusCode = orderResponse.omsStatusCode
                    if (statusCode == "Z0053") {
                        infoBinding.arrivalSection.layout.hide()
                    } else if (statusCode == "Z0058") {
                        infoBinding.arrivalSection.layout.visibility = View.VISIBLE
                        infoBinding.arrivalSection.icon?.setImageResource(R.drawable.calender)
                        orderResponse.ftlOrderVehicleDetail?.vehicleArrivalDate?.let { dateTime ->
                            infoBinding.arrivalSection.labelText?.text =
                                getString(R.string.vehicle_arrived)
                            val formattedDate = DateUtils2.formatDateTime(
                                dateTime,
                                "dd MMM yyyy",
                                "yyyy-MM-dd",
                                "IST"
                            )
                            infoBinding.arrivalSection.dateText?.text = formattedDate
                        } ?: orderResponse.ftlOrderVehicleDetail?.vehicleRequestedDate?.let { dateTime ->
                            infoBinding.arrivalSection.labelText?.text =
                                getString(R.string.expected_date_of_vehicle_arrival)
                            val formattedDate = DateUtils2.formatDateTime(
                                dateTime,
                                "dd MMM yyyy",
                                "yyyy-MM-dd",
                                "IST"
                            )
                            infoBinding.arrivalSection.dateText?.text = formattedDate
                        }
                    }
                    if (statusCode == "Z0055" || statusCode == "Z0057") {
                        orderResponse.ftlOrderVehicleDetail?.vehicleRequestedDate?.let {
                            infoBinding.arrivalSection.layout.visibility = View.VISIBLE
                            infoBinding.arrivalSection.icon?.setImageResource(R.drawable.calender)
                            infoBinding.arrivalSection.labelText?.text =
                                getString(R.string.expected_date_of_vehicle_arrival)
                            infoBinding.arrivalSection.dateText?.text = DateUtils2.formatDateTime(
                                it,
                                "dd MMM yyyy",
                                "yyyy-MM-dd",
                                "IST"
                            )

                        }
                    }
                    // The partner section appears when at least one of truck type, truck number,
                    // driver name or driver number is present. The driver number gets a +91 prefix
                    // inside truck_format, so 12345 is shown as +91 12345.
                    var hasVehicleDetails = false
                    vehicleDetail.truckType?.let {
                        infoBinding.partnerSection.truckTypeText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.truckTypeText?.text = it
                        hasVehicleDetails = true
                    }
                    vehicleDetail.truckNumber?.let {
                        infoBinding.partnerSection.truckNumberText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.truckNumberText?.text =
                            getString(R.string.truck_format, it)
                        hasVehicleDetails = true
                    }
                    vehicleDetail.driverName?.let {
                        infoBinding.partnerSection.driverNameText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.driverNameText?.text = it
                        hasVehicleDetails = true
                    }
                    vehicleDetail.driverNumber?.let {
                        infoBinding.partnerSection.driverNumberText?.visibility = View.VISIBLE
                        infoBinding.partnerSection.driverNumberText?.text =
                            getString(R.string.truck_format, "+91 $it")
                        hasVehicleDetails = true
                    }
                    if (hasVehicleDetails) {
                        infoBinding.partnerSection.layout.visibility = View.VISIBLE
                        infoBinding.partnerSection.icon?.setImageResource(R.drawable.ic_truck_grey)
                        infoBinding.partnerSection.labelText?.text =
                            getString(R.string.shipping_partner)
                    }
                }
            }
        }
    }

    /**
     * true starts the shimmer and hides the scroll view and the info card. false only stops the
     * animation; nothing is shown again here.
     */
    internal fun showShimmer(show: Boolean) {
        if (show) {
            binding?.shimmerLayout?.startShimmer()
            binding?.scrollView?.hide()
            binding?.infoCard?.hide()
        } else {
            binding?.shimmerLayout?.stopShimmer()
        }
    }

    /**
     * Works in seconds: dateString minus now, and only when that is zero or less is
     * expectedArrivalDate used instead. A date that fails to parse becomes -1 ms, which yields a
     * large negative count. Example: a handling TAT 10 minutes ahead gives 600 s with the normal
     * colours. A passed TAT with grace 2 hours ahead gives 7200 s with the default colours.
     */
    private fun showTimerOnScreen(
        dateString: String?,
        expectedArrivalDate: String?,
        title: String?
    ) {
        binding?.let {
            // Set when dateString is missing or already past, so the countdown runs towards expectedArrivalDate
            var isDateExpired = true
            val timeMils = dateString?.let {
                val date: Long =
                    CommerceUtils.instance.parseIstDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS") ?: -1
                val timeToCountFrom = date - System.currentTimeMillis()
                var duration = TimeUnit.MILLISECONDS.toSeconds(timeToCountFrom)
                isDateExpired = duration <= 0
                if (isDateExpired) {
                    expectedArrivalDate?.let { exDate ->
                        val exDateTime: Long =
                            CommerceUtils.instance.parseIstDate(
                                exDate,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS"
                            ) ?: -1
                        val exTimeToCountFrom =
                            exDateTime - System.currentTimeMillis()
                        duration = TimeUnit.MILLISECONDS.toSeconds(exTimeToCountFrom)
                    }
                }
                duration

            } ?: kotlin.run {
                expectedArrivalDate?.let { exDate ->
                    val exDateTime: Long =
                        CommerceUtils.instance.parseIstDate(
                            exDate,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS"
                        ) ?: -1
                    val exTimeToCountFrom =
                        exDateTime - System.currentTimeMillis()
                    TimeUnit.MILLISECONDS.toSeconds(exTimeToCountFrom)
                }
            }
            // A remaining time of zero or less hides the button and countdown and shows the
            // expired text. When both dates are missing, the timer is skipped entirely and the
            // inner layout stays hidden.
            timeMils?.let { duration ->
                if (duration <= 0) {
                    it.secondaryButton.hide()
                    it.countDownView.hide()
                    it.labelFour.text = getString(R.string.expired)
                    return
                }
                it.innerLayout.visibility = View.VISIBLE
                it.labelFour.text = title
                it.countDownView.resetTextStyle()
                // The countdown view receives the seconds computed above. Colours are set only
                // while the first date is still ahead: red for READY_TO_PACK, grey and black
                // otherwise.
                it.countDownView.setCountDownMillis(duration)
                it.countDownView.start()
                if (!isDateExpired) {
                    if (fromBucket == "READY_TO_PACK")
                        timerTextColor(
                            this.context,
                            R.color.red100,
                            R.color.red100)
                    else
                        timerTextColor(
                            this.context,
                            R.color.grey100,
                            R.color.black)
                }
                // When the countdown ends and the fragment still has its view, it restarts towards
                // expectedArrivalDate in red if that date is still ahead. Otherwise, or when there
                // is no such date, it hides the button and countdown and shows the expired text.
                it.countDownView.setCountDownTimerListeners(object : NormalCountDownView.CountDownListener {
                    override fun onStart() {
                    }

                    override fun onStop() {
                        if (!isAdded || view == null)
                            return
                        binding?.let { binding ->
                            val secondsLeft: Long =
                                expectedArrivalDate?.let { exDate ->
                                    val exDateTime: Long =
                                        CommerceUtils.instance.parseIstDate(
                                            exDate,
                                            "yyyy-MM-dd'T'HH:mm:ss.SSS"
                                        ) ?: -1
                                    val exTimeToCountFrom =
                                        exDateTime - System.currentTimeMillis()
                                    TimeUnit.MILLISECONDS.toSeconds(exTimeToCountFrom)
                                } ?: 0
                            if (secondsLeft > 0L) {
                                binding.countDownView.setCountDownMillis(secondsLeft)
                                binding.countDownView.start()
                                timerTextColor(
                                    context,
                                    R.color.red100,
                                    R.color.red100
                                )
                            } else {
                                binding.secondaryButton.hide()
                                binding.innerLayout.visibility = View.VISIBLE
                                binding.countDownView.hide()
                                binding.labelFour.text = getString(R.string.expired)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Colours the timer title, digits and digit labels. It does nothing when context or binding is
     * null.
     */
    private fun timerTextColor(
        context: Context?,
        textColor: Int,
        timerColor: Int
    ) {
        context?.let { context ->
            with(binding) {
                this?.labelFour?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        textColor
                    )
                )
                this?.countDownView?.setTimerTextViewColor(
                    ContextCompat.getColor(
                        context,
                        timerColor
                    )
                )
                this?.countDownView?.setTimerLabelTextViewColor(
                    ContextCompat.getColor(
                        context,
                        timerColor
                    )
                )
            }
        }
    }

    /**
     * The explicit orderId argument wins. Otherwise the id inside orderData is used, and with
     * neither nothing is fetched. It runs from onResume, so the order reloads every time the
     * screen returns to the foreground.
     */
    internal fun updateScreenData() {
        this.orderId?.let {
            getOrderDetailsById(it)
            return
        }
        this.orderData?.orderId?.let {
            getOrderDetailsById(
                it
            )
        }
    }

    /**
     * Callbacks from the download options dialog. Each sets docName before its request so the
     * saved file is named after that document.
     */
    override fun downloadInvoice() {
        docName = "INVOICE"
        orderData?.orderId?.let { it ->
            downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/invoice/bulk-download?orderIds=", it)
        }
    }

    /**
     * The POD is not downloaded directly. The view model fetches a link with the loader on, and
     * the link arrives through podDownloadLinkObserver.
     */
    override fun downloadPOD(docName: String) {
        this.docName = docName
        orderData?.orderId?.let { it ->
            val viewModel = sellerBucketsViewModel
            viewModel.loader.setLoading(true)
            viewModel.launch {
                viewModel.fetchPodDownloadLink(it, docName)
            }
        }
    }

    override fun downloadPickList() {
        docName = "PICKLIST"
        orderData?.orderId?.let { it ->
            downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/picklist/bulk-download?orderIds=", it)
        }
    }

    /**
     * Pickup sheet downloads use the same bulk endpoint form with this order's id as the only id.
     */
    override fun downloadPickupSheet() {
        docName = "PICKUP_SHEET"
        orderData?.orderId?.let { it ->
            downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/pickup-sheet/bulk-download?orderIds=", it)
        }
    }

    /**
     * Archived orders use the archive shipping-label path. The comparison with ARCHIVED is
     * case-sensitive here, while the invoice and credit note buttons compare ignoring case.
     */
    override fun downloadShippingLabel() {
        docName = "SHIPPING_LABEL"
        orderData?.orderId?.let { it ->
            if (sellerBucketsViewModel.orderStatus.equals("ARCHIVED")) {
                downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/shipping-label/archive/bulk-download?orderIds=", it)
            } else {
                downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/shipping-label/bulk-download?orderIds=", it)
            }
        }
    }

    // Routes clicks on the order detail screen's buttons, icons and document rows.
    override fun onClick(view: View?) {

        when {
            // The primary button starts the seller cancellation flow by fetching the cancellation
            // reasons.
            view == binding?.primaryButton -> {
                getCancelReasonsForSeller()
            }
            // Opening the pickup trip screen needs a pickup id. Hub, order, trip, driver and
            // vehicle values are added only when present. Without a pickup id a toast says the
            // details are unavailable.
            view == binding?.buttonBarBinding?.trackTripButton -> {
                orderData?.pickupId?.let {
                    val bundle = Bundle()
                    bundle.putString("PICKUP_ID", it)
                    bundle.putString("SELLER_ORDER_ID", orderId)
                    bundle.putString("FROM", fromBucket)
                    orderData?.hubId?.let { id -> bundle.putString("HUB_ID", id) }
                    orderData?.orderId?.let { id -> bundle.putString("ORDER_ID", id) }
                    orderData?.tripDetail?.tripId?.let { id -> bundle.putString("TRIP_ID", id) }
                    orderData?.tripDetail?.driverName?.let { id -> bundle.putString("driver_name", id) }
                    orderData?.tripDetail?.driverContactNo?.let { id -> bundle.putString("driver_contact_no", id) }
                    orderData?.tripDetail?.vehicleNo?.let { id -> bundle.putString("vehicle_no", id) }
                    orderData?.tripDetail?.truckType?.let { id -> bundle.putString("truck_type", id) }
                    navController.navigate(
                        R.id.action_sellerOrderDetailFragment_to_pickupOrderDetailFragment,
                        bundle
                    )
                } ?: run {
                    val message = getString(R.string.order_details_not_available)
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Only the eight listed status codes react. Z0058 opens the split sheet. Z0155 fetches
            // FTL details in the open or confirmed FTL buckets and shipment details elsewhere. The
            // 1611 codes start manifest creation. The remaining branches apply to Z0090 and TZ0110
            // only.
            view == binding?.secondaryButton -> {
                val statusCode = orderData?.omsStatusCode?.trim()
                when (statusCode) {
                    "1611200", "Z0090", "1611210", "TZ0110", "Z0155", "1611220", "1611230", "Z0058" -> {
                        if (statusCode == "Z0058") {
                            showSelectFullTruckLoad()
                        } else if (statusCode == "Z0155" && (fromBucket == "CONFIRMED_FTL" || fromBucket == "CONFIRMED_FTL_INTRACITY" || fromBucket == "OPEN_FTL" || fromBucket == "OPEN_FTL_INTRACITY")) {
                            parentOrderData = null
                            parentOrderId = orderData?.orderId ?: ""
                            orderData?.orderId?.let {
                                sellerBucketsViewModel.fetchFtlOrderDetail(it)
                            }
                        } else if (statusCode == "Z0155") {
                            orderData?.orderId?.let {
                                getShipmentDetails(it)
                            }
                        } else if (statusCode == "1611220" || statusCode == "1611230" || statusCode == "1611200" || statusCode == "1611210") {
                            // Sets enableAddMoreSheet and asks for the ready-to-ship count for
                            // this carrier. onBucketCountChanged then creates the manifest
                            // directly or opens the add-more sheet. Without a state code nothing
                            // is requested and the flag stays set.
                            enableAddMoreSheet = true
                            val sellerStateCode = sellerBucketsViewModel.stateCode
                            if (sellerStateCode != null) {
                                getOrderCountByCarrier(
                                    CountRequestData(
                                        Filters(
                                            carrier = arrayListOf(
                                                orderData?.carrierName ?: ""
                                            )
                                        ), null, sellerStateCode, null, null
                                    )
                                )
                            }
                        } else if (orderData != null && orderData!!.orderType == "FTL" && (fromBucket == "OPEN_FTL" || fromBucket == "CONFIRMED_FTL" || fromBucket == "CONFIRMED_FTL_INTRACITY" || fromBucket == "OPEN_FTL_INTRACITY")
                        ) {
                            // An FTL order in an open or confirmed FTL bucket fetches its FTL
                            // details with a cleared parent order.
                            parentOrderData = null
                            parentOrderId = orderData?.orderId ?: ""
                            orderData?.orderId?.let { sellerBucketsViewModel.fetchFtlOrderDetail(it) }
                        } else if (sellerBucketsViewModel.showAllOrders) {
                            showInvoiceNumberBottomSheetFragment()
                        } else {
                            decideImeiScreenAppearance()
                        }
                    }
                }
            }
            view == binding?.headerBinding?.imgArrow -> {
                activity?.onBackPressed()
            }
            view == binding?.summaryBinding?.viewDetailsButton -> {
                // Archived orders download the invoice through the archive bulk endpoint. Other
                // orders download the stored invoice attachment from the media store path.
                if (sellerBucketsViewModel.orderStatus.equals("ARCHIVED", true)) {
                    docName = "INVOICE"
                    orderData?.orderId?.let {
                        downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/invoice/archive/bulk-download?orderIds=",
                            it)
                    }
                } else {
                    CommerceUtils.instance.downloadInvoice(
                        orderData?.invoiceAttachment,
                        "INVOICE",
                        "pauth/media-store/kyc/",
                        requireActivity()
                    )
                }
            }
            view == binding?.footerBinding?.actionButton -> {
                // The credit note uses the archive bulk endpoint for archived orders. Otherwise
                // the credit note endpoint is called with the order id, or an empty id when the
                // order has none.
                if (sellerBucketsViewModel.orderStatus.equals("ARCHIVED", true)) {
                    docName = "CREDIT_NOTE"
                    orderData?.orderId?.let {
                        downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/credit-note/archive/bulk-download?orderIds=",
                            it)
                    }
                } else {
                    CommerceUtils.instance.downloadInvoice(
                        orderData?.orderId ?: "",
                        "CREDIT_NOTE",
                        "pauth/seller-revamp/api/v1/docs/credit-note?orderId=",
                        requireActivity()
                    )
                }
            }
            // The toggle button in the price breakdown downloads the pick list for this order.
            view == binding?.expandableBinding?.toggleButton -> {
                docName = "PICKLIST"
                orderData?.orderId?.let {
                    downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/picklist/bulk-download?orderIds=",
                        it)
                }
            }
            // View all opens the return proofs screen with the order's return request, when there
            // is one.
            view == binding?.emptyStateBinding?.viewAllButton -> {
                orderData?.rvpRequestData?.let { rvpRequestData ->
                    val bundle = Bundle()
                    bundle.putParcelable("return_proofs_data", rvpRequestData)
                    navController.navigate(
                        R.id.action_sellerOrderDetailFragment_to_returnProofsFragment,
                        bundle
                    )
                }
            }
            // Each pair of grid buttons opens the item at one position of the sorted media list:
            // positions 0, 1, 2 and 3 match cards one to four.
            view == binding?.emptyStateBinding?.callButton || view == binding?.emptyStateBinding?.chatButton -> {
                playVideo(combinedMediaList[0])
            }
            view == binding?.emptyStateBinding?.copyButton || view == binding?.emptyStateBinding?.shareButton -> {
                playVideo(combinedMediaList[1])
            }
            view == binding?.emptyStateBinding?.mapButton || view == binding?.emptyStateBinding?.editButton -> {
                playVideo(combinedMediaList[2])
            }
            view == binding?.emptyStateBinding?.infoButton || view == binding?.emptyStateBinding?.downloadButton -> {
                playVideo(combinedMediaList[3])
            }
            view == binding?.statusBinding?.actionButton -> {
                // Checked in order. The MANIFESTED bucket opens the manifest, or shows a toast
                // when there is no manifest id. Next, return proofs open when a return request
                // exists. Last, the tracking URL opens in the web screen. With none of these the
                // click does nothing.
                when {
                    fromBucket == "MANIFESTED" -> {
                        if (orderData?.manifestId != null) {
                            val bundle = Bundle()
                            bundle.putString("MANIFEST_ID", this.orderData?.manifestId)
                            navController.navigate(
                                R.id.action_sellerOrderDetailFragment_to_manifestOrderDetailFragment,
                                bundle
                            )
                        } else {
                            val message = getString(R.string.order_details_not_available)
                            Looper.getMainLooper()
                            Toast.makeText(
                                SolvApplication.appContext,
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    orderData?.rvpRequestData !=  null ->{
                        orderData?.rvpRequestData?.let { rvpRequestData ->
                            val bundle = Bundle()
                            bundle.putParcelable("return_proofs_data", rvpRequestData)
                            navController.navigate(
                                R.id.action_sellerOrderDetailFragment_to_returnProofsFragment,
                                bundle
                            )
                        }
                    }
                    orderData?.trackingUrl != null -> {
                        val intent = Intent(binding?.root?.context, SecureWebActivity::class.java)
                        intent.putExtra("WEB_URL", orderData?.trackingUrl)
                        intent.putExtra("WEB_JOURNEY", "WEB_TRACK_ORDER")
                        binding?.root?.context?.startActivity(intent)
                    }
                }
            }
            // The download icon opens the options dialog, titled with the select-one string.
            view == binding?.headerBinding?.ivDownload -> {
                showDownloadDialog(requireContext().getString(R.string.select_one))
            }

            view == binding?.tabBinding?.callButton -> {
                // Opens the dialer, pre-filled with the RM number when it is not empty. Nothing
                // happens when the order has no number at all.
                orderData?.rmContactNumber?.let {
                    // Opens the dialer, pre-filled when a number is present
                    val context = requireContext()
                    val intent = Intent(Intent.ACTION_DIAL)
                    if (it.isNotEmpty()) {
                        intent.data = Uri.parse("tel:$it")
                    }
                    context.startActivity(intent)
                }
            }
            view == binding?.tabBinding?.messageButton -> {
                // Opens a message to the RM number, or an empty sms: address when the number is
                // blank.
                orderData?.rmContactNumber?.let {
                    // Opens the messaging app addressed to the number, if any
                    val context = requireContext()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(if (it.isNotEmpty()) "sms:$it" else "sms:")
                    context.startActivity(intent)
                }
            }
            // Cached text from the view model is shown straight away. Otherwise the TCS config key
            // is fetched. The share button does the same with sellerName and the TDS key.
            view == binding?.expandableBinding?.copyButton -> {
                sellerBucketsViewModel.lastSearch?.let {
                    showInfoMessage(it)
                } ?: kotlin.run {
                    infoApiConstant = "TCS_DYNAMIC_UI_CONFIG"
                    getInfoMessage(infoApiConstant)
                }
            }
            view == binding?.expandableBinding?.shareButton -> {
                sellerBucketsViewModel.sellerName?.let {
                    showInfoMessage(it)
                } ?: kotlin.run {
                    infoApiConstant = "TDS_DYNAMIC_UI_CONFIG"
                    getInfoMessage(infoApiConstant)
                }
            }
        }
    }

    /**
     * Archived buckets refetch through getOrderById with true, and every other bucket uses
     * fetchOrdersFor. The outer coroutine runs in lifecycleScope and is cancelled if the fragment
     * is destroyed first.
     */
    private fun getOrderDetailsById(id: String) {
        lifecycleScope.launch {
            if (fromBucket != null && (fromBucket == "ARCHIVED_CANCELLED" ||
                        fromBucket == "ARCHIVED_RETURN" || fromBucket == "ARCHIVED_DELIVERED")) {
                sellerBucketsViewModel.launch { sellerBucketsViewModel.getOrderById(true, id) }
            }else{
                sellerBucketsViewModel.fetchOrdersFor(id)
            }
        }
    }

    /**
     * Asks for order counts under the RETAIL_BULK type with the given filters.
     */
    private fun getOrderCountByCarrier(requestData: CountRequestData) {
        lifecycleScope.launch {
            sellerBucketsViewModel.fetchOrderCount("RETAIL_BULK", requestData)
        }
    }

    /**
     * The request carries this order's id, the seller's stored mobile number and the single chosen
     * reason.
     */
    private fun submitCancelOrder(reason: String) {
        lifecycleScope.launch {
            val cancelOrderRequest = CancelOrderRequest().apply {
                this.orderId = orderData?.orderId
                mobileNumber = Pref.getMobileNumber()
                cancelReason = reason
            }
            sellerBucketsViewModel.submitCancelOrder(cancelOrderRequest)
        }
    }

    override fun getPageName(): String = SellerOrderDetailFragment::class.java.name

    // Null once the fragment is detached or after onDestroyView, so handlers that run late must
    // check for null before touching views.
    internal val binding: FragmentSellerOrderDetailBinding?
        get() = if (isAdded) _binding else null

    /**
     * The non-null assertion holds because _binding was assigned on the line before.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSellerOrderDetailBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * Clears the binding so views are not held after the view is gone. Late callbacks then see a
     * null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        updateScreenData()
    }

    /**
     * Order matters here. The loader must be the base view model's before any observer or
     * setDetails uses it. Observers are attached before initView, so requests started by
     * setDetails already have listeners. The date filter type is fixed to Order Date.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        sellerBucketsViewModel.loader = svBaseViewModel
        showShimmer(true)
        sellerBucketsViewModel.dateFilterType = "Order Date"

        liveDataObservers()
        initView()
        onClickListeners()
    }

    /**
     * Starts the download coroutine for the given order ids. isPickList selects the pick list
     * instead of the shipping label and defaults to false.
     */
    private fun downloadShippingLabelOrPickList(orderIds: ArrayList<String>, isPickList: Boolean = false) {
        lifecycleScope.launch {
            DownloadShippingLabelCoroutine(isPickList, this@SellerOrderDetailFragment, orderIds)
        }
    }

    private fun getShipmentDetails(orderId: String) {
        lifecycleScope.launch {
            sellerBucketsViewModel.getShipmentDetails(orderId)
        }
    }

    /**
     * Fetches cancellation reasons for the SELLER role inside the view model's own launch.
     */
    private fun getCancelReasonsForSeller() {
        lifecycleScope.launch {
            sellerBucketsViewModel.launch {
                sellerBucketsViewModel.getOrderCancelReasons("SELLER")
            }
        }
    }

    /**
     * Connects the shared observer classes to this fragment's private observers and handlers. Each
     * observe* function takes the fragment and an untyped value. Most forward it to the fragment's
     * own Observer through deliver. Shipment details, cancel reasons and book shipment go straight
     * to the handler functions below.
     */
    companion object {
        // The shared observer classes (SellerOrder*Observer) hand values on through these.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        /**
         * Callers must pass a Resource. The cast here is non-null, so null is rejected, while
         * observeCancelReasons and observeBookShipment accept null.
         */
        @JvmStatic fun observeShipmentDetails(fragment: SellerOrderDetailFragment, value: Any?) = shipmentDetailsObserver(fragment, value as Resource<ApiResponse<*>>)
        @JvmStatic fun observeOrderSplit(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.orderSplitLiveDataObserver, value)
        @JvmStatic fun observeShippingLabelData(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.downloadShippingLabelData, value)
        @JvmStatic fun observeSellerInfoConfig(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.sellerInfoConfigObserver, value)
        @JvmStatic fun observePodDownloadLink(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.podDownloadLinkObserver, value)
        @JvmStatic fun observeOrderDetails(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.orderDetailsObserver, value)
        @JvmStatic fun observeCancelReasons(fragment: SellerOrderDetailFragment, value: Any?) = cancelReasonsObserver(fragment, value as Resource<ApiResponse<*>>?)
        @JvmStatic fun observeBucketCount(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.bucketCountObserver, value)
        @JvmStatic fun observeBookShipment(fragment: SellerOrderDetailFragment, value: Any?) = bookShipmentObserver(fragment, value as Resource<ApiResponse<*>>?)
        @JvmStatic fun observeCancelOrderDetails(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.cancelOrderDetailsObserver, value)
        @JvmStatic fun observeCancelOrder(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.cancelOrderObserver, value)
        @JvmStatic fun observeGenerateInvoice(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.generateInvoiceObserver, value)
        @JvmStatic fun observeFtlOrderDetails(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.ftlOrderDetailsLiveData, value)
        @JvmStatic fun observeManifestCreation(fragment: SellerOrderDetailFragment, value: Any?) = deliver(fragment.createManifestLiveDataObserver, value)

        /**
         * Always clears the loader first. An error response shows an error snackbar. A count of 1
         * means only this order is ready, so the manifest is created directly. Any other count,
         * including 0, opens the sheet with that number, and a missing count does nothing. The
         * flag is cleared either way.
         */
        private fun onBucketCountChanged(
            fragment: SellerOrderDetailFragment,
            response: ApiResponse<BucketsCountData?>
        ) {
            with(fragment) {
                sellerBucketsViewModel.loader.setLoading(false)

                if (enableAddMoreSheet) {
                    if (!response.isSuccess) {
                        CommerceUtils.showSnackbar(
                            msg = response.getErrorMessage(requireContext()),
                            view = binding?.secondaryButton?.rootView,
                            isError = true,
                            matchParentWidth = true
                        )
                    } else {
                        val apiResponse = response.data

                        val retailBulk = apiResponse?.getRetailBulk()

                        if (retailBulk?.getReadyToShipOrders() == 1)
                            callCreateManifest()
                        else apiResponse?.getRetailBulk()?.getReadyToShipOrders()
                            ?.let { showAddMoreOrdersToManifest(it) }
                    }
                    enableAddMoreSheet = false
                }
            }
        }

        /**
         * Clears the loader. A null resource shows the network error, and anything else goes to
         * OrderCancelledHandler.
         */
        private fun onCancelOrderDetails(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>?
        ) {
            with(fragment) {
                sellerBucketsViewModel.loader.setLoading(false)

                if (resource == null) {
                    sellerBucketsViewModel.loader.showError(R.string.network_error)
                    return
                }

                resource.observe(OrderCancelledHandler(fragment))
            }
        }

        /**
         * Clears the loader and hands a non-null result to CreateManifestResultHandler.
         */
        private fun onCreateManifestResult(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>?
        ) {
            with(fragment) {
                sellerBucketsViewModel.loader.setLoading(false)

                resource?.observe(CreateManifestResultHandler(fragment))
            }
        }

        /**
         * Compares the title with the show_more string. When they match, group 0 expands and the
         * title becomes show_less_text. Any other text collapses group 0 and restores show_more.
         * Only the first group is ever toggled here.
         */
        private fun toggleOrderHistoryGroup(
            binding: FragmentSellerOrderDetailBinding,
            fragment: SellerOrderDetailFragment,
            view: View
        ) {
            if (binding.titleText.text.toString() == fragment.getString(R.string.show_more)) {
                binding.titleText.text = fragment.getString(R.string.show_less_text)
                binding.expandableList.expandGroup(0)
            } else {
                binding.titleText.text = fragment.getString(R.string.show_more)
                binding.expandableList.collapseGroup(0)
            }
        }

        /**
         * On RESULT_OK it reads the imeidata extra as a map. Only entries with a String key and a
         * HashSet value are kept, and non-String members are dropped, so {SKU1: {a, b}} becomes
         * {SKU1: [a, b]}. The map replaces filterValues, and the invoice is then generated with
         * the saved number. Any other result changes nothing.
         */
        private fun handleImeiResult(fragment: SellerOrderDetailFragment, result: ActivityResult) {

            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                val data = intent?.getSerializableExtra("imeidata")
                val returnedMap = data as? HashMap<*, *>

                returnedMap?.let {
                    val imeiMap = HashMap<String, ArrayList<String>>()

                    for ((key, value) in it) {
                        if (key is String && value is HashSet<*>) {
                            val hashSet = value.filterIsInstance<String>()
                            imeiMap[key] = ArrayList(hashSet)
                        }
                    }

                    fragment.sellerBucketsViewModel.filterValues = imeiMap

                    fragment.callGenerateInvoiceAPI(fragment.enteredInvoiceNumber)
                }

            }
        }

        /**
         * Each observer takes the fragment explicitly and clears the loader before
         * passing the response to its handler.
         */
        private fun orderDetailsObserver(
            fragment: SellerOrderDetailFragment,
            orderDetailsResponse: Resource<ApiResponse<*>>
        ) {

            // Clears the loader before OrderDetailsLoadedHandler processes the refetched order.
            fragment.sellerBucketsViewModel.loader.setLoading(false)
            orderDetailsResponse.observe(
                OrderDetailsLoadedHandler(
                    fragment
                )
            )
        }


        private fun podDownloadLinkObserver(
            fragment: SellerOrderDetailFragment,
            it: Resource<ApiResponse<*>>
        ) {

            // Clears the loader, then DocumentDownloadCallback handles the POD link response.
            fragment.sellerBucketsViewModel.loader.setLoading(false)
            it.observe(
                DocumentDownloadCallback(fragment)
            )
        }


        private fun sellerInfoConfigObserver(
            fragment: SellerOrderDetailFragment,
            orderDetailsResponse: Resource<ApiResponse<*>>
        ) {
            // Clears the loader, then DynamicUiConfigCallback handles the info-message config
            // response.
            fragment.sellerBucketsViewModel.loader.setLoading(false)

            orderDetailsResponse.observe(
                DynamicUiConfigCallback(fragment)
            )
        }

        private fun ftlOrderDetailsLiveData(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>?
        ) {
            // A null resource is ignored, and the loader is not touched here.
            resource?.observe(ParentOrderLoadedHandler(fragment))
        }


        private fun orderSplitLiveDataObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>
        ) {
            // Passes every split result to OrderSplitResultHandler without clearing the loader
            // first.
            resource.observe(OrderSplitResultHandler(fragment))
        }

        private fun shipmentDetailsObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>
        ) {
            // Shipment details for booking go to BookShipmentCallback.
            resource.observe(BookShipmentCallback(fragment))
        }

        private fun generateInvoiceObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>?
        ){
            // Used for invoice results outside an APOB warehouse. A null resource is ignored.
            resource?.observe(RefreshAfterDelayHandler(fragment))
        }

        private fun downloadShippingLabelData(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ResponseBody?>
        ) {
            resource.observe(DownloadDocumentHandler(fragment))
        }

        private fun cancelReasonsObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>?
        ) {
            // Cancel reason results go to CancelReasonsLoadedHandler. A null resource is ignored.
            resource?.observe(CancelReasonsLoadedHandler(fragment))
        }

        private fun cancelOrderObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>?
        ) {
            // Cancel order results go to CancelOrderResultHandler. A null resource is ignored.
            resource?.observe(CancelOrderResultHandler(fragment))
        }

        private fun bookShipmentObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource<ApiResponse<*>>?
        ) {
            // Book shipment results go to ShipmentResponseHandler. A null resource is ignored.
            resource?.observe(ShipmentResponseHandler(fragment))
        }

        private fun handleOrderHistoryGroupClick(
            binding: FragmentSellerOrderDetailBinding,
            fragment: SellerOrderDetailFragment,
            orderStatus: ExpandableListView,
            view: View,
            pos: Int,
            id: Long,
        ): Boolean {
            // Returning false lets the ExpandableListView run its default expand or collapse for
            // the tapped group. When that tap collapses an open group, the collapse listener then
            // resets the title to show-more.
            binding.titleText.text = fragment.getString(R.string.show_less_text)
            return false
        }

        private fun handleOrderHistoryGroupCollapse(
            binding: FragmentSellerOrderDetailBinding,
            fragment: SellerOrderDetailFragment,
            position: Int,
        ) {
            // Keeps the title in step with a collapse, whether it came from a group tap or from
            // the title toggle.
            binding.titleText.text = fragment.getString(R.string.show_more)
        }
    }
}
