/*
 * Lists warehouse addresses in a bottom sheet and reports the one the user taps. The caller hands
 * over the list and the current warehouse id with setWareHouseAddressList, which only stores them.
 * onViewCreated then builds the adapter from them, so that call must come before the view is
 * created. A tap on an address goes to addressListener and dismisses the sheet, while a tap on
 * contentLayout dismisses it with no selection.
 */
package com.obvevel.commerce.ui.ims.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ImsInventoryWarehouseAddressListBinding
import com.obvevel.commerce.ui.ims.adapter.ImsInventoryAddressAdapter
import com.obvevel.commerce.ui.ims.model.WareHouseAddress

class ImsWareHouseAddressBottomSheet : Hilt_ImsWareHouseAddressBottomSheet() {

    /**
     * Interface for handling address selection events.
     */
    interface AddressListener {
        /**
         * Called when a warehouse address is selected.
         *
         * Example:
         *   addressSelectionSheet.addressListener = object : AddressListener {
         *       override fun onAddressSelected(address: WareHouseAddress) {
         *           // Handle the selected address
         *       }
         *   }
         */
        fun onAddressSelected(address: WareHouseAddress)
    }

    private var _binding: ImsInventoryWarehouseAddressListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    var addressListener: AddressListener? = null
    /**
     * Neither the list nor the selected id is saved, so a sheet recreated by the framework has no
     * list to show.
     */
    private var addressList: List<WareHouseAddress>? = null
    private var adapter: ImsInventoryAddressAdapter? = null
    private var selectedWarehouseId: String? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ims_inventory_warehouse_address_list, container, false)

        // Looks up a child view and fails with the view's resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val closeLayout = requireChild<ConstraintLayout>(R.id.constClose)
        val recyclerView = requireChild<RecyclerView>(R.id.rcvWareHouseAddressList)
        // This lookup keeps no reference; it only makes inflation fail when the title view is
        // missing.
        requireChild<MaterialTextView>(R.id.txtSelectStockLocationTitle)

        // The root must be a ConstraintLayout for this cast.
        _binding = ImsInventoryWarehouseAddressListBinding(view as ConstraintLayout, closeLayout, recyclerView)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // With no list set, no adapter is created and the recycler stays empty. Because adapter is
        // then null, the click listener below is not attached either.
        addressList?.let {
            adapter = ImsInventoryAddressAdapter(it, selectedWarehouseId)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        }

        adapter?.itemClickListener = object : ImsInventoryAddressAdapter.OnAddressClickListener {
            override fun onAddressClick(address: WareHouseAddress) {
                addressListener?.onAddressSelected(address)
                // The listener runs before dismiss. With a null listener, the tap only dismisses
                // the sheet.
                dismiss()
            }
        }

        binding.contentLayout.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sets the list of warehouse addresses to display in the bottom sheet.
     *
     * @param addressList List of WareHouseAddress objects
     * @param selectedWarehouseId ID of the currently selected warehouse, handed to the adapter
     */
    fun setWareHouseAddressList(
        addressList: List<WareHouseAddress>,
        selectedWarehouseId: String? = null
    ) {
        // Stores the values only. Calling this after the view exists does not change the shown
        // list, because initViews reads them just once.
        this.addressList = addressList
        this.selectedWarehouseId = selectedWarehouseId
    }
}
