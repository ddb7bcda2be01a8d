/*
 * Shows a paged list of products for one collection. The collection id and title come from the
 * fragment arguments, a Pager built on SearchDataFactory streams Hit pages, and
 * PagingDataCollector submits each PagingData to productCollectionAdapter. onCreateView builds the
 * view binding by looking up every required child view and throwing if one is absent.
 * onViewCreated then wires the header clicks, starts the search and attaches a load-state listener
 * that drives the progress bar, the status view and the refresh spinner. The binding and that
 * listener exist only between onCreateView and onDestroyView, where both are released.
 */
package com.obvevel.commerce.ui.search.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.newsearch.Hit
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.CartBadgeBinding
import com.obvevel.commerce.databinding.FragmentTopicalCollectionsBinding
import com.obvevel.commerce.databinding.NoResultBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.search.adapters.SearchResultsAdapter
import com.obvevel.commerce.ui.search.repo.SearchDataFactory
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsEventTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.hide

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable
import java.util.HashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductCollectionFragment : Hilt_ProductCollectionFragment(), View.OnClickListener {

    /**
     * Keys for reading the collection id and the page title from the fragment's arguments bundle.
     */
    companion object {
        private const val COLLECTION_ID = "COLLECTION_ID"
        private const val PAGE_TITLE = "PAGE_TITLE"

    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws NullPointerException through the !! operator, and PagingDataCollector reads it too.
     */
    private var _binding: FragmentTopicalCollectionsBinding? = null
    internal val binding get() = _binding!!
    /**
     * The running search coroutine, kept so that setupSearchAPI can cancel the previous search
     * before starting a new one.
     */
    private var job: Job? = null
    /**
     * Held so that onDestroyView can remove the same lambda instance that onViewCreated added;
     * removing a newly built lambda would not match it.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * path is also sent as the last argument of each product-click analytics event.
     */
    override var path: String = "/search/products"
    override val pageName: String = "Product Collection"
    /**
     * lateinit, so it must be assigned before setupSearchAPI reads viewModel.searchRepository, or
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModel: ProductSearchViewModel

    /**
     * Declared above setItemCount and itemClickListener, yet it captures both without trouble,
     * because lazy runs only on first access after construction. The one adapter is then kept for
     * the fragment's whole life, across view recreation.
     */
    val productCollectionAdapter: SearchResultsAdapter by lazy {
        SearchResultsAdapter(itemClickListener, setItemCount)
    }

    /**
     * Called by the adapter with a product count. A count of 0 leaves the title as it was; any
     * other count, e.g. 12, shows the title with R.string.n_products formatted with 12.
     */
    private val setItemCount: (Int) -> Unit = { count ->
        if (count != 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.n_products, count)
        }
    }

    /**
     * Runs on a product tap with a zero-based position. Analytics receives the one-based position,
     * so a tap at position 0 is reported as 1, both as the "position" property and as the event's
     * float value. A null product name is reported as "Product".
     */
    private val itemClickListener: (SearchResultData, Int) -> Unit =
        { searchResultData, position ->
            val secureProps = getSecureProps()

            val productName = searchResultData.productName ?: "Product"

            secureProps["prod_name"] = productName
            secureProps["product_id"] = searchResultData.productId
            secureProps["variant_id"] = searchResultData.variantId
            secureProps["moq"] = searchResultData.moq
            secureProps["sp"] = searchResultData.sellingPrice
            secureProps["category"] = searchResultData.category
            secureProps["position"] = position + 1

            AnalyticsEventTracker.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Search",
                    "collection_product_click",
                    secureProps,
                    "Collection result click",
                    productName,
                    (position + 1).toFloat(),
                    path
                )
            )
            context?.let {
                // Runs only while the fragment has a context, so the requireContext call inside
                // cannot throw here. The detail screen is opened with an empty source.
                it.startActivity(
                    ProductDetailActivity.Launcher.createIntent(
                        requireContext(),
                        searchResultData.productId,
                        searchResultData.category,
                        searchResultData.variantId,
                        source = ""
                    )
                )
            }
        }

    /**
     * Builds a new map for each event. collection_id is null when the argument is missing, and
     * collection_name falls back to the featured-products string when there is no title argument.
     */
    private fun getSecureProps(): HashMap<String, Serializable?> {
        val secureProps = HashMap<String, Serializable?>()
        secureProps["collection_id"] = arguments?.getString(COLLECTION_ID)
        secureProps["collection_name"] = arguments?.getString(PAGE_TITLE)
            ?: getString(R.string.featured_products)
        return secureProps
    }

    /**
     * The toolbar root, the add icon and the back icon all route to this fragment's onClick, which
     * tells them apart by comparing views.
     */
    private fun initViews() {
        binding.toolbarView.root.setOnClickListener(this)
        binding.addIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        // The default argument of getString covers a missing or null title entry, and the elvis
        // covers a null arguments bundle, so the subtitle always gets a value.
        binding.subtitleText.text = arguments?.getString(PAGE_TITLE, getString(R.string.featured_products))
            ?: getString(R.string.featured_products)
    }

    /**
     * Cancels any earlier search and launches a new one in the view lifecycle scope, so collection
     * stops when the view is destroyed. It reads viewLifecycleOwner, so it may only run while the
     * view exists. It is also the pull-to-refresh handler, so each refresh builds a fresh Pager
     * that starts again from the first page.
     */
    fun setupSearchAPI() {
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            // Pages of 6 items. A missing collection id is sent as an empty string. cachedIn
            // shares loaded pages within this job's scope.
            val flow: Flow<PagingData<Hit>> = Pager(
                PagingConfig(pageSize = 6), pagingSourceFactory = SearchDataFactory(
                    viewModel.searchRepository,
                    Pref.getPincode(),
                    arguments?.getString(COLLECTION_ID, "") ?: ""
                )
            ).flow
                .cachedIn(this)
            // collect suspends for as long as the flow keeps emitting, so the job stays active
            // until it is cancelled by the next call or by the end of the view lifecycle.
            val dataCollector = PagingDataCollector(this@ProductCollectionFragment)
            flow.collect(dataCollector)
        }
    }

    /**
     * The when takes the first branch whose view matches, and a null view matches no branch, so
     * the click is ignored.
     */
    override fun onClick(v: View?) {
        when {
            // The add icon opens the product listing screen with FLAG_ACTIVITY_CLEAR_TOP, so an
            // existing instance in the task is brought forward and the activities above it are
            // cleared.
            v?.equals(binding.addIcon) == true -> {
                activity?.let { safeActivity ->
                    safeActivity.startActivity(
                        Intent(
                            safeActivity,
                            NewProductListingActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })

                    // Checks again that the fragment is attached before calling requireActivity,
                    // which would throw otherwise.
                    if (isAdded && activity != null)
                        AnalyticsTracker.`trackCategorySelectWithDefaults$default`(
                            "c_search_click", Pref.getSelectedCategoryNameForSession(),
                            null, null, null, ActivityHolder(requireActivity()), 28
                        )
                }
            }
            // The toolbar root acts as the cart button: it sends the cart-icon analytics event
            // first, then opens CartActivity.
            v?.equals(binding.toolbarView.root) == true -> {
                activity?.let {
                    AnalyticsEventTracker.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "Homepage",
                            "cart_icon",
                            action = "icon_click",
                            name = "cart_icon"
                        )
                    )
                    it.startActivity(Intent(it, CartActivity::class.java))
                }
            }
            v?.equals(binding.backIcon) == true -> {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Inflates the layout and looks up the required children in a fixed order: appBarLayout,
     * cartIcon, collectionList, imgBackBtn, imgSearch, noResultLayout, progressBar,
     * swipeRefreshCollection, textCollectionCount, textCollectionName and toolbarCollection. The
     * first one that is missing throws NullPointerException naming its resource id, so the layout
     * must contain all of them. appBarLayout and toolbarCollection are only checked for presence
     * and are not passed to the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_topical_collections, container, false)
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
        if (null != appBarLayout) {
            val cartIcon = ViewBindings.findChildViewById<View>(view, R.id.cartIcon)
            if (null != cartIcon) {
                // cartIcon and noResultLayout are wrapped in their own binding classes, and the
                // parent binding holds those bindings instead of the raw views.
                val cartBadgeBinding: CartBadgeBinding = CartBadgeBinding.bind(cartIcon)
                val collectionList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.collectionList)
                if (null != collectionList) {
                    val imgBackBtn = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBackBtn)
                    if (null != imgBackBtn) {
                        val imgSearch = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSearch)
                        if (null != imgSearch) {
                            val noResultLayout = ViewBindings.findChildViewById<View>(view, R.id.noResultLayout)
                            if (null != noResultLayout) {
                                val noResultBinding: NoResultBinding = NoResultBinding.bind(noResultLayout)
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                if (null != progressBar) {
                                    val swipeRefreshCollection =
                                        ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshCollection)
                                    if (null != swipeRefreshCollection) {
                                        val textCollectionCount =
                                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textCollectionCount)
                                        if (null != textCollectionCount) {
                                            val textCollectionName =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textCollectionName)
                                            if (null != textCollectionName) {
                                                val toolbarCollection =
                                                    ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarCollection)
                                                if (null != toolbarCollection) {
                                                    // The root view is cast to ConstraintLayout, so a
                                                    // layout with any other root type throws
                                                    // ClassCastException here.
                                                    this._binding = FragmentTopicalCollectionsBinding(
                                                        view as ConstraintLayout,
                                                        cartBadgeBinding,
                                                        collectionList,
                                                        imgBackBtn,
                                                        imgSearch,
                                                        noResultBinding,
                                                        progressBar,
                                                        swipeRefreshCollection,
                                                        textCollectionCount,
                                                        textCollectionName
                                                    )
                                                    return binding.rootLayout
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: " + view.getResources()
                                                        .getResourceName(R.id.toolbarCollection))
                                                }
                                            } else {
                                                throw NullPointerException(
                                                    "Missing required view with ID: " + view.getResources()
                                                        .getResourceName(R.id.textCollectionName)
                                                )
                                            }
                                        } else {
                                            throw NullPointerException(
                                                "Missing required view with ID: " + view.getResources()
                                                    .getResourceName(R.id.textCollectionCount)
                                            )
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: " + view.getResources()
                                            .getResourceName(R.id.swipeRefreshCollection))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + view.getResources()
                                        .getResourceName(R.id.progressBar))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + view.getResources()
                                    .getResourceName(R.id.noResultLayout))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + view.getResources()
                                .getResourceName(R.id.imgSearch))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + view.getResources()
                            .getResourceName(R.id.imgBackBtn))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + view.getResources()
                        .getResourceName(R.id.collectionList))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(R.id.cartIcon))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(R.id.appBarLayout))
        }
    }

    /**
     * The adapter outlives the view, so its listener is removed here; otherwise it would keep
     * calling into the binding after the binding is set to null. The binding is cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadStateListener?.let { productCollectionAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        _binding = null
    }

    /**
     * The views are wired and the search is started before the adapter is attached to the list and
     * before the load-state listener is added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupSearchAPI()
        binding.listRecyclerView.adapter = productCollectionAdapter
        // Maps the refresh state. Loading shows the progress bar. Error hides the progress bar and
        // shows the status view. Any other state hides both. The last two cases also stop the
        // refresh spinner.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is LoadState.Error -> {
                    hide(binding.progressBar)
                    binding.statusView.root.visibility = View.VISIBLE
                    binding.refreshLayout.isRefreshing = false
                }

                else -> {
                    hide(binding.progressBar)
                    hide(binding.statusView.root)
                    binding.refreshLayout.isRefreshing = false
                }
            }

            // Stop the loading indicators if any page load failed
            val errorState = listOf(
                loadState.source.append,
                loadState.source.prepend,
                loadState.append,
                loadState.prepend
            ).firstOrNull { it is LoadState.Error }
            errorState?.let {
                // Resets only the progress bar and the spinner; the status view keeps whatever the
                // refresh branch set above.
                hide(binding.progressBar)
                binding.refreshLayout.isRefreshing = false
            }

            binding.refreshLayout.setOnRefreshListener(::setupSearchAPI)
        }
        loadStateListener = listener
        // Each onViewCreated adds a new listener, and the matching removal in onDestroyView keeps
        // only one attached per view.
        productCollectionAdapter.addLoadStateListener(listener)
    }
}
