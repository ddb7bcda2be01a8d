/*
 * Shows the seller's product variants that are waiting for approval as a paged list, with a search
 * box, a recent-search suggestion panel and actions to open a variant or publish one or all of
 * them. onViewCreated wires the adapter, LiveData observers and view listeners, and each onResume
 * loads the list and the pending count. setupGetPublishedProductsAPI is the single path that loads
 * data: it reads the search box, records the term and feeds the view model's paging flow into the
 * adapter. Publishing goes through a confirmation dialog, then viewModel.updateProductStatus, and
 * its result comes back through updateProductObserver. searchValue and job are shared between the
 * loader and the observers, so only one load runs at a time and the result observers know whether
 * a search is active.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.adapter.RecentSearchAdapter
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentApprovalPendingPruductListBinding
import com.obvevel.commerce.ui.catalog.DropdownBinder
import com.obvevel.commerce.ui.catalog.OnBackPressedHandler
import com.obvevel.commerce.ui.catalog.SearchFieldBinder
import com.obvevel.commerce.ui.catalog.adapters.VariantPagingAdapter
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.setOnSearchAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ApprovalPendingProductListFragment : Hilt_ApprovalPendingProductListFragment(),
    OnBackPressedHandler {
    /**
     * Null when the search box was empty at the last load, otherwise the searched text;
     * totalNoItemsObserver only toggles the no-results view when this is non-empty.
     */
    internal var searchValue : String? = null
    private var searchCatalogListAdapter: RecentSearchAdapter? = null
    private var _binding: FragmentApprovalPendingPruductListBinding? = null
    /**
     * Reused by publishAllProduct, which clears it before every fill, so ids from an earlier
     * publish never leak into the next request.
     */
    private var productIds = arrayListOf<String?>()
    /**
     * The running collection of the paging flow; it is cancelled before a new one starts so two
     * flows never submit data to the same adapter.
     */
    private var job: Job? = null
    /**
     * Tags the inherited task with this class's name so the status that handleBackClick later
     * reports belongs to this screen.
     */
    init {
        svTask.task = NAME
    }
    companion object{
        @JvmField
        val NAME: String = ApprovalPendingProductListFragment::class.java.getName()
    }
    /**
     * When the suggestion panel is open, back only closes it and reloads the unfiltered list. The
     * text is cleared before hiding because the text watcher reopens the panel on every change.
     * Otherwise the task is reported as failed to the view model.
     */
    private fun handleBackClick() {
        if(binding.savedListLayout.root.visibility == View.VISIBLE) {
            binding.editTextSearch.setText("")
            binding.savedListLayout.root.hide()
            setupGetPublishedProductsAPI()
        }else{
            svTask.status = "FAILED"
            viewModel.updateTaskStatus(svTask)
        }
    }

    /**
     * shouldInterceptBackPress always returns true, so this always handles the back press itself
     * and returns true.
     */
    override fun onBackPressed(): Boolean {
        val shouldIntercept = shouldInterceptBackPress()
        if (shouldIntercept) {
            handleBackClick()
        }
        return shouldIntercept
    }

    /**
     * Resets the title on every emission, then shows the count only when it is above zero. The
     * cached viewModel.productCount also lets initViews show the count straight away after the
     * view is recreated.
     */
    private val getSMEProductsCountObserver: Observer<Resource<ApiResponse<ProductCount>>> =
        Observer { response ->
            setActionBarTitle(getString(R.string.seller_approval_pending))
            response.onSuccess { _, data ->
                if (data.isSuccess && data.data != null) {
                    viewModel.productCount = data.data
                    viewModel.productCount?.pendingForApproval?.let {
                        if (it > 0) {
                            setActionBarTitle(getString(R.string.approval_pending_count, it))
                        }
                    }
                }
            }
        }

    @Inject
    lateinit var viewModel: CatalogLandingViewModel

    private val textInputHandler: DropdownBinder = SearchFieldBinder()

    override fun getPageName(): String {
        return "Approval Pending Product List Fragment"
    }

    internal lateinit var approvalPendingAdapter : VariantPagingAdapter

    private val itemListener: VariantPagingAdapter.VariantActionListener =
        object : VariantPagingAdapter.VariantActionListener {
            // Opens the detail screen in the status-based launch mode; onActionClick below uses
            // the approval-pending mode and passes no productStatus.
            override fun onItemClick(smeVariant: SMEVariant) {
                activity?.let {
                    it.startActivity(
                        ProductDetailActivity.createIntent(
                            context = it,
                            productId = smeVariant.productId,
                            variantId = smeVariant.variantId,
                            launchType = "LAUNCH_TYPE_STATUS_BASESED",
                            productStatusName = getString(R.string.pending_for_approval),
                            productStatus = "Seller Approval Pending",
                            messageTag = "",
                            setItems = viewModel.setItems
                        )
                    )
                }
            }

            override fun onActionClick(smeVariant: SMEVariant) {
                activity?.let { it ->
                    it.startActivity(
                        ProductDetailActivity.createIntent(
                            context = it,
                            productId = smeVariant.productId,
                            variantId = smeVariant.variantId,
                            launchType = "LAUNCH_TYPE_APPROVAL_PENDING_PRODUCT",
                            productStatusName = getString(R.string.pending_for_approval),
                            messageTag = "",
                            setItems = viewModel.setItems
                        )
                    )
                }

            }

            // Asks for confirmation before publishing this single variant.
            override fun onSecondaryClick(smeVariant: SMEVariant) {
                DialogUtils.showGenericDialog(
                    context = requireActivity(),
                    title = getString(R.string.are_you_sure_want_to_publish),
                    label = 0,
                    // The publish request goes out from the negative button, so it carries the
                    // publish text.
                    positiveBtnTxt = getString(R.string.cancel_underlined),
                    negativeBtnTxt = getString(R.string.publish),
                    hideCloseIcon = true,
                    callbacks = object : DialogUtils.DialogResultCallbacks {
                        override fun onPositiveClick() {

                        }

                        override fun onNegativeClick() {
                            AnalyticsTracker2.trackAnalyticsEvent(
                                AnalyticsEvent(
                                    category = "catalog",
                                    eventName = "publish_approval_pending_variant",
                                    secureProps = smeVariant.getSecureProps(),
                                    action = "Icon Click",
                                    path = path

                                )
                            )
                            // The request is keyed by the variant's productId, not its variantId;
                            // the result arrives through updateProductObserver.
                            val approveProduct = ApproveProduct()
                            approveProduct.ids.add(smeVariant.productId)
                            viewModel.updateProductStatus(approveProduct)
                        }

                        override fun onDismiss() {

                        }

                    },
                )
            }
        }

    /**
     * A tapped suggestion fills the box, is recorded as recent and reloads the list. The panel is
     * hidden after setText because the text watcher reopens it.
     */
    private val searchItemClickListener = object : RecentSearchAdapter.RecentSearchClickListener {
        override fun onItemClicked(item: String) {
            if (item.isNotEmpty()) {
                binding.editTextSearch.setText(item)
                OrderUtils.addToRecentList("PENDING_FOR_APPROVAL", item)
                binding.savedListLayout.root.hide()
                setupGetPublishedProductsAPI()
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!

    /**
     * The title shows the adapter's current item count, which is the number of rows the
     * publish-all request is built from.
     */
    private val publishAllclickListener = View.OnClickListener {
        DialogUtils.showGenericDialog(context = requireActivity(),
            title = getString(
                R.string.are_you_sure_want_to_publish_all,
                approvalPendingAdapter.itemCount
            ),
            label = 0,
            positiveBtnTxt = getString(R.string.cancel_underlined),
            negativeBtnTxt = getString(R.string.publish),
            hideCloseIcon = true,
            callbacks = object : DialogUtils.DialogResultCallbacks {
                override fun onPositiveClick() {
                }

                override fun onNegativeClick() {
                    publishAllProduct()
                }

                override fun onDismiss() {
                }

            })
    }

    /**
     * Always clears the loading state first. A null resource and a success whose status is not
     * exactly "Success" both show the server error. A match shows the confirmation dialog with
     * ApprovalPendingTaskCallback.
     */
    private var updateProductObserver: Observer<Resource<ApiResponse<Any>>> =
        Observer { response ->


            viewModel.getLoadingState().setLoading(false)
            if (response == null) {
                viewModel.getLoadingState().showError(R.string.server_error)
            } else {
                response.onSuccess { _, data ->

                    if (data.status == "Success") {
                        activity?.let { activityCtx ->
                            val title = getString(R.string.request_for_qc_success_message)
                            val positiveText = getString(R.string.done)
                            val callbacks = ApprovalPendingTaskCallback(data, this)
                            DialogUtils.showGenericDialog(
                                activityCtx,
                                iconRes = R.drawable.ic_check_circle_green,
                                title = title,
                                label = 1,
                                positiveBtnTxt = positiveText,
                                callbacks = callbacks
                            )
                        }
                    } else {
                        viewModel.getLoadingState().showError(R.string.server_error)
                    }
                }
            }
        }

    /**
     * true means the list is empty, so the empty state replaces the list; false restores the list.
     */
    private val noItemsObserver: Observer<Resource<Boolean>> = Observer { resource ->
        resource?.onSuccess { _, data ->
            if (data) {
                binding.noItems.visibility = View.VISIBLE
                binding.publishedList.hide()
                binding.emptyImageView.setImageResource(R.drawable.ic_empty_box)
                binding.emptyTextView.text = getString(R.string.no_items_found)
            } else {
                binding.noItems.hide()
                binding.publishedList.visibility = View.VISIBLE
            }
        }
    }
    /**
     * With an active search, a count of 0 shows the result bar and the empty state, and any other
     * count hides the empty state; with no search, visibility is left alone. Either way, the count
     * is stored as productCount.published and shown in the result text, for example 5 gives the
     * showing-results string with 5.
     */
    private val totalNoItemsObserver: Observer<Resource<Int>> = Observer { resource ->
        resource?.onSuccess { _, data ->
            val productCount = data.toInt()
            searchValue?.let {
                if (it.isNotEmpty()) {
                    if (productCount == 0) {
                        binding.searchResultLayout.root.visibility = View.VISIBLE
                        binding.noItems.visibility = View.VISIBLE
                        binding.emptyImageView.setImageResource(R.drawable.ic_empty_box)
                        binding.emptyTextView.text = getString(R.string.no_items_found)
                    } else {
                        binding.noItems.hide()
                    }
                }
            }
            viewModel.productCount?.published = productCount
            binding.searchResultLayout.tvResultCount.text =
                getString(R.string.showing_results, productCount)
        }

    }

    /**
     * The progress bar shows only while refresh is loading. Any other refresh state, including an
     * error, stops both indicators.
     */
    private fun handleLoadState(states: CombinedLoadStates) {
        if (states.refresh is LoadState.Loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.swipeRefresh.isRefreshing = false
            binding.progressBar.hide()
        }
        // Source append or prepend errors are checked first, then the combined ones. Any of them
        // also stops the indicators, since the refresh branch above does not see them.
        val errorState =
            states.source.append as? LoadState.Error ?: states.source.prepend as? LoadState.Error
            ?: states.append as? LoadState.Error ?: states.prepend as? LoadState.Error
        errorState?.let {
            binding.swipeRefresh.isRefreshing = false
            binding.progressBar.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by hand and then bound; the binding is kept in _binding until
        // onDestroyView.
        val view = inflater.inflate(R.layout.fragment_approval_pending_pruduct_list, container, false)
        _binding = FragmentApprovalPendingPruductListBinding.bind(view)

        return binding.root
    }

    private fun initViews() {
        setActionBarTitle(getString(R.string.seller_approval_pending))
        viewModel.productCount?.pendingForApproval?.let { count
            ->
            if (count > 0) {
                setActionBarTitle(getString(R.string.approval_pending_count, count))
            }
        }
        // Hooks the search field's dropdown behaviour onto the input layout.
        textInputHandler.bindDropdown(binding.txtInputLayout, binding.editTextSearch)
    }

    /**
     * The adapter is created here, before anything can reach the lateinit field. The publish-all
     * listener and onResume's load both depend on this having run first.
     */
    fun initPostActivityCreated() {

        initViews()
        approvalPendingAdapter = VariantPagingAdapter(itemListener,viewModel.setItems)
        binding.btnPublishAll.setOnClickListener(publishAllclickListener)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again on the next onViewCreated.
        viewModel.productCountResult.observe(viewLifecycleOwner, getSMEProductsCountObserver)
        viewModel.booleanResult.observe(viewLifecycleOwner, noItemsObserver)
        viewModel.integerResult.observe(viewLifecycleOwner,totalNoItemsObserver)
        viewModel.productStatusResult.observe(viewLifecycleOwner, updateProductObserver)
        binding.swipeRefresh.setOnRefreshListener {
            setupGetPublishedProductsAPI()
        }
        binding.publishedList.adapter = approvalPendingAdapter
        approvalPendingAdapter.addLoadStateListener { states ->
            handleLoadState(states)
        }
        // The keyboard search action closes the suggestions and runs the search on the current
        // text.
        binding.editTextSearch.setOnSearchAction {
            binding.savedListLayout.root.hide()
            hideKeyBoard()
            setupGetPublishedProductsAPI()
        }

        // Every change, including programmatic setText calls elsewhere, reopens the suggestion
        // panel and rebuilds its list.
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.savedListLayout.root.visibility = View.VISIBLE
                searchSavedList()
            }
        })

        // Returning false lets the EditText still handle the touch, so the cursor and keyboard
        // behave normally.
        binding.editTextSearch.setOnTouchListener { v, event ->
            binding.savedListLayout.root.visibility = View.VISIBLE
            searchSavedList()
            binding.editTextSearch.requestFocus()
            false
        }

        // Tapping the keyword clears the search and reloads the full list.
        binding.searchResultLayout.tvSearchKeyword.setOnClickListener {
            binding.editTextSearch.setText("")
            binding.searchResultLayout.root.hide()
            setupGetPublishedProductsAPI()
        }

        binding.savedListLayout.imgClose.setOnClickListener {
            binding.editTextSearch.setText("")
            binding.savedListLayout.root.hide()
            hideKeyBoard()
        }
    }

    /**
     * Builds a new suggestion adapter from the saved searches on each call; when none are saved,
     * the previous adapter, if any, stays in place.
     */
    private fun searchSavedList() {
        val searchList = Pref.getCatalogSearch("PENDING_FOR_APPROVAL")
        if (searchList != null) {
            searchCatalogListAdapter = RecentSearchAdapter(searchList)
            binding.savedListLayout.keywordsGridView.adapter = searchCatalogListAdapter
            searchCatalogListAdapter?.listener = searchItemClickListener
        }
    }
    /**
     * Launched in the view lifecycle scope, so the collection also ends when the view is
     * destroyed. An empty box maps to a null search, which loads every pending variant. A
     * non-empty term is shown in the result bar and saved as a recent search before the flow is
     * requested.
     */
    private fun setupGetPublishedProductsAPI() {
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            val inputParam = binding.editTextSearch.text.toString()
            binding.searchResultLayout.root.hide()
            if(inputParam.isEmpty()){
                searchValue = null
            }else{
                searchValue = inputParam
                binding.searchResultLayout.tvSearchKeyword.setText(searchValue)
                OrderUtils.addToRecentList("PENDING_FOR_APPROVAL",inputParam)
            }
            viewModel.pagedSmeVariants("PENDING_FOR_APPROVAL",searchValue)
                .collect {
                    // Each new PagingData replaces the adapter's content, and the swipe indicator
                    // is stopped once data arrives.
                    approvalPendingAdapter.submitData(it)
                    binding.swipeRefresh.isRefreshing = false
                }
        }
    }
    /**
     * Gathers the ids of the rows the adapter currently holds and sends them in one status update.
     * With three loaded rows, productIds gets three entries.
     */
    internal fun publishAllProduct(){
        val properties = HashMap<String, Any?>()
        val variantIds = arrayListOf<String?>()
        val variantNames = arrayListOf<String?>()
        productIds.clear()
        for (i in 0 until approvalPendingAdapter.itemCount) {
            // peek reads a row without triggering a page load; null entries are skipped, so only
            // loaded rows are published.
            val smeVariant = approvalPendingAdapter.peek(i)
            smeVariant?.let { variant ->
                variantIds.add(variant.variantId)
                variantNames.add(variant.variantDisplayName)
                productIds.add(variant.productId)
            }
        }
        val approveProduct = ApproveProduct()
        // A copy is added, so later clearing of productIds does not change this request.
        approveProduct.ids.addAll(productIds.toList())
        properties["variant_ids"] = variantIds
        properties["variant_names"] = variantNames
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "catalog",
                eventName = "publish_all_approval_pending_variants",
                secureProps = properties,
                action = "Icon Click",
                path = path

            )
        )
        viewModel.updateProductStatus(approveProduct)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    private fun shouldInterceptBackPress(): Boolean {
       return true
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example when returning from the detail screen, so the list and
        // pending count reflect changes made there.
        setupGetPublishedProductsAPI()
        viewModel.loadSmeProductsCount()
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only after the view exists, because the wiring reads binding and
        // viewLifecycleOwner.
        initPostActivityCreated()
    }
}
