/*
 * Shows a full-height bottom sheet that lists ready-to-ship orders for one carrier, lets the
 * seller tick several of them, and asks the shared view model to generate one manifest from the
 * ticked order ids. setData must run before the view is created, because the title, the request
 * filters and the view model calls all read what it stores. onViewCreated wires the clicks and the
 * paging adapter, and onResume then starts collecting paged orders into that adapter. Selection is
 * kept on the loaded item objects: orderList is re-read from the adapter snapshot, isChecked is
 * set in place, and the subtitle count and the generate button follow from it.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.GenerateMultipleManifestBottomSheetBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.OrderBucketAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Filters
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GenerateMultipleManifestBottomSheetFragment : BottomSheetDialogFragment() {
    private var _generateMultipleManifestBottomSheetBinding: GenerateMultipleManifestBottomSheetBinding? = null
    private var carrierName: String? = null
    private var orderId: String? = null
    /**
     * The adapter's loaded items at the last snapshot; the selection handlers below update their
     * isChecked flags directly.
     */
    private var orderList: List<BucketOrderListData>? = null
    private var job: Job? = null
    /**
     * Records that select-all is on, so pages loaded later can be checked too; it is set and
     * cleared only by the footer toggle.
     */
    private var selectAllClicked = false
    lateinit var adapter: OrderBucketAdapter
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    /**
     * Makes sure the order passed to setData is checked only once per stream; getPickBucketDataAPI
     * sets it back to true.
     */
    private var isInitial = true
    /**
     * One request object that is filled in initPostActivityCreated and then reused by every paging
     * stream.
     */
    private val countRequestData = CountRequestData()


    private val itemClickedListener = object : OrderBucketAdapter.OrderActionListener {
        override fun onOrderClick(orderListData: BucketOrderListData) {
            // Takes a fresh snapshot first, so the count also covers pages loaded since the last
            // click.
            orderList = adapter.snapshot().items
            orderList?.forEach { masterItems ->
                if (masterItems.orderId == orderListData.orderId) {
                    masterItems.isChecked = orderListData.isChecked
                }
            }
            // Example: with 10 orders loaded and 3 checked, the subtitle reads 3 of 10 and the
            // button stays visible; unchecking all three hides it.
            val filteredOrders = orderList?.filter { it.isChecked } ?: emptyList()
            handleOrderSelectionText(
                orderList?.size ?: 0,
                filteredOrders.size
            )
            showButton(filteredOrders.isNotEmpty())
        }

        override fun onTrackClick(trackingId: String) {
        }

        override fun onStatusAction(order: BucketOrderListData, type: String) {
        }
    }

    /**
     * The view model's pageIndex value is used as the order count: 0 shows contentGroup and any
     * other value hides it.
     */
    internal val orderListCountObserver = Observer<Int> { orderCount ->
        updateEmptyUI(orderCount)
    }

    private val createManifestLiveDataObserver =
        Observer<Resource<ApiResponse<GenerateManifestData>>?> {
            // Clears the loader before the result is read, so it stops for both success and
            // failure.
            sellerBucketsViewModel.loader.value = false

            it?.onResult { _, data ->
                if (data.isSuccess) {
                    dismiss()
                    // Shows the success message on the parent fragment's view when there is one,
                    // because this sheet has just been dismissed; otherwise it uses this
                    // fragment's view.
                    val parentView = parentFragment?.requireView() ?: requireView()
                    SnackbarHelper.make(
                        parentView,
                        getString(R.string.manifest_created, data.data?.manifestId ?: ""),
                        Snackbar.LENGTH_LONG
                    )?.show()

                } else {
                    // On failure the sheet stays open, and the error appears as an overlay on its
                    // own root layout.
                    CommerceUtils.showSnackbar(
                        data.getErrorMessage(binding.rootLayout.context),
                        binding.rootLayout, isError = true, isOverlay = true
                    )
                }
            }
        }


    internal fun callCreateManifest() {
        val orderIds = ArrayList<String>()
        // Order ids that are null are skipped, so orderIds can be shorter than the checked count.
        orderList?.filter { it.isChecked }?.map {
            it.orderId?.let { orderId ->
                orderIds.add(orderId)
            }
        }
        // With nothing checked, no request is sent.
        if (orderIds.isEmpty()) {
            return
        }
        // The request is sent only when the view model has a stateCode; otherwise the click has no
        // effect.
        sellerBucketsViewModel.stateCode?.let {
            sellerBucketsViewModel.generateManifest(
                GenerateManifestRequestData(
                    orderIds, it
                )
            )
        }
    }

    /**
     * Cancels the earlier collection first so only one paging stream feeds the adapter. onResume
     * calls this, so every resume starts again from a fresh stream, with the initial order checked again.
     */
    fun getPickBucketDataAPI() {
        job?.cancel()
        isInitial = true
        job = lifecycleScope.launch {
            sellerBucketsViewModel.pagedOrders(
                bucket = "READY_TO_SHIP",
                countRequestData = countRequestData
            ).collect {
                adapter.submitData(it)
                // Stops the spinner each time a new PagingData arrives; the load-state listener
                // also updates it as pages load.
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    private fun handleClick() {
        with(binding) {
            footerText.setOnClickListener {
                // The footer's current text decides the branch, so the label also acts as the
                // select-all state that the page-load handler checks.
                if (footerText.text == getString(R.string.select_all)) {
                    selectAllClicked = true
                    // Only the loaded items are changed here; pages that load later are checked in
                    // handleSelectAllOnNewPageLoads while selectAllClicked is true.
                    orderList?.forEach { updateOrder -> updateOrder.isChecked = true }
                    adapter.notifyDataSetChanged()
                    footerText.text = getString(R.string.un_select_all)
                    // Both placeholders get the loaded size, so the subtitle reads N of N.
                    subtitleText.text = getString(
                        R.string.order_selected_msg,
                        orderList?.size,
                        orderList?.size
                    )
                    showButton()
                } else {
                    selectAllClicked = false
                    orderList?.forEach { updateOrder -> updateOrder.isChecked = false }
                    adapter.notifyDataSetChanged()
                    footerText.text = getString(R.string.select_all)
                    subtitleText.text = getString(
                        R.string.order_selected_msg,
                        0,
                        orderList?.size
                    )
                    showButton(false)
                }
            }
            emptyState.btnGenerateManifest.setOnClickListener {
                callCreateManifest()
            }
        }
    }

    private fun handleMainList() {
        // Both the adapter and the row-click listener are created here, so this must run before
        // the load-state listener is added or data is submitted.
        adapter = OrderBucketAdapter(itemClickedListener, true, true, true, false, "", false, false, 0xF0)
        binding.recyclerView.adapter = adapter
    }


    private fun handleOrderSelectionText(
        totalOrderCount: Int,
        selectedOrderCount: Int
    ) {
        binding.subtitleText.text = getString(
            R.string.order_selected_msg,
            selectedOrderCount,
            totalOrderCount
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Prevent automatic dismissal
        dialog.setCanceledOnTouchOutside(false)


        // The bottom sheet container exists only once the dialog is shown, so expansion and full
        // height are applied in the show listener.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { notnulView ->
                BottomSheetBehavior.from(notnulView).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Set height to full screen
                setupFullHeight(notnulView)
            }
        }

        return dialog
    }

    private fun setupFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /**
     * Visibility is shared by the button and its container; calling it with no argument shows
     * them.
     */
    private fun showButton(show: Boolean = true) {
        if (show) {
            binding.emptyState.root.visibility = View.VISIBLE
            binding.emptyState.btnGenerateManifest.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(binding.emptyState.root)
            ViewUtils2.hide(binding.emptyState.btnGenerateManifest)
        }
    }

    private fun updateEmptyUI(orderCount: Int = 0) {
        if (orderCount == 0) {
            // show message
            binding.contentGroup.visibility = View.VISIBLE
        } else {
            // hide message
            ViewUtils2.hide(binding.contentGroup)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding =
            GenerateMultipleManifestBottomSheetBinding.inflate(inflater, container, false).also {
                _generateMultipleManifestBottomSheetBinding =
                    it
            }
        // Reads carrierName, so setData must have been called before the view is inflated.
        viewBinding.titleText.text = getString(R.string.carrier_name, carrierName)
        return viewBinding.rootLayout
    }

    fun initPostActivityCreated() {
        handleMainList()
        binding.refreshLayout.visibility = View.VISIBLE
        // Disabling the layout turns off the pull gesture, while the spinner can still be driven
        // through isRefreshing.
        binding.refreshLayout.isEnabled = false
        // The request is scoped to the view model's stateCode as the pickup warehouse and to this
        // sheet's single carrier.
        countRequestData.setPickupWarehouseId(sellerBucketsViewModel.stateCode)
        val filter = Filters()
        filter.carrier =
            arrayListOf(
                carrierName ?: ""
            )
        countRequestData.setFilters(filter)
        // A refresh that is loading shows the spinner, an error stops it, and any other state
        // stops it and syncs the selection with the newly loaded items.
        adapter.addLoadStateListener { state ->
            when (state.refresh) {
                is LoadState.Loading -> {
                    // Show loading UI
                    binding.refreshLayout.isRefreshing = true
                }

                is LoadState.Error -> {
                    binding.refreshLayout.isRefreshing = false
                }

                else -> {
                    // Show list
                    binding.refreshLayout.isRefreshing = false

                    handleSelectAllOnNewPageLoads()
                }
            }

            // Optionally handle append/prepend states
            val errorState = listOf(
                state.source.append,
                state.source.prepend,
                state.append,
                state.prepend
            ).filterIsInstance<LoadState.Error>().firstOrNull()

            errorState?.let {
                binding.refreshLayout.isRefreshing = false
            }

            // The listener is set again on every load-state change; each time it replaces the
            // previous one, so a single refresh listener stays active.
            binding.refreshLayout.setOnRefreshListener {
                adapter.refresh()
            }
        }
        showButton()
        // Sets the view model's page index back to 1 before this sheet starts observing pageIndex.
        sellerBucketsViewModel.mutablePageIndex.value = 1
        sellerBucketsViewModel.pageIndex.observe(viewLifecycleOwner, orderListCountObserver)

        // Observes with a nullable-data type through an unchecked cast; the observer itself reads
        // the data as non-null.
        @Suppress("UNCHECKED_CAST")
        sellerBucketsViewModel.manifestStatus.observe(
            viewLifecycleOwner,
            createManifestLiveDataObserver as Observer<Resource<ApiResponse<GenerateManifestData?>>>
        )
    }

    /**
     * Runs after every refresh that ends without error. It checks the order passed to setData the
     * first time it loads and, while select-all is on, checks the newly loaded items too, so pages arriving later
     * match the footer state.
     */
    private fun handleSelectAllOnNewPageLoads() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            orderList = adapter.snapshot().items
            orderList?.forEach { masterItems ->
                if (isInitial && masterItems.orderId == orderId) {
                    masterItems.isChecked = true
                    isInitial = false
                }
            }
            adapter.notifyDataSetChanged()
            binding.subtitleText.text = getString(
                R.string.order_selected_msg,
                orderList?.count { it.isChecked },
                orderList?.size
            )
            if (selectAllClicked) {
                // Items are re-checked only while the footer still offers unselect-all, so each
                // new page joins the select-all state.
                if (binding.footerText.text == getString(R.string.un_select_all)) {
                    orderList?.forEach { masterItems ->
                        masterItems.isChecked = true
                    }
                    adapter.notifyDataSetChanged()
                }
                binding.subtitleText.text = getString(
                    R.string.order_selected_msg,
                    orderList?.size,
                    orderList?.size
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws, so no callback may touch views once the view is
        // destroyed.
        _generateMultipleManifestBottomSheetBinding = null
    }


    /**
     * Must be called before the fragment is shown: the view model is lateinit and is read as soon
     * as the view is set up.
     */
    fun setData(
        carrierName: String,
        orderId: String,
        sellerBucketsViewModel: SellerBucketsViewModel
    ) {
        this.carrierName = carrierName
        this.orderId = orderId
        this.sellerBucketsViewModel = sellerBucketsViewModel
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onResume() {
        super.onResume()
        // Restarts the paging stream on every resume, which reloads the list and repeats the
        // initial-order check.
        getPickBucketDataAPI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClick()
        initPostActivityCreated()
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws a
     * NullPointerException.
     */
    val binding get() = _generateMultipleManifestBottomSheetBinding!!

    companion object {
        /** ObserverDispatcher case 24: the created manifest. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onManifestData(fragment: GenerateMultipleManifestBottomSheetFragment, value: Resource<*>) {
            (fragment.createManifestLiveDataObserver as Observer<Any?>).onChanged(value)
        }
    }
}
