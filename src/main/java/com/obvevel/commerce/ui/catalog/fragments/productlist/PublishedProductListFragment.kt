/*
 * Shows the paged list of published product variants, with search, recent-search suggestions,
 * multi-select and bulk deactivation. onViewCreated calls initPostActivityCreated, which builds
 * the adapter, registers observers on the shared CatalogLandingViewModel and wires all listeners.
 * onResume then reloads the product count and starts a paging collection through
 * setupGetPublishedProductsAPI. Selection is tracked by the adapter's selectionMap together with a
 * three-value selectMode, which the menu button, updateTitle and setDefaultTitle all read and
 * reset. Back presses close the search overlay first, then checkbox mode, and only then end svTask
 * as failed through viewModel.completeTask.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatus
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.adapter.RecentSearchAdapter
import com.obvevel.commerce.databinding.PublishedProductListBinding
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity
import com.obvevel.commerce.ui.catalog.CatalogItemBinder
import com.obvevel.commerce.ui.catalog.DropdownBinder
import com.obvevel.commerce.ui.catalog.OnBackPressedHandler
import com.obvevel.commerce.ui.catalog.SearchFieldBinder
import com.obvevel.commerce.ui.catalog.adapters.PublishedProductAdapter
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PublishedProductListFragment : BaseCatalogFragment(), OnBackPressedHandler {
    companion object {
        val NAME: String = PublishedProductListFragment::class.java.name
        private const val TAG = "PublishedProductListFragment"
    }

    init {
        // Stamps the inherited svTask with this fragment's class name before any view exists, so a
        // later completeTask call carries it.
        svTask.fragmentName = NAME
    }

    private var _binding: PublishedProductListBinding? = null
    /**
     * Throws a NullPointerException outside the window from onCreateView to onDestroyView, so
     * callbacks must not touch it after the view is gone.
     */
    val binding: PublishedProductListBinding
        get() = _binding!!
    /**
     * Holds the running paging collection so that a new search cancels the previous one instead of
     * feeding the adapter from two flows.
     */
    private var job: Job? = null
    /**
     * Null when the search box is empty; totalNoItemsObserver reads it to decide whether to show
     * the search-result empty state.
     */
    var searchValue: String? = null
    lateinit var publishedProductAdapter: PublishedProductAdapter

    private var searchCatalogListAdapter: RecentSearchAdapter? = null

    /**
     * lateinit: it must be assigned before initPostActivityCreated or onResume run, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CatalogLandingViewModel

    /**
     * Always true, so onBackPressed always consumes the press and handleBackClick decides what
     * back means.
     */
    private fun shouldInterceptBackPress(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        val shouldInterceptBackPress = shouldInterceptBackPress()
        if (shouldInterceptBackPress) {
            handleBackClick()
        }
        return shouldInterceptBackPress
    }

    override fun getPageName(): String {
        return "/Published Product Fragment"
    }

    /**
     * Replaced in onCreateView by the PRODUCT_STATUS argument, or null when that is absent; the
     * paging request passes the literal "PUBLISHED" rather than this field.
     */
    var productStatus: String? = "PUBLISHED"

    /**
     * Back works in layers: an open recent-search overlay is closed and the full list reloaded,
     * else checkbox mode is left, else the task ends. setText("") fires afterTextChanged, which
     * reopens the overlay, so the hide call must come after it.
     */
    private fun handleBackClick() {
        if (binding.savedList.root.visibility == View.VISIBLE) {
            binding.searchInput.setText("")
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            setupGetPublishedProductsAPI()
        } else {
            if (publishedProductAdapter.showCheckboxes) {
                publishedProductAdapter.showCheckboxes = false
                publishedProductAdapter.notifyDataSetChanged()
                setDefaultTitle()
            } else {
                svTask.status = "FAILED"
                viewModel.completeTask(svTask)
            }
        }
    }

    override fun onCreateView(
        inflator: LayoutInflater,
        container: ViewGroup?,
        savedInstantState: Bundle?): View {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Read on every view creation, so a recreated view picks the argument up again.
        productStatus = arguments?.getString("PRODUCT_STATUS")

        _binding = PublishedProductListBinding.inflate(inflator, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns, e.g. from ProductDetailActivity or the edit screen,
        // so counts and rows reflect changes made there.
        viewModel.loadSmeProductsCount()
        setupGetPublishedProductsAPI()
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstantState: Bundle?) {
        super.onViewCreated(view, savedInstantState)
        initPostActivityCreated()
    }

    /**
     * Setup get Published Products API call
     */
    private fun setupGetPublishedProductsAPI() {
        // Cancelling before launching keeps only the newest query's PagingData reaching the
        // adapter.
        job?.cancel()
        // Scoped to the view lifecycle, so the collection stops when the view is destroyed.
        job = viewLifecycleOwner.lifecycleScope.launch {
            // Read inside the coroutine, so the query is whatever the box holds when the job
            // starts.
            val value: String = binding.searchInput.text.toString()
            ViewUtils2.hide(binding.searchResult.root)

            if (value.isEmpty()) {
                searchValue = null
            } else {
                searchValue = value
                binding.searchResult.resultButton.text = searchValue
                // Stored under the same "PUBLISHED" key that savedList passes to
                // Pref.getCatalogSearch.
                OrderUtils.addToRecentList("PUBLISHED", value)
            }

            // The collect never returns while the flow is active; each emitted PagingData replaces
            // the adapter contents and clears the swipe spinner.
            viewModel.pagedSmeVariants("PUBLISHED", searchValue)
                .collect {
                    publishedProductAdapter.submitData(it)
                    binding.swipeRefresh.isRefreshing = false
                }
        }
    }

    private fun initViews() {
        binding.actionBar.menuText.setOnClickListener(selectClickListener)
        binding.actionBar.homeIcon.setOnClickListener(homeIconClickListener)
        binding.button.setOnClickListener(multipleItemActionClickListener)
        textInputHandler.bindDropdown(binding.searchLayout, binding.searchInput)
        setDefaultTitle()
    }

    /**
     * 1 is the default with the menu showing "select", 2 means checkboxes are shown and the menu
     * offers "select all", 3 means all are selected and it offers "deselect all".
     */
    private var selectMode = 1

    /**
     * Called after each checkbox change. It counts true entries and compares them with the
     * published total: with 5 published, 5 checked gives mode 3 and 4 checked gives mode 2. When
     * productCount is null the mode is left alone, but the selected count is still bound.
     */
    fun updateTitle() {
        val selectedCount = publishedProductAdapter.selectionMap.values.count { isSelected -> isSelected }
        viewModel.productCount?.let {
            if (it.published == selectedCount) {
                selectMode = 3 // deselect all select
                publishedProductAdapter.showCheckboxes = true
                binding.actionBar.menuText.text = getString(R.string.de_select_all)
            } else {
                selectMode = 2 // select all select
                publishedProductAdapter.showCheckboxes = true
                binding.actionBar.menuText.text = getString(R.string.select_all)
            }
        }
        CatalogItemBinder.instance.bindSelectedCount(context, publishedProductAdapter.selectionMap, binding.actionBar.root, binding.button, R.plurals.deactivate_n_count)
    }

    private val itemListener: PublishedProductAdapter.PublishedProductListener = object : PublishedProductAdapter.PublishedProductListener {
        override fun onVariantSelected(variant: SMEVariant) {
            val intent = Intent(requireActivity(), ProductDetailActivity::class.java)
            intent.putExtra("PRODUCT_ID", variant.productId)
            intent.putExtra("VARIANT_ID", variant.variantId)
            intent.putExtra("LAUNCH_TYPE", "LAUNCH_TYPE_FORM_CATALOG_PUBLISH_PRODUCT")
            // Passes the view model's setItems list along as a parcelable extra.
            intent.putParcelableArrayListExtra("DYNAMICCOLORLIST", viewModel.setItems)
            requireActivity().startActivity(intent)
        }

        override fun onVariantClicked(variant: SMEVariant) {
            val myActivity: Activity? = activity
            // The event is sent before the activity null check, so it is recorded even when no
            // screen opens.
            AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent("Product", "product_quick_edit", variant.getSecureProps(), "Quick Edit", path = path))
            if (myActivity != null) {
                val intent = CatalogEditVariantActivity.IntentFactory.createIntent(myActivity, variant.productId)
                myActivity.startActivity(intent)
            }
        }

        override fun onSelectionUpdated() {
            updateTitle()
        }
    }

    private val textInputHandler: DropdownBinder = SearchFieldBinder()

    /**
     * Hides the bulk-action button while suggestions show. When Pref returns null, the previously
     * set suggestions adapter stays in place.
     */
    private fun savedList() {
        ViewUtils2.hide(binding.button)
        val value: List<String>? = Pref.getCatalogSearch("PUBLISHED")
        if (value != null) {
            searchCatalogListAdapter = RecentSearchAdapter(value)
            binding.savedList.searchList.adapter = searchCatalogListAdapter
            searchCatalogListAdapter?.listener = searchItemClickListener
        }
    }

    private val searchItemClickListener = object : RecentSearchAdapter.RecentSearchClickListener {
        override fun onItemClicked(value: String) {
            // Empty entries are ignored. The hide comes after setText because setText triggers
            // afterTextChanged, which reopens the overlay.
            if (value.isNotEmpty()) {
                binding.searchInput.setText(value)
                OrderUtils.addToRecentList("PUBLISHED", value)
                ViewUtils2.hide(binding.savedList.root)
                binding.actionBar.menuText.visibility = View.VISIBLE
                setupGetPublishedProductsAPI()
            }
        }
    }
    /**
     * Returns to mode 1 and clears every selection. The count title needs productCount: above 0
     * the menu is shown with the count, at 0 the menu is hidden, and when it is null the plain
     * title stays and menu visibility is unchanged.
     */
    fun setDefaultTitle() {
        ViewUtils2.hide(binding.button)
        binding.actionBar.homeIcon.setImageResource(R.drawable.ic_arrow_left_white)
        binding.actionBar.titleText.text = getString(R.string.published)
        viewModel.productCount?.let {
            val publishCount = it.published
            if (publishCount > 0) {
                binding.actionBar.menuText.visibility = View.VISIBLE
                binding.actionBar.titleText.text = getString(R.string.published_count, publishCount)
            } else {
                ViewUtils2.hide(binding.actionBar.menuText)
            }
        }
        publishedProductAdapter.showCheckboxes = false
        publishedProductAdapter.allSelected = false
        publishedProductAdapter.selectAll(false)
        selectMode = 1
        binding.actionBar.menuText.text = getString(R.string.select)
    }

    fun initPostActivityCreated() {
        showActionBar(false)
        // The adapter is created here, so earlier access to the lateinit property throws; onResume
        // runs after onViewCreated, so its use is covered.
        publishedProductAdapter = PublishedProductAdapter(itemListener, viewModel.setItems)
        // All observers are bound to viewLifecycleOwner, so they detach with the view and do not
        // touch a null binding.
        viewModel.noItemsLiveData.observe(viewLifecycleOwner, noItemsObserver)
        viewModel.totalItemsLiveData.observe(viewLifecycleOwner, totalNoItemsObserver)
        viewModel.updateProductLiveData.observe(viewLifecycleOwner, updateProductObserver)
        viewModel.updateVariantLiveData.observe(viewLifecycleOwner, updateVariantObserver)
        viewModel.smeProductsCountLiveData.observe(viewLifecycleOwner, getSMEProductsCountObserver)

        binding.swipeRefresh.setOnRefreshListener {
            setupGetPublishedProductsAPI()
        }

        binding.list.adapter = publishedProductAdapter
        initViews()

        publishedProductAdapter.addLoadStateListener {
            handleLoadState(it)
        }

        // Submit the search query when the action is performed on the keyboard(like when user presses on the search or enter button)
        ViewUtils2.setOnSearchAction(
            binding.searchInput
        ) {
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            hideKeyBoard()
            setupGetPublishedProductsAPI()
        }

        // Returning false lets the EditText still handle the touch, so the cursor and keyboard
        // behave as usual while the overlay opens.
        binding.searchInput.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                binding.savedList.root.visibility = View.VISIBLE
                ViewUtils2.hide(binding.actionBar.menuText)
                savedList()
                binding.searchInput.requestFocus()
                return false
            }
        })
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Fires for programmatic changes too, which is why callers that clear or set the text
            // hide the overlay afterwards.
            override fun afterTextChanged(p0: Editable?) {
                binding.savedList.root.visibility = View.VISIBLE
                ViewUtils2.hide(binding.actionBar.menuText)
                savedList()
            }

        })

        // Tapping the shown query clears it and reloads the unfiltered list.
        binding.searchResult.resultButton.setOnClickListener {
            binding.searchInput.setText("")
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            ViewUtils2.hide(binding.searchResult.root)
            setupGetPublishedProductsAPI()
        }
        // Dismisses the overlay and clears the query without refetching, then re-binds the
        // selection count to the action bar and bulk button.
        binding.savedList.backgroundView.setOnClickListener {
            binding.searchInput.setText("")
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            hideKeyBoard()
            CatalogItemBinder.instance.bindSelectedCount(context, publishedProductAdapter.selectionMap, binding.actionBar.root, binding.button, R.plurals.deactivate_n_count)
        }
    }

    /**
     * A refresh in progress shows the progress bar; any other refresh state hides it and stops the
     * swipe spinner.
     */
    private fun handleLoadState(it: CombinedLoadStates) {
        if (it.refresh is LoadState.Loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {

            binding.swipeRefresh.isRefreshing = false

            ViewUtils2.hide(binding.progressBar)
        }

        // The first error found among the source and combined append/prepend states is used.
        val errorState =
            when {
                it.source.append is LoadState.Error ->
                    it.source.append as LoadState.Error
                it.source.prepend is LoadState.Error ->
                    it.source.prepend as LoadState.Error
                it.append is LoadState.Error -> it.append as LoadState.Error
                it.prepend is LoadState.Error ->
                    it.prepend as LoadState.Error
                else -> null
            }

        // An append or prepend error also clears both indicators, even while the refresh state is
        // still Loading.
        errorState?.let {
            binding.swipeRefresh.isRefreshing = false
            ViewUtils2.hide(binding.progressBar)
        }
    }

    /**
     * Receives the bulk deactivation result. A null resource or a status other than "Success"
     * shows a server error; on success the task is completed with an action naming the inactive
     * list, leaving navigation to whoever handles the task.
     */
    private var updateVariantObserver =
        Observer {
                p1: Resource<ApiResponse<Any>>? ->
            viewModel.loadingState.setLoading(false)
            if (p1 == null) {
                viewModel.loadingState.showError(R.string.server_error)
                return@Observer
            }
            p1.consume { _, response ->
                if (response.status == "Success") {
                    svTask.action = "LAUNCH_IN_ACTIVE_LIST_FRAGMENT"
                    viewModel.completeTask(svTask)
                } else {
                    viewModel.loadingState.showError(R.string.server_error)
                }
            }
        }

    /**
     * On success it shows a confirmation dialog whose result goes to PublishedTaskCallback with
     * the response and this fragment; no dialog appears if the fragment is detached.
     */
    private var updateProductObserver =
        Observer {
                p1: Resource<ApiResponse<Any>>? ->
            viewModel.loadingState.setLoading(false)
            if (p1 == null) {
                viewModel.loadingState.showError(R.string.server_error)
                return@Observer
            }
            p1.consume { _, response ->
                if (response.status == "Success") {
                    val mAct: Activity? = activity
                    if (mAct != null) {
                        val message = getString(R.string.request_for_qc_success_message)
                        val btnOkTitle = getString(R.string.done)
                        val btnCancelTitle: String? = null
                        val callback = PublishedTaskCallback(response, this@PublishedProductListFragment)
                        DialogUtils.showGenericDialog(mAct, R.drawable.ic_check_circle_green, message, null, null, 1, btnOkTitle, btnCancelTitle, false, callback, null, null, true, false, false)
                    }
                } else {
                    viewModel.loadingState.showError(R.string.server_error)
                }
            }
        }

    /**
     * Switches between the list and the empty placeholder depending on the boolean the view model
     * posts.
     */
    private val noItemsObserver =
        Observer {
                p1: Resource<Boolean>? ->
            if (p1 != null) {
                p1.consume { _, noItems ->
                    if (noItems) {
                        binding.noItems.visibility = View.VISIBLE
                        ViewUtils2.hide(binding.list)
                        binding.emptyImage.setImageResource(R.drawable.ic_empty_box)
                        binding.emptyText.text = getString(R.string.no_items_found)
                    } else {
                        ViewUtils2.hide(binding.noItems)
                        binding.list.visibility = View.VISIBLE
                    }
                }
            }
        }

    /**
     * Empty-state handling here applies only while a search is active. The count is also written
     * into productCount.published, so a search returning 3 makes updateTitle treat 3 checked rows
     * as all selected.
     */
    private val totalNoItemsObserver =
        Observer {
                p1: Resource<Int>? ->
            if (p1 != null) {
                p1.consume { _, count ->
                    if (searchValue != null && searchValue!!.isNotEmpty()) {
                        if (count == 0) {
                            binding.searchResult.root.visibility = View.VISIBLE
                            binding.noItems.visibility = View.VISIBLE
                            binding.emptyImage.setImageResource(R.drawable.ic_empty_box)
                            binding.emptyText.text = getString(R.string.no_items_found)
                        } else {
                            ViewUtils2.hide(binding.noItems)
                        }
                    }
                    viewModel.productCount?.published = count
                    binding.actionBar.titleText.setText(getString(R.string.published_count, count))
                    binding.searchResult.productCountText.setText(getString(R.string.showing_results, count))
                }
            }
        }

    /**
     * Steps through selectMode: 1 shows checkboxes and moves to 2, 2 selects every row and moves
     * to 3, and 3 resets everything through setDefaultTitle.
     */
    private val selectClickListener =
        View.OnClickListener { view: View? ->
            when (selectMode) {
                1 -> { // default state
                    CatalogItemBinder.instance.bindSelectedCount(context, publishedProductAdapter.selectionMap, binding.actionBar.root, binding.button, R.plurals.deactivate_n_count)
                    selectMode = 2 // select state
                    publishedProductAdapter.showCheckboxes = true
                    publishedProductAdapter.notifyDataSetChanged()

                    binding.actionBar.menuText.text = getString(R.string.select_all)
                }
                2 -> { // select all select state
                    // The count is bound both before and after selectAll so the bar and the button
                    // show the new total.
                    CatalogItemBinder.instance.bindSelectedCount(context, publishedProductAdapter.selectionMap, binding.actionBar.root, binding.button, R.plurals.deactivate_n_count)
                    publishedProductAdapter.showCheckboxes = true
                    publishedProductAdapter.allSelected = true
                    publishedProductAdapter.selectAll(true)
                    selectMode = 3 // select all deselect state
                    binding.actionBar.menuText.text = getString(R.string.de_select_all)

                    CatalogItemBinder.instance.bindSelectedCount(context, publishedProductAdapter.selectionMap, binding.actionBar.root, binding.button, R.plurals.deactivate_n_count)
                }
                3 -> { // deselect all select
                    setDefaultTitle()
                }
            }
        }

    /**
     * Gathers every checked variant id into a request that marks each one inactive (status false),
     * then asks for confirmation before anything is sent.
     */
    private val multipleItemActionClickListener =
            View.OnClickListener { view: View? ->
                val statusList = ArrayList<VariantStatus>()
                val variantIds = HashMap<String, Serializable>()
                val arrVariantIds = ArrayList<String?>()
                for (key in publishedProductAdapter.selectionMap.keys) {
                    // The key comes from the same map's key set, so the lookup finds an entry.
                    val selected = publishedProductAdapter.selectionMap[key]!!
                    if (selected) {
                        val variantStatus = VariantStatus()
                        variantStatus.status = false
                        variantStatus.setVariantId(key)
                        statusList.add(variantStatus)
                        arrVariantIds.add(key)
                    }
                }
                if (statusList.size < 0) return@OnClickListener
                // The id list is kept in a map only for the analytics event sent on confirmation.
                variantIds["variant_ids"] = arrVariantIds
                val activity = requireActivity()
                // Chooses the plural by how many are selected, e.g. 2 checked picks the quantity-2
                // form with 2 filled in; it is null when the fragment has no context.
                val line1 = context?.resources?.getQuantityString(R.plurals.are_you_sure_want_to_inactivate_n_products, statusList.size, statusList.size)
                val line2 =  this.getString(R.string.deactivate)
                val cancelButton =  this.getString(R.string.cancel_underlined)
                val callBack = object : DialogUtils.DialogResultCallbacks {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        val productStatusUpdateRequest = VariantStatusUpdateRequest()
                        // statusList is captured by the callback, so later checkbox changes do not
                        // alter a request already shown in the dialog.
                        productStatusUpdateRequest.variantStatusList = statusList
                        // The status update and its analytics event are sent only from the
                        // deactivate button. Cancel and close do nothing.
                        viewModel.updateVariantStatus(productStatusUpdateRequest)
                        AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent("catalog", "deactivate_all_variants", variantIds, "Button Click", path = path))
                    }
                    override fun onDismiss() {}
                }
                DialogUtils.showGenericDialog(activity, null, line1, null, null, 0, line2, cancelButton, false, callBack, null, null, false, false, false)
            }

    /**
     * Saves a successful, non-null ProductCount in the view model, where updateTitle and
     * setDefaultTitle read it. A zero published count goes through setDefaultTitle, which hides
     * the select menu.
     */
    private val getSMEProductsCountObserver = Observer { p1: Resource<ApiResponse<ProductCount>> ->
        p1.consume { _, response ->
            if (response.isSuccess && response.data != null) {
                viewModel.productCount = response.data
                viewModel.productCount?.let {
                    val published = it.published
                    if (published > 0) {
                        binding.actionBar.menuText.visibility = View.VISIBLE
                        binding.actionBar.titleText.setText(getString(R.string.published_count, published))
                    } else {
                        setDefaultTitle()
                    }
                }
            }
        }
    }


    /**
     * The toolbar arrow follows the same layered back logic as the system back button.
     */
    private val homeIconClickListener = View.OnClickListener { handleBackClick() }
}
