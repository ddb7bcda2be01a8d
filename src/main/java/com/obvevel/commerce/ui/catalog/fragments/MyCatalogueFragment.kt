/*
 * Runs the seller's catalogue landing screen: a paged list of recently published products, a
 * search field, and two ways to add products, either creating a new one or cloning an existing
 * one. onViewCreated sets the shared loading state, then builds the views and adapter, registers
 * the LiveData observers and starts collecting paged products; onResume restarts that collection
 * each time. Tapping clone on a listed product asks the view model to clone it, and the clone
 * observer opens an edit screen for the returned id, picking one of four activities by product
 * type and category. Search and clone-from-catalogue open child screens in R.id.fragmentContainer
 * through the parent fragment manager.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.LoadState
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.MyCatalogueFragmentBinding
import com.obvevel.commerce.ui.catalog.AddProductActivity
import com.obvevel.commerce.ui.catalog.adapters.CatalogProductAdapter
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped
import com.obvevel.commerce.ui.sets.AddSetActivity
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyCatalogueFragment : Hilt_MyCatalogueFragment(), View.OnClickListener,
    SearchOwnCatalogFragment.FragmentCallBack {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * callbacks that may run after the view is gone go through _binding with safe calls.
     */
    private var _binding: MyCatalogueFragmentBinding? = null
    val binding
        get() = _binding!!

    @Inject
    lateinit var viewModel: CatalogLandingViewModel
    /**
     * Assigned in initAdapter, so setupProductListingAPI must not run earlier or the lateinit
     * access throws; initPostActivityCreated keeps that order, and onResume comes after
     * onViewCreated.
     */
    private lateinit var sellerPublishedProductsAdapter: CatalogProductAdapter
    private var job: Job? = null
    /**
     * The product whose clone was last requested; the clone observer reads it for analytics
     * properties and to choose the target screen, so it must be set before cloneProduct is called.
     */
    var cloneClickedProduct: ProductDetailData? = null

    init {
        svTask.screenName = NAME
    }

    private fun initAdapter() {
        // The click lambda stores the product before triggering the clone, so the observer sees
        // the right product when the result arrives.
        sellerPublishedProductsAdapter = CatalogProductAdapter {
            cloneClickedProduct = it
            viewModel.cloneProduct(it.id)
        }
        binding.recyclerViewRecentlyPublished.adapter = sellerPublishedProductsAdapter
        // Maps Paging load states onto the shared loading indicator: spinner on while the first
        // refresh loads, off on refresh error, refresh completion or any append/prepend error.
        sellerPublishedProductsAdapter.addLoadStateListener { loadState ->
            if (isAdded) {
                when (val refresh = loadState.refresh) {
                    is LoadState.Loading -> viewModel.loadingState.setLoading(
                        true) // Loading state for the initial refresh
                    is LoadState.Error -> viewModel.loadingState.setLoading(
                        false) // Handle initial load error

                    else -> {
                        // The recently-added header is shown only once a refresh has finished
                        // without error.
                        _binding?.textRecentlyAdded?.visibility = View.VISIBLE
                        viewModel.loadingState.setLoading(false)
                    }
                }
                // Handle errors that occur during "append" or "prepend" operations
                val errorState = loadState.source.append as? LoadState.Error
                    ?: loadState.source.prepend as? LoadState.Error
                    ?: loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error

                // The elvis chain takes the first error found among source append, source prepend,
                // then combined append and prepend; any of them clears the spinner.
                errorState?.let {
                    viewModel.loadingState.setLoading(false)
                }
            }
        }
    }

    /**
     * Always clears the spinner first. Only a response whose status is exactly "Success" is cached
     * in the view model, which initViewModel checks to skip another categoryApi call while the
     * view model keeps it; a null or other status shows the server error.
     */
    private val catalogCategoryObserver =
        Observer<Resource<ApiResponse<ProductCategory>>> { it ->
            viewModel.loadingState.setLoading(false)
            if (it == null) {
                viewModel.loadingState.showError(R.string.server_error)
                return@Observer
            }
            it.handleResource { response ->
                if (response.status == "Success") {
                    viewModel.catalogResponse = response
                } else {
                    viewModel.loadingState.showError(R.string.server_error)

                }
            }
        }
    /**
     * The response data is the id of the newly created copy; null data means the clone failed, and
     * its error message is shown in a snackbar with no navigation or analytics.
     */
    private val cloneProductObserver =
        Observer<Resource<ApiResponse<String>>?> {
            it?.handleResource { response ->
                viewModel.loadingState.setLoading(false)
                val data = response.data
                //Snackbar for the error message
                if (data == null) {
                    val s = response.getErrorMessage(requireContext())
                    SnackbarHelper.make(binding.recyclerViewRecentlyPublished, s, 0)?.show()
                    return@handleResource
                }
                //Analytics
                cloneClickedProduct?.let { product ->
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "catalog",
                            eventName = "clone_product",
                            action = "Button Click",
                            secureProps = product.getAnalyticsProperties(),
                            name = "Duplicate this item",
                            path = path
                        )
                    )
                }
                // If the fragment has no activity nothing is launched; inside run, this is the
                // activity used to build the intents.
                activity?.run {
                    // Product type picks set screens versus single-product screens, and two fixed
                    // category ids pick the revamped variant. For example a "SET" whose category
                    // matches neither id opens AddSetActivity; each branch opens the copy's id in
                    // edit mode with drafts allowed, and the set screens also get the clone flag.
                    if (cloneClickedProduct?.productType == "SET") {
                        if (cloneClickedProduct?.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" ||
                            cloneClickedProduct?.category == "16abecae-91a8-4096-821f-e77d3703a020"
                        ) {
                            startActivity(
                                AddSetActivityRevamped.createIntent(
                                    this,
                                    launchType = "LAUNCH_EDIT_PRODUCT",
                                    allowDraftCreation = true,
                                    launchEditProduct = true,
                                    productId = data,
                                    isCloneProduct = true
                                )
                            )
                        } else {
                            startActivity(
                                AddSetActivity.INTENT_BUILDER.createIntent(
                                    this,
                                    LAUNCH_TYPE = "LAUNCH_EDIT_PRODUCT",
                                    ALLOW_DRAFT = true,
                                    LAUNCH_EDIT_PRODUCT = true,
                                    productId = data,
                                    isCloneProduct = true
                                )
                            )
                        }
                    } else {
                        if (cloneClickedProduct?.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" ||
                            cloneClickedProduct?.category == "16abecae-91a8-4096-821f-e77d3703a020"
                        ) {
                            startActivity(
                                AddProductActivityRevamped.createIntent(
                                    activity = requireActivity(),
                                    launchType = "LAUNCH_EDIT_PRODUCT",
                                    productId = data,
                                    allowDraft = true
                                )
                            )
                        } else {
                            startActivity(
                                AddProductActivity.createIntent(
                                    activity = requireActivity(),
                                    launchType = "LAUNCH_EDIT_PRODUCT",
                                    productId = data,
                                    allowDraft = true
                                )
                            )
                        }
                    }
                }
            }
        }


    private fun initViews() {
        binding.textCreateNewProduct.setOnClickListener(this)
        binding.textCloneFromMyCatalog.setOnClickListener(this)
        ViewUtils2.setOnSearchAction(binding.editTextSearch) {
            performSearch()
        }
        initAdapter()
    }

    /**
     * Replaces whatever is in the container, tags it with the class name and adds it to the back
     * stack so Back returns here; arguments are set before commit so the new fragment can read
     * them.
     */
    private fun navToFragment(fragment: Fragment, bundle: Bundle? = null) {
        val transaction = parentFragmentManager.beginTransaction()
        fragment.arguments = bundle
        transaction.replace(
            R.id.fragmentContainer, fragment, fragment::class.java.name
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun performSearch() {
        // An empty field yields null and no search runs, though the keyboard is still handled;
        // text of only spaces is not empty and is searched.
        val searchTerm = binding.editTextSearch.text.toString().takeIf { it.isNotEmpty() }
        searchTerm?.let {
            val existingFragment =
                parentFragmentManager.findFragmentById(R.id.fragmentContainer) as? SearchOwnCatalogFragment
            // A search screen already in the container is reused with the new term instead of
            // stacking another one.
            if (existingFragment != null) {
                existingFragment.performSearch(it)

            } else {
                val searchCatFragment = SearchOwnCatalogFragment()
                // Registered so the search screen can call onCallBack to clear this screen's
                // search field.
                searchCatFragment.setFragmentCallBacks(this@MyCatalogueFragment)
                navToFragment(
                    searchCatFragment,
                    bundle = Bundle().apply {
                        putString("key_search_term", it)
                    }
                )
            }


        }
        // Hide the keyboard once the search field holds focus
        val searchView = binding.editTextSearch
        // The keyboard is hidden only when the field actually takes focus.
        if (searchView.requestFocus()) {
            val inputManager =
                searchView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.hideSoftInputFromWindow(searchView.windowToken, 0)
        }
    }

    private fun setupProductListingAPI() {
        // Cancels the previous collection so that initViewModel and every onResume leave just one
        // collector submitting to the adapter.
        job?.cancel()
        job = lifecycleScope.launch {
            // cachedIn uses the launched coroutine's scope, so the cached paging data is dropped
            // when this job is cancelled.
            viewModel.catalogRepository.getSellerProducts(4)
                .cachedIn(this)
                .collect {
                    sellerPublishedProductsAdapter.submitData(it)
                }
        }
    }

    private fun initViewModel() {

        viewModel.catalogResult.observe(viewLifecycleOwner, catalogCategoryObserver)
        viewModel.stringResult.observe(viewLifecycleOwner, cloneProductObserver)

        // Categories are fetched only when no successful response is cached yet.
        if (viewModel.catalogResponse == null) {
            viewModel.categoryApi()
        }
        setupProductListingAPI()
    }

    fun initPostActivityCreated() {
        initViews()
        initViewModel()
    }

    /**
     * Handed to CloneFromMyCatalogFragment so that screen can make this list reload.
     */
    private val refreshList: () -> Unit = {
        setupProductListingAPI()
    }


    /**
     * Called by the search screen; safe calls because this fragment's view may already be
     * destroyed while it is on the back stack.
     */
    override fun onCallBack() {
        _binding?.editTextSearch?.text?.clear()
        _binding?.editTextSearch?.clearFocus()
    }

    /**
     * Only the two text buttons are handled; clicks from any other view do nothing.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.textCreateNewProduct -> {
                // Creating a new product marks the task status as SUCCESS and hands it to the view
                // model.
                svTask.status = "SUCCESS"
                viewModel.completeTask(svTask)
            }

            v == binding.textCloneFromMyCatalog -> {
                navToFragment(CloneFromMyCatalogFragment().apply {
                    setRefreshCallback(refreshList)
                })
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "catalog",
                        eventName = "clone_product",
                        action = "Button Click",
                        name = "Clone from My catalog",
                        path = path
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyCatalogueFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated has already
        // started a collection; the cancel in setupProductListingAPI keeps only the latest one.
        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initPostActivityCreated, since the observers and the load state listener
        // call into loadingState.
        viewModel.loadingState = getSvBaseViewModel()
        initPostActivityCreated()
    }

    companion object {

        val NAME: String = MyCatalogueFragment::class.java.name
        private val TAG: String = MyCatalogueFragment::class.java.simpleName

    }
    //region pageName
    override fun getPageName(): String {
        // The page name is the simple class name, while NAME holds the fully qualified one.
        return TAG
    }
    //endregion
}
