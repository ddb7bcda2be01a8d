/*
 * Shows the seller's own catalog products in a two-column paged grid and lets them duplicate one
 * to start a new listing. Tapping an item stores it and asks the view model to clone it by id; the
 * clone response, observed as LiveData, opens an editor screen chosen by the stored product's type
 * and category. Paging data is collected in a lifecycleScope job that is restarted on every
 * resume. The view binding exists only between onCreateView and onDestroyView, and the load-state
 * listener that reads it is removed before the binding is cleared.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.base.activity.BaseFragmentActivity
import com.obvevel.commerce.databinding.FragmentCloneFromCatalogBinding
import com.obvevel.commerce.ui.catalog.AddProductActivity
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity
import com.obvevel.commerce.ui.catalog.SelectCategoryActivity
import com.obvevel.commerce.ui.catalog.adapters.CatalogProductAdapter
import com.obvevel.commerce.ui.catalog.viewmodel.CloneFromMyCatalogViewModel
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped
import com.obvevel.commerce.ui.sets.AddSetActivity
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CloneFromMyCatalogFragment : Hilt_CloneFromMyCatalogFragment(), View.OnClickListener {

    private var _binding: FragmentCloneFromCatalogBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Not assigned in this class; it must be set before onViewCreated runs, since initViewModel
     * and item clicks read it and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CloneFromMyCatalogViewModel
    private var refreshList: (() -> Unit)? = null
    private var cloneClickedProduct: ProductDetailData? = null
    override val pageName: String
        get() = "CloneFromMyCatalogFragment"

    /**
     * Lazy, so duplicateItem, declared further down, is already initialized when the adapter is
     * first built.
     */
    private val sellerPublishedProductsAdapter by lazy { CatalogProductAdapter(duplicateItem) }

    init {
        // Stores the fully qualified class name from the companion object as the screen class name
        // on the inherited svTask.
        svTask.screenClassName = NAME
    }

    private val cloneProductObserver = Observer<ApiResponse<String?>> { response: ApiResponse<String?>? ->
        handleCloneProductResponse(response)
    }
    private var job: Job? = null
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * The product is stored before the clone call so that handleCloneProductResponse can route on
     * its type and category, because the response only carries the new product id.
     */
    private val duplicateItem: (ProductDetailData) -> Unit = { product: ProductDetailData ->
        cloneClickedProduct = product
        viewModel.cloneProduct(product.id)
    }

    private fun initAdapter() {
        // Two spans in vertical orientation, so items fill two columns and the list scrolls
        // downward.
        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.apply {
            recyclerList.layoutManager = gridLayoutManager
            recyclerList.adapter = sellerPublishedProductsAdapter
        }
        // A refresh that is Loading shows the spinner, a refresh Error only hides it, and
        // NotLoading hides it and reveals the message text; an append or prepend error from source
        // or mediator also hides it.
        val listener: (CombinedLoadStates) -> Unit = { loadState: CombinedLoadStates ->
            if (loadState.refresh is LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else if (loadState.refresh is LoadState.Error) {
                ViewUtils2.hide(binding.progressBar)
            } else {
                binding.messageText.visibility = View.VISIBLE
                ViewUtils2.hide(binding.progressBar)
            }
            val errorState = (loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error)
            errorState?.let {
                ViewUtils2.hide(binding.progressBar)
            }
        }
        // Kept in a field so onDestroyView can unregister this exact lambda, which reads the
        // binding.
        loadStateListener = listener
        sellerPublishedProductsAdapter.addLoadStateListener(listener)
    }

    private fun initViewModel() {
        // Gives the view model the base info session, whose loader is switched off when a clone
        // response arrives.
        viewModel.infoSession = svBaseViewModel
        viewModel.cloneProductResponse.observe(viewLifecycleOwner, cloneProductObserver)
        // Starts a collection that onResume replaces shortly afterwards, because
        // setupProductListingAPI cancels the previous job first.
        setupProductListingAPI()
    }

    private fun initViews() {
        (activity as? BaseFragmentActivity)?.setToolbarTitle(getString(R.string.clone_from_my_catalog))
        binding.emptyLayout.setOnClickListener(this)
        initAdapter()
    }

    private fun handleCloneProductResponse(response: ApiResponse<String?>?) {
        // The loader is hidden first, so it goes away on success, on a null data error and on a
        // null response alike.
        viewModel.infoSession.showLoader(false)
        if (response != null) {
            val productId = response.data
            if (productId != null) {
                cloneClickedProduct?.let { product ->
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "catalog",
                            eventName = "clone_product",
                            name = "Duplicate this item",
                            secureProps = product.getAnalyticsProperties(),
                            action = "Button Click",
                            path = path
                        )
                    )
                }
                activity?.let {
                    // Routing example: a "SET" product whose category is neither of the two fixed
                    // ids opens AddSetActivity, and the same product in one of those ids opens
                    // AddSetActivityRevamped. "SET_VARIANT" splits the same way. Any other type in
                    // one of the ids opens AddProductActivityRevamped, and everything else opens
                    // AddProductActivity. Each target receives the new id from response.data.
                    if (cloneClickedProduct?.productType == "SET" &&
                        (cloneClickedProduct?.category != "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" &&
                                cloneClickedProduct?.category != "16abecae-91a8-4096-821f-e77d3703a020")){
                        it.startActivity(
                            AddSetActivity.INTENT_BUILDER.createIntent(
                                it, null, true, null, response.data, null, null, null, null, true
                            )
                        )
                    } else if (cloneClickedProduct?.productType == "SET" &&
                        (cloneClickedProduct?.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" ||
                                cloneClickedProduct?.category == "16abecae-91a8-4096-821f-e77d3703a020")){
                        it.startActivity(
                            AddSetActivityRevamped.createIntent(
                                it, null, true, null, response.data, null, null, null, null, true
                            )
                        )
                    }
                    else if (cloneClickedProduct?.productType == "SET_VARIANT" &&
                        (cloneClickedProduct?.category != "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" &&
                                cloneClickedProduct?.category != "16abecae-91a8-4096-821f-e77d3703a020")){
                        it.startActivity(
                            AddSetVariantActivity.createIntent(
                                it, null, true, null, response.data, null,null,null,null,true
                            )
                        )
                    } else if (cloneClickedProduct?.productType == "SET_VARIANT" &&
                        (cloneClickedProduct?.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" ||
                                cloneClickedProduct?.category == "16abecae-91a8-4096-821f-e77d3703a020")){
                        it.startActivity(
                            AddSetVariantActivityRevamped.createIntent(
                                it, null, true, null, response.data, null,null,null,null,true
                            )
                        )
                    }
                    else if (cloneClickedProduct?.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" ||
                        cloneClickedProduct?.category == "16abecae-91a8-4096-821f-e77d3703a020") {
                        // revamped catalog class
                        it.startActivity(
                            AddProductActivityRevamped.createIntent(
                                requireActivity(),
                                "LAUNCH_EDIT_PRODUCT",
                                productId = response.data, category = cloneClickedProduct?.category,
                                isFromClone = true, isFromMultiLeafFlow = false
                            )
                        )
                    }
                    else{
                        it.startActivity(
                            AddProductActivity.createIntent(
                                requireActivity(),
                                "LAUNCH_EDIT_PRODUCT",
                                true, response.data, null, null, null, null, "", true
                            )
                        )
                    }
                }
            } else {
                // A response without a product id is treated as a failure, and its message is
                // shown in a snackbar anchored to the list.
                val errorMsg = response.getErrorMessage(requireContext())

                val snackBar = SnackbarHelper.createSnackbar(binding.recyclerList, errorMsg, 0)

                snackBar?.show()
            }
        }
    }

    private fun setupProductListingAPI() {
        // Cancelling first keeps at most one collector feeding the adapter when this runs from
        // both onViewCreated and onResume.
        job?.cancel()
        job = lifecycleScope.launch {
            // cachedIn(this) ties the paging cache to this launched coroutine, so cancelling the
            // job also drops the cache and the next launch loads the listing again.
            viewModel.repository.getCatalogProductListing(null)
                .cachedIn(this)
                .collect {
                    sellerPublishedProductsAdapter.submitData(it)
                }
        }
    }

    /**
     * Views are set up before the view model, so the adapter and its load-state listener are
     * attached before paging data starts arriving.
     */
    fun initPostActivityCreated() {
        initViews()
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_clone_from_catalog, container, false)
        // Every required child is checked in turn; the first one missing is reported
        var missingId = R.id.imgAdd
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgAdd) != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.recyclerViewAllProducts
                val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewAllProducts)
                if (recyclerList != null) {
                    missingId = R.id.textAllProductsFromYourCatalog
                    val messageText = ViewBindings.findChildViewById<MaterialTextView>(
                        view,
                        R.id.textAllProductsFromYourCatalog
                    )
                    if (messageText != null) {
                        missingId = R.id.textCreateNewProduct
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textCreateNewProduct) != null) {
                            missingId = R.id.textNotFindingProductLabel
                            if (ViewBindings.findChildViewById<MaterialTextView>(
                                    view,
                                    R.id.textNotFindingProductLabel
                                ) != null
                            ) {
                                missingId = R.id.viewBg
                                val emptyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.viewBg)
                                if (emptyLayout != null) {
                                    missingId = R.id.viewSeparator
                                    if (ViewBindings.findChildViewById<View>(view, R.id.viewSeparator) != null) {
                                        // Only five of the checked views go into the binding; the
                                        // others are just required to exist in the layout.
                                        _binding = FragmentCloneFromCatalogBinding(
                                            view as ConstraintLayout,
                                            progressBar,
                                            recyclerList,
                                            messageText,
                                            emptyLayout
                                        )
                                        // Returns the inflated view itself, since the binding's
                                        // root is that view cast to ConstraintLayout.
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        (activity as? BaseFragmentActivity)?.setToolbarTitle(getString(R.string.title_add_a_product))
        // Lets the host reload its own list through the callback given to setRefreshCallback;
        // nothing happens if none was set.
        refreshList?.invoke()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener reads the binding, so it must be removed before _binding is cleared, or a
        // later paging update would throw.
        loadStateListener?.let { sellerPublishedProductsAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restarts the listing on every resume, so a product cloned in an editor screen appears on
        // return.
        setupProductListingAPI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    override fun onClick(view: View?) {
        if (view == binding.emptyLayout) {
            (activity as? CatalogLandingActivity)?.let {
                val intent = Intent(requireActivity(), SelectCategoryActivity::class.java)
                it.selectCategoryLauncher.launch(intent)
            }
        }
    }
    /**
     * The host supplies this callback, which runs once when the fragment is destroyed.
     */
    fun setRefreshCallback(refreshCallback: () -> Unit) {
        refreshList = refreshCallback
    }

    companion object {
        private val TAG = CloneFromMyCatalogFragment::class.java.simpleName
        private val NAME = CloneFromMyCatalogFragment::class.java.name
    }
}
