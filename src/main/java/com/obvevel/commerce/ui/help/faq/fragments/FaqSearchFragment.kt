/*
 * Runs an FAQ search screen. A query submitted in the SearchView goes to the view model's category
 * LiveData, and searchQueryObserver reacts to each value. It clears the list, cancels the previous
 * collection job and collects that query's paging flow into FaqPagingAdapter. The adapter's
 * load-state listener drives the swipe-refresh spinner and the no-results text. onCreateView must
 * bind the views before onViewCreated builds the adapter and listeners. Tapping a result navigates
 * to the answer screen with that FAQ.
 */
package com.obvevel.commerce.ui.help.faq.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.help.FAQModel
import com.obvevel.commerce.databinding.FragmentFaqSearchBinding
import com.obvevel.commerce.ui.help.faq.pager.FaqPagingAdapter
import com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FaqSearchFragment : Hilt_FaqSearchFragment() {

    lateinit var viewModel: FAQViewModel
    override val pageName: String = "Faq Home"
    private var _binding: FragmentFaqSearchBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Holds the coroutine collecting the current query's pages. It is cancelled on every new
     * query, so only the latest query's results reach the adapter.
     */
    private var job: Job? = null
    lateinit var adapter: FaqPagingAdapter
    val searchQueryListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String?): Boolean {
            // Blank input such as "  " trims to empty, so it shows a toast and returns false.
            // Accepted input is passed on untrimmed.
            if (s != null && s.trim().isNotEmpty()) {
                viewModel.setCategory(s)
                adapter.searchQuery = s
                return true
            }
            Toast.makeText(requireContext(), R.string.search_empty, Toast.LENGTH_SHORT).show()
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Returning true reports the change as handled, so SearchView takes no default action.
            // Searches start only on submit.
            return true
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val rootView = inflater.inflate(R.layout.fragment_faq_search, container, false)
        // Bind each required child view, remembering the id of the first one that is missing
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
        if (recyclerView != null) {
            id = R.id.refreshLayout
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.refreshLayout)
            if (refreshLayout != null) {
                id = R.id.searchView
                val searchView = ViewBindings.findChildViewById<SearchView>(rootView, R.id.searchView)
                if (searchView != null) {
                    id = R.id.toolbarFaqSearch
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbarFaqSearch)
                    if (toolbar != null) {
                        id = R.id.tvNoResults
                        val noResultsText = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvNoResults)
                        if (noResultsText != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // root throws ClassCastException.
                            _binding = FragmentFaqSearchBinding(rootView as ConstraintLayout, recyclerView, refreshLayout, searchView, toolbar, noResultsText)
                            return binding.root
                        }
                    }
                }
            }
        }
        // id holds the last view looked up. For example, if searchView is missing, the message
        // names R.id.searchView.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // Keeps the field expanded and focused each time the screen resumes instead of collapsing
        // to an icon.
        binding.searchView.apply {
            setIconifiedByDefault(false)
            isIconified = false
            requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        // The observer dereferences adapter, which is assigned below. LiveData only delivers once
        // the owner is at least started, which is after this method returns.
        viewModel.categoryLive.observe(viewLifecycleOwner, searchQueryObserver)

        adapter = FaqPagingAdapter(itemClickListener)
        adapter.addLoadStateListener { combinedLoadStates ->
            handleLoadState(combinedLoadStates)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter
        setup()

    }

    private fun handleLoadState(combinedLoadStates: CombinedLoadStates) {
        // Clears the spinner first, so only a Loading refresh turns it back on.
        binding.swipeRefresh.setRefreshing(false)
        when(combinedLoadStates.refresh){
            is LoadState.Loading -> {
                ViewUtils2.hide(binding.titleText)
                binding.swipeRefresh.setRefreshing(true)
            }
            is LoadState.Error -> {
                binding.titleText.visibility = View.VISIBLE
            }
            is LoadState.NotLoading -> {
                // The no-results text appears only for an empty list after a real query. The
                // initial null query from setup() leaves it hidden.
                if(adapter.getItemCount() == 0) {
                    if(adapter.searchQuery != null) binding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }

    private val searchQueryObserver = Observer<String?> { query: String? ->
        adapter.submitData(lifecycle, PagingData.empty())
        job?.cancel()
        job = lifecycleScope.launch {
            (if (query != null && query.isNotEmpty()) {
                viewModel.loadingFlag.value = true
                // cachedIn(this) ties the paging cache to this job's coroutine, so cancelling the
                // job also drops its cache.
                viewModel.faqRepository.getFaqPagingFlow(query, null).cachedIn(this).also { viewModel.loadingFlag.value = false }
            } else {
                // A null or empty query yields an empty page set instead of a repository call.
                flowOf(PagingData.empty())
            }
                    ).collect { pagingData: PagingData<FAQModel> ->
                        adapter.submitData(pagingData)
                    }
        }
    }

    private fun setup() {
        // Seeds the category with null, which reaches searchQueryObserver and shows an empty list
        // until the user submits a query.
        viewModel.setCategory(null)
        binding.searchView.setOnQueryTextListener(searchQueryListener)
        binding.searchView.setOnCloseListener {
            // Closing the search field leaves the screen through the activity's back handling.
            activity?.onBackPressed()
            true
        }
        viewModel.loading2.observe(viewLifecycleOwner) { isLoading: Boolean ->
            binding.swipeRefresh.setRefreshing(isLoading)
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh resubmits the current query through setCategory, the same path a new
            // search takes.
            viewModel.setCategory(viewModel.categoryLive.value)
        }
    }

    private val itemClickListener =
        { faq: FAQModel, _: Int ->
            findNavController().navigate(R.id.actionFaqAnswer, Bundle().also { it.putParcelable("FAQ", faq) })
        }

    companion object {
        /** FragmentEventObserver case 4: the search query, handled as searchQueryObserver does. */
        @JvmStatic
        fun onSearchQueryChanged(fragment: FaqSearchFragment, query: String) {
            // Calls the observer directly, bypassing LiveData, so the same clear, cancel and
            // collect steps run for this query.
            fragment.searchQueryObserver.onChanged(query)
        }
    }
}
