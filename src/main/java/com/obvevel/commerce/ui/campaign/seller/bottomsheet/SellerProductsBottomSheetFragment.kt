/*
 * Shows a full-height bottom sheet where a seller picks product variants for a campaign, with a
 * paged, searchable list, and then submits the choice to the view model. Callers must call
 * setParams and assign viewModel before the view is created. The adapter, the click listeners and
 * the submit request all share two ID lists, plus a flag for select-all mode. In select-all mode
 * the selection is "all minus the unselected IDs"; otherwise it is the explicit selected IDs. The
 * submit result comes back through an observed LiveData, which either hands the response data to
 * ApplyListener and dismisses, or shows an error snackbar.
 */
package com.obvevel.commerce.ui.campaign.seller.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.campaigns.sellermodels.AddProductsRequest
import com.obvevel.commerce.api.model.campaigns.sellermodels.VariantListItem
import com.obvevel.commerce.api.model.dynamicFilter.FilterType
import com.obvevel.commerce.databinding.LayoutProductsBottomsheetBinding
import com.obvevel.commerce.ui.campaign.seller.adaptor.VariantSelectionAdapter
import com.obvevel.commerce.ui.campaign.seller.repository.SellerCampaignPagingFactory
import com.obvevel.commerce.ui.campaign.seller.viewmodel.AddVariantCampaignCoroutine
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel
import com.obvevel.commerce.utils.addTextChangeListener
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Keep
class SellerProductsBottomSheetFragment : Hilt_SellerProductsBottomSheetFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: LayoutProductsBottomsheetBinding? = null
    private val binding get() = _binding!!

    private var applyListener: ApplyListener? = null

    lateinit var adapter: VariantSelectionAdapter
    var list = arrayListOf<FilterType>()
    /**
     * True while the sheet is in select-all mode, where unSelectedVariantIds lists the exclusions
     * instead of selectedVariantIds listing the picks.
     */
    private var isSelecteAllCondition: Boolean = false
    /**
     * Total taken only from unfiltered loads (see onCountChanged), so a search does not shrink the
     * denominator used for counts and select-all.
     */
    private var totalVariantCount: Int = 0
    /**
     * Must be assigned before onViewCreated and onDismiss, or reading this lateinit throws.
     */
    lateinit var viewModel: SellerCampaignsViewModel
    private var totalVariantAdded: Int = 0
    private var campaignId: String? = null
    private var searchTerm: String = ""
    private var offerOn: String = ""
    private var job: Job? = null
    /**
     * These same list instances are passed into the adapter, so selection changes made there and
     * here touch shared state.
     */
    private val unSelectedVariantIds = ArrayList<String>()
    private val selectedVariantIds = ArrayList<String>()

    override fun getTheme(): Int {
        return R.style.bottomsheet_transparent_background
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the transparent-background style from getTheme to the dialog.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutProductsBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the view model's stored add result before the normal dismiss handling runs.
        viewModel.addCampaignResult.value = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Open the sheet fully expanded and keep it from being dragged
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The Material bottom sheet dialog hosts its content in the view with this ID, and
            // BottomSheetBehavior is attached to it.
            val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            bottomSheetDialog.behavior.setSkipCollapsed(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Setting the peek height to the full sheet height means even a collapsed state would
            // show the whole sheet.
            behavior.setPeekHeight(sheet.height)
            behavior.setDraggable(false)
        }
        setUpViews()
        setUpRecyclerView()
        observeValues()
        // Nothing loads unless setParams supplied a campaign ID; the search listener has the same
        // requirement.
        campaignId?.let { setupSearchAPI(campaignId = it) }
    }

    /**
     * Stores the campaign, the result callback and offerOn; it must run before the view is
     * created, because the adapter and the first load read these values there.
     */
    fun setParams(
        campaignId: String, applyListener: ApplyListener,
        offerOn: String,
    ) {
        this.campaignId = campaignId
        this.applyListener = applyListener
        this.offerOn = offerOn
    }

    private fun observeValues() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.addCampaignResultState.observe(this.viewLifecycleOwner, addVariantObserver)
        viewModel.loadingState.observe(this.viewLifecycleOwner) {
            it?.let {
                if (it) binding.myVariantsProgressbar.visibility = View.VISIBLE
                else binding.myVariantsProgressbar.hide()
            }
        }
    }

    private fun setUpRecyclerView() {
        adapter = VariantSelectionAdapter(
            productListener,
            offerOn,
            selectedVariantIds,
            unSelectedVariantIds
        )
        adapter.apply {
            // A refresh error and any append or prepend error both lead to errorHandling, which
            // replaces the list UI with the no-product message.
            addLoadStateListener { states ->
                when (states.refresh) {
                    is LoadState.Loading -> binding.myVariantsProgressbar.visibility = View.VISIBLE
                    is LoadState.Error -> errorHandling()
                    else -> binding.myVariantsProgressbar.hide()
                }
                when {
                    listOf(
                        states.source.append,
                        states.source.prepend,
                        states.append,
                        states.prepend
                    ).any { it is LoadState.Error } -> {
                        errorHandling()
                    }
                }
            }
            binding.sellerVariantsList.adapter = this
        }
        // For example, "ab" triggers nothing, "abc" queries, and clearing the field reloads the
        // full list and restores Select all.
        binding.searchVariantFeild.addTextChangeListener { text ->
            searchTerm = binding.searchVariantFeild.text.toString().trim()
            // Search only once more than two characters are typed, or reload all when cleared
            if (searchTerm.length > 2 || searchTerm.isEmpty()) {
                campaignId?.let {
                    if (searchTerm.isEmpty())
                        binding.textSelectAll.visibility = View.VISIBLE
                    else
                        binding.textSelectAll.hide()
                    // Clears the shown rows right away so stale results are not visible while the
                    // new query loads.
                    adapter.submitData(lifecycle, PagingData.empty())
                    binding.textNoProduct.hide()
                    setupSearchAPI(searchTerm, it)
                }
            }
        }
    }

    private fun setupSearchAPI(query: String = "", campaignId: String = "") {
        // Cancelling the previous job stops its flow, so only the latest query feeds the adapter
        // and its cachedIn scope is released.
        job?.cancel()
        job = lifecycleScope.launch {
            // Each call builds a new pager that loads six items per page for the given query and
            // campaign.
            Pager(
                PagingConfig(pageSize = 6),
                pagingSourceFactory = SellerCampaignPagingFactory(viewModel.repository, query, campaignId)
            ).flow
                .cachedIn(this)
                .collect { adapter.submitData(it) }
        }
    }

    private fun errorHandling() {
        binding.myVariantsProgressbar.hide()
        binding.textSelectAll.hide()
        // During a search the field stays visible, so the user can edit a query that failed or
        // returned nothing.
        if (searchTerm.isEmpty())
            binding.searchVariantFeild.hide()
        binding.textNoProduct.visibility = View.VISIBLE
        binding.textTotalUnits.text = ""
        binding.btnSubmit.isEnabled = false
    }

    private fun setUpViews() {
        binding.imgCancleDialogbox.setOnClickListener(clickListener)
        binding.textSelectAll.setOnClickListener(clickListener)
        binding.btnSubmit.setOnClickListener(clickListener)
    }

    private val clickListener =
        View.OnClickListener { view ->
            when {
                // Toggles select-all mode, dropping every individual pick and exclusion made
                // before.
                view.equals(binding.textSelectAll) -> {
                    unSelectedVariantIds.clear()
                    selectedVariantIds.clear()
                    // The current label decides the direction: if it reads select_all the sheet
                    // enters select-all mode, otherwise it leaves it.
                    isSelecteAllCondition =
                        binding.textSelectAll.text == getString(R.string.select_all)

                    adapter.run {
                        selectAll = isSelecteAllCondition
                        selectedIds.clear()
                        deselectedIds.clear()
                        // peek reads loaded items without triggering page loads, so only rows
                        // already loaded are flagged here; the adapter's selectAll flag covers the
                        // rest.
                        for (i in 0 until itemCount) {
                            (peek(i) as? VariantListItem)?.isVariantSelected = this.selectAll
                        }
                        this.notifyDataSetChanged()
                        updateUILables()
                    }
                }

                view.equals(binding.imgCancleDialogbox) -> dismiss()
                view.equals(binding.btnSubmit) -> {
                    // Disabled until the result observer re-enables it, which prevents duplicate
                    // submissions.
                    binding.btnSubmit.isEnabled = false
                    val request = submitrequest()
                    viewModel.launch {
                        AddVariantCampaignCoroutine(
                            viewModel,
                            request,
                        ).run()
                    }
                }
            }
        }


    private val productListener = object : VariantSelectionAdapter.VariantListener {
        override fun onVariantClick(item: VariantListItem) {
            // The adapter has already updated isVariantSelected; this mirrors that state into the
            // two ID lists and then refreshes the counts.
            if (item.isVariantSelected) {
                if (!selectedVariantIds.contains(item.variantId)) {
                    selectedVariantIds.add(item.variantId)
                }
                if (unSelectedVariantIds.contains(item.variantId)) {
                    unSelectedVariantIds.remove(item.variantId)
                }
            } else {
                if (selectedVariantIds.contains(item.variantId)) {
                    selectedVariantIds.remove(item.variantId)
                }
                unSelectedVariantIds.add(item.variantId)
            }
            updateUILables()
        }

        override fun onCountChanged(size: Int) {
            // A size of zero changes no visibility and only refreshes the labels.
            if (size > 0) {
                if (searchTerm.isEmpty()) {
                    totalVariantCount = size
                    binding.textSelectAll.visibility = View.VISIBLE
                }
                binding.searchVariantFeild.visibility = View.VISIBLE
                binding.textNoProduct.hide()
                binding.sellerVariantsList.visibility = View.VISIBLE
            }
            updateUILables()
        }
    }

    /**
     * On success, re-enables submit, passes the response data (or an empty string) to the listener
     * and closes the sheet. On failure, only a non-null error message re-enables submit and shows
     * an error snackbar; a null response does nothing.
     */
    private val addVariantObserver = Observer<ApiResponse<String>?> { response ->
        if (response != null && response.isSuccess) {
            run {
                binding.btnSubmit.isEnabled = true
                applyListener?.onApply(response.data ?: "")
                dismiss()
            }
        } else response?.getErrorMessage(requireContext())?.let { text ->
            binding.btnSubmit.isEnabled = true
            SnackbarHelper.make(
                binding.textTotalUnits.rootView, text, isError = true
            )?.show()
        }
    }

    private fun submitrequest(): AddProductsRequest {
        // For example, in select-all mode with 10 variants and 2 exclusions, totalVariantAdded is
        // 8; otherwise it is the number of explicit picks.
        when (isSelecteAllCondition) {
            true -> {
                totalVariantAdded =
                    if (unSelectedVariantIds.isEmpty()) totalVariantCount
                    else (totalVariantCount) - unSelectedVariantIds.size
            }

            false -> {
                totalVariantAdded = selectedVariantIds.size
            }
        }
        // Select-all sends the exclusion list with no opt-in IDs; otherwise it sends only the
        // opt-in IDs. optOutVariantIds is always empty.
        return AddProductsRequest(
            campaignId = campaignId ?: "",
            allSelected = isSelecteAllCondition,
            optInVariantIds = if (isSelecteAllCondition) emptyList<String>() else selectedVariantIds,
            unSelectedVariantIds = if (isSelecteAllCondition) unSelectedVariantIds else emptyList<String>(),
            optOutVariantIds = emptyList<String>()
        )
    }

    private fun updateUILables() {
        // Same rule as submitrequest: 10 total with 3 unselected gives 7 in select-all mode.
        val selectedCount = when (isSelecteAllCondition) {
            true -> {
                if (unSelectedVariantIds.size > 0) totalVariantCount - unSelectedVariantIds.size
                else totalVariantCount
            }

            false -> selectedVariantIds.size
        }

        // When everything is selected, the label offers to unselect all, which sends the next
        // click down the leave-select-all path.
        when (totalVariantCount == selectedCount) {
            true -> {
                binding.textSelectAll.text = getString(R.string.un_select_all)
            }

            false -> {
                binding.textSelectAll.text = getString(R.string.select_all)
            }
        }

        binding.textTotalUnits.visibility = View.VISIBLE
        // One selection uses the singular string and more than one uses the plural; zero clears
        // the text and disables submit.
        when {
            selectedCount == 1 -> {
                binding.btnSubmit.isEnabled = true
                binding.textTotalUnits.text =
                    getString(R.string.out_of_sellected, selectedCount, totalVariantCount)
            }

            selectedCount > 1 -> {
                binding.btnSubmit.isEnabled = true
                binding.textTotalUnits.text =
                    getString(R.string.out_of_multi_sellected, selectedCount, totalVariantCount)
            }

            else -> {
                binding.textTotalUnits.text = ""
                binding.btnSubmit.isEnabled = false
            }
        }
    }

    /**
     * Receives the data string from a successful add, just before the sheet dismisses.
     */
    interface ApplyListener {
        fun onApply(str: String)
    }
}
