/*
 * Shows a seller's order dashboard: a warehouse header and grouped rows of order counts (retail
 * and bulk, FTL, returns, delivered, cancelled, archived), each of which opens the bucket screen.
 * On view creation it asks the order view model for the warehouse list and the seller config, and
 * it observes three LiveData streams tied to the view lifecycle. The warehouse result picks a
 * warehouse, shows it and requests bucket counts, whose result fills the rows. The chosen
 * warehouse fields are shared state: row clicks forward them to the bucket screen, and onResume
 * uses them to refresh counts. Intra-city sellers get a different set of rows, endpoints, tab
 * numbers and config key throughout.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.FragmentSellerOrdersBucketBinding
import com.obvevel.commerce.ui.ims.bottomsheet.ImsWareHouseAddressBottomSheet
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.ims.model.WareHouseAddressDetails
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SellerOrdersBucketFragment : Hilt_SellerOrdersBucketFragment(), View.OnClickListener {

    /**
     * Runs for each bucket-count result: the loader shown by onResume is hidden first, on success
     * or failure. A successful result is also kept in bucketsCountData so openBucketData can
     * forward it. On failure the previous counts stay on screen and only a snackbar is shown.
     */
    val bucketCountObserver = Observer<ApiResponse<BucketsCountData>> { response ->
        sellerBucketsViewModel.loader.showProgress(false)
        if (response.isSuccess) {
            bucketsCountData = response.data
            updateBucketCountData(response.data)
        } else {
            SnackbarHelper.make(
                fragmentSellerOrdersBucketBinding.root,
                response.getErrorMessage(requireContext()),
                isError = true
            )?.show()
        }
    }

    /**
     * Runs when the warehouse list arrives and chooses which warehouse to show. With a saved id
     * "W2" and a list [W1, W2] it picks W2. If the saved id matches nothing, or the list is empty,
     * nothing is shown and no count request is made. The full list is still kept for the picker
     * sheet. On failure the shimmer is not stopped here, because showShimmer(false) runs only on
     * the success path.
     */
    internal val livWareHouseAddress = Observer<ApiResponse<List<WareHouseAddress>>> { response ->
        if (response.isSuccess) {
            showShimmer(false)
            // Prefer the saved warehouse, otherwise fall back to the first one
            val wareHouseFiltered = response.data?.let { wareHouseList ->
                if (!Pref.getWarehouseId().contentEquals(""))
                    wareHouseList.firstOrNull { wareHouseAddress ->
                        wareHouseAddress.warehouseId == Pref.getWarehouseId()
                    }
                else
                    wareHouseList.firstOrNull()
            }
            wareHouseFiltered?.let { validWareHouse -> showAddressData(warehouse = validWareHouse) }
            response.data?.let { wareHouseList ->
                this.wareHouseList = wareHouseList
            }
        } else {
            SnackbarHelper.make(
                fragmentSellerOrdersBucketBinding.root,
                response.getErrorMessage(requireContext()),
                isError = true
            )?.show()
        }
    }
    /**
     * On success with non-null data, the seller config is stored in Pref as JSON under
     * "SELLER_CONFIGS". Success with null data stores nothing.
     */
    private val sellerConfigObserver = Observer<ApiResponse<Configs>> { response ->
        if (response.isSuccess) {
            response.data?.also {
                Pref.putString("SELLER_CONFIGS", Gson().toJson(it))
            }
        } else {
            SnackbarHelper.make(
                fragmentSellerOrdersBucketBinding.root,
                response.getErrorMessage(requireContext()),
                isError = true
            )?.show()
        }
    }
    override val pageName: String = SellerOrdersBucketFragment::class.java.name

    /**
     * Non-null only between onCreateView and onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var _fragmentOrdersBucketsBinding: FragmentSellerOrdersBucketBinding? = null
    /**
     * This field and the two String fields below are set together in showAddressData and stay null
     * until a warehouse is shown. While they are null, openBucketData sends null extras and
     * onResume skips the refresh.
     */
    private var selectWareHouseAddress: WareHouseAddressDetails? = null
    /**
     * Holds the coroutine of the latest count request so a new request can cancel it.
     */
    private var job: Job? = null
    /**
     * Latest successful count result; null until the first one arrives.
     */
    private var bucketsCountData: BucketsCountData? = null
    /**
     * Cached warehouse list used by the picker sheet; null until the first successful load, so
     * tapping the address does nothing before then.
     */
    private var wareHouseList: List<WareHouseAddress>? = null

    /**
     * Throws if used outside the view lifecycle. The observers use viewLifecycleOwner, so they
     * only call it while the view exists.
     */
    private val fragmentSellerOrdersBucketBinding get() = _fragmentOrdersBucketsBinding!!
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    lateinit var orderViewModel: OrderViewModel2
    private var selectWareHouseId: String? = null
    private var selectWareHouseFullAddress: String? = null

    /**
     * Cancels any coroutine still running from the previous call before launching the new one, so
     * only the latest request for the current warehouse is in flight. Intra-city sellers use a
     * separate view model call with the same arguments: no common request and a fresh, empty
     * archive request.
     */
    private fun callBucketCountAPI(requestData: CountRequestData) {
        job?.cancel()
        job = lifecycleScope.launch {
            if (Pref.isIntraCitySeller()) {
                sellerBucketsViewModel.fetchBucketCountsIntraCity(
                    commonRequestData = null,
                    countRequestData = requestData,
                    archiveRequestData = ArchiveCommonRequest()
                )
            } else {
                sellerBucketsViewModel.fetchBucketCounts(
                    commonRequestData = null,
                    countRequestData = requestData,
                    archiveRequestData = ArchiveCommonRequest()
                )
            }
        }
    }

    /**
     * Fills the static titles and icons of every row before any data arrives, and starts the
     * loading shimmer.
     */
    private fun initViews() {
        orderViewModel.progressController = svBaseViewModel
        showShimmer(true)
        fragmentSellerOrdersBucketBinding.sellerBuckets.apply {
            headerRetail.apply {
                orderTypeImage.setImageResource(R.drawable.package_fill)
                titleOrderBucket.text = getString(R.string.retail_bulk)
            }
            pickCountView.titleText.text = getString(R.string.pick)
            packCountView.titleText.text = getString(R.string.pack)
            shipCountView.titleText.text = getString(R.string.ship)
            manifestCountView.titleText.text = getString(R.string.manifest)
            // Intra-city sellers see pick, ship and shipped rows; other sellers see pick, pack,
            // ship and manifest rows. onClick numbers the tabs to follow these visible rows.
            if (Pref.isIntraCitySeller()) {
                packCountView.root.hide()
                manifestCountView.root.hide()
                shippedCountView.titleText.text = getString(R.string.shipped)
            } else {
                shippedCountView.root.hide()
            }
            headerFtl.apply {
                orderTypeImage.setImageResource(R.drawable.shipping_24px)
                titleOrderBucket.text = getString(R.string.ftl)
            }
            openFtlView.titleText.text = getString(R.string.open)
            unFulfilledView.titleText.text = getString(R.string.unfulfilled)

            headerReturn.apply {
                orderTypeImage.setImageResource(R.drawable.assignment_returned_24px)
                titleOrderBucket.text = getString(R.string.returns)
            }
            approvalView.titleText.text = getString(R.string.approval)
            receivedView.titleText.text = getString(R.string.received)

            headerDelivered.apply {
                orderTypeImage.setImageResource(R.drawable.check_circle_24px)
                titleOrderBucket.text = getString(R.string.delivered)
            }
            returnView.titleText.text = getString(R.string.in_return_window)

            headerCancelled.apply {
                orderTypeImage.setImageResource(R.drawable.cancel_24px)
                titleOrderBucket.text = getString(R.string.cancelled)
            }
            rtoView.titleText.text = getString(R.string.rto)

            headerArchived.apply {
                orderTypeImage.setImageResource(R.drawable.package_fill)
                titleOrderBucket.text = getString(R.string.archived)
                subHeaderText.visibility = View.VISIBLE
            }
            archiveDeliveredView.titleText.text = getString(R.string.delivered)
            archiveCancelledView.titleText.text = getString(R.string.cancelled)
            archiveReturnView.titleText.text = getString(R.string.return_title)
            // The archived cut-off text differs by seller type.
            headerArchived.subHeaderText.text =
                getString(
                    if (Pref.isIntraCitySeller()) R.string.all_orders_placed_before_1_jan_2024 else
                        R.string.all_orders_placed_before_1_jan_2023
                )
        }
        fragmentSellerOrdersBucketBinding.textSellerName.text =
            getString(R.string.hi_name, Pref.getUsername())
    }

    /**
     * Registered against viewLifecycleOwner so observers are removed when the view is destroyed
     * and added again on recreation without duplicates.
     */
    private fun observers() {
        orderViewModel.imsListResultView.observe(viewLifecycleOwner, livWareHouseAddress)
        orderViewModel.sellerBucketRawResultView.observe(viewLifecycleOwner, sellerConfigObserver)
        sellerBucketsViewModel.orders.observe(viewLifecycleOwner, bucketCountObserver)
    }

    private fun onClickListeners() {
        // This call sits outside the apply block below, where plain this would mean the bindings,
        // which is why the calls inside name the fragment explicitly.
        fragmentSellerOrdersBucketBinding.storeAddressLayout.root.setOnClickListener(this)
        fragmentSellerOrdersBucketBinding.sellerBuckets.apply {
            headerRetail.root.setOnClickListener(this@SellerOrdersBucketFragment)
            pickCountView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            packCountView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            shipCountView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            manifestCountView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            shippedCountView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            headerFtl.root.setOnClickListener(this@SellerOrdersBucketFragment)
            openFtlView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            unFulfilledView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            headerDelivered.root.setOnClickListener(this@SellerOrdersBucketFragment)
            returnView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            headerCancelled.root.setOnClickListener(this@SellerOrdersBucketFragment)
            rtoView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            headerReturn.root.setOnClickListener(this@SellerOrdersBucketFragment)
            approvalView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            receivedView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            headerArchived.root.setOnClickListener(this@SellerOrdersBucketFragment)
            archiveDeliveredView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            archiveCancelledView.root.setOnClickListener(this@SellerOrdersBucketFragment)
            archiveReturnView.root.setOnClickListener(this@SellerOrdersBucketFragment)
        }
    }

    /**
     * Starts the bucket screen with the current warehouse selection, the tab number, the bucket
     * name and the last count result. launchType defaults to 0, the first tab of the bucket.
     */
    private fun openBucketData(launchType: Int = 0, bucketName: String) {
        startActivity(Intent(requireContext(), SellerOrderBucketsActivity::class.java).apply {
            putExtra("WAREHOUSEID", selectWareHouseId)
            putExtra("STORE_ADDRESS", selectWareHouseFullAddress)
            putExtra("WAREHOUSE_ADDRESS", selectWareHouseAddress)
            putExtra("LAUNCH_TYPE", launchType)
            putExtra("BUCKET_NAME", bucketName)
            putExtra("LAST_MODIFIED_DATE", bucketsCountData)
        })
    }

    /**
     * Shows the warehouse as "name" followed by its id formatted with the bracket string resource.
     * Without an id, only the name is shown. The warehouse is then recorded as the current
     * selection, and a count request is made for its id, so every warehouse change also refreshes
     * the counts.
     */
    private fun showAddressData(warehouse: WareHouseAddress) {
        fragmentSellerOrdersBucketBinding.storeAddressLayout.txtStoreName.text =
            warehouse.warehouseId?.let { string ->
                "${warehouse.warehouseName} ${
                    fragmentSellerOrdersBucketBinding.root.context.getString(
                        R.string.bracket_string,
                        string
                    )
                }"
            } ?: warehouse.warehouseName
        fragmentSellerOrdersBucketBinding.storeAddressLayout.txtStoreAddress.text =
            warehouse.address?.fullAddress
        selectWareHouseId = warehouse.warehouseId
        selectWareHouseFullAddress = warehouse.address?.fullAddress
        selectWareHouseAddress = warehouse.address

        callBucketCountAPI(
            CountRequestData(null, null, warehouse.warehouseId, null, null)
        )
    }

    /**
     * Passing false stops both shimmers and sets them to GONE. Passing true only starts them and
     * does not make them visible again.
     */
    private fun showShimmer(show: Boolean) {
        if (show) {
            fragmentSellerOrdersBucketBinding.shimmerTitle.startShimmer()
            fragmentSellerOrdersBucketBinding.storeAddressLayout.addressShimmer.startShimmer()
        } else {
            fragmentSellerOrdersBucketBinding.shimmerTitle.stopShimmer()
            fragmentSellerOrdersBucketBinding.storeAddressLayout.addressShimmer.stopShimmer()
            fragmentSellerOrdersBucketBinding.shimmerTitle.visibility = View.GONE
            fragmentSellerOrdersBucketBinding.storeAddressLayout.addressShimmer.visibility = View.GONE
        }
    }

    /**
     * Opens the picker marked with the saved warehouse id. A pick is saved to Pref before it is
     * shown, so the next warehouse load and the picker start from that choice.
     */
    private fun showWareHousesList() {
        wareHouseList?.let { wareHouses ->
            val imsWareHouseAddBottomSheet = ImsWareHouseAddressBottomSheet()
            imsWareHouseAddBottomSheet.setWareHouseAddressList(
                wareHouses,
                Pref.getWarehouseId()
            )

            imsWareHouseAddBottomSheet.show(childFragmentManager, "")
            imsWareHouseAddBottomSheet.addressListener = object :
                ImsWareHouseAddressBottomSheet.AddressListener {
                override fun onAddressSelected(selectedWareHouse: WareHouseAddress) {
                    Pref.setWarehouseId(selectedWareHouse.warehouseId)
                    showAddressData(warehouse = selectedWareHouse)
                }
            }
        }
    }

    /**
     * Writes every count, treating a missing section or field as 0. Four rows (pick, open FTL,
     * approval, RTO) are highlighted: a count of 3 turns the text blue, and 0 copies the text
     * color of the pack row. The pack row is never recolored, so it keeps its layout color, and
     * the reset matters because a row that was blue on an earlier refresh would otherwise stay
     * blue.
     */
    private fun updateBucketCountData(countData: BucketsCountData?) {
        fragmentSellerOrdersBucketBinding.sellerBuckets.apply {
            (countData?.retailBulk?.readyToPickOrders ?: 0).also { count ->
                pickCountView.countText.text = "$count"
                if (count > 0) {
                    pickCountView.countText.setTextColor(
                        ContextCompat.getColorStateList(
                            pickCountView.root.context,
                            R.color.blue100
                        )
                    )
                } else {
                    // The pack row's colors are read even when that row is hidden for intra-city
                    // sellers; hiding it does not change its colors.
                    pickCountView.countText.setTextColor(packCountView.countText.textColors)
                }
            }

            packCountView.countText.text = "${countData?.retailBulk?.readyToPackOrders ?: 0}"
            shipCountView.countText.text = "${countData?.retailBulk?.readyToShipOrders ?: 0}"
            manifestCountView.countText.text = "${countData?.retailBulk?.manifestedOrders ?: 0}"
            shippedCountView.countText.text = "${countData?.retailBulk?.shippedOrders ?: 0}"


            (countData?.ftl?.openOrders ?: 0).also { count ->
                openFtlView.countText.text = "$count"
                if (count > 0) {
                    openFtlView.countText.setTextColor(
                        ContextCompat.getColorStateList(
                            openFtlView.root.context,
                            R.color.blue100
                        )
                    )
                } else {
                    openFtlView.countText.setTextColor(packCountView.countText.textColors)
                }
            }
            unFulfilledView.countText.text = "${countData?.ftl?.confirmedFTLOrders ?: 0}"
            (countData?.returnOrder?.forApprovalOrders ?: 0).also { count ->
                approvalView.countText.text = "$count"
                if (count > 0) {
                    approvalView.countText.setTextColor(
                        ContextCompat.getColorStateList(
                            approvalView.root.context,
                            R.color.blue100
                        )
                    )
                } else {
                    approvalView.countText.setTextColor(packCountView.countText.textColors)
                }
            }
            receivedView.countText.text = "${countData?.returnOrder?.receivedOrders ?: 0}"
            returnView.countText.text =
                "${countData?.deliver?.underReturnWindowOrders ?: 0}"

            (countData?.cancel?.rejectedByBuyerOrders ?: 0).also { count ->
                rtoView.countText.text = "$count"
                if (count > 0) {
                    rtoView.countText.setTextColor(
                        ContextCompat.getColorStateList(
                            rtoView.root.context,
                            R.color.blue100
                        )
                    )
                } else {
                    rtoView.countText.setTextColor(packCountView.countText.textColors)
                }
            }
            archiveCancelledView.countText.text =
                "${countData?.archiveOrder?.cancelledOrders ?: 0}"
            archiveDeliveredView.countText.text =
                "${countData?.archiveOrder?.deliveredOrders ?: 0}"
            archiveReturnView.countText.text =
                "${countData?.archiveOrder?.returnedOrders ?: 0}"
        }
    }

    /**
     * Matches the tapped view by identity. A group header and its first row open the same default
     * tab.
     */
    override fun onClick(view: View?) {
        fragmentSellerOrdersBucketBinding.run {
            sellerBuckets.apply {
                if (view == headerRetail.root
                    || view == pickCountView.root
                ) {
                    openBucketData(bucketName = RETAIL_BULK_BUCKET)
                } else if (view == packCountView.root) {
                    openBucketData(1, RETAIL_BULK_BUCKET)
                } else if (view == shipCountView.root) {
                    // Tab numbers follow the order of the visible retail rows. For intra-city
                    // sellers pick, ship and shipped are 0, 1 and 2. For other sellers pick, pack,
                    // ship and manifest are 0 to 3, and shipped is 4.
                    openBucketData(
                        if (Pref.isIntraCitySeller()) 1 else 2,
                        RETAIL_BULK_BUCKET
                    )

                } else if (view == manifestCountView.root) {
                    openBucketData(3, RETAIL_BULK_BUCKET)
                } else if (view == shippedCountView.root) {
                    openBucketData(if (Pref.isIntraCitySeller()) 2 else 4, RETAIL_BULK_BUCKET)
                } else if (view == headerFtl.root || view ==
                        openFtlView.root
                ) {
                    openBucketData(bucketName = FTL_BUCKET)
                } else if (view == unFulfilledView.root) {
                    openBucketData(1, FTL_BUCKET)
                } else if (view == headerCancelled.root
                    || view == rtoView.root
                ) {
                    openBucketData(bucketName = CANCELLED_BUCKET)
                } else if (view == headerDelivered.root
                    || view == returnView.root
                ) {
                    openBucketData(bucketName = DELIVERED_BUCKET)
                } else if (view == headerReturn.root
                    || view == approvalView.root
                ) {
                    openBucketData(bucketName = RETURNED_BUCKET)
                } else if (view == receivedView.root) {
                    openBucketData(2, RETURNED_BUCKET)
                } else if (view == headerArchived.root
                    || view == archiveDeliveredView.root
                ) {
                    openBucketData(0, ARCHIVED_BUCKET)
                } else if (view == archiveCancelledView.root) {
                    openBucketData(1, ARCHIVED_BUCKET)
                } else if (view == archiveReturnView.root) {
                    openBucketData(2, ARCHIVED_BUCKET)
                } else if (view == storeAddressLayout.root) {
                    // The store address row opens the warehouse picker instead of a bucket.
                    showWareHousesList()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        _fragmentOrdersBucketsBinding = FragmentSellerOrdersBucketBinding.inflate(inflater, container, false)
        return fragmentSellerOrdersBucketBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be collected; any later access
        // through the getter throws.
        _fragmentOrdersBucketsBinding = null
    }

    /**
     * Refreshes counts each time the fragment resumes, for example after returning from the bucket
     * screen, but only once a warehouse has been chosen. The first count request comes from
     * showAddressData instead. The loader shown here is hidden by bucketCountObserver.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded.not()) return
        if (selectWareHouseId != null) {
            sellerBucketsViewModel.loader.showProgress(true)
            callBucketCountAPI(
                CountRequestData(null, null, selectWareHouseId, null, null)
            )
        }
    }

    /**
     * Clears the bucket filters, both in the view model and in Pref, each time the fragment
     * starts, so returning from the bucket screen begins with no active filter.
     */
    override fun onStart() {
        super.onStart()
        sellerBucketsViewModel.filterSections = null
        Pref.clearFilterData()
        sellerBucketsViewModel.activeFilterCount = 0
    }

    /**
     * The loader is assigned before the observers are registered because bucketCountObserver calls
     * it. Views are set up before the fetches so the results have bindings to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sellerBucketsViewModel.loader = svBaseViewModel
        initViews()
        observers()
        onClickListeners()
        orderViewModel.apply {
            // The warehouse scope and the config key passed to the fetches both depend on the
            // seller type.
            fetchStoreList(if (Pref.isIntraCitySeller()) "ALL" else "NON_APOB")
            if (Pref.isIntraCitySeller()) {
                sellerConfigsFetch("SELLER_REVAMP_APP_INTRACITY")
            } else sellerConfigsFetch("SELLER_REVAMP_APP")
        }
    }

    companion object {
        /** ObserverDispatcher default case: the seller config. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSellerConfig(fragment: SellerOrdersBucketFragment, value: ApiResponse<*>) {
            (fragment.sellerConfigObserver as Observer<Any?>).onChanged(value)
        }

        /**
         * Passed as the BUCKET_NAME extra to pick the bucket the opened screen shows.
         */
        const val RETAIL_BULK_BUCKET = "RETAIL&BULK"
        const val FTL_BUCKET = "FTL"
        const val CANCELLED_BUCKET = "CANCELLED"
        const val DELIVERED_BUCKET = "DELIVERED"
        const val RETURNED_BUCKET = "RETURNED"
        const val ARCHIVED_BUCKET = "ARCHIVED"
    }

}
