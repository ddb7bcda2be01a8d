package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OrderDetailBinding4
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.SettlementBucketsAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.TimeLineData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BulkInvoiceRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.OrderDetails
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PodDownloadLink
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.gone
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@Suppress("DEPRECATION")
@AndroidEntryPoint
class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener,
    DialogUtils.AttributeChangeDialog {

    private var orderId: String? = null
    var orderData: BucketOrderListData? = null
    private var enableAddMoreSheet = false
    private var fromBucket: String? = null
    private var isIntracityApobWarehouse: Boolean = false
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    private var enteredInvoiceNumber : String? = null
    private fun initView() {
        orderData = arguments?.get("SELLER_ORDER_DATA") as BucketOrderListData?
        orderId = arguments?.get("SELLER_ORDER_ID") as String?
        fromBucket = arguments?.getString("FROM")
        // This is read once when the view is set up, so later changes in the view model are not
        // seen by the invoice observer.
        isIntracityApobWarehouse = sellerBucketsViewModel.isApState()
        setDetails()

    }

    /**
     * For a cancelled order, every action, the shipping and invoice sections, edit and the primary
     * button are hidden.
     */
    private fun cancelledBucketViewsGone() {
        binding?.apply {
            orderActionsLayout.invoiceActionLayout.root.gone()
            orderActionsLayout.manifestActionLayout.root.gone()
            orderActionsLayout.labelActionLayout.root.gone()
            orderActionsLayout.bookActionLayout.root.gone()
            orderActionsLayout.cancelActionLayout.root.gone()
            orderActionsLayout.trackActionLayout.root.gone()
            shippingDetailsLayout.root.gone()
            invoiceDetailsLayout.root.gone()
            orderSummaryLayout.editButton.gone()
            bottomLayout.primaryButton.gone()
        }
    }

    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    private val sellerInfoConfigObserver =
        Observer<Resource<ApiResponse<Configs>>> { response -> }

    private val podDownloadLinkObserver = Observer<Resource<ApiResponse<PodDownloadLink>>> { response ->

    }

    private fun callCreateManifest() {
        val orderIds = ArrayList<String>()
        // No request is sent unless both the order id and the view model's stateCode are present.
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

    private val orderSplitLiveDataObserver = Observer<Resource<ApiResponse<FTLOrderSplitResponseData>>> { response ->

    }

    private val ftlOrderDetailsLiveData = Observer<Resource<ApiResponse<FTLOrderDetailsData>>> { response ->

    }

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


    private val cancelOrderDetailsObserver =
        Observer<Resource<ApiResponse<CancelResponse>>> { onCancelOrderDetails(this, it) }

    private val generateInvoiceObserver =
        Observer<Resource<ApiResponse<GenerateInvoiceResponse>>> { response ->
            if (response == null) {
                sellerBucketsViewModel.loader.setError(R.string.error_message)
                return@Observer
            }
            response.handle {
                onSuccess {
                    data?.let { invoiceResponse ->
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
                }
                onFailure {
                    // Failures are toasted only in the same mode; other sellers get no message
                    // here.
                    if (isIntracityApobWarehouse) {
                        val errorMessage = response.getErrorMessage(requireContext())
                        requireActivity().showToast(errorMessage)
                    }
                }
            }
        }



    /**
     * All observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
     * rather than the fragment.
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
            cancelReasonsObserver
        )
        sellerBucketsViewModel.settlementState.observe(
            viewLifecycleOwner,
            shipmentDetailsObserver
        )
        sellerBucketsViewModel.cancelState.observe(viewLifecycleOwner, bookShipmentObserver)
        sellerBucketsViewModel.manifestState.observe(
            viewLifecycleOwner,
            cancelOrderObserver
        )
        sellerBucketsViewModel.manifestStatus.observe(
            viewLifecycleOwner,
            createManifestLiveDataObserver
        )
        sellerBucketsViewModel.rtoDetail.observe(viewLifecycleOwner, orderDetailsObserver)
        sellerBucketsViewModel.bucketsResponse.observe(viewLifecycleOwner, bucketCountObserver)
        sellerBucketsViewModel.splitOrderState.observe(
            viewLifecycleOwner,
            orderSplitLiveDataObserver
        )
        sellerBucketsViewModel.orderDetail.observe(viewLifecycleOwner, ftlOrderDetailsLiveData)
        sellerBucketsViewModel.ticketState.observe(viewLifecycleOwner, sellerInfoConfigObserver)
        sellerBucketsViewModel.labelResult.observe(viewLifecycleOwner, podDownloadLinkObserver)

    }

    private val bucketCountObserver = Observer<ApiResponse<BucketsCountData?>> {
        onBucketCountChanged(this, it)
    }

    private val orderDetailsObserver = Observer<Resource<ApiResponse<BucketOrderListData?>>> {
        it?.let { resource: Resource<ApiResponse<BucketOrderListData?>> ->

        }
    }

    /**
     * This is used both as the file title prefix and as the download type.
     */
    var docName = "SHIPPING_LABEL"
    internal fun downloadDocs(path: String, fileName: String) {
        val url = "https://apis.seller-platform.example/$path$fileName"
        val uri = Uri.parse(url)
        // hh is a 12-hour field and has no AM/PM marker in this pattern.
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

    private val downloadShippingLabelData =
        Observer<Resource<ResponseBody?>> {
            if (it == null) {
                sellerBucketsViewModel.loader.setError(R.string.error_message)
                return@Observer
            }
            it.handle {
                onSuccess {
                    sellerBucketsViewModel.loader.setLoading(false)
                    // The label body is written only when the order has a shipment id, which also
                    // serves as the file identifier. Loading is cleared either way.
                    orderData?.getShipmentId()?.let { it1 ->
                        CommerceUtils.writeShippingLabelToFile(
                            it!!, requireContext(),
                            it1, true,messageCallback={
                                requireActivity().showToast(it)
                            })
                    }
                }
            }
        }





    private val createManifestLiveDataObserver =
        Observer<Resource<ApiResponse<GenerateManifestData?>>> { onCreateManifestResult(this, it) }

    private val shipmentDetailsObserver =
        Observer<Resource<ApiResponse<ShipmentDetailsData?>>> { it?.handle {
            onSuccess {
                sellerBucketsViewModel.loader.setLoading(false)
                SvAlertDialog(this@SellerOrderDetailFragment)
                    .showSellerOrderBookedDialog(deliveryDate = data?.getExpectedDeliveryDate())
            }
        }
        }

    private val bookShipmentObserver =
        Observer<Resource<ApiResponse<Any?>>> { it?.handle {
            onSuccess {
                sellerBucketsViewModel.loader.setLoading(false)
                requireActivity().showToast("Your Order is Successfully Booked!")
                // The previous screen is recorded before closing so that closeScreen(true) can
                // report it.
                requireContext().getPreviousScreen()?.apply {
                    sendScreenName = this
                }
                closeScreen(true)
            }
        }
        }

    private val cancelOrderObserver =
        Observer<Resource<ApiResponse<Any?>>> {
            it?.handle {
                onSuccess {
                    sellerBucketsViewModel.loader.setLoading(false)
                    requireActivity().showToast("Your Order is Cancelled!")
                    (activity as? SvBaseActivity)?.fireBaseAnalytics(
                        OrderAnalyticsConstants.CANCEL_ORDER_SUCCESS,
                        null
                    )
                    // The analytics event is fired before the screen closes.
                    closeScreen()
                }
            }
        }

    private val cancelReasonsObserver =
        Observer<Resource<ApiResponse<List<CancelReasonData?>?>>> {
            it?.handle {
                onSuccess {
                    sellerBucketsViewModel.loader.setLoading(false)
                    // Null reasons are dropped first, so a list of only nulls counts as empty.
                    val cancelReasons = data?.filterNotNull() ?: emptyList()
                    if (cancelReasons.isEmpty()) {
                        requireActivity().showToast("No Cancel Reasons found!")
                        return@onSuccess
                    }
                }
            }
        }

    private fun getInfoMessage(logisticKey: String) {
        val viewModel = sellerBucketsViewModel
        // Loading is shown before the coroutine starts the ticket request.
        viewModel.loader.setLoading(true)
        viewModel.launch {
            viewModel.ticketInfo(logisticKey)
        }
    }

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
        // Span bounds are taken from the builder length right after each append, so each colour
        // covers exactly the piece just added. For example, "Pickup " spans 0 to 7 and the date
        // starts at 7.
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
     * The click and collapse listeners are attached before the adapter is set, so the first
     * interaction is handled.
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
     * These helpers take the fragment explicitly and run inside with(fragment) to reach its
     * members.
     */
    companion object {
        private fun onBucketCountChanged(
            fragment: SellerOrderDetailFragment,
            response: ApiResponse<BucketsCountData?>
        ) {
            with(fragment) {
                sellerBucketsViewModel.loader.setLoading(false)

                // Count updates are acted on only after the add-more flow set this flag. It is
                // reset after success or failure, so later count refreshes do nothing.
                if (enableAddMoreSheet) {
                    if (!response.isSuccess()) {
                        CommerceUtils.showSnackbar(
                            msg = response.getErrorMessage(requireContext()),
                            view = binding?.secondaryButton?.rootView,
                            isError = true,
                            matchParentWidth = true
                        )
                    } else {
                        val apiResponse = response.data

                        val retailBulk = apiResponse?.getRetailBulk()

                        // With exactly one ready-to-ship order, the manifest is created directly.
                        // Any other count opens the add-more sheet, and a null count does neither.
                        if (retailBulk?.getReadyToShipOrders() == 1)
                            callCreateManifest()
                        else apiResponse?.getRetailBulk()?.getReadyToShipOrders()
                            ?.let { showAddMoreOrdersToManifest(it) }
                    }
                    enableAddMoreSheet = false
                }
            }
        }

        private fun onCancelOrderDetails(
            fragment: SellerOrderDetailFragment,
            resource: Resource<*>?
        ) {
            with(fragment) {
                // The loader is cleared before the null check, so a null resource still stops the
                // spinner and then shows the network error.
                sellerBucketsViewModel.loader.setLoading(false)

                if (resource == null) {
                    sellerBucketsViewModel.loader.setError(R.string.network_error)
                    return
                }

                resource.handle(OrderCancelledHandler(fragment))
            }
        }

        private fun onCreateManifestResult(
            fragment: SellerOrderDetailFragment,
            resource: Resource<*>?
        ) {
            with(fragment) {
                sellerBucketsViewModel.loader.setLoading(false)

                // A null resource only clears the loader.
                resource?.handle(CreateManifestResultHandler(fragment))
            }
        }

        private fun toggleOrderHistoryGroup(
            binding: OrderDetailBinding4,
            fragment: SellerOrderDetailFragment,
            view: View
        ) {
            // The expanded state is read from the label text, not from the list. Only group 0 is
            // toggled.
            if (binding.titleText.text.toString() == fragment.getString(R.string.show_more)) {
                binding.titleText.text = fragment.getString(R.string.show_less_text)
                binding.expandableList.expandGroup(0)
            } else {
                binding.titleText.text = fragment.getString(R.string.show_more)
                binding.expandableList.collapseGroup(0)
            }
        }

        /**
         * Only RESULT_OK with an "imeidata" map gets past this point. Entries are kept only when
         * the key is a String and the value a HashSet, and non-String elements are dropped. Even
         * an empty result replaces filterValues and still triggers the invoice call.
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

                    // This has to be set before callGenerateInvoiceAPI, because the non-intracity
                    // request reads filterValues from the view model.
                    fragment.sellerBucketsViewModel.filterValues = imeiMap

                    fragment.callGenerateInvoiceAPI(fragment.enteredInvoiceNumber)
                }

            }
        }

    }
    /**
     * The branches run in order. An empty product list goes straight to invoicing. A null list, or
     * a null orderData, makes isEmpty() != false true, so the IMEI screen opens. A non-empty list
     * invoices directly only if isImeiPresentForCeVariant() is true; otherwise the IMEI screen
     * opens.
     */
    private fun decideImeiScreenAppearance(invoiceNumber : String?) {
        if (orderData?.getFilteredProducts()?.isEmpty() == true){
            callGenerateInvoiceAPI(invoiceNumber)
        }
        else if(orderData?.getFilteredProducts()?.isEmpty() != false){
            openIMEIScreen()
        }
        else if(orderData?.isImeiPresentForCeVariant()?.equals(true) == true){
            callGenerateInvoiceAPI(invoiceNumber)
        }else{
            openIMEIScreen()
        }
    }
  private fun callGenerateInvoiceAPI(invoiceNumber: String?) {
      // Both paths stop silently without orderData or an invoice id, even though only the
      // non-intracity request sends the id.
      val uploadInvoiceData = orderData ?: return
      val invoiceId = uploadInvoiceData.getInvoiceId() ?: return

      if(!Pref.isIntraCitySeller()) {
          // With no due date, the current time is formatted with sdf, whose pattern matches the
          // input pattern passed to formatDateTime below.
          val invoiceDueDate = (orderData?.getInvoiceDueDate() ?: sdf.format(Calendar.getInstance().time).toString())
          val dueDate = DateUtils2.formatDateTime(
              invoiceDueDate,
              "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
              "yyyy-MM-dd'T'HH:mm:ss.SSS",
              "IST"
          )

          // The typed number is wrapped between filterText and selectedFilter. For example,
          // "INV/", "42" and "/A" give "INV/42/A". A null number stays null.
          val concat = invoiceNumber?.let {
              "${sellerBucketsViewModel.filterText}$it${sellerBucketsViewModel.selectedFilter}"
          }
          // A missing price breakdown sends an amount of 0.0.
          val amount = orderData?.getPriceBreakDown()?.getTotalAmount() ?: 0.0
          val filterValues = sellerBucketsViewModel.filterValues
          val uploadInvoiceRequest = UploadInvoiceRequest(dueDate, concat, amount, filterValues = filterValues)
          sellerBucketsViewModel.generateInvoice(invoiceId, uploadInvoiceRequest, false)
      }else{
          val bulkInvoiceRequest = BulkInvoiceRequest(
              arrayListOf(
                  OrderDetails(
                      orderId = orderData?.getOrderId(),
                      invoiceNumber = invoiceNumber?.let {
                          "${sellerBucketsViewModel.filterText}$it${sellerBucketsViewModel.selectedFilter}"
                      }
                  )
              )
          )
          val viewModel = sellerBucketsViewModel
          // Loading is turned on before the launch. The observer of the intracity result is
          // expected to clear it.
          viewModel.loader.setLoading(true)
          viewModel.viewModelScope.launch {
              viewModel.generateInvoiceIntracity(bulkInvoiceRequest)
          }
      }
    }

}
