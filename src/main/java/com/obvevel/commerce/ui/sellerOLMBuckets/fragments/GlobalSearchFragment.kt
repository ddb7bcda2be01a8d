/*
 * Runs a seller order search screen. A spinner picks which order field to search by, and the typed
 * text is sent as a GLOBAL_SEARCH fetch through SellerBucketsViewModel, whose paged results feed
 * GlobalSearchAdapter. onCreateView builds the binding, and onViewCreated takes the nav controller
 * and then calls initPostActivityCreated, which wires the adapter, text listeners and spinner.
 * Each search cancels the previous coroutine held in job, so only the latest result stream reaches
 * the adapter. Tapping a result stores the current query in previousQuery before navigating, so
 * when the text listener fires again on a rebuilt view, that query is fetched again at once.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding.widget.RxTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.ListRefreshBinding
import com.obvevel.commerce.databinding.SearchToolbarBinding3
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.GlobalSearchAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GlobalSearchRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.TrimmedTextHandler
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GlobalSearchFragment : Hilt_GlobalSearchFragment() {

    /**
     * Fully qualified class name, e.g.
     * com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchFragment.
     */
    override val pageName: String = GlobalSearchFragment::class.java.name

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * read outside that window.
     */
    private var _binding: ListRefreshBinding? = null
    val binding: ListRefreshBinding get() = _binding!!

    lateinit var navController: NavController
    /**
     * Holds the request field name of the chosen entry, such as orderId or pickupId, not its
     * label. It stays empty until the spinner callback or the archived branch sets it, and
     * onItemClick checks it to pick the detail screen.
     */
    var selectedSearchCategory: String = ""

    /**
     * One request object is reused by every non-archived search. Its warehouse and intracity
     * values are set in initPostActivityCreated, and only searchField and searchValue change per
     * call.
     */
    private val globalSearchRequest = GlobalSearchRequest()
    /**
     * Holds the running search coroutine; each new search cancels it before replacing it.
     */
    private var job: Job? = null

    lateinit var globalSearchAdapter: GlobalSearchAdapter

    /**
     * Not assigned in this class, so it must be set before onViewCreated; reading a lateinit
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    /**
     * mutableMapOf keeps insertion order, which is the spinner order. Keys are the labels shown,
     * and values are the search field names sent with the request. Filled on first use, once
     * the fragment has its context, so handleSpinner removes labels by the texts they were put in.
     */
    private val spinnerMap by lazy { mutableMapOf<String, String>().apply {
        // The fallback labels apply only when context is null; handleSpinner uses the same
        // fallbacks so its removals match these keys.
        put(
            context?.getString(R.string.order_id_flt) ?: "Order ID",
            "orderId"
        )
        put(
            context?.getString(R.string.invoice_number) ?: "Invoice Number",
            "invoiceno"
        )
        put(
            context?.getString(R.string.AWB_Number) ?: "AWB Number",
            "awbNo"
        )
        put(
            context?.getString(R.string.manifest_id) ?: "Manifest ID",
            "manifestId"
        )
        put(
            context?.getString(R.string.pickup_id) ?: "Pickup ID",
            "pickupId"
        )
        put(
            context?.getString(R.string.trip_id_intracity) ?: "Trip ID",
            "tripId"
        )
    } }
    /**
     * Holds a query to re-run when the view is rebuilt after a detail screen. It is set on item
     * click and cleared by either text handler; empty means no re-run is pending.
     */
    private var previousQuery: String = ""
    var list: ArrayList<BucketOrderListData> = ArrayList()

    private val itemClickedListener = object : GlobalSearchAdapter.ItemClickListener {
        override fun onItemClick(data: BucketOrderListData) {
            // Saves the rows and query shown at the moment of the click, before the view is torn
            // down by navigation.
            list = globalSearchAdapter.snapshot().items as ArrayList<BucketOrderListData>
            previousQuery = globalSearchAdapter.query

            val bundle = Bundle()
            // Pickup searches open the pickup screen keyed by the row's pickup id. Every other
            // category opens the order screen with the row's order id and its bucket name as the
            // FROM value.
            if (selectedSearchCategory == "pickupId") {
                bundle.putString("PICKUP_ID", data.pickupId)
                bundle.putString("FROM", "READY_TO_SHIP_PICKUP_VIEW")

                navController.navigate(
                    R.id.action_globalSearchFragment_to_pickupOrderDetailFragment, bundle
                )
            } else {
                bundle.putString("SELLER_ORDER_ID", data.orderId)
                bundle.putString("FROM", data.bucketName)

                navController.navigate(
                    R.id.action_globalSearchFragment_to_sellerOrderDetailFragment, bundle
                )
            }
        }
    }

    /**
     * A count of 0 shows the no-results group; any other count hides it.
     */
    internal val orderListCountObserver = Observer<Int> { itemCount ->
        updateEmptyUI(itemCount)
    }


    /**
     * Cancels any running search so two result streams never feed the adapter at once, then
     * collects the new stream on the fragment's lifecycleScope.
     */
    fun getBucketDataAPI(searchValue: String, searchField: String) {
        job?.cancel()
        job = lifecycleScope.launch {

            // An ARCHIVED status, in any letter case, builds a fresh ArchiveCommonRequest each
            // time, while other statuses reuse globalSearchRequest. Either way the value is
            // wrapped as a one-element list; e.g. 12345 under Order ID sends searchField orderId
            // and searchValue [12345].
            val res = if (sellerBucketsViewModel.orderStatus.equals("ARCHIVED", ignoreCase = true)) {
                val archiveRequest = ArchiveCommonRequest()
                archiveRequest.searchField = searchField
                archiveRequest.searchValue = arrayListOf(searchValue)
                sellerBucketsViewModel.fetchOrders(
                    type = "GLOBAL_SEARCH",
                    archiveRequest = archiveRequest,
                    bucketName = ""
                )
            }
            else {
                globalSearchRequest.searchField = searchField
                globalSearchRequest.searchValue = arrayListOf(searchValue)
                sellerBucketsViewModel.fetchOrders(
                    type = "GLOBAL_SEARCH",
                    postData = globalSearchRequest,
                    bucketName = ""
                )
            }
            // Each emitted PagingData replaces what the adapter shows.
            res.collect {
                globalSearchAdapter.submitData(it)
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Trims the categories by seller type. Non-intracity sellers keep Order ID, Invoice Number,
     * AWB Number and Manifest ID. Intracity sellers keep Order ID, Invoice Number, Pickup ID and
     * Trip ID, or only the first two when isApState is true.
     */
    private fun handleSpinner() {
        if(Pref.isIntraCitySeller()) {
            // Labels are removed by recomputing the texts the map was filled with. Removing a
            // label that is already gone does nothing, so a second run on a rebuilt view changes
            // nothing.
            spinnerMap.remove(context?.getString(R.string.AWB_Number) ?: "AWB Number")
            spinnerMap.remove(context?.getString(R.string.manifest_id) ?: "Manifest ID")
            if(sellerBucketsViewModel.isApState()) {
                spinnerMap.remove(context?.getString(R.string.pickup_id) ?: "Pickup ID")
                spinnerMap.remove(context?.getString(R.string.trip_id_intracity) ?: "Trip ID")
            }
        } else {
            spinnerMap.remove(context?.getString(R.string.pickup_id) ?: "Pickup ID")
            spinnerMap.remove(context?.getString(R.string.trip_id_intracity) ?: "Trip ID")
        }

        // Spinner positions index this list, which is in the map's insertion order.
        val categories = spinnerMap.keys.toList()
        val adapter = ArrayAdapter(binding.emptyState.categorySpinner.context, R.layout.spinner_item_global_search, categories)
        binding.emptyState.categorySpinner.setAdapter(adapter)

        binding.emptyState.categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the picked label back to its field name, e.g. the Pickup ID label gives
                // pickupId, and puts the label into the search hint.
                selectedSearchCategory = spinnerMap[categories[position]] ?: ""
                globalSearchAdapter.searchField = selectedSearchCategory
                binding.emptyState.searchEdit.hint = requireContext().getString(R.string.global_search_hint, categories[position])
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    @SuppressLint("CheckResult")
    private fun handleTextChangeScenario() {

        // textChanges also emits the current text on subscribe, and debounce passes a value only
        // after 450 ms without a change. A fetch starts only for non-empty text with no re-run
        // pending, which avoids a second fetch when the plain listener below has already re-run a
        // stored query. previousQuery is cleared either way, so later typing searches normally.
        RxTextView.textChanges(binding.emptyState.searchEdit)
            .debounce(450, TimeUnit.MILLISECONDS)
            .subscribe(TrimmedTextHandler { edittext ->
                if(edittext.isNotEmpty() && previousQuery =="") {
                    // Clears the old rows before the new search starts, so earlier results are not
                    // shown under the new query.
                    globalSearchAdapter.submitData(lifecycle, PagingData.empty<BucketOrderListData>())
                    getBucketDataAPI(edittext, selectedSearchCategory)
                }
                previousQuery =""
            })


        // Runs on every change without delay, keeping the clear button, the empty-state group and
        // the adapter's query and field in step with the text.
        ViewUtils2.addTextChangeListener(binding.emptyState.searchEdit) { edittext ->
            if (edittext.isEmpty()) {
                ViewUtils2.hide(binding.emptyState.clearButton)
                // The empty-state group stays hidden for archived orders, matching
                // initPostActivityCreated.
                if(!sellerBucketsViewModel.orderStatus.equals("ARCHIVED", ignoreCase = true)) {
                    binding.emptyState.group.visibility = View.VISIBLE
                }
                globalSearchAdapter.submitData(lifecycle, PagingData.empty<BucketOrderListData>())
                previousQuery =""
            }
            else {
                binding.emptyState.clearButton.visibility = View.VISIBLE
                ViewUtils2.hide(binding.emptyState.group)
                globalSearchAdapter.query = edittext.trim()
                globalSearchAdapter.searchField = selectedSearchCategory

                // A pending re-run fetches the stored query at once, ahead of the debounced
                // handler, and reuses job so a later getBucketDataAPI call cancels it.
                if(previousQuery != "") {
                    // Stored in job, so the next getBucketDataAPI call cancels it.
                    job?.cancel()
                    job = lifecycleScope.launch {
                        val res = if (sellerBucketsViewModel.orderStatus.equals("ARCHIVED", ignoreCase = true)) {
                            val archiveRequest = ArchiveCommonRequest()
                            archiveRequest.searchField = selectedSearchCategory
                            archiveRequest.searchValue = arrayListOf(previousQuery)
                            sellerBucketsViewModel.fetchOrders(
                                type = "GLOBAL_SEARCH",
                                archiveRequest = archiveRequest,
                                bucketName = ""
                            )
                        }
                        else {
                            globalSearchRequest.searchField = selectedSearchCategory
                            globalSearchRequest.searchValue = arrayListOf(previousQuery)
                            sellerBucketsViewModel.fetchOrders(
                                type = "GLOBAL_SEARCH",
                                postData = globalSearchRequest,
                                bucketName = ""
                            )
                        }
                        res.collect {
                            globalSearchAdapter.submitData(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * itemCount defaults to 0, which shows the no-results group.
     */
    private fun updateEmptyUI(itemCount: Int = 0) {
        if(itemCount != 0) {
            ViewUtils2.hide(binding.group)
        } else {
            binding.group.visibility = View.VISIBLE
        }
    }

    /**
     * Needs the binding and sellerBucketsViewModel to exist already. It creates a new adapter on
     * every view creation, so earlier rows carry over only through the previousQuery re-run.
     */
    fun initPostActivityCreated() {
        globalSearchAdapter = GlobalSearchAdapter(itemClickedListener)
        binding.swipeRefresh.visibility = View.VISIBLE
        // Pull-to-refresh is disabled, so the indicator changes only through the load-state
        // listener below.
        binding.swipeRefresh.isEnabled =false

        globalSearchRequest.pickupWarehouseId = sellerBucketsViewModel.stateCode
        globalSearchRequest.intracity = Pref.isIntraCitySeller()

        // A refresh in Loading turns the indicator on; every other refresh state turns it off.
        globalSearchAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> binding.swipeRefresh.isRefreshing = true
                is LoadState.Error -> binding.swipeRefresh.isRefreshing= false
                else -> binding.swipeRefresh.isRefreshing = false
            }

            // An append or prepend error, from the source states or the combined ones, also turns
            // the indicator off; the first match in this order is used.
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error

            errorState?.let{ binding.swipeRefresh.isRefreshing= false }

            binding.swipeRefresh.setOnRefreshListener {
            }
        }
        binding.recyclerView.adapter = globalSearchAdapter

        handleTextChangeScenario()
        binding.emptyState.clearButton.setOnClickListener { binding.emptyState.searchEdit.setText("") }
        binding.emptyState.backButton.setOnClickListener { navController.popBackStack() }
        handleSpinner()

        // Posts 1 to the view model's page index before observing pageIndex; postValue applies
        // later on the main thread, not at once.
        sellerBucketsViewModel.mutablePageIndex.postValue(1)
        sellerBucketsViewModel.pageIndex.observe(viewLifecycleOwner, orderListCountObserver)

        // For archived orders the empty-state group is hidden and the first label is chosen
        // directly. Order ID is never removed by handleSpinner, so it always comes first and
        // selects orderId.
        if (sellerBucketsViewModel.orderStatus.equals("ARCHIVED", ignoreCase = true)) {
            ViewUtils2.hide(binding.emptyState.group)
            val firstKey = spinnerMap.keys.toList()[0]
            binding.emptyState.searchEdit.hint = requireContext().getString(R.string.global_search_hint, firstKey)
            selectedSearchCategory = spinnerMap[firstKey] ?: ""
        }
    }

    /**
     * Binds views by hand: each required child is looked up in turn, and the first missing one
     * ends in a NullPointerException naming its resource. Only the group, recycler view, swipe
     * layout and toolbar binding are passed to ListRefreshBinding; the image, title and separator
     * are only checked to exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_global_search, container, false)
        // Id of the first required child view that is missing, reported in the exception below
        var missingId = R.id.groupNoResults
        val group = ViewBindings.findChildViewById<Group>(view, R.id.groupNoResults)
        if (group != null) {
            missingId = R.id.imgNoOrders
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgNoOrders) != null) {
                missingId = R.id.rvSearchResults
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSearchResults)
                if (recyclerView != null) {
                    missingId = R.id.swipeLayout
                    val swipeLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeLayout)
                    if (swipeLayout != null) {
                        missingId = R.id.textNoResultTitle
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textNoResultTitle) != null) {
                            missingId = R.id.toolBarGlobal
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolBarGlobal)
                            if (toolbarView != null) {
                                val toolbarBinding = SearchToolbarBinding3.bind(toolbarView)
                                missingId = R.id.viewSeparator
                                if (ViewBindings.findChildViewById<View>(view, R.id.viewSeparator) != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws.
                                    _binding = ListRefreshBinding(view as ConstraintLayout, group, recyclerView, swipeLayout, toolbarBinding)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view; binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller is set before initPostActivityCreated, whose back button and click
        // handlers use it.
        navController = NavHostFragment.findNavController(this)
        sellerBucketsViewModel.loader = svBaseViewModel

        initPostActivityCreated()
    }
}
