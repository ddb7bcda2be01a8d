/*
 * Builds a palette from the set's colour schema, marks each colour as selected or taken by another
 * group, and binds it to SetColorSelectAdapter. A pick in the list and an uncheck of the preview
 * both pass through checkChangeListener. That listener writes or clears the group's colour and
 * toggles Next. Every post to validationLiveData reruns initViews, so the marks follow changes
 * made on other pages.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ColorFragmentBinding
import com.obvevel.commerce.ui.catalogRevamped.set.adapter.SetColorSelectAdapter
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Colour page of the revamped set flow. The choice is stored on viewModel.currentColorGroup;
 * colours used by another colour group of the set are shown dimmed and cannot be picked.
 */
@AndroidEntryPoint
class ColorRevampFragment(private val navigationListener: AddColorDetailsRevampFragment.NavigationListener) :
    Hilt_ColorRevampFragment() {

    /**
     * Must be assigned before onViewCreated, where initPostActivityCreated first reads it.
     */
    lateinit var viewModel: SetRevampViewModel
    private var _binding: ColorFragmentBinding? = null
    private val binding get() = _binding!!
    override var pageName: String = "ColorRevampFragment"
    override var path: String = "/ColorRevampFragment"
    /**
     * Survives view recreation; loadColors clears and refills it each time, and the adapter is
     * built around this same list.
     */
    private val colors = arrayListOf<AddColorDetailsRevampFragment.ColorItem>()
    private lateinit var colorAdapter: SetColorSelectAdapter

    /**
     * The value is ignored; any post, including those from onNext and onPrevious, rebuilds the
     * marks and buttons.
     */
    private val refreshScreenObserver = Observer<Resource<Boolean>> { initViews() }

    private val checkChangeListener = object : SetColorSelectAdapter.ColorSelectListener {
        override fun onChecked(position: Int, isChecked: Boolean) {
            colorAdapter.clearChecks()
            // With a null group the writes below do nothing, yet the preview and the Next button
            // still change.
            val group = viewModel.currentColorGroup
            if (isChecked) {
                val item = colors[position]
                item.selected = true
                group?.colorName = item.title
                group?.colorCode = item.code
                showSelected(item)
            } else {
                // Clearing both name and code makes the Next handler's null check block moving on.
                group?.colorName = null
                group?.colorCode = null
                binding.nextButton.isEnabled = false
                ViewUtils2.hide(binding.selectedColorLayout)
            }
            // A full refresh, since both the old and the new row may change.
            colorAdapter.notifyDataSetChanged()
        }
    }

    /** The "color" schema's metadata gives the palette; without it the revamped default list is used. */
    private fun loadColors() {
        colors.clear()
        // Only the first schema keyed "color" counts; a missing schema and empty metadata both
        // fall back to the default palette.
        val metadata = viewModel.setData.colorSchemas.firstOrNull { it.key == "color" }?.metadata
        if (!metadata.isNullOrEmpty()) {
            metadata.forEach { colors.add(AddColorDetailsRevampFragment.ColorItem(it.title, it.code)) }
        } else {
            SchemaConstants.COLOR_LIST_REVAMPED.forEach { colors.add(AddColorDetailsRevampFragment.ColorItem(it.name, it.hexCode)) }
        }
    }

    private fun showSelected(item: AddColorDetailsRevampFragment.ColorItem) {
        binding.nextButton.isEnabled = true
        binding.selectedColorLayout.visibility = View.VISIBLE
        // A null code skips setCode, so the preview keeps whatever code it showed before.
        item.code?.let { binding.selectedColorView.setCode(it) }
        binding.selectedColorView.setColor(item.title ?: "")
        binding.selectedColorView.setChecked(true)
    }

    private fun initViews() {
        val group = viewModel.currentColorGroup
        colors.forEach { item ->
            item.selected = item.title != null && item.title == group?.colorName
            // The identity check leaves the current group out. Example: groups A=Red and B=Blue
            // with B being edited: Red is alreadySelected and Blue is selected.
            item.alreadySelected = viewModel.setData.colorGroups.any { it !== group && it.colorName == item.title }
        }
        binding.colorRecyclerView.adapter = colorAdapter
        // Colours are matched by title, so with duplicate titles several items are marked and the
        // first one is shown.
        val selected = colors.firstOrNull { it.selected }
        if (selected != null) {
            showSelected(selected)
        } else {
            binding.nextButton.isEnabled = false
            ViewUtils2.hide(binding.selectedColorLayout)
        }
        colorAdapter.notifyDataSetChanged()
        binding.selectedColorView.setCheckChangeListener { _, isChecked ->
            if (!isChecked) checkChangeListener.onChecked(colors.indexOfFirst { it.selected }.coerceAtLeast(0), false)
        }
        binding.nextButton.setOnClickListener {
            // The group is checked rather than the list, so a colour already stored on the group
            // lets the user go on.
            if (viewModel.currentColorGroup?.colorName != null) {
                navigationListener.onNext(this)
            } else {
                showError(getString(R.string.error_please_select_color))
            }
        }
        binding.previousButton.setOnClickListener { navigationListener.onPrevious(this) }
    }

    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        loadColors()
        // The adapter must exist before observing, because refreshScreenObserver's initViews reads
        // the lateinit colorAdapter.
        colorAdapter = SetColorSelectAdapter(checkChangeListener, colors)
        viewModel.validationLiveData.observe(viewLifecycleOwner, refreshScreenObserver)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ColorFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after destruction; later binding reads throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }
}
