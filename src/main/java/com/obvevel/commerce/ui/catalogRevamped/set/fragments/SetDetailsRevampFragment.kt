/*
 * Edits one set's fixed fields, colour groups and schema-driven attributes, then checks the SKU
 * for duplicates before handing the set back to the view model. onCreate folds any colour group
 * coming back from the add-colour screen into the view model and makes selectedVariant the working
 * copy. initViews then fills the inputs from that copy and renders both schema lists. Text
 * watchers, the multi-select sheet and dataModifiedListener call enableButton to gate saving.
 * Saving runs the duplicate-SKU request, and its observer validates, then confirms or commits
 * selectedVariant into setData and navigates away.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.SetDetailsFragmentBinding
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.set.adapter.SetColorDetailsAdapter
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.SchemaInputHolder
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment.AttributeViewEntry
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.listener.ViewActionListener
import com.obvevel.commerce.view.selection.ProductMultiSelectView
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet.MultiSelectData
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.base.model.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import java.util.regex.Pattern

/**
 * Screen state lives in viewModel, not here: setData is the committed set, selectedVariant is the
 * working copy edited on screen, and currentColorGroup carries one colour group to and from the
 * add-colour screen. The fragment re-reads all of them each time it is created.
 */
@AndroidEntryPoint
class SetDetailsRevampFragment : Hilt_SetDetailsRevampFragment() {

    /**
     * Null until onCreateView inflates the layout. getBinding throws on any call before that, so
     * listeners, validators and initViews may only run while the view exists.
     */
    private var _binding: SetDetailsFragmentBinding? = null
    fun getBinding(): SetDetailsFragmentBinding = _binding!!

    /**
     * Assigned in initPostActivityCreated. Every navigate call goes through ?., so a click before
     * that point navigates nowhere.
     */
    private var navController: NavController? = null
    override var pageName = "SetDetailsRevampFragment"
    override var path = "/SetDetailsRevampFragment"

    /**
     * Read in onCreate, so it has to be assigned before onCreate runs or the lateinit access
     * throws.
     */
    lateinit var viewModel: SetRevampViewModel

    /**
     * Holds a value only inside handleDuplicateSkuId, which appends the current SKU and clears the
     * list again after sending the request.
     */
    private var skuIdList: List<String> = emptyList()

    /**
     * Both maps are filled by ProductFormBuilder.renderFields in initViews, this one from
     * materialSchemas and the next from brandSchemas. They map an entry key to the rendered view
     * and its schema.
     */
    var variantPropertiesViewMap = HashMap<String, AttributeViewEntry>()
    var variantAttributesViewMap = HashMap<String, AttributeViewEntry>()

    /**
     * Hands the add-colour screen the result of copy() with isSelected set, so edits there do not
     * touch the adapter's entry. onCreate swaps the group back in by id when this fragment is
     * created again.
     */
    private val editClickListener: (SetRevampViewModel.ColorGroup) -> Unit = { colorDetails ->
        viewModel.currentColorGroup = colorDetails.copy()
        viewModel.currentColorGroup?.isSelected = true
        navController?.navigate(
            R.id.actionFromSetDetailsFragmentToAddColorDetailsFragment,
            null
        )
    }

    /**
     * Built when the fragment is constructed, so it exists before any view. initViews attaches it
     * to colorDetailsList and loads the variant's colour groups into it.
     */
    val colorDetailsAdapter = SetColorDetailsAdapter(editClickListener)

    /**
     * The key received here is compared with each schema's displayTitle, not with the map key. The
     * attribute entries are searched first, then the property entries, and a sheet opens for each
     * entry that matches.
     */
    private val onMultiSelectBottomSheetOpenClickListener =
        object : SchemaInputHolder.OnValuesSelectedListener {
            override fun onValuesSelected(
                data: List<MultiSelectData>,
                selectedValues: ArrayList<String>,
                key: String
            ) {
                variantAttributesViewMap.values.firstOrNull {
                    it.schema.displayTitle == key
                }?.let {
                    openMultiSelectBottomSheet(data, selectedValues, key, it)
                }

                variantPropertiesViewMap.values.firstOrNull {
                    it.schema.displayTitle == key
                }?.let {
                    openMultiSelectBottomSheet(data, selectedValues, key, it)
                }
            }
        }

    /**
     * Writes the picked values back to the schema entry whose map key equals type, and shows them
     * on the tapped view.
     */
    private val multiSelectClickListener = object : ProductMultiselectBottomSheet.OnDataSelectListener {
        override fun onDataSelected(checkedItems: ArrayList<String>, type: String, textView: ProductMultiSelectView, defaultId: Int?) {
            var selectedData = ""
            // Blank items are skipped in the display text, so ["Red", "", "Blue"] gives "Red,
            // Blue". valueArray below still receives the full list, blanks included.
            checkedItems.forEachIndexed { index, data ->
                if (data.isNotEmpty()) {
                    selectedData += if (selectedData.isEmpty()) data else ", $data"
                }
            }
            textView.setTextData(selectedData)
            textView.setMultiSelectedData(checkedItems)
            // The return inside apply leaves onDataSelected entirely. When an attribute entry
            // matches and its view is a ProductMultiSelectView, the property map is not touched
            // and the enableButton call inside that block is the only one made.
            variantAttributesViewMap[type]?.let {
                it.schema.valueString = selectedData
                it.schema.valueArray = checkedItems
                (it.view as? ProductMultiSelectView)?.apply {
                    setTextData(selectedData)
                    setMultiSelectedData(checkedItems)
                    enableButton()
                    return
                }
            }
            // Reached when no attribute entry matched, or when the matched view is not a
            // ProductMultiSelectView.
            variantPropertiesViewMap[type]?.let {
                it.schema.valueString = selectedData
                it.schema.valueArray = checkedItems
                (it.view as? ProductMultiSelectView)?.apply {
                    setTextData(selectedData)
                    setMultiSelectedData(checkedItems)
                }
            }
            // Re-evaluates the save button now that a schema value changed.
            enableButton()
        }
    }

    /**
     * Views are matched by identity against the current binding, so the listener only works while
     * _binding is set.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            getBinding().addColorButton -> {
                // Schema values and fixed fields are written into selectedVariant before leaving,
                // because initViews refills the screen from selectedVariant on return. Without
                // this, unsaved input would be lost.
                ProductFormBuilder.readValuesFromViews(variantPropertiesViewMap)
                ProductFormBuilder.readValuesFromViews(variantAttributesViewMap)
                saveFixedFields()
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "Set Details Save", secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path),
                )
                // A fresh ColorGroup tells the add-colour screen it is adding a group, not editing
                // one. Once that group is complete, onCreate appends it, because no existing id
                // matches.
                viewModel.currentColorGroup = SetRevampViewModel.ColorGroup()
                navController?.navigate(
                    R.id.actionFromSetDetailsFragmentToAddColorDetailsFragment,
                    null,
                )
            }

            // Saving starts with the server-side duplicate SKU check. Field validation and the
            // commit happen in duplicateSkuIdObserver when the result arrives.
            getBinding().positiveButton -> {
                handleDuplicateSkuId()
            }

            getBinding().actionBar.imgArrow -> {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Receives the duplicate-SKU result for the request sent by handleDuplicateSkuId. Only a reply
     * whose duplicateSkuCount is exactly 0 goes on to validation and commit.
     */
    private val duplicateSkuIdObserver =
        Observer { it: Resource<ApiResponse<ValidateDuplicateSkuId>>? ->
            if (it == null) {
                // A null Resource is reported as a generic server error, and nothing is saved.
                val message = getString(R.string.server_error)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                return@Observer
            }
            it.handle { _, response ->
                val jsonElement = Gson().toJson(response.data)
                val data = Gson().fromJson(jsonElement, ValidateDuplicateSkuId::class.java)
                val status = data.duplicateSkuCount
                // A missing count is treated like a duplicate. The loader is stopped, the server's
                // errorMessage is shown when present, and the set stays on screen.
                if (status == null || status != 0) {
                    viewModel.progressController?.setLoading(false)
                    data.errorMessage?.let {
                        Looper.getMainLooper()
                        Toast.makeText(SolvApplication.appContext, it, Toast.LENGTH_SHORT).show()
                    }
                    return@handle
                }
                // validateData marks the first invalid field and returns false, and in that case
                // nothing further happens. When isSchemaLoaded is true the user confirms through a
                // dialog first; otherwise the set is committed at once.
                if (validateData()) {
                    if (viewModel.isSchemaLoaded) {
                        showDataChangedDialogue()
                    } else {
                        saveDataToViewModel()
                    }
                }
            }
        }

    /**
     * Sends one duplicate check for the SKU in the input. Each call gets a new random request id
     * and the current org id.
     */
    private fun handleDuplicateSkuId() {
        val requestId = UUID.randomUUID().toString()
        val orgId = Pref.getOrgId()
        // Appending to the empty list gives a one-element list holding the trimmed SKU, because
        // the list is reset to empty at the end of every call.
        skuIdList = skuIdList + getBinding().skuIdInput.text.toString().trim()
        // The product id is sent only when isSchemaLoaded is true; otherwise that argument is
        // null.
        val skuIdJsonObject = SkuIdListJson(
            skuIdList,
            if (viewModel.isSchemaLoaded) {
                viewModel.productId
            } else {
                null
            },
        )
        // LiveData ignores a repeat observe of the same observer with the same owner, so pressing
        // save again does not stack observers on this view's lifecycle.
        viewModel.skuCheckLiveData.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(requestId, orgId, skuIdJsonObject)
        // The same one-element list is stored on the view model before skuIdList is cleared below.
        viewModel.defaultAttributeNames = skuIdList
        skuIdList = emptyList()
    }

    /**
     * Passed to every rendered schema field. Any selection re-checks the save button, while
     * deselection leaves it as it is.
     */
    private val dataModifiedListener = object : ViewActionListener {
        override fun onViewSelected(view: View) {
            enableButton()
        }

        override fun onViewDeselected(view: View) {
            // Ignore
        }
    }
    /**
     * Fills the screen from selectedVariant and review errors, renders the schema fields, wires
     * the buttons and applies category-specific input limits. Runs on each view creation, after
     * onCreate has prepared selectedVariant.
     */
    private fun initViews() {
        val binding = getBinding()
        setCustomTextWatchers(binding)
        binding.actionBar.actionbarTitle.text = getString(R.string.set_details)
        // Text watchers are attached before the inputs are filled, so the setText calls below
        // already pass through them.
        binding.skuIdInput.setText(viewModel.selectedVariant?.skuId)

        // With at least one colour group, the add button reads as adding another colour.
        if (viewModel.selectedVariant?.colorGroups?.isNotEmpty() == true) {
            binding.addColorButton.text = getString(R.string.add_another_colour)
        }

        viewModel.selectedVariant?.name?.let { binding.setNameInput.setText(it) }
        // A review error for a key is shown as a visible tooltip icon next to that field. Set-name
        // errors are skipped for variant-set categories.
        if (!viewModel.isVariantSetCategory()) {
            viewModel.setData.reviewErrors["setName"]?.let {
                binding.setNameToolTip.visibility = View.VISIBLE
                TooltipCompat.setTooltipText(binding.setNameToolTip, it.text)
            }
        }

        viewModel.selectedVariant?.moq?.let {
            binding.moqInput.setText(getString(R.string.display_int, it))
        }

        viewModel.setData.reviewErrors["moq"]?.let {
            binding.moqToolTip.visibility = View.VISIBLE
            TooltipCompat.setTooltipText(binding.moqToolTip, it.text)
        }

        viewModel.selectedVariant?.mrp?.let {
            binding.mrpInput.setText(getString(R.string.display_decimal, it.toDouble()))
        }

        viewModel.setData.reviewErrors["mrp"]?.let {
            binding.mrpToolTip.visibility = View.VISIBLE
            TooltipCompat.setTooltipText(binding.mrpToolTip, it.text)
        }

        viewModel.selectedVariant?.sellingPrice?.let {
            binding.sellingPriceInput.setText(getString(R.string.display_decimal, it.toDouble()))
        }

        viewModel.setData.reviewErrors["sellingPrice"]?.let {
            binding.sellingPriceToolTip.visibility = View.VISIBLE
            TooltipCompat.setTooltipText(binding.sellingPriceToolTip, it.text)
        }

        viewModel.selectedVariant?.eanNumber?.let {
            binding.eanInput.setText(it)
        }

        viewModel.setData.reviewErrors["eanNumber"]?.let {
            binding.eanToolTip.visibility = View.VISIBLE
            TooltipCompat.setTooltipText(binding.eanToolTip, it.text)
        }

        // Disable sellingPrice and mrp fields for deleted variants
        if (viewModel.selectedVariant?.isDeleted == true) {
            binding.mrpInput.isEnabled = false
            binding.sellingPriceInput.isEnabled = false
        } else {
            binding.mrpInput.isEnabled = true
            binding.sellingPriceInput.isEnabled = true
        }

        // A 10-character cap on both prices applies to every category. The special-category branch
        // below also calls the decimal filter helper on these fields.
        CommerceUtils.setMaxLengthFilter(binding.mrpInput, 10)
        CommerceUtils.setMaxLengthFilter(binding.sellingPriceInput, 10)

        getBinding().colorDetailsList.adapter = colorDetailsAdapter
        // The adapter gets a mutable copy of the groups rather than the variant's own list.
        viewModel.selectedVariant?.colorGroups?.let { colorGroup ->
            colorDetailsAdapter.items = colorGroup.toMutableList()
            colorDetailsAdapter.notifyDataSetChanged()
        }

        // The holder is cleared first, so rendering again after the view is recreated does not add
        // a second set of fields.
        getBinding().viewsHolder.removeAllViews()
        // Review errors whose key equals a material schema's key become that schema's tooltip text
        // before rendering. Brand schemas get no such pass.
        viewModel.selectedVariant?.materialSchemas?.let { list ->
            list.forEach { schema ->
                viewModel.setData.reviewErrors.forEach { review ->
                    if (review.key == schema.key) {
                        schema.toolTipText = review.value.text
                    }
                }
            }
        }

        // Both schema lists render into the same holder, material schemas first. Each call records
        // its views in its own map, which the validation and read-back helpers use later.
        activity?.let { activity ->
            ProductFormBuilder.renderFields(
                activity,
                getBinding().viewsHolder,
                dataModifiedListener,
                viewModel.brand,
                viewModel.subtitle,
                viewModel.selectedVariant?.materialSchemas,
                variantPropertiesViewMap,
                false,
                onMultiSelectBottomSheetOpenClickListener,
                false,
            )
            ProductFormBuilder.renderFields(
                activity,
                getBinding().viewsHolder,
                dataModifiedListener,
                viewModel.brand,
                viewModel.subtitle,
                viewModel.selectedVariant?.brandSchemas,
                variantAttributesViewMap,
                false,
                onMultiSelectBottomSheetOpenClickListener,
                false,
            )

            // Same rule as enableButton: at least one colour group, both schema forms valid, and
            // areFixedFieldsValid true.
            getBinding().positiveButton.isEnabled = colorDetailsAdapter.itemCount > 0 &&
                ProductFormBuilder.isFormValid(variantPropertiesViewMap) &&
                ProductFormBuilder.isFormValid(variantAttributesViewMap) && areFixedFieldsValid()
        }

        // Once colour groups exist, the set name is regenerated by getSetName and replaces the
        // name loaded above.
        if (viewModel.selectedVariant?.colorGroups?.isNotEmpty() == true) {
            binding.setNameInput.setText(getSetName())
        }

        binding.addColorButton.setOnClickListener(onClickListener)
        binding.positiveButton.setOnClickListener(onClickListener)
        binding.actionBar.imgArrow.setOnClickListener(onClickListener)

        // Only special and variant-set categories get counters and length filters. Every other
        // category only switches EAN input to a number keyboard.
        if (viewModel.isSpecialCategory() || viewModel.isVariantSetCategory()) {
            // Leaf nodes in APPAREL_RETAINED_SCHEMA_LIST get wider limits: MOQ up to 5 characters,
            // a 13-character EAN, and 10 passed to the decimal filter helper.
            if (SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.leafNodeId)) {
                binding.skuIdLayout.counterMaxLength = 40
                binding.skuIdLayout.isCounterEnabled = true
                binding.skuIdInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))

                binding.moqLayout.counterMaxLength = 5
                binding.moqLayout.isCounterEnabled = true
                binding.moqInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))

                binding.eanLayout.counterMaxLength = 13
                binding.eanLayout.isCounterEnabled = true
                binding.eanInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))

                CommerceUtils.setDecimalInputFilter(binding.mrpInput, 10)
                CommerceUtils.setDecimalInputFilter(binding.sellingPriceInput, 10)

                binding.eanInput.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                // Other special categories allow a 4-character MOQ and pass 6 to the decimal
                // filter helper. A 200-character set-name counter is added here too, except for
                // variant-set categories.
                binding.skuIdLayout.counterMaxLength = 40
                binding.skuIdLayout.isCounterEnabled = true
                binding.skuIdInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))

                binding.moqLayout.counterMaxLength = 4
                binding.moqLayout.isCounterEnabled = true
                binding.moqInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

                if (!viewModel.isVariantSetCategory()) {
                    binding.setNameLayout.counterMaxLength = 200
                    binding.setNameLayout.isCounterEnabled = true
                }

                CommerceUtils.setDecimalInputFilter(binding.mrpInput, 6)
                CommerceUtils.setDecimalInputFilter(binding.sellingPriceInput, 6)

                binding.eanInput.inputType = InputType.TYPE_CLASS_TEXT
            }
        } else {
            // Categories outside the special cases take EAN as numeric input only.
            binding.eanInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Called from watchers, schema-field callbacks and the multi-select listener. The button
     * enables only with at least one colour group, both schema forms valid and the fixed fields
     * passing areFixedFieldsValid.
     */
    private fun enableButton() {
        getBinding().positiveButton.isEnabled = colorDetailsAdapter.itemCount > 0 &&
            ProductFormBuilder.isFormValid(variantPropertiesViewMap) &&
            ProductFormBuilder.isFormValid(variantAttributesViewMap) && areFixedFieldsValid()
    }

    /**
     * Generic comparator that takes parentList and compares onto its order.
     *
     * It is null safe and it will keep all the elements which are not part of parent list at the end.
     * See [getSetName] for usage
     */
    private class ColorOrderComparator(private val list: ArrayList<String>?) : Comparator<Any> {
        /**
         * With list [S, M, L], sorting [L, XL, S] gives indices 2, MAX_VALUE, 0, so the result is
         * S, L, XL. When list is null both indices are null and compare equal, so a stable sort
         * keeps the input order.
         */
        override fun compare(o1: Any, o2: Any): Int {
            var firstIndex = list?.indexOf(o1 as String)
            if (firstIndex == -1) {
                firstIndex = Int.MAX_VALUE
            }
            var secondIndex = list?.indexOf(o2 as String)
            if (secondIndex == -1) {
                secondIndex = Int.MAX_VALUE
            }
            return compareValues(firstIndex, secondIndex)
        }
    }

    /**
     * Builds the set name from the total piece count and the sizes present. It reuses setData.name
     * while the colour configuration matches setData.
     */
    private fun getSetName(): String {
        // If the groups, colours and per-size quantities match the committed setData, its stored
        // name is kept. That name is also copied into selectedVariant.
        if (!isConfigChanged(viewModel.setData, viewModel.selectedVariant)) {
            viewModel.setData.name?.let {
                viewModel.selectedVariant?.name = it
                return it
            }
        }

        // totalCount adds every quantity across all groups, so Red {S:2, M:2} plus Blue {S:1}
        // gives 5. allSizes keeps first-seen order and drops repeats.
        var totalCount = 0
        val allSizes = mutableSetOf<String>()
        viewModel.selectedVariant?.colorGroups?.forEach { colorGroup ->
            colorGroup.sizeQuantities.forEach {
                val size = it.first
                val quantity = (it.second as Number).toInt()
                // For the "Size Option 1" category each size is swapped for its MRP_SHORT_LENGTH
                // entry. A size with no entry is left out of the name but its quantity still
                // counts.
                if (viewModel.selectedVariant?.categoryName.equals("Size Option 1")) {
                    SchemaConstants.MRP_SHORT_LENGTH[size]?.let { shortSize ->
                        allSizes.add(shortSize)
                    }
                } else {
                    allSizes.add(size)
                }
                totalCount += quantity
            }
        }
        val setNameSizes = mutableListOf<String>()
        // Stored tags fix the order: only tags that occur in allSizes are used, in tag order.
        if (viewModel.setData.tags.isNotEmpty()) {
            viewModel.setData.tags.forEach {
                if (allSizes.contains(it)) {
                    setNameSizes.add(it)
                }
            }
        } else {
            // Sizes here are read as a prefix, a space, then a number. They are sorted numerically
            // and rejoined with the first size's prefix, so {"UK 10", "UK 8"} becomes "UK 8, UK
            // 10".
            if (viewModel.isSpecialCategory()) {
                try {
                    val numberPartLists =
                        allSizes.map {
                            val numberPart = it.split(" ")
                            numberPart[1].toInt()
                        }.sorted()

                    val trimmedNumbers = mutableListOf<String>()
                    val firstSize = allSizes.first()
                    val prefix = firstSize.split(" ")[0]

                    for (num in numberPartLists) {
                        trimmedNumbers.add("$prefix $num")
                    }

                    val concatenated = trimmedNumbers.joinToString(", ")
                    return getString(R.string.set_name, totalCount, concatenated)
                } catch (e: Exception) {
                    // If any size does not split into a prefix and an integer, the sizes are
                    // joined in first-seen order instead.
                    return getString(R.string.set_name, totalCount, allSizes.joinToString(", "))
                }
            } else {
                // The first size picks which SIZE_OPTION list becomes setData.tags. Because the
                // tags are stored, later calls take the tags branch above.
                if (SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.leafNodeId)) {
                    if (SchemaConstants.SIZE_OPTION_1_SHORT.contains(allSizes.first())) {
                        viewModel.setData.tags = SchemaConstants.SIZE_OPTION_1_SHORT.toCollection(ArrayList())
                    } else if (SchemaConstants.SIZE_OPTION_2.contains(allSizes.first())) {
                        viewModel.setData.tags = SchemaConstants.SIZE_OPTION_2.toCollection(ArrayList())
                    } else if (SchemaConstants.SIZE_OPTION_3.contains(allSizes.first())) {
                        viewModel.setData.tags = SchemaConstants.SIZE_OPTION_3.toCollection(ArrayList())
                    } else if (SchemaConstants.SIZE_OPTION_4.contains(allSizes.first())) {
                        viewModel.setData.tags = SchemaConstants.SIZE_OPTION_4.toCollection(ArrayList())
                    }

                    // The selected option list gives the order, and sizes missing from it are
                    // dropped.
                    viewModel.setData.tags.forEach {
                        if (allSizes.contains(it)) {
                            setNameSizes.add(it)
                        }
                    }
                } else {
                    // Otherwise sizes follow the enum order of the colour schema keyed "size", and
                    // sizes not in that enum go last.
                    val sizeOrderHolder = viewModel.setData.colorSchemas
                        .find { it.key == "size" }?.enum

                    setNameSizes.addAll(allSizes)

                    val comparator =
                        ColorOrderComparator(sizeOrderHolder)
                    // [comparator] keeps the order of elements which are not in schemaList at the end
                    val sortedList = setNameSizes.sortedWith(comparator)

                    // toSet removes repeats while keeping the sorted order.
                    return getString(R.string.set_name, totalCount, sortedList.toSet().joinToString(", "))
                }
            }
        }
        // Reached from the tags branches. toSet drops a tag listed twice.
        return getString(R.string.set_name, totalCount, setNameSizes.toSet().joinToString(", "))
    }

    /**
     * Reports whether the working variant's colour setup differs from the committed set. It checks
     * in order: group count, set of colour names, total quantity, then per-colour size count and
     * per-size quantities. A null variant counts as unchanged.
     */
    private fun isConfigChanged(
        listOne: SetRevampViewModel.SetVariant,
        listTwo: SetRevampViewModel.SetVariant?,
    ): Boolean {
        if (listTwo == null) return false
        // Compare number of color groups
        if (listOne.colorGroups.size != listTwo.colorGroups.size) {
            return true
        }
        // Unnamed groups are skipped here, so two groups with null names pass this step when the
        // counts match.
        val groupSetOne = mutableSetOf<String>()
        val groupSetTwo = mutableSetOf<String>()
        listOne.colorGroups.forEach {
            it.colorName?.let { colorName -> groupSetOne.add(colorName) }
        }
        listTwo.colorGroups.forEach {
            it.colorName?.let { colorName -> groupSetTwo.add(colorName) }
        }
        if (groupSetOne != groupSetTwo) {
            return true
        }

        // Setting Red {S:2, M:2} against Red {S:3, M:1} gives 4 and 4, so the check goes on to the
        // per-size loop, which finds S differing and returns true.
        var totalCountOne = 0
        listOne.colorGroups.forEach {
            it.sizeQuantities.forEach {
                totalCountOne += (it.second as Number).toInt()
            }
        }
        var totalCountTwo = 0
        listTwo.colorGroups.forEach {
            it.sizeQuantities.forEach {
                totalCountTwo += (it.second as Number).toInt()
            }
        }
        if (totalCountOne != totalCountTwo) {
            return true
        }

        // Compare quantities for each size in each color group
        listOne.colorGroups.forEach { thisGroup ->
            listTwo.colorGroups.forEach { otherGroup ->
                if (thisGroup.colorName == otherGroup.colorName) {
                    // Compare quantities for each size in the matching groups
                    if (thisGroup.sizes.size != otherGroup.sizes.size) {
                        // Groups are paired by colour name. A different number of sizes in a
                        // matched pair counts as a change.
                        return true
                    }
                    // Only sizes present in both groups are compared; a size present on one side
                    // only is not flagged here.
                    thisGroup.sizeQuantities.forEach { sizeQuantity ->
                        otherGroup.sizeQuantities.forEach { mappedSizeQuantity ->
                            if (sizeQuantity.first == mappedSizeQuantity.first &&
                                sizeQuantity.second != mappedSizeQuantity.second
                            ) {
                                return true
                            }
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * Hides the soft keyboard, then opens the multi-select sheet for the entry's view. Nothing
     * opens when the entry's view is not a ProductMultiSelectView.
     */
    private fun openMultiSelectBottomSheet(
        data: List<MultiSelectData>,
        selectedValues: ArrayList<String>,
        key: String,
        it: AttributeViewEntry,
    ) {
        view?.let { v ->
            activity?.let { act ->
                val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        (it.view as? ProductMultiSelectView)?.let { textView ->
            ProductMultiselectBottomSheet(
                data,
                selectedValues,
                key,
                it.schema.key,
                textView,
            ).apply {
                // The sheet reports back through multiSelectClickListener, which updates the
                // schema values and the save button.
                onDataSelectListener = multiSelectClickListener
            }.show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * Silent check used to enable the save button. It returns false at the first failed rule and
     * shows an error only for an over-long set name. EAN is the one fixed field allowed to be
     * blank.
     */
    fun areFixedFieldsValid(): Boolean {
        if (getBinding().setNameInput.text.toString().trim().isEmpty()) {
            return false
        } else if (getBinding().moqInput.text.toString().trim().isEmpty()) {
            return false
        } else if (getBinding().skuIdInput.text.toString().trim().isEmpty()) {
            return false
        } else if (getBinding().sellingPriceInput.text.toString().trim().isEmpty()) {
            return false
        } else if (getBinding().mrpInput.text.toString().trim().isEmpty()) {
            return false
        }

        val setNameLength = getBinding().setNameInput.text.toString().trim().length
        // The limit comes from the set_name_length integer resource, or 200 when there is no
        // activity.
        val maxLength = activity?.resources?.getInteger(R.integer.set_name_length) ?: 200

        if (setNameLength > maxLength && !viewModel.isVariantSetCategory()) {
            getBinding().setNameLayout.error =
                getString(R.string.set_name_max_length_error)
            getBinding().setNameLayout.isErrorEnabled = true
            return false
        }

        try {
            // A price written with a leading "0", such as "0.50", is rejected, as is a selling
            // price above the MRP. A price that cannot be parsed also fails.
            if (getBinding().sellingPriceInput.text.toString().startsWith("0", false) ||
                getBinding().mrpInput.text.toString().startsWith("0", false) ||
                getBinding().sellingPriceInput.text.toString()
                    .toDouble() > getBinding().mrpInput.text
                    .toString().toDouble()
            ) {
                return false
            }
        } catch (e: Exception) {
            // Unparsable prices fail the check
            return false
        }

        // Special and variant-set categories add stricter rules. MOQ must parse as an integer
        // above 0 without a leading zero, the SKU must have 1 to 40 characters, and both prices
        // must be positive with selling price at most MRP.
        if (viewModel.isSpecialCategory() || viewModel.isVariantSetCategory()) {
            if (getBinding().setNameInput.text.toString().trim().isEmpty()) {
                return false
            }
            if (
                getBinding().moqInput.text.toString().toInt() <= 0
            ) {
                return false
            }
            if (getBinding().moqInput.text.toString().startsWith("0", false)) {
                return false
            }
            val skuId = getBinding().skuIdInput.text.toString().length in 1..40
            if (!skuId) {
                return false
            }
            if (
                getBinding().sellingPriceInput.text.toString().toDouble() <= 0
            ) {
                return false
            }
            if (
                getBinding().mrpInput.text.toString().trim()
                    .toDouble() <= 0
            ) {
                return false
            }
            if (getBinding().sellingPriceInput.text.toString().trim().toDouble() >
                getBinding().mrpInput.text.toString().trim().toDouble()
            ) {
                return false
            }
            // Apparel-retained leaf nodes check against the product schema where one exists.
            // Schema values override the built-in defaults for SKU length and pattern, EAN length
            // and pattern, and price maxima.
            if (SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.leafNodeId)) {
                val skuIdSchema = viewModel.schemaByKey["skuId"]
                val eanSchema = viewModel.schemaByKey["eanNumber"]
                val sellingPriceSchema = viewModel.schemaByKey["sellingPrice"]
                val mrpSchema = viewModel.schemaByKey["mrp"]

                // Without a skuId schema the SKU must have 1 to 40 characters and match the
                // default character pattern.
                val minSize = skuIdSchema?.minLength ?: 1
                val maxSize = skuIdSchema?.maxLength ?: 40
                val toValidate = getBinding().skuIdInput.text.toString().length in minSize..maxSize
                if (!toValidate) {
                    return false
                } else {
                    val pattern: String =
                        skuIdSchema?.pattern ?: "^[- _:.,\\\\d /()0-9A-Za-z]*\$"
                    if (!Pattern.compile(pattern).matcher(getBinding().skuIdInput.text.toString())
                            .matches()
                    ) {
                        return false
                    }
                }
                // EAN is optional. When filled it must fit the schema's maxLength, 13 by default,
                // and its pattern, digits only by default.
                if (getBinding().eanInput.text.toString().isNotEmpty()) {
                    if ((getBinding().eanInput.text.toString().length > eanSchema?.maxLength ?: 13)) {
                        return false
                    }

                    val pattern: String = eanSchema?.pattern ?: "^[0-9]*$"
                    if (!Pattern.compile(pattern).matcher(getBinding().eanInput.text.toString())
                            .matches()
                    ) {
                        return false
                    }
                }
                // The elvis binds tighter than >, so each price is compared against the schema
                // maximum or the fallback value.
                if (getBinding().sellingPriceInput.text.toString()
                        .toDouble() > sellingPriceSchema?.maximum ?: 9.999999999E9
                ) {
                    return false
                }

                if (getBinding().mrpInput.text.toString()
                        .toDouble() > mrpSchema?.maximum ?: 9.999999999E9
                ) {
                    return false
                }
            } else {
                // For other special categories a filled EAN needs at least 13 characters.
                if (getBinding().eanInput.text.toString()
                        .isNotEmpty() && getBinding().eanInput.text.toString().length < 13
                ) {
                    return false
                }
                // Prices need 1 to 6 integer digits with at most two decimals, or 0 with optional
                // decimals. "999999.99" passes, while "1000000", "12.345" and "05" fail.
                if (
                    getBinding().mrpInput.text.toString().trim().isNotEmpty() &&
                    !Pattern.compile("^(?!0[0-9])([1-9][0-9]{0,5}(\\.\\d{1,2})?|0(\\.\\d{1,2})?)$")
                        .matcher(
                            getBinding().mrpInput.text.toString(),
                        ).matches()
                ) {
                    return false
                }
                if (
                    getBinding().sellingPriceInput.text.toString().trim().isNotEmpty() &&
                    !Pattern.compile("^(?!0[0-9])([1-9][0-9]{0,5}(\\.\\d{1,2})?|0(\\.\\d{1,2})?)$")
                        .matcher(
                            getBinding().sellingPriceInput.text.toString(),
                        ).matches()
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Blocking check run after the duplicate-SKU check passes. It shows an error on the first
     * failing field and returns false. On success it also writes the fixed fields into
     * selectedVariant.
     */
    fun validateData(): Boolean {
        // An empty colour group list stops the save. A null list is not caught by this check.
        if (viewModel.selectedVariant?.colorGroups?.isEmpty() == true) {
            showError(getString(R.string.please_add_atleast_one_colour))
            return false
        }
        if (getBinding().skuIdInput.text.toString().trim().isEmpty()) {
            getBinding().skuIdLayout.error = getString(R.string.please_enter_skuid)
            getBinding().skuIdLayout.isErrorEnabled = true
            return false
        } else if (getBinding().setNameInput.text.toString().trim().isEmpty()) {
            getBinding().setNameLayout.error = getString(R.string.please_enter_set_name)
            getBinding().setNameLayout.isErrorEnabled = true
            return false
        }

        // Same set-name length rule as areFixedFieldsValid, with the same fallback of 200 and the
        // same exemption for variant-set categories.
        val setNameLength = getBinding().setNameInput.text.toString().trim().length
        val maxLength = activity?.resources?.getInteger(R.integer.set_name_length) ?: 200

        if (setNameLength > maxLength && !viewModel.isVariantSetCategory()) {
            getBinding().setNameLayout.error =
                getString(R.string.set_name_max_length_error)
            getBinding().setNameLayout.isErrorEnabled = true
            return false
        }

        if (getBinding().moqInput.text.toString().trim().isEmpty()) {
            getBinding().moqLayout.error = getString(R.string.please_enter_moq)
            getBinding().moqLayout.isErrorEnabled = true
            return false
        } else if (getBinding().moqInput.text.toString().toDoubleOrNull()?.let { it > 0.0 } != true) {
            getBinding().moqLayout.error = getString(R.string.zero_not_allowed)
            getBinding().moqLayout.isErrorEnabled = true
            return false
        } else if (getBinding().sellingPriceInput.text.toString().trim().isEmpty()) {
            getBinding().sellingPriceLayout.error = getString(R.string.please_enter_selling_price)
            getBinding().sellingPriceLayout.isErrorEnabled = true
            return false
        } else if (getBinding().mrpInput.text.toString().trim().isEmpty()) {
            getBinding().mrpLayout.error = getString(R.string.please_enter_mrp)
            getBinding().mrpLayout.isErrorEnabled = true
            return false
        }

        // Both schema maps must pass validateViews. Both are always run, because && only
        // short-circuits after the first fails.
        return if (ProductFormBuilder.validateViews(variantPropertiesViewMap) &&
            ProductFormBuilder.validateViews(variantAttributesViewMap)
        ) {
            saveFixedFields()
            true
        } else {
            false
        }
    }

    /**
     * Copies the fixed inputs into selectedVariant and does nothing while it is null. Called
     * before going to the add-colour screen and after validation passes.
     */
    private fun saveFixedFields() {
        val binding = getBinding()
        viewModel.selectedVariant?.skuId = binding.skuIdInput.text.toString()
        viewModel.selectedVariant?.name = binding.setNameInput.text.toString()
        // Blank or non-integer MOQ and unparsable prices are stored as null.
        viewModel.selectedVariant?.moq = binding.moqInput.text.toString().toIntOrNull()
        viewModel.selectedVariant?.mrp = binding.mrpInput.text.toString().toDoubleOrNull()
        viewModel.selectedVariant?.sellingPrice =
            binding.sellingPriceInput.text.toString().toDoubleOrNull()
        // EAN is stored as typed, so a blank field becomes an empty string.
        viewModel.selectedVariant?.eanNumber = binding.eanInput.text.toString()
    }

    /**
     * Each fixed input gets its own watcher, and all of them share the errorText view. The field's
     * schema comes from schemaByKey; set name has none.
     */
    private fun setCustomTextWatchers(k: SetDetailsFragmentBinding) {
        k.skuIdInput.addTextChangedListener(
            SetFieldTextWatcher(
                this,
                k.skuIdInput,
                viewModel,
                k.errorText,
                null,
                viewModel.schemaByKey["skuId"],
                0,
            )
        )

        k.setNameInput.addTextChangedListener(
            SetFieldTextWatcher(
                this,
                k.setNameInput,
                viewModel,
                k.errorText,
                null,
                null, // No schema for Set Name
                0,
            )
        )

        k.moqInput.addTextChangedListener(
            SetFieldTextWatcher(
                this,
                k.moqInput,
                viewModel,
                k.errorText,
                null,
                viewModel.schemaByKey["moq"],
                0,
            )
        )
        // Both price watchers are also given the MRP input, while the other fields pass null in
        // that slot.
        k.mrpInput.addTextChangedListener(
            SetFieldTextWatcher(
                this,
                k.mrpInput,
                viewModel,
                k.errorText,
                k.mrpInput,
                viewModel.schemaByKey["mrp"],
                0,
            )
        )
        k.sellingPriceInput.addTextChangedListener(
            SetFieldTextWatcher(
                this,
                k.sellingPriceInput,
                viewModel,
                k.errorText,
                k.mrpInput,
                viewModel.schemaByKey["sellingPrice"],
                0,
            ),
        )
        k.eanInput.addTextChangedListener(
            SetFieldTextWatcher(
                this,
                k.eanInput,
                viewModel,
                k.errorText,
                null,
                viewModel.schemaByKey["eanNumber"],
                0,
            )
        )
    }

    /**
     * Asks for confirmation before committing an edited set. It does nothing if the fragment has
     * no activity.
     */
    fun showDataChangedDialogue() {
        val mAct = activity
        if (mAct != null) {
            val message = getString(R.string.set_details_changed)
            val positiveButtonText =
                getString(R.string.continue_editing)
            val neutralButtonText = getString(R.string.save_set)

            val callbacks: DialogUtils.DialogActionCallback =
                object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {}

                    // Only this callback acts: it commits the set. The positive and close
                    // callbacks leave the screen as it is.
                    override fun onNegativeClick() {
                        saveDataToViewModel()
                    }

                    override fun onCloseClick() {}
                }
            DialogUtils.showGenericDialog(
                mAct,
                null,
                message,
                null,
                null,
                0,
                positiveButtonText,
                neutralButtonText,
                false,
                callbacks,
                null,
                null,
            )
        }
    }

    /**
     * Commits the working copy and returns to the landing screen. Schema views are read back first
     * so their latest values are included.
     */
    fun saveDataToViewModel() {
        ProductFormBuilder.readValuesFromViews(variantPropertiesViewMap)
        ProductFormBuilder.readValuesFromViews(variantAttributesViewMap)
        // The flag is set before navigation, so the landing screen sees the set as ready to
        // submit.
        viewModel.isReadyToSubmit = true
        // The copy replaces setData; if selectedVariant is null, setData is kept.
        viewModel.setData = viewModel.selectedVariant?.copy() ?: viewModel.setData
        // Clearing selectedVariant makes the next onCreate here start from a fresh copy of
        // setData.
        viewModel.selectedVariant = null
        navController?.navigate(R.id.actionFromSetDetailsFragmentToCreateSetLandingFragment, null)
    }

    /**
     * Runs before any view exists and prepares selectedVariant for initViews. Image items are
     * cleared on every creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.imageItems.clear()
        val variantChanged = viewModel.selectedVariant
        val colorChanged = viewModel.currentColorGroup
        // Returning from the add-colour screen with a working variant: the group with the same id
        // is removed. The returned group is added back only if isComplete(), so an incomplete edit
        // drops the old group too.
        if (variantChanged != null && colorChanged != null) {
            variantChanged.colorGroups.firstOrNull { it.id == colorChanged.id }?.let {
                variantChanged.colorGroups.remove(it)
            }
            if (colorChanged.isComplete()) {
                variantChanged.colorGroups.add(colorChanged)
                // The size schema takes the variant's category name, or an empty string when that
                // name is null.
                viewModel.sizeSchema?.valueString = variantChanged.categoryName ?: ""
            }
            // Cleared so that a later onCreate does not merge the same group again.
            viewModel.currentColorGroup = null
        } else {
            // Without a working variant, the returned group is merged straight into setData in the
            // same remove-then-add way.
            if (colorChanged != null) {
                viewModel.setData.colorGroups
                    .firstOrNull { it.id == colorChanged.id }?.let {
                        viewModel.setData.colorGroups.remove(it)
                    }
                if (colorChanged.isComplete()) {
                    viewModel.setData.colorGroups.add(colorChanged)
                    viewModel.sizeSchema?.valueString = viewModel.setData.categoryName ?: ""
                }
                viewModel.currentColorGroup = null
            }
            // This branch always starts a new working copy from setData, discarding nothing
            // because selectedVariant was null here.
            viewModel.selectedVariant = viewModel.setData.copy()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before onViewCreated, because initViews reads it through
        // getBinding.
        _binding = SetDetailsFragmentBinding.inflate(inflater, container)
        val root: View = getBinding().root
        return root
    }

    /**
     * The set name stays read-only until at least one colour group is listed, since getSetName
     * builds it from the groups.
     */
    override fun onResume() {
        super.onResume()
        getBinding().setNameInput.isEnabled =
            colorDetailsAdapter.itemCount > 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * Called from onViewCreated. It links the view model's progress controller and resolves
     * navController before initViews wires the buttons.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        navController = findNavController()
        initViews()
    }
}
