/*
 * Shows a paged list of manifest orders, with a shimmer placeholder list while loading and an
 * empty-state group when the count is zero. onViewCreated gets the NavController and calls
 * initPostActivityCreated, which builds the adapter and its load-state listener and starts
 * observing the order count. onResume resets sorting state, dismisses any open order sheet and
 * calls getPickBucketDataAPI, which builds a request from the view model's sortings and filters
 * and feeds the collected paging data to the adapter. The filter and sorting bottom sheets
 * register callbacks that run the same fetch again. sellerBucketsViewModel is read from
 * onViewCreated onward, so it must be assigned before then.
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
import com.obvevel.commerce.databinding.FragmentCommonManifestBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.BucketItemAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShimmerListAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ManifestOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Sortings
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManifestCommonFragment : OLMBaseFragment() {

    private var _binding: FragmentCommonManifestBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so code that may run without a view
     * uses _binding instead.
     */
    private val binding: FragmentCommonManifestBinding
        get() = _binding
            ?: throw IllegalStateException("FragmentCommonManifestBinding is not initialized yet.")
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    internal lateinit var adapter: BucketItemAdapter
    private lateinit var filterBottomSheet: FilterBottomSheet
    lateinit var navController: NavController
    /**
     * Holds the running fetch coroutine, so a new fetch can cancel the old collection before a
     * second flow starts submitting to the same adapter.
     */
    private var job: Job? = null
    override val pageName: String = ManifestCommonFragment::class.java.name

    private var updateFilterCount: (() -> Unit)? = null
    private var shimmerAdapter: ShimmerListAdapter? = null
    private var shimmerPosition = 0
    /**
     * One request object is reused: each fetch overwrites sortings and filters, and
     * pickupWarehouseId is set once in initPostActivityCreated.
     */
    private val manifestRequestData = ManifestOrderRequest()


    private fun createShimmerView(binding: FragmentCommonManifestBinding) {
        binding.rvShimmerManifestList.visibility = View.VISIBLE
        // A fresh adapter with a ten-element list of zeros is built on every call, replacing the
        // previous one.
        shimmerAdapter = ShimmerListAdapter(ArrayList(List(10) { 0 }), 3)
        shimmerAdapter?.listener = object : ShimmerListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                shimmerPosition = position
            }
        }
        binding.rvShimmerManifestList.adapter = shimmerAdapter
    }

    fun getPickBucketDataAPI() {
        job?.cancel()
        job = lifecycleScope.launch {

            val sort = Sortings()
            // Every fetch pushes a new default Sortings to the view model before the filter
            // request is built, so sorting always starts from the default here.
            sellerBucketsViewModel.updateSortings(sort)
            val request = sellerBucketsViewModel.buildRequestFilter(true)

            updateFilterCount?.invoke()

            sellerBucketsViewModel.fetchManifestOrders(
                manifestRequestData.apply {
                    sortings = sort
                    // Filters are sent only while filterSections is non-null; onSortChanged sets
                    // it to null, so the fetch after that sends no filters.
                    filters = if (sellerBucketsViewModel.filterSections == null) {
                        null
                    } else {
                        request
                    }
                }
            ).collect { pagingData ->
                // Clear the list first, then submit the new page data after a short delay
                adapter.submitData(lifecycle, PagingData.empty())
                // Every emission from the flow repeats this pair, so each new page set is preceded
                // by an empty list.
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter.submitData(lifecycle, pagingData)
                }, 80)
                // Passing _binding means an emission arriving after onDestroyView gives null, and
                // showShimmer then does nothing.
                showShimmer(false, _binding)
            }
        }
    }

    /**
     * With a null binding nothing changes. True hides the order list and empty-state group and
     * rebuilds the shimmer list. False hides the shimmer and shows the order list.
     */
    fun showShimmer(isVisible: Boolean, binding: FragmentCommonManifestBinding? = null) {
        binding?.let {
            if (isVisible) {
                ViewUtils.hide(it.orderList)
                ViewUtils.hide(it.groupNoResults)
                createShimmerView(it)
            } else {
                ViewUtils.hide(it.rvShimmerManifestList)
                it.orderList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A count of 0 shows the no-results group and any other value, negative included, hides it. It
     * uses the throwing binding getter, so it relies on the observer being tied to
     * viewLifecycleOwner.
     */
    private fun updateEmptyUI(orderCount: Int = 0) = if (orderCount == 0) {
        binding.groupNoResults.visibility = View.VISIBLE
    } else {
        ViewUtils.hide(binding.groupNoResults)
    }

    fun initPostActivityCreated() {
        adapter = BucketItemAdapter(itemClickedListener)
        _binding?.let { binding ->
            binding.swipeLayout.apply {
                visibility = View.VISIBLE
                // The swipe layout is shown but disabled, so pull-to-refresh never fires.
                isEnabled = false
            }
            manifestRequestData.apply {
                pickupWarehouseId = sellerBucketsViewModel.stateCode
            }
            // A refresh in Loading shows the shimmer and every other refresh state hides it. An
            // append or prepend error, checked in the source states first and then in the combined
            // states, also hides it.
            adapter.addLoadStateListener { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        showShimmer(true, binding)
                    }

                    is LoadState.Error -> {
                        showShimmer(false, binding)
                    }

                    else -> {
                        showShimmer(false, binding)
                    }
                }
                val errorState = loadState.source.append as? LoadState.Error
                    ?: loadState.source.prepend as? LoadState.Error
                    ?: loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error
                errorState?.let {
                    showShimmer(false, binding)
                }
                // The refresh listener is reset to an empty handler on every load-state change.
                binding.swipeLayout.setOnRefreshListener { }
            }

            binding.orderList.adapter = adapter
        }

        // postValue delivers the page index 1 later on the main thread, not right away.
        sellerBucketsViewModel.mutablePageIndex.postValue(1)
        sellerBucketsViewModel.settlementPage.observe(
            viewLifecycleOwner,
            orderListCountObserver
        )

        binding.selectManifestView.setOnClickListener {
            // A new sheet is made on each click and stored on the view model, so onResume can find
            // and dismiss it.
            sellerBucketsViewModel.orderSheetFragment = SelectOrdersBottomSheetFragment()
            sellerBucketsViewModel.orderSheetFragment?.setData(
                "MANIFESTED_BY_ID",
                sellerBucketsViewModel,
                Sortings().also {
                    sellerBucketsViewModel.updateSortings(it)
                },
                actionCallback = {
                    sellerBucketsViewModel.generateBulkInvoice(it, false)
                }
            )
            sellerBucketsViewModel.orderSheetFragment?.show(
                childFragmentManager,
                ""
            )
        }
    }

    /**
     * Navigates to the manifest detail screen with the item's manifestId and this page's name
     * under FROM. Any exception from navigate is caught and wrapped in a Result that is thrown
     * away, so a failed navigation leaves the screen unchanged.
     */
    private val itemClickedListener = object : BucketItemAdapter.OnBucketItemClickListener {
        override fun onItemClick(item: ManifestOrderListData) {
            try {
                val bundle = Bundle().apply {
                    putString("MANIFEST_ID", item.manifestId)
                    putString("FROM", pageName)
                }
                navController.navigate(
                    R.id.action_sellerBucketTabsFragment_to_manifestOrderDetailFragment,
                    bundle
                )
            } catch (e: Exception) {
                Result.failure<Unit>(e)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCommonManifestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until onCreateView runs again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()


        // Each return to this fragment resets sortAscending, closes an open order sheet and
        // reloads the list.
        sellerBucketsViewModel.sortAscending = true
        val giveWeightBottomSheet = sellerBucketsViewModel.orderSheetFragment
        if (giveWeightBottomSheet?.isVisible == true) {
            sellerBucketsViewModel.orderSheetFragment?.dismiss()
        }


        getPickBucketDataAPI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before initPostActivityCreated, because the item click listener
        // navigates with it.
        navController = NavHostFragment.findNavController(this@ManifestCommonFragment)
        initPostActivityCreated()
    }

    fun refreshScreen() {
        // Nothing happens unless the fragment is added and visible. The shimmer is shown right
        // away, before the load state reports Loading.
        if (isAdded && isVisible) {
            showShimmer(true, binding)
            getPickBucketDataAPI()
        }
    }

    fun showFilterBottomSheet(updateFilterCount: () -> Unit) {
        // Stored so getPickBucketDataAPI calls it on every later fetch, not only those started
        // from the filter sheet.
        this@ManifestCommonFragment.updateFilterCount = updateFilterCount

        // Uses the filter config saved in Pref with every section collapsed when one exists;
        // otherwise it asks the view model for this bucket's options.
        sellerBucketsViewModel.filterSections =
            if (Pref.getFilterData()?.filterConfig != null) {
                sellerBucketsViewModel.filterSections = Pref.getFilterData()?.filterConfig
                sellerBucketsViewModel.filterSections?.forEach {
                    it.isExpanded = false
                }
                sellerBucketsViewModel.filterSections
                    ?: sellerBucketsViewModel.findFilterOptions("MANIFESTED_BY_ID")
            } else {
                sellerBucketsViewModel.findFilterOptions("MANIFESTED_BY_ID")
            }

        // When no sections are available, a snackbar is shown instead of the sheet.
        sellerBucketsViewModel.filterSections?.let {
            filterBottomSheet = FilterBottomSheet()
            filterBottomSheet.setData(
                "MANIFESTED_BY_ID",
                sellerBucketsViewModel
            )
            filterBottomSheet.show(childFragmentManager, "")
        } ?: kotlin.run {
            CommerceUtils
                .showSnackbar(
                    getString(R.string.error_no_filter),
                    binding.root,
                    false,
                    true
                )
        }

        // A sort change drops the current and saved filters, sets the active count to 0, reloads
        // and closes the sheet.
        sellerBucketsViewModel.onSortChanged = {
            sellerBucketsViewModel.filterSections = null
            Pref.clearFilterData()
            sellerBucketsViewModel.activeFilterCount = 0
            getPickBucketDataAPI()
            filterBottomSheet.dismiss()
        }
        sellerBucketsViewModel.onDateSelected = {
            getPickBucketDataAPI()
            filterBottomSheet.dismiss()
        }
        sellerBucketsViewModel.onCancel = {
            filterBottomSheet.dismiss()
        }
    }

    /**
     * Submit and reset do the same work: update the caller's filter count, then reload the list.
     */
    fun showSortingBottomSheet(updateFilterCount: () -> Unit) {
        SortingBottomSheet().apply {
            setData(
                bucketName = "MANIFESTED_BY_ID",
                sellerBucketsViewModel,
                onSubmitClick = {
                    updateFilterCount.invoke()
                    getPickBucketDataAPI()
                },
                onResetClick = {
                    updateFilterCount.invoke()
                    getPickBucketDataAPI()
                }
            )
        }.show(childFragmentManager, "")
    }

    /**
     * Delivers each settlementPage value to updateEmptyUI while the view lifecycle is active.
     */
    val orderListCountObserver = Observer<Int> {
        updateEmptyUI(it)
    }

    companion object

}
