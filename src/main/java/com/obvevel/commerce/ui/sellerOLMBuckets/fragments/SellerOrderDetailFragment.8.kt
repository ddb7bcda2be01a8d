package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.navigation.NavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.BulkImageData
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Filters
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(),
    View.OnClickListener, DialogUtils.AttributeChangeDialog {

    private var enableAddMoreSheet = false
    private var fromBucket: String? = null
    lateinit var navController: NavController
    var orderData: BucketOrderListData? = null
    private var orderId: String? = null
    var parentOrderData: FTLOrderDetailsData? = null
    var parentOrderId = ""
    var docName = "SHIPPING_LABEL"
    private val combinedMediaList = ArrayList<BulkImageData>()
    private var infoApiConstant = "TCS_DYNAMIC_UI_CONFIG"

    // Routes clicks on the order detail screen's buttons, icons and document rows.
    override fun onClick(view: View?) {

        when {
            view == binding?.cancelOrderButton -> {
                getCancelReasonsForSeller()
            }
            view == binding?.pickupDetailsLayout?.viewPickupDetailsButton -> {
                // Navigation needs a pickupId. Without one, a toast is shown instead.
                orderData?.pickupId?.let {
                    val bundle = Bundle()
                    bundle.putString("PICKUP_ID", it)
                    // SELLER_ORDER_ID and FROM are put even when null. The remaining extras are
                    // added only when present, so the destination sees a missing key instead.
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
            view == binding?.primaryActionButton -> {
                // Trimmed so that surrounding whitespace in the status code still matches. Codes
                // outside this list fall through, and the tap does nothing.
                val statusCode = orderData?.omsStatusCode?.trim()
                when (statusCode) {
                    "1611200", "Z0090", "1611210", "TZ0110", "Z0155", "1611220", "1611230", "Z0058" -> {
                        // Branch order decides the action. Z0058, Z0155 and the four 16112xx codes
                        // are all taken before the FTL order-type check. So only Z0090 and TZ0110
                        // reach the FTL, showAllOrders and IMEI fallbacks below.
                        if (statusCode == "Z0058") {
                            showSelectFullTruckLoad()
                        } else if (statusCode == "Z0155" && (fromBucket == "CONFIRMED_FTL" || fromBucket == "CONFIRMED_FTL_INTRACITY" || fromBucket == "OPEN_FTL" || fromBucket == "OPEN_FTL_INTRACITY")) {
                            // The parent FTL state is reset to this order before the fetch, so no
                            // earlier parent's data stays set while the request runs.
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
                            // Set even when the state code is null and no count request is sent.
                            enableAddMoreSheet = true
                            val sellerStateCode = sellerBucketsViewModel.stateCode
                            if (sellerStateCode != null) {
                                // Counts orders for this order's carrier at the seller's state
                                // code. A null carrierName is sent as an empty string inside the
                                // carrier list.
                                getOrderCountByCarrier(
                                    CountRequestData(
                                        filters = Filters(
                                            carrier = mutableListOf(
                                                orderData?.carrierName ?: ""
                                            )
                                        ), pickupWarehouseId = sellerStateCode
                                    )
                                )
                            }
                        } else if (orderData != null && orderData!!.orderType == "FTL" && (fromBucket == "OPEN_FTL" || fromBucket == "CONFIRMED_FTL" || fromBucket == "CONFIRMED_FTL_INTRACITY" || fromBucket == "OPEN_FTL_INTRACITY")
                        ) {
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
            view == binding?.toolbarLayout?.backIcon -> {
                activity?.onBackPressed()
            }
            view == binding?.invoiceLayout?.downloadInvoiceLayout -> {
                // The comparison ignores case. Archived orders download through the bulk endpoint
                // keyed by order id, with docName set to match. Other orders download the invoice
                // attachment through CommerceUtils. With no orderId, an archived order does
                // nothing.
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
            view == binding?.creditNoteLayout?.downloadCreditNoteLayout -> {
                // Same split as the invoice. Non-archived credit notes are requested by orderId,
                // and an empty string is used when it is absent.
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
            view == binding?.orderDocumentsLayout?.downloadPicklistLayout -> {
                // The picklist always uses the bulk-download endpoint, whatever the order status.
                docName = "PICKLIST"
                orderData?.orderId?.let {
                    downloadDocs("pauth/seller-revamp/api/v1/docs/mobile/picklist/bulk-download?orderIds=",
                        it)
                }
            }
            view == binding?.returnProofsLayout?.viewReturnProofsText -> {
                orderData?.rvpRequestData?.let { rvpRequestData ->
                    val bundle = Bundle()
                    bundle.putParcelable("return_proofs_data", rvpRequestData)
                    navController.navigate(
                        R.id.action_sellerOrderDetailFragment_to_returnProofsFragment,
                        bundle
                    )
                }
            }
            view == binding?.returnProofsLayout?.firstMediaThumbnail || view == binding?.returnProofsLayout?.firstMediaPlayIcon -> {
                // Each thumbnail plays the item at its own position. combinedMediaList must hold
                // at least that many items, because indexing past the end throws.
                playVideo(combinedMediaList[0])
            }
            view == binding?.returnProofsLayout?.secondMediaThumbnail || view == binding?.returnProofsLayout?.secondMediaPlayIcon -> {
                playVideo(combinedMediaList[1])
            }
            view == binding?.returnProofsLayout?.thirdMediaThumbnail || view == binding?.returnProofsLayout?.thirdMediaPlayIcon -> {
                playVideo(combinedMediaList[2])
            }
            view == binding?.returnProofsLayout?.fourthMediaThumbnail || view == binding?.returnProofsLayout?.fourthMediaPlayIcon -> {
                playVideo(combinedMediaList[3])
            }
            view == binding?.trackOrderLayout?.trackOrderButton -> {
                // First match wins: the MANIFESTED bucket, then return data, then a tracking URL.
                // If none applies, nothing happens.
                when {
                    fromBucket == "MANIFESTED" -> {
                        // A manifested order without a manifestId cannot open the manifest screen,
                        // so a toast is shown instead.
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
                        // The tracking page opens in SecureWebActivity. WEB_JOURNEY tags this as
                        // the track-order flow.
                        val intent = Intent(binding?.root?.context, SecureWebActivity::class.java)
                        intent.putExtra("WEB_URL", orderData?.trackingUrl)
                        intent.putExtra("WEB_JOURNEY", "WEB_TRACK_ORDER")
                        binding?.root?.context?.startActivity(intent)
                    }
                }
            }
            view == binding?.toolbarLayout?.downloadIcon -> {
                showDownloadDialog(requireContext().getString(R.string.select_one))
            }

            view == binding?.rmContactLayout?.callButton -> {
                orderData?.rmContactNumber?.let {
                    // Opens the dialer, pre-filled when a number is present
                    val context = requireContext()
                    // ACTION_DIAL only opens the dialer and places no call, so no call permission
                    // is needed. An empty number opens it without a number.
                    val intent = Intent(Intent.ACTION_DIAL)
                    if (it.isNotEmpty()) {
                        intent.data = Uri.parse("tel:$it")
                    }
                    context.startActivity(intent)
                }
            }
            view == binding?.rmContactLayout?.smsButton -> {
                orderData?.rmContactNumber?.let {
                    // Opens the messaging app addressed to the number, if any
                    val context = requireContext()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(if (it.isNotEmpty()) "sms:$it" else "sms:")
                    context.startActivity(intent)
                }
            }
            view == binding?.orderDocumentsLayout?.tcsInfoIcon -> {
                // A cached value is shown directly when present. Otherwise the info config is
                // fetched under the TCS key.
                sellerBucketsViewModel.lastSearch?.let {
                    showInfoMessage(it)
                } ?: kotlin.run {
                    infoApiConstant = "TCS_DYNAMIC_UI_CONFIG"
                    getInfoMessage(infoApiConstant)
                }
            }
            view == binding?.orderDocumentsLayout?.tdsInfoIcon -> {
                // A cached value is shown directly when present. Otherwise the info config is
                // fetched under the TDS key.
                sellerBucketsViewModel.sellerName?.let {
                    showInfoMessage(it)
                } ?: kotlin.run {
                    infoApiConstant = "TDS_DYNAMIC_UI_CONFIG"
                    getInfoMessage(infoApiConstant)
                }
            }
        }
    }

}
