/*
 * Shows a full-height bottom sheet that lists paged orders in one of two modes. In edit mode it
 * shows MANIFESTED orders filtered by the manifest id and offers a de-manifest action. In
 * new-manifest mode it shows READY_TO_SHIP orders filtered by the courier picked in a spinner,
 * with select-all and a generate action. setData must supply the view model and mode before the
 * view is created; onViewCreated then builds the adapter and observers, and onResume or the
 * spinner starts the paged load. Clicks, select-all and page loads all re-read the adapter
 * snapshot into orderList and flip isChecked on those shared items.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ManifestActionsBinding
import com.obvevel.commerce.databinding.SetListBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.CourierSpinnerAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.OrderBucketAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Filters
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CourierSpinnerData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.DeManifestData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.deManifestOrdersCoroutine
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditManifestBottomSheetFragment : BottomSheetDialogFragment() {

    private var _editManifestBottomSheetBinding: SetListBinding? = null
    /**
     * Throws if read before onCreateView assigns the backing field or after onDestroyView clears
     * it, so every binding access must happen while the view exists.
     */
    val binding: SetListBinding get() = _editManifestBottomSheetBinding!!
    /**
     * Courier options for the spinner, used only in new-manifest mode; a spinner position is used
     * directly as an index into this list.
     */
    var courierPartnerList: ArrayList<CourierSpinnerData>? = null
    var courierAdapter: CourierSpinnerAdapter? = null
    private var manifestId: String? = null
    /**
     * Must be assigned through setData before onViewCreated, because initPostActivityCreated reads
     * stateCode and observes LiveData on it right away.
     */
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    /**
     * False means editing an existing manifest and true means building a new one; it picks the
     * order type, filters, title, buttons and selection rules.
     */
    private var isManifestGenerate: Boolean = false
    /**
     * Items from the last adapter snapshot; their isChecked flags are the selection read by
     * select-all, de-manifest and create-manifest.
     */
    private var orderList: List<BucketOrderListData>? = null
    /**
     * In new-manifest mode this is reset on every item click to true only when nothing is checked,
     * and onSelectAllClick ignores taps while it is false.
     */
    private var selectAllAndScanEnable: Boolean = true
    lateinit var adapter: OrderBucketAdapter
    /**
     * A single request object, changed by initPostActivityCreated and the courier spinner and read
     * on every load; the spinner replaces its filters rather than merging them.
     */
    private val countRequestData: CountRequestData = CountRequestData()
    /**
     * Holds the current paging collection so that a new load cancels the old one before it can
     * submit stale pages to the adapter.
     */
    private var job: Job? = null
    /**
     * Set by select-all and cleared by un-select-all; handleSelectAllOnNewPageLoads checks it to
     * decide whether newly loaded pages get auto-checked.
     */
    private var selectAllClicked: Boolean = false

    // Receives the selected order ids together with the state code
    private var parentCallback: ((GenerateManifestRequestData) -> Unit)? = null


    /**
     * Only onOrderClick does any work; status and tracking actions are not used in this sheet.
     */
    private val itemClickedListener = object : OrderBucketAdapter.OrderActionListener {
        override fun onOrderClick(order: BucketOrderListData) {

            // Re-read on every click so the counts include pages loaded since the last read.
            orderList = adapter.snapshot().items

            // Sync the clicked order's selection state into orderList
            if (isManifestGenerate) {
                // Matches by orderId and copies the clicked item's flag onto the snapshot item
                // with that id, so the selection also holds for the snapshot's copy.
                orderList?.forEach { listItem ->
                    if (listItem.orderId == order.orderId) {
                        listItem.isChecked = order.isChecked
                    }
                }
            }

            val selectedItems = orderList?.filter { it.isChecked }
            val unselectedItems = orderList?.filter { !it.isChecked }

            handleOrderSelectionText(orderList?.size ?: 0, selectedItems?.size ?: 0)

            // Handle UI based on manifest generation status and selection
            if (!isManifestGenerate) {
                // In edit mode the action buttons appear only while at least one order is checked.
                showManifestButtonsBottomSheet(selectedItems?.isNotEmpty() == true)
            } else {
                // Update selectAllAndScanEnable and label colors, text already handled above
                selectAllAndScanEnable = (selectedItems?.size ?: 0) <= 0
                (if (selectedItems?.size?:0 > 0) {
                    handleTextColorChange(R.color.grey300)
                } else {
                    handleTextColorChange(R.color.color_004FFA)
                })

            }

        }

        override fun onStatusAction(order: BucketOrderListData, actionType: String) {
            //Empty
        }

        override fun onTrackClick(awb: String) {
            //Empty
        }

    }

    /**
     * Kept as fields so the same instances are registered in initPostActivityCreated and reused by
     * the companion forwarders.
     */
    private val deManifestObserver =
        Observer { result: Resource<ApiResponse<DeManifestData>> -> onDeManifestResult(result) }

    private val orderListCountObserver = Observer { count: Int ->
        onOrderCountChanged(count)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which makes this cast hold.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Stops a tap outside from closing the sheet; the cross view closes it instead.
        dialog.setCanceledOnTouchOutside(false)
        // Sizing waits until the dialog is shown, because the sheet container is only looked up at
        // that point.
        dialog.setOnShowListener {
            onDialogShow(it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.edit_manifest_bottom_sheet, container, false)
        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.buttons
        // The do-while(false) block works as an early-exit scope. missingId is set before each
        // lookup, so the exception names the first absent view; if spinnerCourier is missing, for
        // example, the message names spinnerCourier. Lookups whose results are thrown away act
        // only as presence checks.
        bind@ do {
            val buttonsView = ViewBindings.findChildViewById<View>(rootView, R.id.buttons) ?: break@bind
            val buttons = ManifestActionsBinding.bind(buttonsView)
            missingId = R.id.clSpinner
            val clSpinner = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.clSpinner) ?: break@bind
            missingId = R.id.groupNoResults
            val groupNoResults = ViewBindings.findChildViewById<Group>(rootView, R.id.groupNoResults) ?: break@bind
            missingId = R.id.imgNoOrders
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.imgNoOrders) ?: break@bind
            missingId = R.id.ivCard
            val ivCard = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.ivCard) ?: break@bind
            missingId = R.id.ivCourier
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivCourier) ?: break@bind
            missingId = R.id.ivCross
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivCross) ?: break@bind
            missingId = R.id.rvShipments
            val rvShipments = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvShipments) ?: break@bind
            missingId = R.id.spinnerCourier
            val spinnerCourier = ViewBindings.findChildViewById<AppCompatSpinner>(rootView, R.id.spinnerCourier) ?: break@bind
            missingId = R.id.swipeLayout
            val swipeLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.swipeLayout) ?: break@bind
            missingId = R.id.textCourierName
            val textCourierName = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.textCourierName) ?: break@bind
            missingId = R.id.textNoResultTitle
            ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.textNoResultTitle) ?: break@bind
            missingId = R.id.titlePage
            val titlePage = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.titlePage) ?: break@bind
            missingId = R.id.tvManifestSelectedItems
            val tvManifestSelectedItems = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvManifestSelectedItems) ?: break@bind
            missingId = R.id.tvScanLabel
            val tvScanLabel = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvScanLabel) ?: break@bind
            missingId = R.id.tvSelectAll
            val tvSelectAll = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvSelectAll) ?: break@bind
            missingId = R.id.view
            ViewBindings.findChildViewById<View>(rootView, R.id.view) ?: break@bind
            missingId = R.id.viewCross
            val viewCross = ViewBindings.findChildViewById<View>(rootView, R.id.viewCross) ?: break@bind

            _editManifestBottomSheetBinding = SetListBinding(
                rootView as ConstraintLayout,
                buttons,
                clSpinner,
                groupNoResults,
                ivCard,
                rvShipments,
                spinnerCourier,
                swipeLayout,
                textCourierName,
                titlePage,
                tvManifestSelectedItems,
                tvScanLabel,
                tvSelectAll,
                viewCross
            )
            // The secondary button gets an empty listener, so tapping it does nothing here.
            binding.buttons.btnSecondary.setOnClickListener { }
            // The de-manifest button passes this fragment in explicitly as the fragment parameter
            // of onDeManifestClick.
            binding.buttons.btnDeManifest.setOnClickListener { onDeManifestClick(this, it) }
            return binding.root
        } while (false)
        // Only reached when a break left the block early, so missingId names the view that was not
        // found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun showManifestButtonsBottomSheet(isButtonVisibility: Boolean) {
        if (!isButtonVisibility) {
            binding.buttons.root.setVisibility(View.GONE)
        } else {
            binding.buttons.root.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Call this before the fragment is shown. The defaults give edit mode with no couriers and no
     * callback, and nothing here is saved to a Bundle.
     */
    fun setData(
        manifestId: String,
        sellerBucketsViewModel: SellerBucketsViewModel,
        courierPartnerList: ArrayList<CourierSpinnerData>? = null,
        isManifestGenerate: Boolean = false,
        parentCallback: ((GenerateManifestRequestData) -> Unit)? = null
    ) {
        this.courierPartnerList = courierPartnerList
        this.manifestId = manifestId
        this.sellerBucketsViewModel = sellerBucketsViewModel
        this.isManifestGenerate = isManifestGenerate
        this.parentCallback = parentCallback
    }


    fun onDialogShow(bottomSheetDialog: BottomSheetDialog) {
        // Returns without changes if the material sheet container is absent.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Setting the container height to MATCH_PARENT together with the expanded state makes the
        // sheet fill the window instead of peeking.
        setupFullHeight(bottomSheet)
        bottomSheet.setBackgroundColor(requireContext().getColor(R.color.orange_FF7711))
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes later access through binding throw, which is why
        // handleSelectAllOnNewPageLoads checks the backing field first.
        _editManifestBottomSheetBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Edit mode reloads on every resume. New-manifest mode waits for a courier selection to
        // load and only resets the counter to zero of zero.
        if (!isManifestGenerate) {
            getPickBucketDataAPI()
        } else {
            binding.tvManifestSelectedItems.text = getString(R.string.order_selected_msg, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initPostActivityCreated, and both steps run before
        // onResume triggers the first load into the adapter.
        handleClick()
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        // The adapter has to exist first, because the load-state listener below and every later
        // load use this lateinit property.
        handleMainList()
        binding.swipeLayout.setVisibility(View.VISIBLE)
        // The swipe layout is shown but disabled, so it serves only as a loading indicator and the
        // user cannot pull it.
        binding.swipeLayout.setEnabled(false)

        countRequestData.setPickupWarehouseId(sellerBucketsViewModel.stateCode)
        if (!isManifestGenerate) {
            // The edit-mode request is reset and then filtered only by this manifest's id.
            countRequestData.reset()
            val filters = Filters()
            filters.manifestId = (this.manifestId)
            countRequestData.filters = (filters)
        } else {
            // The courier spinner appears only in new-manifest mode, and its selection drives the
            // loading.
            binding.clSpinner.setVisibility(View.VISIBLE)
            binding.spinnerCourier.setVisibility(View.VISIBLE)
            handleSpinner()
        }

        // With no argument, the no-results group starts out visible until orderListCount reports a
        // non-zero count.
        updateEmptyUI()

        // The indicator follows the refresh state; in new-manifest mode each finished load also
        // re-applies select-all to the items that arrived.
        adapter.addLoadStateListener { loadStates ->
            when (val refresh = loadStates.refresh) {
                is LoadState.Loading -> {
                    binding.swipeLayout.setRefreshing(true)
                }

                is LoadState.Error -> {
                    binding.swipeLayout.setRefreshing(false)
                }

                is LoadState.NotLoading -> {
                    binding.swipeLayout.setRefreshing(false)

                    // Handle selection on new page loads - paginated scenario
                    if (isManifestGenerate) {
                        handleSelectAllOnNewPageLoads()
                    }
                }
            }

            // The first error among the source and mediator append or prepend states also stops
            // the indicator.
            val errorState = loadStates.source.append as? LoadState.Error
                ?: loadStates.source.prepend as? LoadState.Error
                ?: loadStates.append as? LoadState.Error
                ?: loadStates.prepend as? LoadState.Error
            errorState?.let {
                binding.swipeLayout.setRefreshing(false)
            }

            binding.swipeLayout.setOnRefreshListener {
                ViewUtils2.hide(binding.groupNoResults)
            }
        }

        // Blue is the colour for enabled select-all and scan labels; handleTextColorChange
        // switches them to grey while items are checked.
        handleTextColorChange(R.color.color_004FFA)

        if (isManifestGenerate) {
            binding.buttons.root.visibility = View.VISIBLE
            binding.buttons.btnGenerateManifest.visibility = View.VISIBLE
            binding.tvSelectAll.visibility = View.VISIBLE
            binding.titlePage.text = getString(R.string.new_manifest)
        } else {
            binding.titlePage.text = getString(R.string.edit_manifest)
        }

        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed.
        sellerBucketsViewModel.deManifestResponse.observe(viewLifecycleOwner, deManifestObserver)

        // postValue delivers the page reset to observers asynchronously on the main thread.
        sellerBucketsViewModel.currentPage.postValue(1)
        sellerBucketsViewModel.orderListCount.observe(viewLifecycleOwner, orderListCountObserver)

    }

    private fun handleOrderSelectionText(listSize: Int, selectionSize: Int) {

        // For example, in edit mode with nothing checked a prompt is shown; otherwise
        // order_selected_msg gets the selected and total counts, such as 2 and 15.
        if (selectionSize <= 0 && !isManifestGenerate) {
            binding.tvManifestSelectedItems.text = (getString(R.string.select_orders_msg))
        } else {
            binding.tvManifestSelectedItems.text = (getString(R.string.order_selected_msg, selectionSize, listSize))
        }
    }

    private fun handleSpinner() {
        // A null courier list leaves the spinner without an adapter, so nothing can be selected
        // and no load starts.
        courierAdapter = courierPartnerList?.let { CourierSpinnerAdapter(requireContext(), it) }
        binding.spinnerCourier.setAdapter(courierAdapter)
        binding.spinnerCourier.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Replaces the whole filter set with one carrier. A vendor named "Alpha" gives
                // ["alpha"], and a missing entry gives [""].
                countRequestData.filters = (Filters().apply {
                    carrier = arrayListOf(
                        courierPartnerList?.get(position)?.vendorName?.lowercase() ?: ""
                    )
                })

                binding.ivCard.setVisibility(View.VISIBLE)
                binding.textCourierName.text = courierPartnerList?.get(position)?.vendorName
                getPickBucketDataAPI()

                // Re-apply select-all once the newly requested page is shown
                Handler(Looper.getMainLooper()).postDelayed({
                    handleSelectAllOnNewPageLoads()
                }, 500)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //Empty
            }

        })
    }

    private fun handleTextColorChange(textColor: Int) {
        binding.tvScanLabel.setTextColor(ContextCompat.getColor(binding.tvScanLabel.context, textColor))
        binding.tvSelectAll.setTextColor(ContextCompat.getColor(binding.tvSelectAll.context, textColor))
    }

    fun getPickBucketDataAPI() {
        job?.cancel()
        job = lifecycleScope.launch {
            sellerBucketsViewModel.getOrderList(
                countRequestData = countRequestData,
                type = if (isManifestGenerate) "READY_TO_SHIP" else "MANIFESTED"
            ).collect {
                // Each emitted PagingData replaces the adapter's content; the refresh indicator is
                // also turned off here, apart from the load-state listener.
                adapter.submitData(it)
                binding.swipeLayout.isRefreshing = false
            }

        }
    }

    private fun handleMainList() {

        // Checkboxes in list view; green ones when generating a new manifest.
        adapter = OrderBucketAdapter(itemClickedListener, true, isManifestGenerate, false, false, "", false, false, 0xF8)

        binding.rvShipments.adapter = adapter
    }

    // Re-applies the select-all state to newly loaded pages and refreshes the selection count
    private fun handleSelectAllOnNewPageLoads() {
        // Runs in the view model's scope, which can outlive this view, so it quits when the
        // binding has already been cleared.
        sellerBucketsViewModel.viewModelScope.launch(Dispatchers.Main) {
            if (_editManifestBottomSheetBinding == null) return@launch

            orderList = adapter.snapshot().items
            // Starts at the checked count of N and becomes "N of N" only while select-all is active.
            binding.tvManifestSelectedItems.text = getString(R.string.order_selected_msg, orderList?.count { it.isChecked } ?: 0, orderList?.size)

            // For new pages, keep all items selected
            if (selectAllAndScanEnable && isManifestGenerate && selectAllClicked) {
                // The label reads un-select-all only after select-all was tapped, so this keeps
                // newly arrived items checked while that state lasts.
                if (binding.tvSelectAll.text.toString() == getString(R.string.un_select_all)) {

                    // Select all items on new pages
                    orderList?.forEach {
                        it.isChecked = true
                    }

                    adapter.notifyDataSetChanged()
                }
                // Once select-all is active the counter shows the full count twice, for example 25
                // and 25 after a second page brings the total to 25.
                binding.tvManifestSelectedItems.text =
                    getString(
                        R.string.order_selected_msg,
                        orderList?.size,
                        orderList?.size
                    )
            }
        }
    }

    private fun handleClick() {
        binding.viewCross.setOnClickListener {
            dismiss()
        }

        // Tapping anywhere on the spinner row opens the spinner's dropdown.
        binding.clSpinner.setOnClickListener {
            binding.spinnerCourier.performClick()
        }

        binding.tvSelectAll.setOnClickListener {
            onSelectAllClick(it)
        }
        binding.buttons.btnGenerateManifest.setOnClickListener {
            callCreateManifest()
        }
    }

    private fun onSelectAllClick(it: View) {

        // The current label text decides the direction of the toggle. Taps are ignored while items
        // are checked individually, because selectAllAndScanEnable is false then.
        if (selectAllAndScanEnable) {

            if (binding.tvSelectAll.text.toString() == getString(R.string.select_all)) {
                selectAllClicked = true

                // Only items in the last snapshot are changed; items loaded later are checked by
                // handleSelectAllOnNewPageLoads.
                orderList?.forEach {
                    it.isChecked = true
                }
                adapter.notifyDataSetChanged()

                binding.tvSelectAll.text = (getString(R.string.un_select_all))
                binding.tvManifestSelectedItems.text =
                    getString(R.string.order_selected_msg, orderList?.size, orderList?.size)
            } else {
                selectAllClicked = false

                orderList?.forEach {
                    it.isChecked = false
                }
                adapter.notifyDataSetChanged()

                binding.tvSelectAll.text = (getString(R.string.select_all))
                binding.tvManifestSelectedItems.text = getString(R.string.order_selected_msg, 0, orderList?.size)
            }
        }
    }

    /**
     * Gathers the ids of the checked orders. If any checked order has no id, it shows a snackbar
     * and sends nothing at all. If orderList is still null, it passes an empty list.
     */
    internal fun onDeManifestClick(fragment: EditManifestBottomSheetFragment, view: View) {
        val orderIdList = arrayListOf<String>()
        fragment.orderList?.forEach {
            if (it.isChecked) {
                if (it.orderId != null) {
                    orderIdList.add(it.orderId.toString())
                } else {
                    CommerceUtils.showSnackBar(
                        fragment.requireActivity().resources.getString(R.string.order_details_not_available),
                        fragment.binding.root,
                        true,
                        true
                    )
                    return
                }
            }
        }

        fragment.doDeManifestOrders(orderIdList)
    }

    /**
     * Checked orders without an id are skipped without notice. If stateCode is null, neither the
     * callback nor dismiss runs and the sheet stays open.
     */
    internal fun callCreateManifest() {
        val selectedOrders = arrayListOf<String>()
        orderList?.forEach {
            if (it.isChecked) {
                it.orderId?.let { orderId -> selectedOrders.add(orderId) }
            }
        }
        val stateCode = sellerBucketsViewModel.stateCode
        stateCode?.let {
            // The parent receives the selected ids along with the view model's state code, and the
            // sheet closes right after.
            parentCallback?.invoke(GenerateManifestRequestData(selectedOrders, stateCode))
            dismiss()
        }
    }

    private fun onDeManifestResult(result: Resource<ApiResponse<DeManifestData>>) {
        // The handler passed to onResponse checks the ApiResponse: success closes the sheet and
        // shows the returned message, otherwise the error is shown in a snackbar.
        result.onResponse(object : Function2<Resource<ApiResponse<DeManifestData>>,
                    ApiResponse<DeManifestData>, Unit> {
            override fun invoke(
                result: Resource<ApiResponse<DeManifestData>>,
                response: ApiResponse<DeManifestData>
            ) {
                if (response.isSuccess) {
                    // Because of the cast below, this sheet must be a child of
                    // ManifestOrderDetailFragment; any other parent makes the success path throw
                    // ClassCastException.
                    this@EditManifestBottomSheetFragment.dismiss()
                    (parentFragment as ManifestOrderDetailFragment).showSuccessMessage(
                        response.data?.message
                    )
                } else {
                    // The error text is resolved with the view's context, so this path needs the
                    // binding to still exist.
                    val errorMsg = response.getErrorMessage(binding.root.context)
                    CommerceUtils.showSnackBar(errorMsg, binding.root, true, true)
                }
            }
        })
    }

    /**
     * The result does not come back here; it arrives through deManifestResponse, which
     * initPostActivityCreated observes.
     */
    private fun doDeManifestOrders(orderIdList: List<String>) {
        lifecycleScope.launch {
            sellerBucketsViewModel.launch {
                sellerBucketsViewModel.deManifestOrdersCoroutine(orderIdList)
            }
        }
    }

    private fun onOrderCountChanged(count: Int) {
        updateEmptyUI(count)
    }


    /**
     * A count of zero, which is also the default, shows the no-results group; any other count
     * hides it.
     */
    private fun updateEmptyUI(size: Int = 0) {
        if (size == 0) {
            binding.groupNoResults.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(binding.groupNoResults)
        }
    }

    /**
     * Static forwarders let outside code drive the private result and count handlers of a given
     * instance without changing this instance's observers.
     */
    companion object {
        /** FragmentResultObserver case 21: a de-manifest result, handled as onDeManifestResult does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onDeManifestResult(fragment: EditManifestBottomSheetFragment, result: Resource<*>) =
            fragment.onDeManifestResult(result as Resource<ApiResponse<DeManifestData>>)

        /** FragmentEventObserver case 28: the order count, handled as orderListCountObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onOrderCountChanged(fragment: EditManifestBottomSheetFragment, count: Int?) {
            (fragment.orderListCountObserver as Observer<Any?>).onChanged(count)
        }
    }
}
