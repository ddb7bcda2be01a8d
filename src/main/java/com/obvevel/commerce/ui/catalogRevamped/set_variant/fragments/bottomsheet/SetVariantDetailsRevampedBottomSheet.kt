/*
 * Shows a bottom sheet for building or editing one set variant. The user picks colors and sizes
 * through child sheets, and each color–size pair becomes a row in a config table with a count.
 * colorList, sizeList and configList are the working state, and the two chip groups mirror the two
 * type lists. Removing a chip, a row or a selection prunes the other structures through
 * removeItemConfigTable and removeChipIfRequired. Deletions and bulk quantity edits show a
 * snackbar whose undo comes back through onBulkActionClick and restores rows, counts and chips.
 * Save hands the lists and the name text to DataSetListener.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.BulkEditToastBinding
import com.obvevel.commerce.databinding.SetVariantDetailsBinding
import com.obvevel.commerce.ui.cart.adapter.CartClickListener
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ColorVariantAdapter
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.SetVariantConfigAdapter
import com.obvevel.commerce.ui.sets.dataModel.DataSet
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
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
 * apiGivenSizeList fixes the size order and originalList fixes the color order when
 * isApparelCategoryRevamped is true. isEditMode decides whether existing stock rows are shown at
 * start. launchType is sent as the analytics category on save.
 */
class SetVariantDetailsRevampedBottomSheet(
    private val apiGivenSizeList: MutableList<DataSet>,
    private val setDetails: SetRevampViewModel.SetVariant,
    private var isEditMode: Boolean,
    private val launchType: String,
    private var isAgeSizeTitle: Boolean,
    private var isFootwearCategory: Boolean,
    private var isApparelCategoryRevamped: Boolean,
    private var originalList: List<ColorVariantAdapter.ColorItem>,
) : BottomSheetDialogFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor. The variant and listener
     * are set by the set-variant screen and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(mutableListOf(), SetRevampViewModel.SetVariant(), false, "", false, false, false, listOf())

    private var _binding: SetVariantDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    private val colorList = ArrayList<SetVariantType>()
    private val sizeList = ArrayList<SetVariantType>()
    private lateinit var configAdapter: SetVariantConfigAdapter
    private val configList = ArrayList<SetVariantConfig>()
    /**
     * Sent as the analytics path with the save event.
     */
    private val path = "SetVariantDetailsRevampedBottomSheet"
    /**
     * Assigned by the caller after construction. While it is null, save and delete only dismiss
     * the sheet, and no data leaves it.
     */
    var dataSetListener: DataSetListener? = null

    /**
     * configList holds copies of each config, so count and selection edits here leave
     * setDetails.stockItems as it was. enableSaveButton compares against those untouched originals.
     * colorList and sizeList are new lists that share their elements with setDetails.
     */
    init {
        colorList.addAll(
            setDetails.childVariants
        )
        sizeList.addAll(
            setDetails.sizeVariants
        )
        configList.addAll(
            setDetails.stockItems.map {
                SetVariantConfig.copy(it)
            }
        )
    }

    /**
     * Gives the dialog the app's bottom-sheet style instead of the library default.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no variant to edit.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container here; the dialog attaches it.
        _binding = SetVariantDetailsBinding.inflate(
            inflater, container
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommerceUtils.applyDialogShowListener(this)
        initPostActivityCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initPostActivityCreated() {
        // The adapter gets the same configList instance, so later edits to configList show after a
        // notifyDataSetChanged without reassigning items.
        configAdapter = SetVariantConfigAdapter(onConfigTableClickListener).also { adapter ->
            adapter.items = configList
            adapter.reportSelectedCount()
        }

        // Chip visibility is set before the chips are built, so an empty list shows the "add"
        // prompt and not an empty group.
        showColorChip(
            colorList.isNotEmpty()
        )
        addColorChipFor()
        showSizeChip(
            sizeList.isNotEmpty()
        )
        addSizeChipFor()

        binding.closeImage.setOnClickListener(
            onClickListener
        )
        binding.addColorInitialText.setOnClickListener(
            onClickListener
        )
        binding.addSizeInitialText.setOnClickListener(
            onClickListener
        )
        binding.addColorText.setOnClickListener(
            onClickListener
        )
        binding.addSizeText.setOnClickListener(
            onClickListener
        )
        binding.saveButton.setOnClickListener(
            onClickListener
        )
        binding.rightCloseImage.setOnClickListener(
            onClickListener
        )
        binding.removeVariantText.setOnClickListener(
            onClickListener
        )
        binding.selectAllText.setOnClickListener(
            onClickListener
        )
        binding.editQuantitiesButton.setOnClickListener(
            onClickListener
        )

        // The table is attached after the adapter has its items, but it stays hidden unless the
        // edit-mode block below or showConfigList makes it visible.
        binding.configTable.adapter = configAdapter

        if (isAgeSizeTitle) {
            binding.sizeLabel.text = getString(R.string.age_size)
        }

        // Existing rows are shown only when editing with at least one stock row. A new variant
        // starts with an empty table until both a color and a size are chosen.
        if (isEditMode && configList.isNotEmpty()) {
            binding.titleText.text = getString(R.string.edit_set_variant_title)
            binding.separator.visibility = VISIBLE
            binding.configTable.visibility = VISIBLE
            if (isApparelCategoryRevamped) {
                // Sorts by the row color's position in originalList, then by the size's position
                // in apiGivenSizeList. indexOfFirst returns -1 for a missing name, so unknown
                // colors or sizes sort first. With originalList [Red, Blue], every Red row comes
                // before every Blue row.
                configList.sortWith(compareBy(
                    { originalList.indexOfFirst { item -> item.name == it.color } },
                    { item ->
                        apiGivenSizeList.indexOfFirst { it.sizeName == item.size }
                    }
                ))
            } else {
                // Plain string order, first by color and then by size. Sizes "S", "M", "L"
                // therefore appear as L, M, S.
                configList.sortWith(compareBy<SetVariantConfig>({ it.color }, { it.size }))
            }
            configAdapter.notifyDataSetChanged()
            // Writes the total-count name and runs the Save-button check against the untouched
            // stockItems.
            updateSetDisplayName()
            showBottomButtons(
                setDetails.isEnabled
            )
        }
    }

    private fun addColorChipFor() {
        // Clearing first makes this safe to call again after the list changes; undo and color
        // selection rebuild the whole group this way.
        binding.colorChipGroup.removeAllViews()

        val layoutInflater = LayoutInflater.from(requireContext())

        // Iterates a snapshot. Each close-icon handler captures its own color object, and the
        // handlers mutate colorList later.
        colorList.toList().forEach { color ->
            val chip = layoutInflater.inflate(
                R.layout.item_set_variant_color_chips,
                binding.sizeChipGroup,
                false
            ) as Chip
            chip.text = color.name
            chip.setChipIconVisible(true)
            chip.setEnsureMinTouchTargetSize(false)
            // Colors the chip icon from the matching entry in originalList, looked up by the
            // variant name.
            CommerceUtils.applyColorFromVariants(
                color.name,
                chip,
                originalList as ArrayList<ColorVariantAdapter.ColorItem>
            )
            binding.colorChipGroup.addView(
                chip
            )
            showColorChip(
                colorList.isNotEmpty()
            )
            chip.setOnCloseIconClickListener { view ->
                colorList.find {colorType ->
                    colorType.name == color.name
                }?.let {
                    // The name check above only gates the removal. The object removed is the one
                    // captured for this chip.
                    colorList.remove(
                        color
                    )
                    binding.colorChipGroup.removeView(
                        view
                    )
                    showColorChip(
                        colorList.isNotEmpty()
                    )
                }

                // Config rows exist only when both lists are non-empty, so rows for this color are
                // dropped only when sizes exist. removeItemConfigTable also offers undo through
                // the snackbar.
                if (sizeList.isNotEmpty()) {
                    removeItemConfigTable(
                        setVariantType = color,
                        isColor = true
                    )
                }
            }
        }
    }

    private fun addSizeChipFor() {
        binding.sizeChipGroup.removeAllViews()
        val layoutInflater = LayoutInflater.from(requireContext())
        // Same pattern as the color chips, without an icon. Each close handler removes its
        // captured size and that size's rows.
        sizeList.toList().forEach { size ->
            val chip = layoutInflater.inflate(
                R.layout.item_set_variant_color_chips,
                binding.sizeChipGroup,
                false
            ) as Chip
            chip.text = size.name
            chip.setEnsureMinTouchTargetSize(false)
            binding.sizeChipGroup.addView(
                chip
            )
            showSizeChip(
                sizeList.isNotEmpty()
            )
            chip.setOnCloseIconClickListener { view ->
                sizeList.find {sizeType ->
                    sizeType.name == size.name
                }?.let {
                    sizeList.remove(
                        size
                    )
                    binding.sizeChipGroup.removeView(
                        view
                    )
                    showSizeChip(
                        sizeList.isNotEmpty()
                    )
                }

                // Rows are pruned only when colors exist, because with no colors there are no rows
                // to prune.
                if (colorList.isNotEmpty()) {
                    removeItemConfigTable(
                        setVariantType = size,
                        isColor = false
                    )
                }
            }
        }
    }

    /**
     * One listener serves every button and dispatches on the clicked view. Several branches read a
     * button's current label to decide which mode it is in.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.closeImage -> {
                dismiss()
            }
            binding.addColorInitialText,
            binding.addColorText -> {
                // The live colorList is passed, so the child sheet starts from the current
                // selection.
                showSetVariantColorBottomSheet(
                    colorList
                )
            }
            binding.addSizeInitialText,
            binding.addSizeText -> {
                showSetVariantSizeBottomSheet(
                    sizeList
                )
            }
            binding.saveButton -> {
                // Passes the live working lists and the displayed name text; the caller receives
                // configList with its current counts and order.
                dataSetListener?.onSave(
                    colorList,
                    sizeList,
                    configList,
                    binding.setVariantNameText.text.toString()
                )

                // Analytics counts come from setDetails, so they describe the variant as it was
                // opened, not as edited.
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = launchType, eventName = "SET_VARIANT-  Add Set Variant Save", secureProps = getAnalyticsProps(), action = "Button Click", path = path)
                )

                dismiss()
            }
            binding.rightCloseImage -> {
                // Leaves selection mode without changing any row: selection is cleared, the header
                // is restored and the bottom buttons are reset.
                SetVariantConfigAdapter.clearSelection(
                    configAdapter
                )
                configAdapter.notifyDataSetChanged()
                enableSaveButton()
                showBulkEditUI(false)
                showBottomButtons(setDetails.isEnabled)
            }
            binding.removeVariantText -> {
                // This label is set only by showBottomButtons(false). In that mode the button
                // deletes the whole variant after confirmation, not just the selected rows.
                if(binding.removeVariantText.text == resources.getString(R.string.delete_variant_title)){
                    DialogUtils.showClearDetails(
                        requireContext(),
                        object : DialogUtils.DialogActionCallback {
                            override fun onPositiveClick() {

                            }

                            override fun onNegativeClick() {
                                // The removal runs on the dialog's negative action, and the
                                // positive and close actions do nothing.
                                dataSetListener?.onRemove()
                                dismiss()
                            }

                            override fun onCloseClick() {

                            }
                        },
                        resources.getString(R.string.are_you_sure_you_want_to_delete_this_set_variant)
                    )
                    return@OnClickListener
                }
                // Remove selected config items
                val itemsToRemoved = configList.filter { configIt -> configIt.isSelected }
                // Keeps the removed objects themselves, so undo re-adds the same instances with
                // their counts.
                val removedList = ArrayList(itemsToRemoved)
                configList.removeAll(itemsToRemoved.toList())
                SetVariantConfigAdapter.clearSelection(
                    configAdapter
                )
                configAdapter.notifyDataSetChanged()
                enableSaveButton()
                // Drops color and size chips that no remaining row uses, and removes those types
                // from colorList and sizeList too.
                removeChipIfRequired()
                configAdapter.reportSelectedCount()
                showBulkEditUI(false)
                showCustomToastForBulkEditVariants(
                    removedList,
                    bulkAction = BulkAction.BULK_DELETE
                )
            }
            binding.editQuantitiesButton -> {
                // Under the "save changes" label, set by showBottomButtons(false), this button
                // saves. Otherwise it opens the bulk quantity editor for the selected rows.
                if (binding.editQuantitiesButton.text == resources.getString(R.string.save_changes_b)) {
                    dataSetListener?.onSave(
                        colorList,
                        sizeList,
                        configList,
                        binding.setVariantNameText.text.toString()
                    )
                    dismiss()
                } else {
                    val selectedItems = configList.filter { it.isSelected }
                    // The editor gets the selected row objects themselves. The listener below
                    // looks each one up again by uuid before changing it.
                    BulkEditQuantityRevampedBottomSheet(
                        selectedItems
                    ).also { bottomSheet ->
                        bottomSheet.show(
                            requireActivity().supportFragmentManager, ""
                        )
                        bottomSheet.setBulkEditQuantityListener(object :
                            BulkEditQuantityRevampedBottomSheet.BulkEditQuantityListener {
                            override fun onBulkQuantityApplied(
                                config: List<SetVariantConfig>,
                                quantity: Int
                            ) {
                                val oldValuesList = arrayListOf<SetVariantConfig>()
                                config.forEach { selectedConfig ->
                                    val matchingItem = configList.find { it.uuid == selectedConfig.uuid }
                                    // A copy is taken before the count changes, so the undo toast
                                    // can restore the earlier counts by uuid.
                                    matchingItem?.let { oldValuesList.add(SetVariantConfig.copy(it)) }
                                    // Every matched row gets the same quantity and is deselected.
                                    // Rows whose uuid is no longer in configList are skipped.
                                    matchingItem?.count = quantity
                                    matchingItem?.isSelected = false
                                }
                                SetVariantConfigAdapter.clearSelection(configAdapter)
                                configAdapter.notifyDataSetChanged()
                                enableSaveButton()
                                showBulkEditUI(false)
                                showBottomButtons(setDetails.isEnabled)
                                showCustomToastForBulkEditVariants(oldValuesList, BulkAction.BULK_EDIT)
                            }
                        })
                    }
                }
            }
            binding.selectAllText -> {
                // The label tells which way to toggle. "Select all" selects every row; otherwise
                // every row is deselected, and the label flips to match.
                val isSelectAll = binding.selectAllText.text.toString() == resources.getString(R.string.select_all)
                configList.forEach { it.isSelected = isSelectAll }
                binding.selectAllText.text = if (isSelectAll) resources.getString(R.string.de_select_all) else resources.getString(R.string.select_all)
                configAdapter.let {
                    it.items = configList
                    // Reporting the count refreshes the header text and the edit button through
                    // onSelectedCountChanged.
                    it.reportSelectedCount()
                    it.notifyDataSetChanged()
                }
                enableSaveButton()
            }
        }
    }

    /**
     * Receives row events from the table adapter and keeps configList, the header and the buttons
     * in step with them.
     */
    private val onConfigTableClickListener = object : SetVariantConfigAdapter.ConfigItemListener {
        override fun onQuantityChanged(config: SetVariantConfig) {
            // Rows are matched by their display name, which addItemConfigTable builds from the
            // color and size names.
            configList.find { it.name == config.name }?.count = config.count
            updateSetDisplayName()
        }

        override fun onSelectedCountChanged(selectedCount: Int) {
            binding.selectedItemText.text = resources.getString(R.string.x_selected, selectedCount)
            // Bulk quantity editing needs at least one selected row.
            binding.editQuantitiesButton.isEnabled = selectedCount > 0
            // At zero selected the label reads "select all", and with every row selected it reads
            // "deselect all". Any count in between keeps the current label.
            binding.selectAllText.text = when {
                selectedCount == 0 -> resources.getString(R.string.select_all)
                selectedCount == configList.size -> resources.getString(R.string.de_select_all)
                else -> binding.selectAllText.text
            }
            binding.editQuantitiesGroup.visibility = if (selectedCount == 0) INVISIBLE else VISIBLE
        }

        override fun onItemRemoved(config: SetVariantConfig) {
            // If no row has that name, nothing happens and no toast is shown.
            configList.find { it.name == config.name }?.also {
                val removedList = arrayListOf(it)
                configList.remove(it)
                SetVariantConfigAdapter.clearSelection(configAdapter)
                configAdapter.notifyDataSetChanged()
                enableSaveButton()
                removeChipIfRequired()
                configAdapter.reportSelectedCount()
                showBulkEditUI(false)
                showCustomToastForBulkEditVariants(removedList, BulkAction.CONFIG_DELETE)
            }

        }

        override fun onItemLongClicked(position: Int) {
            // A long press enters selection mode with the pressed row selected, so the header
            // starts at one selected row.
            configAdapter.setSelectionMode(true, position)
            configAdapter.notifyDataSetChanged()
            binding.selectedItemText.text = resources.getString(R.string.x_selected, 1)
            binding.selectAllText.text = resources.getString(R.string.select_all)
            enableSaveButton()
            showBulkEditUI(true)
        }
    }

    enum class BulkAction {
        BULK_EDIT, BULK_DELETE, CONFIG_DELETE
    }

    private fun showSetVariantColorBottomSheet(
        colour: ArrayList<SetVariantType>
    ) {

        SetVariantColorRevampedBottomSheet(
            colour,
            originalList,
            isFootwearCategory
        ).also { bottomSheet ->
            bottomSheet.setOnColorSelectedClickListener(
                onColorSelectedListener
            )
            bottomSheet.show(
                requireActivity().supportFragmentManager, ""
            )
        }
    }

    private val onColorSelectedListener =
        object : SetVariantColorRevampedBottomSheet.ColorSelectedListener {
            override fun onColorsSelected(color: ArrayList<SetVariantType>) {
                // The list is rebuilt from the child sheet's result rather than merged with the
                // old one.
                colorList.clear()
                if (isApparelCategoryRevamped) {
                    // For the apparel layout, the selected colors are reordered to follow
                    // originalList. A selected color missing from originalList is dropped.
                    originalList.forEach { item ->
                        val matchedItem = color.find { it.name == item.name }
                        matchedItem?.let { colorList.add(it) }
                    }
                } else {
                    colorList.addAll(color)
                }

                showColorChip(
                    colorList.isNotEmpty()
                )
                addColorChipFor()

                if (sizeList.isNotEmpty()) {
                    // Rows are regenerated only when sizes exist; the old counts carry over
                    // through addItemConfigTable.
                    addItemConfigTable()
                }
            }
        }

    private fun removeItemConfigTable(
        setVariantType: SetVariantType,
        isColor: Boolean
    ) {
        // A copy of the matching rows is kept so the toast's undo can re-add them after they leave
        // configList.
        val itemsToRemove = ArrayList(configList.filter { if (isColor) it.color == setVariantType.name else it.size == setVariantType.name })
        configList.removeAll(itemsToRemove.toList())
        removeChipIfRequired()
        // The toast is shown even when no rows matched, and its message then reports zero.
        showCustomToastForBulkEditVariants(itemsToRemove, bulkAction = BulkAction.CONFIG_DELETE)
        showConfigList(
            configList.isNotEmpty()
        )
    }

    private fun addItemConfigTable() {
        // A snapshot of the old rows, so quantities for color–size pairs that survive the change
        // can be looked up after configList is cleared.
        val oldScreenItems = ArrayList(configList)
        configList.clear()
        val items = ArrayList<SetVariantConfig>()
        // Builds the full color × size grid, each row with a new UUID. With colors Red, Blue,
        // sizes S, M and an old Red/S count of 3, the rows are Red/S 3, Red/M 1, Blue/S 1 and
        // Blue/M 1.
        colorList.forEach { colorType ->
            val configItemList =  ArrayList<SetVariantConfig>()
            sizeList.forEach { sizeType ->
                configItemList.add(
                    SetVariantConfig(
                        UUID.randomUUID(),
                        getString(
                            R.string.set_variant_config_item_name,
                            colorType.name,
                            sizeType.name
                        ),
                        getQuantityForColorSize(oldScreenItems, colorType.name, sizeType.name),
                        colorType.name,
                        sizeType.name
                    )
                )
            }
            items.addAll(configItemList)
        }
        configList.addAll(items)
        showConfigList(
            configList.isNotEmpty()
        )
    }

    private fun getQuantityForColorSize(
        list: ArrayList<SetVariantConfig>,
        color: String,
        size: String
    ): Int {
        // Returns the count of the first old row with this color and size. A pair not seen before
        // starts at 1.
        for (item in list) {
            if (item.color == color && item.size == size) {
                return item.count
            }
        }
        return 1
    }

    private fun showSetVariantSizeBottomSheet(
        size: ArrayList<SetVariantType>
    ) {
        // The child sheet lists apiGivenSizeList and starts from the current sizeList.
        SetVariantSizeRevampedBottomSheet(
            apiGivenSizeList,
            size
        ).also { bottomSheet ->
            bottomSheet.setOnSizeSelectedListener(
                onSizeSelectedListener
            )
            bottomSheet.show(
                requireActivity().supportFragmentManager, ""
            )
        }
    }

    private val onSizeSelectedListener =
        object : SetVariantSizeRevampedBottomSheet.SizeSelectedListener {
            override fun onSizesSelected(
                sizes: ArrayList<SetVariantType>
            ) {
                val newAddedList = ArrayList<SetVariantType>()
                sizeList.clear()
                if (isApparelCategoryRevamped) {
                    // For the apparel layout, the selected sizes are ordered as in
                    // apiGivenSizeList, and a selected size not in that list is dropped.
                    apiGivenSizeList.forEach { item ->
                        val matchedItem = sizes.find { it.name == item.sizeName }
                        matchedItem?.let {
                            sizeList.add(it)
                            val alreadyExistSize = setDetails.sizeVariants.find { oldItem ->
                                oldItem.name == it.name
                            }
                            if (alreadyExistSize == null) {
                                newAddedList.add(it)
                            }
                        }
                    }
                } else {
                    // Other layouts keep the sizes in the order the child sheet returned them.
                    sizes.forEach {
                        sizeList.add(it)
                        val alreadyExistSize = setDetails.sizeVariants.find { oldItem ->
                            oldItem.name == it.name
                        }
                        if (alreadyExistSize == null) {
                            newAddedList.add(it)
                        }
                    }
                }


                showSizeChip(
                    sizeList.isNotEmpty()
                )
                addSizeChipFor()

                // Rows are regenerated only when colors exist.
                if (colorList.isNotEmpty()) {
                    addItemConfigTable()
                }
            }
        }

    private fun showColorChip(enable: Boolean) {
        binding.also {
            it.addColorInitialText.visibility = if (enable) GONE else VISIBLE
            it.addColorText.visibility = if (enable) VISIBLE else GONE
            it.colorChipGroup.visibility = if (enable) VISIBLE else GONE
            // With no colors the name shows the double-hyphen placeholder. Otherwise the current
            // text is kept, because only updateSetDisplayName writes the count.
            it.setVariantNameText.text = if (!enable) {
                getString(
                    R.string.doubleHyphen
                )
            } else {
                it.setVariantNameText.text
            }
        }
    }

    private fun showSizeChip(enable: Boolean) {
        binding.also {
            it.addSizeInitialText.visibility = if (enable) GONE else VISIBLE
            it.addSizeText.visibility = if (enable) VISIBLE else GONE
            it.sizeChipGroup.visibility = if (enable) VISIBLE else GONE
            // Same rule as for colors: an empty size list resets the name to the placeholder.
            it.setVariantNameText.text = if (!enable) {
                getString(
                    R.string.doubleHyphen
                )
            } else {
                it.setVariantNameText.text
            }
        }
    }

    private fun showConfigList(enable: Boolean) {
        binding.also {
            it.separator.visibility = if (enable) VISIBLE else GONE
            // When rows exist, the placeholder set here is immediately replaced by
            // updateSetDisplayName below. With no rows the text ends up empty.
            it.setVariantNameText.text = if (enable) {
                getString(R.string.doubleHyphen)
            } else {
                ""
            }
            it.configTable.visibility = if (enable) VISIBLE else GONE

            if (enable) {
                // Re-sorts with the same keys used on opening, so added or restored rows take
                // their ordered places.
                if (isApparelCategoryRevamped) {
                    configList.sortWith(compareBy(
                        { originalList.indexOfFirst { item -> item.name == it.color } },
                        { item ->
                            apiGivenSizeList.indexOfFirst { it.sizeName == item.size }
                        }
                    ))
                } else {
                    configList.sortWith(compareBy<SetVariantConfig>({ item -> item.color }, { item -> item.size }))
                }
                configAdapter.notifyDataSetChanged()
                enableSaveButton()
                updateSetDisplayName()
            }
        }
    }

    /**
     * Save and edit share one rule: the rows must differ from setDetails.stockItems under List
     * equality, which compares elements in order with SetVariantConfig's equals. Every count must
     * also be non-zero. A table whose rows all match but in a different order counts as changed.
     */
    private fun enableSaveButton() {
        // Check if nothing has changed from the original list
        val isNothingChangedFromOriginalList = (setDetails.stockItems == configList)

        // Enable Save Button only if:
        // 1. There are changes from the original list
        // 2. All items in the configList have count != 0
        val isEnabled = !isNothingChangedFromOriginalList && configList.all { it.count != 0 }
        // The edit button shares this state, and onSelectedCountChanged later overwrites it based
        // on the selection count.
        binding.saveButton.isEnabled = isEnabled
        binding.editQuantitiesButton.isEnabled = isEnabled
    }

    private fun removeChipIfRequired() {
        // Handle color chips
        removeChips(
            binding.colorChipGroup,
            colorList
        )

        // Handle size chips
        removeChips(
            binding.sizeChipGroup,
            sizeList
        )
    }

    /**
     * A chip is kept only if some row still uses its label. The matching type is removed from
     * variantList too, so the lists and chips stay in step.
     */
    private fun removeChips(chipGroup: ChipGroup, variantList: MutableList<SetVariantType>) {
        val chipsToRemove = ArrayList<Chip>()
        // Chips are collected first and removed after the loop, because removing inside the index
        // loop would shift later children and skip some.
        for (i in 0 until chipGroup.childCount) {
            val chipView = chipGroup.getChildAt(i) as? Chip ?: continue
            val chipText = chipView.text.toString()

            if (shouldRemoveChip(chipText, configList)) {
                chipsToRemove.add(chipView)

                variantList.find { it.name == chipView.text }?.let {
                    variantList.remove(
                        it
                    )
                }
            }
        }

        for (chip in chipsToRemove) {
            chipGroup.removeView(chip)
        }
    }

    private fun shouldRemoveChip(chipLabel: String, configList: List<SetVariantConfig>): Boolean {
        return configList.none {
            // The label is checked against both the color and the size of each row, so a color
            // chip stays while any row's size has the same text.
            it.color == chipLabel || it.size == chipLabel
        }
    }

    /**
     * Runs the Save-button check, then shows the total count. Rows with counts 2, 1 and 4 give a
     * total of 7.
     */
    private fun updateSetDisplayName() {
        enableSaveButton()
        // Calculate total count for all configs
        val totalConfigCount = configAdapter.items.sumOf { it.count }

        // Populate set name text
        binding.also {
            // With no rows, both buttons are disabled here, overriding whatever enableSaveButton
            // just decided.
            if (configList.isEmpty()) {
                it.setVariantNameText.text = getString(R.string.doubleHyphen)
                it.saveButton.isEnabled = false
                it.editQuantitiesButton.isEnabled = false
            } else {
                it.setVariantNameText.text = getString(
                    R.string.setName,
                    totalConfigCount
                )
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun showBulkEditUI(isSelectionMode: Boolean) {
        binding.apply {
            if (isSelectionMode) {
                editQuantitiesLayer.visibility = VISIBLE
                selectAllText.visibility = VISIBLE
                rightCloseImage.visibility = VISIBLE
                selectedItemText.visibility = VISIBLE
                titleText.visibility = INVISIBLE
                closeImage.visibility = INVISIBLE
                saveButton.visibility = INVISIBLE
                // In selection mode the group buttons act on the selected rows, so their labels
                // are forced to remove and edit.
                removeVariantText.text = getString(R.string.remove_variant)
                editQuantitiesButton.text = getString(R.string.edit_quantities)
                editQuantitiesGroup.visibility = VISIBLE
            } else {
                // Resets the header so the next selection mode starts at one selected row with
                // "select all".
                selectedItemText.text = resources.getString(R.string.x_selected, 1)
                selectAllText.text = resources.getString(R.string.select_all)
                editQuantitiesLayer.visibility = INVISIBLE
                selectAllText.visibility = INVISIBLE
                editQuantitiesGroup.visibility = INVISIBLE
                rightCloseImage.visibility = INVISIBLE
                selectedItemText.visibility = INVISIBLE
                titleText.visibility = VISIBLE
                closeImage.visibility = VISIBLE
                showBottomButtons(setDetails.isEnabled)
            }
        }
    }


    /**
     * The argument is setDetails.isEnabled. When it is true, only Save is shown. When it is
     * false, the two group buttons become delete variant and save changes, which the click
     * listener detects by their labels.
     */
    private fun showBottomButtons(isRemoveOrEdit: Boolean) {
        binding.apply {
            if (isRemoveOrEdit) {
                ViewUtils2.hide(editQuantitiesGroup)
                saveButton.visibility = VISIBLE
                removeVariantText.text = resources.getString(R.string.remove_variant)
                editQuantitiesButton.text = resources.getString(R.string.edit_quantities)
            } else {
                editQuantitiesGroup.visibility = VISIBLE
                ViewUtils2.hide(saveButton)
                titleText.text = resources.getString(R.string.edit_set_variant_title)
                removeVariantText.text = resources.getString(R.string.delete_variant_title)
                editQuantitiesButton.text = resources.getString(R.string.save_changes_b)
            }
        }
    }


    private fun showCustomToastForBulkEditVariants(
        oldValuesList: List<SetVariantConfig>,
        bulkAction: BulkAction
    ) {
        // The toast layout is inflated with binding.root as its parent.
        val bulkEditToastBinding = BulkEditToastBinding.inflate(layoutInflater, binding.root as ViewGroup)
        // The empty text and indefinite length are placeholders; the custom view and duration are
        // set below.
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_INDEFINITE)

        // Setup Snackbar layout
        (snackbar.view as Snackbar.SnackbarLayout).apply {
            // The default snackbar background is made transparent and 40dp of side padding is
            // applied, so only the custom toast view shows.
            setPadding(resources.getDimension(R.dimen.DP40).toInt(), 0, resources.getDimension(R.dimen.DP40).toInt(), 0)
            setBackgroundColor(Color.TRANSPARENT)
            addView(bulkEditToastBinding.rootLayout)
        }

        // Set Snackbar message based on the action
        val messageResId = if (bulkAction == BulkAction.BULK_EDIT) R.plurals.x_variant_edited else R.plurals.x_variant_removed
        // The plural form and the number both come from the affected row count; only a bulk edit
        // uses the "edited" wording.
        bulkEditToastBinding.messageText.text = resources.getQuantityString(
            messageResId,
            oldValuesList.size,
            oldValuesList.size
        )

        // Show Snackbar
        snackbar.duration = 5000
        // The duration was set to 5000 ms above, so the toast closes on its own after five
        // seconds.
        snackbar.show()

        // Undo action when "UNDO" text is clicked
        bulkEditToastBinding.undoText.setOnClickListener(CartClickListener(bulkAction, oldValuesList, this, snackbar, 1))

        // Dismiss Snackbar when the close icon is clicked
        bulkEditToastBinding.closeIcon.setOnClickListener {
            // Closing the toast discards the chance to undo.
            snackbar.dismiss()
        }
        // Refreshes the name and the Save state after the change that raised the toast.
        updateSetDisplayName()
    }

    // The toast's undo tap (CartClickListener case 1); `it` is the tapped undo text.
    fun onBulkActionClick(bulkAction: BulkAction, oldValuesList: List<SetVariantConfig>, snackbar: Snackbar, it: View) {
            // Disable the button to prevent multiple clicks
            it.isClickable = false

            // Enable the button again after 2 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                // Undo is blocked for 2000 ms after a tap, so a double tap cannot restore the rows
                // twice.
                it.isClickable = true
            }, 2000)
            when (bulkAction) {
                // Restores counts from the copies taken before the edit, matched by uuid. Rows
                // removed since then are skipped.
                BulkAction.BULK_EDIT -> {
                    // Revert bulk edit action
                    oldValuesList.forEach { oldConfig ->
                        configList.find { it.uuid == oldConfig.uuid }?.count = oldConfig.count
                    }
                }
                BulkAction.BULK_DELETE, BulkAction.CONFIG_DELETE -> {
                    // Reincorporate deleted items into the list for bulk delete or config delete
                    oldValuesList.forEach {
                        // Restored rows come back unselected, because the removal had cleared
                        // selection mode.
                        it.isSelected = false
                        // Restored rows are appended here; showConfigList below puts them back in
                        // sorted order.
                        configList.add(it)
                    }

                    // Update colorList
                    oldValuesList.map { item -> item.color }
                        .toList().forEach {
                            // Matching is case-insensitive. A color already present in any case is
                            // not added again, and a new one gets the current list size as its id.
                            if (!colorList.any { type ->
                                    type.name.equals(
                                        it,
                                        true
                                    )
                                }) {
                                // The new type holds only an id and a name, so chips rebuilt from
                                // it get their icon color from originalList by name.
                                colorList.add(
                                    SetVariantType(
                                        colorList.size,
                                        it
                                    )
                                )
                            }
                        }

                    // Update sizeList
                    oldValuesList.map { item -> item.size }
                        .toList().forEach {
                            if (!sizeList.any { type ->
                                    type.name.equals(
                                        it,
                                        true
                                    )
                                }) {
                                // Same rule for sizes: added only when no existing size matches
                                // ignoring case.
                                sizeList.add(
                                    SetVariantType(
                                        sizeList.size,
                                        it
                                    )
                                )
                            }
                        }

                    // For the apparel layout, both lists are re-filtered into catalog order. A
                    // restored name missing from originalList or apiGivenSizeList is dropped from
                    // the list.
                    if (isApparelCategoryRevamped) {
                        val colorUpdatedList = ArrayList<SetVariantType>()
                        originalList.forEach { item ->
                            val matchedItem = colorList.find { it.name == item.name }
                            matchedItem?.let {
                                colorUpdatedList.add(it)
                            }
                        }
                        colorList.clear()
                        colorList.addAll(colorUpdatedList)

                        val sizeUpdatedList = ArrayList<SetVariantType>()
                        apiGivenSizeList.forEach { item ->
                            val matchedItem = sizeList.find { it.name == item.sizeName }
                            matchedItem?.let {
                                sizeUpdatedList.add(it)
                            }
                        }
                        sizeList.clear()
                        sizeList.addAll(sizeUpdatedList)

                    }

                    // Update chips on the main thread
                    CoroutineScope(Dispatchers.Main).launch {
                        // Both chip groups are rebuilt from the updated lists on the main
                        // dispatcher, after the current click handling has returned.
                        addColorChipFor()
                        addSizeChipFor()
                    }
                }
            }
            // Show the updated config list
            showConfigList(configList.isNotEmpty())
            // showConfigList also runs this check when rows remain; it is repeated here for the
            // case where none do.
            enableSaveButton()
            updateSetDisplayName()
            // The toast is closed after one undo, so an action can be undone only once.
            snackbar.dismiss()
    }


    /**
     * Implemented by the screen that opens the sheet. onSave receives the working lists and name
     * text, and onRemove asks for the whole variant to be deleted.
     */
    interface DataSetListener {
        fun onSave(
            colors: ArrayList<SetVariantType>,
            sizeGroups: ArrayList<SetVariantType>,
            skuSetVariantConfig: ArrayList<SetVariantConfig>,
            setName: String
        )
        fun onRemove()
    }

    /**
     * Every value is read from setDetails, so the props describe the variant as it was passed in,
     * not the edited lists.
     */
    private fun getAnalyticsProps() = hashMapOf<String, Serializable>().apply {
        put("Product_type", "SET_VARIANT")
        put("setName", setDetails.name.orEmpty())
        put("colors_list_size", setDetails.childVariants.size)
        put("size_list_size", setDetails.sizeVariants.size)
        put("config_list_size", setDetails.stockItems.size)
    }
}
