/*
 * Shows a bottom sheet of filter options given at construction. Tapping an option reports it,
 * together with the sheet's filterType, to the listener and then closes the sheet, and the cross
 * icon closes it too. onCreateView inflates the layout and checks its views by hand before
 * building the binding. onViewCreated then wires the list and icon through initViews, and
 * onDestroyView drops the binding, so binding may only be read between those calls. A sheet
 * restored from saved state closes itself in onCreate before any view is made.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.FilterCommonBottomSheetFragmentBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.AdvanceFilterOptionAdapter

class FilterBottomSheetFragment(
    private val filterList: ArrayList<FilterCheckBoxValue>? = null,
    private val clickListener: OnFilterSelectedListener,
    private val filterType: FilterType2
) :
    BottomSheetDialogFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor. The options and listener
     * are set by the schemes screen and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(null, object : OnFilterSelectedListener {
        override fun onFilterSelected(filterType: FilterType2, filterItem: FilterCheckBoxValue) {}
    }, FilterType2.SLAB_DISCOUNT_SCHEME_STATUS)

    private var filterCommonBottomSheetFragmentBinding: FilterCommonBottomSheetFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView sets the field or after
     * onDestroyView clears it.
     */
    private val binding get() = filterCommonBottomSheetFragmentBinding!!

    /**
     * Closes the sheet only when the clicked view is the cross icon; any other view passed in, for
     * example through handleClick, is ignored.
     */
    private val onClickListener = View.OnClickListener {
        if (it == binding.image) dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no screen to hand a pick to.
        if (savedInstanceState != null) {
            // The allowing-state-loss variant does not throw if the fragment's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.filter_common_bottom_sheet_fragment, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.ivCross
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCross)
        if (image != null) {
            missingId = R.id.listFilter
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listFilter)
            if (list != null) {
                missingId = R.id.txtHeaderTitle
                // The header title and top view are only checked for presence; the binding keeps
                // just the root, the icon and the list.
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtHeaderTitle) != null) {
                    missingId = R.id.viewTop
                    if (ViewBindings.findChildViewById<View>(view, R.id.viewTop) != null) {
                        filterCommonBottomSheetFragmentBinding =
                            FilterCommonBottomSheetFragmentBinding(view as ConstraintLayout, image, list)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filterCommonBottomSheetFragmentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {

        // The pick goes to the listener before the sheet is dismissed; filterList is handed over
        // as is and may be null, as it is for a sheet built by the no-argument constructor.
        val filterAdapter = AdvanceFilterOptionAdapter(filterList) {
            clickListener.onFilterSelected(filterType, it)
            dismiss()
        }

        binding.list.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = filterAdapter

        binding.image.setOnClickListener(onClickListener)
    }

    enum class FilterType2 {
        SLAB_DISCOUNT_SCHEME_STATUS,
        SLAB_DISCOUNT_SUMMARY
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the custom theme
        return BottomSheetDialog(requireContext(), theme)
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(filterType: FilterType2, filterItem: FilterCheckBoxValue)
    }

    // The entry point that the shared click dispatcher calls.
    companion object {
        @JvmStatic
        fun handleClick(fragment: FilterBottomSheetFragment, view: View) =
            fragment.onClickListener.onClick(view)
    }
}
