/*
 * Shows a bottom sheet with order counts per bucket (retail and bulk, FTL, returns, delivered,
 * cancelled and archived) for one warehouse, and lets the seller open a bucket tab or switch
 * warehouse. The host must call setParams before the view is created, because it supplies the view
 * model that onViewCreated observes and the warehouse list, counts and bucket name that initViews
 * shows. Count results go from the view model's bucketsCountLiveData through bucketCountObserver
 * into updateBucketCountData. Choosing a warehouse fetches its counts again and resets the host
 * page's paging, sorting and filters. A tap on a bucket copies the chosen warehouse into the
 * shared view model, reports the bucket name and tab index through clickListener and closes the
 * sheet.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OrderStatusSummaryBinding
import com.obvevel.commerce.databinding.ScrollableFormBinding
import com.obvevel.commerce.ui.ims.bottomsheet.ImsWareHouseAddressBottomSheet
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide

class OrderBucketsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; all view access goes through binding.
     */
    private var bottomSheetBinding: ScrollableFormBinding? = null
    /**
     * Warehouses offered in the picker; while this is null, taps on the header and warehouse texts
     * do nothing.
     */
    private var wareHouseList: List<WareHouseAddress>? = null
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    /**
     * Set in setParams to the warehouse whose ID matches the view model's warehouseId, then
     * replaced by each warehouse picked in the sheet; null when nothing matched.
     */
    private var selectedWareHouseAddress: WareHouseAddress? = null
    private var bucketName: String? = null
    /**
     * Host callback, run only after a warehouse change has reset the view model's paging, sort and
     * filters.
     */
    private var updateEntirePage: (() -> Unit)? = null
    /**
     * Latest counts: first set by setParams, replaced on each successful count response, and
     * handed back to the view model when a bucket is opened.
     */
    private var bucketsCountData: BucketsCountData? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, so any code
     * that can run outside the view's lifetime must not touch it.
     */
    val binding
        get() = bottomSheetBinding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the binding by hand. Each required child is looked up in a fixed order, and
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that is absent.
        val view = inflater.inflate(R.layout.seller_buckets_bottomsheet_layout, container, false)
        var missingId = R.id.backImage
        val backImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backImage)
        if (backImage != null) {
            missingId = R.id.bucketLayout
            val bucketLayoutView = ViewBindings.findChildViewById<View>(view, R.id.bucketLayout)
            if (bucketLayoutView != null) {
                val bucketLayout = OrderStatusSummaryBinding.bind(bucketLayoutView)
                missingId = R.id.buttonClose
                val buttonClose = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonClose)
                if (buttonClose != null) {
                    missingId = R.id.headerBucketName
                    val headerBucketName =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.headerBucketName)
                    if (headerBucketName != null) {
                        missingId = R.id.homeImage
                        val homeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.homeImage)
                        if (homeImage != null) {
                            missingId = R.id.imageSearch
                            val imageSearch =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageSearch)
                            if (imageSearch != null) {
                                missingId = R.id.textStoreAddress
                                val textStoreAddress =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textStoreAddress)
                                if (textStoreAddress != null) {
                                    missingId = R.id.tvChangeWarehouse
                                    val tvChangeWarehouse =
                                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvChangeWarehouse)
                                    if (tvChangeWarehouse != null) {
                                        missingId = R.id.tvWarehouseName
                                        val tvWarehouseName =
                                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvWarehouseName)
                                        if (tvWarehouseName != null) {
                                            missingId = R.id.wareHouseList
                                            // This list view must be present, but it is not stored
                                            // in the binding.
                                            if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.wareHouseList) != null) {
                                                bottomSheetBinding = ScrollableFormBinding(
                                                    view as ScrollView,
                                                    backImage,
                                                    bucketLayout,
                                                    buttonClose,
                                                    headerBucketName,
                                                    homeImage,
                                                    imageSearch,
                                                    textStoreAddress,
                                                    tvChangeWarehouse,
                                                    tvWarehouseName
                                                )
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if headerBucketName is absent,
        // missingId still holds R.id.headerBucketName and its resource name is put in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Handles each count response. It clears the loader, shows the response's error message in a
     * snackbar on failure, and otherwise keeps the new counts and redraws them. A failed response
     * leaves the previous counts on screen.
     */
    internal val bucketCountObserver = Observer<Resource<ApiResponse<BucketsCountData>>> { resource ->
        sellerBucketsViewModel.loader.setLoading(false)
        resource?.onResult { _, response ->
            if (!response.isSuccess) {
                CommerceUtils.showSnackBar(
                    response.getErrorMessage(binding.root.context),
                    binding.root,
                    true,
                    true
                )
            } else {
                bucketsCountData = response.data
                updateBucketCountData(bucketsCountData)
            }
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val bottomSheetDialog = this as BottomSheetDialog
            // Taps outside the sheet do not close it; only the close button, the back image,
            // search and bucket taps call dismiss.
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            val bottomSheet = bottomSheetDialog.behavior
            bottomSheet.state

            // Open the sheet fully expanded once it is shown
            bottomSheetDialog.setOnShowListener { dialogInterface ->
                val layout = (dialogInterface as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // The container is looked up by the Material library's bottom sheet ID; if it is
                // not found, the sheet keeps its default state.
                if (layout != null) {
                    BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sellerBucketsViewModel is lateinit, so setParams must have run before this point or this
        // line throws. The observer is registered before initViews, whose warehouse setup may
        // start a count request.
        sellerBucketsViewModel.bucketsCountLiveData.observe(this, bucketCountObserver)
        initViews()
    }

    /**
     * Must be called before the fragment is shown. The selected warehouse is the first entry whose
     * warehouseId equals viewModel.warehouseId. With no match or an empty list it stays null, and
     * the header then shows only the address already stored in the view model.
     */
    fun setParams(
        wareHouseList: List<WareHouseAddress>,
        bucketsCountData: BucketsCountData?,
        viewModel: SellerBucketsViewModel,
        bucketName: String,
        updateEntirePage: () -> Unit
    ) {
        this.wareHouseList = wareHouseList
        this.bucketsCountData = bucketsCountData
        this.sellerBucketsViewModel = viewModel
        this.bucketName = bucketName
        this.updateEntirePage = updateEntirePage

        val selectedWareHouse = wareHouseList
            .firstOrNull { it.warehouseId == viewModel.warehouseId }
        this.selectedWareHouseAddress = selectedWareHouse
    }

    /**
     * Routes every tap registered in initViews by view identity. Retail and bulk tab indexes
     * depend on seller type, because intra-city sellers do not see Pack or Manifest: for them Pick
     * maps to 0, Ship to 1 and Shipped to 2; for other sellers Pick is 0, Pack 1, Ship 2, Manifest
     * 3 and Shipped 4.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.buttonClose, binding.backImage -> {
                dismiss()
            }

            // The sheet is dismissed before the host is told; with no clickListener the tap only
            // closes the sheet.
            binding.imageSearch -> {
                dismiss()
                clickListener?.onSearchClicked()
            }

            // Any tap on the header or the warehouse texts opens the warehouse picker.
            binding.homeImage,
            binding.headerBucketName,
            binding.textStoreAddress,
            binding.tvWarehouseName,
            binding.tvChangeWarehouse -> {
                showWareHousesList()
            }

            // Group headers and their first row open tab 0 through the default argument of
            // openBucketData.
            binding.bucketLayout.headerRetail.root, binding.bucketLayout.pickCountView.root -> {
                openBucketData(bucketName = "RETAIL&BULK")
            }

            binding.bucketLayout.packCountView.root -> {
                openBucketData(1, "RETAIL&BULK")
            }

            binding.bucketLayout.shipCountView.root -> {
                openBucketData(if (!Pref.isIntraCitySeller()) 2 else 1, "RETAIL&BULK")
            }

            binding.bucketLayout.manifestCountView.root -> {
                openBucketData(3, "RETAIL&BULK")
            }

            binding.bucketLayout.shippedCountView.root -> {
                openBucketData(if (!Pref.isIntraCitySeller()) 4 else 2, "RETAIL&BULK")
            }

            binding.bucketLayout.headerFtl.root -> {
                openBucketData(bucketName = "FTL")
            }

            binding.bucketLayout.openFtlView.root -> {
                openBucketData(bucketName = "FTL")
            }

            binding.bucketLayout.unFulfilledView.root -> {
                openBucketData(1, "FTL")
            }

            binding.bucketLayout.headerCancelled.root, binding.bucketLayout.rtoView.root -> {
                openBucketData(bucketName = "CANCELLED")
            }

            // The delivered header and the in-return-window row both open DELIVERED at tab 0, just
            // as the cancelled header and the RTO row both open CANCELLED.
            binding.bucketLayout.headerDelivered.root, binding.bucketLayout.returnView.root -> {
                openBucketData(bucketName = "DELIVERED")
            }

            binding.bucketLayout.headerReturn.root, binding.bucketLayout.approvalView.root -> {
                openBucketData(bucketName = "RETURNED")
            }

            binding.bucketLayout.receivedView.root -> {
                openBucketData(2, "RETURNED")
            }

            // Archived rows map to tabs in this order: delivered 0, cancelled 1, returned 2.
            binding.bucketLayout.headerArchived.root, binding.bucketLayout.archiveDeliveredView.root -> {
                openBucketData(0, "ARCHIVED")
            }

            binding.bucketLayout.archiveCancelledView.root -> {
                openBucketData(1, "ARCHIVED")
            }

            binding.bucketLayout.archiveReturnView.root -> {
                openBucketData(2, "ARCHIVED")
            }
        }
    }

    /**
     * Copies the selected warehouse's ID, address and full address text into the shared view
     * model, then the current counts, so the host can read them when onBucketClicked runs; the
     * sheet closes after that. With no selected warehouse only the counts are copied, and the view
     * model's warehouse fields stay as they were.
     */
    private fun openBucketData(tabPosition: Int = 0, bucketName: String) {
        selectedWareHouseAddress?.let {
            val storeAddress = it.address?.fullAddress
            sellerBucketsViewModel.storeAddress = storeAddress

            sellerBucketsViewModel.warehouseId = it.warehouseId
            sellerBucketsViewModel.addressDetails = it.address
        }

        sellerBucketsViewModel.bucketsCountData = bucketsCountData
        clickListener?.onBucketClicked(bucketName, tabPosition)
        dismiss()
    }

    /**
     * Must run after the binding exists and after setParams, since it reads
     * sellerBucketsViewModel, bucketsCountData and bucketName.
     */
    private fun initViews() {

        //<editor-fold desc="orderSummarySetup">
        with(binding.bucketLayout) {
            headerRetail.apply {
                orderTypeImage.setImageResource(R.drawable.package_fill)
                titleOrderBucket.text = getString(R.string.retail_bulk)
            }

            pickCountView.run {
                titleText.text = getString(R.string.pick)
            }

            packCountView.run {
                titleText.text = getString(R.string.pack)
            }

            shipCountView.run {
                titleText.text = getString(R.string.ship)
            }

            manifestCountView.run {
                titleText.text = getString(R.string.manifest)
            }

            // Intra-city sellers see Pick, Ship and Shipped; other sellers see Pick, Pack, Ship
            // and Manifest. This matches the tab indexes chosen in onClickListener.
            if (Pref.isIntraCitySeller()) {
                shippedCountView.run {
                    hide(packCountView.root)
                    hide(manifestCountView.root)
                    titleText.text = getString(R.string.shipped)
                }
            } else {
                hide(shippedCountView.root)
            }


            headerFtl.apply {
                orderTypeImage.setImageResource(R.drawable.shipping_24px)
                titleOrderBucket.text = getString(R.string.ftl)
            }

            openFtlView.run {
                titleText.text = getString(R.string.open)
            }

            unFulfilledView.run {
                titleText.text = getString(R.string.unfulfilled)
            }


            headerReturn.apply {
                orderTypeImage.setImageResource(R.drawable.assignment_returned_24px)
                titleOrderBucket.text = getString(R.string.returns)
            }

            approvalView.run {
                titleText.text = getString(R.string.approval)
            }

            receivedView.run {
                titleText.text = getString(R.string.received)
            }

            headerDelivered.apply {
                orderTypeImage.setImageResource(R.drawable.check_circle_24px)
                titleOrderBucket.text = getString(R.string.delivered)
            }

            headerCancelled.apply {
                orderTypeImage.setImageResource(R.drawable.cancel_24px)
                titleOrderBucket.text = getString(R.string.cancelled)
            }

            rtoView.run {
                titleText.text = getString(R.string.rto)
            }
            returnView.run {
                titleText.text = getString(R.string.in_return_window)
            }

            headerArchived.apply {
                orderTypeImage.setImageResource(R.drawable.package_fill)
                titleOrderBucket.text = getString(R.string.archived)
                // Only the archived header shows its sub-header.
                subHeaderText.visibility = View.VISIBLE
            }
            archiveDeliveredView.apply {
                titleText.text = getString(R.string.delivered)
            }

            archiveCancelledView.apply {
                titleText.text = getString(R.string.cancelled)
            }

            archiveReturnView.apply {
                titleText.text = getString(R.string.return_title)
            }
        }
        //</editor-fold>

        //<editor-fold desc="headerClicks">
        binding.run {
            buttonClose.setOnClickListener(onClickListener)
            imageSearch.setOnClickListener(onClickListener)
            backImage.setOnClickListener(onClickListener)
        }
        //</editor-fold>

        //<editor-fold desc="onClicks">

        with(binding.bucketLayout) {
            // Every header and row shares onClickListener, which tells them apart by comparing the
            // tapped view with the binding's views.
            headerRetail.root.setOnClickListener(onClickListener)

            pickCountView.root.setOnClickListener(onClickListener)

            packCountView.root.setOnClickListener(onClickListener)

            shipCountView.root.setOnClickListener(onClickListener)

            manifestCountView.root.setOnClickListener(onClickListener)

            shippedCountView.root.setOnClickListener(onClickListener)

            headerFtl.root.setOnClickListener(onClickListener)

            openFtlView.root.setOnClickListener(onClickListener)

            unFulfilledView.root.setOnClickListener(onClickListener)

            headerDelivered.root.setOnClickListener(onClickListener)

            returnView.root.setOnClickListener(onClickListener)

            headerCancelled.root.setOnClickListener(onClickListener)

            rtoView.root.setOnClickListener(onClickListener)

            headerReturn.root.setOnClickListener(onClickListener)

            approvalView.root.setOnClickListener(onClickListener)

            receivedView.root.setOnClickListener(onClickListener)

            headerArchived.root.setOnClickListener(onClickListener)

            archiveDeliveredView.root.setOnClickListener(onClickListener)

            archiveCancelledView.root.setOnClickListener(onClickListener)

            archiveReturnView.root.setOnClickListener(onClickListener)

        }

        binding.run {
            homeImage.setOnClickListener(onClickListener)
            headerBucketName.setOnClickListener(onClickListener)
            textStoreAddress.setOnClickListener(onClickListener)
            tvWarehouseName.setOnClickListener(onClickListener)
            tvChangeWarehouse.setOnClickListener(onClickListener)
        }
        //</editor-fold>

        updateBucketCountData(bucketsCountData)

        // The view model's stored address is shown first; selectedWarehouseUiSetup replaces it
        // when a warehouse matched.
        binding.textStoreAddress.text = sellerBucketsViewModel.storeAddress
        binding.headerBucketName.text = bucketName

        // So opening the sheet with a matched warehouse also saves its ID, requests new counts and
        // resets the host's paging, sorting and filters.
        selectedWareHouseAddress?.let {
            selectedWarehouseUiSetup(it)
        }
    }

    /**
     * Resets the view model's list state and clears stored filter data in Pref before calling the
     * host callback, so the reload it starts begins at page 0, sorted by "Order Date", with no
     * filters.
     */
    private fun resetFilterSortingAndUpdatePage() {
        sellerBucketsViewModel.run {
            resetPage = true
            sortBy = "Order Date"
            filterData = null
            Pref.clearFilterData()
            sellerBucketsViewModel.pageNumber = 0
            updateEntirePage?.invoke()
        }
    }

    /**
     * Set by the host; when null, search and bucket taps only close the sheet.
     */
    var clickListener: ClickListener? = null

    /**
     * Actions handled by the host; bucketTabPosition is the tab index chosen in onClickListener.
     */
    interface ClickListener {
        fun onSearchClicked()
        fun onBucketClicked(bucketName: String, bucketTabPosition: Int)
    }

    /**
     * Applies a warehouse choice, either the match found in setParams or one picked in the sheet.
     * The steps run in this order: save the ID in Pref and the view model, update the header
     * texts, request counts for that warehouse, then reset and reload the host page.
     */
    private fun selectedWarehouseUiSetup(wareHouseAddress: WareHouseAddress) {

        Pref.setWarehouseId((wareHouseAddress.warehouseId))
        // The lambda is invoked at once, so this simply assigns the warehouse's ID.
        sellerBucketsViewModel.warehouseId = {
            wareHouseAddress.warehouseId
        }()

        with(binding) {
            textStoreAddress.text = {
                wareHouseAddress.address?.fullAddress
            }()

            tvWarehouseName.text = wareHouseAddress.warehouseName
        }
        selectedWareHouseAddress = wareHouseAddress
        sellerBucketsViewModel.addressDetails = wareHouseAddress.address
        // Uses the ID now stored in Pref. If Pref returns an empty string, it falls back to the
        // warehouse's own ID, or to an empty string when that is null.
        val isWarhouseId: String = if (Pref.getWarehouseId().contentEquals(""))
            wareHouseAddress.warehouseId ?: "" else
            Pref.getWarehouseId()

        // Intra-city sellers use a separate count call. Both calls send the same request, whose
        // only set field is the warehouse ID, with a default ArchiveCommonRequest; a response is
        // shown once it is posted to bucketsCountLiveData and reaches bucketCountObserver.
        if (Pref.isIntraCitySeller()) {
            sellerBucketsViewModel.getIntraCityBucketsCount(
                null,
                CountRequestData(null, null, isWarhouseId, null, null),
                true,
                archiveCommonRequest = ArchiveCommonRequest()
            )
        } else {
            val isCountRequestData = CountRequestData(null, null, isWarhouseId, null, null)
            sellerBucketsViewModel.getBucketsCount(
                null,
                isCountRequestData,
                true,
                archiveCommonRequest = ArchiveCommonRequest()
            )
        }
        resetFilterSortingAndUpdatePage()
    }

    /**
     * Does nothing when setParams gave no list. The view model's current warehouseId is passed
     * along with the list. A picked address goes through selectedWarehouseUiSetup, which fetches
     * new counts and resets the host page.
     */
    private fun showWareHousesList() {
        wareHouseList?.let { list ->
            ImsWareHouseAddressBottomSheet().apply {
                setWareHouseAddressList(list, sellerBucketsViewModel.warehouseId)
                show(this@OrderBucketsBottomSheetFragment.childFragmentManager, "")
                // The listener is attached right after show; it is needed only once the user picks
                // an address.
                addressListener = object : ImsWareHouseAddressBottomSheet.AddressListener {
                    override fun onAddressSelected(address: WareHouseAddress) {
                        selectedWarehouseUiSetup(address)
                    }
                }
            }
        }
    }

    /**
     * Each count falls back to "0" when the data, its group or the field is null. Four counts turn
     * blue100 when above zero: ready-to-pick, open FTL, for-approval and rejected-by-buyer.
     * Otherwise they take the text colors of a sibling count in the same group, which this code
     * never recolors. For example, readyToPickOrders = 3 shows "3" in blue100, and null shows "0"
     * in the pack count's colors.
     */
    private fun updateBucketCountData(it: BucketsCountData?) {
        with(binding.bucketLayout) {
            pickCountView.run {
                countText.text = it?.retailBulk?.readyToPickOrders?.toString() ?: "0"
            }
            packCountView.run {
                countText.text = it?.retailBulk?.readyToPackOrders?.toString() ?: "0"
            }
            manifestCountView.run {
                countText.text = it?.retailBulk?.manifestedOrders?.toString() ?: "0"
            }
            shipCountView.run {
                countText.text = it?.retailBulk?.readyToShipOrders?.toString() ?: "0"
            }
            shippedCountView.run {
                countText.text = it?.retailBulk?.shippedOrders?.toString() ?: "0"
            }

            if ((it?.retailBulk?.readyToPickOrders ?: 0) > 0) {
                pickCountView.countText.setTextColor(ContextCompat.getColorStateList(pickCountView.root.context, R.color.blue100))
            } else {
                pickCountView.countText.setTextColor(packCountView.countText.textColors)
            }
            openFtlView.run {
                countText.text = it?.ftl?.let { ftl -> ftl.openOrders?.toString() } ?: "0"
            }
            unFulfilledView.run {
                countText.text = it?.ftl?.let { ftl -> ftl.confirmedFTLOrders?.toString() } ?: "0"
            }
            if ((it?.ftl?.openOrders ?: 0) > 0) {
                openFtlView.countText.setTextColor(ContextCompat.getColorStateList(openFtlView.root.context, R.color.blue100))
            } else {
                openFtlView.countText.setTextColor(unFulfilledView.countText.textColors)
            }

            approvalView.run {
                countText.text = it?.returnOrder?.forApprovalOrders?.toString() ?: "0"
            }
            receivedView.run {
                countText.text = it?.returnOrder?.receivedOrders?.toString() ?: "0"
            }
            if ((it?.returnOrder?.forApprovalOrders ?: 0) > 0) {
                approvalView.countText.setTextColor(ContextCompat.getColorStateList(approvalView.root.context, R.color.blue100))
            } else {
                approvalView.countText.setTextColor(receivedView.countText.textColors)
            }

            returnView.run {
                countText.text = it?.deliver?.let { deliver -> deliver.underReturnWindowOrders?.toString() } ?: "0"
            }

            rtoView.run {
                countText.text = it?.cancel?.let { cancel -> cancel.rejectedByBuyerOrders?.toString() } ?: "0"
            }
            if ((it?.cancel?.rejectedByBuyerOrders ?: 0) > 0) {
                rtoView.countText.setTextColor(ContextCompat.getColorStateList(rtoView.root.context, R.color.blue100))
            } else {
                rtoView.countText.setTextColor(returnView.countText.textColors)
            }

            archiveCancelledView.run {
                countText.text = it?.archiveOrder?.let { archiveOrder -> archiveOrder.cancelledOrders?.toString() } ?: "0"
            }
            archiveDeliveredView.run {
                countText.text = it?.archiveOrder?.let { archiveOrder -> archiveOrder.deliveredOrders?.toString() } ?: "0"
            }
            archiveReturnView.run {
                countText.text = it?.archiveOrder?.let { archiveOrder -> archiveOrder.returnedOrders?.toString() } ?: "0"
            }
        }
    }

    /**
     * After the binding is dropped here, any later use of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBinding = null
    }
}
