/*
 * Bottom sheet that lets the user search a list of string values, tick several of them and return
 * the chosen values. It starts from a copy of the passed-in selection, builds a ProductSizeAdapter
 * over dataList, and keeps selectedDataList current through checkChangeListener as rows are ticked
 * or unticked. Typing in the search field rebuilds the adapter's filteredItems. The save button
 * hands a de-duplicated copy of the selection, with schemaKey, productMultiSelectView and
 * adapterPosition, to onDataSelectListener and then dismisses. The view binding exists only
 * between onCreateView and onDestroyView, so every binding access must fall inside that window.
 */
package com.obvevel.commerce.view.selection

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ListSearchBinding
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide
import java.util.Locale

class ProductMultiselectBottomSheet(
    private val dataList: List<MultiSelectData>,
    list: ArrayList<String>,
    private val label: String,
    private val schemaKey: String,
    private val productMultiSelectView: ProductMultiSelectView,
    private val adapterPosition: Int?=null,
) : Hilt_ProductMultiselectBottomSheet() {
    private var _binding: ListSearchBinding? = null
    private lateinit var sizeAdapter: ProductSizeAdapter
    var onDataSelectListener: OnDataSelectListener? = null
    /**
     * A copy, so ticking and unticking never changes the list the caller passed in.
     */
    private var selectedDataList = ArrayList(list)

    /**
     * Forwards row changes to handleSizeChecked; the select-all callback only toggles the title,
     * hiding it on true and showing it otherwise.
     */
    private val checkChangeListener = object : ProductSizeAdapter.SizeSelectionListener {
        override fun onVariantSelected(variant: String, position: Int, isChecked: Boolean) {
            handleSizeChecked(variant, position, isChecked)
        }

        override fun onSelectAllChanged(isAllSelected: Boolean) {
            when (isAllSelected) {
                true -> binding.title.hide()
                else -> binding.title.visibility = View.VISIBLE
            }
        }
    }

    data class MultiSelectData @JvmOverloads constructor(
        @JvmField var value: String? = null,
        @JvmField var selected: Boolean = false
    )

    /**
     * Ticking a value twice adds it twice; duplicates are dropped with distinct() on save.
     * Unticking removes every copy, e.g. [S, M, S] minus S gives [M]. The save button is enabled
     * only while at least one value remains.
     */
    private fun handleSizeChecked(variant: String, position: Int, isChecked: Boolean) {
        if (isChecked) {
            selectedDataList.add(variant)
        } else {
            selectedDataList =
                ArrayList(selectedDataList.filter { it != variant })
        }
        if (selectedDataList.isNotEmpty()) binding.button.isEnabled = true
        else binding.button.isEnabled = false
    }

    /**
     * Throws a NullPointerException if read before onCreateView sets _binding or after
     * onDestroyView clears it.
     */
    private val binding: ListSearchBinding
        get() = _binding!!

    /**
     * Views are compared by identity against the binding, so only those three views trigger
     * anything; any other view does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when {
            view == binding.icon -> dismiss()
            view == binding.image -> clearSearchView()
            view == binding.button -> {
                // distinct() keeps first-seen order, so [S, M, S] is sent as [S, M], in a new
                // ArrayList rather than the internal list.
                onDataSelectListener?.onDataSelected(ArrayList(selectedDataList.distinct()), schemaKey, productMultiSelectView, adapterPosition)
                dismiss()
            }
        }
    }

    /**
     * Clearing the text fires afterTextChanged with an empty query, which restores the full list.
     */
    private fun clearSearchView() {
        binding.apply {
            hideKeyBoard()
            dropdown.text.clear()
            dropdown.clearFocus()
        }
    }

    private fun setLabel() {
        // Both strings take label as their format argument.
        binding.hint.text = getString(R.string.select_multiselct_title, label)
        binding.dropdown.hint = getString(R.string.search_multiselct_hint, label)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottomsheet_product_multiselect, container, false)
        // Look up every child view; the first one that is missing is reported
        var missingId = R.id.bottomBtnLayout
        // bottomBtnLayout, searchLayout and searchLayoutContainer are only checked for presence;
        // they are not passed into ListSearchBinding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomBtnLayout) != null) {
            missingId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnBack)
            if (btnBack != null) {
                missingId = R.id.btnSave
                val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSave)
                if (btnSave != null) {
                    missingId = R.id.closeSearch
                    val closeSearch = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeSearch)
                    if (closeSearch != null) {
                        missingId = R.id.dataNotFound
                        val dataNotFound = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dataNotFound)
                        if (dataNotFound != null) {
                            missingId = R.id.iconSearch
                            val iconSearch = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconSearch)
                            if (iconSearch != null) {
                                missingId = R.id.recyclerViewData
                                val recyclerViewData = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewData)
                                if (recyclerViewData != null) {
                                    missingId = R.id.searchLayout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.searchLayout) != null) {
                                        missingId = R.id.searchLayoutContainer
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.searchLayoutContainer) != null) {
                                            missingId = R.id.searchTextField
                                            val searchTextField = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.searchTextField)
                                            if (searchTextField != null) {
                                                missingId = R.id.textTitle
                                                val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTitle)
                                                if (textTitle != null) {
                                                    // Built only once all required views were found; the
                                                    // root must be a ConstraintLayout or the cast
                                                    // throws.
                                                    _binding = ListSearchBinding(
                                                        view as ConstraintLayout, btnBack, btnSave, closeSearch,
                                                        dataNotFound, iconSearch, recyclerViewData, searchTextField, textTitle
                                                    )
                                                    return binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above fails; missingId then holds the first missing id, e.g.
        // R.id.btnSave when btnBack exists but btnSave does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; the binding getter throws after
        // this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommerceUtils.instance.applyDialogShowListener(this)
        // Must run after the view exists, since initPostActivityCreated reads binding.
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        setLabel()
        // The adapter receives selectedDataList as it is now; later ticks come back through
        // checkChangeListener into handleSizeChecked.
        sizeAdapter = ProductSizeAdapter(checkChangeListener, selectedDataList, dataList)
        binding.run {
            icon.setOnClickListener(onClickListener)
            image.setOnClickListener(onClickListener)
            button.setOnClickListener(onClickListener)
            list.adapter = sizeAdapter
            // While the search field has focus, image replaces closeIcon; losing focus swaps them
            // back.
            dropdown.setOnFocusChangeListener { _, hasFocus ->
                when (hasFocus) {
                    true -> {
                        closeIcon.hide()
                        image.visibility = View.VISIBLE
                    }

                    else -> {
                        closeIcon.visibility = View.VISIBLE
                        image.hide()
                    }
                }
            }

            dropdown.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Matches case-insensitively by substring, using Locale.ROOT so the result does
                // not depend on the device language. filteredItems is cleared first so results from
                // earlier queries do not pile up. An empty query restores the full list.
                override fun afterTextChanged(s: Editable) {
                    val query = s.toString()
                    sizeAdapter.filteredItems.clear()
                    if (query.isNotEmpty()) {
                        for (data in sizeAdapter.items) {
                            val value = data.value
                            // For example the query "xl" matches "XL" and "2XL" but not "L"; items
                            // with a null value never match.
                            if (value != null && value.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT), false)) {
                                sizeAdapter.filteredItems.add(data)
                            }
                        }
                        // onSelectAllChanged only toggles the title here. It is hidden when
                        // something matches and shown when nothing does. An empty query restores
                        // the full list and hides it, as the size and colour sheets do.
                        if (sizeAdapter.filteredItems.isEmpty()) {
                            sizeAdapter.listener.onSelectAllChanged(false)
                        } else {
                            sizeAdapter.listener.onSelectAllChanged(true)
                        }
                    } else {
                        sizeAdapter.filteredItems.addAll(sizeAdapter.items)
                        sizeAdapter.listener.onSelectAllChanged(true)
                    }
                    // The whole list is refreshed because filteredItems was rebuilt rather than
                    // edited in place.
                    sizeAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    fun hideKeyBoard() {
        // requireActivity throws if the sheet is no longer attached to an activity.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.dropdown.windowToken, 0)
    }

    interface OnDataSelectListener {
        fun onDataSelected(selectedDataList: ArrayList<String>, key: String, view: ProductMultiSelectView, adapterPosition: Int?)
    }

    /**
     * onCreateDialog reads this through theme, so the dialog is built with BottomSheetDialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
}
