/*
 * Shows a searchable, paged list of product commissions with pull-to-refresh and an empty or error
 * state. onCreateView binds the views by hand into SearchListBinding, and onViewCreated wires the
 * adapter, its load-state listener and the search-field listener. onResume and text changes both
 * call setupSearchAPI, which restarts a Pager flow that ProductsRateCardPagingCollector feeds into
 * the adapter. searchTerm is shared state, read by the labels and the pager. binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.catalog.fragments.commission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.product.ProductCommission
import com.obvevel.commerce.databinding.SearchListBinding
import com.obvevel.commerce.ui.catalog.adapters.ProductCommissionAdapter
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.search.repo.CatalogRepositoryFactory
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel
import com.obvevel.commerce.utils.addTextChangeListener
import com.obvevel.commerce.utils.hide

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A fragment that displays a list of products based on a search term.
 */
class ProductsRateCardFragment : Hilt_ProductsRateCardFragment() {

  lateinit var navController: NavController
  lateinit var viewModel: ProductSearchViewModel
  /**
   * Assigned in onViewCreated and read by ProductsRateCardPagingCollector, so collection may only
   * start after onViewCreated; onResume and the text listener both run after it.
   */
  lateinit var productCommissionAdapter: ProductCommissionAdapter
  // Binding object for the fragment's view
  private var _binding: SearchListBinding? = null
  // Get non-nullable binding since it is within the view lifecycle
  val binding get() = _binding!!
  // Search term entered by the user
  var searchTerm = ""
  // Job for managing coroutine with search API
  private var job: Job? = null

  override fun getPageName(): String = ProductsRateCardFragment::class.java.name

  /**
   * Passed to the adapter, which reports the item count and clicks; the count decides whether the
   * list or the empty group is shown.
   */
  private val onProductClickListener = object : ProductCommissionAdapter.CommissionListener {
    override fun onTotalCountChanged(count: Int) {

      // With zero items the list and count label are hidden and the empty group shows a message
      // that includes the current term.
      if (count == 0) {
        hide(binding.listContainer)
        hide(binding.secondLabel)
        binding.emptyGroup.visibility = View.VISIBLE
        binding.firstLabel.text = getString(R.string.products_error_message, searchTerm)
      } else {
        hide(binding.emptyGroup)
        binding.listContainer.visibility = View.VISIBLE

        // The count label appears only for a non-empty term, e.g. count 12 with term "shoe"
        // formats products_results_count with 12 and "shoe".
        if (searchTerm.isNotEmpty()) {
          binding.secondLabel.visibility = View.VISIBLE
          binding.secondLabel.text = getString(R.string.products_results_count, count, searchTerm)
        } else
          hide(binding.secondLabel)
      }
    }

    override fun onItemClicked(commission: ProductCommission) {
      // Items without a productId ignore clicks; a missing variantId is passed as an empty string.
      commission.productId?.let {
        val intent = ProductDetailActivity.Launcher.createIntent(
          requireContext(),
          it,
          null,
          commission.variantId ?: "",
          source = ""
        )

        // Starts the activity only when the launcher returns an intent and the fragment still has
        // an activity.
        if (intent != null)
          activity?.startActivity(intent)
      }
    }
  }

  /**
   * Sets up the search API with the provided search term.
   * @param term The search term entered by the user.
   */
  fun setupSearchAPI(term: String = "") {
    // Cancelling first keeps a single collection feeding the adapter; otherwise pages for an older
    // term could arrive after those for a newer one.
    job?.cancel()
    job = lifecycleScope.launch {
      val repository = viewModel.searchRepository
      // Loads pages of 6; cachedIn(this) ties the cached pages to this job's scope, so cancelling
      // the job releases them.
      val flow = Pager(
        PagingConfig(pageSize = 6),
        pagingSourceFactory = CatalogRepositoryFactory(repository, term)
      ).flow.cachedIn(this)

      flow.collect(ProductsRateCardPagingCollector(this@ProductsRateCardFragment))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_products_commission, container, false)
    // Bind the views by hand; the first missing one is reported by its resource name
    var missingId = R.id.editTextSearch
    // Each failed lookup leaves the block via return@run with missingId naming that view; only a
    // complete pass reaches return binding.root.
    run {
      val searchField = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, missingId) ?: return@run
      missingId = R.id.errorGroup
      val emptyGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
      missingId = R.id.productsHeaderLayout
      val listContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
      missingId = R.id.progressBar
      // The progress bar, search icon and space are not kept in the binding but must still exist
      // in the layout.
      ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
      missingId = R.id.rvProductsList
      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
      missingId = R.id.searchIcon
      ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
      missingId = R.id.searchResultErrorText
      val firstLabel = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
      missingId = R.id.searchResultText
      val secondLabel = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
      missingId = R.id.space
      ViewBindings.findChildViewById<Space>(view, missingId) ?: return@run
      missingId = R.id.swipeProductsRefresh
      val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@run

      // The cast requires the layout's root to be a ConstraintLayout.
      _binding = SearchListBinding(
        view as ConstraintLayout,
        searchField,
        emptyGroup,
        listContainer,
        recyclerView,
        firstLabel,
        secondLabel,
        refreshLayout
      )
      return binding.root
    }
    // Reached only when a lookup returned null.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops collection before binding is cleared; otherwise the collector could read binding after
    // it is null and throw.
    job?.cancel()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Every resume starts a new search with the current term, replacing any running collection.
    setupSearchAPI(searchTerm)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    navController = Navigation.findNavController(view)
    // Assumes the host is an AppCompatActivity; any other host throws ClassCastException.
    val appCompatActivity = (activity as AppCompatActivity)
    appCompatActivity.supportActionBar?.title = getString(R.string.products_rate_card)

    binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    productCommissionAdapter = ProductCommissionAdapter(onProductClickListener)
    binding.recyclerView.adapter = productCommissionAdapter

    // Set up adapter and its load state listener
    productCommissionAdapter.addLoadStateListener { loadState ->
      if (loadState.refresh is LoadState.Loading)
        // A refresh in progress shows the spinner.
        binding.refreshLayout.isRefreshing = true
      else if (loadState.refresh is LoadState.Error) {
        // A failed refresh hides the list and shows the empty group with a generic no-results
        // message.
        hide(binding.listContainer)
        hide(binding.secondLabel)
        binding.emptyGroup.visibility = View.VISIBLE
        binding.firstLabel.text = getString(R.string.no_results_found)
        binding.refreshLayout.isRefreshing = false
      } else
        binding.refreshLayout.isRefreshing = false

      // Takes the first append or prepend error, checking source states before combined ones; it
      // is only used to stop the spinner.
      val error = when {
        loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
        loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
        else -> null
      }

      if (error != null) binding.refreshLayout.isRefreshing = false
      // The refresh listener is re-set on every load-state change; each swipe restarts the search
      // with the current term.
      binding.refreshLayout.setOnRefreshListener {
        setupSearchAPI(searchTerm)
      }
    }

    // Set up search field text change listener
    addTextChangeListener(binding.searchField) {
      // The trimmed term is stored even when no search starts, so the labels use it.
      searchTerm = binding.searchField.text.trim().toString()

      // Searches start at three or more characters or when the field is cleared, e.g. "ab" starts
      // none, "abc" starts one.
      if (searchTerm.length > 2 || searchTerm.isEmpty())
        setupSearchAPI(searchTerm)
    }
  }
}
