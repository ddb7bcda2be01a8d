/*
 * Shows the seller order filter screen: a list of filter sections taken from
 * SellerBucketsViewModel, plus Apply, Reset and close actions. onViewCreated wires the loader,
 * then builds the list and attaches click listeners. The view model is shared state: it supplies
 * filterSections and the callbacks that Apply, Reset and close invoke. Tapping a section that has
 * reasons stores that section in Pref and opens the sub-reason filter screen. Apply runs
 * validateFilterRequest, which either marks sections with errors and redraws them, or stores the
 * whole section list as JSON and signals the view model.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.FragmentOrderFilterBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.FilterAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.SortingModel
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfig
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderFilterFragment : Hilt_OrderFilterFragment() {
    private var _binding: FragmentOrderFilterBinding? = null
    /**
     * Non-null accessor for the binding; valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val pageName: String = OrderFilterFragment::class.java.name
    var filterListAdapter: FilterAdapter? = null
    private var bucketName: String? = null
    /**
     * Must be assigned before onViewCreated, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_filter, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.btnApply
        val btnApply = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnApply)
        if (btnApply != null) {
            missingId = R.id.clTop
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clTop) != null) {
                missingId = R.id.dividerBottom
                if (ViewBindings.findChildViewById<View>(view, R.id.dividerBottom) != null) {
                    missingId = R.id.flCross
                    val flCross = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flCross)
                    if (flCross != null) {
                        missingId = R.id.ivCross
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCross) != null) {
                            missingId = R.id.rvFilter
                            val rvFilter = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvFilter)
                            if (rvFilter != null) {
                                missingId = R.id.txtHeaderTitle
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtHeaderTitle) != null) {
                                    missingId = R.id.txtReset
                                    val txtReset = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtReset)
                                    if (txtReset != null) {
                                        missingId = R.id.viewTop
                                        if (ViewBindings.findChildViewById<View>(view, R.id.viewTop) != null) {
                                            _binding = FragmentOrderFilterBinding(
                                                view as FrameLayout, btnApply, flCross, rvFilter, txtReset
                                            )
                                            return binding.listRoot
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is assigned first so that it is in place before any view-model work triggered
        // by the view setup.
        sellerBucketsViewModel.loader = svBaseViewModel
        initViews()
        initListeners()

    }

    private fun initListeners() {
        with(binding) {
            // Apply validates the sections, while the other two actions only invoke the view
            // model's callbacks, if they are set.
            moreButton.setOnClickListener { validateFilterRequest() }
            emptyText.setOnClickListener { sellerBucketsViewModel.onSortChanged?.invoke() }
            listHolder.setOnClickListener { sellerBucketsViewModel.onCancel?.invoke() }
        }
    }

    private fun initViews() {
        // Runs only when bucketName is set; otherwise no earlier selection is restored.
        val selectedFilters = bucketName?.let { sellerBucketsViewModel.getBucketsForStatus(it) }
        selectedFilters?.let { showPreviousSelectedData(it) }

        var filterConfigData = sellerBucketsViewModel.filterSections
        if (filterConfigData != null) {
            // When seller payments are off, the settlement status and settlement date sections are
            // dropped from the list the view model returned, before the adapter is built. remove
            // with a section that was not found leaves the list unchanged.
            if (!Pref.isSellerPaymentEnabled()) {
                var settlementStatus = filterConfigData.find {
                    it.key == "settlementStatus"
                }

                val settlementDateStatus = filterConfigData.find {
                    it.key == "settlementDateRange"
                }

                filterConfigData.remove(settlementStatus)

                filterConfigData.remove(settlementDateStatus)

            }
        }
        // No adapter is created when the view model has no sections, and the RecyclerView is then
        // left with a null adapter.
        filterListAdapter = filterConfigData?.let {
            // The callback stores the tapped section in Pref under "KEY_REASONS_LIST" as JSON. The
            // sub-reason screen opens only if Pref then reports a reasons list.
            FilterAdapter(it, requireActivity().supportFragmentManager) { item, type ->
                Pref.putString(
                    "KEY_REASONS_LIST", Gson().toJson(
                        item
                    )
                )

                if (Pref.getReasonsList() != null) {
                    findNavController().navigate(R.id.action_sellerOrderFilterFragment_to_orderSubReasonFilterFragment)
                    // Set after navigating, so whoever invokes onFilterApplied on return refreshes
                    // only the row at position type.
                    sellerBucketsViewModel.onFilterApplied = {
                        filterListAdapter?.notifyItemChanged(type)
                    }
                }

            }
        }

        with(binding) {
            itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            itemList.adapter = filterListAdapter
            // With no item animator, rows refreshed by notifyItemChanged redraw without change
            // animations.
            itemList.itemAnimator = null
        }
    }

    /**
     * Marks as selected each entry whose title equals the view model's dateFilterType, and copies
     * the current sort direction into it.
     */
    private fun showPreviousSelectedData(selectedFilters: List<SortingModel>) {
        selectedFilters.forEach {
            if (sellerBucketsViewModel.dateFilterType == (it.title)) {
                it.isSelected = true
                it.isStateUp = sellerBucketsViewModel.sortAscending
            }
        }
    }

    /**
     * Checks every section and sets error fields on the invalid ones, leaving valid sections
     * untouched. The filter is saved only when no section fails.
     */
    fun validateFilterRequest() {
        var isError = false
        sellerBucketsViewModel.filterSections?.forEach { item ->
            when {
                item.viewType == "dateRange" -> {
                    when {
                        // A date range with exactly one bound filled fails. For example, start
                        // filled and end empty gives errorType 2 with the end-date message. Both
                        // empty or both filled passes.
                        item.maxEnteredValue.isEmpty() && item.minEnteredValue.isNotEmpty() -> {
                            isError = true
                            item.errorType = 2
                            item.isErrorOccurred = true
                            item.errorMessage = getString(R.string.error_end_date)
                        }

                        item.maxEnteredValue.isNotEmpty() && item.minEnteredValue.isEmpty() -> {
                            isError = true
                            item.errorType = 1
                            item.isErrorOccurred = true
                            item.errorMessage = getString(R.string.error_start_date)
                        }
                    }
                }

                item.viewType == "numericRange" -> {
                    // Bounds are compared as numbers, not strings: min "9" with max "10" passes,
                    // while min "50" with max "20" is flagged, as is a bound that is no whole number ("-").
                    if (item.minEnteredValue.isNotEmpty() && item.maxEnteredValue.isNotEmpty() && ((item.minEnteredValue.toLongOrNull() ?: Long.MAX_VALUE) > (item.maxEnteredValue.toLongOrNull() ?: Long.MIN_VALUE))) {
                        isError = true
                        item.errorType = 1
                        item.isErrorOccurred = true
                        item.errorMessage = getString(R.string.error_invalid_min_value)
                    }
                }
            }
        }
        if (isError) {
            // Redraws every row so that the new error fields show.
            filterListAdapter?.notifyDataSetChanged()
        } else {
            // Wraps the current section list, including entered values, and saves it as JSON under
            // "filter_data" before the view model is told to apply it.
            val filterConfig = FilterConfig(sellerBucketsViewModel.filterSections)
            Pref.putString(
                "filter_data", Gson().toJson(
                    filterConfig
                )
            )
            sellerBucketsViewModel.onDateSelected?.invoke()
        }
    }

    /**
     * Returns this class's fully qualified name as the page name.
     */
    override fun getPageName(): String {
        return pageName
    }

}
