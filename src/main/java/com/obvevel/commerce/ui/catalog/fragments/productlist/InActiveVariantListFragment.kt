/*
 * Shows a paged, searchable list of inactive product variants and lets the user publish them one
 * at a time or in bulk. onCreateView builds the binding by hand, onViewCreated creates the adapter
 * and wires the observers and listeners, and onResume fetches the product count and starts the
 * paged list. Every search, refresh, recent-search pick or clear goes through
 * setupInActiveVariantsAPI, which cancels the previous paging job and starts a new Pager for the
 * current search text. selectMode and the adapter's checkbox and selection state move together
 * through the select, select-all and de-select-all steps, and setDefaultTitle returns them to the
 * start. Publishing sends a VariantStatusUpdateRequest with status true, and updateVariantObserver
 * shows the follow-up dialog.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatus
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.adapter.RecentSearchAdapter
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActionBarBinding2
import com.obvevel.commerce.databinding.ProductSearchBinding
import com.obvevel.commerce.databinding.ResultBarBinding
import com.obvevel.commerce.databinding.SavedListLayoutBinding
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity
import com.obvevel.commerce.ui.catalog.DropdownBinder
import com.obvevel.commerce.ui.catalog.CatalogItemBinder
import com.obvevel.commerce.ui.catalog.OnBackPressedHandler
import com.obvevel.commerce.ui.catalog.SearchFieldBinder
import com.obvevel.commerce.ui.catalog.adapters.SelectableVariantAdapter
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryFactory
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
class InActiveVariantListFragment : Hilt_InActiveVariantListFragment(), OnBackPressedHandler {
    companion object {
        private val TAG = "InActiveVariantListFragment"
        /**
         * Fully qualified class name, copied into svTask.name by the init block.
         */
        val NAME: String = InActiveVariantListFragment::class.java.name

        @JvmStatic
        fun onSearchTouch(fragment: InActiveVariantListFragment, view: View, event: MotionEvent): Boolean {
            fragment.binding.savedList.root.visibility = View.VISIBLE
            ViewUtils2.hide(fragment.binding.actionBar.menuText)
            fragment.searchSaveList()
            fragment.binding.searchInput.requestFocus()
            return false
        }
    }

    /**
     * Selection step driven by selectClickListener. In step 1 the checkboxes are hidden and the
     * menu reads "select". In step 2 the checkboxes show and the menu reads "select all". In step
     * 3 every item is selected and the menu reads "de-select all". setDefaultTitle sets the value
     * back to 1, and updateTitle switches between 2 and 3.
     */
    private var selectMode = 1

    /**
     * The running paging collection. It is cancelled before a new one starts, so only one Pager at
     * a time feeds the adapter.
     */
    private var job: Job? = null

    /**
     * Lateinit, so it must be assigned before initPostActivityCreated runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CatalogLandingViewModel

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ProductSearchBinding? = null

    /**
     * Uses !!, so any access outside the view's lifetime throws. Observers and the paging job are
     * tied to viewLifecycleOwner for this reason.
     */
    private val binding: ProductSearchBinding
        get() = _binding!!

    override fun getPageName(): String = "InActiveVariantListFragment"

    /**
     * Null when the search box is empty, otherwise its raw text. Only setupInActiveVariantsAPI
     * writes it, and totalNoItemsObserver reads it to decide whether to show the search empty
     * state.
     */
    var searchValue: String? = null

    /**
     * Created in initPostActivityCreated. initViews, setDefaultTitle and every listener below rely
     * on it already existing.
     */
    lateinit var inActiveVariantAdapter: SelectableVariantAdapter

    /**
     * Rebuilt from the stored recent searches each time searchSaveList runs.
     */
    private var searchCatalogListAdapter: RecentSearchAdapter? = null

    init {
        // Runs at construction, before any view exists.
        svTask.name = NAME
    }

    /**
     * Needs the adapter and viewModel, because setDefaultTitle touches both. That is why it is
     * called after the adapter is created in initPostActivityCreated.
     */
    private fun initViews() {
        binding.actionBar.menuText.setOnClickListener(selectClickListener)
        binding.actionBar.homeIcon.setOnClickListener(homeIconClickListener)
        binding.button.setOnClickListener(multipleItemActionClickListener)
        textInputHandler.bindDropdown(binding.searchLayout, binding.searchInput)
        setDefaultTitle()
    }

    /**
     * Initialised at construction, so it is ready by the time initViews binds the dropdown.
     */
    private val textInputHandler: DropdownBinder = SearchFieldBinder()

    /**
     * Fills the search box from a recent search and runs it, ignoring empty entries.
     */
    private val searchItemClickListener = object : RecentSearchAdapter.RecentSearchClickListener{
        override fun onItemClicked(item: String) {
            if (item.isNotEmpty()){
                // setText fires the TextWatcher synchronously, which shows the saved list and
                // hides the menu. The next lines must therefore run after it to close the list and
                // restore the menu.
                binding.searchInput.setText(item)
                // Uses the same "INACTIVE" key that searchSaveList reads back with
                // Pref.getCatalogSearch.
                OrderUtils.addToRecentList("INACTIVE",item)
                ViewUtils2.hide(binding.savedList.root)
                binding.actionBar.menuText.visibility = View.VISIBLE
                setupInActiveVariantsAPI()
            }
        }

    }


    /**
     * Handles the result of both single and bulk publish. The loading state is always cleared
     * first. A null resource shows a server error, and otherwise the response from handle is
     * passed to the completion dialog's callback.
     */
    private var updateVariantObserver: Observer<Resource<ApiResponse<Any>>> =
        Observer { resource ->
            viewModel.viewState.setLoading(false)
            if (resource == null) {
                viewModel.viewState.showError(R.string.server_error)
                return@Observer
            }
            resource.handle { _, response ->
                val activity = activity
                // activity is null when the fragment is detached, so the dialog is skipped.
                if (activity != null) {
                    DialogUtils.showDialog(
                        activity, R.drawable.ic_check_circle_green,
                        getString(R.string.request_for_qc_inactive_message), null, null, 1,
                        getString(R.string.done), null, false,
                        InActiveVariantTaskCallback(response, this), null, null, true, false, false
                    )
                }
            }
        }

    private val homeIconClickListener = View.OnClickListener {
        handleBackClick()
    }
    /**
     * Each back press undoes one layer. An open recent-search panel is cleared and the full list
     * reloaded. Otherwise visible checkboxes are turned off and the selection reset. Only when
     * neither applies is svTask marked "FAILED" and handed to viewModel.buttonState.
     */
    private fun handleBackClick() {
        if (binding.savedList.root.visibility == View.VISIBLE) {
            // Clearing the text triggers the TextWatcher, which reopens the panel, so the hide
            // below must come after this line.
            binding.searchInput.setText("")
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            setupInActiveVariantsAPI()
        } else {
            if (inActiveVariantAdapter.showCheckboxes) {
                inActiveVariantAdapter.showCheckboxes = false
                inActiveVariantAdapter.notifyDataSetChanged()
                // Also clears the selection map and sets selectMode back to 1, so the next
                // "select" tap starts clean.
                setDefaultTitle()
            } else {
                svTask.status = "FAILED"
                viewModel.buttonState(svTask)
            }
        }
    }

    /**
     * Publishes every checked variant after a confirmation. For example, a selection map of {a:
     * true, b: false, c: true} produces two VariantStatus entries for a and c, and a plural prompt
     * with count 2.
     */
    private val multipleItemActionClickListener = View.OnClickListener {
        val variantStatusList = ArrayList<VariantStatus>()
        val map = HashMap<String, Serializable>()
        val variantIds = ArrayList<String>()
        for ((key, value) in inActiveVariantAdapter.selectionMap) {
            if (value) {
                val variantStatus = VariantStatus()
                variantStatus.status = true
                variantStatus.variantId = key
                variantIds.add(key)
                variantStatusList.add(variantStatus)
            }
        }
        if (variantStatusList.size < 0) {
            return@OnClickListener
        }
        // ArrayList is Serializable, which the map's value type requires. The ids are only used
        // for the analytics event.
        map["variant_ids"] = variantIds
        DialogUtils.showDialog(
            requireActivity(), null,
            resources.getQuantityString(R.plurals.are_you_sure_want_to_publish_n_products, variantStatusList.size, variantStatusList.size),
            null, null, 0, getString(R.string.publish), getString(R.string.cancel_underlined), false,
            object : DialogUtils.DialogListener {
                override fun onDismissed() {}

                // The request is sent only on the positive button; cancel and dismiss do nothing.
                // The result arrives through updateVariantObserver.
                override fun onPositiveClicked() {
                    val request = VariantStatusUpdateRequest()
                    request.variantStatusList = variantStatusList
                    viewModel.updateVariantStatus(request)
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "catalog", "publish_all_variants", map, "Button Click",
                            path = path
                        )
                    )
                }

                override fun onNegativeClicked() {}
            },
            null, null, false, false, false
        )
    }

    /**
     * Hides the bulk-publish button while the panel is open. When nothing is stored for
     * "INACTIVE", the previous adapter, if any, stays on the list.
     */
    private fun searchSaveList(){
        ViewUtils2.hide(binding.button)
        val myJobList = Pref.getCatalogSearch("INACTIVE")
        if (myJobList != null){
            searchCatalogListAdapter =  RecentSearchAdapter(myJobList)
            binding.savedList.searchList.adapter = searchCatalogListAdapter
            searchCatalogListAdapter?.listener = searchItemClickListener
        }
    }

    /**
     * Switches between the empty-box message and the list, based on the Boolean delivered in the
     * resource.
     */
    private val noItemsObserver: Observer<Resource<Boolean>> =
        Observer { resource ->
            resource?.handle { _, noItems ->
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

    /**
     * Updates the title and the result bar from the total count. With an active search and a count
     * of 0, it shows the result bar and the empty state. For example, with a search of "shoe" and
     * a count of 5, the empty view is hidden and the title shows 5.
     */
    private val totalNoItemsObserver: Observer<Resource<Int>> =
        Observer { resource ->
            resource?.handle { _, totalCount ->
                val search = searchValue
                if (search != null && search.isNotEmpty()) {
                    if (totalCount == 0) {
                        binding.searchResult.root.visibility = View.VISIBLE
                        binding.noItems.visibility = View.VISIBLE
                        binding.emptyImage.setImageResource(R.drawable.ic_empty_box)
                        binding.emptyText.text = getString(R.string.no_items_found)
                    } else {
                        ViewUtils2.hide(binding.noItems)
                    }
                }
                // This stores the filtered total while a search is active. updateTitle then
                // compares selections against this number when deciding on de-select all.
                viewModel.productCount?.inactive = totalCount
                binding.actionBar.titleText.text = getString(R.string.in_active_count, totalCount)
                binding.searchResult.productCountText.text =
                    getString(R.string.showing_results, totalCount)
            }
        }

    /**
     * Item callbacks from SelectableVariantAdapter. Each one logs an analytics event before
     * acting.
     */
    private val itemListener = object : SelectableVariantAdapter.VariantActionListener {

        override fun onItemSelected(variant: SMEVariant) {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "catalog",
                    "view_inactive_variant", variant.getSecureProps(), "Icon Click",
                    path = path
                )
            )
            // Opens the product detail screen in its inactive-product mode for this product and
            // variant.
            val intent = Intent(requireActivity(), ProductDetailActivity::class.java)
            intent.putExtra("PRODUCT_ID", variant.productId)
            intent.putExtra(
                "LAUNCH_TYPE",
                "LAUNCH_TYPE_SHOW_INACTIVE_PRODUCT"
            )
            intent.putExtra("VARIANT_ID", variant.variantId)
            requireActivity().startActivity(intent)
        }

        // This callback opens the quick-edit screen for the variant's product. It does not change
        // the selection.
        override fun onItemChecked(variant: SMEVariant) {
            val context = activity
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Product",
                    "product_quick_edit", variant.getSecureProps(), "Quick Edit",
                    path = path
                )
            )
            // If the fragment is detached, context is null and nothing is started.
            context?.startActivity(
                CatalogEditVariantActivity.IntentFactory
                    .createIntent(context, variant.productId)
            )
        }

        // Recomputes selectMode and the menu text after the adapter changes its selection.
        override fun onSelectAllChanged() {
            updateTitle()
        }

        // This callback publishes the single variant through handlePublishClick.
        override fun onItemDetails(variant: SMEVariant) {
            handlePublishClick(variant)
        }
    }

    /**
     * Publishes one variant straight away, with no confirmation dialog. The outcome is shown by
     * updateVariantObserver, just like a bulk publish.
     */
    private fun handlePublishClick(
        variant: SMEVariant) {
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                "catalog",
                "inactive_to_publish",
                variant.getSecureProps(), "Icon Click", path = path
            )
        )
        val list = arrayListOf<VariantStatus>()
        val variantStatus = VariantStatus()
        variantStatus.status = true
        variantStatus.variantId = variant.variantId
        list.add(variantStatus)
        val request = VariantStatusUpdateRequest()
        request.variantStatusList = list
        viewModel.updateVariantStatus(request)
    }

    /**
     * Advances the selection step shown in the menu text. Step 1 shows the checkboxes and moves to
     * step 2. Step 2 selects every item and moves to step 3. Step 3 resets everything through
     * setDefaultTitle.
     */
    private val selectClickListener = View.OnClickListener {
        when (selectMode) {
            1 -> {
                CatalogItemBinder.instance
                    .bindSelectedCount(
                        context, inActiveVariantAdapter.selectionMap, binding.actionBar.root,
                        binding.button, R.plurals.publish_n_count
                    )
                selectMode = 2
                inActiveVariantAdapter.showCheckboxes = true
                inActiveVariantAdapter.notifyDataSetChanged()
                binding.actionBar.menuText.text = getString(R.string.select_all)
            }
            2 -> {
                CatalogItemBinder.instance
                    .bindSelectedCount(
                        context, inActiveVariantAdapter.selectionMap, binding.actionBar.root,
                        binding.button, R.plurals.publish_n_count
                    )
                // The selected count is bound before and after setAllSelected, so the button and
                // title end up reflecting the fully selected map.
                inActiveVariantAdapter.showCheckboxes = true
                inActiveVariantAdapter.selectAll = true
                inActiveVariantAdapter.setAllSelected(true)
                selectMode = 3
                binding.actionBar.menuText.text = getString(R.string.de_select_all)
                CatalogItemBinder.instance
                    .bindSelectedCount(
                        context, inActiveVariantAdapter.selectionMap, binding.actionBar.root,
                        binding.button, R.plurals.publish_n_count
                    )
            }
            3 -> setDefaultTitle()
        }
    }

    /**
     * On a successful response with data, stores the product count and rewrites the title. A
     * positive inactive count shows the menu and the count in the title. Zero falls back to
     * setDefaultTitle, which also hides the menu and leaves selection mode.
     */
    private val getSMEProductsCountObserver: Observer<Resource<ApiResponse<ProductCount>>> =
        Observer { resource ->
            resource.handle { _, response ->
                if (response.isSuccess && response.data != null) {
                    viewModel.productCount = response.data
                    binding.actionBar.titleText.text = getString(R.string.inactive)
                    viewModel.productCount?.let {
                        val inactive = it.inactive
                        if (inactive > 0) {
                            binding.actionBar.menuText.visibility = View.VISIBLE
                            binding.actionBar.titleText.text =
                                getString(R.string.in_active_count, inactive)
                        } else {
                            setDefaultTitle()
                        }
                    }
                }
            }
        }

    /**
     * Builds ProductSearchBinding by hand. Before each lookup, missingId records the view about to
     * be looked up. When any lookup returns null, run exits early and the exception names that
     * view. For example, a layout without emptyTextView fails with "Missing required view with ID:
     * " followed by that view's resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_in_active_variant_list, container, false)
        var missingId = R.id.actionBar
        run {
            val actionBarView = ViewBindings.findChildViewById<View>(view, R.id.actionBar) ?: return@run
            val actionBar = ActionBarBinding2.bind(actionBarView)
            missingId = R.id.btnMultipleItemsAction
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnMultipleItemsAction)
                ?: return@run
            missingId = R.id.editTextSearch
            val searchInput = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.editTextSearch)
                ?: return@run
            missingId = R.id.emptyImageView
            val emptyImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.emptyImageView)
                ?: return@run
            missingId = R.id.emptyTextView
            val emptyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.emptyTextView)
                ?: return@run
            missingId = R.id.inactiveVariantList
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.inactiveVariantList)
                ?: return@run
            missingId = R.id.noItems
            val noItems = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noItems)
                ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                ?: return@run
            missingId = R.id.savedListLayout
            val savedListView = ViewBindings.findChildViewById<View>(view, R.id.savedListLayout)
                ?: return@run
            val savedList = SavedListLayoutBinding.bind(savedListView)
            missingId = R.id.searchResultLayout
            val searchResultView = ViewBindings.findChildViewById<View>(view, R.id.searchResultLayout)
                ?: return@run
            val searchResult = ResultBarBinding.bind(searchResultView)
            missingId = R.id.swipeRefresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                ?: return@run
            missingId = R.id.txtInputLayout
            val searchLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.txtInputLayout)
                ?: return@run
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            _binding = ProductSearchBinding(
                view as ConstraintLayout, actionBar, button, searchInput, emptyImageView,
                emptyTextView, list, noItems, progressBar, savedList, searchResult, swipeRefresh,
                searchLayout
            )
            // A non-local return from the inline run block, so success leaves onCreateView here
            // and never reaches the throw below.
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the binding exists. The first data load happens in onResume, not here.
        initPostActivityCreated()
    }

    /**
     * Each time the fragment returns to the foreground, including after the detail or edit screens
     * started here close, the count and list are fetched again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadSmeProductsCount()
        setupInActiveVariantsAPI()
        hideKeyBoard()
    }

    /**
     * Order matters here. The adapter must exist before the observers, initViews or listeners
     * touch it. All observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    fun initPostActivityCreated() {

        showActionBar(false)

        inActiveVariantAdapter = SelectableVariantAdapter(itemListener, viewModel.setItems)

        binding.swipeRefresh.setOnRefreshListener {
            setupInActiveVariantsAPI()
        }

        viewModel.inactiveNoItemsResult.observe(viewLifecycleOwner, noItemsObserver)

        viewModel.inactiveTotalItemsResult.observe(viewLifecycleOwner, totalNoItemsObserver)

        viewModel.updateVariantResult.observe(viewLifecycleOwner, updateVariantObserver)

        viewModel.productCountResult.observe(viewLifecycleOwner,getSMEProductsCountObserver)

        initViews()

        binding.list.adapter = inActiveVariantAdapter
        // Shows the progress bar while a refresh is loading, and otherwise hides it and stops the
        // swipe spinner. A failed refresh is not Loading, so it falls into the else branch. Append
        // and prepend errors, from the source or the combined state, also hide both indicators.
        inActiveVariantAdapter.addLoadStateListener { cl ->
            if (cl.refresh is LoadState.Loading){
                binding.progressBar.visibility = View.VISIBLE
            }else{
                binding.swipeRefresh.isRefreshing = false
                ViewUtils2.hide(binding.progressBar)
            }
            val error = when {
                cl.source.append is LoadState.Error -> cl.source.append as LoadState.Error
                cl.source.prepend is LoadState.Error -> cl.source.prepend as LoadState.Error
                cl.append is LoadState.Error -> cl.append as LoadState.Error
                cl.prepend is LoadState.Error -> cl.prepend as LoadState.Error
                else -> null
            }
            error?.let {
                binding.swipeRefresh.isRefreshing = false
                ViewUtils2.hide(binding.progressBar)
            }
        }
        // Submitting a search closes the recent-search panel, restores the menu, hides the
        // keyboard and reloads with the new text.
        ViewUtils2.setOnSearchAction(binding.searchInput){
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            hideKeyBoard()
            setupInActiveVariantsAPI()
        }
        binding.searchInput.setOnTouchListener(
            com.obvevel.commerce.ui.catalog.fragments.add.FragmentTouchListener(this, 1)
        )
        // Any text change, including a programmatic setText, reopens the recent-search panel and
        // hides the menu. For that reason, every caller that sets text hides the panel afterwards.
        binding.searchInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(str: Editable?) {
                binding.savedList.root.visibility = View.VISIBLE
                ViewUtils2.hide(binding.actionBar.menuText)
                searchSaveList()
            }

        })
        // Clears the search and reloads the unfiltered list.
        binding.searchResult.resultButton.setOnClickListener {
            binding.searchInput.setText("")
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            ViewUtils2.hide(binding.searchResult.root)
            setupInActiveVariantsAPI()
        }
        // Closes the panel and clears the text, but does not call setupInActiveVariantsAPI, so the
        // list keeps its current results. It then rebinds the selected count to restore the bulk
        // button state that searchSaveList hid.
        binding.savedList.backgroundView.setOnClickListener {
            binding.searchInput.setText("")
            ViewUtils2.hide(binding.savedList.root)
            binding.actionBar.menuText.visibility = View.VISIBLE
            hideKeyBoard()
            CatalogItemBinder.instance
                .bindSelectedCount(
                    context, inActiveVariantAdapter.selectionMap, binding.actionBar.root,
                    binding.button, R.plurals.publish_n_count
                )
        }
    }

    /**
     * Restarts paging for the current search text. The previous job is cancelled first, so an
     * older search cannot keep submitting pages after a newer one starts.
     */
    private fun setupInActiveVariantsAPI() {
        job?.cancel()
        job =  viewLifecycleOwner.lifecycleScope.launch(){
            val searchText = binding.searchInput.text.toString()
            ViewUtils2.hide(binding.searchResult.root)
            // An empty box means no filter. Otherwise the text labels the result button and is
            // saved as a recent search.
            if (searchText.isEmpty()){
                searchValue  = null
            }else{
                searchValue = searchText
                binding.searchResult.resultButton.text = searchValue
                OrderUtils.addToRecentList("INACTIVE",searchText)
            }
            // Local copies fix the view model and search term captured by this factory at launch
            // time.
            val viewModel = viewModel
            val search = searchValue
            // The page size is 6. cachedIn(this) ties the cache to this job's scope, so cancelling
            // the job also drops the cache.
            Pager(
                PagingConfig(6),
                pagingSourceFactory = CatalogCategoryFactory(
                    viewModel.catalogRepository,
                    viewModel.inactiveNoItemsData,
                    viewModel.inactiveTotalItemsData,
                    search
                )
            ).flow.cachedIn(this).collect{
                inActiveVariantAdapter.submitData(it)
                // Stops the swipe spinner as soon as paging data is delivered, in addition to the
                // load-state listener doing so.
                binding.swipeRefresh.isRefreshing = false
            }
        }

    }

    /**
     * Counts the true entries in the selection map and compares them with the stored inactive
     * count. For example, with 4 inactive and 4 selected the step becomes 3 with "de-select all",
     * while 3 selected gives step 2 with "select all". If productCount is null, only the selected
     * count is rebound.
     */
    private fun updateTitle() {
        val selectedItemsCount = inActiveVariantAdapter.selectionMap.values.count {
            it
        }
        viewModel.productCount?.let {
            if (it.inactive == selectedItemsCount) {
                selectMode = 3
                inActiveVariantAdapter.showCheckboxes = true
                binding.actionBar.menuText.text =
                    getString(R.string.de_select_all)
            } else {
                selectMode = 2
                inActiveVariantAdapter.showCheckboxes = true
                binding.actionBar.menuText.text = getString(R.string.select_all)
            }
        }

        CatalogItemBinder.instance
            .bindSelectedCount(
                context, inActiveVariantAdapter
                    .selectionMap, binding.actionBar.root, binding.button, R.plurals.publish_n_count
            )
    }

    /**
     * Leaves selection mode entirely. It hides the bulk button, restores the title with the count,
     * shows the menu only when the inactive count is above 0, clears all checkboxes and
     * selections, and sets selectMode back to 1. If productCount is null, the menu text's
     * visibility is left unchanged.
     */
    internal fun setDefaultTitle() {
        // default title
        ViewUtils2.hide(binding.button)
        binding.actionBar.homeIcon.setImageResource(R.drawable.ic_arrow_left_white)
        binding.actionBar.titleText.text =  getString(R.string.inactive)
        viewModel.productCount?.let {
            if (it.inactive > 0) {
                binding.actionBar.menuText.visibility = View.VISIBLE
                binding.actionBar.titleText.text =
                    getString(R.string.in_active_count, it.inactive)
            } else {
                ViewUtils2.hide(binding.actionBar.menuText)
            }
        }
        inActiveVariantAdapter.showCheckboxes = false
        inActiveVariantAdapter.selectAll = false
        inActiveVariantAdapter.setAllSelected(false)
        selectMode = 1
        binding.actionBar.menuText.text = getString(R.string.select)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point the binding getter throws, so nothing may touch views.
        _binding = null
    }

    private fun shouldInterceptBackPress(): Boolean {
        // currently we intercept in all cases
        return true
    }

    /**
     * Runs handleBackClick whenever interception is on, and returns that same flag to the caller.
     */
    override fun onBackPressed(): Boolean {
        val shouldInterceptBackPress = shouldInterceptBackPress()
        if (shouldInterceptBackPress) {
            handleBackClick()
        }
        return shouldInterceptBackPress
    }
}
