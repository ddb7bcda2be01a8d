/*
 * Shows either an intra-city pickup or a single order, depending on which fragment argument is
 * present. onViewCreated starts the shimmer, wires the download button and observes two view-model
 * streams. A successful pickup result goes to PickupOrderDetailUpdater and a successful order
 * result to PickupOrderDetailsCoroutine, each launched on the fragment's lifecycleScope. A failure
 * hides the shimmer and shows the error message in a snackbar. The set and show methods fill the
 * binding from pickupOrderData or bucketOrderData and do nothing while that data is null.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.getPickupOrderDetailIntracity
import com.obvevel.commerce.utils.CommerceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * An intra-city pickup ("PICKUP_ID") with its details and orders in two tabs, or one order of it
 * ("SELLER_ORDER_ID"); the action downloads the pickup sheet.
 */
@AndroidEntryPoint
class PickupOrderedDetailFragment : Hilt_PickupOrderedDetailFragment() {

    override val pageName: String = PickupOrderedDetailFragment::class.java.name
    /**
     * Read in onViewCreated, so it must be assigned before the view is created; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    lateinit var binding: Binding
    /**
     * Read by setDetailsUsingPickupOrderData, showPickupTab and onActionClicked. While it is null,
     * each of them returns without changing anything.
     */
    var pickupOrderData: PickupOrderListData? = null
    /**
     * PickupOrderDetailsCoroutine assigns it straight from the response, so it can become null
     * even after a successful result.
     */
    var bucketOrderData: BucketOrderListData? = null

    /** The views of fragment_pickup_ordered_detail that this screen fills. */
    class Binding(private val root: View) : ViewBinding {
        /**
         * Each id must exist in the inflated layout, because a missing view fails its non-null
         * property while the Binding is being constructed.
         */
        val shimmerView: View = root.findViewById(R.id.shimmerView)
        val detailsContainer: View = root.findViewById(R.id.detailsContainer)
        val groupDetailComponentTabContainer: TabLayout = root.findViewById(R.id.groupDetailComponentTabContainer)
        val titleText: TextView = root.findViewById(R.id.titleText)
        val detailText: TextView = root.findViewById(R.id.detailText)
        val actionButton: View = root.findViewById(R.id.actionButton)
        override fun getRoot(): View = root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_pickup_ordered_detail, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays until a result arrives. If neither argument is present, nothing is
        // fetched and it stays indefinitely.
        showShimmer(true)
        binding.actionButton.setOnClickListener { onActionClicked(this, it) }
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // while the fragment itself may live on.
        sellerBucketsViewModel.returnData.observe(viewLifecycleOwner) { onPickupResult(this, it) }
        @Suppress("UNCHECKED_CAST")
        sellerBucketsViewModel.rtoDetail.observe(viewLifecycleOwner) { onOrderDetailsChanged(this, it as Resource<ApiResponse<BucketOrderListData>>) }
        val pickupId = arguments?.getString("PICKUP_ID")
        val orderId = arguments?.getString("SELLER_ORDER_ID")
        // A pickup id takes precedence. The order id is used only when no pickup id was passed.
        if (pickupId != null) {
            sellerBucketsViewModel.launch { sellerBucketsViewModel.getPickupOrderDetailIntracity(pickupId) }
        } else if (orderId != null) {
            sellerBucketsViewModel.fetchOrdersFor(orderId)
        }
    }

    fun showShimmer(show: Boolean) {
        // The two views are always set to opposite visibilities: the shimmer shows only while the
        // details are hidden.
        binding.shimmerView.visibility = if (show) View.VISIBLE else View.GONE
        binding.detailsContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun setDetailsUsingPickupOrderData() {
        val pickup = pickupOrderData ?: return
        // A missing pickupId is formatted into the title as an empty string rather than skipping
        // the title.
        binding.titleText.text = getString(R.string.p_id, pickup.pickupId ?: "")
        showPickupTab(0)
    }

    fun setDetailsUsingBucketOrderData() {
        val order = bucketOrderData ?: return
        binding.titleText.text = order.orderId
        // listOfNotNull drops missing fields, so with a status and a date present and no buyer
        // name the text has two lines.
        binding.detailText.text = listOfNotNull(order.orderStatus, order.buyerName, order.orderDate).joinToString("\n")
        // The button is hidden because the order path has no pickup sheet; onActionClicked would
        // return anyway, with pickupOrderData null.
        binding.actionButton.visibility = View.GONE
    }

    fun setupTabs() {
        binding.groupDetailComponentTabContainer.apply {
            // Clearing first keeps repeated calls from stacking extra tabs. Positions 0 and 1
            // match the branches in showPickupTab.
            removeAllTabs()
            addTab(newTab().setText(R.string.pickup_details))
            addTab(newTab().setText(R.string.pickup_orders))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showPickupTab(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    private fun showPickupTab(position: Int) {
        val pickup = pickupOrderData ?: return
        // Position 1 lists the orders, one per line. Any other position shows the carrier, the
        // planned date and the pluralised order count, with null fields dropped.
        binding.detailText.text = if (position == 1) pickup.orders.orEmpty().joinToString("\n")
        else listOfNotNull(pickup.carrierName, pickup.plannedPickupDate,
            resources.getQuantityString(R.plurals.order_plurals, pickup.orderCount, pickup.orderCount)).joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun onPickupResult(fragment: PickupOrderedDetailFragment, resource: Resource<ApiResponse<PickupOrderListData>>) {
            resource.observe { _: Resource<*>, response: ApiResponse<PickupOrderListData> ->
                if (response.isSuccess) {
                    // Launched on the fragment's lifecycleScope rather than the view's, so the
                    // update is cancelled only when the fragment itself is destroyed.
                    fragment.lifecycleScope.launch { PickupOrderDetailUpdater(fragment, response).update() }
                } else {
                    fragment.showShimmer(false)
                    CommerceUtils.showSnackbar(response.getErrorMessage(fragment.requireContext()), fragment.binding.root, true, true)
                }
            }
        }

        @JvmStatic
        fun onOrderDetailsChanged(fragment: PickupOrderedDetailFragment, resource: Resource<ApiResponse<BucketOrderListData>>) {
            resource.observe { _: Resource<*>, response: ApiResponse<BucketOrderListData> ->
                if (response.isSuccess) {
                    // Order results are handled by PickupOrderDetailsCoroutine, which waits 300
                    // ms, stores the data, fills the views and ends the shimmer.
                    fragment.lifecycleScope.launch { PickupOrderDetailsCoroutine(fragment, response).load() }
                } else {
                    fragment.showShimmer(false)
                    CommerceUtils.showSnackbar(response.getErrorMessage(fragment.requireContext()), fragment.binding.root, true, true)
                }
            }
        }

        /** Downloads the pickup sheet of the pickup shown. */
        @JvmStatic
        fun onActionClicked(fragment: PickupOrderedDetailFragment, view: View) {
            // Until a pickup has loaded, the click does nothing. The downloaded file is titled
            // with the pickup id, for example PICKUP_SHEET 42.
            val pickupId = fragment.pickupOrderData?.pickupId ?: return
            CommerceUtils.downloadFile(
                fragment.requireContext(),
                android.net.Uri.parse(ServerSetting.url("https://apis.commerce.example/pauth/seller-revamp/api/v1/docs/mobile/pickupId-sheet?pickupId=$pickupId")),
                "PICKUP_SHEET $pickupId", "PICKUP_SHEET", true
            )
        }

        @JvmStatic
        @JvmName("observeOrderManifestDispatchResult\$lambda5")
        fun observeOrderManifestDispatchResult(fragment: PickupOrderedDetailFragment, view: View) =
            onActionClicked(fragment, view)
    }
}
