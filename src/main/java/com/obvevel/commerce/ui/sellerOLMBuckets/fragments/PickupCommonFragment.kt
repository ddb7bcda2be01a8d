/*
 * Shows the paged list of pickup orders for the ready-to-ship pickup bucket, with sort, filter and
 * bulk-select controls. onViewCreated builds the adapter and wires the listeners through
 * initPostActivityCreated. onResume then resets sort and filter state and calls
 * getPickupListDataAPI, which collects paged results from SellerBucketsViewModel into the
 * PickupAdapter. The adapter's load states drive the shimmer placeholder, and the count LiveData
 * returnPage drives the empty-result layout through updateEmptyUI. The sort and filter bottom
 * sheets report back through callbacks stored on the view model, and each callback starts a fresh
 * fetch with the current sortingObject and filterObject.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.FragmentPickupCommonBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.PickupAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShimmerListAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Filters
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Sortings
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PickupCommonFragment : Hilt_PickupCommonFragment() {

    companion object {
        /** ClickDispatcher case 25: the sort view. */
        @JvmStatic
        fun onSortClicked(fragment: PickupCommonFragment, view: View) {
            // Runs the click listener that initPostActivityCreated set on the sort view, so this
            // opens the sorting bottom sheet. It needs a live view, because binding throws once
            // onDestroyView has run.
            fragment.binding.sortingPickupView.performClick()
        }

        /** LiveDataObserver case 26: the order count, handled as orderListCountObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onOrderListCountChanged(fragment: PickupCommonFragment, value: Int?) {
            (fragment.orderListCountObserver as Observer<Any?>).onChanged(value)
        }
    }

    /**
     * Set true in onViewCreated and never cleared; onResume skips its reset and fetch until view
     * setup has run.
     */
    private var isViewModelInitialised = false
    override val pageName: String = PickupCommonFragment::class.java.name

    private var shimmerAdapter: ShimmerListAdapter? = null
    private var _binding: FragmentPickupCommonBinding? = null
    /**
     * Non-null access to _binding; reading it after onDestroyView and before the next onCreateView
     * throws IllegalStateException.
     */
    private val binding: FragmentPickupCommonBinding
        get() = _binding ?: throw IllegalStateException("FragmentPickupBinding is not initialized yet.")
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    lateinit var navController: NavController

    internal lateinit var adapter: PickupAdapter
    private var shimmerPosition: Int = 0
    /**
     * One request object is reused for every fetch: initPostActivityCreated sets its warehouse id
     * once, and getPickupListDataAPI overwrites its sortings and filters on each call.
     */
    private val pickupOrderRequest = PickupOrderRequest()
    private lateinit var filterBottomSheet: FilterBottomSheet
    /**
     * Callback passed to showFilterBottomSheet; it is invoked at the start of every fetch, so a
     * caller-supplied view can refresh itself.
     */
    private var updateFilterCount: (() -> Unit)? = null
    /**
     * Current sort sent with sort- and filter-driven fetches; onResume and the sort reset callback
     * set it back to null.
     */
    private var sortingObject: Sortings? = null
    /**
     * Current request filter; onDateSelected sets it and onSortChanged clears it.
     */
    private var filterObject: Filters? = null
    /**
     * The running fetch coroutine, kept so the next fetch can cancel it.
     */
    private var job: Job? = null

    private val itemClickedListener =
        object : PickupAdapter.OnPickupItemClickListener {
            override fun onItemClick(item: PickupOrderListData) {
                try {
                    val bundle = Bundle()
                    // The detail screen receives the pickup id and the originating bucket name
                    // under these keys.
                    bundle.putString("PICKUP_ID", item.pickupId)
                    bundle.putString("FROM", "READY_TO_SHIP_PICKUP_VIEW")
                    navController.navigate(
                        R.id.action_sellerBucketTabsFragment_to_pickupOrderDetailFragment,
                        bundle
                    )
                } catch (e: Exception) {
                    Result.failure<Unit>(e)
                }
            }
        }

    /**
     * To create shimmer view
     */
    private fun createShimmerView(binding: FragmentPickupCommonBinding) {
        binding.rvShimmerPickupList.visibility = View.VISIBLE

        val itemList = MutableList(10) { 0 }.toMutableList()

        shimmerAdapter = ShimmerListAdapter(ArrayList(itemList), 2)

        shimmerAdapter?.let { shimmerAdapter ->
            shimmerAdapter.listener = (object : ShimmerListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    shimmerPosition = position
                }
            })
            binding.rvShimmerPickupList.adapter = shimmerAdapter
        }
    }

    /**
     * Maps each count posted to returnPage onto either the list layout or the empty-state layout.
     */
    private val orderListCountObserver: Observer<Int> = Observer { count -> updateEmptyUI(count) }

    /**
     * fetch the list of PickupOrders based on the
     * selectedFilter and selectedSorting
     *
     */
    private fun getPickupListDataAPI(
        selectedSorting:Sortings? = null,
        selectedFilters: Filters? = null,
    ) {
        // Cancelling first stops an older collect from submitting stale pages after a newer sort
        // or filter is chosen.
        job?.cancel()
        job = lifecycleScope.launch {
            updateFilterCount?.invoke()
            sellerBucketsViewModel.run {
                pickupOrderRequest.apply {
                    sortings = selectedSorting
                    // Filters are sent only while the view model holds filter sections. Once those
                    // are cleared, as onResume and onSortChanged do, the request carries no
                    // filters even if selectedFilters is non-null.
                    filters = if (filterSections == null) null else selectedFilters
                }
                fetchPickupOrders(pickupOrderRequest).collect { response ->
                    adapter.submitData(lifecycle, PagingData.empty())
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        adapter.submitData(lifecycle, response)
                    }, 80)
                    // Hides the shimmer as soon as a response is emitted, without waiting for the
                    // delayed submit.
                    showShimmer(false, binding)
                }

            }
        }
    }

    /**
     * true hides the real list and the empty state and builds a fresh ShimmerListAdapter; false
     * hides the shimmer and shows the real list. A null binding makes this do nothing.
     */
    private fun showShimmer(visible: Boolean, binding: FragmentPickupCommonBinding? = null) {
        if (binding != null) {
            if (visible) {
                ViewUtils2.hide(binding.rvPickupList)
                ViewUtils2.hide(binding.groupNoResultsPickupView)

                createShimmerView(binding)
            } else {
                ViewUtils2.hide(binding.rvShimmerPickupList)
                binding.rvPickupList.visibility = View.VISIBLE
            }
        }
    }



    /**
     * A non-zero count, negative included, shows the list and its sort, filter and select
     * controls. Zero shows the empty-state group and hides the others, except that the filter view
     * is left as it is while filters are active. For example, count 0 with activeFilterCount 2
     * leaves filtersPickupView unchanged.
     */
    private fun updateEmptyUI(count: Int = 0){
        if (count != 0){
            ViewUtils2.hide(binding.groupNoResultsPickupView)
            binding.apply {
                sortingPickupView.visibility = View.VISIBLE
                filtersPickupView.visibility = View.VISIBLE
                selectPickupView.visibility = View.VISIBLE
                rvPickupList.visibility = View.VISIBLE
            }
        }
        else {
            binding.groupNoResultsPickupView.visibility = View.VISIBLE
            ViewUtils2.hide(binding.sortingPickupView)
            if(sellerBucketsViewModel.activeFilterCount == 0){
                ViewUtils2.hide(binding.filtersPickupView)
            }

            ViewUtils2.hide(binding.selectPickupView)
            ViewUtils2.hide(binding.rvPickupList)
        }
    }
    /**
     * Called from onViewCreated. It creates the adapter, ties its load states to the shimmer,
     * binds it to the list, starts observing the count and wires the three controls. It reads the
     * lateinit sellerBucketsViewModel, so that field must be assigned before the view is created.
     */
    fun initPostActivityCreated(){
        adapter = PickupAdapter(itemClickedListener)

        binding.apply {
            swipeLayoutPickupView.visibility = View.VISIBLE
            // The swipe layout is shown but disabled, so a pull gesture does not trigger the
            // refresh listener set below while it stays disabled.
            swipeLayoutPickupView.isEnabled = false

            pickupOrderRequest.apply {
                // Every request is scoped to the view model's stateCode as the pickup warehouse
                // id.
                this.pickupWarehouseId = sellerBucketsViewModel.stateCode
            }

            // Any refresh state other than Loading hides the shimmer; Loading shows it and hides
            // the list and the empty state.
            adapter.addLoadStateListener { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> showShimmer(true, this)
                    is LoadState.Error -> showShimmer(false, this)
                    else -> showShimmer(false, this)
                }

                // pagination error handling
                val someError =
                    listOf(
                        loadStates.source.append,
                        loadStates.source.prepend,
                        loadStates.append,
                        loadStates.prepend,
                        )
                        .firstOrNull { it is LoadState.Error } as? LoadState.Error

                if (someError != null) showShimmer(false, this)

                swipeLayoutPickupView.setOnRefreshListener {
                    refreshScreen()
                }
            }

            rvPickupList.adapter = adapter

            // Page index 1 is posted before observing returnPage; postValue delivers it on a later
            // main-thread pass.
            sellerBucketsViewModel.mutablePageIndex.postValue(1)
            // Observing with viewLifecycleOwner stops the count observer with the view, before
            // onDestroyView nulls the binding it touches.
            sellerBucketsViewModel.returnPage.observe(viewLifecycleOwner, orderListCountObserver)

            selectPickupView.setOnClickListener {
                // The new select sheet is stored on the view model so onResume can dismiss it; the
                // pair it returns goes to updateBulkOperation with false.
                sellerBucketsViewModel.orderSheetFragment = SelectOrdersBottomSheetFragment()
                sellerBucketsViewModel.orderSheetFragment?.setData(
                    "READY_TO_SHIP_PICKUP_VIEW",
                    sellerBucketsViewModel,
                    sortingObject
                ) { pair -> sellerBucketsViewModel.updateBulkOperation(pair, false) }

                sellerBucketsViewModel.orderSheetFragment?.show(childFragmentManager, "")
            }

            sortingPickupView.setOnClickListener {
                showSortingBottomSheet()
            }

            filtersPickupView.setOnClickListener {
                showFilterBottomSheet()
            }



            // Seller configs read from preferences decide both whether the filter control shows
            // and which banner text appears.
            val sellerConfig = Pref.getSellerConfigs()
            val configs = sellerConfig?.configs

            // hide the filter option when this bucket has no filter config
            val isApState = configs?.filters?.any { it.bucketName == "READY_TO_SHIP_PICKUP_VIEW" }

            // Only an explicit false hides the filter view; with no configs or no filter list the
            // result is null and the view keeps its layout state.
            if (isApState == false) {
                ViewUtils2.hide(filtersPickupView)
            }


            // show banner message for bucket
            configs?.let { config ->
                val banner = config.banners?.firstOrNull { it.bucketName == "READY_TO_SHIP_PICKUP_VIEW" }
                // Banner text appears only when a banner matches this bucket, the view model's
                // isApState() returns false and the message is non-null.
                banner?.run {
                    if (!sellerBucketsViewModel.isApState()) {
                        if (this.message != null) {
                            textPickupBucketHeader.visibility = View.VISIBLE
                            textPickupBucketHeader.text  = this.message
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentPickupCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and dropping the binding let the destroyed view hierarchy be
        // released while the fragment instance lives on.
        _binding?.rvPickupList?.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume returns the bucket to its defaults: ascending total-value sort, no filter
        // sections, cleared stored filter data and no open select sheet. It then fetches with
        // neither sort nor filter.
        if (isViewModelInitialised) {
            sellerBucketsViewModel.sortAscending = true
            sellerBucketsViewModel.dateFilterType = "Total Value"
            sortingObject = null
            binding.sortingPickupView.text = getString(R.string.total_value_sorting_txt)
            binding.sortingPickupView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.arrow_upward,
                0,
                0,
                0
            )
            sellerBucketsViewModel.activeFilterCount = 0
            sellerBucketsViewModel.filterSections = null
            Pref.clearFilterData()
            binding.filtersPickupView.text = getString(R.string.filter)
            if (sellerBucketsViewModel.orderSheetFragment != null) {
                if (sellerBucketsViewModel.orderSheetFragment?.isVisible == true) {
                    sellerBucketsViewModel.orderSheetFragment?.dismiss()
                }
            }
            getPickupListDataAPI(null, null)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewModelInitialised = true
        navController = NavHostFragment.findNavController(this)
        initPostActivityCreated()
    }

    fun refreshScreen() {
        // Refreshes only while the fragment is attached and visible, so binding is available for
        // the shimmer.
        if (isAdded && isVisible) {
            showShimmer(true, binding)
            getPickupListDataAPI()
        }
    }

    /**
     * Takes filter sections from stored filter data when present, otherwise from the view model's
     * options for this bucket, and collapses the stored sections. The filter sheet opens only if
     * sections exist; otherwise a no-filter snackbar is shown.
     */
    fun showFilterBottomSheet(clickEffectView: (() -> Unit)? = null) {
        updateFilterCount = clickEffectView
        if (Pref.getFilterData() != null && Pref.getFilterData()?.filterConfig != null) {
            sellerBucketsViewModel.filterSections = Pref.getFilterData()?.filterConfig
            sellerBucketsViewModel.filterSections?.forEach { it.isExpanded = false }
            if (sellerBucketsViewModel.filterSections == null) {
                sellerBucketsViewModel.filterSections = sellerBucketsViewModel.findFilterOptions("READY_TO_SHIP_PICKUP_VIEW")
            }
        } else {
            sellerBucketsViewModel.filterSections = sellerBucketsViewModel.findFilterOptions("READY_TO_SHIP_PICKUP_VIEW")
        }

        var isPickupFilterConfigAnyNull = true
        if (sellerBucketsViewModel.filterSections != null) {
            filterBottomSheet = FilterBottomSheet()
            filterBottomSheet.setData(
                "READY_TO_SHIP_PICKUP_VIEW",
                sellerBucketsViewModel
            )
            filterBottomSheet.show(childFragmentManager, "")
            isPickupFilterConfigAnyNull = false
        }

        if (isPickupFilterConfigAnyNull)
            CommerceUtils.showSnackbar(getString(R.string.error_no_filter), binding.root, false, true)

        // These three callbacks are set on the view model each time this runs, replacing earlier
        // ones. onSortChanged clears local and stored filters, refetches with only the current
        // sort and resets the filter label.
        sellerBucketsViewModel.onSortChanged = {
            sellerBucketsViewModel.filterSections = null
            Pref.clearFilterData()
            sellerBucketsViewModel.activeFilterCount = 0
            filterObject = null
            getPickupListDataAPI(sortingObject, filterObject)
            filterBottomSheet.dismiss()
            binding.filtersPickupView.text = getString(R.string.filter)
        }

        // Builds the request filter from the chosen sections, then updates either the caller's
        // view or the filter label before refetching and closing the sheet. For example,
        // activeFilterCount 3 gives the filter text with " (3)" appended.
        sellerBucketsViewModel.onDateSelected = {
            filterObject = if (sellerBucketsViewModel.filterSections != null) {
                sellerBucketsViewModel.buildRequestFilter(false)
            } else {
                null
            }
            if (clickEffectView != null) clickEffectView.invoke()
            else {
                if(sellerBucketsViewModel.activeFilterCount == 0)
                    binding.filtersPickupView.text = getString(R.string.filter)
                else
                    binding.filtersPickupView.text = "${getString(R.string.filter)} (${sellerBucketsViewModel.activeFilterCount})"
            }
            getPickupListDataAPI(sortingObject, filterObject)
            filterBottomSheet.dismiss()
        }

        sellerBucketsViewModel.onCancel = {
            filterBottomSheet.dismiss()
        }
    }

    /**
     * The first callback applies a chosen sort: it takes the label from dateFilterType, shows a
     * down arrow for descending and an up arrow otherwise, fills a new Sortings through
     * applySortings and refetches with the current filter. The second resets to the total-value
     * label and up arrow, drops the sort and refetches with filters rebuilt from the view model.
     */
    fun showSortingBottomSheet() {
        val sortingBottomSheet = SortingBottomSheet()
        sortingBottomSheet.setData("READY_TO_SHIP_PICKUP_VIEW", sellerBucketsViewModel, {
            binding.sortingPickupView.text = sellerBucketsViewModel.dateFilterType
            if (!sellerBucketsViewModel.sortAscending) {
                binding.sortingPickupView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.arrow_downward_24px,
                    0,
                    0,
                    0
                )
            } else {
                binding.sortingPickupView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.arrow_upward,
                    0,
                    0,
                    0
                )
            }
            val sortings = Sortings()
            sellerBucketsViewModel.applySortings(sortings)
            sortingObject = sortings
            getPickupListDataAPI(sortingObject, filterObject)
        } ,
        {
            binding.sortingPickupView.text = getString(R.string.total_value_sorting_txt)
            binding.sortingPickupView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_upward, 0, 0, 0)
            val selectedFilter = if (sellerBucketsViewModel.filterSections != null)
                sellerBucketsViewModel.buildRequestFilter(false)
            else null
            sortingObject = null
            getPickupListDataAPI(sortingObject, selectedFilter)
        })
        sortingBottomSheet.show(childFragmentManager, "")
    }
}
