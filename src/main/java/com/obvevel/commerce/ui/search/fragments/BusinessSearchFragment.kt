/*
 * Shows paged seller search results in a list and opens a seller's profile screen when a row is
 * tapped. Search values arrive through onSearchSubmitted and are stored. setupSearchAPI then
 * writes them to SearchViewModel's companion fields and starts a Pager whose source factory takes
 * the view model's repository, cancelling the previous collecting job first. Adapter load states
 * drive the progress bar and the no-result layout, and pendingData also toggles that layout. An
 * item click requests the seller's profile so that smeDataObserver can send an analytics event
 * once it loads. viewModel is lateinit, so it must be assigned before onViewCreated reads it.
 */
package com.obvevel.commerce.ui.search.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.Seller
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentSearchSmeBinding
import com.obvevel.commerce.ui.search.listeners.SearchTermChecker
import com.obvevel.commerce.ui.search.repo.CategorySmeDataFactory
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel
import com.obvevel.commerce.ui.sme.adapter.SellerAdapter
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable

@AndroidEntryPoint
class BusinessSearchFragment : HiltBaseFragment(), SellerAdapter.OnSellerClickListener {

    override val pageName = "BusinessSearchFragment"
    override var path = "/search/business"


    private var _binding: FragmentSearchSmeBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null in that
     * span.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so requireContext is first called from initAdapter in onViewCreated, once the fragment
     * is attached.
     */
    private val adapter by lazy {
        SellerAdapter(requireContext(), this)
    }

    /**
     * Holds the coroutine that collects the current pager flow, so a new search can stop the old
     * one from submitting pages into the shared adapter.
     */
    private var job: Job? = null

    var searchFragmentListener: SearchTermChecker? = null

    // Tracks the catalog event once the selected seller's profile has loaded
    private val smeDataObserver = Observer<Resource<ApiResponse<SmeProfile>>> { resource ->
            resource.handleResult { _, response ->
                        AnalyticsTracker.trackEventWithMap(
                                "c_catalog",
                                ActivityHolder(requireActivity()),
                                hashMapOf<String, Serializable>().apply {
                                    put("category", Pref.getSelectedCategoryNameForSession()!!)
                                    // onItemClicked sets selectedSellerDetails before it calls
                                    // fetchSmeProfile, so it is non-null for profiles requested
                                    // from this list.
                                    put("seller_name", selectedSellerDetails!!.sellerName ?: "")
                                    (response.data?.sme?.solvId ?: response.data?.customerDetail?.solvId)?.let { ProfileId ->
                                        put("Seller solv id", ProfileId)
                                    }
                                },
                        )
            }
        }
    lateinit var viewModel: SearchViewModel
    private var searchString = ""
    /**
     * A null value is sent on as an empty string, because setupSearchAPI applies orEmpty.
     */
    private var filterValue: String? = ""
    private var searchType: String? = null
    var requestId = ""
    var selectedSellerDetails: Seller? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSearchSmeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Kept so that onDestroyView can remove this exact lambda; the lazy adapter outlives the view
     * and would otherwise keep calling into a released binding.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        _binding = null
    }

    fun onSearchSubmitted(
        searchString: String,
        filterValue: String,
        searchType: String?,
    ) {
        this.searchString = searchString
        this.filterValue = filterValue
        this.searchType = searchType
        setupSearchAPI()
    }

    override fun onSellerClicked(seller: Seller) {
        // Unlike onItemClicked, this path neither records the seller nor fetches its profile, but
        // it forwards the search type and term.
        val intent = Intent(requireContext(), SmeProfileActivity::class.java).putExtra("LAUNCH_TYPE", 3)
        // ORG_ID is added only when the seller has an id; the activity still starts without it.
        seller.sellerId?.let {
            intent.putExtra("ORG_ID", it)
        }
        intent.putExtra("searchType", searchType)
        intent.putExtra("key_search_term", searchString)
        startActivity(intent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchBusinessList.setHasFixedSize(true)
        initAdapter()

        viewModel.pendingData.observe(viewLifecycleOwner) {
            // True shows the no-result layout only when the listener reports an entered term;
            // false or null hides it.
            if (it == true) {
                if (searchFragmentListener?.isSearchTermEntered() == true) binding.noResultLayout.root.visibility =
                    View.VISIBLE
            } else binding.noResultLayout.root.hide()
        }

        viewModel.smeProfile.observe(viewLifecycleOwner, smeDataObserver)

        adapter.listener = object : SellerAdapter.SellerAdapterListener {
            override fun onItemBinding() {
                // A bound row means there are results, so the no-result layout is hidden even if
                // an earlier state showed it.
                binding.noResultLayout.root.hide()
            }

            override fun onItemClicked(seller: Seller?) {
                seller ?: return
                selectedSellerDetails = seller
                // A store opened with no order context adds to the cart (launch type 3).
                val intent = Intent(context, SmeProfileActivity::class.java).putExtra("LAUNCH_TYPE", 3)
                seller.sellerId?.let {
                    viewModel.fetchSmeProfile(it)
                    intent.putExtra("ORG_ID", it)
                }

                startActivity(intent)
            }
        }

        // Starts loading with whatever values were stored, including any submitted before the view
        // existed.
        setupSearchAPI()
    }

    private fun initAdapter() {
        binding.searchBusinessList.adapter = adapter
        // The refresh state chooses the outcome: Loading shows the bar, Error hides the bar and
        // shows the no-result layout, and NotLoading only hides the bar.
        val listener: (CombinedLoadStates) -> Unit = { loadState: CombinedLoadStates ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is LoadState.Error -> {
                    binding.progressBar.hide()
                    binding.noResultLayout.root.visibility = View.VISIBLE
                }

                else -> {
                    binding.progressBar.hide()
                }
            }

            val errorState =
                (loadState.source.append as? LoadState.Error) ?: (loadState.source.prepend as? LoadState.Error)
                    ?: (loadState.append as? LoadState.Error) ?: (loadState.prepend as? LoadState.Error)

            errorState?.let {
                // Append or prepend errors, from the source or the combined state, only hide the
                // bar and leave already loaded rows and the no-result layout as they are.
                binding.progressBar.hide()
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    private fun setupSearchAPI() {
        // Calls that arrive while the fragment has no view only keep the search values;
        // onViewCreated runs this again and starts the load with them.
        if (!isAdded || view == null) return

        // Written before the pager is built, so these fields hold the values of the latest search
        // started.
        SearchViewModel.lastQuery = searchString
        SearchViewModel.lastSmeId = filterValue.orEmpty()
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {

            // Loads six items per page. cachedIn(this) ties the cache to the launched coroutine,
            // so it is dropped when the job is cancelled or the view lifecycle ends.
            Pager(config = PagingConfig(pageSize = 6),
                pagingSourceFactory = CategorySmeDataFactory(viewModel.searchRepository),
            ).flow
                .cachedIn(this)
                .collect { adapter.submitData(it) }
        }
    }

    /**
     * observeSmeData casts without a check, so a Resource with another payload type fails only
     * when the observer reads its data.
     */
    companion object {
        /** LiveDataObserver case 23: the seller's profile, handled as smeDataObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun observeSmeData(fragment: BusinessSearchFragment, resource: Resource<*>) =
            fragment.smeDataObserver.onChanged(resource as Resource<ApiResponse<SmeProfile>>)

        /** CallbackObserver case 2: a live-data value handed to the callback as it is. */
        @JvmStatic
        fun invokeOnViewCreated(callback: (Any?) -> Unit, value: Any?) = callback(value)
    }
}
