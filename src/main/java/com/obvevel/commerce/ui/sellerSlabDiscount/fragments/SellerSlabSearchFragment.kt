/*
 * Lets the user search slab discount schemes for the org id stored in Pref and open one in the
 * details screen. onViewCreated runs initPostActivityCreated, which attaches the adapter and
 * starts an unfiltered load, then wires the search field and back handling, then observes the view
 * model's page count to switch between the list and the empty footer. Each load cancels the
 * previous job, so only the latest query's flow keeps submitting pages to the adapter. The binding
 * is built by hand in onCreateView and cleared in onDestroyView.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.EmptyRootBinding
import com.obvevel.commerce.databinding.ListWithHeaderBinding
import com.obvevel.commerce.databinding.SearchFieldCardBinding
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.SellerDiscountAdapter
import com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel
import com.obvevel.commerce.utils.addTextChangeListener
import com.obvevel.commerce.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SellerSlabSearchFragment : BaseAppFragment() {
    lateinit var navController: NavController
    /**
     * Read in onViewCreated, so it must be assigned before then or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellerSlabViewModel: SellerSlabViewModel
    private val pageName = SellerSlabSearchFragment::class.java.name

    /**
     * Held by the fragment rather than the view, so the same adapter and its data are attached
     * again in showSchemeList when the view is recreated.
     */
    var adapter = SellerDiscountAdapter()

    private val livDiscountSchemeTotalCount = Observer<Resource<Int>> {
        // The count arrives as the second lambda argument; a count of 0 shows the empty footer and
        // hides the list, while 3 does the reverse.
        it.handle { _, totalCount ->
            showSlabDiscountSchemesListEmpty(
                totalCount <= 0
            )
        }
    }

    private var job: Job? = null

    private var _binding: ListWithHeaderBinding? = null
    private val binding get() = _binding!!
    private fun getSlabListDataAPI(
        isPriceTypeSlab: String? = null,
        searchQuery: String? = null,
        filterValue: String? = null,
    ) {
        // Cancelling the running collection stops results for an earlier query from reaching the
        // adapter once a newer query has started; the job runs in the fragment's lifecycleScope,
        // not the view's.
        job?.cancel()
        job = lifecycleScope.launch {
            val response = sellerSlabViewModel.fetchDiscountPages(
                searchQuery,
                Pref.getOrgId(),
                filterValue,
                isPriceTypeSlab,
            )
            response.collect {
                adapter.submitData(it)
            }
        }
    }

    private fun initObservers() {
        // Observed with the fragment itself as lifecycle owner rather than viewLifecycleOwner.
        sellerSlabViewModel.pageCount.observe(this, livDiscountSchemeTotalCount)
    }

    private fun listeners() {
        binding.headerBinding.input.addTextChangeListener {
            // Searching starts at three characters: typing "ab" does nothing, "abc" loads matches,
            // and clearing the field reloads the full list, while one or two characters leave the
            // previous results in place. Rows are rebound so they pick up the adapter's new
            // searchQuery.
            if (it.length > 2) {
                with(adapter) {
                    searchQuery = it
                    notifyItemRangeChanged(0, adapter.itemCount)
                }
                getSlabListDataAPI(searchQuery = it)
            } else if (it.isEmpty()) {
                with(adapter) {
                    searchQuery = ""
                    notifyItemRangeChanged(0, adapter.itemCount)
                }
                getSlabListDataAPI()
            }

        }
        /** Back Press Handling */
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    _binding?.let {
                        // When navigateUp pops nothing, the callback disables itself before
                        // forwarding to the activity, so the dispatcher hands the press on instead
                        // of calling this callback again, then re-enables itself.
                        if (!findNavController().navigateUp()) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                            isEnabled = true
                        }
                    } ?: run {
                        if (!findNavController().navigateUp()) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                            isEnabled = true
                        }
                    }
                }
            })

        /** Back Press Action */
        binding.headerBinding.icon.setOnClickListener {
            if (!findNavController().navigateUp()) {
                requireActivity().onBackPressed()
            }
        }

    }

    private fun showSchemeList() {

        binding.itemList.adapter = adapter

        adapter.listener = object : SellerDiscountAdapter.SchemeClickListener {
            override fun onSchemeSelected(schemeId: String?) {
                // A null schemeId is ignored. Otherwise the details screen gets the current
                // Pref.getOrgId() as customerId.
                schemeId?.let {
                    val bundle = Bundle().apply {
                        putString("customerId", Pref.getOrgId())
                        putString("schemeId", it)
                    }
                    findNavController().navigate(
                        R.id.action_SellerSlabSearchFragment_to_SellerSlabDetailsFragment,
                        bundle,
                        null
                    )
                }

            }

        }
        // The first load passes no search text, filter or price type.
        getSlabListDataAPI()
    }

    private fun showSlabDiscountSchemesListEmpty(isListEmpty: Boolean) {
        // Reads the binding getter once; it throws if the view has already been destroyed.
        val binding = binding
        if (isListEmpty) {
            binding.footerBinding.root.visibility = View.VISIBLE
            binding.itemList.hide()
        } else {
            binding.footerBinding.root.hide()
            binding.itemList.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter is attached and the first load started before the listeners and the count
     * observer are set up.
     */
    fun initPostActivityCreated() {
        showSchemeList()
        listeners()
        initObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_seller_slab_discount_search, container, false)
        val rootLayout = view as ConstraintLayout
        // Id of the first required view that could not be found
        var missingId = R.id.incSearchView
        val searchView = ViewBindings.findChildViewById<View>(view, R.id.incSearchView)
        if (searchView != null) {
            var missingSearchId = R.id.edtSearch
            val editText = ViewBindings.findChildViewById<AppCompatEditText>(searchView, R.id.edtSearch)
            if (editText != null) {
                missingSearchId = R.id.imgClose
                val closeIcon = ViewBindings.findChildViewById<AppCompatImageView>(searchView, R.id.imgClose)
                if (closeIcon != null) {
                    missingSearchId = R.id.imgSearch
                    // imgSearch and, further down, the toolbar are only checked for presence and
                    // are not kept in the binding.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(searchView, R.id.imgSearch) != null) {
                        val headerBinding =
                            SearchFieldCardBinding(searchView as MaterialCardView, editText, closeIcon)
                        val emptyView =
                            ViewBindings.findChildViewById<View>(view, R.id.incSlabDiscountSchemesEmpty)
                        if (emptyView != null) {
                            val footerBinding = EmptyRootBinding(emptyView as ConstraintLayout)
                            missingId = R.id.rcvSlabDiscountSchemes
                            val itemList =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvSlabDiscountSchemes)
                            if (itemList != null) {
                                missingId = R.id.toolbarSellerDiscount
                                if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarSellerDiscount) != null) {
                                    _binding = ListWithHeaderBinding(rootLayout, headerBinding, footerBinding, itemList)
                                    return binding.root
                                }
                            }
                        } else {
                            // Reached only when the empty-state include is absent; without this,
                            // missingId would still hold incSearchView here.
                            missingId = R.id.incSlabDiscountSchemesEmpty
                        }
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                }
            }
            val resourceName = searchView.resources.getResourceName(missingSearchId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the destroyed view be collected; binding reads after this throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored here, though the navigation calls in this class look the controller up again
        // through findNavController.
        navController = NavHostFragment.findNavController(this)
        sellerSlabViewModel.apply {
            getSvBaseViewModel()
        }
        initPostActivityCreated()
    }

    override fun getPageName(): String {
        return pageName
    }

    companion object {
        /** FragmentResultObserver case 27: the scheme total count, handled as livDiscountSchemeTotalCount does. */
        @JvmStatic
        fun onSchemeTotalCountChanged(fragment: SellerSlabSearchFragment, value: Resource<Int>) =
            fragment.livDiscountSchemeTotalCount.onChanged(value)

        /** SwitchingClickListener case 8: the header's back icon. */
        @JvmStatic
        fun onViewClicked(fragment: SellerSlabSearchFragment, view: View) {
            // Same as the header icon's listener: pop the back stack, or let the activity handle
            // back when nothing was popped.
            if (!fragment.findNavController().navigateUp()) {
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
