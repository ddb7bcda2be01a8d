/*
 * Shows the seller's draft products as a paged list and opens the matching edit form when one is
 * tapped. onViewCreated builds the adapter with a tap callback that picks an activity from the
 * draft's product type and category. It also wires swipe refresh and the search field's editor
 * action to loadDrafts, and observes the view model's empty flag. onResume and each refresh or
 * search call loadDrafts, which cancels the previous collection and submits pages from
 * pagedSmeVariants for status DRAFT. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentApprovalPendingPruductListBinding
import com.obvevel.commerce.ui.catalog.AddProductActivity
import com.obvevel.commerce.ui.catalog.OnBackPressedHandler
import com.obvevel.commerce.ui.catalog.adapters.DraftProductAdapter
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped
import com.obvevel.commerce.ui.sets.AddSetActivity
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The seller's saved drafts. A draft opens its add form again (product, set or set variant), with
 * its saved values, so the seller can finish and submit it.
 */
@AndroidEntryPoint
class DraftProductListFragment : Hilt_DraftProductListFragment(), OnBackPressedHandler {

    companion object {
        /**
         * The full Java class name; init copies it into svTask.fragmentName.
         */
        @JvmField
        val NAME: String = DraftProductListFragment::class.java.name

        /** A touch on the search field opens the search; the field still takes the touch. */
        @JvmStatic
        fun handleSearchTouch(fragment: DraftProductListFragment, view: View, event: MotionEvent): Boolean {
            // Down and move events pass through unchanged; only ACTION_UP requests focus.
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.binding.editTextSearch.requestFocus()
            }
            return false
        }
    }

    init {
        // Runs at construction, before onCreateView or any other lifecycle callback.
        svTask.fragmentName = NAME
    }

    lateinit var viewModel: CatalogLandingViewModel
    private var _binding: FragmentApprovalPendingPruductListBinding? = null
    /**
     * Throws NullPointerException when read outside the view's life, because onDestroyView sets
     * _binding back to null.
     */
    val binding get() = _binding!!
    private lateinit var draftAdapter: DraftProductAdapter
    /**
     * The running collection of draft pages. loadDrafts cancels it before starting the next one,
     * so only the latest search feeds the adapter.
     */
    private var job: Job? = null

    override fun getPageName(): String = "Draft Product List Fragment"

    private val noItemsObserver = Observer<Resource<Boolean>> { resource ->
        val empty = resource?.data ?: return@Observer
        binding.noItems.visibility = if (empty) View.VISIBLE else View.GONE
        // The empty image and text copy the noItems visibility, so true shows all three and false
        // hides all three.
        binding.emptyImageView.visibility = binding.noItems.visibility
        binding.emptyTextView.visibility = binding.noItems.visibility
        binding.emptyTextView.text = getString(R.string.no_items_found)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, which the fragment manager does itself,
        // then binds the views.
        _binding = FragmentApprovalPendingPruductListBinding.bind(
            inflater.inflate(R.layout.fragment_approval_pending_pruduct_list, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        draftAdapter = DraftProductAdapter({ variant ->
            // A draft opens the form of its type; in these two categories, the revamped one.
            val revamped = variant.category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" || variant.category == "16abecae-91a8-4096-821f-e77d3703a020"
            val activity = requireActivity()
            startActivity(
                when {
                    variant.productType == "SET" && revamped -> AddSetActivityRevamped.createIntent(activity,
                        launchType = "LAUNCH_EDIT_PRODUCT", allowDraftCreation = true, launchEditProduct = true, productId = variant.productId)
                    variant.productType == "SET" -> AddSetActivity.INTENT_BUILDER.createIntent(activity,
                        LAUNCH_TYPE = "LAUNCH_EDIT_PRODUCT", ALLOW_DRAFT = true, LAUNCH_EDIT_PRODUCT = true, productId = variant.productId)
                    variant.productType == "SET_VARIANT" && revamped -> AddSetVariantActivityRevamped.createIntent(activity,
                        launchType = "LAUNCH_EDIT_PRODUCT", allowDraft = true, launchEditProduct = true, productId = variant.productId)
                    variant.productType == "SET_VARIANT" -> AddSetVariantActivity.createIntent(activity,
                        launchType = "LAUNCH_EDIT_PRODUCT", allowDraft = true, launchEditProduct = true, productId = variant.productId)
                    revamped -> AddProductActivityRevamped.createIntent(activity, "LAUNCH_EDIT_PRODUCT", true,
                        variant.productId, category = variant.category)
                    else -> AddProductActivity.createIntent(
                        activity, "LAUNCH_EDIT_PRODUCT", true, variant.productId,
                        variant.category, null, null, variant.variantDisplayName, ""
                    )
                }
            )
        }, viewModel.setItems)
        binding.publishedList.adapter = draftAdapter
        binding.btnPublishAll.visibility = View.GONE
        binding.savedListLayout.root.visibility = View.GONE
        binding.searchResultLayout.root.visibility = View.GONE
        draftAdapter.addLoadStateListener { states ->
            binding.progressBar.visibility = if (states.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            // The swipe spinner stops once refresh is NotLoading or Error, so a failed load does
            // not leave it spinning.
            if (states.refresh !is LoadState.Loading) binding.swipeRefresh.isRefreshing = false
        }
        binding.swipeRefresh.setOnRefreshListener { loadDrafts() }
        binding.editTextSearch.setOnTouchListener(FragmentTouchListener(this, 0))
        binding.editTextSearch.setOnEditorActionListener { _, _, _ ->
            loadDrafts()
            // Returning true consumes every editor action, so the keyboard action only runs the
            // search.
            true
        }
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed and never
        // outlives the binding.
        viewModel.booleanResult.observe(viewLifecycleOwner, noItemsObserver)
    }

    override fun onResume() {
        super.onResume()
        setActionBarTitle(getString(R.string.drafts))
        // Runs on each resume, so the list reloads when the seller comes back from an edit form.
        loadDrafts()
    }

    fun loadDrafts() {
        job?.cancel()
        // Launched in the view's lifecycle scope, so the collection ends with the view.
        // viewLifecycleOwner throws if no view exists, so this needs to run after onCreateView.
        job = viewLifecycleOwner.lifecycleScope.launch {
            // A blank field sends null rather than an empty query: "" becomes null, while "shirt"
            // is passed as is.
            val search = binding.editTextSearch.text?.toString().orEmpty()
            viewModel.pagedSmeVariants("DRAFT", search.ifEmpty { null }).collect {
                draftAdapter.submitData(it)
            }
        }
    }

    /** Back leaves the list: the task fails and the landing screen comes back. */
    override fun onBackPressed(): Boolean {
        // Marks the shared svTask as FAILED and hands it to the view model to update.
        svTask.status = "FAILED"
        viewModel.updateSvTask(svTask)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }
}
