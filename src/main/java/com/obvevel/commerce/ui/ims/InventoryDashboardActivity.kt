/*
 * An activity that shows a paged, searchable stock list for one warehouse and lets the user change
 * quantities one row at a time or in bulk. At start it asks the view model for filter sections,
 * categories and warehouse addresses. The filtersData observer binds the first active warehouse
 * and starts loadInventories, which builds a paging flow from the search text, sort, availability
 * and category filters. Bulk edits collect in pendingUpdates, and the bulk-edit button's label
 * marks whether edit mode is on. A save blocks touch input until detailsData reports back, then
 * either reloads and leaves edit mode or restores edit mode with the edits kept.
 */
package com.obvevel.commerce.ui.ims

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActivityInventoryDashboardBinding
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventorySortingBottomSheet
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventoryUpdateBottomSheet
import com.obvevel.commerce.ui.ims.dialog.ImsChangesDiscardDialog
import com.obvevel.commerce.ui.ims.model.ImsFilterGroup
import com.obvevel.commerce.ui.ims.model.ImsFilterItem
import com.obvevel.commerce.ui.ims.model.StockStatusFilter
import com.obvevel.commerce.ui.ims.model.StockUpdate
import com.obvevel.commerce.ui.ims.model.WareHouseAddress
import com.obvevel.commerce.ui.ims.model.findCategoryFilter
import com.obvevel.commerce.ui.ims.model.findAvailabilityFilter
import com.obvevel.commerce.ui.ims.model.WarehouseFilterKt.isApWarehouse
import com.obvevel.commerce.ui.ims.viewmodel.ImsViewModel
import com.obvevel.commerce.utils.addTextChangeListener
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.setAllOnClickListener
import com.obvevel.ui.components.snackbar.SnackbarBuilder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InventoryDashboardActivity : InventoryDashboardBaseActivity() {

    /**
     * Set in onCreate; every other method reads it, so none of them may run before inflation.
     */
    lateinit var binding: ActivityInventoryDashboardBinding
    /**
     * Set only by bindStoreInfo, true for an isApWarehouse store, and passed on to the sorting
     * sheet; setBulkEditMode does not change it.
     */
    private var isBulkEditMode = false
    /**
     * Pending edits keyed by item id, so each item has at most one entry and a later edit replaces
     * an earlier one. The same map instance is given to the adapter.
     */
    val pendingUpdates = hashMapOf<String, StockUpdate>()

    private val inventoryAdapter = InventoryItemAdapter(pendingUpdates)


    /**
     * Holds the running list collection so that a new load can cancel the previous one before
     * starting; without this, two flows would both submit pages to the adapter.
     */
    private var loadJob: Job? = null
    /**
     * Latest search field text, read by loadInventories when it builds the query.
     */
    var searchText = ""

    @Inject
    lateinit var viewModel: ImsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInventoryDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rcvInventoryListing.apply {
            adapter = inventoryAdapter
            layoutManager = LinearLayoutManager(this@InventoryDashboardActivity)
        }

        // Spread because setColorSchemeColors takes a vararg of colour ints.
        binding.swipeRefreshInventories.setColorSchemeColors(
            *resources.getIntArray(R.array.swipeRefreshColors)
        )
        binding.swipeRefreshInventories.setOnRefreshListener {
            loadInventories()
        }

        binding.grpAddressDropDown.setAllOnClickListener {
            ViewClickDispatcher(this, 3).onClick(it)
        }

        binding.imgArrayBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnBulkEdit.setOnClickListener {
            // While the label still reads bulk_edit the button enters edit mode; otherwise it acts
            // as save for all pending edits.
            if (!hasUnsavedChanges()) {
                setBulkEditMode(true)
            } else {
                setUpdatingState(true)
                // Block touches until the bulk update response arrives
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                // The blur view and the not-touchable flag are both undone in
                // rlRefreshLayoutObserver, on success and on failure alike.
                binding.vwBackgroundBlur.visibility = View.VISIBLE
                // Sends a copied list of the pending values, so later changes to the map do not
                // alter the request list.
                viewModel.updateInventories(ArrayList(pendingUpdates.values))
            }
        }

        binding.imgClose.setOnClickListener {
            // Drops every pending edit and leaves edit mode without saving.
            resetPendingUpdates()
        }

        binding.consSortList.setOnClickListener {
            // Applying a sort reloads the list from page one.
            val sortingSheet = ImsInventorySortingBottomSheet(isBulkEditMode)
            sortingSheet.setOnSortingApplyListener { loadInventories() }
            sortingSheet.show(supportFragmentManager, "")
        }

        binding.searchTextField.addTextChangeListener {
            // Each text change discards pending edits and reloads. In edit mode the save button is
            // also hidden, since nothing is pending any more.
            searchText = it.toString()
            pendingUpdates.clear()
            if (hasUnsavedChanges()) setSaveButtonVisible(false)
            loadInventories()
        }
        binding.txtSearchClear.setOnClickListener {
            clearSearch()
        }

        binding.searchTextField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        binding.consFilterList.setOnClickListener {
            val filterSheet = ImsFilterBottomSheet()
            filterSheet.onFilterApplyListener = ImsDashboardFilterListener(this)
            filterSheet.show(supportFragmentManager, "")
        }

        // --- Set Listeners ---
        inventoryAdapter.itemClickListener = InventoryItemAdapter.ItemClickListener { item ->
            val updateSheet = ImsInventoryUpdateBottomSheet(item)
            updateSheet.updateListener = object : ImsInventoryUpdateBottomSheet.UpdateListener {
                override fun onSuccess() = loadInventories()

                override fun onError(message: String) {
                    SnackbarBuilder.build(binding.root, message, dismiss = true)?.show()
                }
            }
            updateSheet.show(supportFragmentManager, "")
        }

        // Each edit is kept as the item's pending update; -1, a row back at its recorded stock
        // (CustomQuantityTextWatcher), is no update. The save button stays visible only while
        // at least one pending update exists.
        inventoryAdapter.quantityChangeListener = InventoryItemAdapter.QuantityChangeListener { item, quantity, _ ->
            if (quantity == -1) pendingUpdates.remove(item.id) else pendingUpdates[item.id] = StockUpdate().apply {
                // Identity fields are copied from the row, and only the quantity comes from the
                // edit.
                createdDate = item.createdDate
                id = item.id
                this.quantity = quantity
                sellerId = item.sellerId
                action = "APK"
                variantId = item.variantId
                warehouseId = item.warehouseId
            }
            // Example: edit rows A and B and the map holds two entries. Set A back to its stock
            // and one entry remains, so the button stays. Set B back too and the map is empty, so
            // the button hides.
            setSaveButtonVisible(pendingUpdates.isNotEmpty())
        }

        // Each LiveData feeds the observer below. The warehouse list arrives through filtersData,
        // and category data arrives through listData.
        viewModel.listData.observe(this, inventoryListObserver)
        viewModel.optionsData.observe(this, itemMetadataObserver)
        viewModel.detailsData.observe(this, rlRefreshLayoutObserver)
        viewModel.countData.observe(this, inventoryCountObserver)
        viewModel.loadingData.observe(this, loadingObserver)
        viewModel.filtersData.observe(this, summaryResponseObserver)

        // The list itself is not requested here. It loads only after summaryResponseObserver has
        // bound a warehouse, so the spinner is switched on ahead of that fetch.
        viewModel.getFilterSections()
        viewModel.fetchImsInventoryCategories()
        viewModel.setLoading(true)
        viewModel.fetchWareHouseAddresses(Pref.getOrgId())
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only a press that starts while an EditText holds focus is checked. Raw screen
        // coordinates are used to match the global visible rect.
        if (event != null && event.action == MotionEvent.ACTION_DOWN && currentFocus is EditText) {
            val rect = Rect()
            currentFocus?.getGlobalVisibleRect(rect)
            // Touch outside the focused field drops the focus and the keyboard
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                binding.searchTextField.clearFocus()
                hideKeyboard()
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pending edits when the activity is destroyed.
        pendingUpdates.clear()
    }

    override fun getScreenName(): String = ""

    /**
     * Resets the stored query before clearing the field, then drops focus and hides the clear
     * control.
     */
    fun clearSearch() {
        binding.apply {
            hideKeyboard()
            searchText = ""
            searchTextField.text?.clear()
            searchTextField.clearFocus()
            txtSearchClear.hide()
        }
    }

    fun loadInventories() {
        // Cancelling first ensures that only the newest query's pages reach the adapter.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Warehouse id that bindStoreInfo stored in searchQuery.
            val warehouseId = viewModel.searchQuery
            // Key of the first enabled sort option, or null when no sort is selected or none is
            // enabled.
            val sortValue = viewModel.selectedSort?.items?.firstOrNull { it.enabled }?.sortKey
            val query = searchText
            // Selected availability values other than ALL, joined with ", " and stripped of
            // spaces. Example: selected values a and b give "a,b". If only ALL is selected the
            // string is empty, and takeIf below turns it into null.
            val stockStatus = viewModel.filters.findAvailabilityFilter()?.availabilityOptions
                ?.filter { it.title != StockStatusFilter.ALL.title && it.isSelected }
                ?.map { it.value }
                ?.joinToString()
                ?.replace(" ", "")
            // Gson serialises an empty selection as "{}", so a categories value is always sent.
            val categories = Gson().toJson(getSelectedCategories())
            val inventoryFlow = viewModel.getInventoryPagingFlow(
                warehouseId,
                sortValue,
                query,
                stockStatus?.takeIf { it.isNotEmpty() },
                categories
            ).cachedIn(this)
            // Every emitted page snapshot also ends the spinner and the pull-to-refresh indicator.
            inventoryFlow.collect { pagingData ->
                viewModel.setLoading(false)
                binding.swipeRefreshInventories.isRefreshing = false
                inventoryAdapter.submitData(pagingData)
            }
        }
    }

    // Selected category items, keyed by their group title
    private fun getSelectedCategories(): HashMap<String?, ArrayList<String?>> {
        // Groups with no selected item are left out. Example: group X with items p and q, where
        // only q is selected, gives {X: [q]}.
        val selectedCategories = HashMap<String?, ArrayList<String?>>()
        viewModel.filters.findCategoryFilter()?.groups?.forEach { group ->
            if (group.items?.firstOrNull { it.isSelected } != null) {
                val selectedItems = ArrayList<String?>()
                group.items?.filter { it.isSelected }?.forEach { selectedItems.add(it.title) }
                selectedCategories[group.title] = selectedItems
            }
        }
        return selectedCategories
    }

    /**
     * The label is switched together with the layout because hasUnsavedChanges reads it. In edit
     * mode the button is hidden and labelled save, and it reappears through setSaveButtonVisible
     * once an edit is pending.
     */
    fun setBulkEditMode(enabled: Boolean) {
        if (enabled) {
            binding.imgClose.visibility = View.VISIBLE
            binding.imgArrayBack.hide()
            binding.txtHeaderTitle.hide()
            binding.btnBulkEdit.hide()
            inventoryAdapter.isEditable = true
            // Rebinds every row so it picks up the new isEditable value.
            inventoryAdapter.notifyDataSetChanged()
            binding.txtAvailable.text = resources.getString(R.string.set_quantity)
            binding.btnBulkEdit.text = resources.getString(R.string.save)
            applyThemeColor(R.color.green)
        } else {
            binding.imgClose.hide()
            binding.imgArrayBack.visibility = View.VISIBLE
            binding.txtHeaderTitle.visibility = View.VISIBLE
            binding.btnBulkEdit.visibility = View.VISIBLE
            inventoryAdapter.isEditable = false
            inventoryAdapter.notifyDataSetChanged()
            binding.txtAvailable.text = resources.getString(R.string.available)
            binding.btnBulkEdit.text = resources.getString(R.string.bulk_edit)
            applyThemeColor(R.color.blue_004FFA)
        }
    }

    /**
     * Tints the toolbar, the status bar and the button text with the same colour resource.
     */
    private fun applyThemeColor(colorRes: Int) {
        binding.toolbarinventorydashboard.setBackgroundColor(resources.getColor(colorRes, theme))
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        binding.btnBulkEdit.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    /**
     * Shows or hides the progress bar with a title pluralised by the number of pending edits. In
     * both cases it resets the toolbar and status bar to blue.
     */
    fun setUpdatingState(isUpdating: Boolean) {
        if (isUpdating) {
            binding.progressLinearDeterminate.show()
            binding.txtProgressBarTitle.visibility = View.VISIBLE
            binding.txtProgressBarTitle.text = resources?.getQuantityString(
                R.plurals.updating_inventory_title_with_dots,
                pendingUpdates.size,
                pendingUpdates.size
            )

            // While a save runs, neither save nor discard can be pressed.
            binding.btnBulkEdit.hide()
            binding.imgClose.hide()
        } else {
            binding.progressLinearDeterminate.hide()
            binding.txtProgressBarTitle.hide()
        }

        binding.toolbarinventorydashboard.setBackgroundColor(resources.getColor(R.color.blue_004FFA, theme))
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_004FFA)
    }

    /**
     * Receives the warehouse list, stores all of it in the view model, and binds the first usable
     * store. On failure it dims and disables bulk edit, filter and sort.
     */
    private val summaryResponseObserver = Observer<Resource<ApiResponse<*>>> { resource ->
        resource.onResult { _, response ->
            if (response.isSuccess) {
                response.data?.let { data ->
                    viewModel.wareHouseAddressList = data as List<WareHouseAddress>

                    // A store is kept when both its address and its warehouse status are ACTIVE,
                    // or whenever isApWarehouse holds. && binds tighter than ||. A null address
                    // status makes equals return false.
                    val activeStores = data.filter { store ->
                        // Check if basic address is active
                        val isAddressActive = store.address?.status.equals("ACTIVE")

                        val isWarehouseActive = store.warehouseStatus.equals("ACTIVE")

                        isAddressActive && isWarehouseActive ||
                                isApWarehouse(store)
                    }
                    // With no usable store, nothing is bound and the list is never loaded.
                    if (activeStores.isNotEmpty()) {
                        bindStoreInfo(activeStores[0])
                        loadInventories()
                    }

                }
            } else {
                viewModel.setLoading(false)
                binding.btnBulkEdit.isEnabled = false
                binding.consFilterList.isEnabled = false
                binding.consSortList.isEnabled = false
                binding.consFilterList.alpha = 0.6f
                binding.consSortList.alpha = 0.6f
                binding.btnBulkEdit.alpha = 0.6f
                SnackbarBuilder.build(
                    binding.root, response.getErrorMessage(this@InventoryDashboardActivity),
                    dismiss = true
                )?.show()
            }
        }
    }


    /**
     * Stores the warehouse id used by loadInventories, with null becoming "". For an isApWarehouse
     * store it shows the status label, hides the save button and sets isBulkEditMode.
     */
    fun bindStoreInfo(store: WareHouseAddress) {
        binding.apply {

            txtStoreName.text = store.warehouseName
            txtStoreAddress.text = store.address?.fullAddress
            viewModel.searchQuery = store.warehouseId ?: ""
            if (isApWarehouse(store)) {
                txtAPOBStatus.visibility = View.VISIBLE
            } else {
                txtAPOBStatus.hide()
            }
            // Update save button visibility
            setSaveButtonVisible(!isApWarehouse(store))
            isBulkEditMode = isApWarehouse(store)
        }
    }

    /**
     * Rebuilds the category filter's groups from a map of group key to item titles. If no category
     * filter exists, the response is dropped.
     */
    private val inventoryListObserver = Observer<Resource<ApiResponse<*>>> { resource ->
        resource.onResult { _, response ->
            if (response.isSuccess) {
                response.data?.let { type ->
                    val dataList = type as HashMap<String, List<String>>
                    viewModel.filters.findCategoryFilter()?.let { subTitle ->
                        subTitle.let { filter ->
                            val updatedItems = dataList.map { (key, value) ->
                                ImsFilterGroup().apply {
                                    title = key
                                    // getValue requires every group key to be present in
                                    // filterValues, which itemMetadataObserver fills before the
                                    // categories are fetched.
                                    subtitle = viewModel.filterValues.getValue(key).ifEmpty { "" }
                                    items = value.map { title ->
                                        val countries = title.split("/")
                                        val subTitles =
                                            countries.map { name ->
                                                viewModel.filterValues[name].orEmpty()
                                            }
                                        ImsFilterItem().apply {
                                            this.title = title
                                            this.subtitle = subTitles.joinToString("/")
                                        }
                                    }
                                }
                            }
                            filter.groups = updatedItems
                        }

                    }
                }

            } else {
                SnackbarBuilder.build(
                    binding.root, response.getErrorMessage(this@InventoryDashboardActivity),
                    dismiss = true
                )?.show()
            }
        }
    }

    /**
     * Stores the name-to-label map first and only then asks for filter categories, so that
     * inventoryListObserver can read filterValues when those categories arrive.
     */
    private val itemMetadataObserver = Observer<Resource<ApiResponse<*>>> { resource ->
        resource.onResult { _, response ->
            if (response.isSuccess) {
                response.data?.let { data ->
                    viewModel.filterValues = data as HashMap<String, String>
                    viewModel.fetchImsFilterCategories(Pref.getOrgId())
                }

            } else {
                SnackbarBuilder.build(
                    binding.root, response.getErrorMessage(this@InventoryDashboardActivity),
                    dismiss = true
                )?.show()
            }
        }
    }

    /**
     * A zero or negative count shows the no-match text. The Available header is made INVISIBLE
     * rather than removed, so it keeps its space.
     */
    private val inventoryCountObserver = Observer<Resource<Int>> { resource ->
        resource.onResult { _, count ->
            if (count <= 0) {
                binding.txtInventoryItemCount.text =
                    resources.getString(R.string.no_items_matching_your_search)
                binding.txtAvailable.visibility = View.INVISIBLE
            } else {
                binding.txtInventoryItemCount.text =
                    resources.getQuantityString(R.plurals.items, count, count)
                binding.txtAvailable.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows or hides the centre spinner as the view model's loading flag changes.
     */
    private val loadingObserver = Observer<Resource<Boolean>> { resource ->
        resource.onResult { _, isLoading ->
            if (isLoading) {
                binding.progressCircular.visibility = View.VISIBLE
            } else {
                binding.progressCircular.hide()
            }
        }
    }

    /**
     * Handles the bulk save result. Success clears the edits, reloads and leaves edit mode.
     * Failure keeps the edits and returns to edit mode.
     */
    private val rlRefreshLayoutObserver = Observer<Resource<ApiResponse<*>>> { resource ->
        resource.onResult { _, response ->
            if (response.isSuccess) {
                pendingUpdates.clear()
                loadInventories()
                setUpdatingState(false)
                // Called after setUpdatingState, so its colour wins over the blue that
                // setUpdatingState applies. On failure this leaves the green edit theme.
                setBulkEditMode(false)
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.vwBackgroundBlur.hide()
            } else {
                setUpdatingState(false)
                setBulkEditMode(true)
                // setBulkEditMode(true) hid the button, so it is shown again only if edits
                // survived.
                setSaveButtonVisible(pendingUpdates.isNotEmpty())
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.vwBackgroundBlur.hide()
                SnackbarBuilder.build(
                    binding.root, response.getErrorMessage(this@InventoryDashboardActivity),
                    dismiss = true
                )?.show()
            }
        }
    }

    //make ap save button visibility control function
    private fun setSaveButtonVisible(visible: Boolean) = binding.run {
        if (visible) {
            btnBulkEdit.visibility = View.VISIBLE
        } else {
            btnBulkEdit.hide()
        }
    }

    /**
     * True whenever edit mode is on, even if no edit is pending, because it compares the button
     * label with bulk_edit.
     */
    fun hasUnsavedChanges(): Boolean =
        binding.btnBulkEdit.text != resources.getText(R.string.bulk_edit)

    /**
     * Empties pending edits first, then restores the normal header, label and colours.
     */
    fun resetPendingUpdates() {
        pendingUpdates.clear()
        setBulkEditMode(false)
    }

    /**back flow for checking catalogue changes
     * */
    override fun onBackPressed() {
        // In edit mode, back opens a discard dialog instead of leaving. Discard resets the edits
        // and then leaves.
        if (hasUnsavedChanges()) {
            val dialog = ImsChangesDiscardDialog()
            dialog.show(supportFragmentManager, "")
            dialog.setOnDialogButtonClickListener(object :
                ImsChangesDiscardDialog.DialogButtonClickListener {
                override fun onDiscard() {
                    dialog.dismiss()
                    resetPendingUpdates()
                    finishBackPressed()
                }

                override fun onContinueEditing() {
                    dialog.dismiss()
                }
            })
        } else {
            super.onBackPressed()

        }
    }

    /**
     * Calls the superclass back handling directly, so the unsaved-changes check is skipped after
     * the user has chosen discard.
     */
    private fun finishBackPressed() {
        super.onBackPressed()
    }

    /** Hands a summary value to summaryResponseObserver, as the shared observers deliver it. */
    class SummaryResourceHandler(private val activity: InventoryDashboardActivity) : (Resource<*>, Any) -> Unit {
        override fun invoke(resource: Resource<*>, value: Any) =
            activity.summaryResponseObserver.onChanged(Resource(value as ApiResponse<*>))
    }

    /**
     * Wraps the value in a new Resource and passes it to itemMetadataObserver, ignoring the
     * incoming resource. The cast throws ClassCastException when the value is not an ApiResponse.
     */
    class ItemMetadataResponseHandler(private val activity: InventoryDashboardActivity) : (Resource<*>, Any) -> Unit {
        override fun invoke(resource: Resource<*>, value: Any) =
            activity.itemMetadataObserver.onChanged(Resource(value as ApiResponse<*>))
    }

    /**
     * Forwards an Int value to inventoryCountObserver. The cast fails on any other type.
     */
    class ItemCountHandler(private val activity: InventoryDashboardActivity) : (Resource<*>, Any) -> Unit {
        override fun invoke(resource: Resource<*>, value: Any) =
            activity.inventoryCountObserver.onChanged(Resource(value as Int))
    }

    /**
     * Forwards a Boolean value to loadingObserver, which shows or hides the centre spinner.
     */
    class LoadingVisibilityHandler(private val activity: InventoryDashboardActivity) : (Resource<*>, Any) -> Unit {
        override fun invoke(resource: Resource<*>, value: Any) =
            activity.loadingObserver.onChanged(Resource(value as Boolean))
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
