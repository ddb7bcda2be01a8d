/*
 * Shows a bottom sheet offering to add a product, a set or a set variant, and reports the chosen
 * action to a listener supplied by the caller. The caller stores texts, panel flags and the
 * listener through setParams before the view is created. onCreateView inflates the layout and
 * checks its required views, then onViewCreated applies the stored state to the binding. Every
 * click on a wired view dismisses the sheet before any listener call, and the binding is held only
 * between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.catalog.fragments.add

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ButtonPanelBinding

class AddProductSetBottomSheet : BottomSheetDialogFragment() {
    private var _binding: ButtonPanelBinding? = null
    /**
     * Throws if read before onCreateView has set _binding or after onDestroyView has cleared it,
     * so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * These flags and texts hold whatever setParams last stored; they stay false and empty if it
     * is never called.
     */
    private var isUnit = false
    private var isSet = false
    private var isSetVariant = false
    private var itemClickListener: ItemClickListener? = null

    private var hsnText = ""
    private var descText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_add_product_set, container, false)
        // Binds every required child view; the first one that is missing is reported by its id
        var missingId = R.id.addProduct
        // missingId is updated just before each lookup, so a null lookup leaves the block through
        // return@run with missingId naming that view; for example, if textHSN is absent, the
        // exception below names textHSN.
        run {
            val addProduct = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.addProduct) ?: return@run
            missingId = R.id.addProductTxtAdd
            val addProductTxtAdd = ViewBindings.findChildViewById<MaterialButton>(root, R.id.addProductTxtAdd) ?: return@run
            missingId = R.id.addProductTxtDesc
            // Lookups whose result is not kept only check that the view is present; those views
            // are not passed to the binding.
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.addProductTxtDesc) ?: return@run
            missingId = R.id.addProductTxtTitle
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.addProductTxtTitle) ?: return@run
            missingId = R.id.addSet
            val addSet = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.addSet) ?: return@run
            missingId = R.id.addSetVariant
            val addSetVariant = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.addSetVariant) ?: return@run
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.close) ?: return@run
            missingId = R.id.setTxtAdd
            val setTxtAdd = ViewBindings.findChildViewById<MaterialButton>(root, R.id.setTxtAdd) ?: return@run
            missingId = R.id.setTxtDesc
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.setTxtDesc) ?: return@run
            missingId = R.id.setTxtTitle
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.setTxtTitle) ?: return@run
            missingId = R.id.setVariantTxtAdd
            val setVariantTxtAdd = ViewBindings.findChildViewById<MaterialButton>(root, R.id.setVariantTxtAdd) ?: return@run
            missingId = R.id.setVariantTxtDesc
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.setVariantTxtDesc) ?: return@run
            missingId = R.id.setVariantTxtTitle
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.setVariantTxtTitle) ?: return@run
            missingId = R.id.textDesc
            val textDesc = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.textDesc) ?: return@run
            missingId = R.id.textHSN
            val textHsn = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.textHSN) ?: return@run
            missingId = R.id.textTitle
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.textTitle) ?: return@run
            // The binding is built positionally from a subset of the found views, so the argument
            // order must match ButtonPanelBinding's constructor.
            _binding = ButtonPanelBinding(
                root as ConstraintLayout,
                addProduct,
                addProductTxtAdd,
                addSet,
                addSetVariant,
                close,
                setTxtAdd,
                setVariantTxtAdd,
                textDesc,
                textHsn
            )
            // Returning here skips the throw below, which is reached only when a lookup failed.
            return binding.rootLayout
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy;
        // binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set _binding, so the binding getter succeeds here.
        initPostActivityCreated()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme reads getTheme above, so the dialog uses BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Must be called before the view is created, because initPostActivityCreated reads these
     * fields once in onViewCreated; later calls do not change a sheet already shown.
     */
    fun setParams(
        hsnText: String = "",
        descText: String = "",
        isSet: Boolean = false,
        isUnit: Boolean = false,
        isSetVariant: Boolean = false,
        itemClickListener: ItemClickListener? = null
    ) {
        this.hsnText = hsnText
        this.descText = descText
        this.isSet = isSet
        this.isUnit = isUnit
        this.isSetVariant = isSetVariant
        this.itemClickListener = itemClickListener
    }


    /**
     * Panels are only ever switched to VISIBLE here; a false flag leaves a panel as the layout
     * defines it.
     */
    fun initPostActivityCreated() = with(binding) {
        titleText.text = descText
        subtitleText.text = hsnText
        if (isSet) {
            firstPanel.visibility = View.VISIBLE
        }
        if (isSetVariant) {
            secondPanel.visibility = View.VISIBLE
        }

        if (isUnit) {
            contentLayout.visibility = View.VISIBLE
        }
        // All four views share one listener, which tells them apart by identity.
        iconImage.setOnClickListener(onClickListener)
        primaryButton.setOnClickListener(onClickListener)
        rightButton.setOnClickListener(onClickListener)
        leftButton.setOnClickListener(onClickListener)
    }

    /**
     * Initialized with the instance, so it exists before initPostActivityCreated runs; binding is
     * read only when a click arrives. dismiss runs first for every click. A click on iconImage
     * matches no branch, so it only closes the sheet, and with a null listener every click just
     * dismisses.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        dismiss()
        when (v) {
            binding.primaryButton -> itemClickListener?.onAddProduct()
            binding.rightButton -> itemClickListener?.onAddSetVariant()
            binding.leftButton -> itemClickListener?.onAddSet()
        }
    }

    /**
     * Each callback is invoked after dismiss, one per button.
     */
    interface ItemClickListener {
        fun onAddSet()
        fun onAddSetVariant()
        fun onAddProduct()
    }
}
