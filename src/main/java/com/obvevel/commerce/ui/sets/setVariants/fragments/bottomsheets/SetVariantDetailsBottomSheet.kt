/*
 * Runs a bottom sheet for editing one set variant: picking colors and sizes, turning each
 * color/size pair into a row with a quantity, and saving the result. Colors and sizes come back
 * from child sheets through two listeners, which replace colorList or sizeList, rebuild the chips
 * and, once both lists are non-empty, rebuild configList as every color/size pair. colorList,
 * sizeList and configList are the shared state; the chip close icons, the row callbacks and the
 * undo path all change them in place and then refresh the table, the chips and the Save state. A
 * long press on a row enters bulk mode, where selected rows can be removed or given one quantity,
 * and each removal or quantity change shows a toast with undo. Saving hands the three lists and
 * the name text to dataSetListener and closes the sheet.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.BulkEditToastBinding
import com.obvevel.commerce.databinding.SetVariantDetailsBinding
import com.obvevel.commerce.ui.cart.adapter.CartClickListener
import com.obvevel.commerce.ui.sets.dataModel.DataSet
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
import com.obvevel.commerce.ui.sets.setVariants.adapter.ConfigTableAdapter
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor arguments are held for the sheet's whole life: apiGivenSizeList is only
 * forwarded to the size picker, and isEditMode is only read once the view is created.
 */
class SetVariantDetailsBottomSheet( private val apiGivenSizeList:List<DataSet>,private val setDetails: SetViewModel.SetItem , private var isEditMode:Boolean , private val launchType: String) :BottomSheetDialogFragment() {

    private var _binding: SetVariantDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Working copies of the chosen colors and sizes; chips are drawn from these lists and rows are
     * matched to them by name.
     */
    private val colorList = ArrayList<SetVariantType>()
    private val sizeList = ArrayList<SetVariantType>()
    /**
     * One row per color/size pair, which the table adapter is also given as its items; rows are
     * found here by uuid or by name.
     */
    private val configList = ArrayList<SetVariantConfig>()

    /**
     * Assigned in initPostActivityCreated, so any code that touches it must run after
     * onViewCreated.
     */
    private lateinit var configAdapter : ConfigTableAdapter

    private val path = SetVariantDetailsBottomSheet::class.java.simpleName

    init {

        // Seeds the working lists from setDetails when the sheet is built; the user's edits only
        // reach the caller through dataSetListener.
        colorList.addAll(setDetails.colorProducts)
        sizeList.addAll(setDetails.sizeProducts)
        // Each row goes through SetVariantConfig.copy, while enableSaveButton still compares the
        // working list against setDetails.setVariants to decide whether anything changed.
        configList.addAll(setDetails.setVariants.map { SetVariantConfig.copy(it) })

    }

    // region Interfaces
    interface DataSetListener {
        /**
         * Receives the edited colors, sizes and rows plus the current text of setVariantNameText
         * when either save path is taken.
         */
        fun onDataSetSaved(colorList: ArrayList<SetVariantType>,
                           sizeList: ArrayList<SetVariantType>,
                           configList: ArrayList<SetVariantConfig>,
                           setName: String)
        /**
         * Called only from DeleteConfirmListener.onNegativeClick, just before the sheet is
         * dismissed.
         */
        fun onDataSetDismissed()
    }

    /**
     * Optional; when it is null, saving and deleting still close the sheet but nothing is
     * reported.
     */
    var dataSetListener: DataSetListener? = null
    // endregion

    // region Actions promoted on this UI
    enum class BulkAction {
        /**
         * The action carried by the undo toast; BULK_EDIT restores earlier counts, while both
         * delete values put the removed rows back.
         */
        BULK_EDIT,
        BULK_DELETE,
        CONFIG_DELETE,
    }
    // endregion

    private val onSizeSelectedListener = object : SetVariantSizeBottomSheet.OnSizeSelectedListener {
        // The incoming list fully replaces sizeList, so sizes the user dropped in the picker
        // disappear here too.
        override fun onSizesSelected(sizes: ArrayList<SetVariantType>) {
            // Clear existing sizes and add new ones
            sizeList.clear()
            sizeList.addAll(sizes)

            // Add size chips using the controlled addition function
            showSizeChip(sizeList.isNotEmpty())
            // Chips are rebuilt from scratch, so closing a chip afterwards always refers to a size
            // still in sizeList.
            addSizeChipFor()

            // Update config table if we have both colors and sizes
            if (colorList.isNotEmpty()) {
                // With no colors there are no pairs, so configList is left alone until a color is
                // picked.
                addItemConfigTable()
            }
        }
    }

    /**
     * One listener for every button, set up in initPostActivityCreated and reachable through
     * onActionButtonClick. The delete and edit-quantity buttons tell their two roles apart by
     * their current text, which showBottomButtons and showBulkEditUI set.
     */
    private val onClickListener = View.OnClickListener {view->
        if (view == binding.closeImage){
            dismiss()
        } else if (view == binding.addColorInitialText ||
            view == binding.addColorText) {
            showSetVariantColorBottomSheet(colorList)
        } else if (view == binding.addSizeInitialText ||
            view == binding.addSizeText) {
            showSetVariantSizeBottomSheet(sizeList)
        } else if (view == binding.saveButton) {
            // The name passed on is whatever setVariantNameText shows, which updateSetDisplayName
            // fills with the total quantity.
            dataSetListener?.onDataSetSaved(
                colorList, sizeList, configList, binding.setVariantNameText.text.toString()
            )
            // The analytics props describe setDetails as passed in, not the edited lists.
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(category = launchType, eventName = "SET_VARIANT-  Add Set Variant Save", secureProps = getAnalyticsProps(), action = "Button Click", path = path)
            )
            dismiss()
        }
        else if (view == binding.rightCloseImage) {
            // Leaving bulk mode: the selection is cleared and the table redrawn before the bottom
            // buttons are restored for setDetails.isEnabled.
            ConfigTableAdapter.clearSelection(configAdapter)
            configAdapter.notifyDataSetChanged()

            enableSaveButton()
            showBulkEditUI(false)
            showBottomButtons(setDetails.isEnabled)
        }
        else if (view == binding.removeVariantText) {
            // This text is set only by showBottomButtons(false), that is when setDetails.isEnabled
            // is false; in that state the button deletes the whole set variant after confirmation
            // instead of removing rows.
            if(binding.removeVariantText.text == resources.getString(R.string.delete_variant_title)){
                // Confirm before deleting the set variant
                DialogUtils.showClearDetails(
                    requireContext(),
                    DeleteConfirmListener(this),
                    resources.getString(R.string.are_you_sure_you_want_to_delete_this_set_variant)
                )

            } else {
                // Bulk removal: every selected row is dropped. For example, 2 selected out of 4
                // leaves 2 rows, and the toast offers undo for those 2.
                val removedItemCopies = configList.filter { it.isSelected }
                val deletedItems = ArrayList(removedItemCopies)
                // Chips whose color or size no longer appears in any remaining row are pruned
                // afterwards by removeChipIfRequired.
                configList.removeAll(removedItemCopies.toList())
                ConfigTableAdapter.clearSelection(configAdapter)
                configAdapter.notifyDataSetChanged()

                enableSaveButton()
                removeChipIfRequired()
                configAdapter.notifySelectionCount()
                showBulkEditUI(false)
                // The removed rows themselves are handed to the toast, so undo can append them
                // back as they were.
                showCustomToastForBulkEditVariants(deletedItems, BulkAction.BULK_DELETE)
            }
        }
        else if (view == binding.editQuantitiesButton) {
            // save_changes_b is set only by showBottomButtons(false), so for a disabled set this
            // button saves and closes instead of opening the quantity editor.
            if(binding.editQuantitiesButton.text == resources.getString(R.string.save_changes_b)){
                dataSetListener?.onDataSetSaved(
                    colorList, sizeList, configList, binding.setVariantNameText.text.toString()
                )
                dismiss()

            } else {

                // Open the bulk quantity editor for the selected variants
                val getSelectedVariants = ArrayList(configList.filter { it.isSelected })
                // The editor gets a snapshot of the selected rows; its result is matched back to
                // configList by uuid.
                BulkEditQuantityBottomSheet(getSelectedVariants)
                    .also {
                        it.show(requireActivity().supportFragmentManager, "")

                        // The listener is attached right after show; it only fires once the user
                        // applies a quantity.
                        it.setBulkEditQuantityListener(object: BulkEditQuantityBottomSheet.BulkEditQuantityListener {
                            override fun onQuantityApplied(variantItems: List<SetVariantConfig>,
                                                           getEnteredQuantity: Int) {
                                val copyEditedVariants = ArrayList<SetVariantConfig>()
                                for(variantItem in variantItems) {
                                    // Rows are looked up by uuid, so a row that was removed or
                                    // regenerated in the meantime is skipped.
                                    val getAvailableItem = configList.firstOrNull{it.uuid == variantItem.uuid }
                                    getAvailableItem?.let {
                                        // The copy is taken before the count changes, so the
                                        // toast's undo can restore the old quantity by uuid.
                                        copyEditedVariants.add(SetVariantConfig.copy(it))
                                        it.count = getEnteredQuantity
                                        it.isSelected = false
                                    }
                                }

                                // Return to the normal UI
                                ConfigTableAdapter.clearSelection(configAdapter)
                                // The selection is cleared and the UI redrawn only after every row
                                // has its new count.
                                configAdapter.notifyDataSetChanged()

                                enableSaveButton()
                                showBulkEditUI(false)
                                showBottomButtons(setDetails.isEnabled)
                                showCustomToastForBulkEditVariants(copyEditedVariants, BulkAction.BULK_EDIT)
                            }
                        })

                    }

            }

        } else if (view == binding.selectAllText) {
            // Toggle selection of all variants
            val getSelectAllCTA = binding.selectAllText.text.toString()
            // The button's current text decides the direction: "select all" selects every row, and
            // anything else deselects every row.
            val getAllSelectedStatus = getSelectAllCTA == resources.getString(R.string.select_all)

            // The flag is set on the rows directly and the adapter is given configList again, then
            // the selection count is recomputed from those rows.
            configList.forEach { it.isSelected = getAllSelectedStatus }
            binding.selectAllText.text = if(getAllSelectedStatus) resources.getString(R.string.de_select_all)
            else resources.getString(R.string.select_all)

            configAdapter.items = configList
            configAdapter.notifySelectionCount()
            configAdapter.notifyDataSetChanged()

            enableSaveButton()
        }
    }

    /**
     * Mirrors the size listener: the picked colors replace colorList, and the table is rebuilt
     * only once sizes exist.
     */
    private val onColorSelectedListener = object : SetVariantColorBottomSheet.OnColorSelectedListener {
        override fun onColorsSelected(colors: ArrayList<SetVariantType>) {
            // Clear existing colors and add new ones
            colorList.clear()
            colorList.addAll(colors)

            // Add color chips using the controlled addition function
            showColorChip(colorList.isNotEmpty())
            addColorChipFor()

            // Update config table if we have both colors and sizes
            if (sizeList.isNotEmpty()) {
                // addItemConfigTable keeps the quantity of every pair that already existed.
                addItemConfigTable()
            }
        }
    }

    /**
     * Callbacks from ConfigTableAdapter; each one updates configList first and then the header,
     * the buttons or the toast.
     */
    private val onConfigTableClickListener = object : ConfigTableAdapter.ConfigTableListener {
        override fun onItemSelected(item: SetVariantConfig) {
            // Matches by the row's display name, not its uuid, and copies only the count.
            configList.firstOrNull{it.name == item.name}?.let{
                it.count = item.count
            }

            updateSetDisplayName()
        }

        // Called with the number of selected rows; it drives the counter text, the edit button and
        // the select-all label.
        override fun onSelectionCountChanged(count: Int) {
            binding.selectedItemText.text = resources.getString(R.string.x_selected, count)

            // Enable edit quantities button if any items are selected
            binding.editQuantitiesButton.isEnabled = count > 0

            // At 0 the label reads "select all" and at configList.size it reads "de-select all"; a
            // partial selection leaves the label as it was.
            binding.selectAllText.text = if (count == 0)  resources.getString(R.string.select_all)
            else if (count == configList.size)  resources.getString(R.string.de_select_all)
            else binding.selectAllText.text

            // INVISIBLE rather than GONE, so the layout keeps its space while nothing is selected.
            binding.editQuantitiesGroup.visibility = if(count == 0) View.INVISIBLE else View.VISIBLE

        }

        // Despite the name, this callback removes the matching row (found by name) and offers undo
        // for it as a CONFIG_DELETE.
        override fun onQuantityChanged(item: SetVariantConfig) {
            configList.firstOrNull{it.name == item.name}?.let{config ->
                val deletedItem  = arrayListOf(config)
                // The row is taken out before the selection is cleared and the chips are pruned,
                // so a color or size left without rows loses its chip.
                configList.remove(config)

                ConfigTableAdapter.clearSelection(configAdapter)

                configAdapter.notifyDataSetChanged()

                enableSaveButton()
                removeChipIfRequired()
                configAdapter.notifySelectionCount()
                showBulkEditUI(false)
                // A one-element list, so the toast reads as one variant removed.
                showCustomToastForBulkEditVariants(deletedItem, BulkAction.CONFIG_DELETE)
            }
        }

        // A long press enters bulk mode with the pressed row as the first selection, which is why
        // the counter is set to 1 directly.
        override fun onItemLongPressed(selectedPosition: Int) {
            // Enable Select the Item and Show On Selected Item
            configAdapter.setSelectionMode(true, selectedPosition)
            configAdapter.notifyDataSetChanged()

            // Set by hand here because the adapter's count callback is not triggered by
            // setSelectionMode in this method.
            binding.selectedItemText.text = resources.getString(R.string.x_selected, 1)
            binding.selectAllText.text = resources.getString(R.string.select_all)

            // Insert & Show Bulk Edit UI
            enableSaveButton()

            showBulkEditUI(true)
        }
    }

    // region Color Chip CTA Actions
    private fun addColorChipFor() {
        // All color chips are dropped and re-inflated from colorList, so the chip group always
        // matches the list.
        binding.colorChipGroup.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())

        // Iterates over a snapshot, since the close handlers below remove entries from colorList.
        for (color in colorList.toList()) {
            val chip =
                inflater.inflate(R.layout.item_set_variant_color_chips, binding.sizeChipGroup, false) as Chip
            chip.text = color.name
            chip.isChipIconVisible = true
            chip.setEnsureMinTouchTargetSize(false)

            // Tints the chip from the color's name through CommerceUtils.
            CommerceUtils.instance.applyColorToChip(color.name, chip)
            binding.colorChipGroup.addView(chip)

            showColorChip(colorList.isNotEmpty())

            // Closing a chip removes that color and, when sizes exist, every row using it, which
            // also shows the undo toast.
            chip.setOnCloseIconClickListener {
                colorList.firstOrNull { it.name == color.name }?.let {
                    colorList.remove(color)
                    binding.colorChipGroup.removeView(chip)
                    showColorChip(colorList.isNotEmpty())
                }

                // With no sizes there are no rows for this color, so nothing is removed from the
                // table.
                if (sizeList.isNotEmpty()) {
                    removeItemConfigTable(color, true)
                }
            }
        }
    }
    // endregion

    // region Size Chip CTA Actions
    private fun addSizeChipFor() {
        // Same rebuild as addColorChipFor, without the color icon or tint.
        binding.sizeChipGroup.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())

        // A snapshot again, because the close handler below removes from sizeList.
        for (size in sizeList.toList()) {
            val chip =
                inflater.inflate(R.layout.item_set_variant_color_chips, binding.sizeChipGroup, false) as Chip
            chip.text = size.name
            chip.setEnsureMinTouchTargetSize(false)
            binding.sizeChipGroup.addView(chip)

            showSizeChip(sizeList.isNotEmpty())

            // The captured size object is removed from sizeList, and its chip from the group.
            chip.setOnCloseIconClickListener {
                sizeList.firstOrNull { it.name == size.name }?.let {
                    sizeList.remove(size)
                    binding.sizeChipGroup.removeView(chip)
                    showSizeChip(sizeList.isNotEmpty())
                }

                // Rows for the size exist only when colors are present, so removeItemConfigTable
                // runs only then.
                if (colorList.isNotEmpty()) {
                    removeItemConfigTable(size, false)
                }
            }
        }
    }
    // endregion

    // region Utilities
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created here and cleared in onDestroyView; the lists outlive it because
        // they are fields of the fragment.
        _binding = SetVariantDetailsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding getter fails fast instead of touching a
        // destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything that needs the view, the adapter included, is set up here, after the view
        // exists.
        CommerceUtils.instance.applyDialogShowListener(this)
        initPostActivityCreated()
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * Builds the adapter, the chips and the click wiring in that order; the chip close handlers
     * and the clicks both assume configAdapter exists.
     */
    private fun initPostActivityCreated() {
        // The adapter gets configList as its items and computes its selection count before it is
        // attached to the table.
        val tempAdapter = ConfigTableAdapter(onConfigTableClickListener)
        tempAdapter.items = configList
        tempAdapter.notifySelectionCount()
        configAdapter = tempAdapter

        // Each chip section starts in either its empty "add" state or its chip state, based on the
        // seeded lists.
        showColorChip(colorList.isNotEmpty())
        addColorChipFor()

        showSizeChip(sizeList.isNotEmpty())
        addSizeChipFor()

        binding.closeImage.setOnClickListener(onClickListener)
        binding.addColorInitialText.setOnClickListener(onClickListener)
        binding.addSizeInitialText.setOnClickListener(onClickListener)
        binding.addColorText.setOnClickListener(onClickListener)
        binding.addSizeText.setOnClickListener(onClickListener)
        binding.saveButton.setOnClickListener(onClickListener)

        // Bulk Editing & Selection Related Actions
        binding.rightCloseImage.setOnClickListener(onClickListener)
        binding.removeVariantText.setOnClickListener(onClickListener)

        binding.selectAllText.setOnClickListener(onClickListener)
        binding.editQuantitiesButton.setOnClickListener(onClickListener)

        // In create mode the table stays hidden until both colors and sizes are picked and
        // showConfigList makes it visible.
        binding.configTable.adapter = configAdapter

        // Initialize in edit mode if there are existing configurations
        if (isEditMode && configList.isNotEmpty()) {
            binding.titleText.text = getString(R.string.edit_set_variant_title)
            binding.separator.visibility = View.VISIBLE
            binding.configTable.visibility = View.VISIBLE
            // Rows are ordered by color, then by size, the same order showConfigList uses whenever
            // the table is shown.
            configList.sortWith(compareBy<SetVariantConfig>({ it.color }, { it.size }))
            configAdapter.notifyDataSetChanged()
            updateSetDisplayName()
            showBottomButtons(setDetails.isEnabled)
        }
    }
    // endregion

    // region UI Manipulations
    private fun showSetVariantColorBottomSheet(colorList: ArrayList<SetVariantType>?) {
        // A null list falls back to an empty one; the picker's result returns through
        // onColorSelectedListener.
        SetVariantColorBottomSheet(
            colorList ?: arrayListOf()
        ).also {
            it.setOnColorSelectedClickListener(onColorSelectedListener)
            it.show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * The size picker also gets the API size list, and its result returns through
     * onSizeSelectedListener.
     */
    private fun showSetVariantSizeBottomSheet(sizeList: ArrayList<SetVariantType>?) {
        SetVariantSizeBottomSheet(
            apiGivenSizeList,
            sizeList ?: arrayListOf()
        ).also {
            it.setOnSizeSelectedListener(onSizeSelectedListener)
            it.show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * With no colors, only the initial "add" prompt shows and the name resets to the double
     * hyphen; otherwise the add link and the chips show and the name is kept.
     */
    private fun showColorChip(isColorSelected: Boolean) {
        binding.addColorInitialText.apply {
            visibility = if (isColorSelected) View.GONE else View.VISIBLE
        }
        binding.addColorText.apply {
            visibility = if (isColorSelected) View.VISIBLE else View.GONE
        }
        binding.colorChipGroup.apply {
            visibility = if (isColorSelected) View.VISIBLE else View.GONE
        }

        // Any existing name text is left as it was; the total is set again later by
        // updateSetDisplayName.
        binding.setVariantNameText.text = if(isColorSelected) binding.setVariantNameText.text
        else  getString(R.string.doubleHyphen)
    }

    private fun showSizeChip(isSizeSelected: Boolean) {
        binding.addSizeInitialText.apply {
            visibility = if (isSizeSelected) View.GONE else View.VISIBLE
        }
        binding.addSizeText.apply {
            visibility = if (isSizeSelected) View.VISIBLE else View.GONE
        }
        binding.sizeChipGroup.apply {
            visibility = if (isSizeSelected) View.VISIBLE else View.GONE
        }

        binding.setVariantNameText.text = if(isSizeSelected) binding.setVariantNameText.text
        else  getString(R.string.doubleHyphen)
    }

    /**
     * Shows or hides the separator and the table; when shown, it resorts, redraws and recomputes
     * Save and the header.
     */
    private fun showConfigList(showList: Boolean){
        binding.separator.visibility = if(showList) View.VISIBLE else View.GONE
        // When shown, the name is first set to the double hyphen and then overwritten with the
        // total by updateSetDisplayName below.
        binding.setVariantNameText.text = if(showList) getString(R.string.doubleHyphen)
        else ""

        binding.configTable.visibility = if(showList) View.VISIBLE else View.GONE

        // Refresh table when making it visible
        if (showList) {
            // The same color-then-size order as edit-mode startup, so restored and regenerated
            // rows line up the same way.
            configList.sortWith(compareBy<SetVariantConfig>({ it.color }, { it.size }))
            configAdapter.notifyDataSetChanged()
            // Check if Save Button Should be Enabled or Not
            enableSaveButton()

            updateSetDisplayName()
        }
    }

    /**
     * Switches between the selection header (counter, select all, close X) and the normal header
     * (title, close); Save is hidden while bulk mode is on.
     */
    private fun showBulkEditUI(isBulkEdit: Boolean){
        if(isBulkEdit){
            binding.editQuantitiesLayer.visibility = View.VISIBLE
            binding.selectAllText.visibility = View.VISIBLE
            binding.rightCloseImage.visibility = View.VISIBLE

            binding.selectedItemText.visibility = View.VISIBLE

            binding.titleText.visibility = View.INVISIBLE
            binding.closeImage.visibility = View.INVISIBLE

            binding.saveButton.visibility = View.INVISIBLE

            binding.removeVariantText.text = getString(R.string.remove_variant)
            binding.editQuantitiesButton.text = getString(R.string.edit_quantities)
            binding.editQuantitiesGroup.visibility = View.VISIBLE
        }
        else {
            // The counter and select-all label are reset to their entry values, so the next long
            // press starts from "1 selected".
            binding.selectedItemText.text = resources.getString(R.string.x_selected, 1)
            binding.selectAllText.text = resources.getString(R.string.select_all)

            // Hide the bulk edit controls
            binding.editQuantitiesLayer.visibility = View.INVISIBLE
            binding.selectAllText.visibility = View.INVISIBLE
            binding.rightCloseImage.visibility = View.INVISIBLE

            binding.selectedItemText.visibility = View.INVISIBLE
            binding.editQuantitiesGroup.visibility = View.INVISIBLE

            binding.titleText.visibility = View.VISIBLE
            binding.closeImage.visibility = View.VISIBLE

            // Leaving bulk mode restores whichever bottom layout setDetails.isEnabled calls for.
            showBottomButtons(setDetails.isEnabled)
        }
    }

    // region Custom Toast Custom Interface
    private fun showBottomButtons(bottomButtonLayoutType: Boolean) {
        // true gives the normal layout with Save visible; false hides Save and turns the two group
        // buttons into delete and save-changes, which onClickListener detects by their text.
        if(bottomButtonLayoutType){
            ViewUtils2.hide(binding.editQuantitiesGroup)
            binding.saveButton.visibility = View.VISIBLE

            binding.removeVariantText.text = resources.getString(R.string.remove_variant)
            binding.editQuantitiesButton.text = resources.getString(R.string.edit_quantities)
        }
        else {
            // In the disabled layout the title is forced to the edit title as well.
            binding.editQuantitiesGroup.visibility = View.VISIBLE
            ViewUtils2.hide(binding.saveButton)

            binding.titleText.text = resources.getString(R.string.edit_set_variant_title)

            binding.removeVariantText.text = resources.getString(R.string.delete_variant_title)
            binding.editQuantitiesButton.text = resources.getString(R.string.save_changes_b)
        }
    }

    /**
     * Shows a toast for a bulk action, with an undo option that reverts it
     */
    private fun showCustomToastForBulkEditVariants(list: List<SetVariantConfig>, action: BulkAction) {
        // The custom toast layout is inflated and then added to the Snackbar's own view, which
        // gets a transparent background and 40dp side padding.
        val toastUI = BulkEditToastBinding.inflate(layoutInflater, binding.root as ViewGroup)
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_INDEFINITE)

        // The cast assumes Snackbar's default view type.
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(
            resources.getDimension(R.dimen.DP40).toInt(), 0,
            resources.getDimension(R.dimen.DP40).toInt(), 0
        )
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
        snackbarLayout.addView(toastUI.rootLayout)

        val mesageText = if(action == BulkAction.BULK_EDIT) R.plurals.x_variant_edited else R.plurals.x_variant_removed
        toastUI.messageText.text = resources.getQuantityString(mesageText, list.size, list.size)
        // The indefinite duration given to make is replaced by 5000 ms, so the toast closes on its
        // own after five seconds.
        snackbar.duration = 5000

        snackbar.show()

        // Tapping undo goes through CartClickListener to onBulkActionClick with this action, the
        // affected rows and this snackbar.
        toastUI.undoText.setOnClickListener(CartClickListener(action, list, this, snackbar, 4))

        // Dismissing the toast only hides it; the action it describes stays applied.
        toastUI.closeIcon.setOnClickListener { snackbar.dismiss() }

        // Recomputes the total, because the action shown has already changed the rows.
        updateSetDisplayName()
    }

    // The toast's undo tap (CartClickListener case 4); v is the tapped undo text.
    fun onBulkActionClick(action: BulkAction, list: List<SetVariantConfig>, snackbar: Snackbar, v: View) {
                // Ignores further taps on undo for two seconds, so a quick double tap does not
                // restore twice.
                v.isClickable = false
                Handler(Looper.getMainLooper()).postDelayed(
                    { v.isClickable = true },
                    2000
                )
                // BULK_EDIT puts back the earlier counts from the copies; both delete actions
                // append the removed rows back.
                when (action) {
                    // Handle undoing edit action
                    BulkAction.BULK_EDIT -> {
                        // Matched by uuid, so rows regenerated by addItemConfigTable since the
                        // edit (new UUIDs) are not changed.
                        for (actionItem in list) {
                            configList.firstOrNull { it.uuid == actionItem.uuid }
                                ?.let { it.count = actionItem.count }
                        }
                    }
                    // Handle undoing delete action
                    BulkAction.BULK_DELETE, BulkAction.CONFIG_DELETE-> {
                        // Restore deleted items
                        list.forEach { item ->
                            item.isSelected = false // Explicitly reset selection
                            // Rows are appended, and their place in the color/size order comes
                            // back when showConfigList sorts below.
                            configList.add(item)
                        }
                        // Ensure colors and sizes are re-added to their respective lists
                        val restoredColors = list.map { it.color }
                        restoredColors.forEach { color ->
                            if (!colorList.any { it.name.equals(color, ignoreCase = true) }) {
                                // A color missing from colorList (compared ignoring case) is added
                                // with the list's current size as its first argument; for example,
                                // restoring "Red" rows while colorList is [Blue] adds
                                // SetVariantType(1, "Red").
                                colorList.add(SetVariantType(colorList.size, color))
                            }
                        }

                        val restoredSizes = list.map { it.size }
                        restoredSizes.forEach { size ->
                            if (!sizeList.any { it.name.equals(size, ignoreCase = true) }) {
                                // The same rule for sizes; a size already present in any letter
                                // case is not added twice.
                                sizeList.add(SetVariantType(sizeList.size, size))
                            }
                        }

                        // The chips are rebuilt in a coroutine on the main thread after this
                        // method returns, once both lists hold the restored entries.
                        CoroutineScope(Dispatchers.Main).launch {
                            addColorChipFor()
                            addSizeChipFor()
                        }
                    }
                }

                // Update UI after undo
                showConfigList(configList.isNotEmpty())
                // Save is recomputed because the restored rows may make the list equal to the
                // original again.
                enableSaveButton()
                updateSetDisplayName()

                // The toast is closed once the undo is applied, so it cannot be tapped again.
                snackbar.dismiss()
    }
    // endregion
    // endregion

    // region Removing Config Item
    /**
     * Rebuilds the config table as the cross combination of the selected colors and sizes.
     *
     * The quantity of each color/size pair is taken from the previous config list;
     * pairs that did not exist before get the default quantity of 1.
     */
    private fun addItemConfigTable(){
        // The old rows are kept only so getQuantityForColorSize can read their counts; every row
        // is then created again.
        val properList  = ArrayList<SetVariantConfig>()
        configList.toList().let { properList.addAll(it) }
        configList.clear()

        val setVariantItemList = ArrayList<SetVariantConfig>()

        // Example: colors Red, Blue and sizes S, M, with an old Red/S count of 3, give Red/S 3,
        // Red/M 1, Blue/S 1, Blue/M 1, each with a new UUID and all rows unselected.
        for(colorItem in colorList){
            val configTableList = ArrayList<SetVariantConfig>()
            for(sizeItem in sizeList) {
                configTableList.add(
                    SetVariantConfig(UUID.randomUUID(),
                        getString(R.string.set_variant_config_item_name, colorItem.name, sizeItem.name),
                        getQuantityForColorSize(properList, colorItem.name, sizeItem.name),
                        colorItem.name,
                        sizeItem.name
                    )
                )
            }

            setVariantItemList.addAll(configTableList)
        }

        // An empty color or size list leaves configList empty, and showConfigList then hides the
        // table.
        configList.addAll(setVariantItemList)
        showConfigList(configList.isNotEmpty())
    }

    private fun enableSaveButton() {
        // Every row must have a non-zero count, and the rows must differ from
        // setDetails.setVariants under list equality, which uses SetVariantConfig's equals element
        // by element.
        val isAllConfigurationsModified = configList.all { it.count != 0  }
        // For example, counts 2 and 0 keep Save off, and a list equal to the original keeps it off
        // even when all counts are non-zero.
        val isAllPreviousItemsEqual = setDetails.setVariants == configList
        val isAllSelectionNeedToBeSame = !isAllPreviousItemsEqual && isAllConfigurationsModified

        // Both buttons share one rule, so the edit-quantities button follows Save even outside
        // bulk mode.
        binding.saveButton.isEnabled = isAllSelectionNeedToBeSame
        binding.editQuantitiesButton.isEnabled = isAllSelectionNeedToBeSame
    }

    private fun updateSetDisplayName() {
        enableSaveButton()

        // Total quantity across all configured variants
        var totalCount = 0
        // The total is summed from the adapter's items, which were set to configList.
        for (item in configAdapter.items) {
            totalCount += item.count
        }

        // With no rows the name shows the double hyphen and both buttons are turned off, even if
        // enableSaveButton just enabled them.
        if (configList.isEmpty()) {
            binding.setVariantNameText.text = getString(R.string.doubleHyphen)
            binding.saveButton.isEnabled = false
            binding.editQuantitiesButton.isEnabled = false
            return
        }

        // Example: rows with counts 2 and 3 show the setName string formatted with 5.
        binding.setVariantNameText.text = getString(R.string.setName, totalCount)
        binding.setVariantNameText.paintFlags = 0
    }

    private fun  getQuantityForColorSize(configs: ArrayList<SetVariantConfig>, selectedColor: String, selectedSize: String): Int {
        // The color and size must match exactly, case included; a pair with no earlier row starts
        // at 1.
        return configs.firstOrNull { configItem ->
            configItem.color == selectedColor && configItem.size == selectedSize
        }?.count ?: 1
    }

    private fun removeItemConfigTable(sizeColorVariant: SetVariantType, isColorVariant: Boolean) {
        // Selects every row that uses the closed color (when isColorVariant is true) or the closed
        // size, compared by exact name.
        val removedItems = configList.filter  { item ->
            if (isColorVariant) item.color == sizeColorVariant.name
            else item.size == sizeColorVariant.name
        }

        // Removes from a separate copy so removedItems stays intact for the undo toast.
        configList.removeAll(ArrayList(removedItems))

        removeChipIfRequired()
        // The toast gets the removed rows, so undo brings back this color or size together with
        // its rows.
        showCustomToastForBulkEditVariants(removedItems,BulkAction.CONFIG_DELETE)
        showConfigList(configList.isNotEmpty())
    }

    private fun removeChipIfRequired() {
        fun shouldRemoveChip(chipText: String): Boolean {
            // A chip is kept while any row uses its text as either its color or its size.
            return !configList.any { config ->
                config.color == chipText || config.size == chipText
            }
        }

        fun removeChips(chipGroup: ChipGroup, list: ArrayList<SetVariantType>) {
            val chipsToRemove = mutableListOf<Chip>()

            // Chips are only collected during the loop and removed afterwards, because removing
            // inside the loop would shift the indexes still to be visited.
            for (i in 0 until chipGroup.childCount) {
                val chip = chipGroup.getChildAt(i) as? Chip ?: continue
                val chipText = chip.text.toString()

                if (shouldRemoveChip(chipText)) {
                    chipsToRemove.add(chip)
                    // The matching color or size entry leaves its list too, so the lists and the
                    // chips stay in step.
                    list.firstOrNull { it.name == chip.text }?.let {
                        list.remove(it)
                    }
                }
            }

            // Each collected chip is removed only after every index has been checked.
            chipsToRemove.forEach { chipGroup.removeView(it) }
        }

        // Process color chips
        removeChips(binding.colorChipGroup, colorList)

        // Process size chips
        removeChips(binding.sizeChipGroup, sizeList)
    }

    /**
     * Provide analytics properties for the bottom sheet
     */
    private fun getAnalyticsProps(): HashMap<String , Serializable>{
        // The counts come from setDetails as passed in, not from the edited lists.
        val props : HashMap<String , Serializable> = HashMap()
        props["Product_type"] = "SET_VARIANT"
        // A null setName is sent as an empty string.
        props["setName"] = setDetails.setName.orEmpty()
        props["colors_list_size"] = setDetails.colorProducts.size
        props["size_list_size"] = setDetails.sizeProducts.size
        props["config_list_size"] = setDetails.setVariants.size
        return  props
    }
    // endregion

    /**
     * Actions triggered by the delete set variant confirmation dialog
     */
    class DeleteConfirmListener(private val context: SetVariantDetailsBottomSheet) :
        DialogUtils.DialogActionCallback {

        /**
         * Positive and close do nothing here; the sheet stays open.
         */
        override fun onPositiveClick() {}

        /**
         * The negative action reports onDataSetDismissed and closes the sheet; no save callback is
         * sent.
         */
        override fun onNegativeClick() {
            context.dataSetListener?.onDataSetDismissed()
            context.dismiss()
        }

        override fun onCloseClick() {}

    }

    /**
     * Lets code outside the sheet send a view to the sheet's shared button listener, with the same
     * branching by view and button text.
     */
    companion object {
        /** ClickDispatcher case 9: the sheet's shared button listener. */
        @JvmStatic
        fun onActionButtonClick(sheet: SetVariantDetailsBottomSheet, view: View) = sheet.onClickListener.onClick(view)
    }
}
