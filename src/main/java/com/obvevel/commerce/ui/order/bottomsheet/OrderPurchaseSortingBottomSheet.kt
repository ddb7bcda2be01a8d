/*
 * Shows a bottom sheet with two order sort fields, order date and order modified, and reports the
 * chosen field and direction to itemSortingClickListener. Callers set selectedSortingField,
 * soringState and the listener before the view is created, so that initViews can pre-mark the
 * earlier choice. The adapter callback then overwrites those fields as the user picks. Apply sends
 * a direction derived from soringState, Reset sends fixed defaults, and both then dismiss the
 * sheet.
 */
package com.obvevel.commerce.ui.order.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.OrderPurchaseSortingBottomSheetBinding
import com.obvevel.commerce.ui.order.adapter.SortOrderAdapter
import com.obvevel.commerce.ui.order.data.OrderSortingDataModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderPurchaseSortingBottomSheet : Hilt_OrderPurchaseSortingBottomSheet() {
    private var _binding: OrderPurchaseSortingBottomSheetBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between them.
     */
    private val binding get() = _binding!!
    var selectedSortingField: String = ""
    var selectedSortingType: String = ""
    var soringState: Boolean = true

    var itemSortingClickListener: ItemSortingClickListener? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Each entry pairs a localized label with a fixed key, and showPreviousSelectedDate matches
     * that key against selectedSortingField.
     */
    private fun addDateAndLastModified(): List<OrderSortingDataModel> {
        val list = mutableListOf<OrderSortingDataModel>()
        list.add(
            OrderSortingDataModel(
                getString(R.string.order_date), "Order Date")
        )
        list.add(
            OrderSortingDataModel(
                getString(R.string.order_modified),
                "Order Modified"
            )
        )
        return list
    }

    /**
     * Both known fields invert the state, so soringState true gives "desc" and false gives "asc".
     * Any other field, including the initial empty string, always gives "desc".
     */
    private fun getSortingOptions(): String {
        return when (selectedSortingField) {
            "Order Date" -> getSortingValue(true)
            "Order Modified" -> getSortingValue(true)
            else -> "desc"
        }
    }

    private fun getSortingValue(invert: Boolean): String {
        // The inner if picks the flag and the outer one maps it, so invert=true with
        // soringState=true yields false, which maps to "desc".
        return if (if (invert) !soringState else soringState) "asc" else "desc"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = OrderPurchaseSortingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    private fun initListeners() {
        with(binding) {

            btnApply.setOnClickListener(onClickListener)
            txtReset.setOnClickListener(onClickListener)

        }
    }

    /**
     * Branches by view identity, which is why it reads binding and only works while the view
     * exists.
     */
    private val onClickListener = View.OnClickListener{ view->
        with(binding) {
            when (view) {
                btnApply -> {
                    // The direction sent is recomputed from soringState, not taken from
                    // selectedSortingType.
                    itemSortingClickListener?.onSortingChosen(
                        selectedSortingField,
                        getSortingOptions(),
                        soringState, "Apply"
                    )
                    dismiss()

                }

                txtReset -> {
                    // The defaults are written back to the fields so that a reused sheet pre-marks
                    // Order Date in descending order.
                    selectedSortingField = "Order Date"
                    selectedSortingType = "desc"
                    soringState = true
                    itemSortingClickListener?.onSortingChosen(
                        "Order Date",
                        "desc",
                        true, "Reset"
                    )
                    dismiss()
                }
            }
        }
    }

    private fun initViews() {
        val list = addDateAndLastModified()
        // This must run before the adapter is built so the selection flags are already set in the
        // list it renders.
        showPreviousSelectedDate(list)
        val orderSortAdapter = SortOrderAdapter(
            list
        ) { _, sortingType, sortingState, sortingField ->
            selectedSortingField = sortingField
            selectedSortingType = sortingType
            soringState = sortingState
        }
        binding.rcvSortingList.adapter = orderSortAdapter
        binding.rcvSortingList.layoutManager = LinearLayoutManager(context)

    }

    private fun showPreviousSelectedDate(list: List<OrderSortingDataModel>) {
        list.forEach {
            // Sets flags on the list items themselves, so at most the entries whose key matches
            // are marked, and an empty field marks none.
            if (selectedSortingField.contentEquals(it.sortingKey)) {
                it.isSelected = true
                it.isStateUp = soringState
            }
        }
    }

    /**
     * As a fun interface it can be passed as a lambda, and action is "Apply" or "Reset".
     */
    fun interface ItemSortingClickListener {
        fun onSortingChosen(
            sortingField: String,
            sortingType: String,
            sortingState: Boolean,
            action: String
        )
    }

    companion object {
        /**
         * Runs the same handler as a real tap, so the sheet's view must exist and the Apply and
         * Reset branches also dismiss it.
         */
        @JvmStatic fun dispatchClick(sheet: OrderPurchaseSortingBottomSheet, view: View) = sheet.onClickListener.onClick(view)
    }
}
