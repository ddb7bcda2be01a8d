/*
 * Shows a paged list of the seller's catalog products matching a term, then turns a tapped product
 * into a clone. The first search uses the argument "key_search_term". performSearch cancels the
 * previous collection and submits each new PagingData from a Pager over CloneSourceFactory to the
 * adapter. A tap starts the clone through the view model, whose response LiveData drives
 * cloneObserver: it either posts an error to the session or opens AddProductActivity on the new
 * id. Destroying the view notifies the callback and drops the view references.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.catalog.AddProductActivity
import com.obvevel.commerce.ui.catalog.adapters.CatalogProductAdapter
import com.obvevel.commerce.ui.catalog.repository.CloneSourceFactory
import com.obvevel.commerce.ui.catalog.viewmodel.SearchOwnCatalogViewModel
import com.obvevel.commerce.ui.catalog.viewmodel.searchOwnCatalogCloneCoroutine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Results of a search in the seller's own catalog, opened over the add-product screen. A result
 * is cloned into a new product, which opens in the add-product form.
 */
@AndroidEntryPoint
class SearchOwnCatalogFragment : Hilt_SearchOwnCatalogFragment() {

    /** Lets the screen that opened the search clear its search box when the search closes. */
    interface FragmentCallBack {
        fun onCallBack()
    }

    /**
     * lateinit, so it must be assigned before onViewCreated reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SearchOwnCatalogViewModel
    private var callBack: FragmentCallBack? = null
    /**
     * The collection of the current search, kept so that the next search can cancel it.
     */
    private var job: Job? = null
    private var recyclerList: RecyclerView? = null
    private var messageText: MaterialTextView? = null
    private var progressBar: View? = null
    /**
     * Built once per fragment instance on first use in onViewCreated. Each tap starts a clone for
     * that product's id, and the outcome arrives later through viewModel.response.
     */
    private val adapter by lazy {
        CatalogProductAdapter { product ->
            viewModel.launch { viewModel.searchOwnCatalogCloneCoroutine(product.id) }
        }
    }

    /**
     * If the response is null, or its data is null or empty, the error text is posted (an empty
     * string if there is none). Otherwise the returned id opens the add-product form in clone
     * mode.
     */
    private val cloneObserver = Observer<ApiResponse<String>> { response ->
        val productId = response?.data
        if (productId.isNullOrEmpty()) {
            viewModel.session.postMessage(response?.getErrorMessage(requireContext()).orEmpty())
        } else {
            startActivity(
                AddProductActivity.createIntent(requireActivity(), "LAUNCH_EDIT_PRODUCT", true, productId, isClone = true)
            )
        }
    }

    override fun getPageName(): String = "Search Own Catalog"

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    fun setFragmentCallBacks(callBack: FragmentCallBack) {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_clone_from_catalog, container, false)
        recyclerList = view.findViewById(R.id.recyclerViewAllProducts)
        messageText = view.findViewById(R.id.textAllProductsFromYourCatalog)
        progressBar = view.findViewById(R.id.progressBar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the response is observed, because cloneObserver posts its errors through
        // viewModel.session.
        viewModel.session = svBaseViewModel
        recyclerList?.adapter = adapter
        // The spinner shows only while a refresh is loading. The message changes only once a
        // refresh settles: a term matching nothing leaves itemCount 0 and shows the no-items text,
        // any results clear it, and an error leaves it as it was.
        adapter.addLoadStateListener { states ->
            progressBar?.visibility = if (states.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            if (states.refresh is LoadState.NotLoading) {
                messageText?.text = if (adapter.itemCount == 0) getString(R.string.no_items_found) else ""
            }
        }
        // Tied to viewLifecycleOwner, so each recreated view gets one observer and no stale one
        // remains.
        viewModel.response.observe(viewLifecycleOwner, cloneObserver)
        // A missing argument searches with the empty string.
        performSearch(arguments?.getString("key_search_term").orEmpty())
    }

    /** Shows the products whose text matches the term, replacing the results shown before. */
    fun performSearch(term: String) {
        // Cancelling first keeps two searches from submitting pages to the same adapter at once.
        job?.cancel()
        job = lifecycleScope.launch {
            // Pages hold 6 items. cachedIn(this) scopes the cache to this job, so it ends with the
            // next search or when the fragment's lifecycle ends.
            Pager(PagingConfig(6), pagingSourceFactory = CloneSourceFactory(viewModel.repository, term))
                .flow.cachedIn(this)
                .collect { adapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the view is torn down, before the view references are dropped.
        callBack?.onCallBack()
        recyclerList = null
        messageText = null
        progressBar = null
    }
}
