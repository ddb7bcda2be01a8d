/*
 * Runs the footwear size step for a colour group: four chip lists of sizes, of which only one
 * stays on screen once a chip is checked or the category is already known. Chip clicks,
 * resetAllSize and initViews set visibility through showOnly. isSizePresent reads the checked
 * chips and writes them into viewModel.currentColorGroup.sizes, and writes the matching label into
 * setData.categoryName. Next and Back go to the NavigationListener given to the constructor, and
 * the screen is redrawn whenever validationLiveData emits.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentSizeBinding
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Footwear size page of the revamped set flow: men's, women's, boys' and girls' sizes in four chip
 * groups. Once a group is used (or the set's size type is known) only that group stays visible;
 * the checked sizes go to viewModel.currentColorGroup and the group name to setData.categoryName.
 */
@AndroidEntryPoint
class FootwearSizeRevampFragment(private val navigationListener: AddColorDetailsRevampFragment.NavigationListener) :
    Hilt_FootwearSizeRevampFragment() {

    lateinit var viewModel: SetRevampViewModel
    private var _binding: FragmentSizeBinding? = null
    private val binding get() = _binding!!
    override var pageName: String = "FootwearSizeRevampFragment"
    override var path: String = "/FootwearSizeRevampFragment"

    private val refreshScreenObserver = Observer<Resource<Boolean>> { initViews() }

    /**
     * Rebuilt on every call from the current binding. Each triple holds the category label, the
     * chip group, and the container that is shown or hidden. The labels are what
     * setData.categoryName and sizeSchema.valueString are compared against.
     */
    private fun groups(): List<Triple<String, ChipGroup, View>> = listOf(
        Triple("Mens Footwear size", binding.sizeOption1, binding.groupSizeOption1),
        Triple("Womens Footwear size", binding.sizeInInches, binding.groupSizeInInches),
        Triple("Boys Footwear size", binding.sizeInAges, binding.groupSizeInAges),
        Triple("Girls Footwear size", binding.sizeOption4, binding.groupSizeOption4)
    )

    private val onChipClickListener = View.OnClickListener { view ->
        val chip = view as? Chip ?: return@OnClickListener
        val chipGroup = chip.parent as? ChipGroup
        // Checking a chip narrows the screen to that chip's group.
        if (chip.isChecked) {
            groups().firstOrNull { it.second == chipGroup }?.let { showOnly(it.third) }
        } else if (chipGroup == null || (0 until chipGroup.childCount).none { (chipGroup.getChildAt(it) as? Chip)?.isChecked == true }) {
            resetAllSize()
        }
    }

    /**
     * Replaces the group's chips, so every call drops their checked state. Ids come from the size
     * text's hashCode, so a rebuilt chip keeps the same id.
     */
    private fun addChipList(sizes: Array<String>, group: ChipGroup) {
        group.removeAllViews()
        for (size in sizes) {
            // Inflated without attaching, then added to the group.
            val chip = LayoutInflater.from(context).inflate(R.layout.single_chip_layout, group, false) as Chip
            chip.id = size.hashCode()
            chip.text = size
            chip.isCheckable = true
            chip.setOnClickListener(onChipClickListener)
            group.addView(chip)
        }
    }

    /**
     * Hides all four containers before showing one, so exactly one stays visible.
     */
    private fun showOnly(visibleGroup: View) {
        groups().forEach { ViewUtils2.hide(it.third) }
        visibleGroup.visibility = View.VISIBLE
        binding.changeSizeOption.visibility = View.VISIBLE
        // Because of &&, isSizePresent runs only when a colour is set, and it then also writes the
        // selection to the view model.
        binding.btnPositive.isEnabled = viewModel.currentColorGroup?.colorName != null && isSizePresent()
    }

    /**
     * Clears every checked chip by rebuilding the lists, and disables Next until a size is chosen.
     */
    private fun resetAllSize() {
        ViewUtils2.hide(binding.changeSizeOption)
        addChipList(SchemaConstants.MENS_FOOTWEAR_SIZE, binding.sizeOption1)
        addChipList(SchemaConstants.WOMENS_FOOTWEAR_SIZE, binding.sizeInInches)
        addChipList(SchemaConstants.BOYS_FOOTWEAR_SIZE, binding.sizeInAges)
        addChipList(SchemaConstants.GIRLS_FOOTWEAR_SIZE, binding.sizeOption4)
        groups().forEach { it.third.visibility = View.VISIBLE }
        binding.btnPositive.isEnabled = false
        // A non-empty sizeSchema value wins over the stored categoryName. When neither matches a
        // label, all four groups stay visible.
        val category = viewModel.sizeSchema?.valueString?.takeIf { it.isNotEmpty() } ?: viewModel.setData.categoryName
        groups().firstOrNull { it.first == category }?.let { showOnly(it.third) }
    }

    /** Writes the checked sizes to the current colour group; false when none is checked. */
    private fun isSizePresent(): Boolean {
        // Keeps group order and chip order within each group; a size text seen twice is kept once.
        val selected = linkedSetOf<String>()
        var category = ""
        for ((name, group, _) in groups()) {
            for (i in 0 until group.childCount) {
                val chip = group.getChildAt(i) as? Chip ?: continue
                if (chip.isChecked) {
                    selected.add(chip.text.toString())
                    // When several groups have checked chips, the last one in group order names
                    // the category.
                    category = name
                }
            }
        }
        // With nothing checked, neither categoryName nor sizes is changed.
        if (selected.isEmpty()) return false
        viewModel.setData.categoryName = category
        // Replaces the colour group's sizes and leaves sizeQuantities untouched. Example: men's 7
        // and 8 checked gives sizes [7, 8] and category "Mens Footwear size".
        viewModel.currentColorGroup?.sizes?.let {
            it.clear()
            it.addAll(selected)
        }
        return true
    }

    private fun initViews() {
        binding.previewHolder.descriptionText.text = getString(R.string.sets_select_color_desc)
        // Starts from a clean slate, then re-checks every chip whose text is in the current colour
        // group's saved sizes, in whichever group it sits.
        resetAllSize()
        val group = viewModel.currentColorGroup
        if (group != null && group.sizes.isNotEmpty()) {
            groups().forEach { (_, chipGroup, _) ->
                for (i in 0 until chipGroup.childCount) {
                    val chip = chipGroup.getChildAt(i) as? Chip ?: continue
                    if (group.sizes.contains(chip.text.toString())) chip.isChecked = true
                }
            }
            // The first group that holds a checked chip becomes the only visible one.
            groups().firstOrNull { (_, chipGroup, _) -> (0 until chipGroup.childCount).any { (chipGroup.getChildAt(it) as? Chip)?.isChecked == true } }
                ?.let { showOnly(it.third) }
        }
        binding.changeSizeOption.setOnClickListener {
            // Change size clears both the sizes and their quantities, then rebuilds. sizeSchema
            // and categoryName are not cleared here, so a stored category shows its group alone
            // again.
            viewModel.currentColorGroup?.sizes?.clear()
            viewModel.currentColorGroup?.sizeQuantities?.clear()
            resetAllSize()
        }
        binding.btnPositive.setOnClickListener {
            // Checks run in this order: no colour gives data_not_filled; then isSizePresent saves
            // the selection and moves on; otherwise please_select_size is shown.
            when {
                viewModel.currentColorGroup?.colorName == null -> showError(getString(R.string.data_not_filled))
                isSizePresent() -> navigationListener.onNext(this)
                else -> showError(getString(R.string.please_select_size))
            }
        }
        binding.btnNegative.setOnClickListener { navigationListener.onPrevious(this) }
    }

    /**
     * Called from onViewCreated. Every validationLiveData emission reruns initViews, whatever its
     * value, which resets the chips and restores them from the saved sizes.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        viewModel.validationLiveData.observe(viewLifecycleOwner, refreshScreenObserver)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSizeBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }
}
