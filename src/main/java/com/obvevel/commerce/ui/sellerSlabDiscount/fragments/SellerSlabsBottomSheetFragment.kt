/*
 * Shows a list of SmeSlabItem entries in a bottom sheet that opens fully expanded. It has a cancel
 * button that closes the sheet and a per-item action that notifies the host. The view is inflated
 * by hand and checked for its three required children before a RecyclerButtonBinding is built, and
 * that binding lives only between onCreateView and onDestroyView. onViewCreated then wires the
 * adapter and button, and onCreateDialog attaches a show listener that expands the sheet once it
 * is displayed.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.databinding.RecyclerButtonBinding
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.SmeSlabAdapter

class SellerSlabsBottomSheetFragment(
    private val slabList: ArrayList<SmeSlabItem>? = null,
    private val clickListener: OnSlabActionListener,
) : BottomSheetDialogFragment() {

    /**
     * Dismisses only when the clicked view is the bound actionButton; any other view passed in,
     * for example through onCancelClicked, is ignored. It reads binding, so it must run while the
     * view exists.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        if (it == binding.actionButton) {
            dismiss()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep its views
     * after they are destroyed.
     */
    private var sellerSlabListBottomSheetBinding: RecyclerButtonBinding? = null
    /**
     * Throws if read before onCreateView builds the binding or after onDestroyView clears it.
     */
    private val binding: RecyclerButtonBinding get() = sellerSlabListBottomSheetBinding!!

    interface OnSlabActionListener {
        fun onVisitStoreClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.seller_slab_list_bottom_sheet, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var id = R.id.buttonCancel
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonCancel)
        if (button != null) {
            id = R.id.listSellerSlabs
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listSellerSlabs)
            if (list != null) {
                id = R.id.txtHeaderTitle
                // The header title is only checked for presence; the binding keeps just the root,
                // the cancel button as actionButton and the list as itemList.
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtHeaderTitle) != null) {
                    // The root is cast to ConstraintLayout, so the layout's top-level view must be
                    // one.
                    sellerSlabListBottomSheetBinding =
                        RecyclerButtonBinding(view as ConstraintLayout, button, list)
                    return binding.root
                }
            }
        }
        // Example: if the button is found but the list is not, id still holds listSellerSlabs, so
        // the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sellerSlabListBottomSheetBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // An item's action tells the host first and then dismisses the sheet.
        val adapter = SmeSlabAdapter(slabList) {
            clickListener.onVisitStoreClick()
            dismiss()
        }

        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        binding.actionButton.setOnClickListener(onClickListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment's own dialog is a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.apply {
            setCanceledOnTouchOutside(true)
            // Expansion waits for the show event because the sheet container is looked up inside
            // the dialog once it is shown.
            setOnShowListener(DialogInterface.OnShowListener(::expandSheet))
        }
        return dialog
    }

    companion object {
        /**
         * Forwards a click to the fragment's listener, which dismisses only if the view is that
         * fragment's actionButton.
         */
        @JvmStatic
        fun onCancelClicked(fragment: SellerSlabsBottomSheetFragment, view: View) =
            fragment.onClickListener.onClick(view)

        @JvmStatic
        private fun expandSheet(di: DialogInterface) {
            val bottomSheetDialog: BottomSheetDialog = di as BottomSheetDialog
            // design_bottom_sheet is the Material container that carries the sheet behavior; if it
            // is not found, the sheet keeps its default state.
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Supplies the dialog style applied when the dialog is created.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
