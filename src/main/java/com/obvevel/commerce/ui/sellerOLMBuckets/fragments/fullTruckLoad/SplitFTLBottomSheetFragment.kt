/*
 * A full-height bottom sheet lets the seller choose how many units of each product in an order to
 * load before invoicing, then builds an FTLOrderSplitRequest for the listener. The host must call
 * setData(data) before the view is created, because onViewCreated reads that data once to fill the
 * toolbar and build the adapter. The checkbox click enables or disables the submit button.
 * Submitting compares selected quantities with ordered quantities to set splitRequired. A split
 * goes through a confirmation dialog first, and the request is sent only if some line has a
 * positive quantity.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest
import com.obvevel.commerce.api.model.order.post.ParentOrderQuantity
import com.obvevel.commerce.api.model.order.post.PostVariantsRequest
import com.obvevel.commerce.databinding.SplitFtlBottomSheetBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShipmentItemAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2

/**
 * The listener is optional; when it is null, a valid submit still dismisses the sheet without
 * sending the request anywhere.
 */
class SplitFTLBottomSheetFragment(private val onSubmitClick: OnSubmitClickListener? = null) :
    BottomSheetDialogFragment(), View.OnClickListener {

    private var createInvoiceBottomSheetBinding: SplitFtlBottomSheetBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = createInvoiceBottomSheetBinding!!
    /**
     * Recomputed on each submit click and copied into the request's splitRequired field.
     */
    private var splitOrderStatus: Boolean = false
    private var data: BucketOrderListData? = null
    /**
     * Filled from the product map when the view is created; entries are appended and the list is
     * not cleared here.
     */
    var items = ArrayList<BucketItem>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Combined with the non-draggable, skip-collapsed behaviour below, the sheet cannot be
        // closed by tapping outside or swiping down.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container view; the lookup can return null, so
            // the expansion below is guarded.
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheetDialog.behavior.skipCollapsed = true
            // Ensure the bottom sheet expands to full height

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false // Disable dragging/swiping
                bottomSheet.setBackgroundColor(requireContext().getColor(R.color.white100))
                // MATCH_PARENT height makes the expanded state fill the screen instead of wrapping
                // its content.
                setupFullHeight(bottomSheet)
            }
        }
        return bottomSheetDialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // Set height to full screen
        bottomSheet.layoutParams = layoutParams
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        createInvoiceBottomSheetBinding = SplitFtlBottomSheetBinding.inflate(inflater, container, false)
        handleClick()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls write into binding, so they run here after inflation, and they depend on
        // setData(data) having been called earlier.
        setData()
        initList()
    }

    /**
     * Only stores the data; calling it after the view exists does not refresh the toolbar or the
     * list.
     */
    fun setData(data: BucketOrderListData?) {
        this.data = data
    }

    private fun setData() {
        data?.let { data ->
            data.getProducts()?.values?.forEach { item ->
                items.addAll(item)
            }
            // Each item starts with its full ordered quantity selected, and a null quantity
            // becomes 0. For example, quantity 10 starts at selectedQuantity 10.
            items.forEach {
                it.selectedQuantity = it.quantity ?: 0
            }
            binding.apply {
                layoutToolbar.textOrderId.text = getString(R.string.order_id_upper_case, data.getOrderId())
                layoutToolbar.titleTextView.text = getString(R.string.select_load_ftl)

                layoutAgreeAndSubmit.btnSubmit.text =
                    requireContext().getString(R.string.proceed_to_generate_invoice)
            }
        }
    }

    private fun initList() {
        val fragmentList =
            data?.run {
                // Null data leaves the adapter null, so the list stays empty. updateNoteText is
                // passed as the adapter's callback so the note can be recomputed.
                ShipmentItemAdapter(
                    getAllProducts(), false, true, false, { updateNoteText() }, 0
                )
            }
        binding.apply {
            layoutList.apply {
                recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = fragmentList
            }

            // The submit button, cross and checkbox all route to the single onClick below.
            layoutAgreeAndSubmit.btnSubmit.setOnClickListener(this@SplitFTLBottomSheetFragment)
            layoutToolbar.flCross.setOnClickListener(this@SplitFTLBottomSheetFragment)
            layoutAgreeAndSubmit.checkBoxTrueInfo.setOnClickListener(
                this@SplitFTLBottomSheetFragment
            )
        }
    }

    private fun handleClick() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        createInvoiceBottomSheetBinding = null
    }

    override fun onClick(v: View?) {
        if (v == binding.layoutAgreeAndSubmit.btnSubmit) {
            // A split is needed when any item is below its ordered quantity. Only that case asks
            // for confirmation; a full load posts straight away.
            splitOrderStatus = isSplitOrderRequired()
            if (splitOrderStatus)
                showSubmitFTLDialogue()
            else
                postSelectedProduct()
        } else if (v == binding.layoutToolbar.flCross) {
            dismiss()
        } else if (v == binding.layoutAgreeAndSubmit.checkBoxTrueInfo) {
            binding.apply {
                layoutAgreeAndSubmit.apply {
                    // The submit button is enabled only while the checkbox is ticked. Its state
                    // before the first tick comes from the layout.
                    btnSubmit.isEnabled = checkBoxTrueInfo.isChecked
                }
            }
            updateNoteText()
            // The checkbox swaps between the alert group and the note: ticked shows the note,
            // unticked shows the alert.
            if (binding.layoutAgreeAndSubmit.checkBoxTrueInfo.isChecked) {
                binding.apply {
                    ViewUtils2.hide(layoutAgreeAndSubmit.groupAlert)
                    layoutList.tvNote.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    layoutAgreeAndSubmit.groupAlert.visibility = View.VISIBLE
                    ViewUtils2.hide(layoutList.tvNote)
                }
            }
        }
    }

    /**
     * Returns true at the first item whose selected quantity is below its ordered quantity; items
     * with a null quantity are skipped. Quantity 5 with 3 selected gives true, and null data gives
     * false.
     */
    private fun isSplitOrderRequired(): Boolean {
        data?.getProducts()?.values?.forEach { item ->
            item.forEach {
                val quantity = it.quantity
                if (quantity != null && it.selectedQuantity < quantity) return true
            }
        }
        return false
    }

    private fun showSubmitFTLDialogue() {
        // getString and the dialog need an attached fragment, so a detached one does nothing.
        if (!isAdded) return
        activity?.let {
            DialogUtils.showGenericDialog(
                it,
                msg = getString(R.string.ftl_submit_dialog_message),
                label = 0,
                positiveBtnTxt = getString(R.string.str_continue),
                negativeBtnTxt = getString(R.string.go_back),
                hideCloseIcon = true,
                callbacks = object : DialogUtils.DialogActionCallback {
                    // Only the positive button posts; going back or closing leaves the sheet open
                    // with the current selections.
                    override fun onPositiveClick() {
                        postSelectedProduct()
                    }

                    override fun onNegativeClick() {

                    }

                    override fun onCloseClick() {

                    }
                }
            )
        }

    }

    private fun postSelectedProduct() {
        val eachParentOrdersQuantity = ArrayList<ParentOrderQuantity>()
        // One ParentOrderQuantity is built per product group, with a line item for each variant. A
        // null variantId becomes an empty string, and a null productId becomes the text "null"
        // through the string template.
        data?.getProducts()?.values?.forEach { item ->
            val subItemQuantity = ArrayList<PostVariantsRequest>()
            item.forEach {
                subItemQuantity.add(
                    PostVariantsRequest(
                        it.selectedQuantity,
                        it.variantId ?: "",
                        "${it.productId}"
                    )
                )
            }
            // The group's first item supplies the orderId, stored in the productId field; an empty
            // group adds no entry.
            item.firstOrNull()?.let {
                eachParentOrdersQuantity.add(
                    ParentOrderQuantity(
                        productId = it.orderId ?: "",
                        lineItems = subItemQuantity
                    )
                )
            }
        }

        // If no groups were collected, the click does nothing.
        if (eachParentOrdersQuantity.isNotEmpty()) {
            // If any of the four ids is null, the elvis returns leave the method silently, without
            // posting or dismissing.
            val postCreateInvoiceRequest = FTLOrderSplitRequest(
                parentOrderId = data?.getOrderId() ?: return,
                parentPurchaseId = data?.getPurchaseId() ?: return,
                sellerId = data?.getSellerId() ?: return,
                buyerId = data?.getBuyerId() ?: return,
                splitRequired = splitOrderStatus,
                parentOrderQuantity = eachParentOrdersQuantity
            )
            // If every line item has quantity 0, a snackbar is shown and the sheet stays open.
            if (isValidQuantity(eachParentOrdersQuantity)) {
                onSubmitClick?.onSubmit(postCreateInvoiceRequest)
                dismiss()
            } else
                CommerceUtils.instance
                    .showSnackbar(getString(R.string.partial_error), binding.root, true, true)
        }
    }

    /**
     * Returns true if at least one line item across all groups has an order quantity above zero,
     * whether or not it is partial.
     */
    private fun isValidQuantity(eachParentOrdersQuantity: ArrayList<ParentOrderQuantity>): Boolean {
        var isPartialQuantity = false
        eachParentOrdersQuantity.forEach {
            it.lineItems.forEach {
                if (it.orderQuantity > 0)
                    isPartialQuantity = true
            }
        }
        return isPartialQuantity
    }

    interface OnSubmitClickListener {
        fun onSubmit(postCreateInvoiceRequest: FTLOrderSplitRequest)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private fun updateNoteText() {
        // itemCount is the number of items still short of their ordered quantity, and totalSku is
        // the sum of their missing units.
        val (itemCount, totalSku) = getSkuAndItems()
        // The resource is formatted with totalSku first, then itemCount, and its text is parsed as
        // HTML.
        val string = getString(R.string.retail_items_count,totalSku,itemCount)
        binding.layoutList.tvNote.text = HtmlCompat.fromHtml(string,HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * For items (10 ordered, 6 selected), (4, 4) and (3, 0), the filter keeps the first and third,
     * so the pair is 2 to 4 + 3 = 7. Null data gives null to 0.
     */
    private fun getSkuAndItems(): Pair<Int?, Int> {
        val totalSku  = data?.getAllProducts()?.filter {
            (it.quantity ?: 0) > it.selectedQuantity
        }?.map {
            it.quantity?.minus(it.selectedQuantity)
        }?.filterNotNull()?.sum() ?: 0
        val totalItem  = data?.getAllProducts()?.filter {
            (it.quantity ?: 0) > it.selectedQuantity
        }
        return totalItem?.size to totalSku
    }
}
