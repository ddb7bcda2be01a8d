/*
 * Shows a paged list of products for one status, taken from the "PRODUCT_STATUS" argument, with a
 * search field whose drop-down lists saved searches. onCreateView binds the layout's views one by
 * one. onViewCreated reads the arguments and calls initPostActivityCreated to wire up the adapter,
 * the listeners and the empty-state observer. onResume then starts the load through
 * setupGetPublishedProductsAPI. Each load cancels the previous job and streams pages from a new
 * Pager into the adapter, whose load states drive the progress bar and the refresh indicator.
 * Search submits, saved-search picks and some back presses all end in that same load method.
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
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.adapter.RecentSearchAdapter
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.SavedListLayoutBinding
import com.obvevel.commerce.databinding.SearchBinding
import com.obvevel.commerce.ui.catalog.AddProductActivity
import com.obvevel.commerce.ui.catalog.DropdownBinder
import com.obvevel.commerce.ui.catalog.OnBackPressedHandler
import com.obvevel.commerce.ui.catalog.SearchFieldBinder
import com.obvevel.commerce.ui.catalog.adapters.ApproveProductAdapter
import com.obvevel.commerce.ui.catalog.repository.CatalogTypeFactory
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.sets.AddSetActivity
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.setOnSearchAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Gives the product list with respect to the status of the given product

@AndroidEntryPoint
class ProductListOnStatusBasesFragment : Hilt_ProductListOnStatusBasesFragment(),
    OnBackPressedHandler {

    /**
     * This is non-null only between onCreateView and onDestroyView. The binding getter throws
     * outside that window.
     */
    private var _binding: SearchBinding? = null

    companion object {
        @JvmField
        val NAME: String = ProductListOnStatusBasesFragment::class.java.name

        /**
         * It shows the saved-search drop-down, fills it from preferences and focuses the field. It
         * returns false, so the touch is not consumed and the field still handles it normally.
         */
        @JvmStatic
        fun onSearchTouched(fragment: ProductListOnStatusBasesFragment, view: View, event: MotionEvent): Boolean {
            fragment.binding.dropdownBinding.root.visibility = View.VISIBLE
            fragment.searchSavedList()
            fragment.binding.searchInput.requestFocus()
            return false
        }
    }

    lateinit var viewModel: CatalogLandingViewModel
    var statusBasesProductAdapter: ApproveProductAdapter? = null
    /**
     * This is the running load. It is kept so that a new load can cancel it and only one
     * collection feeds the adapter at a time.
     */
    private var job: Job? = null
    lateinit var status: String
    /**
     * This is null when the search field is empty, so the paging source gets no filter instead of
     * an empty string.
     */
    private var searchValue: String? = null
    private var searchCatalogListAdapter: RecentSearchAdapter? = null
    lateinit var tilte: String

    /**
     * This tags svTask with this class's name when the fragment is created.
     */
    init {
        svTask.screenName = NAME
    }

    override fun getPageName(): String = "Product List Fragment On The bases Of Status"

    /**
     * This receives the approve, reject and refresh callbacks from the list adapter for each row.
     */
    private val itemListener = object : ApproveProductAdapter.ApproveProductListener {
        override fun onApproveClick(variant: SMEVariant, state: String) {
            // Only "CHANGE_REQUESTED" opens an edit screen. Any other state makes this callback do
            // nothing.
            if (state == "CHANGE_REQUESTED") {
                // The product type picks the screen family: "SET", "SET_VARIANT", or any other
                // value for single products. Every edit launch uses "LAUNCH_EDIT_PRODUCT" with
                // draft creation off.
                when (variant.productType) {
                    "SET" -> {
                        // A category equal to either listed id opens the revamped screen. Any
                        // other category, including null, falls to the older screen. For example,
                        // a "SET" in another category goes to AddSetActivity.
                        if (variant.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" || variant.category == "16abecae-91a8-4096-821f-e77d3703a020") {
                            val intent = AddSetActivityRevamped.createIntent(
                                requireActivity(),
                                launchType = "LAUNCH_EDIT_PRODUCT",
                                allowDraftCreation = false,
                                launchEditProduct = true,
                                productId = variant.productId,
                                state = state
                            )
                            startActivity(intent)
                        } else {
                            val intent = AddSetActivity.INTENT_BUILDER.createIntent(
                                requireActivity(),
                                LAUNCH_TYPE = "LAUNCH_EDIT_PRODUCT",
                                ALLOW_DRAFT = false,
                                LAUNCH_EDIT_PRODUCT = true,
                                productId = variant.productId,
                                state = state
                            )
                            startActivity(intent)
                        }
                    }
                    "SET_VARIANT" -> {
                        if (variant.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" || variant.category == "16abecae-91a8-4096-821f-e77d3703a020") {
                            val intent = AddSetVariantActivityRevamped.createIntent(
                                requireActivity(),
                                launchType = "LAUNCH_EDIT_PRODUCT",
                                allowDraft = false,
                                launchEditProduct = true,
                                productId = variant.productId,
                                state = state
                            )
                            startActivity(intent)
                        } else {
                            val intent = AddSetVariantActivity.createIntent(
                                requireActivity(),
                                launchType = "LAUNCH_EDIT_PRODUCT",
                                allowDraft = false,
                                launchEditProduct = true,
                                productId = variant.productId,
                                state = state
                            )
                            startActivity(intent)
                        }
                    }
                    else -> {
                        // For single products the intent is built directly. Only the revamped
                        // screen also receives "PRODUCT_CATEGORY".
                        if (variant.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" || variant.category == "16abecae-91a8-4096-821f-e77d3703a020") {
                            val intent =
                                Intent(requireActivity(), AddProductActivityRevamped::class.java)
                            intent.putExtra("PRODUCT_ID", variant.productId)
                            intent.putExtra("PRODUCT_CATEGORY", variant.category)
                            intent.putExtra("LAUNCH_TYPE", "LAUNCH_EDIT_PRODUCT")
                            intent.putExtra("state", state)
                            requireActivity().startActivity(intent)
                        } else {
                            val intent = Intent(requireActivity(), AddProductActivity::class.java)
                            intent.putExtra("PRODUCT_ID", variant.productId)
                            intent.putExtra("LAUNCH_TYPE", "LAUNCH_EDIT_PRODUCT")
                            intent.putExtra("state", state)
                            requireActivity().startActivity(intent)
                        }

                    }
                }
            }
        }

        override fun onRejectClick(variant: SMEVariant, state: String) {
            // The detail screen opens only while the fragment is attached to an activity. It gets
            // the row's status and an empty search text.
            activity?.let { context ->
                context.startActivity(
                    ProductDetailActivity.createIntent(
                        context,
                        variant.productId,
                        null,
                        variant.variantId,
                        launchType = "LAUNCH_TYPE_STATUS_BASESED",
                        productStatus = state,
                        searchText = "",
                        setItems = viewModel.setItems
                    )
                )
            }
        }

        override fun onRefresh() {
        }
    }
    /**
     * This throws if it is read after onDestroyView or before onCreateView, because it unwraps
     * _binding.
     */
    val binding get() = _binding!!

    /**
     * Each Resource event is handed to a new NoItemsStateHandler, which sets the empty or list
     * view from the event's flag.
     */
    private val noItemsObserver = Observer<Resource<Boolean>> { event ->
        event?.let {
            it.handle(NoItemsStateHandler(this))
        }
    }

    private val textInputHandler: DropdownBinder = SearchFieldBinder()

    /**
     * Handles the back press. The back press is always intercepted and handled by
     * [handleBackClick].
     *
     * @return Whether the back press has been handled. Always returns `true`.
     */
    override fun onBackPressed(): Boolean {
        // Because this is constant true, the host never runs its default back handling for this
        // fragment.
        val shouldInterceptBackPress = shouldInterceptBackPress()
        if (shouldInterceptBackPress){
            //interception back press
            handleBackClick()
        }
        return shouldInterceptBackPress
    }

    private fun shouldInterceptBackPress()= true

    /**
     * Handles the click event for the back button.
     *
     * If the drop-down layout for the saved searches is currently visible, this function:
     * 1. Clears any text currently entered in the search input field.
     * 2. Hides the drop-down.
     * 3. Reloads the product list.
     *
     * Otherwise the task is marked as failed and its result is posted to the view model.
     */
    private fun handleBackClick() {
            val isDropdownVisible = binding.dropdownBinding.root.visibility == View.VISIBLE
            if (isDropdownVisible) {
                // The text watcher shows the drop-down on every text change, including this clear.
                // So the hide must come after setText.
                binding.searchInput.setText("")
                hide(binding.dropdownBinding.root)
                setupGetPublishedProductsAPI()
            } else {
                // With no drop-down open, a back press reports svTask as "FAILED" to the view
                // model rather than leaving the screen here.
                svTask.status = "FAILED"
                viewModel.postResult(svTask)
            }
    }

    /**
     * Handle the load state of the paging data.
     *
     * @param states Combined load states of the paging data.
     */
    private fun handleLoadState(states: CombinedLoadStates) {
        // Only the refresh state controls the progress bar. Once the first page stops loading,
        // whether it succeeded or failed, the spinners are stopped.
        when (states.refresh) {
            is LoadState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            else -> {
                binding.refreshLayout.setRefreshing(false)
                hide(binding.progressBar)
            }
        }
        // This returns the first error among the source append, source prepend, combined append
        // and combined prepend states, or null if none failed.
        val getNonNullLoadState: CombinedLoadStates.() -> LoadState.Error? = {
            this.source.append as? LoadState.Error ?: this.source.prepend as? LoadState.Error
            ?: this.append as? LoadState.Error ?: this.prepend as? LoadState.Error
        }
        val errorState = states.getNonNullLoadState()
        // An append or prepend error also stops both spinners, even while refresh is still
        // reported as loading.
        errorState?.let {

            binding.refreshLayout.setRefreshing(false)
            hide(binding.progressBar)
        }
    }

    /**
     * Initializes the UI components of the fragment.
     *
     * This method sets up the initial state of the views, such as the action bar title and the
     * text input layout for the search functionality.
     */
    private fun initViews() {
        // tilte is set in onViewCreated before this runs. Reading it earlier would throw, because
        // it is lateinit.
        setActionBarTitle(tilte)
        textInputHandler.bindDropdown(binding.inputLayout, binding.searchInput)
    }

    /**
     * Listener for clicks on saved search items.
     */
    private val searchItemClickListener = object : RecentSearchAdapter.RecentSearchClickListener {
        override fun onItemClicked(text: String) {
            // An empty pick is ignored.
            if (text.isNotEmpty()) {
                // setText fires the text watcher, which reopens the drop-down. The hide below
                // therefore closes it again before the reload.
                binding.searchInput.setText(text)
                OrderUtils.addToRecentList("PENDING_FOR_APPROVAL", text)
                hide(binding.dropdownBinding.root)
                setupGetPublishedProductsAPI()
            }
        }
    }

    /**
     * Shows the saved searches in the drop-down list.
     */
    private fun searchSavedList() {
        // Saved searches are stored under the fixed "PENDING_FOR_APPROVAL" key, whatever the
        // current status is. A null result leaves the current adapter in place.
        val catalogList = Pref.getCatalogSearch("PENDING_FOR_APPROVAL")
        catalogList?.let {
            // A new adapter is built on every call, so the list always reflects the preferences at
            // that moment.
            searchCatalogListAdapter = RecentSearchAdapter(it)
            binding.dropdownBinding.searchList.adapter = searchCatalogListAdapter
            searchCatalogListAdapter?.let { recentSearchAdapter ->
                recentSearchAdapter.listener = searchItemClickListener
            }
        }
    }


    /**
     * Loads the products of the current status, filtered by the search text, into the list.
     */
    fun setupGetPublishedProductsAPI() {
        // Cancelling first stops the old Pager flow, because it is cached in that job's scope.
        // Without this, two flows could submit pages to the same adapter.
        job?.cancel()
        job = lifecycleScope.launch {
            // The text is read when the coroutine runs, not when the caller asked for the load.
            val searchtext = binding.searchInput.text.toString()
            // Blank input clears the filter. Any non-empty text, even whitespace, is used as the
            // filter and also saved to the recent list.
            searchValue = if (searchtext.isEmpty()) {
                null
            } else {
                searchtext
                    .also { OrderUtils.addToRecentList("PENDING_FOR_APPROVAL", it) }
            }
            val repository = viewModel.catalogRepository
            val pagingLiveData = viewModel.pagingLiveData
            // A new Pager is built on every call, six items per page. Its flow is cached in the
            // scope of this load job, so it ends when the job is cancelled.
            Pager(
                PagingConfig(pageSize = 6),
                pagingSourceFactory = CatalogTypeFactory(repository, pagingLiveData, status, searchValue)
            ).flow.cachedIn(this)
                .collect {
                    // If the adapter has not been created yet, pages are dropped. It is created in
                    // initPostActivityCreated.
                    statusBasesProductAdapter?.let { adapter ->
                        adapter.submitData(it)
                    }
                    // This runs after each submitted page set, so a pull-to-refresh stops its
                    // indicator once new data is handed over.
                    binding.refreshLayout.setRefreshing(false)
                }
        }
    }


    /**
     * Initializes post-activity created functionalities.
     */
    fun initPostActivityCreated() {
        initViews()
        // Observing with viewLifecycleOwner ties the empty-state updates to the view, so they stop
        // when the binding is cleared.
        viewModel.booleanResult.observe(viewLifecycleOwner, noItemsObserver)
        // The drop-down starts hidden, and later only touches or text changes open it.
        hide(binding.dropdownBinding.root)
        // status and viewModel must already be set, because the adapter captures the status and
        // the view model's setItems.
        statusBasesProductAdapter = ApproveProductAdapter(itemListener, status,viewModel.setItems)
        binding.refreshLayout.setOnRefreshListener {
            setupGetPublishedProductsAPI()
        }
        binding.resultsRecycler.adapter = statusBasesProductAdapter
        statusBasesProductAdapter?.addLoadStateListener {
            // Load states can arrive after onDestroyView, so this guard skips them instead of
            // dereferencing a null binding.
            if (_binding == null) return@addLoadStateListener
            handleLoadState(it)
        }
        // Submitting a search closes the drop-down and keyboard and then reloads with the field's
        // current text.
        binding.searchInput.setOnSearchAction {
            hide(binding.dropdownBinding.root)
            hideKeyBoard()
            setupGetPublishedProductsAPI()
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change, typed or set in code, shows the drop-down and rebuilds the saved-search
            // list.
            override fun afterTextChanged(s: Editable?) {
                binding.dropdownBinding.root.visibility = View.VISIBLE
                searchSavedList()
            }
        })

        binding.searchInput.setOnTouchListener(FragmentTouchListener(this, 1))
        // Tapping outside clears the field and closes the drop-down and keyboard, but does not
        // reload the list.
        binding.dropdownBinding.backgroundView.setOnClickListener {
            binding.searchInput.setText("")
            hide(binding.dropdownBinding.root)
            hideKeyBoard()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_reject_profuct_list, container, false)
        // missingId is updated before each lookup. When a lookup returns null, it names the view
        // that was not found. For example, a missing progress bar leaves it at R.id.progressBar.
        var missingId = R.id.editTextSearch
        val layout_editTextSearch =
            ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.editTextSearch)
        // Each required child must be present in turn, and the first null ends the chain and falls
        // through to the throw below.
        if (layout_editTextSearch != null) {
            missingId = R.id.emptyImageView
            val layout_emptyImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.emptyImageView)
            if (layout_emptyImageView != null) {
                missingId = R.id.emptyTextView
                val layout_emptyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.emptyTextView)
                if (layout_emptyTextView != null) {
                    missingId = R.id.noItems
                    val layout_noItems = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noItems)
                    if (layout_noItems != null) {
                        missingId = R.id.progressBar
                        val layout_progressBar =
                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                        if (layout_progressBar != null) {
                            missingId = R.id.publishedList
                            val layout_publishedList =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.publishedList)
                            if (layout_publishedList != null) {
                                missingId = R.id.savedListLayout
                                val layout_savedListLayout =
                                    ViewBindings.findChildViewById<View>(view, R.id.savedListLayout)
                                if (layout_savedListLayout != null) {
                                    // The saved-search container is bound through its own binding
                                    // class, which becomes the dropdownBinding used elsewhere.
                                    val savedListLayout = SavedListLayoutBinding.bind(layout_savedListLayout)
                                    missingId = R.id.swipeRefresh
                                    val layout_swipeRefresh =
                                        ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                                    if (layout_swipeRefresh != null) {
                                        missingId = R.id.txtInputLayout
                                        val layout_txtInputLayout =
                                            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.txtInputLayout)
                                        if (layout_txtInputLayout != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            _binding = SearchBinding(
                                                view as ConstraintLayout,
                                                layout_editTextSearch,
                                                layout_emptyImageView,
                                                layout_emptyTextView,
                                                layout_noItems,
                                                layout_progressBar,
                                                layout_publishedList,
                                                savedListLayout,
                                                layout_swipeRefresh,
                                                layout_txtInputLayout
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a required view is missing. The error message carries that
        // view's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the missing-key default and the elvis give the same "on hold" title. The elvis
        // covers a null arguments bundle.
        tilte = arguments?.getString("state", getString(R.string.on_hold))
            ?: getString(R.string.on_hold)
        // The default status is "ON_HOLD" when no status argument or no arguments bundle is
        // present.
        status = arguments?.getString("PRODUCT_STATUS", "ON_HOLD") ?: "ON_HOLD"
        // This must follow the two assignments above, because initPostActivityCreated reads tilte
        // and status.
        initPostActivityCreated()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view be released. Later reads through binding throw,
        // which is why the load-state listener checks _binding.
        _binding = null
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onViewCreated, so the list
        // reloads whenever the screen comes back.
        setupGetPublishedProductsAPI()
        hideKeyBoard()
    }

}
