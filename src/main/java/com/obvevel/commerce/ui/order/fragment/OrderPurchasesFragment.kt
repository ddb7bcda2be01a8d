/*
 * Shows the buyer's purchase orders as a paged list with status chips, a filter sheet, a sort
 * sheet and a banner for returns on hold, and runs the repeat-order flow. Every chip, filter,
 * sort, banner or refresh action first updates orderFilter, sortBy or viewModel.orderStatus and
 * then calls setupOrdersFetchAPI. That method cancels the previous collection job and streams
 * pages through PagedDataCollector into OrderListAdapter. A repeat order starts in the adapter
 * callback doRepeatOrder and goes on to the seller slab fetch, then variant details, which
 * VariantDetailsHandler turns into either an unavailable-items dialog or createReOrderPO. Filter
 * state is split between the fragment (orderFilter, filterTimeValue, isAnyChipSelected) and the
 * view model (orderStatus, sortField, sortOrder), so both sides must be updated before a fetch.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.order.DynamicPersonalizedChips
import com.obvevel.commerce.api.model.order.LineItem
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.OrderFilter
import com.obvevel.commerce.api.model.order.OrderStatusChip
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.productdetail.detailNew.DiscountDetail
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.repeatorder.VariantDetails
import com.obvevel.commerce.api.model.repeatorder.VariantList
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OrderListBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.adapter.ChipAdapter
import com.obvevel.commerce.ui.order.adapter.OrderListAdapter
import com.obvevel.commerce.ui.order.bottomsheet.OrderPurchaseSortingBottomSheet
import com.obvevel.commerce.ui.order.data.DynamicChipData
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.snackbar.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Receives chip taps from ChipAdapter through ChipListener; initDynamicRecyclerView builds the
 * adapter with this fragment as its listener.
 */
@AndroidEntryPoint
class OrderPurchasesFragment : Hilt_OrderPurchasesFragment(), ChipAdapter.ChipListener {

    lateinit var viewModel: OrderViewModel2

    /**
     * The order currently being repeated, set by doRepeatOrder and read by the slab, variant and
     * PO steps that follow; a second repeat tap overwrites it while the first chain is still
     * running.
     */
    private var order: Order? = null
    /**
     * Starts as all statuses from 365 days back, and setupOrdersFetchAPI reads it through
     * getOrderFilter.
     */
    private var orderFilter: OrderFilter? = createOrderFilter("ALL", 365)
    /**
     * Backend sort key in field:DIRECTION form, produced by getSortOrder; the default is the key
     * for Order Date descending.
     */
    private var sortBy: String = "submittedDate:DESC"
    /**
     * Day limit last chosen in the filter sheet, where -1 means no time limit was picked; the
     * sheet is prefilled with it only while a filter is active.
     */
    private var filterTimeValue = 30
    /**
     * Discount slabs for the repeated order's seller, filled by onSmeSlabChanged; a failed slab
     * response leaves the previous list in place.
     */
    private var smeSlabList: ArrayList<SmeSlabItem> = arrayListOf()
    @JvmField var adapter: OrderListAdapter? = null
    override val pageName: String = "OrderPurchasesFragment"
    /**
     * True while a status chip or an applied filter narrows the list; it drives the filter sheet
     * prefill and the no-orders-found wording.
     */
    private var isAnyChipSelected: Boolean = false
    private var _fragmentOrderListBinding: OrderListBinding? = null
    /**
     * Throws if read before onCreateView sets the backing field.
     */
    val fragmentOrderListBinding: OrderListBinding
        get() = _fragmentOrderListBinding!!
    private var swipeControlInterface: PurchasesActionListener? = null
    /**
     * Total for the orderable items of the repeat order, summed by VariantDetailsHandler;
     * createReOrderPO uses it to pick a discount slab.
     */
    var repeatOrderAmount: Double? = 0.0
    /**
     * Line items of the order being repeated, rebuilt by doRepeatOrder; VariantDetailsHandler
     * reads order quantities from here by variant id.
     */
    val lineItems = ArrayList<LineItem>()
    private val variantIds: ArrayList<String> = arrayListOf()

    /**
     * Raw status chips from the last successful chip response; onFilterSelected searches it for
     * the label of the chosen status.
     */
    private var chipDataList: List<OrderStatusChip>? = emptyList()

    private var soringState = true

    /**
     * Set when the filter sheet is applied with no status, so the sheet reopens with an empty
     * status instead of ALL.
     */
    private var isOrderStatusChipEmpty: Boolean = false

    private fun createOrderFilter(
        status: String,
        days: Int,
    ): OrderFilter {
        // Builds a filter dated today's display date shifted back by days: 365 gives a date one
        // year ago and 0 gives today. For 1, or when the shifted date comes back empty, the date
        // is null.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val currentDate = CommerceUtils.instance.shiftDate(OrderUtils.getCurrentDisplayDate(), -days, dateFormat)
        val orderDate = if (currentDate.isNotEmpty() && days != 1) currentDate else null

        return OrderFilter(status, orderDate)
    }

    /**
     * Holds every variant returned by the variant details call, orderable or not;
     * VariantDetailsHandler sets it.
     */
    var removedOrderVariants: List<VariantList>? = null

    /**
     * Delivery address of the order being repeated, captured in createReOrderPO.
     */
    var reorderAddress: Address? = null

    /**
     * Passed to OrderListAdapter as the repeat-order action. It stores the order and collects
     * variant ids and line items from every entry of poData.products. It also attaches the variant
     * and PO observers, which onPause and onStop remove, so they are re-attached on every tap.
     * Last, it starts the chain: slab fetch, then variant details, then PO creation.
     */
    private val doRepeatOrder: (order: Order) -> Unit = {
        order = it
        variantIds.clear()
        lineItems.clear()

        order?.poData?.products?.forEach { (_, products) ->
            variantIds.addAll(products.lineItems.map { it.variantId })
            lineItems.addAll(products.lineItems)
        }

        viewModel.variantDetailsResultView.observe(viewLifecycleOwner, variantDetailsObserver)
        viewModel.poDataResultView.observe(viewLifecycleOwner, createPOObserver)

        getSellerSlabDetails()
    }

    /**
     * Posts handleEmptyWhenFilterApplied 80 ms later on the main thread, which reads the adapter's
     * item count at that later moment.
     */
    val handleEmptyList: (isEmpty: Boolean) -> Unit = { isEmpty ->
        // Updates the empty state after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            handleEmptyWhenFilterApplied()
        }, 80)
    }

    /**
     * Stops the loading indicator and hands the result to VariantDetailsHandler through
     * Resource.handle.
     */
    private val variantDetailsObserver =
        Observer<Resource<ApiResponse<VariantDetails>>> { variantDetailsResponse ->
            viewModel.progressController.setLoading(false)

            variantDetailsResponse.handle(VariantDetailsHandler(this))
        }

    private var selectedSortingField: String = "Order Date"
    private var selectedSortingType: String = "desc"

    override fun onResume() {
        super.onResume()

        // Runs on each resume: it invalidates the paged data, restarts collection and redraws the
        // rows.
        adapter?.refresh()
        setupOrdersFetchAPI()
        adapter?.notifyDataSetChanged()

        // Shows the return submission success message for a short time
        if (showSuccessReturnSubmitMessage) {
            val submitSuccessMessage = fragmentOrderListBinding.returnSuccessMessage
            submitSuccessMessage.visibility = View.VISIBLE

            // Hides the banner after 1500 ms and clears the shared flag, so the banner shows once
            // per submission.
            Handler(Looper.getMainLooper()).postDelayed({
                fragmentOrderListBinding.returnSuccessMessage?.let { ViewUtils2.hide(it) }
                showSuccessReturnSubmitMessage = false
            }, 1500)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val contextThemeWrapper: Context = ContextThemeWrapper(activity, R.style.AppCompatNoActionBar)
        inflater.cloneInContext(contextThemeWrapper)

        // Inflate the layout using View Binding
        _fragmentOrderListBinding = OrderListBinding.inflate(inflater, container)

        // Return the root view of the binding
        return fragmentOrderListBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. initPostActivityCreated assigns progressController before anything
        // uses it, and the chip observer touches dynamicChipAdapter, which only
        // initDynamicRecyclerView assigns. LiveData holds delivery until the view lifecycle is
        // started, which happens after this method returns.
        initPostActivityCreated()
        initObservers()
        initViews()
        initDynamicRecyclerView()
        listeners()
    }

    private val smeSlabListDataObserver =
        Observer<ApiResponse<SmeSlabList>> { smeSlabListResponse ->
            this.onSmeSlabChanged(smeSlabListResponse)
        }

    /**
     * Takes the slabs for the current order's seller from sellerIdAndSlabsMap, or an empty list
     * when that seller has no entry. Success with SCF program save enabled leaves the list as it
     * was. Variant details are requested in every case, and that request continues the
     * repeat-order chain.
     */
    private fun onSmeSlabChanged(smeSlabListResponse: ApiResponse<SmeSlabList>) {
        if (smeSlabListResponse.isSuccess && !CommerceUtils.instance.isScfProgramSaveEnabled()) {
            smeSlabList =
                smeSlabListResponse.data?.sellerIdAndSlabsMap?.get(order?.poData?.sellerId)
                    ?: arrayListOf()
        }

        viewModel.getVariantDetails(variantIds)
    }

    /**
     * Observes the slab result with the fragment as owner, then fetches slabs for the order's
     * single seller; with no seller id, no fetch is made.
     */
    private fun getSellerSlabDetails() {
        viewModel.progressController.smeSlabList.observe(this, smeSlabListDataObserver)
        order?.poData?.sellerId?.let {
            val sellerIds = ArrayList<String>()
            sellerIds.add(it)
            viewModel.progressController.fetchSmeSlabList(sellerIds)
        }
    }

    private val createPOObserver = Observer<Resource<ApiResponse<PoData>>> { reorderResponse ->
        viewModel.progressController.setLoading(false)
        reorderResponse.handle(PurchasesReorderResponseHandler(this))
    }

    /**
     * Builds and sends the repeat-order PO. It returns without sending when the buyer or seller id
     * is missing or empty, or when the order id is null; the order id is checked only after the
     * request is built. The discount is the slab at the index findSlabIndexContaining returns for
     * repeatOrderAmount; a null index or a null amount sends no discount.
     */
    fun createReOrderPO() {
        val buyerId = order?.poData?.buyerId?.takeIf { it.isNotEmpty() } ?: return
        val sellerId = order?.poData?.sellerId?.takeIf { it.isNotEmpty() } ?: return

        val createPORequest = CreatePORequest()
        reorderAddress = order?.deliveryDetails?.deliveryAddress

        var validSlab: SmeSlabItem? = null
        repeatOrderAmount?.let {
            val index = CommerceUtils.instance.findSlabIndexContaining(it, smeSlabList)
            if (index != null) validSlab = smeSlabList[index]
        }

        // Copies the chosen slab's fields into a new SmeSlabItem that goes with the discount code.
        val discountDetail =
            validSlab?.let { slab ->
                DiscountDetail(
                    discountCode = slab.discountCode,
                    discountSlabData =
                        SmeSlabItem(
                            id = slab.id,
                            discountType = slab.discountType,
                            discountValue = slab.discountValue,
                            max = slab.max,
                            maxDiscountLimit = slab.maxDiscountLimit,
                            min = slab.min,
                        ),
                )
            }

        createPORequest.setBuyerId(buyerId)
        createPORequest.setSellerId(sellerId)
        createPORequest.setDiscountDetail(discountDetail)
        // Falls back to BUYNOW_PURCHASE when the order has no type.
        createPORequest.setType(order?.poData?.type ?: "BUYNOW_PURCHASE")
        val orderId = order?.orderData?.orderId ?: return
        viewModel.reorderPO(createPORequest, orderId)
    }

    private fun initViews() {
        fragmentOrderListBinding.swipeRefresh.setColorSchemeColors(
            *resources.getIntArray(R.array.swipeRefreshColors),
        )
        fragmentOrderListBinding.noResultDesc.text = getString(R.string.no_orders_desc_purchases)

        (activity as? DashboardActivity)?.setHeaderVisibility(false, true)
        (activity as? OrdersActivity)?.setSortVisible(true)
        initAdapter()
        fragmentOrderListBinding.filterLayout.rootLayout.visibility = View.VISIBLE
    }

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment is created; the adapter's intent callback launches through it.
     */
    private val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived)

    /**
     * Only RESULT_OK is handled. A FROM of Cancelled shows the message in an indefinite snackbar
     * with an OK action. Any other FROM, or none, passes the message to
     * showSplitOrderMessageToCart. A result without a message shows nothing.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val fromActivity = result.data?.getStringExtra("FROM") ?: ""

            if (fromActivity == "Cancelled") {
                result.data?.getStringExtra("message")?.let { message ->
                    view?.let {
                        val snackbar =
                            CustomSnackbar.build(it, message, Snackbar.LENGTH_INDEFINITE, getString(R.string.ok))
                        snackbar.show()
                    }
                }
            } else {
                result.data?.getStringExtra("message")?.let { message ->
                    showSplitOrderMessageToCart(message)
                }
            }
        }
    }

    private val onHoldOrderCountLiveData =
        Observer<ApiResponse<Int>> { response ->
            onHoldCountChanged(response)
        }

    /**
     * Stores the count and re-evaluates the on-hold banner; a response without data is ignored.
     */
    private fun onHoldCountChanged(response: ApiResponse<Int>) {
        response.data?.let {
            this.onHoldOrderCount = it
            showOnHoldOrderParentView()
        }
    }

    private val dynamicChipsObserver =
        Observer<ApiResponse<DynamicPersonalizedChips>> { dynamicChipResponse ->
            onDynamicChipsChanged(dynamicChipResponse)
        }

    /**
     * Chips are sorted by ascending priority with OrderStatusChipComparator. In English the label
     * is the raw status; in other languages it is the translation, falling back to the raw status.
     */
    private fun onDynamicChipsChanged(dynamicChipResponse: ApiResponse<DynamicPersonalizedChips>) {
        if (dynamicChipResponse.isSuccess) {
            chipDataList = dynamicChipResponse.data?.orderStatusChipList
            val chips: List<DynamicChipData>? =
                dynamicChipResponse.data?.orderStatusChipList?.sortedWith(
                    OrderStatusChipComparator<OrderStatusChip?>(),
                )
                    ?.map {
                        DynamicChipData(
                            it.orderStatus,
                            if (Locale.getDefault().language == "en")
                                it.orderStatus
                            else it.translatedOrderStatus ?: it.orderStatus,
                            false,
                            false,
                        )
                    }

            // Null or empty chip data hides both the filter entry and the sort header.
            if (chips == null || (dynamicChipResponse.data?.orderStatusChipList?.isEmpty() ?: true)) {
                ViewUtils2.hide(fragmentOrderListBinding.filterLayout.tertiaryLayout)
                ViewUtils2.hide(fragmentOrderListBinding.filterLayout.headerText)
            } else {
                // A fresh chip list has nothing selected, so the selection flag resets; the scroll
                // runs once the new list is applied.
                isAnyChipSelected = false
                dynamicChipAdapter.submitList(chips) {
                    dynamicChipAdapter.scrollToTop()
                }
            }
        } else {
            val errMsg: String? = dynamicChipResponse.error?.message
            Timber.tag("OrderPurchaseFragment").e("Failed to load Dynamic Chips:$errMsg")
        }
    }

    private fun logAnalytics() {
        val additionalData: Map<String, java.io.Serializable?> = hashMapOf("source" to "Order purchase tab")
        val event =
            AnalyticsEvent(
                "Browse",
                "order_management_purchase_orders",
                additionalData,
                "order_management_purchase_orders",
            )
        AnalyticsTracker2.trackAnalyticsEvent(event)
    }

    private fun onFilterClicked() {
        showFilterDialogFragment()
    }

    private fun onSortClicked() {
        showSortingBottomSheet()
    }

    private fun onDismissSubmitMessageClicked() {
        ViewUtils2.hide(fragmentOrderListBinding.returnSuccessMessage)
        showSuccessReturnSubmitMessage = false
    }

    /**
     * Same view-to-action mapping as dispatchClick.
     */
    private fun listeners() {
        fragmentOrderListBinding.showOnHoldOrders.setOnClickListener { onReturnOnHoldClicked() }
        fragmentOrderListBinding.onHoldClose.setOnClickListener { onAllOrdersClicked() }
        fragmentOrderListBinding.filterLayout.tertiaryLayout.setOnClickListener { onFilterClicked() }
        fragmentOrderListBinding.filterLayout.headerText.setOnClickListener { onSortClicked() }
    }


    /**
     * Apply shows the localized field name with an arrow for the direction; any other source
     * clears the text and shows the neutral arrow. In both cases the choice is stored in the view
     * model for the next time the sheet opens, and the list is refetched.
     */
    private val sortApplyClickListener =
        object : OrderPurchaseSortingBottomSheet.ItemSortingClickListener {
            override fun onSortingChosen(
                selectedSortingField: String,
                selectedSortingType: String,
                soringState: Boolean,
                sortButtonActionSource: String,
            ) {
                //Changes the UI based on whether the Apply button was clicked.
                if (sortButtonActionSource == "Apply") {
                    fragmentOrderListBinding.filterLayout.headerText.text = getLocalizedSortingField(selectedSortingField)

                } else {
                    fragmentOrderListBinding.filterLayout.headerText.text = ""
                    fragmentOrderListBinding.filterLayout.headerText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_up_down,
                        0,
                        0,
                        0,
                    )
                }

                viewModel.sortField = selectedSortingField
                viewModel.sortOrder = selectedSortingType
                viewModel.hasMore = soringState
                // Example: Order Modified with asc gives updatedDate:ASC and the downward arrow.
                sortBy = getSortOrder(selectedSortingField, selectedSortingType)
                if (sortButtonActionSource == "Apply") {
                    fragmentOrderListBinding.filterLayout.headerText.setCompoundDrawablesWithIntrinsicBounds(when (sortBy) {
                        "submittedDate:DESC" -> R.drawable.arrow_upward
                        "submittedDate:ASC" -> R.drawable.arrow_downward_24px
                        "updatedDate:ASC" -> R.drawable.arrow_downward_24px
                        "updatedDate:DESC" -> R.drawable.arrow_upward
                        else -> R.drawable.arrow_up_down
                    }, 0, 0, 0)
                }
                setupOrdersFetchAPI()
            }

        }

    /**
     * Any type other than desc counts as ascending, and an unknown field falls back to
     * submittedDate:DESC.
     */
    private fun getSortOrder(
        selectedSortingField: String,
        selectedSortingType: String,
    ): String {
        return when {
            selectedSortingField == "Order Date" -> {
                if (selectedSortingType == "desc") {
                    "submittedDate:DESC"
                } else {
                    "submittedDate:ASC"
                }
            }

            selectedSortingField == "Order Modified" -> {
                if (selectedSortingType == "desc") {
                    "updatedDate:DESC"
                } else {
                    "updatedDate:ASC"
                }
            }

            else -> {
                "submittedDate:DESC"
            }
        }
    }

    /**
     * Prefills the sheet with the current status and day limit only while a chip or filter is
     * active; otherwise the sheet opens with no status and -1 days.
     */
    private fun showFilterDialogFragment() {
        val filterBottomSheet = OrdersFilterBottomSheetFragment()
        filterBottomSheet.setItemClickListener(filterApplyClickListener)
        if (isAnyChipSelected) {
            filterBottomSheet.setOrderTypeValue(
                if (isOrderStatusChipEmpty) "" else viewModel.orderStatus
            )
            filterBottomSheet.setTimeFilterValue(filterTimeValue)
        } else {
            filterBottomSheet.setOrderTypeValue("")
            filterBottomSheet.setTimeFilterValue(-1)
        }

        filterBottomSheet.show(requireActivity().supportFragmentManager, "")
    }

    private fun showSortingBottomSheet() {
        val sortingBottomSheet = OrderPurchaseSortingBottomSheet()
        sortingBottomSheet.itemSortingClickListener = sortApplyClickListener
        sortingBottomSheet.selectedSortingType = viewModel.sortOrder
        sortingBottomSheet.selectedSortingField = viewModel.sortField
        sortingBottomSheet.soringState = viewModel.hasMore
        sortingBottomSheet.show(requireActivity().supportFragmentManager, "")
    }


    /**
     * The list is refetched with the new filter for any action source. Apply then rebuilds the
     * chip row and badge, while Clear resets the chips and the badge.
     */
    private val filterApplyClickListener =
        object : OrdersFilterBottomSheetFragment.OrderFilterListener {
            override fun onFilterSelected(
                selectedChipValue: String,
                selectedDayLimit: Int,
                filterButtonActionSource: String,
            ) {
                var statusChipText: String? = ""

                // Finds the label for the chosen status, which is the matching chip's translation
                // or the All string. The last match wins, and no match leaves the label empty, so
                // no status chip is added.
                for (chip in chipDataList!!) {
                    when {
                        selectedChipValue == chip.orderStatus -> {
                            statusChipText = chip.translatedOrderStatus
                        }
                        selectedChipValue == getString(R.string.all) -> {
                            statusChipText = getString(R.string.all)
                        }
                    }
                }

                // A day limit of -1 (none chosen) becomes 365 days, and an empty status becomes
                // ALL.
                val newFilter =
                    if (selectedChipValue == "") {
                        createOrderFilter("ALL", if (selectedDayLimit == -1) 365 else selectedDayLimit)
                    } else {
                        createOrderFilter(selectedChipValue, if (selectedDayLimit == -1) 365 else selectedDayLimit)
                    }

                viewModel.orderStatus =
                    if (selectedChipValue == "") {
                        isOrderStatusChipEmpty = true
                        "ALL"
                    } else {
                        isOrderStatusChipEmpty = false
                        selectedChipValue
                    }

                setFilterTimeValue(if (selectedDayLimit == -1) -1 else selectedDayLimit)
                // The filter must be stored before setupOrdersFetchAPI, which reads it when it
                // launches.
                setOrderFilter(newFilter)
                setupOrdersFetchAPI()
                showOnHoldOrdersView()

                val filterTimeText = getTimeFilterText(selectedDayLimit)

                if (filterButtonActionSource == "Apply") {
                    isAnyChipSelected = true
                    // Rebuilds the chip row in these steps. It clears every status selection and
                    // puts the time chip first, replacing an old one or removing it when there is
                    // no day limit. It then moves the matching status chip to the front as
                    // selected, or inserts a new one there. Last, it places selected and date
                    // chips before the rest, keeping their relative order.
                    dynamicChipAdapter.let { adapter ->
                        val currentList = ArrayList(adapter.currentList)

                        for (i in currentList.indices) {
                            if (!currentList[i].isDateChip) {
                                currentList[i].isSelected = false
                            }
                        }

                        val filterTimeIndex =
                            currentList.indexOfFirst { chip -> chip.isDateChip }

                        val filterTimeChip =
                            filterTimeText?.let {
                                DynamicChipData(filterTimeText, it, true, true)
                            }

                        if (filterTimeChip != null) {
                            if (filterTimeIndex != -1) {
                                currentList[filterTimeIndex] = filterTimeChip
                            } else {
                                currentList.add(0, filterTimeChip)
                            }
                        } else {
                            if (filterTimeIndex != -1) currentList.removeAt(filterTimeIndex)
                        }

                        val existingChipIndex =
                            currentList.indexOfFirst { chip ->
                                chip.chipLabel == statusChipText &&
                                    !chip.isDateChip && chip.chipLabel != ""
                            }

                        if (!statusChipText.isNullOrEmpty()) {
                            if (existingChipIndex != -1) {
                                val existingChip = currentList.removeAt(existingChipIndex)
                                existingChip.isSelected = true
                                currentList.add(0, existingChip)
                            } else {
                                currentList.add(
                                    0,
                                    DynamicChipData(statusChipText, statusChipText, true, false),
                                )
                            }
                        }

                        // Example: from [Delivered, Cancelled] with Cancelled and 30 days, the
                        // time chip is inserted to give [date, Delivered, Cancelled]. If
                        // Cancelled's label matches, moving it gives [Cancelled, date, Delivered],
                        // and the split keeps that order.
                        val selectedChips =
                            currentList.filter { it.isSelected || it.isDateChip }.toMutableList()

                        val unselectedChips =
                            currentList.filter { !it.isSelected && !it.isDateChip }.toMutableList()

                        val finalSortedList = selectedChips + unselectedChips

                        adapter.submitList(finalSortedList) {
                            adapter.scrollToTop()
                        }
                    }

                    updateBadgeCountBasedOnSelection(selectedChipValue, selectedDayLimit)
                } else if (filterButtonActionSource == "Clear") {
                    isAnyChipSelected = false
                    viewModel.fetchDynamicChips()
                    updateBadgeCount(0)
                }
            }
        }

    /**
     * Counts active filters: exactly one of status or day limit gives 1, both give 2, and neither
     * leaves the badge as it was.
     */
    private fun updateBadgeCountBasedOnSelection(
        selectedChipValue: String,
        selectedDayLimit: Int,
    ) {
        val badgeView: TextView = fragmentOrderListBinding.filterLayout.fallbackText
        if ((selectedChipValue != "" && selectedDayLimit == -1) ||
            (selectedChipValue == "" && selectedDayLimit != -1)
        ) {
            badgeView.text =
                StringBuilder().append(1).toString()
            badgeView.visibility = View.VISIBLE
        } else if (selectedChipValue.isNotEmpty()) {
            badgeView.text = StringBuilder().append(2).toString()
            badgeView.visibility = View.VISIBLE
        }
    }

    /**
     * -1 gives no time chip; 10, 30, 180 and 0 map to their labels, and any other value, such as
     * 365, shows All time.
     */
    private fun getTimeFilterText(selectedDays: Int): String? {
        return when (selectedDays) {
            -1 -> null
            10 -> getString(R.string.last_10_days)
            30 -> getString(R.string.last_1_month)
            180 -> getString(R.string.last_6_months)
            0 -> getString(R.string.today)
            else -> getString(R.string.all_time)
        }
    }

    /**
     * Switches the list to returns on hold with no date limit; onAllOrdersClicked switches it back
     * to status ALL the same way.
     */
    private fun onReturnOnHoldClicked() {
        orderFilter = OrderFilter("RETURN_ON_HOLD")
        viewModel.orderStatus = "RETURN_ON_HOLD"
        adapter?.refresh()
        setupOrdersFetchAPI()
        adapter?.notifyDataSetChanged()
        showOnHoldOrdersView()
    }

    private fun onAllOrdersClicked() {
        orderFilter = OrderFilter("ALL")
        viewModel.orderStatus = "ALL"
        adapter?.refresh()
        setupOrdersFetchAPI()
        adapter?.notifyDataSetChanged()
        showOnHoldOrdersView()
    }

    private fun showOnHoldOrderParentView() {
        val binding = this.fragmentOrderListBinding

        // && binds tighter than ||, so the banner is hidden unless the status is RETURN_ON_HOLD or
        // ALL and the count is above zero.
        if ((viewModel.orderStatus != "RETURN_ON_HOLD") &&
            (viewModel.orderStatus != "ALL") ||
            onHoldOrderCount <= 0
        ) {
            ViewUtils2.hide(binding.onHoldLayout)
            return
        }
        binding.onHoldLayout.visibility = View.VISIBLE
        showOnHoldOrdersView()

    }

    /**
     * Zero or a negative count hides the badge.
     */
    fun updateBadgeCount(count: Int) {
        val badgeView: TextView = fragmentOrderListBinding.filterLayout.fallbackText
        if (count > 0) {
            badgeView.text = count.toString()
            badgeView.visibility = View.VISIBLE
        } else {
            badgeView.visibility = View.GONE
        }
    }


    /**
     * Swaps the show and close controls; showOnHoldOrderCount reads the visibility set here, so it
     * must run afterwards.
     */
    fun showOnHoldOrdersView() {
        val binding = this.fragmentOrderListBinding

        if (viewModel.orderStatus == "RETURN_ON_HOLD") {
            ViewUtils2.hide(binding.showOnHoldOrders)
            binding.onHoldClose.visibility = View.VISIBLE
            ViewUtils2.hide(binding.onHoldIcon)
        } else {
            binding.showOnHoldOrders.visibility = View.VISIBLE
            ViewUtils2.hide(binding.onHoldClose)
            binding.onHoldIcon.visibility = View.VISIBLE
        }
        showOnHoldOrderCount()
    }


    private var onHoldOrderCount: Int = 0

    /**
     * The text depends on which control is visible: the invitation to view on-hold returns, or the
     * showing text while the list is narrowed to them.
     */
    private fun showOnHoldOrderCount() {
        fragmentOrderListBinding.onHoldText.text =
            if (fragmentOrderListBinding.showOnHoldOrders.visibility == View.VISIBLE) {
                resources.getString(R.string.x_return_orders_are_on_hold_due_to_invalid_evidence, onHoldOrderCount)
            } else {
                resources.getString(R.string.showing_x_orders_on_hold, onHoldOrderCount)
            }
    }

    private fun initObservers() {
        viewModel.pendingCountResult.observe(viewLifecycleOwner, onHoldOrderCountLiveData)
        viewModel.chipsResultView.observe(viewLifecycleOwner, dynamicChipsObserver)
    }


    private fun initDynamicRecyclerView() {
        dynamicChipAdapter = ChipAdapter(this)
        val chipRecyclerView = fragmentOrderListBinding.filterLayout.listView
        chipRecyclerView.adapter = dynamicChipAdapter
        chipRecyclerView.layoutManager = LinearLayoutManager(chipRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Turns off the host's swipe while a finger is down on the chip row and turns it back on
        // at up or cancel; returning false lets the chips still receive every touch.
        chipRecyclerView.addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent,
                ): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> getSwipeControlInterface()?.enableSwipe(false)

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> getSwipeControlInterface()?.enableSwipe(true)
                    }
                    return false
                }
            },
        )
        dynamicChipAdapter.recyclerView = fragmentOrderListBinding.filterLayout.listView
    }

    /**
     * A chip tap drops any time limit by using 365 days and setting filterTimeValue to -1. ALL
     * resets the selection, reloads the chips and clears the badge; any other status counts as one
     * active filter.
     */
    override fun onChipClicked(clickedChipValue: String) {
            orderFilter = createOrderFilter(clickedChipValue, 365)
            viewModel.orderStatus = clickedChipValue
            filterTimeValue = -1
            if (clickedChipValue == "ALL") {
                isAnyChipSelected = false
                viewModel.fetchDynamicChips()
                updateBadgeCount(0)
            } else {
                isAnyChipSelected = true
                updateBadgeCount(1)
            }
            setupOrdersFetchAPI()
    }

    /**
     * Tapping the time chip resets every filter to all statuses over 365 days and reloads the
     * chips.
     */
    override fun onDateChipClicked() {
        viewModel.fetchDynamicChips()
        updateBadgeCount(0)
        viewModel.orderStatus = "ALL"
        filterTimeValue = 365
        orderFilter = createOrderFilter("ALL", 365)
        setupOrdersFetchAPI()
    }

    /**
     * Does nothing when the fragment isn't attached. Cancelling the old job before launching keeps
     * a single collection alive, so pages from an earlier query stop flowing into the adapter.
     * Filter and sort are read when the coroutine starts, and the on-hold count is requested along
     * with each fetch.
     */
    fun setupOrdersFetchAPI() {
        if (!isAdded) return
        job?.cancel()
        job =
            lifecycleScope.launch {

                viewModel.fetchOnHoldOrderCount()

                viewModel.getOrdersFlow(
                    getOrderFilter(),
                    getSortBy(),
                ).collect(PagedDataCollector(this@OrderPurchasesFragment))
            }
    }

    private fun initAdapter() {
        adapter = OrderListAdapter(pageName, doRepeatOrder)
        fragmentOrderListBinding.orderList.setHasFixedSize(true)
        fragmentOrderListBinding.orderList.adapter = adapter

        // A refresh in progress shows the progress bar; any other refresh state hides it and ends
        // the swipe indicator. Append or prepend errors, from either the source or the combined
        // states, do the same.
        adapter?.addLoadStateListener { loadStates: CombinedLoadStates ->
            when (loadStates.refresh) {
                is LoadState.Loading -> {
                    fragmentOrderListBinding.progressBar.visibility = View.VISIBLE
                    handleEmptyList.invoke(false)
                }
                else -> {
                    ViewUtils2.hide(fragmentOrderListBinding.progressBar)
                    handleEmptyList.invoke(adapter != null && adapter!!.itemCount == 0)
                    fragmentOrderListBinding.swipeRefresh.isRefreshing = false
                }
            }

            // Check for errors in any of the load states
            val errorState =
                listOfNotNull(
                    loadStates.source.append as? LoadState.Error,
                    loadStates.source.prepend as? LoadState.Error,
                    loadStates.append as? LoadState.Error,
                    loadStates.prepend as? LoadState.Error,
                ).firstOrNull()

            if (errorState != null) {
                ViewUtils2.hide(fragmentOrderListBinding.progressBar)
                handleEmptyList.invoke(adapter != null && adapter!!.itemCount == 0)
                fragmentOrderListBinding.swipeRefresh.isRefreshing = false
            }
        }

        fragmentOrderListBinding.swipeRefresh.setOnRefreshListener { onAdapterRefreshed() }

        // Intents built by the adapter go through getResult, so their results reach
        // onActivityResultReceived.
        adapter?.intentListener =
            object : OrderListAdapter.IntentCallback {
                override fun onIntentReady(intent: Intent) {
                    getResult.launch(intent)
                }
            }

        fragmentOrderListBinding.okButton.setOnClickListener {
            onDismissSubmitMessageClicked()
        }
    }

    private var job: Job? = null
    private lateinit var dynamicChipAdapter: ChipAdapter

    /**
     * Invalidates the paged data and restarts collection for swipe-to-refresh.
     */
    private fun onAdapterRefreshed() {
        adapter?.refresh()
        setupOrdersFetchAPI()
        dynamicChipAdapter.recyclerView = fragmentOrderListBinding.filterLayout.listView
    }

    /**
     * Must run first in onViewCreated, because it assigns progressController, which the slab and
     * loading calls use. It also redraws the rows when the role becomes buyer and starts the first
     * orders and chips fetches.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        viewModel.selectedRole.observe(viewLifecycleOwner) { action ->
            if (action == "buyer") {
                adapter?.notifyDataSetChanged()
            }
        }

        logAnalytics()
        setupOrdersFetchAPI()
        viewModel.fetchDynamicChips()
    }

    companion object {
        /**
         * Shared by every instance of the fragment; onResume shows the return-submitted banner
         * once while this is true.
         */
        var showSuccessReturnSubmitMessage: Boolean = false

        // The dispatcher, observer and result classes shared across screens call into the fragment here.
        @Suppress("UNCHECKED_CAST")
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

        /**
         * Each entry delivers to the observer named in its body, not the one its own name
         * suggests. handleResourceResult feeds the variant details observer, onPageFilterValues
         * the PO observer, handlePurchasesResponse the slab observer, and onPurchasesResponse the
         * chips observer. A value of another type fails with ClassCastException once the observer
         * uses it.
         */
        @JvmStatic fun handleResourceResult(fragment: OrderPurchasesFragment, value: Any?) = deliver(fragment.variantDetailsObserver, value)
        @JvmStatic fun onPageFilterValues(fragment: OrderPurchasesFragment, value: Any?) = deliver(fragment.createPOObserver, value)
        @JvmStatic fun handlePurchasesResponse(fragment: OrderPurchasesFragment, value: Any?) = deliver(fragment.smeSlabListDataObserver, value)
        @JvmStatic fun onPurchasesResponse(fragment: OrderPurchasesFragment, value: Any?) = deliver(fragment.dynamicChipsObserver, value)
        @JvmStatic fun invokeLiveDataCallback(callback: Function1<Any?, Unit>, value: Any?) = callback.invoke(value)
        @JvmStatic fun onSwipeRefresh(fragment: OrderPurchasesFragment) = fragment.onAdapterRefreshed()
        @JvmStatic fun handleActivityResult(fragment: OrderPurchasesFragment, result: ActivityResult) = fragment.onActivityResultReceived(result)
        @JvmStatic fun onFilterClicked(fragment: OrderPurchasesFragment, view: View) = fragment.onFilterClicked()
        /**
         * All three click entries route through dispatchClick.
         */
        @JvmStatic fun handleClick(fragment: OrderPurchasesFragment, view: View) = fragment.dispatchClick(view)
        @JvmStatic fun onViewClick(fragment: OrderPurchasesFragment, view: View) = fragment.dispatchClick(view)
        @JvmStatic fun onPurchasesViewClick(fragment: OrderPurchasesFragment, view: View) = fragment.dispatchClick(view)
    }

    /**
     * A view not listed here is ignored.
     */
    private fun dispatchClick(view: View) {
        when (view) {
            fragmentOrderListBinding.showOnHoldOrders -> onReturnOnHoldClicked()
            fragmentOrderListBinding.onHoldClose -> onAllOrdersClicked()
            fragmentOrderListBinding.filterLayout.tertiaryLayout -> onFilterClicked()
            fragmentOrderListBinding.filterLayout.headerText -> onSortClicked()
            fragmentOrderListBinding.okButton -> onDismissSubmitMessageClicked()
        }
    }

    /**
     * Implemented by the host to allow or block its swipe gesture while the chip row is being
     * touched.
     */
    interface PurchasesActionListener {
        fun enableSwipe(enable: Boolean)
    }

    /**
     * An empty list shows the no-orders-found title without a description only when a filter is
     * active; otherwise it shows the generic title with the description.
     */
    fun handleEmptyWhenFilterApplied() {

        if (fragmentOrderListBinding.orderList.adapter?.itemCount == 0 && isAnyChipSelected) {
            fragmentOrderListBinding.noResultTitle.text = getString(R.string.no_orders_found)
            ViewUtils2.hide(fragmentOrderListBinding.noResultDesc)
        } else {
            fragmentOrderListBinding.noResultTitle.text = getString(R.string.no_orders)
            fragmentOrderListBinding.noResultDesc.visibility = View.VISIBLE
        }
    }

    /**
     * Lists the unavailable items. Only onPositiveClick (Continue) goes on to createReOrderPO; the
     * other callbacks just close the dialog.
     */
    fun showUnavailableProduct(unavailableProducts: List<String>) {
        // The title is the plural string chosen by the number of unavailable items, and the dialog
        // lists their names.
        DialogUtils.showProductStockOrderDialog(
            context = requireContext(),
            title = resources.getQuantityString(R.plurals.numberOfProducts, unavailableProducts.size, unavailableProducts.size),
            label = 0,
            positiveBtnTxt = getString(R.string.str_continue),
            negativeBtnTxt = getString(R.string.go_back),
            callbacks =
                object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                        createReOrderPO()
                    }

                    override fun onNegativeClick() {
                    }

                    override fun onCloseClick() {
                    }
                },
            items = unavailableProducts,
        )
    }

    /**
     * Unknown fields are shown as passed.
     */
    private fun getLocalizedSortingField(selectedSortingField: String): String {
        return when {
            selectedSortingField == "Order Date" -> getString(R.string.order_date)
            selectedSortingField == "Order Modified" ->getString(R.string.order_modified)
            else -> selectedSortingField
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaches the repeat-order observers; doRepeatOrder attaches them again on the next
        // repeat tap.
        viewModel.variantDetailsResultView.removeObservers(viewLifecycleOwner)
        viewModel.poDataResultView.removeObservers(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        viewModel.variantDetailsResultView.removeObservers(viewLifecycleOwner)
        viewModel.poDataResultView.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeControlInterface = null
    }

    /**
     * One SelectedVariants per line item, carrying its order quantity and variant id, in line-item
     * order.
     */
    fun getReorderVariantList(products: Products): ArrayList<SelectedVariants> {
        return products.lineItems.map { SelectedVariants(it.orderQuantity, it.variantId) }.toCollection(ArrayList())
    }

    fun getSelectedSortingField(): String = selectedSortingField
    fun getSelectedSortingType(): String = selectedSortingType
    fun getSoringState(): Boolean = soringState


    fun getOrder(): Order? = order
    fun getOrderFilter(): OrderFilter? = orderFilter
    fun getSortBy(): String = sortBy
    fun getFilterTimeValue(): Int = filterTimeValue

    fun setOrder(value: Order?) {
        order = value
    }

    fun setOrderFilter(value: OrderFilter?) {
        orderFilter = value
    }

    fun setSortBy(value: String) {
        sortBy = value
    }

    fun setFilterTimeValue(value: Int) {
        filterTimeValue = value
    }

    fun getSwipeControlInterface(): PurchasesActionListener? = swipeControlInterface

    fun setSwipeControlInterface(value: PurchasesActionListener?) {
        swipeControlInterface = value
    }

    fun setSelectedSortingField(value: String) {
        selectedSortingField = value
    }

    fun setSelectedSortingType(value: String) {
        selectedSortingType = value
    }

    fun setSoringState(value: Boolean) {
        soringState = value
    }
}
