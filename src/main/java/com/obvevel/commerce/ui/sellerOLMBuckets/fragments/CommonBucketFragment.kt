package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentPickBucketBinding
import com.obvevel.commerce.databinding.LayoutCustomToastBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.OrderBucketAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShimmerListAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Filters
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Sortings
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CourierSpinnerData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommonBucketFragment(
    bucketName: String,
    @JvmField val sellerBucketTabsFragment: SellerBucketTabsFragment? = null
) : Hilt_CommonBucketFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor. An instance made this
     * way has an empty bucketName and no tabs fragment, so no bucket case matches and updatePage
     * is never called.
     */
    constructor() : this("", null)

    private var _binding: FragmentPickBucketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window, including
     * from delayed handlers, throws.
     */
    val binding get() = _binding!!

    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    override val pageName: String = this::class.java.name
    lateinit var adapter: OrderBucketAdapter
    val bucketName = bucketName
    private var position = 0
    private var sortingObject: Sortings? = null

    lateinit var navController: NavController
    private var job: Job? = null
    private lateinit var shimmerAdapter: ShimmerListAdapter
    private var selectOrdersBottomSheetFragment = SelectOrdersBottomSheetFragment()

    private val countRequestData = CountRequestData()

    private val filterBottomSheet = FilterBottomSheet()
    private val sortingBottomSheet = SortingBottomSheet()
    var isViewModelInitialised = false

    /**
     * Polls every 50 ms for at most 20 attempts, so it waits about 1 second. It returns false if
     * onViewCreated has not set the flag by then, and the caller then drops the fetch without any
     * retry.
     */
    private suspend fun waitForViewModelInitialization(): Boolean {
        var attempts = 0
        while (!isViewModelInitialised && attempts < 20) {  // Wait max 1 second
            delay(50)
            attempts++
        }
        return isViewModelInitialised
    }

    private fun createShimmerView() {
        binding.shimmerRecyclerView.isVisible = true
        // Ten placeholder rows. Each call replaces the shimmer adapter, and a row click only
        // records its position.
        val tempList = ArrayList<Int>().apply { repeat(10) { add(0) } }
        val dynamicList: ArrayList<Int> = ArrayList(tempList)

        shimmerAdapter = ShimmerListAdapter(dynamicList, 1).apply {
            listener = object : ShimmerListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    this@CommonBucketFragment.position = position
                }
            }
        }
        binding.shimmerRecyclerView.adapter = shimmerAdapter
    }

    /**
     * Updates the order count and the bucket specific views.
     *
     * The order count is shown only if [totalSelectedItemCount] > 0. Depending on the
     * bucket, the select view or the sorting view is hidden, or the archive count text
     * is set (intra-city or normal seller text).
     *
     * If the select view is gone, the bottom padding of the order count is set to DP10.
     *
     * @param totalSelectedItemCount The number of orders in the list.
     */
    private fun handleSelectOption(totalSelectedItemCount: Int) {
        // DP10 bottom padding is applied only when selectView ends up GONE. Nothing in this method
        // restores the original padding.
        val paddingDp10 = resources.getDimensionPixelSize(R.dimen.DP10)
        // Show the order count only if there are orders
        if (totalSelectedItemCount > 0) {
            binding.orderCount.isVisible = true
        } else {
            binding.orderCount.hide()
        }

        // Update the views based on the current bucket and seller type
        when (bucketName) {
            "RETURN_RECEIVED",
            "RETURN_INITIATED",
            "RETURN_FOR_APPROVAL",
            "RETURN_SHIPPED" -> {
                // For returns-related buckets → hide the select view
                binding.selectView.hide()
            }

            "ARCHIVED_CANCELLED" -> {
                binding.selectView.hide()
                // The count text is always set, but it becomes visible only for a positive count.
                // It is not hidden here when the count is 0.
                if (totalSelectedItemCount > 0)
                    binding.textArchiveCount.isVisible = true

                binding.textArchiveCount.text = getString(
                    if (!Pref.isIntraCitySeller()) R.string.archived_order_count
                    else R.string.archived_order_count_intracity,
                    totalSelectedItemCount,
                    getString(R.string.cancelled)
                )
            }

            "SHIPPED_FTL", "CONFIRMED_FTL",
            "CONFIRMED_FTL_INTRACITY",
            "OPEN_FTL", "OPEN_FTL_INTRACITY", "SHIPPED_FTL_INTRACITY" -> {
                // For FTL buckets → hide the select view
                binding.selectView.hide()
            }

            "ARCHIVED_RETURN" -> {
                binding.selectView.hide()
                if (totalSelectedItemCount > 0)
                    binding.textArchiveCount.isVisible = true
                binding.textArchiveCount.text = getString(
                    if (!Pref.isIntraCitySeller()) R.string.archived_order_count
                    else R.string.archived_order_count_intracity,
                    totalSelectedItemCount,
                    getString(R.string.returned_orders)
                )
            }

            "MANIFESTED" -> {
                binding.sortingView.hide()
            }

            "ARCHIVED_DELIVERED" -> {
                binding.selectView.hide()
                if (totalSelectedItemCount > 0)
                    binding.textArchiveCount.isVisible = true
                binding.textArchiveCount.text = getString(
                    if (!Pref.isIntraCitySeller()) R.string.archived_order_count else R.string.archived_order_count_intracity,
                    totalSelectedItemCount,
                    getString(R.string.delivered)
                )
            }

            else -> {
                // For buckets not listed, the select view is shown when there are orders, but it
                // is never hidden here.
                if (totalSelectedItemCount > 0)
                    binding.selectView.isVisible = true
            }
        }
        binding.orderCount.text = getString(R.string.list_order_count, totalSelectedItemCount)
        if (binding.selectView.visibility == View.GONE){
            binding.orderCount.setPadding(binding.orderCount.paddingLeft, binding.orderCount.paddingTop, binding.orderCount.paddingRight, paddingDp10)
        }
    }


    /**
     * Displays the Filter Bottom Sheet and adds listeners to handle
     * closing the sheet, applying filters and clearing all filters.
     *
     * @param listener An optional callback that is invoked when filters are
     *                 applied or cleared.
     */
    private fun showFilterBottomSheet(listener: (() -> Unit)? = null) {
        // Initialize or update the filter sheet with data
        filterBottomSheet.setData(bucketName, sellerBucketsViewModel)

        // Show the bottom sheet if it is not already added
        if (!filterBottomSheet.isAdded) {
            // Guards against showing a sheet that is already added. The same check is used for
            // the sorting and orders sheets.
            filterBottomSheet.show(childFragmentManager, "")
        }

        // Listener for when the user closes the filter sheet
        sellerBucketsViewModel.onFilterDismiss = {
            filterBottomSheet.dismiss()
        }

        // Listener for when the user applies the selected filters
        sellerBucketsViewModel.onFilterApply = {
            // Build the current filter payload
            val filters = sellerBucketsViewModel.buildFilters(false)

            // Reset sorting to default (order date)
            sellerBucketsViewModel.isSortAscending = true
            sellerBucketsViewModel.sortLabel = "Order Date"

            // Update the sorting icon in the UI to up arrow
            binding.sortingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_upward, 0, 0, 0)
            binding.sortingView.text = getString(R.string.order_date)

            // Notify optional callback if provided, else update the filter label
            listener?.invoke() ?: run {
                // Unless a callback replaces it, the label shows the applied count. For example,
                // three filters give the filter text followed by " (3)".
                if (sellerBucketsViewModel.appliedFilterCount == 0) {
                    binding.filtersView.text = getString(R.string.filter)
                } else
                    binding.filtersView.text =
                        getString(R.string.filter) + " " + "(${sellerBucketsViewModel.appliedFilterCount})"
            }

            // Fetch data from server using current filters
            getBucketDataAPI(bucketName, null, filters)
            filterBottomSheet.dismiss()
        }

        // Listener for when the user taps the "Clear All" button
        sellerBucketsViewModel.onFilterClear = {
            sellerBucketsViewModel.filterList = null
            sellerBucketsViewModel.isFilterApplied = false
            Pref.clearFilterData()
            sellerBucketsViewModel.appliedFilterCount = 0
            binding.filtersView.text = getString(R.string.filter)
            listener?.invoke()
            getBucketDataAPI(bucketName)
            filterBottomSheet.dismiss()
        }
    }

    //Show manifest bottom sheet
    private fun showManifestBottomSheet() {
        selectOrdersBottomSheetFragment.setData(
            bucketName,
            sellerBucketsViewModel,
            sortingObject
        ) { callAPI ->
            sellerBucketsViewModel.generateManifest(callAPI, false)
        }
        if (!selectOrdersBottomSheetFragment.isAdded) {
            selectOrdersBottomSheetFragment.show(childFragmentManager, "")
        }
    }

    /**
     * Toggles visibility of shimmer loading and main list view.
     *
     * @param show If true, shows shimmers and hides main content.
     *             If false, hides shimmers and shows main content.
     */
    fun showShimmer(show: Boolean) {
        binding.apply {
            if (show) {
                orderList.hide()
                groupNoResults.hide()
                createShimmerView()
            } else {
                shimmerRecyclerView.hide()
                orderList.isVisible = true
            }
        }
    }

    /**
     * Updates the empty state UI depending on whether orders exist in the current bucket.
     *
     * - If [totalSelectedItemCount] is 0 and the initialized adapter has no orders,
     *   hides the select view, sorting view, list and archive count
     *   and shows the "no orders" placeholder.
     *
     * - Otherwise, shows the main list view and related UI elements.
     *
     * In both cases the count is passed to [handleSelectOption].
     *
     * @param totalSelectedItemCount The number of orders in the list.
     */
    private fun updateEmptyUI(totalSelectedItemCount: Int = 0) {
        // Case 1: No orders AND the adapter is initialized with an empty list
        if (totalSelectedItemCount == 0 && this::adapter.isInitialized && adapter.snapshot().size == 0) {
            // Hide all primary UI elements since there are no orders
            binding.selectView.hide()
            binding.sortingView.hide()
            binding.orderList.hide()
            binding.textArchiveCount.hide()
            binding.groupNoResults.isVisible = true // Show "no orders" placeholder
        } else {
            // Case 2: Orders exist → Show main UI components
            binding.selectView.isVisible = true
            binding.sortingView.isVisible = true
            binding.orderList.isVisible = true
            binding.groupNoResults.hide()
        }

        // Update the header UI with the order count
        handleSelectOption(totalSelectedItemCount)
    }

    /**
     * Fetches bucket data using the provided sorting and filter criteria.
     * Cancels any previous fetch job to prevent overlap and then collects
     * paging data to update the UI.
     *
     * @param bucket The selected bucket identifier.
     * @param sortings Sorting criteria, or null if unchanged.
     * @param filters Filter criteria, or null if unchanged.
     */
    fun getBucketDataAPI(
        bucket: String,
        sortings: Sortings? = null,
        filters: Filters? = null
    ) {

        // Cancel previous collection job if still active
        job?.cancel()

        // Start a new paging data collection job
        job = lifecycleScope.launch {
            if (!waitForViewModelInitialization()) return@launch
            val viewModel = sellerBucketsViewModel
            // countRequestData is a single instance reused by every fetch. Each call overwrites
            // its fields, so a null sortings or filters clears the previous value instead of
            // keeping it; the chosen warehouse is sent as the sibling screens send it.
            countRequestData.bucketType = sellerBucketsViewModel.bucketType
            countRequestData.setPickupWarehouseId(sellerBucketsViewModel.stateCode)
            countRequestData.sortings = sortings
            countRequestData.filters = filters

            // Only the sort field is sent with the archive request
            val archiveRequest = ArchiveCommonRequest()
            // The archive request carries only orderDate from the given sortings. When sortings
            // is null, orderDate is sent as null.
            val archiveSorting = Sortings()
            archiveSorting.orderDate = sortings?.orderDate
            archiveRequest.orderDate = archiveSorting

            viewModel.getBucketOrders(
                countRequest = countRequestData,
                archiveRequest = archiveRequest,
                bucketName = bucket
            ).collect { pagingData ->
                collectPagingData(pagingData, sortings)
            }
        }

    }

    /**
     * Observer to handle bulk invoice API response.
     * - On success → refreshes the page after a delay.
     * - On failure → hides the loading state and shows an error Snackbar.
     */
    private val bulkInvoiceObserver: Observer<Resource<ApiResponse<Any>>> = Observer { result ->
        result?.handleResponse { _, response: ApiResponse<Any> ->
            if (response.isSuccess) {
                // If overall API call successful → refresh after some delay
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshPageList()
                }, 12000)
            } else {
                // Else stop loader and show error message
                sellerBucketsViewModel.baseViewModel.showLoader(false)
                CommerceUtils.showSnackbar(
                    response.getErrorMessage(binding.root.context),
                    binding.root,
                    true,
                    true
                )
            }
        }
    }

    //    API observer for creating a manifest
    val createManifestLiveDataObserver = Observer<Resource<ApiResponse<GenerateManifestData>>> { result ->
        sellerBucketsViewModel.baseViewModel.showLoader(false)
        result?.handleResponse { _, response ->
            if (response.isSuccess) {
                // If the response has no manifestId, the message is built with an empty id.
                val manifestId = response.data?.manifestId ?: ""
                val message = getString(R.string.manifest_created, manifestId)
                val localContext = binding.root.context
                val toastBinding = LayoutCustomToastBinding.inflate(LayoutInflater.from(localContext))
                toastBinding.textMessage.text = message
                val toast = Toast(localContext)
                toast.duration = Toast.LENGTH_SHORT
                toast.view = toastBinding.root
                toast.show()
                // The list reloads 500 ms after the toast is shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshPageList()
                }, 500)
            } else {
                CommerceUtils.showSnackbar(response.getErrorMessage(binding.root.context), binding.root, true, true)
            }
        }
    }

    private val generateMultipleManifestObserver = Observer<Resource<ApiResponse<List<CourierSpinnerData>>>> {
        it.handleResponse { _, response ->
            if (response.isSuccess) {
                val listData = response.data as ArrayList<CourierSpinnerData>
                showManifestBottomSheet(listData)
            } else {
                CommerceUtils.showSnackbar(
                    response.getErrorMessage(binding.root.context),
                    binding.root, true, true
                )
            }
        }
    }

    private val itemClickedListener: OrderBucketAdapter.OrderActionListener =
        object : OrderBucketAdapter.OrderActionListener {
            override fun onOrderClick(item: BucketOrderListData) {
                val bundle = Bundle()
                bundle.putString("SELLER_ORDER_ID", item.orderId)
                bundle.putString("FROM", bucketName)
                navController.navigate(R.id.action_sellerBucketTabsFragment_to_sellerOrderDetailFragment, bundle)
            }

            override fun onTrackClick(orderId: String) {
                // The snackbar is anchored on the parent fragment's view when there is one,
                // otherwise on this fragment's root.
                SnackbarHelper.createSnackbar(
                    parentFragment?.requireView() ?: binding.root,
                    orderId,
                    Snackbar.LENGTH_SHORT
                )?.show()
            }

            // Only SHIPPED and the listed intracity statuses navigate. Any other status does
            // nothing.
            override fun onStatusAction(item: BucketOrderListData, status: String) {
                var navigation = false
                if (status == "SHIPPED") {
                    // For SHIPPED, the awb is passed under MANIFEST_ID. Without an awb, only a
                    // toast is shown.
                    if (item.awb != null) {
                        val bundle = Bundle()
                        bundle.putString("MANIFEST_ID", item.awb)
                        navController.navigate(R.id.action_sellerBucketTabsFragment_to_manifestOrderDetailFragment, bundle)
                        navigation = true
                    }
                    if (!navigation) {
                        val message = getString(R.string.order_details_not_available)
                        Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                    }
                } else if (status == "SHIPPED_INTRACITY" ||
                    status == "READY_TO_SHIP_INTRACITY" ||
                    status == "REJECTED_BY_BUYER_INTRACITY" ||
                    status == "RETURN_SHIPPED_INTRACITY" ||
                    status == "UNDER_RETURN_WINDOW_INTRACITY" ||
                    status == "CLOSED_INTRACITY" ||
                    status == "RETURN_RECEIVED_INTRACITY"
                ) {
                    // The intracity detail screen needs pickupId. The hub and trip extras are
                    // added only when present, so the receiver must treat them as optional.
                    if (item.pickupId != null) {
                        val bundle = Bundle()
                        bundle.putString("PICKUP_ID", item.pickupId)
                        bundle.putString("ORDER_ID", item.orderId)
                        bundle.putString("FROM", status)
                        item.hubId?.let { bundle.putString("HUB_ID", it) }
                        item.tripDetail?.tripId?.let { bundle.putString("TRIP_ID", it) }
                        item.tripDetail?.driverName?.let { bundle.putString("driver_name", it) }
                        item.tripDetail?.driverContactNo?.let { bundle.putString("driver_contact_no", it) }
                        item.tripDetail?.vehicleNo?.let { bundle.putString("vehicle_no", it) }
                        item.tripDetail?.truckType?.let { bundle.putString("truck_type", it) }

                        navController.navigate(R.id.action_sellerBucketTabsFragment_to_pickupOrderDetailFragment, bundle)
                        navigation = true
                    }
                    if (!navigation) {
                        val message = getString(R.string.order_details_not_available)
                        Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    /**
     * A count arriving means the request finished, so the loader stops before the empty state is
     * updated.
     */
    private val orderListCountObserver = Observer<Int> { totalSelectedItemCount ->
        // Stop any running loader state since the API call completed
        sellerBucketsViewModel.baseViewModel.showLoader(false)

        // Update empty state UI if the current bucket has no orders
        updateEmptyUI(totalSelectedItemCount)

    }

    /**
     * Initializes the fragment after its view is created.
     *
     * Sets up bucket-specific configurations, binds observers, and
     * prepares event listeners for this page.
     */
    fun initPostActivityCreated() {
        createShimmerView()
        adapter = OrderBucketAdapter(
            itemClickedListener, sellerBucketsViewModel.isSelectionMode(), false, false, false,
            bucketName, false, false, 0
        )
        // Show the swipe layout with pull-to-refresh disabled
        binding.swipeLayout.isVisible = true
        binding.swipeLayout.isEnabled = false

        // The shimmer follows the refresh load state. A load error is searched for in source and
        // combined append and prepend, in that order, and the first one found also stops the
        // shimmer.
        adapter.addLoadStateListener { combinedState: CombinedLoadStates ->
            // Show shimmer while refreshing the order list
            showShimmer(combinedState.refresh is LoadState.Loading)

            // Find if there's an error in the paging state
            val error = combinedState.source.append as? LoadState.Error
                ?: combinedState.source.prepend as? LoadState.Error
                ?: combinedState.append as? LoadState.Error
                ?: combinedState.prepend as? LoadState.Error

            // If an error occurs, stop shimmer
            if (error != null) showShimmer(false)

            // Set pull-to-refresh listener
            binding.swipeLayout.setOnRefreshListener {
                refreshPageList()
            }
        }

        // Attach adapter to the order list RecyclerView
        binding.orderList.adapter = adapter
        (binding.orderList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false // Disable item change animations

        // Resets paging to page 1 each time the view is set up.
        sellerBucketsViewModel.currentPage.postValue(1)

        // Register observers for order count, manifest and invoice updates
        sellerBucketsViewModel.orderListCount.observe(viewLifecycleOwner, orderListCountObserver)
        sellerBucketsViewModel.generateMultipleManifestLiveData.observe(
            viewLifecycleOwner, generateMultipleManifestObserver
        )
        sellerBucketsViewModel.bulkInvoiceLiveData.observe(viewLifecycleOwner, bulkInvoiceObserver)
        sellerBucketsViewModel.createManifestLiveData.observe(viewLifecycleOwner, createManifestLiveDataObserver)


        binding.fabNewManifest.shrink()

        // An extended button loads the courier partners, a shrunk one extends for 5 seconds
        binding.fabNewManifest.setOnClickListener {
            // The first tap only extends the button, and it shrinks again after 5 seconds. A tap
            // while it is extended fetches courier partners, and that result opens the edit
            // manifest sheet through generateMultipleManifestObserver.
            if (binding.fabNewManifest.isExtended) {
                getCourierPartnersList()
            } else {
                binding.fabNewManifest.extend()
                Handler(Looper.getMainLooper()).postDelayed({
                    _binding?.fabNewManifest?.shrink()
                }, 5000)
            }
        }
        binding.selectView.setOnClickListener {
            showManifestBottomSheet()
        }
        binding.sortingView.setOnClickListener {
            showSortingBottomSheet()
        }

        // The new-manifest button is shown only in the READY_TO_SHIP bucket.
        if (bucketName == "READY_TO_SHIP") {
            binding.fabNewManifest.isVisible = true
        }

        binding.filtersView.setOnClickListener {
            showFilterSheet()
        }

        val pref = Pref.getSellerConfigs()
        val configs = pref?.configs

        // MANIFESTED never gets a config banner or a filter button. For other buckets, the banner
        // needs a matching config entry, a non-null message and no selection mode.
        if (bucketName != "MANIFESTED") {
            val shipInGreen =
                configs?.banners?.find { it.bucketName == bucketName }

            val isFilterApplied =
                configs?.filters?.any { it.bucketName == bucketName }

            shipInGreen?.let {
                if (!sellerBucketsViewModel.isSelectionMode()) {
                    val message = it.message
                    if (message != null) {
                        binding.textBucketHeader.isVisible = true
                        binding.textBucketHeader.text = message
                    }
                }
            }
            // The filters button stays hidden unless a filter config names this bucket.
            if (isFilterApplied == true) {
                binding.filtersView.isVisible = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPickBucketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter, which is a field that outlives the view, unregisters the
        // destroyed RecyclerView from it before the binding is dropped.
        _binding?.orderList?.adapter = null
        _binding = null
        job?.cancel()
    }

    /**
     * Called when the fragment becomes visible to the user.
     *
     * Resets sorting and filters and reloads the order list when no bucket
     * or this bucket is marked for refresh.
     */
    override fun onResume() {
        super.onResume()
        if (isViewModelInitialised) {
            // The tabs are reset and reloaded only when no specific bucket is marked for refresh,
            // or when this bucket is the marked one. Otherwise the current sort and filters are
            // kept.
            if (sellerBucketsViewModel.refreshBucketName.isEmpty() ||
                sellerBucketsViewModel.refreshBucketName == bucketName
            ) {
                // The sort returns to ascending order date and all filter state is cleared. The
                // reload below therefore sends neither sortings nor filters.
                sellerBucketsViewModel.isSortAscending = true
                sellerBucketsViewModel.sortLabel = "Order Date"
                sellerBucketsViewModel.appliedFilterCount = 0
                sellerBucketsViewModel.filterList = null
                sellerBucketsViewModel.isFilterApplied = false
                // Open sheets are closed so they do not keep acting on sort or filter state that
                // was just reset.
                if (sellerBucketsViewModel.activeBottomSheet?.isVisible == true)
                    sellerBucketsViewModel.activeBottomSheet?.dismiss()
                if (selectOrdersBottomSheetFragment.isVisible) {
                    // If visible, dismiss the current bottom sheet fragment
                    selectOrdersBottomSheetFragment.dismiss()
                }
                countRequestData.bucketType = sellerBucketsViewModel.bucketType
                getBucketDataAPI(bucketName)

                binding.sortingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_upward, 0, 0, 0)
                binding.sortingView.text = getString(R.string.order_date)
                Pref.clearFilterData()
                binding.filtersView.text = getString(R.string.filter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // baseViewModel must be assigned before the flag is set. Any fetch already waiting in
        // waitForViewModelInitialization proceeds as soon as the flag is true, and the observers
        // use baseViewModel to hide the loader.
        sellerBucketsViewModel.baseViewModel = svBaseViewModel
        isViewModelInitialised = true
        initPostActivityCreated()
    }

    fun refreshPageList() {
        // Delayed refreshes (500 ms and 12 s) can fire after the fragment has left the screen.
        // This check returns before the binding is used in that case.
        if (!isAdded || !isVisible) return
        showShimmer(true)
        getBucketDataAPI(bucketName)
    }


    fun showFilterSheet(listener: (() -> Unit)? = null) {
        val filterData = Pref.getFilterData()
        val savedFilters = filterData?.filterConfig
        // Saved filters are reopened with every section collapsed. Without saved filters the
        // bucket defaults are used, and if there are none an error snackbar is shown instead of
        // the sheet.
        when {
            savedFilters != null -> {
                // The saved objects are modified in place before they become the view model's
                // filter list.
                savedFilters.forEach {
                    it.isExpanded = false
                }
                sellerBucketsViewModel.filterList = savedFilters
                showFilterBottomSheet(listener)
            }

            else -> {
                sellerBucketsViewModel.filterList = sellerBucketsViewModel.getDefaultFilters(bucketName)
                if (sellerBucketsViewModel.filterList != null) {
                    showFilterBottomSheet(listener)
                } else {
                    CommerceUtils.showSnackbar(
                        getString(R.string.error_no_filter),
                        binding.root, false, true
                    )
                }
            }
        }
    }

    /**
     * Displays the Sorting Bottom Sheet for ordering items in the bucket.
     *
     * @param listener Optional callback to handle any additional actions
     *                 after the sorting options are applied.
     */
    fun showSortingBottomSheet(listener: (() -> Unit)? = null) {
        // Initialize or update the sorting sheet with current data
        sortingBottomSheet.setData(
            bucketName,
            sellerBucketsViewModel,

            // Triggered when a sorting option is applied
            {
                // Update the UI to show current sorting option
                binding.sortingView.text = sellerBucketsViewModel.sortLabel

                // Update sort direction icon (descending or ascending)
                if (!sellerBucketsViewModel.isSortAscending)
                    binding.sortingView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_downward_24px, 0, 0, 0
                    )
                else
                    binding.sortingView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_upward, 0, 0, 0
                    )

                // Notify optional callback if provided
                listener?.invoke()

                // Create sorting request data from ViewModel state
                val sortings = Sortings()
                // applySorting fills the new Sortings from the view model. It is kept in
                // sortingObject so the manifest sheet uses the same order.
                sellerBucketsViewModel.applySorting(sortings)
                sortingObject = sortings

                // If filters exist, build the Filters object to send with request
                val filters =
                    if (sellerBucketsViewModel.filterList != null) sellerBucketsViewModel.buildFilters(false) else null

                // Fetch bucket data with the applied sorting and optional filters
                getBucketDataAPI(bucketName, sortingObject, filters)
            },

            // Triggered when the sorting is reset to the order date
            {
                // Reset UI to default date-based sort
                binding.sortingView.text = getString(R.string.order_date)
                binding.sortingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_upward, 0, 0, 0)

                // Notify optional callback if provided
                listener?.invoke()

                // Build Filters object if filters exist
                val filters =
                    if (sellerBucketsViewModel.filterList != null) sellerBucketsViewModel.buildFilters(false) else null

                // Fetch data without a sorting object
                getBucketDataAPI(bucketName, null, filters)
            }
        )

        // Show the sorting sheet if it's not already added
        if (!sortingBottomSheet.isAdded) {
            sortingBottomSheet.show(childFragmentManager, "")
        }
    }


    //Show manifest bottom sheet
    fun showManifestBottomSheet(listData: ArrayList<CourierSpinnerData>) {
        val editManifestBottomSheetFragment = EditManifestBottomSheetFragment().apply {
            setData("", sellerBucketsViewModel, listData, true) { data ->
                sellerBucketsViewModel.updateManifest(data)
            }
        }
        editManifestBottomSheetFragment.show(childFragmentManager, "")
    }

    private fun getCourierPartnersList() {
        lifecycleScope.launch {
            sellerBucketsViewModel.fetchCourierPartners()
        }
    }

    companion object {
        /** ClickDispatcher case 20: the new-manifest button, which extends on its first tap. */
        @JvmStatic
        fun onExtendClicked(fragment: CommonBucketFragment, view: View) {
            fragment.binding.fabNewManifest.performClick()
        }
        /** ObserverDispatcher case 23: the selected order count. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCountChanged(fragment: CommonBucketFragment, value: Int?) {
            (fragment.orderListCountObserver as Observer<Any?>).onChanged(value)
        }

        /** LiveDataObserver case 25: a bulk invoice result, handled as bulkInvoiceObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onBulkInvoiceResult(fragment: CommonBucketFragment, value: Resource<*>) {
            (fragment.bulkInvoiceObserver as Observer<Any?>).onChanged(value)
        }

    }

    /**
     * The non-suspending submitData(lifecycle, ...) in the sorting branch returns at once, so the
     * shimmer stops right away there. The suspending submitData in the other branch keeps
     * collecting until newer data is submitted or the job is cancelled, so showShimmer(false)
     * below runs only after that.
     */
    private suspend fun collectPagingData(pagingData: PagingData<BucketOrderListData>, sortings: Sortings?) {
        // Visible rows are rebound so they pick up the new filter flag before the new data
        // arrives.
        adapter.courierVisible = sellerBucketsViewModel.isFilterApplied
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        when {
            sortings != null -> {
                // If sorting is applied, clear adapter first, then submit data after a delay
                adapter.submitData(lifecycle, PagingData.empty())
                Handler(Looper.getMainLooper()).postDelayed({
                    lifecycleScope.launch {
                        adapter.submitData(pagingData)
                    }
                }, 80)
            }

            else -> {
                // Reset tab data and submit paging data directly
                sellerBucketTabsFragment?.updatePage(false)
                adapter.submitData(pagingData)
            }
        }
        // Always stop shimmer after loading data
        showShimmer(false)
    }
}
