/*
 * Runs an order-selection sheet whose list type is fixed by setData. The bucket name picks
 * manifests, pickups or plain orders, and onViewCreated builds the matching adapter and collects
 * the view model's paged flow into it on lifecycleScope. Checked state lives on the loaded items
 * themselves. Select all and clear flip it on every loaded row, and confirm gathers the ids and
 * passes them with the view model's stateCode to the callback before dismissing.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.BucketItemAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.OrderBucketAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.PickupAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ManifestOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.Sortings
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import com.obvevel.commerce.utils.CommerceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Lists the orders of a bucket (the manifests of MANIFESTED_BY_ID, the pickups of
 * READY_TO_SHIP_PICKUP_VIEW) with check boxes. Confirm hands the checked orders, with the
 * warehouse, to the action the host set: manifest creation or bulk acceptance.
 */
class SelectOrdersBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: Binding
    /**
     * Only one of the three adapters is created, depending on the bucket flags. The lists of the
     * others read as null.
     */
    var adapter: PagingDataAdapter<*, *>? = null
    var adapterManifest: BucketItemAdapter? = null
    var adapterPickup: PickupAdapter? = null
    /**
     * Used in downloadDocs both as the title prefix of the downloaded file and as its type
     * argument.
     */
    var selectedDocName = "SHIPPING_LABEL"
    var isPickupIdBucket = false
    var isManifestedByIdBucket = false
    private var bucketName = ""
    /**
     * Held only in fields set by setData, which must run before the view is created. With no view
     * model, onViewCreated stops before any list is loaded.
     */
    private var viewModel: SellerBucketsViewModel? = null
    private var sortings: Sortings? = null
    private var actionCallback: ((GenerateManifestRequestData) -> Unit)? = null

    /**
     * The snapshot holds only the pages loaded so far, without placeholders, and the cast assumes
     * the plain adapter holds BucketOrderListData rows.
     */
    @Suppress("UNCHECKED_CAST")
    val orderList: List<BucketOrderListData>?
        get() = adapter?.snapshot()?.items as List<BucketOrderListData>?
    val manifestOrderList: List<ManifestOrderListData>? get() = adapterManifest?.snapshot()?.items
    val pickupOrderList: List<PickupOrderListData>? get() = adapterPickup?.snapshot()?.items

    /** The views of select_orders_bottom_sheet. */
    class Binding(private val root: View) : ViewBinding {
        val titleText: TextView = root.findViewById(R.id.titleText)
        val orderList: RecyclerView = root.findViewById(R.id.orderList)
        val errorText: TextView = root.findViewById(R.id.errorText)
        override fun getRoot(): View = root
    }

    fun setData(
        bucketName: String,
        viewModel: SellerBucketsViewModel,
        sortings: Sortings?,
        actionCallback: (GenerateManifestRequestData) -> Unit
    ) {
        this.bucketName = bucketName
        this.viewModel = viewModel
        this.sortings = sortings
        this.actionCallback = actionCallback
        // Exactly one list type results: "MANIFESTED_BY_ID" gives manifests,
        // "READY_TO_SHIP_PICKUP_VIEW" gives pickups, and any other name gives plain orders.
        isManifestedByIdBucket = bucketName == "MANIFESTED_BY_ID"
        isPickupIdBucket = bucketName == "READY_TO_SHIP_PICKUP_VIEW"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.select_orders_bottom_sheet, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(BottomSheetShowListener(this, 1))
        view.findViewById<View>(R.id.closeButton).setOnClickListener(SelectOrdersClickHandler(this, 0))
        view.findViewById<View>(R.id.selectAllButton).setOnClickListener(SelectOrdersClickHandler(this, 1))
        view.findViewById<View>(R.id.clearButton).setOnClickListener(SelectOrdersSecondClickHandler(this, 0))
        view.findViewById<View>(R.id.confirmButton).setOnClickListener(SelectOrdersSecondClickHandler(this, 1))
        binding.titleText.text = getString(R.string.select_orders)
        binding.orderList.layoutManager = LinearLayoutManager(requireContext())
        // Views and listeners are set up first, so without a view model the sheet still opens and
        // closes, with an empty list.
        val vm = viewModel ?: return
        val warehouseId = vm.stateCode
        // collect suspends while the paged flow is active, so each coroutine runs until
        // lifecycleScope is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            when {
                // The manifest flag is tested first, although setData never sets both flags
                // together.
                isManifestedByIdBucket -> {
                    adapterManifest = BucketItemAdapter(null, true)
                    binding.orderList.adapter = adapterManifest
                    vm.fetchManifestOrders(ManifestOrderRequest(null, emptyList(), warehouseId, sortings))
                        .collect(ManifestPagingCollector(this@SelectOrdersBottomSheetFragment))
                }
                isPickupIdBucket -> {
                    adapterPickup = PickupAdapter(null, true)
                    binding.orderList.adapter = adapterPickup
                    vm.fetchPickupOrders(PickupOrderRequest(null, emptyList(), warehouseId, sortings))
                        .collect(PickupPagingCollector(this@SelectOrdersBottomSheetFragment))
                }
                else -> {
                    adapter = OrderBucketAdapter(null, true, true, true, true, bucketName, false, false, 0)
                    binding.orderList.adapter = adapter
                    vm.getOrderList(CountRequestData(null, null, warehouseId, null, sortings), bucketName)
                        .collect(OrderPagingCollector(this@SelectOrdersBottomSheetFragment))
                }
            }
        }
    }

    /** The ids of the checked rows: orders, or the orders of the checked manifests or pickups. */
    private fun selectedOrderIds(): List<String> = when {
        // Two checked manifests holding orders A and B, and C, give A, B, C. Orders without an id
        // are dropped, and duplicates are kept.
        isManifestedByIdBucket -> manifestOrderList.orEmpty().filter { it.isChecked }
            .flatMap { m -> m.orders.orEmpty().mapNotNull { it.orderId } }
        isPickupIdBucket -> pickupOrderList.orEmpty().filter { it.isChecked }.flatMap { it.orders.orEmpty() }
        else -> orderList.orEmpty().filter { it.isChecked }.mapNotNull { it.orderId }
    }

    private fun setAllChecked(checked: Boolean) {
        orderList?.forEach { it.isChecked = checked }
        manifestOrderList?.forEach { it.isChecked = checked }
        pickupOrderList?.forEach { it.isChecked = checked }
        // The check flags change in place, so every row is redrawn to show them.
        binding.orderList.adapter?.notifyDataSetChanged()
    }

    fun downloadDocs(path: String, ids: String) {
        // hh is the 12-hour clock and the month abbreviation follows the default locale, so the
        // file title varies with both.
        val timeStamp = SimpleDateFormat("dd-MMM-yy_hh-mm-ss", Locale.getDefault()).format(Date())
        // path and ids are appended directly after the base path, so path must end where ids
        // should begin.
        CommerceUtils.downloadFile(
            requireContext(), Uri.parse(ServerSetting.url("https://apis.commerce.example/$path$ids")),
            "$selectedDocName $timeStamp", selectedDocName, true
        )
    }

    companion object {
        /** IndexedChangeObserver case 25: the loaded order count; none shows the no-orders text. */
        @JvmStatic
        fun onOrderCountChanged(fragment: SelectOrdersBottomSheetFragment, count: Int?) {
            // A null count hides the text just as a non-zero count does.
            fragment.binding.errorText.visibility = if (count == 0) View.VISIBLE else View.GONE
            if (count == 0) fragment.binding.errorText.setText(R.string.no_orders_found)
        }

        @JvmStatic
        fun onCloseClicked(fragment: SelectOrdersBottomSheetFragment, view: View?) = fragment.dismiss()

        @JvmStatic
        fun onBackClicked(fragment: SelectOrdersBottomSheetFragment, view: View?) = fragment.dismiss()

        @JvmStatic
        fun onSelectAllClicked(fragment: SelectOrdersBottomSheetFragment, view: View?) = fragment.setAllChecked(true)

        @JvmStatic
        fun onClearSelectionClicked(fragment: SelectOrdersBottomSheetFragment, view: View?) = fragment.setAllChecked(false)

        @JvmStatic
        fun onSearchClicked(fragment: SelectOrdersBottomSheetFragment, view: View?) = onRetryClicked(fragment, view)

        @JvmStatic
        fun onRetryClicked(fragment: SelectOrdersBottomSheetFragment, view: View?) {
            // Adapters that were never created are null and are skipped.
            fragment.adapter?.refresh()
            fragment.adapterManifest?.refresh()
            fragment.adapterPickup?.refresh()
        }

        @JvmStatic
        fun onConfirmClicked(fragment: SelectOrdersBottomSheetFragment, view: View?) {
            val ids = fragment.selectedOrderIds()
            // With nothing checked, the sheet stays open and shows the message in the error view
            // instead.
            if (ids.isEmpty()) {
                fragment.binding.errorText.visibility = View.VISIBLE
                fragment.binding.errorText.text = fragment.getString(R.string.select_at_least_one_order)
                return
            }
            // The callback runs before dismiss. Without a view model the warehouse is sent as an
            // empty string, and without a callback the sheet only closes.
            fragment.actionCallback?.invoke(GenerateManifestRequestData(ids, fragment.viewModel?.stateCode ?: ""))
            fragment.dismiss()
        }

        @JvmStatic
        fun onDialogShown(fragment: SelectOrdersBottomSheetFragment, dialog: DialogInterface) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        @JvmStatic
        fun onManifestData(fragment: SelectOrdersBottomSheetFragment, resource: Resource<ApiResponse<*>>) =
            resource.observe(ResponseHandler(fragment))
    }
}
