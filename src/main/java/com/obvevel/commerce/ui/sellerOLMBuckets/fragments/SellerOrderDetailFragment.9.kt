package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OrderDetailBinding4
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CancelOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.CancelOrderCoroutine
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.OrderByIdFetch
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.OrderCancelReasonsFetch
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.ShipmentDetailsCoroutine
import com.obvevel.commerce.utils.DialogUtils
import kotlinx.coroutines.launch

class SellerOrderDetailFragment : Hilt_SellerOrderDetailFragment(), View.OnClickListener, DialogUtils.AttributeChangeDialog {

    internal var orderData: BucketOrderListData? = null
    private var _binding: OrderDetailBinding4? = null
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    private var fromBucket: String? = null
    internal lateinit var navController: NavController

    private fun getOrderDetailsById(id: String) {
        // lifecycleScope cancels this launch when the fragment is destroyed.
        lifecycleScope.launch {
            // Only the three archived buckets fetch through OrderByIdFetch with the flag set; a
            // null or any other bucket uses fetchOrdersFor.
            if (fromBucket != null && (fromBucket == "ARCHIVED_CANCELLED" ||
                        fromBucket == "ARCHIVED_RETURN" || fromBucket == "ARCHIVED_DELIVERED")) {
                sellerBucketsViewModel.launch(block = OrderByIdFetch(sellerBucketsViewModel, true, id))
            }else{
                sellerBucketsViewModel.fetchOrdersFor(id)
            }
        }
    }
    private fun getOrderCountByCarrier(requestData: CountRequestData) {
        lifecycleScope.launch {
            // The count request is always made for the "RETAIL_BULK" type.
            sellerBucketsViewModel.fetchOrderCount("RETAIL_BULK", requestData)
        }
    }
    private fun submitCancelOrder(reason: String) {
        lifecycleScope.launch {
            val cancelOrderRequest = CancelOrderRequest().apply {
                // If orderData is not set, the request goes out with a null orderId.
                this.orderId = orderData?.orderId
                mobileNumber = Pref.getMobileNumber()
                cancelReason = reason
            }
            sellerBucketsViewModel.launch(
                block = CancelOrderCoroutine(sellerBucketsViewModel, cancelOrderRequest)
            )
        }
    }
    override fun getPageName(): String = SellerOrderDetailFragment::class.java.name
    internal fun getBinding(): OrderDetailBinding4? {
        // Returns null once the fragment is detached or after onDestroyView, so handlers that run
        // late must check for null before touching views.
        return if (isAdded) _binding else null
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps no reference to the destroyed view hierarchy while the
        // fragment itself lives on.
        _binding = null
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so screen data is refreshed after returning from another screen.
        updateScreenData()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller comes from the view and is set before the click listeners that navigate
        // with it.
        navController = Navigation.findNavController(view)
        // The loader is wired before the observers start so that loading states from the first
        // requests reach the base view model.
        sellerBucketsViewModel.loader = svBaseViewModel
        showShimmer(true)
        // The filter is reset to "Order Date" on every view creation, overriding any value left on
        // the shared view model.
        sellerBucketsViewModel.dateFilterType = "Order Date"

        liveDataObservers()
        initView()
        onClickListeners()
    }


    private fun downloadShippingLabelOrPickList(orderIds: ArrayList<String>, isPickList: Boolean = false) {
        lifecycleScope.launch(
            block = DownloadShippingLabelCoroutine(isPickList, this@SellerOrderDetailFragment, orderIds)
        )
    }
    private fun getShipmentDetails(orderId: String) {
        lifecycleScope.launch {
            sellerBucketsViewModel.launch(
                block = ShipmentDetailsCoroutine(sellerBucketsViewModel, orderId)
            )
        }
    }
    private fun getCancelReasonsForSeller() {
        lifecycleScope.launch {
            sellerBucketsViewModel.launch(
                block = OrderCancelReasonsFetch(sellerBucketsViewModel, "SELLER")
            )
        }
    }





    companion object {

        private fun ftlOrderDetailsLiveData(
            fragment: SellerOrderDetailFragment,
            resource: Resource?
        ) {
            // A null resource registers no handler and is skipped.
            resource?.observe(ParentOrderLoadedHandler(fragment))
        }


        private fun orderSplitLiveDataObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource
        ) {
            resource.observe(OrderSplitResultHandler(fragment))
        }

        private fun shipmentDetailsObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource
        ) {
            resource.observe(BookShipmentCallback(fragment))
        }

        private fun generateInvoiceObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource?
        ){
            resource?.observe(RefreshAfterDelayHandler(fragment))
        }

        private fun downloadShippingLabelData(
            fragment: SellerOrderDetailFragment,
            resource: Resource
        ) {
            resource.observe(DownloadDocumentHandler(fragment))
        }

        private fun cancelReasonsObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource?
        ) {
            resource?.observe(CancelReasonsLoadedHandler(fragment))
        }

        private fun cancelOrderObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource?
        ) {
            resource?.observe(CancelOrderResultHandler(fragment))
        }

        private fun bookShipmentObserver(
            fragment: SellerOrderDetailFragment,
            resource: Resource?
        ) {
            resource?.observe(ShipmentResponseHandler(fragment))
        }

        private fun handleOrderHistoryGroupClick(
            binding: OrderDetailBinding4,
            fragment: SellerOrderDetailFragment,
            orderStatus: ExpandableListView,
            view: View,
            pos: Int,
            id: Long,
        ): Boolean {
            binding.titleText.text = fragment.getString(R.string.show_less_text)
            // Returning false lets ExpandableListView run its default expand, so only the label
            // changes here.
            return false
        }

        private fun handleOrderHistoryGroupCollapse(
            binding: OrderDetailBinding4,
            fragment: SellerOrderDetailFragment,
            position: Int,
        ) {
            binding.titleText.text = fragment.getString(R.string.show_more)
        }
    }


}
