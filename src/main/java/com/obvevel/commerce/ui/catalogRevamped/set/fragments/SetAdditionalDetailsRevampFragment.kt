/*
 * Shows and edits the additional attribute fields of a set product, rendering them with
 * ProductFormBuilder from schemas held in SetRevampViewModel and saving them when the form
 * validates. initViews renders the variant schemas, then the top-level dependent schemas, into
 * viewsHolder and registers each in productAttributesListViewMap, which every later step reads.
 * Spinner changes arrive through dataModifiedListener: a deselect re-renders the child fields that
 * match the spinner's current value, and every change re-evaluates the buttons through
 * enableButton. Save validates, reads the values back, logs an analytics event and goes back,
 * while clear first asks for confirmation.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.databinding.SetProductDetailsBinding
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.listener.ViewActionListener
import com.obvevel.commerce.view.selection.ProductSpinner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetAdditionalDetailsRevampFragment :
    Hilt_SetAdditionalDetailsRevampFragment() {

    /**
     * Maps each rendered schema key to its view entry. ProductFormBuilder fills it while rendering
     * and reads it for validation, clearing and value reading, and ResetConfirmListener reaches it
     * through the fragment.
     */
    val productAttributesListViewMap: HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> = HashMap()

    /**
     * Must be assigned before onViewCreated, because initPostActivityCreated dereferences it at
     * once and nothing in this class assigns it.
     */
    lateinit var viewModel: SetRevampViewModel
    private var _binding: SetProductDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var navController: NavController? = null

    /**
     * Holds the valueString of the dependent field currently being rendered; it is empty when that
     * field has no value.
     */
    private var childData: String = ""

    override var pageName: String = "SetAdditionalDetailsRevampFragment"
    override var path: String = "/SetAdditionalDetailsRevampFragment"

    /**
     * Routes clicks from the four views that initViews wires to onClickListener, and ignores any
     * other view.
     */
    private fun handleClick(
        fragment: SetAdditionalDetailsRevampFragment,
        view: View,
    ) {
        if (view == fragment.binding.btnPositive || view == fragment.binding.btnPositiveSecond) {
            // Save goes ahead only when every registered field validates; otherwise nothing
            // happens and the screen stays open.
            if(ProductFormBuilder.validateViews(fragment.productAttributesListViewMap)) {
                // Copies the view values into their schemas before the analytics map is built and
                // the screen closes.
                ProductFormBuilder.readValuesFromViews(fragment.productAttributesListViewMap)

                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = fragment.viewModel.analyticsEventName, eventName = fragment.viewModel.productType + "- Additional Details Save", secureProps = fragment.viewModel.buildAnalyticsMap(), action = "Button Click", path = fragment.path)
                )

                // Set after a successful save; ResetConfirmListener sets it back to false.
                fragment.viewModel.hasImages = true
                fragment.activity?.onBackPressed()
            }
        } else if (view == fragment.binding.clearDetails) {
            // Nothing is cleared here; clearing happens only in the dialog callback.
            DialogUtils.showClearDetails(fragment.requireContext(), ResetConfirmListener(fragment))
        } else if (view == fragment.binding.actionBar.backButton) {
            fragment.activity?.onBackPressed()
        }
    }

    /**
     * Passed to every renderFields call, so fields added later by addDependentSchemaView report
     * changes in the same way.
     */
    private val dataModifiedListener = object : ViewActionListener {
        override fun onViewSelected(view: View) {
            // Records a blouseNeck selection first, so that enableButton's blouse check sees the
            // new value.
            updateSelectedDependentAttribute(view)
            enableButton()
        }

        override fun onViewDeselected(view: View) {
            // Assumes only ProductSpinner views report a deselection; any other view would fail
            // this cast.
            val spinner = view as ProductSpinner
            val key = spinner.schemaKey
            if (key != null) {
                val listViewEntry = productAttributesListViewMap[key]
                // Passes the spinner's current selection, so the child fields follow whatever
                // value it holds now; a key with no map entry does nothing.
                listViewEntry?.schema?.let { addDependentSchemaView(it, spinner.selectedItem) }
            }
        }
    }

    /**
     * Keeps only the metadata whose parent equals the selected value. Example: with entries for
     * parents "A" and "B" and a selection of "A", only the "A" entries are processed, and a null
     * selection matches only entries whose parent is null.
     */
    private fun addDependentSchemaView(schema: Schema, selectedValue: String?) {
        val metaDatas = ArrayList<Schema.Metadata>()
        for (metaData in schema.metadata) {
            if (metaData.parent == selectedValue) {
                metaDatas.add(metaData)
            }
        }
        // Removes the previous children first, so that fields from an earlier parent value do not
        // stay on screen.
        removeAllChildrenViews(schema)
        // Any country value other than India, including null, marks the cached importedBy schema
        // as mandatory and renders it. That flag stays on the cached object.
        if (schema.key == "countryOfOrigin" && selectedValue != "India") {
            val importedBySchema = viewModel.schemaCache["importedBy"]
            if (importedBySchema != null) {
                importedBySchema.isMandatory = true
                activity?.let {
                    ProductFormBuilder.renderFields(it, binding.viewsHolder, dataModifiedListener, viewModel.brand, viewModel.subtitle,
                        arrayListOf(importedBySchema), productAttributesListViewMap, true, null, false)
                }
            }
            enableButton()
        }
        for (metaData in metaDatas) {
            var schemaFromCollection = viewModel.schemaCache[metaData.key]
            if (schemaFromCollection != null) {
                // Non-displayable metadata for a cached schema is skipped entirely, with no view
                // and no change to the schema.
                if (metaData.displayable) {
                    val metaDataValues = ArrayList<String>()
                    for (metaDataModifier in metaData.metadata) {
                        metaDataValues.add(metaDataModifier.value)
                    }
                    // Replaces the allowed values on the cached schema object itself, so later
                    // renders from schemaCache use this list.
                    schemaFromCollection.enum.clear()
                    schemaFromCollection.enum.addAll(metaDataValues)
                    schemaFromCollection.title = metaData.title
                    // A field already on screen has its spinner options refreshed rather than
                    // being rendered a second time.
                    if (productAttributesListViewMap.keys.contains(schemaFromCollection.key) ) {
                        val attrView = productAttributesListViewMap[schemaFromCollection.key]?.view
                        if (attrView is ProductSpinner) {
                            val existingSpinner = attrView as ProductSpinner
                            val dataItemList = ArrayList<String>()
                            // Drops duplicates, sorts alphabetically except for ageGroup, which
                            // keeps the metadata order, and puts the placeholder first. Example:
                            // "M","S","M" becomes "--Select--","M","S".
                            dataItemList.addAll(schemaFromCollection.enum.distinct())
                            if (schemaFromCollection.key != "ageGroup") {
                                dataItemList.sort()
                            }
                            dataItemList.add(0, "--Select--")
                            existingSpinner.dataItems = dataItemList
                            // Redraws the chips while keeping the item currently selected.
                            existingSpinner.populateChips(existingSpinner.selectedItem, false)
                        }
                    } else {
                        // childData holds this schema's own value, so an empty field stays empty
                        // and does not take a value from an earlier field.
                        if (schemaFromCollection.valueString.isNotEmpty()) {
                                childData = schemaFromCollection.valueString
                            } else {
                                childData = ""
                            }
                        schemaFromCollection.valueString = childData
                        activity?.let {
                            // Renders this one schema with the same arguments as the dependent
                            // pass in initViews.
                            ProductFormBuilder.renderFields(it, binding.viewsHolder, dataModifiedListener, viewModel.brand, viewModel.subtitle,
                                arrayListOf(schemaFromCollection), productAttributesListViewMap, true, null, false)
                        }
                    }
                }
            }
            else {
                // Keys missing from schemaCache are updated in optionSchemas and the set's
                // extraSchemas only, and no view is rendered for them.
                val schema = viewModel.optionSchemas.firstOrNull { it.key == metaData.key }
                if (schema != null) {
                    if (metaData.displayable) {
                        val metaDataValues = ArrayList<String>()
                        for (metaDataModifier in metaData.metadata) {
                            metaDataValues.add(metaDataModifier.value)
                        }
                        schema.enum.clear()
                        schema.enum.addAll(metaDataValues)
                        schema.displayable = true
                    } else {
                        // A hidden option loses its value and choices, so nothing stale is carried
                        // forward.
                        schema.valueString = ""
                        schema.enum.clear()
                        schema.displayable = false
                    }
                }

                // Runs even when optionSchemas already matched, so a key present in both lists is
                // updated in each.
                val setSchema = viewModel.setData.extraSchemas.firstOrNull { it.key == metaData.key }
                if (setSchema != null) {
                    if (metaData.displayable) {
                        val metaDataValues = ArrayList<String>()
                        for (metaDataModifier in metaData.metadata) {
                            metaDataValues.add(metaDataModifier.value)
                        }
                        setSchema.enum.clear()
                        setSchema.enum.addAll(metaDataValues)
                        setSchema.displayable = true
                    } else {
                        setSchema.valueString = ""
                        setSchema.enum.clear()
                        setSchema.displayable = false
                    }
                    // Moving the schema from extraSchemas into optionSchemas means a later
                    // selection finds it in optionSchemas only.
                    viewModel.optionSchemas.add(setSchema)
                    viewModel.setData.extraSchemas.remove(setSchema)
                }

            }
        }
    }

    // Clears the values of the schema's child attributes and removes their views
    private fun removeAllChildrenViews(schema: Schema) {
        // Only keys currently in the map are touched. Children of removed children are not removed
        // recursively.
        for (childKey in schema.children) {
            if (productAttributesListViewMap.keys.contains(childKey)) {
                productAttributesListViewMap[childKey]?.schema?.valueString = ""
                // Also clears the matching variant schema, so a reset value is not read back from
                // variantSchemas.
                viewModel.variantSchemas.firstOrNull { it.key == childKey }?.valueString = ""
                val childView = productAttributesListViewMap[childKey]?.view
                if (childView != null) {
                    // Dropped from the map before enableButton runs, so isFormValid no longer
                    // counts the removed field.
                    productAttributesListViewMap.remove(childKey)
                    binding.viewsHolder.removeView(childView)
                }
            }
        }
        enableButton()
    }

    /**
     * Acts only for one fixed category id and the blouseNeck spinner. It copies the selection, or
     * an empty string when it is null, into that entry's schema. Every other view is ignored.
     */
    private fun updateSelectedDependentAttribute(view: View) {
        var dependentKey = ""
        var dependentValue = ""
        if (view is ProductSpinner &&
            viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020") {

            val productSpinner = view as ProductSpinner
            if (productSpinner.schemaKey.equals("blouseNeck")) {
                dependentKey = productSpinner.schemaKey ?: ""
                dependentValue = productSpinner.selectedItem ?: ""
                val listViewEntry = productAttributesListViewMap[dependentKey]
                if (listViewEntry != null) {
                    listViewEntry.schema.valueString = dependentValue
                }
            }
        }
    }

    /**
     * Returns false only when blouseType is a spinner showing "Stitched Blouse" and blouseNeck's
     * schema value is null or empty. If either field is absent, the check passes.
     */
    private fun checkBlouseNeckSelection(): Boolean {
        val blouseTypeSelection = productAttributesListViewMap["blouseType"]?.view
        if(blouseTypeSelection != null && blouseTypeSelection is ProductSpinner) {
            val productSpinner = blouseTypeSelection as ProductSpinner
            if ((productSpinner.selectedItem) == "Stitched Blouse") {
                if (productAttributesListViewMap["blouseNeck"]?.schema
                        ?.valueString.isNullOrEmpty()
                ) {
                    return false
                }
            }
        }
        return true
    }

    private fun enableButton() {
        // Both save buttons follow the same rule; initViews shows only one of them, depending on
        // productType.
        binding.btnPositive.isEnabled =  ProductFormBuilder.isFormValid(productAttributesListViewMap) && checkBlouseNeckSelection()
        binding.btnPositiveSecond.isEnabled =  ProductFormBuilder.isFormValid(productAttributesListViewMap) && checkBlouseNeckSelection()
        // Clear is enabled whenever any field has input, whether or not the form is valid.
        binding.clearDetails.isEnabled =  ProductFormBuilder.hasAnyInput(productAttributesListViewMap)

    }

    private fun initViews() {
        // Defaults to false when there are no arguments.
        val isEdit = arguments?.getBoolean("isEdit", false) ?: false
        if (isEdit) {
            binding.actionBar.toolbarTitle.text = getString(R.string.edit_additional_details)
        } else {
            binding.actionBar.toolbarTitle.text = getString(R.string.add_additional_details)
        }
        // For SET_VARIANT, sizeChart is removed from the view model's list itself, so it also
        // stays gone for later uses of variantSchemas.
        if (viewModel.productType == "SET_VARIANT") {
            val sizeChartToRemove = viewModel.variantSchemas.firstOrNull { schema ->
                schema.key == "sizeChart"
            }
            if (sizeChartToRemove != null) {
                viewModel.variantSchemas.remove(sizeChartToRemove)
            }
        }
        activity?.let {
            ProductFormBuilder.renderFields(it, binding.viewsHolder, dataModifiedListener, viewModel.brand, viewModel.subtitle,
                viewModel.variantSchemas, productAttributesListViewMap, false, null, false)

            if (viewModel.valueOptions.keys.isNotEmpty()) {
                val dependentSchemas = ArrayList<Schema>()
                for (schemaKey in viewModel.valueOptions.keys) {
                    val schema = viewModel.schemaCache[schemaKey] //get schema from Map for a key
                    if (schema != null) {
                        // A key counts as top-level when no valueOptions list contains it and it
                        // is not mandatory. Example: with {a:[b], b:[]} and both optional, a is
                        // rendered here and b is not, because b is a's child.
                        if (viewModel.valueOptions.values.any { values ->
                                values.contains(schemaKey)
                            } == false && !schema.isMandatory) {
                            dependentSchemas.add(schema)
                        }
                    }
                }
                ProductFormBuilder.renderFields(it, binding.viewsHolder, dataModifiedListener, viewModel.brand, viewModel.subtitle,
                    dependentSchemas, productAttributesListViewMap, true, null, false)
            }
            // Sets the starting button state after both render passes. Like rendering, it is
            // skipped when the activity is null.
            enableButton()
        }

        // SET_VARIANT uses the alternate button layout that holds btnPositiveSecond.
        if (viewModel.productType == "SET_VARIANT") {
            ViewUtils2.hide(binding.btnPositive)
            binding.btnLayoutSetVariant.visibility = View.VISIBLE
        } else {
            binding.btnPositive.visibility = View.VISIBLE
            ViewUtils2.hide(binding.btnLayoutSetVariant)
        }

        // Listeners are attached only after the fields are rendered.
        binding.btnPositive.setOnClickListener(onClickListener)
        binding.clearDetails.setOnClickListener(onClickListener)
        binding.btnPositiveSecond.setOnClickListener(onClickListener)
        binding.actionBar.backButton.setOnClickListener(onClickListener)
    }

    /**
     * Initialized during construction, so it already exists when initViews attaches it.
     */
    private val onClickListener = View.OnClickListener { view -> handleClick(this, view) }

    /**
     * A nested, not inner, class, so it gets the fragment through its constructor.
     */
    class ResetConfirmListener(val fragment: SetAdditionalDetailsRevampFragment) :
        DialogUtils.DialogActionCallback {
        override fun onPositiveClick() {
        }

        /**
         * Clearing runs on the negative button. It resets every variant schema's value and
         * selected index to 0, and the positive and close buttons do nothing.
         */
        override fun onNegativeClick() {
            ProductFormBuilder.clearFields(fragment.productAttributesListViewMap)
            for (schema in fragment.viewModel.variantSchemas) {
                schema.valueString = ""
                schema.itemSelected = 0
            }
            fragment.viewModel.hasImages = false
        }

        override fun onCloseClick() {}
    }


    private fun initObservers() {

    }

    /**
     * Sets the progress controller and the nav controller before building the views, so both are
     * in place when the fields render.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        navController = findNavController()

        initObservers()
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SetProductDetailsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference once the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the setup only once the view and binding exist, and again each time the view is
        // recreated.
        initPostActivityCreated()
    }
}
