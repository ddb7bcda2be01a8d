/*
 * Shows one inventory item in a bottom sheet, lets the user set its available stock and sends the
 * change through the view model. onCreateView inflates the layout and builds the binding, then
 * onViewCreated fills the views from the item, wires the quantity selector and the update button,
 * and starts observing the view model's result. A click turns the item and the chosen quantity
 * into a one-element JSON array, dims the sheet and calls updateInventory. The observer reports
 * the outcome to updateListener, restores the sheet and dismisses it. The caller must set
 * viewModel, and usually updateListener, before the view is created.
 */
package com.obvevel.commerce.ui.ims.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.QuantitySelectionBinding
import com.obvevel.commerce.ui.ims.model.InventoryItem
import com.obvevel.commerce.ui.ims.model.StockUpdate
import com.obvevel.commerce.ui.ims.viewmodel.ImsViewModel
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.view.CustomQuantitySelection
import org.json.JSONArray

/**
 * The item is held only as a constructor field and is never written to a Bundle.
 */
class ImsInventoryUpdateBottomSheet(
    private val inventory: InventoryItem
) : Hilt_ImsInventoryUpdateBottomSheet() {

    /**
     * The framework recreates fragments through a no-argument constructor. The item and listener
     * are set by the list and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(InventoryItem("", "", "", "", "", "", "", null, "", "", "", "", "", "", null,
        "", "", "", null, 0, "", "", "", "", "", "", "", "", "", ""))

    /**
     * Receives the outcome of one update; either call comes just before the sheet restores its
     * button and dismisses itself.
     */
    interface UpdateListener {
        fun onSuccess()
        fun onError(message: String)
    }

    /**
     * May stay null, in which case a result only restores and dismisses the sheet.
     */
    var updateListener: UpdateListener? = null

    private var _binding: QuantitySelectionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before onViewCreated, because observers() reads it there; otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModel: ImsViewModel

    /**
     * Copies the identifiers from the item and takes the quantity from the selector as it stands
     * at call time. The click handler calls this twice, once for analytics and once through
     * getJsonArrayOfInventories, and both calls read the same quantity.
     */
    private fun createInventoryToUpdate(): List<StockUpdate> {
        return listOf(
            StockUpdate().apply {
                createdDate = inventory.createdDate
                id = inventory.id
                quantity = binding.quantitySelection.getQuantity()
                sellerId = inventory.sellerId
                action = "APK"
                variantId = inventory.variantId
                warehouseId = inventory.warehouseId
            }
        )
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no item to update.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root must be a ConstraintLayout, since it is cast to one below.
        val view = inflater.inflate(R.layout.ims_inventory_update_bottomsheet_layout, container, false)

        // Looks up a child view and fails with the view's resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val button = requireChild<MaterialButton>(R.id.btnUpdateInventory)
        val layout = view as ConstraintLayout
        val selection = requireChild<CustomQuantitySelection>(R.id.customQuantitySelection)
        val imageView = requireChild<AppCompatImageView>(R.id.myImageView)
        // Lookups whose results are not kept only make inflation fail early, with the missing
        // view's resource name, when the layout lacks that view.
        requireChild<RelativeLayout>(R.id.rlProductImg)
        requireChild<MaterialTextView>(R.id.txtAllocated)
        val allocatedCount = requireChild<MaterialTextView>(R.id.txtAllocatedCount)
        requireChild<MaterialTextView>(R.id.txtAvailable)
        val availableCount = requireChild<MaterialTextView>(R.id.txtAvailableCount)
        val color = requireChild<MaterialTextView>(R.id.txtColor)
        val colorTitle = requireChild<MaterialTextView>(R.id.txtColorTitle)
        requireChild<MaterialTextView>(R.id.txtComma)
        requireChild<MaterialTextView>(R.id.txtLastModifiedDate)
        val productName = requireChild<MaterialTextView>(R.id.txtProductName)
        requireChild<MaterialTextView>(R.id.txtSetAvailableStockTitle)
        val size = requireChild<MaterialTextView>(R.id.txtSize)
        val sizeTitle = requireChild<MaterialTextView>(R.id.txtSizeTitle)
        val skuId = requireChild<MaterialTextView>(R.id.txtSkuId)
        val stockStatus = requireChild<MaterialTextView>(R.id.txtStockStatus)
        requireChild<MaterialTextView>(R.id.txtTitle)
        requireChild<View>(R.id.vwBorder1)
        requireChild<View>(R.id.vwBorder2)

        // The root ConstraintLayout fills two of the constructor's slots. The remaining arguments
        // are the views found above, passed by position.
        _binding = QuantitySelectionBinding(
            layout,
            button,
            layout,
            selection,
            imageView,
            allocatedCount,
            availableCount,
            color,
            colorTitle,
            productName,
            size,
            sizeTitle,
            skuId,
            stockStatus
        )
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews sets the base quantity before initListeners attaches qtyChangeListener.
        // observers runs last, after the button handler exists.
        initViews()
        initListeners()
        observers()
    }

    private fun initViews() {
        binding.apply {
            detailText.text = inventory.productName
            titleText.text = inventory.allotedStock.toString()
            unitText.text = inventory.solvSkuId
            priceText.text = inventory.availableStock
            ViewUtils2.hide(quantityText)
            ViewUtils2.hide(footerText)
            ViewUtils2.hide(statusText)
            subtitleText.text = inventory.variantName
            // Parses availableStock as an integer: "12" gives 12, null gives 0, and a non-numeric
            // string throws NumberFormatException.
            quantitySelection.setBaseQuantityFromOutside(
                inventory.availableStock?.toInt() ?: 0
            )

            inventory.imageId?.let {
                ImageLoaderUtils.loadImageWithCallback(imageIcon, it)
            }

            // Any other status, including null, leaves totalText's visibility as the layout set
            // it.
            when (inventory.stockStatus) {
                "OUTOFSTOCK" -> {
                    totalText.visibility = View.VISIBLE
                    setTextAndBackgroundColorForStockStatus(
                        R.color.red_DD2216,
                        R.color.red_F7B3AF,
                        R.string.out_of_stock_label
                    )
                }

                "INSTOCK" -> ViewUtils2.hide(totalText)
                "LOWSTOCK" -> {
                    totalText.visibility = View.VISIBLE
                    setTextAndBackgroundColorForStockStatus(
                        R.color.orange_FF7711,
                        R.color.orange_FFE4CF,
                        R.string.low_stock
                    )
                }
            }
        }
    }

    private fun initListeners() {
        binding.quantitySelection.setSingleUpdate(true)
        binding.quantitySelection.qtyChangeListener =
            object : CustomQuantitySelection.OnQtyChangeListener {
                override fun onQtyChanged(qty: Int) {
                    // Enabled for any quantity of zero or more. For example, 0 enables the button,
                    // so stock can be set to zero, while -1 disables it.
                    binding.actionButton.isEnabled = qty >= 0
                }
            }

        binding.actionButton.setOnClickListener {
            // The button label changes at once, and the observer puts the original label back when
            // a result arrives.
            showButtonText(context?.resources?.getText(R.string.updating_title_with_dots).toString())
            val inventoriesToUpdate = createInventoryToUpdate()

            // Dims the sheet and locks input until the observer re-enables it.
            enableBottomSheetScreen(false)
            // The view model receives the array as a JSON string, which holds one object built by
            // StockUpdate.toJson.
            viewModel.updateInventory(getJsonArrayOfInventories().toString())
            AnalyticsTracker.trackInventory(
                "Update_Inventory",
                inventoriesToUpdate
            )
        }
    }

    /**
     * Serializes each StockUpdate with toJson. With the list from createInventoryToUpdate, the
     * array holds exactly one element.
     */
    private fun getJsonArrayOfInventories(): JSONArray {
        val array = JSONArray()
        for (inventory in createInventoryToUpdate()) {
            array.put(inventory.toJson())
        }
        return array
    }

    private fun enableBottomSheetScreen(enable: Boolean) {
        // The 0.6 alpha dims the content while the request is pending.
        binding.contentLayout.alpha = if (enable) 1.0f else 0.6f
        binding.actionButton.isClickable = enable
        binding.quantitySelection.setInputEnabled(enable)
    }

    private fun showButtonText(text: String) {
        binding.actionButton.text = text
    }

    private fun observers() {
        // Uses the fragment itself as the lifecycle owner.
        viewModel.itemsData.observe(this, livInventoryUpdateStatus)
    }

    /**
     * Success and error end the same way: the sheet is re-enabled, its label restored and then
     * dismissed. onError is skipped when the fragment has no context.
     */
    private val livInventoryUpdateStatus: Observer<Resource<ApiResponse<List<InventoryItem>>>> =
        Observer { resource ->
            resource.onResult { _, response ->
                if (response.isSuccess) {
                    updateListener?.onSuccess()
                } else {
                    context?.let {
                        updateListener?.onError(response.getErrorMessage(it))
                    }
                }
                enableBottomSheetScreen(true)
                showButtonText(context?.resources?.getText(R.string.update_inventory).toString())
                dismiss()
            }
        }

    companion object {
        // Entry points named by the shared click and observer dispatchers.
        @JvmStatic
        fun handleUpdateClick(sheet: ImsInventoryUpdateBottomSheet, view: View) {
            // Goes through performClick, so the external dispatcher runs exactly the same handler
            // as a tap.
            sheet.binding.actionButton.performClick()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleInventoryUpdateStatus(sheet: ImsInventoryUpdateBottomSheet, resource: Resource<*>) =
            sheet.livInventoryUpdateStatus.onChanged(resource as Resource<ApiResponse<List<InventoryItem>>>)
    }

    private fun setTextAndBackgroundColorForStockStatus(
        textColor: Int,
        backgroundColor: Int,
        stringRes: Int
    ) {
        // Resolves the string and both colors with totalText's own context. textColor and
        // backgroundColor are color resource ids, and stringRes is a string id.
        binding.totalText.text = binding.totalText.context.getString(stringRes)
        binding.totalText.setTextColor(binding.totalText.context.getColor(textColor))
        binding.totalText.backgroundTintList = ContextCompat.getColorStateList(
            binding.totalText.context,
            backgroundColor
        )
    }
}
