/*
 * Shows a bottom sheet where a seller confirms a shipment: the buyer's name and address, order
 * value and date, the shipment's items, the total weight and a parcel count. On save it builds a
 * BookShipmentRequest and sends it through the view model of the parent SellerOrderDetailFragment.
 * The public setData must be called before the view is created, since onCreateView and
 * onViewCreated read the stored order and shipment details. totalWeight, kept in kg, is shared
 * state: the private setData sums item weights into it, the weight field's text listener
 * overwrites it, and the parcel checks and the request read it. Saving in the child edit-weight
 * sheet rebuilds the item list and the total.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.BookShipmentBottomSheetBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShipmentItemAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BookShipmentRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.VariantWeightData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.bookShipmentApiCoroutine
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.ViewUtils2
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Currency

class BookShipmentBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Backing field for binding, set in onCreateView and cleared in onDestroyView so the destroyed
     * view hierarchy is not held.
     */
    private var _bookShipmentBottomSheetBinding: BookShipmentBottomSheetBinding? = null

    private var data: BucketOrderListData? = null
    private var shipmentDetailsData: ShipmentDetailsData? = null
    /**
     * Public and mutable, in kg; it starts as the sum of item weights and is then replaced by
     * whatever the user types.
     */
    var totalWeight = 0.0
    /**
     * The adapter is handed this same instance, so the clear and addAll calls in setData change
     * what the adapter holds.
     */
    private var list: MutableList<BucketItem> = mutableListOf()

    private var editWeightBottomSheetFragment: EditWeightBottomSheetFragment? = null

    /**
     * Sends per-unit weight for each item: weight 3.0 with quantity 2 gives 1.5, a null quantity
     * divides by 1, and a null weight stays null.
     */
    private fun bookShipment() {
        val variantWeightDetails = mutableListOf<VariantWeightData>()
        list.forEach {
            variantWeightDetails.add(
                VariantWeightData(
                    it.isUpdated,
                    it.variantId,
                    it.weight?.div(it.quantity ?: 1)
                )
            )
        }

        val body = BookShipmentRequest()
        body.deliveryId = shipmentDetailsData?.deliveryId
        body.setParcelContentToProducts()
        body.totalWeight = totalWeight
        // An empty parcel field sends 0.
        body.quantity =
            if (!TextUtils.isEmpty(binding.secondEditText.text)) {
                binding.secondEditText.text.toString().toInt()
            } else 0
        body.variantIdWeightDetails = ArrayList(variantWeightDetails)
        // Casts parentFragment, so the sheet must be shown as a child of
        // SellerOrderDetailFragment, or this throws ClassCastException.
        lifecycleScope.launch {
            val orderId = data?.orderId
            val sellerBucketsViewModel =
                (parentFragment as SellerOrderDetailFragment).sellerBucketsViewModel
            sellerBucketsViewModel.launch {
                sellerBucketsViewModel.bookShipmentApiCoroutine(orderId ?: "", body)
            }
        }
    }

    private fun handleSpinner() {
        val spinnerList = arrayListOf("kg", "gms")
        val arrayAdapter = ArrayAdapter(binding.spinner.context, R.layout.spinner_item, spinnerList)
        binding.spinner.adapter = arrayAdapter
        binding.spinner.setSelection(Int.MIN_VALUE, true)
        // The listener maps the chosen label to handleUpdateWeight, with true for "gms".
        binding.spinner.onItemSelectedListener = WeightUnitSpinnerListener(spinnerList, this)
    }

    private fun handleClick() {
        binding.checkBox.setOnClickListener { onTrueInfoChecked(it) }
        binding.valueText.setOnClickListener { onTrueInfoCheckChanged(it) }
        binding.spacer.setOnClickListener { onParcelIncrementClick(it) }
        binding.divider.setOnClickListener { onParcelDecrementClick(it) }
        binding.saveButton.setOnClickListener { onBookShipmentClick(it) }
        // Tapping the unit label opens the spinner's dropdown.
        binding.labelOne.setOnClickListener { onWeightUnitSpinnerClick(it) }
        // The typed weight is kept in kg, whatever unit is shown
        ViewUtils2.addTextChangeListener(binding.firstEditText) {
            if (it.isNotEmpty()) {
                // With the label on "gms", typing "1500" sets 1.5 kg. Unparsable text keeps the
                // previous total, and an emptied field leaves it unchanged.
                totalWeight =
                    if (binding.labelOne.text == "gms") {
                        it.trim().toDoubleOrNull()?.div(1000) ?: totalWeight
                    } else {
                        it.trim().toDoubleOrNull() ?: totalWeight
                    }
            }
        }
        handleSpinner()
    }

    /**
     * Converts the number shown, not totalWeight: "2.00" becomes "2000.00" for grams and "2000.00"
     * becomes "2.00" for kg. The label is set inside the format argument, before setText runs. The
     * text listener that setText triggers therefore reads the new unit, and totalWeight stays at
     * 2.0 kg.
     */
    fun handleUpdateWeight(isGram: Boolean) {
        // With an empty field only the unit label changes.
        if (binding.firstEditText.text == null || binding.firstEditText.text!!.isEmpty()) {
            binding.labelOne.text = if (isGram) "gms" else "kg"
            return
        }
        binding.firstEditText.setText(
            String.format(
                "%.2f",
                if (isGram) {
                    binding.labelOne.text = "gms"
                    binding.firstEditText.text.toString().trim().toDouble() * 1000
                } else {
                    binding.labelOne.text = "kg"
                    binding.firstEditText.text.toString().trim().toDouble() / 1000
                }
            )
        )
        // setText puts the cursor at the start, so it is moved to the end of the new text.
        binding.firstEditText.setSelection(binding.firstEditText.length())
    }

    private fun initList() {
        // The adapter is built only when isEditable is non-null. Otherwise the RecyclerView gets a
        // null adapter and shows no items.
        val adapter = shipmentDetailsData?.isEditable?.let {
            ShipmentItemAdapter(list, it, false, false, { item ->
                showEditWeightBottomSheetFragment(item)
            }, 0)
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

        binding.recyclerView.adapter = adapter
    }

    /**
     * The child sheet edits one item. On save this sheet rebuilds from shipmentDetailsData, which
     * also resets the parcel count to "1" and rewrites the weight field, and then attaches a fresh
     * adapter.
     */
    private fun showEditWeightBottomSheetFragment(item: BucketItem) {
        editWeightBottomSheetFragment = EditWeightBottomSheetFragment().apply {
            setData(item)
        }
        editWeightBottomSheetFragment?.handleSaveClick {
            editWeightBottomSheetFragment?.dismiss()
            list.clear()
            setData()
            initList()

            CommerceUtils.showSnackbar(
                requireActivity().resources.getString(R.string.weight_updated_success),
                binding.scrollView, true, false
            )
        }
        // Shown through childFragmentManager, so the edit sheet belongs to this sheet.
        editWeightBottomSheetFragment?.show(childFragmentManager, "")
    }

    /**
     * Public, so callers can report a failure inside this sheet's layout.
     */
    fun error(message: String) {
        CommerceUtils.showSnackbar(message, binding.scrollView, true, true)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; touches
        // outside the sheet do not dismiss it.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener { onDialogShown(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bookShipmentBottomSheetBinding = BookShipmentBottomSheetBinding.inflate(inflater, container, false)
        binding.captionText.visibility = View.VISIBLE
        // An editable total shows the card holding the weight field; otherwise only the read-only
        // weight text appears.
        if (shipmentDetailsData?.isTotalWeightEditable == true) {
            binding.cardView.visibility = View.VISIBLE
        } else {
            binding.weightText.visibility = View.VISIBLE
        }
        binding.contentLayout.setOnClickListener { onSectionToggleClick(it) }
        handleClick()
        return binding.scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bookShipmentBottomSheetBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because setData writes into bound views.
        setData()
        initList()
    }

    /**
     * Only stores the values; nothing is drawn until the view is created.
     */
    fun setData(data: BucketOrderListData?, shipmentDetailsData: ShipmentDetailsData) {
        this.data = data
        this.shipmentDetailsData = shipmentDetailsData
    }

    private fun setData() {
        list.clear()
        totalWeight = 0.0
        val data = data
        // Flattens every product group into one list, then sums the weights: 1.2, null and 0.8
        // give 2.0.
        shipmentDetailsData?.products?.forEach {
            list.addAll(it.value)
        }
        list.forEach {
            totalWeight += (it.weight ?: 0.0)
        }
        binding.errorText.text = data?.deliveryAddress?.contactName
        binding.hintText.text = data?.deliveryAddress?.fullAddress
        // Rounds through a US-locale string so the decimal point parses: 1234.567 becomes 1234.57.
        // The currency formatter then prints it with no fraction digits, in INR, using the device
        // locale's layout.
        val orderValue = String.format(java.util.Locale.US, "%.2f", data?.orderValue ?: 0.0).toFloat()
        val currencyFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.maximumFractionDigits = 0
        currencyFormat.currency = Currency.getInstance("INR")
        binding.contactOne.valueText.text = currencyFormat.format(orderValue)
        binding.contactOne.titleText.text =
            requireActivity().resources.getString(R.string.order_value)
        binding.contactTwo.valueText.text = DateUtils2.formatDateTime(
            data?.orderDate,
            "HH:mm, dd MMM yy",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "IST"
        )
        val startText =
            requireActivity().resources.getString(R.string.kg, totalWeight.toString())
        // The field shows the total in the current unit, so 2.5 kg under "gms" reads "2500.00".
        // The text listener then converts that back to 2.5 kg.
        val weight =
            if (binding.labelOne.text == "gms") {
                totalWeight * 1000
            } else totalWeight
        binding.firstEditText.setText(String.format("%.2f", weight))

        binding.weightText.text = startText

        // Every rebuild resets the parcel count to one.
        binding.secondEditText.setText("1")
        binding.sectionOne.titleText.text =
            requireContext().resources.getString(R.string.number_of_parcels)
        binding.sectionThree.titleText.text =
            requireContext().resources.getString(R.string.Upload_E_way_Bill)
        binding.sectionTwo.titleText.text =
            requireContext().resources.getString(R.string.shipment_weight)
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _bookShipmentBottomSheetBinding!!

    /**
     * Toggles the item list and flips the arrow icon to match.
     */
    private fun onSectionToggleClick(view: View) = with(binding) {
        if (recyclerView.visibility == View.GONE) {
            recyclerView.visibility = View.VISIBLE
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.sv_arrow_up
                )
            )
        } else {
            ViewUtils2.hide(recyclerView)
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.sv_arrow_down
                )
            )
        }
    }

    /**
     * The save button is enabled only while the confirmation box is ticked.
     */
    private fun onTrueInfoChecked(view: View) {
        binding.saveButton.isEnabled = binding.checkBox.isChecked
    }

    internal fun onWeightUnitSpinnerClick(view: View) {
        binding.spinner.performClick()
    }

    /**
     * A nested class holding the fragment, so it can call handleUpdateWeight on that fragment.
     */
    class WeightUnitSpinnerListener(
        val items: ArrayList<String>,
        val fragment: BookShipmentBottomSheetFragment
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Positions index the same list given to the adapter, so the label decides the unit.
            when (items[position]) {
                "kg" -> {
                    fragment.handleUpdateWeight(false)
                }
                "gms" -> {
                    fragment.handleUpdateWeight(true)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    /**
     * Fully expands the sheet on show, so the form opens at its full height rather than a partial
     * peek height.
     */
    private fun onDialogShown(dialog: DialogInterface) {
        val d = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behaviour = BottomSheetBehavior.from(it)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The count never drops below 1 through this button.
     */
    internal fun onParcelDecrementClick(view: View) {
        if (binding.secondEditText.text.toString().isNotEmpty()
            && binding.secondEditText.text.toString().toInt() > 1
        ) {
            binding.secondEditText.setText((binding.secondEditText.text.toString().toInt() - 1).toString())
        }
    }

    private fun onParcelIncrementClick(view: View) {
        if (binding.secondEditText.text.toString().isNotEmpty()) {
            // At 5 kg or less the count cannot rise past 1; for example, 4.0 kg with 1 parcel
            // shows the error. Above 5 kg there is no upper limit.
            if (totalWeight <= 5.0 && (binding.secondEditText.text.toString().toInt() >= 1)) {
                CommerceUtils.showSnackbar(
                    requireActivity().resources.getString(R.string.parcel_count_error),
                    binding.scrollView, true, true
                )
                return
            }
            binding.secondEditText.setText((binding.secondEditText.text.toString().toInt() + 1).toString())
        }
    }

    private fun onBookShipmentClick(view: View) {
        if (binding.secondEditText.text.toString().isNotEmpty() &&
            binding.secondEditText.text.toString().toInt() > 0
        ) {
            // Repeats the 5 kg rule at save time, which catches counts typed into the field
            // instead of set with the button. An empty or zero count shows the minimum-parcels
            // message instead.
            if ((totalWeight <= 5.0 && (binding.secondEditText.text.toString().toInt() > 1))) {
                CommerceUtils.showSnackbar(
                    requireActivity().resources.getString(R.string.parcel_count_error),
                    binding.scrollView, true, true
                )
                return
            }
            bookShipment()
        } else {
            CommerceUtils.showSnackbar(
                binding.secondEditText.context.getString(R.string.number_of_parcels_minimum),
                binding.scrollView, false, true
            )
        }
    }

    private fun onTrueInfoCheckChanged(view: View) {
        binding.saveButton.isEnabled = binding.checkBox.isChecked
    }

    companion object {
        /** ClickDispatcher case 19: adds a parcel, as the spacer does. */
        @JvmStatic
        fun onQuantityClicked(fragment: BookShipmentBottomSheetFragment, view: View) {
            fragment.onParcelIncrementClick(view)
        }

        /** OrderClickListener case 14: the save button. */
        @JvmStatic
        fun onBookShipmentClick(fragment: BookShipmentBottomSheetFragment, view: View) = fragment.onBookShipmentClick(view)
    }
}
