/*
 * Edits one set: the fixed fields typed into text inputs, schema-driven attribute fields built by
 * SchemaFormHelper, and a list of colour variants shown by ColorDetailsAdapter. In onCreate, any
 * variant handed back by the colour screen is merged into viewModel.currentItem or the draft, and
 * onViewCreated then fills the views from currentItem. Watched inputs write back to currentItem as
 * the user types, and the save button stays enabled only while at least one colour exists and
 * every field passes. Saving first asks the server about duplicate SKU ids. The observer then
 * validates, asks for confirmation in create mode, copies currentItem into the draft and navigates
 * to the landing screen.
 */
package com.obvevel.commerce.ui.sets.fragment

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.SetDetailsFragmentBinding
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.sets.adapter.ColorDetailsAdapter
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.listener.ViewActionListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class SetDetailsFragment : Hilt_SetDetailsFragment() {

    override var pageName: String = "SetDetailsFragment"
    /**
     * path is also sent with the save analytics event on the add-colour button.
     */
    override var path: String = "/SetDetailsFragment"

    /**
     * Set in onCreateView; the accessor below throws while it is null, so listeners that touch
     * binding must only run while the view exists.
     */
    private var _binding: SetDetailsFragmentBinding? = null
    private val binding: SetDetailsFragmentBinding get() = _binding!!

    /**
     * Holds the ids for one duplicate check; handleDuplicateSkuId appends the typed id, sends the
     * list and resets it to empty, so between calls it is empty.
     */
    private var skuIdList: List<String> = emptyList()
    @Inject
    lateinit var viewModel: SetViewModel
    private var navController: NavController? = null

    /**
     * Views built for each schema field, keyed by a String and filled by
     * SchemaFormHelper.addSchemaFields; read when syncing values back and when checking validity.
     */
    private var variantPropertiesViewMap: HashMap<String, ProductDetailsFragment.FieldView> = hashMapOf()
    private var variantAttributesViewMap: HashMap<String, ProductDetailsFragment.FieldView> = hashMapOf()

    /**
     * Works on a copy, so the entry held in the list stays as it is until onCreate removes the
     * entry with the same id2 and adds the edited one.
     */
    private val editClickListener: (SetViewModel.ColorVariant) -> Unit = { colorVariant ->
        viewModel.selectedVariant = colorVariant.copy()
        viewModel.selectedVariant?.isDefault = true
        navController?.navigate(R.id.actionFromSetDetailsFragmentToAddColorDetailsFragment, null)
    }

    /**
     * Built with the edit listener; its itemCount is the colour count that every enable check
     * requires to be above zero.
     */
    private val colorDetailsAdapter = ColorDetailsAdapter(editClickListener)

    /**
     * One listener shared by three views, chosen by comparing the clicked view with the bound
     * views; a view matching no branch does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // Form values are synced into the schemas and fixed fields into currentItem before
            // leaving, because onCreate and initViews rebuild the screen from currentItem on
            // return.
            binding.addColorButton -> {
                SchemaFormHelper.syncViewsToSchemas(variantPropertiesViewMap)
                SchemaFormHelper.syncViewsToSchemas(variantAttributesViewMap)
                saveFixedFields()
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = viewModel.submitAction, eventName = "Set Details Save", secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path)
                )
                // A fresh variant is handed to the colour screen; when this fragment is created
                // again, onCreate adds it only if isComplete().
                viewModel.selectedVariant = SetViewModel.ColorVariant()
                navController?.navigate(R.id.actionFromSetDetailsFragmentToAddColorDetailsFragment, null)
            }
            // Saving is not done here: the server check runs first and validation happens in
            // duplicateSkuIdObserver.
            binding.positiveButton -> {
                handleDuplicateSkuId()
            }
            binding.actionBar.imgArrow -> {
                activity?.onBackPressed()
            }
        }
    }

    // The result already held by the LiveData when the current check was started.
    private var staleSkuCheckResult: Any? = null

    /**
     * Handles the duplicate check result. A null result shows a server error toast. Otherwise
     * response.data is written back to JSON and parsed as ValidateDuplicateSkuId, so its fields
     * are read by that class's JSON names whatever type data holds.
     */
    val duplicateSkuIdObserver =
        Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>?> { result ->
            if (result != null && result === staleSkuCheckResult) return@Observer
            if (result == null) {
                val message = getString(R.string.server_error)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                return@Observer
            }
            result.handle { _, response ->
                val data: ValidateDuplicateSkuId? = Gson().fromJson(
                    Gson().toJson(response.data),
                    ValidateDuplicateSkuId::class.java
                )

                // Zero duplicates leads to validation; create mode asks via a dialog, edit mode
                // saves directly. A null data gives null == 0, which is false, so it falls to the
                // else branch like a non-zero count.
                if (data?.duplicateSkuCount == 0) {
                    if (validateData()) {
                        if (viewModel.isCreateMode) {
                            showDataChangedDialogue()
                        } else {
                            saveDataToViewModel()
                        }
                    }
                } else {
                    // Loading is stopped here, and the server's errorMessage is shown only when
                    // present.
                    viewModel.loadingHandler?.setLoading(false)
                    data?.errorMessage?.let {
                        Looper.getMainLooper()
                        Toast.makeText(SolvApplication.appContext, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    /**
     * Called by the schema field views on selection, so those fields update the save button the
     * same way typed text does.
     */
    private val dataModifiedListener = object : ViewActionListener {

        override fun onViewSelected(view: View) {
            binding.positiveButton.isEnabled =
                colorDetailsAdapter.itemCount > 0
                    && SchemaFormHelper.isFormValid(variantPropertiesViewMap)
                    && SchemaFormHelper.isFormValid(variantAttributesViewMap)
                    && areFixedFieldsValid()
        }

        override fun onViewDeselected(view: View) {}
    }

    /**
     * Finds the source input by comparing the Editable with each input's text by identity, stores
     * the value in currentItem, then recomputes the save button.
     */
    private val onTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            when {
                editable === binding.skuIdInput.text -> {
                    viewModel.currentItem?.skuId = binding.skuIdInput.text.toString()
                }

                editable === binding.setNameInput.text -> {
                    viewModel.currentItem?.setName =
                        binding.setNameInput.text.toString()
                    // Example: a name with 201 characters after trimming, against a limit of 200,
                    // shows the length error. The limit comes from set_name_length, or 200 when
                    // there is no activity.
                    val currentLength = binding.setNameInput.text.toString()
                        .trim().length
                    val maxLength = activity?.resources?.getInteger(R.integer.set_name_length) ?: 200
                    if (currentLength > maxLength) {
                        binding.setNameLayout.error =
                            getString(R.string.set_name_max_length_error)
                        binding.setNameLayout.isErrorEnabled = true
                    } else {
                        binding.setNameLayout.error = ""
                        binding.setNameLayout.isErrorEnabled = false
                    }
                }

                // toIntOrNull gives null for empty text or for a value such as "2.5", so
                // currentItem.moq is cleared until the text is a whole number.
                editable === binding.moqInput.text -> {
                    viewModel.currentItem?.moq =
                        binding.moqInput.text.toString().toIntOrNull()
                }

                // Text that does not parse, such as an empty field, leaves the previous mrp in
                // currentItem; a parsed value is stored after CommerceUtils.roundToTwoDecimals.
                editable === binding.mrpInput.text -> {
                    binding.mrpInput.text.toString().toDoubleOrNull()?.let {
                        viewModel.currentItem?.mrp =
                            CommerceUtils.roundToTwoDecimals(it)
                    }
                }

                editable === binding.sellingPriceInput.text -> {
                    binding.sellingPriceInput.text.toString().toDoubleOrNull()?.let {
                        viewModel.currentItem?.sellingPrice =
                            CommerceUtils.roundToTwoDecimals(it)
                    }
                }
                editable === binding.eanInput.text -> {
                    viewModel.currentItem?.stock = binding.eanInput.text.toString()
                }
            }
            // Same four-part condition as in dataModifiedListener and initViews, so the button
            // state is the same whichever path changed it.
            binding.positiveButton.isEnabled =
                colorDetailsAdapter.itemCount > 0
                    && SchemaFormHelper.isFormValid(variantPropertiesViewMap)
                    && SchemaFormHelper.isFormValid(variantAttributesViewMap)
                    && areFixedFieldsValid()
        }
    }

    /**
     * Returns false for the first blank field among set name, MOQ, SKU id, selling price and MRP,
     * without showing any error. Only the set-name length check sets an error on its layout.
     */
    private fun areFixedFieldsValid(): Boolean {
        when {
            binding.setNameInput.text.toString().trim().isEmpty() -> {
                return false
            }
            binding.moqInput.text.toString().trim().isEmpty() -> {
                return false
            }
            binding.skuIdInput.text.toString().trim().isEmpty() -> {
                return false
            }
            binding.sellingPriceInput.text.toString().trim().isEmpty() -> {
                return false
            }
            binding.mrpInput.text.toString().trim().isEmpty() -> {
                return false
            }
            else -> {
                val currentLength = binding.setNameInput.text.toString()
                    .trim().length
                val maxLength = activity?.resources?.getInteger(R.integer.set_name_length) ?: 200
                if (currentLength > maxLength) {
                    binding.setNameLayout.error =
                        getString(R.string.set_name_max_length_error)
                    binding.setNameLayout.isErrorEnabled = true
                    return false
                } else {
                    return true
                }
            }
        }
    }

    /**
     * Builds the set name from the colours. t sums every quantity across all variants. Example:
     * {"S":2,"M":3} and {"M":1} give t = 6 and sizes {S, M}. With draft.skuKeys ["S","M","L"],
     * usedList becomes S, M in skuKeys order, giving set_name with 6 and "S, M".
     */
    private fun getSetName(): String {
        var t = 0
        val uniqueSize = mutableSetOf<String>()
        viewModel.currentItem?.colors?.let { variantList ->
            for (variant in variantList) {
                for ((key, value) in variant.quantities) {
                    // For this product name, keys are mapped through MRP_SHORT_LENGTH, and a key
                    // with no mapping adds no size, though its quantity still counts in t.
                    if (viewModel.currentItem?.productName == "Size Option 1") {
                        SchemaConstants.MRP_SHORT_LENGTH[key]?.let { uniqueSize.add(it) }
                    } else {
                        uniqueSize.add(key)
                    }
                    t += value
                }
            }
        }
        val usedList = mutableSetOf<String>()
        if (viewModel.draft.skuKeys.isNotEmpty()) {
            viewModel.draft.skuKeys.forEach {
                if (uniqueSize.contains(it))
                    usedList.add(it)
            }
        } else {
            // Footwear sizes must be two space-separated tokens with an integer second token.
            // Example: "UK 10" and "UK 7" sort numerically to 7, 10, where text order would put 10
            // first. The prefix comes from the first size only, giving "UK 7, UK 10".
            if (viewModel.isFootwearCategory() && uniqueSize.isNotEmpty()) {
                val list = mutableListOf<Int>()
                uniqueSize.forEach {
                    val temp = it.split(" ")[1]
                    list.add(temp.toInt())
                }
                val sortedSize = list.sorted()
                val prefix = uniqueSize.first().split(" ")[0] + " "
                return getString(
                    R.string.set_name,
                    t,
                    sortedSize.map { "$prefix$it" }.joinToString(", ")
                )
            }
            when {
                // No colour yet (a new set): no size to pick a list by.
                uniqueSize.isEmpty() -> {}
                // The first size picks which option list becomes draft.skuKeys; storing it means
                // later calls take the branch above and reuse that order.
                SchemaConstants.SIZE_OPTION_1_SHORT.contains(uniqueSize.first()) -> {
                    viewModel.draft.skuKeys = SchemaConstants.SIZE_OPTION_1_SHORT.toMutableList()
                }
                SchemaConstants.SIZE_OPTION_2.contains(uniqueSize.first()) -> {
                    viewModel.draft.skuKeys = SchemaConstants.SIZE_OPTION_2.toMutableList()
                }
                SchemaConstants.SIZE_OPTION_3.contains(uniqueSize.first()) -> {
                    viewModel.draft.skuKeys = SchemaConstants.SIZE_OPTION_3.toMutableList()
                }
                SchemaConstants.SIZE_OPTION_4.contains(uniqueSize.first()) -> {
                    viewModel.draft.skuKeys = SchemaConstants.SIZE_OPTION_4.toMutableList()
                }
            }
            viewModel.draft.skuKeys.forEach {
                if (uniqueSize.contains(it))
                    usedList.add(it)
            }
        }

        // When no list matched, skuKeys stays empty, so usedList is empty and only the total is
        // meaningful.
        return getString(R.string.set_name, t, usedList.joinToString(", "))
    }

    /**
     * Trigger the API call to find the duplicate skuId
     */
    private fun handleDuplicateSkuId() {
        // A fresh id for each check.
        val requestId = UUID.randomUUID().toString()
        val orgId = Pref.getOrgId()
        // Because the list is reset at the end, the request carries only the currently typed id;
        // productId is sent only in create mode.
        skuIdList = skuIdList + binding.skuIdInput.text.toString().trim()
        val request =
            SkuIdListJson(skuIdList, if (viewModel.isCreateMode) viewModel.productId else null)

        // Observing again with the same observer and owner adds nothing, so repeated taps do not
        // stack callbacks. A result already held before this check is skipped there.
        staleSkuCheckResult = viewModel.skuCheckLiveData.value
        viewModel.skuCheckLiveData.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(requestId, orgId, request)
        viewModel.defaultKeys = skuIdList
        skuIdList = emptyList()
    }

    /**
     * Fills the screen from currentItem and the draft's review errors, then builds the schema
     * fields. The text watchers are attached only after the initial setText calls, so filling does
     * not write back or recompute.
     */
    private fun initViews() {
        binding.apply {
            actionBar.actionbarTitle.text = getString(R.string.set_details)
            skuIdInput.setText(viewModel.currentItem?.skuId)
            // The button label changes once at least one colour exists.
            if (viewModel.currentItem?.colors != null && viewModel.currentItem?.colors?.size!! > 0) {
                addColorButton.text = getString(R.string.add_another_colour)
            }
            viewModel.currentItem?.setName?.let {
                setNameInput.setText(it)
            }
            // Each review error keyed by a field name makes that field's tooltip icon visible with
            // the error text.
            viewModel.draft.reviewErrors?.get("setName")?.let {
                setNameToolTip.visibility = View.VISIBLE
                TooltipCompat.setTooltipText(setNameToolTip, it.text)
            }
            viewModel.currentItem?.moq?.let {
                moqInput.setText(getString(R.string.display_int, it))
            }
            viewModel.draft.reviewErrors?.get("moq")?.let {
                moqToolTip.visibility = View.VISIBLE
                TooltipCompat.setTooltipText(moqToolTip, it.text)
            }
            viewModel.currentItem?.mrp?.let {
                mrpInput.setText(getString(R.string.display_decimal, it))
            }
            viewModel.draft.reviewErrors?.get("mrp")?.let {
                mrpToolTip.visibility = View.VISIBLE
                TooltipCompat.setTooltipText(mrpToolTip, it.text)
            }
            viewModel.currentItem?.sellingPrice?.let {
                sellingPriceInput.setText(getString(R.string.display_decimal, it))
            }
            viewModel.draft.reviewErrors?.get("sellingPrice")?.let {
                sellingPriceToolTip.visibility = View.VISIBLE
                TooltipCompat.setTooltipText(sellingPriceToolTip, it.text)
            }
            viewModel.currentItem?.eanNumber?.let {
                eanInput.setText(it)
            }
            viewModel.draft.reviewErrors?.get("eanNumber")?.let {
                eanToolTip.visibility = View.VISIBLE
                TooltipCompat.setTooltipText(eanToolTip, it.text)
            }
            // isSelected true locks both price inputs; false or null leaves them editable.
            viewModel.currentItem?.isSelected?.let {
                mrpInput.isEnabled = it != true
                sellingPriceInput.isEnabled = it != true
            }?: run {
                mrpInput.isEnabled = true
                sellingPriceInput.isEnabled = true
            }
            skuIdInput.addTextChangedListener(onTextChangeListener)
            setNameInput.addTextChangedListener(onTextChangeListener)
            moqInput.addTextChangedListener(onTextChangeListener)
            mrpInput.addTextChangedListener(onTextChangeListener)
            sellingPriceInput.addTextChangedListener(onTextChangeListener)
            // Caps the MRP and selling price inputs at 10 characters.
            CommerceUtils.setMaxLengthFilter(
                mrpInput,
                10
            )
            CommerceUtils.setMaxLengthFilter(
                sellingPriceInput,
                10
            )

            // The adapter gets its own copy of the colour list, so later changes to
            // currentItem.colors reach it only when initViews runs again.
            colorDetailsList.adapter = colorDetailsAdapter
            viewModel.currentItem?.colors?.let {
                colorDetailsAdapter.items = it.toMutableList()
                colorDetailsAdapter.notifyDataSetChanged()
            }
            // Cleared first so running initViews on a new view does not stack a second set of
            // schema fields.
            viewsHolder.removeAllViews()
            // Copies review error text onto the matching attribute schemas before addSchemaFields
            // builds views from them; extraAttributeSchemas get no tooltips here.
            viewModel.currentItem?.let {
                it.attributeSchemas.forEach { schema ->
                    viewModel.draft.reviewErrors.forEach { error ->
                        if (error.key == schema.key){
                            schema.toolTipText = error.value.text
                        }
                    }
                }
            }
            // Both schema lists go into the same holder, properties first; each list fills its own
            // view map for later sync and validity checks.
            activity?.let { activity ->
                SchemaFormHelper.addSchemaFields(
                    activity,
                    viewsHolder,
                    dataModifiedListener,
                    viewModel.categoryName,
                    viewModel.productName,
                    viewModel.currentItem?.attributeSchemas,
                    variantPropertiesViewMap
                )
                SchemaFormHelper.addSchemaFields(
                    activity,
                    viewsHolder,
                    dataModifiedListener,
                    viewModel.categoryName,
                    viewModel.productName,
                    viewModel.currentItem?.extraAttributeSchemas,
                    variantAttributesViewMap
                )
                // Initial button state, computed only when an activity is present.
                positiveButton.isEnabled =
                    (colorDetailsAdapter.itemCount > 0
                            && SchemaFormHelper.isFormValid(variantPropertiesViewMap)
                            && SchemaFormHelper.isFormValid(variantAttributesViewMap)
                            && areFixedFieldsValid())
            }
            // With colours present the name is regenerated from sizes and quantities. The watcher
            // is already attached, so this also writes currentItem.setName.
            viewModel.currentItem?.let { item ->
                if (item.colors?.isNotEmpty() == true) {
                    setNameInput.setText(getSetName())
                }
            }
            addColorButton.setOnClickListener(onClickListener)
            positiveButton.setOnClickListener(onClickListener)
            actionBar.imgArrow.setOnClickListener(onClickListener)
        }
    }

    /**
     * Copies raw input text into currentItem. Unlike the watcher, a non-numeric MRP or price
     * becomes null here and no rounding is applied. eanNumber is only saved here.
     */
    private fun saveFixedFields() {
        with(binding) {
            viewModel.currentItem?.skuId = skuIdInput.text.toString()
            viewModel.currentItem?.setName = setNameInput.text.toString()
            viewModel.currentItem?.moq = moqInput.text.toString().toIntOrNull()
            viewModel.currentItem?.mrp = mrpInput.text.toString().toDoubleOrNull()
            viewModel.currentItem?.sellingPrice = sellingPriceInput.text.toString().toDoubleOrNull()
            viewModel.currentItem?.eanNumber = eanInput.text.toString()
        }
    }

    /**
     * Commits the edit: syncs the schema views, marks the price valid, copies currentItem into the
     * draft and clears currentItem. When this fragment is created again, onCreate rebuilds
     * currentItem from the draft.
     */
    internal fun saveDataToViewModel() {
        SchemaFormHelper.syncViewsToSchemas(variantPropertiesViewMap)
        SchemaFormHelper.syncViewsToSchemas(variantAttributesViewMap)
        viewModel.isPriceValid = true
        viewModel.currentItem?.let { currentItem ->
            viewModel.draft = currentItem.copy()
        }
        viewModel.currentItem = null
        navController?.navigate(R.id.actionFromSetDetailsFragmentToCreateSetLandingFragment, null)
    }

    /**
     * Checks in a fixed order: colours, SKU id, set name, name length, MOQ, selling price, MRP,
     * then both schema maps. The first failure shows its error and returns false. Null colours
     * pass the first check; only an empty list fails it.
     */
    internal fun validateData(): Boolean {
        return when {
            viewModel.currentItem?.colors?.isEmpty() == true -> {
                showError(getString(R.string.please_add_atleast_one_colour))
                false
            }
            binding.skuIdInput.text.toString().trim().isEmpty() -> {
                binding.skuIdLayout.error = getString(R.string.please_enter_skuid)
                binding.skuIdLayout.isErrorEnabled = true
                false
            }
            binding.setNameInput.text.toString().trim().isEmpty() -> {
                binding.setNameLayout.error = getString(R.string.please_enter_set_name)
                binding.setNameLayout.isErrorEnabled = true
                false
            }
            else -> {
                val currentLength = binding.setNameInput.text.toString().trim().length
                val maxLength = activity?.resources?.getInteger(R.integer.set_name_length) ?: 200
                if (currentLength > maxLength) {
                    binding.setNameLayout.error =
                        getString(R.string.set_name_max_length_error)
                    binding.setNameLayout.isErrorEnabled = true
                    false
                } else {
                    when {
                        binding.moqInput.text.toString().trim().isEmpty() -> {
                            binding.moqLayout.error = getString(R.string.please_enter_moq)
                            binding.moqLayout.isErrorEnabled = true
                            false
                        }
                        // The MOQ has to be a number greater than zero
                        binding.moqInput.text.toString().toDoubleOrNull()?.let { it > 0.0 } != true -> {
                            binding.moqLayout.error = getString(R.string.zero_not_allowed)
                            binding.moqLayout.isErrorEnabled = true
                            false
                        }
                        binding.sellingPriceInput.text.toString().trim().isEmpty() -> {
                            binding.sellingPriceLayout.error =
                                getString(R.string.please_enter_selling_price)
                            binding.sellingPriceLayout.isErrorEnabled = true
                            false
                        }
                        binding.mrpInput.text.toString().trim().isEmpty() -> {
                            binding.mrpLayout.error = getString(R.string.please_enter_mrp)
                            binding.mrpLayout.isErrorEnabled = true
                            false
                        }
                        // With valid properties, the result is the attribute check, and fixed
                        // fields are saved only when both pass.
                        SchemaFormHelper.validateFieldViews(variantPropertiesViewMap) -> {
                            SchemaFormHelper.validateFieldViews(variantAttributesViewMap).also {
                                if (it == true) {
                                    saveFixedFields()
                                }
                            }
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }
    }

    /**
     * The negative button, labelled save set, is the one that commits; continue editing and close
     * leave the screen as it is.
     */
    internal fun showDataChangedDialogue() {
        activity?.let { activity ->
            DialogUtils.showGenericDialog(
                context = activity,
                title = getString(R.string.set_details_changed),
                label = 0,
                positiveBtnTxt = getString(R.string.continue_editing),
                negativeBtnTxt = getString(R.string.save_set),
                callbacks = object : DialogUtils.DialogActionCallback {
                    // Only the save button saves and leaves. The other two actions do nothing
                    // here.
                    override fun onPositiveClick() {}

                    override fun onNegativeClick() {
                        saveDataToViewModel()
                    }

                    override fun onCloseClick() {}
                }
            )
        }
    }

    /**
     * Order matters: the click listeners wired in initViews use navController, and loadingHandler
     * must be set before a duplicate check can stop loading.
     */
    fun initPostActivityCreated() {
        viewModel.loadingHandler = svBaseViewModel
        navController = findNavController()
        initViews()
    }

    /**
     * Merges the variant handed back by the colour screen. Any entry with the same id2 is removed
     * first, so an edited colour is not listed twice, and the variant is added only when
     * isComplete(). selectedVariant is then cleared so it is not merged again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.imageItems.clear()
        // imageItems is cleared on every creation, before the merge.
        val setMapping = viewModel.currentItem
        val variant = viewModel.selectedVariant

        if (setMapping != null && variant != null) {
            // Check if color Id matches
            val existingVar = setMapping.colors?.find { it.id2 == variant.id2 }
            if (existingVar != null) {
                setMapping.colors?.remove(existingVar)
            }

            // Add to list if complete
            if (variant.isComplete()) {
                setMapping.colors?.add(variant)
                viewModel.productSchema?.setValueString(setMapping.productName ?: "")
            }
            viewModel.selectedVariant = null
        } else {
            // This branch also runs when currentItem is set and no variant is pending; currentItem
            // is then replaced by a fresh copy of the draft.
            if (variant != null) {
                // Check if color Id matches
                val existingVar = viewModel.draft.colors?.find { it.id2 == variant.id2 }
                if (existingVar != null) {
                    viewModel.draft.colors?.remove(existingVar)
                }

                // Add to list if complete
                if (variant.isComplete()) {
                    viewModel.draft.colors?.add(variant)
                    viewModel.productSchema?.setValueString(viewModel.draft.productName ?: "")
                }
                viewModel.selectedVariant = null
            }
            viewModel.currentItem = viewModel.draft.copy()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SetDetailsFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so the watcher is attached: regenerating the name writes it into
     * currentItem and recomputes the save button. The name can only be edited once a colour
     * exists.
     */
    override fun onResume() {
        super.onResume()
        binding.setNameInput.isEnabled = colorDetailsAdapter.itemCount > 0
        binding.setNameInput.setText(getSetName())
    }

    /**
     * The views are filled here, once the view exists and binding can be read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * onViewClicked forwards to the shared listener, so a view passed in goes through the same
     * comparisons as a real click.
     */
    companion object {
        /** SwitchingClickListener case 11: the screen's shared button listener. */
        @JvmStatic
        fun onViewClicked(fragment: SetDetailsFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
