/*
 * Lets the user pick values for a product's variant attributes, turns the picks into one
 * CatalogState per combination, and then collects per-variant SKU fields. initView or
 * addVariantDependentAttributes fills llContentHolder with one input widget per attribute and
 * records each in viewMap by schema key. Submit runs handleSubmitClick, which reads viewMap, pairs
 * and crosses the values, merges saved variants from viewModel.variantStates and shows the rows in
 * skuVariantAdapter. Continue checks SKU ids locally, then asks the server for duplicates and,
 * through VariantResponseHandler and proceedToNextStep, copies the rows into the view model and
 * submits svTask.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArraySet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.camera.camera2.internal.compat.p
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentProductVariantBinding
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.CatalogVariantAdapter
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.ColorClickListener
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.ColorItemAdapter
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.ChipInputView
import com.obvevel.commerce.view.ColorHolderView
import com.obvevel.commerce.view.MeasureEntryView
import com.obvevel.commerce.view.MyChipView
import com.obvevel.commerce.view.MyEditText
import com.obvevel.commerce.view.SizeOptionsView
import com.obvevel.commerce.view.listener.ViewActionListener
import com.obvevel.commerce.view.selection.ProductEditText
import com.obvevel.commerce.view.selection.ProductMultiSelectView
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet
import com.obvevel.commerce.view.selection.ProductSpinner
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class ProductVariantRevampFragment : Hilt_ProductVariantRevampFragment(), ColorClickListener {


    /**
     * Attached to the color grid by addColorWidget; on every scroll event it recomputes the grid's
     * nested-scrolling flag from the visible range and the scroll direction.
     */
    class GridScrollListener(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val childCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            // Nested scrolling is turned off at the list's end and back on at its top; otherwise it stays as it is
            val shouldAllowNestedScrolling = when {
                // Example: 12 items, 6 attached children and first visible position 6 give 6 + 6
                // >= 12, so a downward scroll turns nested scrolling off.
                dy > 0 && childCount + firstVisibleItemPosition >= totalItemCount -> false
                dy < 0 && firstVisibleItemPosition == 0 -> true
                else -> recyclerView.isNestedScrollingEnabled
            }

            recyclerView.isNestedScrollingEnabled = shouldAllowNestedScrolling
        }
    }

    /**
     * Receives the server's duplicate-SKU result for the Continue button. Only a successful
     * response does anything: zero duplicates moves on through proceedToNextStep; otherwise
     * loading stops, the server's errorMessage is toasted when present, and the adapter's skuIds
     * are replaced by the trimmed duplicate ids before every row is redrawn.
     */
    class VariantResponseHandler(val fragment: ProductVariantRevampFragment) : (Resource<ApiResponse<ValidateDuplicateSkuId>>,
        ApiResponse<ValidateDuplicateSkuId>) -> Unit {
        override fun invoke(
            a1: Resource<ApiResponse<ValidateDuplicateSkuId>>,
            response: ApiResponse<ValidateDuplicateSkuId>
        ) {
            if (response.isSuccess) {
                // Round-trips response.data through Gson so it can be read as a
                // ValidateDuplicateSkuId, whatever type it was parsed into.
                val jsonData = Gson().toJson(response.data)
                val jsonObject = Gson().fromJson(jsonData, ValidateDuplicateSkuId::class.java)
                if(jsonObject.getDuplicateSkuCount() == 0) {
                    fragment.proceedToNextStep()
                } else {
                    fragment.viewModel.loadingHelper.setLoading(false)
                    jsonObject.errorMessage?.let {
                        Looper.getMainLooper()
                        Toast.makeText(SolvApplication.appContext, it, Toast.LENGTH_SHORT).show()
                    }
                    jsonObject.getDuplicateSkuIds()?.let { duplicates ->
                        fragment.skuVariantAdapter.skuIds.clear()
                        fragment.skuVariantAdapter.skuIds.addAll(duplicates.map { it.trim() })
                        fragment.skuVariantAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Reached only after the server reports no duplicates. It checks the rows again and, if they
     * pass, replaces selectedVariantStates with the adapter's rows, empties removedItems, assigns
     * the adapter's list to variantStates, logs the variant count and submits svTask. The loading
     * flag is cleared whether or not the rows pass.
     */
    fun proceedToNextStep() {
        if (validateSkuIdContinue()) {
            svTask.status = "SUCCESS"
            viewModel.selectedVariantStates.clear()
            viewModel.removedItems.clear()
            viewModel.selectedVariantStates.addAll(skuVariantAdapter.variants)
            viewModel.variantStates = skuVariantAdapter.variants
            val paymentProps: HashMap<String, Any> = HashMap()
            paymentProps["variants_count"] = viewModel.selectedVariantStates.size
            paymentProps["Product_type"] = "UNIT"
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    viewModel.addProductAction,
                    "product_variants_filled",
                    paymentProps,
                    "Button Click",
                    path = path
                )
            )
            viewModel.submitTask(svTask)
        }
        viewModel.isLoadingLiveData.value = false
    }

    /**
     * With no variant attribute schemas it only shows a message and returns, so no widgets are
     * built and none of the three buttons gets its click listener. Otherwise the widgets are built
     * first and then submit, Edit Variants and Continue share onClickListener.
     */
    fun initPostActivityCreated() {
        viewModel.messageExposed.observe(viewLifecycleOwner, screenRefreshObserver)
        if (viewModel.variantAttributeSchemas.isEmpty()) {
            viewModel.loadingHelper.showMessage(getString(R.string.variant_properties_empty))
            return
        }
        initView()
        binding.submit.setOnClickListener(onClickListener)
        binding.skuView.btnEditVariants.setOnClickListener(onClickListener)
        binding.skuView.btnContinue.setOnClickListener(onClickListener)
    }

    /**
     * Read from initPostActivityCreated onward, so it must be assigned before onViewCreated runs.
     */
    lateinit var viewModel: CatalogueRevampViewModel
    /**
     * Created by addColorWidget; onResume checks isInitialized before using it, while
     * colorClickListener uses it directly.
     */
    lateinit var colorAdapter : ColorItemAdapter
     /**
      * Distinct trimmed SKU ids, refreshed by every checkIfDuplicateSKUID call and sent by
      * Continue.
      */
     var skuIdList:List<String> = emptyList()
    private var _binding: FragmentProductVariantBinding? = null
    private val binding: FragmentProductVariantBinding
        get() = _binding!!
     /**
      * The theme keys joined by "_", for example "color_size". initView and
      * parseThemeDataAndDisplay set it, and handleSubmitClick splits it to decide how the variant
      * rows are paired.
      */
     var currentVariationThemeMap: String? = null
    /**
     * Row callbacks from skuVariantAdapter. Each change re-runs validateSkuIdContinue so the
     * Continue button follows the rows' current values.
     */
    private val onItemChangeListener: CatalogVariantAdapter.VariantItemListener = object : CatalogVariantAdapter.VariantItemListener {
        override fun onPositionChanged(position: Int) {
            //scroll logic
            moveItemToCenter(position)
            validateSkuIdContinue()
            viewModel.isLoadingLiveData.value = true
        }

        override fun onItemClicked(position: Int, item: CatalogState) {
            moveItemToCenter(position)
            // Clicking a row removes that variant from the working list and redraws all rows.
            skuVariantAdapter.variants.remove(item)
            skuVariantAdapter.notifyDataSetChanged()
            validateSkuIdContinue()
            viewModel.isLoadingLiveData.value = true
        }

        override fun onMultiselectRequested(
            items: MutableList<ProductMultiselectBottomSheet.MultiSelectData>,
            alreadySelectedItems: ArrayList<String>, multiSelectKey: String,
            userInputAllowed: String,
            view: ProductMultiSelectView,
            position: Int?
        ) {
            // The sheet's result goes to multiSelectClickListener together with the view and row
            // position passed here.
            val bottomSheet =
                ProductMultiselectBottomSheet(
                    items,
                    alreadySelectedItems,
                    multiSelectKey,
                    userInputAllowed,
                    view,
                    position
                )
            bottomSheet.onDataSelectListener = multiSelectClickListener
            val fm = requireActivity().supportFragmentManager
            bottomSheet.show(fm, "")
        }

    }
    /**
     * Color choices shown in the grid. addColorWidget appends schema metadata only when no entry
     * has the same title, so selections survive rebuilds; colorClickListener toggles isSelected
     * and isUIDataPresent reads it.
     */
    val colorList = ArrayList<ColorDataSet>()
    private val multiSelectClickListener =
        object : ProductMultiselectBottomSheet.OnDataSelectListener {
            override fun onDataSelected(
                selectedItems: ArrayList<String>, multiSelectKey: String,
                view: ProductMultiSelectView,
                position: Int?
            ) {
                // Joins the non-empty picks with ", ": "Red" and "Blue" give "Red, Blue". Empty
                // picks are left out of the text but stay in the list given to the view and to
                // valueArray.
                var result = ""
                for ((index, value) in selectedItems.withIndex()) {
                    if (value.isNotEmpty()) {
                        var newResult = value
                        if (index != selectedItems.size - 1) {
                            newResult = "$newResult, "
                        }
                        result = "$result$newResult"
                    }
                }
                view.setTextData(result)
                view.setMultiSelectedData(selectedItems)
                // With a row position, every colorSchema of that variant whose key matches gets
                // both the joined text and the raw list; without a position only the view changes.
                if (position != null) {
                    for (i in skuVariantAdapter.variants[position].colorSchemas) {
                        if (i.key == multiSelectKey) {
                            i.valueString = result
                            i.valueArray = selectedItems
                        }
                    }
                }
                validateSkuIdContinue()
            }
        }
    /**
     * Holds the generated rows shown in the SKU list; its variants list is what
     * validateSkuIdContinue, checkIfDuplicateSKUID and proceedToNextStep read.
     */
    internal val skuVariantAdapter = CatalogVariantAdapter()
    /**
     * Maps a schema key to the input widget shown for it; handleSubmitClick and isUIDataPresent
     * walk it. addVariantDependentAttributes empties it, initView does not.
     */
    private val viewMap = HashMap<String,View>()
    /**
     * Values from widgets that are crossed with the theme-based rows in getVariantCombinations;
     * rebuilt on every submit.
     */
    private val variantValues = HashMap<String, ArrayList<String>>()
    /**
     * On each message while attached it refreshes visibility, then returns early when all required
     * schemas are present, no SKU id repeats and every row passes; otherwise it rebuilds the
     * widgets. With no rows validateSkuIdContinue returns true, so only the first two checks
     * decide.
     */
    private val screenRefreshObserver = Observer<String?> {
        if (this.isAdded) {
            preFillDataIfEdit()
            if (viewModel.hasAllRequiredSchemas() && !checkIfDuplicateSKUID() && validateSkuIdContinue()){
                return@Observer
            }
            initView()
        }
    }

    /**
     * Shared by the three buttons and told apart by identity.
     */
    private val onClickListener = View.OnClickListener {
        if (it == binding.submit) {
            // Submit stops when any ColorHolderView in viewMap reports invalid colors.
            if (checkIfColorItemEmpty()){
                val msg = getString(R.string.empty_colour_not_allowed)
                Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            handleSubmitClick()
        } else if (it == binding.skuView.btnContinue) {
            // The local check also refreshes skuIdList, which the server check then sends.
            if (checkIfDuplicateSKUID()) {
                val msg = getString(R.string.duplicate_skuids_not_allowed)
                Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            handleDuplicateSkuId(skuIdList)
        } else if (it == binding.skuView.btnEditVariants) {
            // Edit Variants returns to the selector: the SKU list is hidden and catalogItems and
            // selectedVariantStates are emptied. Except for one fixed category id, row edits are
            // first merged back into variantStates.
            binding.groupVariantSelector.visibility = View.VISIBLE
            binding.skuView.root.visibility = View.GONE
            viewModel.catalogItems.clear()
            viewModel.selectedVariantStates.clear()
            if (viewModel.category!="af07e2a8-f218-4697-bb0c-9f240c5bc1d3"){
                populateLatestUpdatesBack()
            }

        }
    }

    /**
     * A null resource shows the generic server error; anything else goes to
     * VariantResponseHandler.
     */
    private val duplicateSkuIdObserver =
        Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>> { response ->
            if (response == null) {
                viewModel.loadingHelper.showError(R.string.server_error)
                return@Observer
            }
            response.handle(VariantResponseHandler(this))
        }
    /**
     * Shared by most widgets: on every change it stores that widget's current values in
     * selectedCategories and recomputes whether submit is enabled.
     */
    private var dataModifiedListener: ViewActionListener = object : ViewActionListener {
        override fun onViewSelected(view: View) {
            saveFootwearData(view)
            binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
        }

        override fun onViewDeselected(view: View) {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductVariantBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun getPageName(): String {
        return TAG
    }


    /**
     * Rebuilds dependent widgets whenever product-level groups exist. On first load it clears the
     * rows and performs an Edit Variants click to show the selector. After a cache load it drops
     * every selection, including each color in the grid. Last it recomputes both buttons.
     */
    override fun onResume() {
        super.onResume()
        hideKeyBoard()
        if (viewModel.productLevelGroups.keys.isNotEmpty()) addVariantDependentAttributes()
        if (viewModel.isFirstLoad){
            skuVariantAdapter.variants.clear()
            // performClick only reaches onClickListener if initPostActivityCreated wired it, which
            // it skips when there are no variant attribute schemas.
            binding.skuView.btnEditVariants.performClick()
        }
        if (viewModel.isLoadedFromCache){
            viewModel.isLoadedFromCache = false
            viewModel.selectedVariantStates.clear()
            for (data in colorList){
                data.isSelected = false
            }
            if (::colorAdapter.isInitialized) colorAdapter.notifyDataSetChanged()

        }
        skuVariantAdapter.productCategory = viewModel.numericId
        binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
        validateSkuIdContinue()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    companion object {
        private const val TAG = "ProductVariantRevampFragment"
        val NAME: String = ProductVariantRevampFragment::class.java.name
    }

    init {
        // Sets the task's screen name at construction, before proceedToNextStep marks and submits
        // it.
        svTask.screenName = NAME
    }
    /**
     * Checks the rows in order and stops at the first failure, disabling Continue; when every row
     * passes, or there are no rows, Continue is enabled and true is returned. Each field is
     * checked against the schema under a set key in schemasByKey: title with skuId, brand with
     * moq, modelName with mrp, category with eanNumber and description with sellingPrice. A
     * missing schema is replaced by an empty Schema().
     */
    private fun validateSkuIdContinue():Boolean {
        for (variant in skuVariantAdapter.variants) {
            val uuid = variant.title
            val mandatorySchemaSkuID = variant.schemasByKey["skuId"] ?: Schema()

            if (!ProductFormBuilder.validateInput(uuid, mandatorySchemaSkuID)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val brand = variant.brand
            val moqSchema = variant.schemasByKey["moq"] ?: Schema()

            if (!ProductFormBuilder.validateInput(brand, moqSchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val modelName = variant.modelName
            val modelSchema = variant.schemasByKey["mrp"] ?: Schema()

            if (!ProductFormBuilder.validateInput(modelName, modelSchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val category = variant.category
            val categorySchema = variant.schemasByKey["eanNumber"] ?: Schema()

            if (!ProductFormBuilder.validateInput(category, categorySchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val description = variant.description
            val descriptionSchema = variant.schemasByKey["sellingPrice"] ?: Schema()

            if (!ProductFormBuilder.validateInput(description, descriptionSchema))  {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }
            if(variant.brand.isNotEmpty() && (variant.brand.startsWith("0") || variant.brand.toDouble()<=0)){
                binding.skuView.btnContinue.isEnabled = false
                return false
            }
            if (OrderUtils.isBlankOrNull(variant.description) || variant.description.toDouble()<=0){
                binding.skuView.btnContinue.isEnabled = false
                return false
            }
            if (OrderUtils.isBlankOrNull(variant.modelName) || variant.modelName.toDouble()<=0){
                binding.skuView.btnContinue.isEnabled = false
                return false
            }
            // modelName may not be below description: "100" against "120" fails, "120" against
            // "100" passes.
            if (variant.modelName.toDouble() < variant.description.toDouble()){
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val colorSchema = variant.colorSchema
            if (colorSchema != null) {
                // colorSchema fails only when it has neither a value nor a positive itemSelected.
                if (OrderUtils.isBlankOrNull(colorSchema.valueString) && colorSchema.itemSelected<=0) {
                    binding.skuView.btnContinue.isEnabled = false
                    return false
                }
            }

            val sizeSchema = variant.sizeSchema
            if (sizeSchema != null) {
                // sizeSchema needs a value that passes validateSchema and is at least 0.001.
                if ((OrderUtils.isBlankOrNull(sizeSchema.valueString) || !ProductFormBuilder.validateSchema(sizeSchema) || sizeSchema.valueString.toDouble()<0.001)) {
                    binding.skuView.btnContinue.isEnabled = false
                    return false
                }
            }

            // Mandatory colorSchemas must be filled and valid; optional ones are checked only when
            // filled. Of the sizeSchemas only the mandatory ones are checked.
            for (colorSchema in variant.colorSchemas) {
                if (colorSchema.isMandatory) {
                    if (OrderUtils.isBlankOrNull(colorSchema.valueString) || !ProductFormBuilder.validateSchema(colorSchema)) {
                        binding.skuView.btnContinue.isEnabled = false
                        return false
                    }
                } else {
                    if (!OrderUtils.isBlankOrNull(colorSchema.valueString) && !ProductFormBuilder.validateSchema(colorSchema)) {
                        binding.skuView.btnContinue.isEnabled = false
                        return false
                    }
                }
            }

            for (sizeSchema in variant.sizeSchemas) {
                if (sizeSchema.isMandatory) {
                    if (OrderUtils.isBlankOrNull(sizeSchema.valueString) || !ProductFormBuilder.validateSchema(sizeSchema)) {
                        binding.skuView.btnContinue.isEnabled = false
                        return false
                    }
                }
            }
        }
        binding.skuView.btnContinue.isEnabled = true
        return true
    }


    /**
     * Empties the widget container and builds one input per variant attribute. When product-level
     * groups exist it adds the color grid first, unless one is already pending, and hands the rest
     * to addVariantDependentAttributes, which empties the container and viewMap again; the grid
     * sits outside the container and parseThemeDataAndDisplay puts it back into viewMap when the
     * theme includes color.
     */
    private fun initView() {
        binding.llContentHolder.removeAllViews()
        if (viewModel.productLevelGroups.keys.isNotEmpty()) {
            if (viewModel.pendingClickView == null) {
                if (viewModel.variantAttributeSchemas.find { it.key == "color" } != null) {
                    addColorWidget("color")
                }
            }
            addVariantDependentAttributes()
            return
        }
        for (i in viewModel.variantAttributeSchemas.indices) {
            // The same variationAttributes value is written on every pass.
            viewModel.variationThemeKnot = viewModel.variationAttributes
            currentVariationThemeMap = viewModel.variationThemeKnot
            if (viewModel.variantAttributeSchemas[i].key == "color") {
                // pendingClickView is set by the first addColorWidget call, so the grid is added
                // only once.
                if (viewModel.pendingClickView == null) {
                    addColorWidget("color")
                }
            } else {
                val tv = ViewUtils2.createLabelView(requireActivity()) as TextView
                tv.text = viewModel.variantAttributeSchemas[i].title
                binding.llContentHolder.addView(tv)
                // An attribute with no enum gets free input: size options for size in one fixed
                // category, otherwise a chip input prefilled with the distinct values the saved
                // variants hold for that key.
                if (viewModel.variantAttributeSchemas[i].enum.isEmpty()) {
                    if(viewModel.category=="16abecae-91a8-4096-821f-e77d3703a020" && viewModel.variantAttributeSchemas[i].key=="size") {
                        val sizeOptions = SizeOptionsView(requireActivity(),extractSizes(), extractNonEditableSize())
                        sizeOptions.setDataModifiedListener(dataModifiedListener)
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        params.setMargins(
                            0,
                            p.a(SolvApplication, COMPLEX_UNIT_DIP, 10f).toInt(),
                            0,
                            p.a(SolvApplication, COMPLEX_UNIT_DIP, 10f).toInt()
                        )
                        binding.llContentHolder.addView(sizeOptions)
                        viewMap[viewModel.variantAttributeSchemas[i].key] = sizeOptions
                        continue
                    }
                    val view = ChipInputView(requireActivity())
                    view.setDataModifiedListener(dataModifiedListener)
                    view.setLabel("")
                    view.setSchema(viewModel.variantAttributeSchemas[i])
                    view.replaceChips(extractAttributeValues(viewModel.variantAttributeSchemas[i].key).toList())
                    viewMap[viewModel.variantAttributeSchemas[i].key] = view
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(
                        0,
                        p.a(SolvApplication, COMPLEX_UNIT_DIP, 10f).toInt(),
                        0,
                        p.a(SolvApplication, COMPLEX_UNIT_DIP, 10f).toInt()
                    )
                    binding.llContentHolder.addView(view, params)
                    continue
                 }
                 // An attribute with an enum gets colored chips, one per enum value, checked for
                 // the saved variants' values plus selectedCategories; in the fixed category the
                 // sizes of disabled saved variants are passed as non-editable.
                 val chipView = MyChipView(requireActivity(), null)
                 val mandatorySchema = viewModel.variantAttributeSchemas[i]
                 chipView.setDataModifiedListener(dataModifiedListener)
                 chipView.setLabel("")
                 chipView.setIsColored(true)
                 chipView.setIsMandatory(mandatorySchema.isMandatory)
                 chipView.setChips(mandatorySchema.enum)
                 val values = ArrayList<String>()
                 values.addAll(extractAttributeValues(mandatorySchema.key).toList())
                 values.addAll(viewModel.selectedCategories)
                 chipView.setCheckedList(values)
                 if(viewModel.category=="16abecae-91a8-4096-821f-e77d3703a020" &&
                     mandatorySchema.key == "size" ){
                     chipView.setNonEditableCheckedList(extractNonEditableSize())
                 }
                 viewMap[mandatorySchema.key] = chipView
                 binding.llContentHolder.addView(chipView)
             }
        }
        // Submit is enabled only when the view model has all required schemas and every widget in
        // viewMap has a value.
        binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
    }

    /**
     * Rebuilds the container and viewMap from scratch. For each product-level group key whose
     * schema has a value, the theme comes from variationAttributes when that is set, otherwise
     * from variationAttributesMap under the schema's value, and in that case is also saved on
     * productDetailData. Keys with no schema, an empty value or no mapped theme add nothing.
     */
    private fun addVariantDependentAttributes() {
        binding.llContentHolder.removeAllViews()
        viewMap.clear()
        for (key in viewModel.productLevelGroups.keys) {
            val schema = viewModel.variantAttributeSchemas.find { it.key == key } ?: continue
            if (schema.valueString.isNotEmpty()) {
                val valueString = schema.valueString
                if (viewModel.variationAttributes.isNotEmpty()) {
                    parseThemeDataAndDisplay(viewModel.variationAttributes, schema)
                    continue
                }
                val theme = viewModel.variationAttributesMap[valueString]
                if (theme != null) {
                    parseThemeDataAndDisplay(theme, schema)
                    viewModel.productDetailData?.variationThemeKnot = theme
                }
            }
        }
    }

     /**
      * Crosses the existing rows with one key's values, giving each result fresh deep copies of
      * the SKU schemas. Empty values return prevList unchanged; an empty prevList is filled with
      * one row per value and returned. Otherwise every row is paired with every value and names
      * are joined by ", ": Red and Blue with S and M give "Red, S", "Red, M", "Blue, S", "Blue,
      * M".
      */
     private fun getVariantCombinations(
        prevList: ArrayList<CatalogState>, key: String, values: ArrayList<String>
    ): ArrayList<CatalogState> {
        if (values.isEmpty()) {
            return prevList
        }
        if (prevList.isEmpty()) {
            for (value in values) {
                val catalogItem = CatalogState()
                catalogItem.colorName = value
                catalogItem.selectedKeys.addAll(viewModel.variantLevelKeys)
                catalogItem.attributes[key] = value
                catalogItem.schemasByKey.clear()
                viewModel.skuSchemaMap.entries.forEach {
                    catalogItem.schemasByKey[it.key] = it.value.deepCopy()
                }
                prevList.add(catalogItem)
            }
            return prevList
        } else {
            val finalList = ArrayList<CatalogState>()
            prevList.forEach { existingItem ->
                values.forEach { value ->
                    val newItem = CatalogState()
                    newItem.colorName = existingItem.colorName + ", " + value
                    newItem.attributes.putAll(existingItem.attributes)
                    newItem.selectedKeys.addAll(viewModel.variantLevelKeys)
                    newItem.attributes[key] = value
                    newItem.schemasByKey.clear()
                    viewModel.skuSchemaMap.entries.forEach {
                        newItem.schemasByKey[it.key] = it.value.deepCopy()
                    }
                    finalList.add(newItem)
                }
            }
            return finalList
        }
    }

    /**
     * Distinct colorName values of the given rows.
     */
    private fun getVariantSet(items: ArrayList<CatalogState>): Set<String> {
        return items.map {
            it.colorName
        }.toSet()
    }

    /**
     * Reads every widget in viewMap and builds the variant rows. A required widget left empty
     * shows a toast and ends the submit with nothing on screen changed. Theme widgets feed the
     * local key-to-values map and other widgets feed variantValues; the rows are then paired by
     * theme, crossed with variantValues, filled from saved variants and shown in the SKU list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleSubmitClick() {
        variantValues.clear()
        val footWearPositions = ArrayList<CatalogState>()
        val initial = ArrayList<CatalogState>()
        // This local map hides the colorList field inside this method. It maps a schema key to one
        // single-attribute CatalogState per chosen value.
        val colorList = HashMap<String, ArrayList<CatalogState>>()
        for (view in viewMap) {
            // The color grid: at least one color must be selected, and each selected color becomes
            // one entry under the grid's key.
            if (view.value is RecyclerView){
                val colorView = (view.value as RecyclerView).adapter as? ColorItemAdapter
                colorView?.items?.let {
                    if (it.none{data-> data.isSelected }){
                        val msg = getString(R.string.please_enter_all_fields)
                        Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                        return
                    }else{
                        colorList[view.key] = ArrayList()
                        it.filter { colorItem-> colorItem.isSelected }.forEach { selectedItem->
                            val catalogItem = CatalogState()
                            catalogItem.colorName = selectedItem.title
                            catalogItem.attributes[view.key] = selectedItem.title
                            colorList[view.key]?.add(catalogItem)
                        }
                    }
                }
                continue
            }
            // Size options: the submit stops if nothing is selected, if hasValidSelection()
            // returns true, or if the selected list is empty. Each selected size becomes an entry
            // carrying both its sizeType and its size.
            if (view.value is SizeOptionsView){
                if (!(view.value as SizeOptionsView).hasAnySelection()){
                    val msg = getString(R.string.please_select_size_otion)
                    Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                    return
                }
                else if ((view.value as SizeOptionsView).hasValidSelection()){
                    val msg = getString(R.string.you_can_select_only_ony_size)
                    Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                    return
                }
                val selectedSizeList = (view.value as SizeOptionsView).getSelectedSizeList()
                if (selectedSizeList.isEmpty()){
                    Toast.makeText(SolvApplication.appContext, R.string.please_select_size_otion, Toast.LENGTH_SHORT).show()
                    return
                }
                colorList[view.key] = ArrayList()
                selectedSizeList.forEach { selectedItem->
                    val catalogItem = CatalogState()
                    catalogItem.colorName = selectedItem.value
                    catalogItem.attributes["sizeType"] = selectedItem.name
                    catalogItem.attributes["size"] = selectedItem.value
                    colorList[view.key]?.add(catalogItem)
                }
                continue
            }
            // Chips: an empty optional view is skipped and an empty mandatory one stops the
            // submit. footwearColor values are collected apart; for two fixed category ids the
            // values join the theme map; otherwise they go to variantValues to be crossed later.
            if (view.value is MyChipView) {
                val values = (view.value as MyChipView).selectedValues
                if (values.isEmpty()) {
                    if ((view.value as MyChipView).getIsMandatory() == false) {
                        continue
                    }
                    val msg = getString(R.string.please_enter_all_fields)
                    Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                    return
                }
                if (view.key == "footwearColor") {
                    for (value in values) {
                        val footwearPos = CatalogState()
                        footwearPos.colorName = value
                        footwearPos.attributes["footwearColor"] = value
                        footWearPositions.add(footwearPos)
                    }
                    continue
                }else if (viewModel.category=="af07e2a8-f218-4697-bb0c-9f240c5bc1d3" ||
                    viewModel.category=="16abecae-91a8-4096-821f-e77d3703a020"){
                    colorList[view.key] = ArrayList()
                    values.forEach {
                        val modelColorItem = CatalogState()
                        modelColorItem.colorName = it
                        modelColorItem.attributes[view.key] = it
                        colorList[view.key]?.add(modelColorItem)
                    }
                    continue
                }
                variantValues[view.key] = values
            }
            if (view.value is MyEditText) {
                val text = (view.value as MyEditText).text
                if (OrderUtils.isBlankOrNull(text)){
                    val msg = getString(R.string.please_enter_all_fields)
                    Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                    return
                }
                val values = arrayListOf<String>(text)
                variantValues[view.key] =values
                continue
            }
            if (view.value is ChipInputView) {
                if ((view.value as ChipInputView).selectedValues.isEmpty()){
                    val msg = getString(R.string.please_enter_all_fields)
                    Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                    return
                }
               variantValues[view.key] =
                    (view.value as ChipInputView).selectedValues
                continue
            }
            // Measures: the empty check reads addedChips, while the entries come from
            // enteredDataList.
            if (view.value is MeasureEntryView) {
                val measureView = view.value as MeasureEntryView
                if (measureView.addedChips.isEmpty()){
                    val msg = getString(R.string.please_add_atleast_one_volume, measureView.hint)
                    Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                    return
                }
                colorList[view.key] = ArrayList()
                measureView.enteredDataList.forEach {
                    val lengthItem = CatalogState()
                    lengthItem.colorName = it
                    lengthItem.attributes[view.key] = it
                    colorList[view.key]?.add(lengthItem)
                }
                continue
            }
            if (view.value is ProductEditText) {
                val proEditText = (view.value as ProductEditText)
                val text = proEditText.text
                if (OrderUtils.isBlankOrNull(text)){
                    val msg = getString(R.string.please_enter_all_fields)
                    Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                    return
                }
                val values = arrayListOf(text)
                variantValues[view.key] =values
                continue
            }
        }
        // Builds the base variants from the theme keys, which are joined by "_". One key gives one
        // variant per selected value. Two keys give every pairing. Example: 2 colors and 3 sizes
        // give 6 variants named like "Red, S", joined by variantNameSeparator or ", ". Three or
        // more keys add nothing here.
        // The theme config loads beside the schema: initView may have read it before it came.
        if (currentVariationThemeMap == "") currentVariationThemeMap = viewModel.variationAttributes
        if (currentVariationThemeMap != null) {
            val keys = currentVariationThemeMap!!.split("_")
            if (keys.size == 1) {
                if (colorList[keys[0]]?.isNotEmpty() == true) {
                    for (color1 in colorList[keys[0]]!!) {
                        val catalogItem = CatalogState()
                        catalogItem.attributes.putAll(color1.attributes)
                        catalogItem.selectedKeys.clear()
                        catalogItem.selectedKeys.addAll(viewModel.variantLevelKeys)
                        catalogItem.colorName = color1.colorName
                        catalogItem.schemasByKey.clear()
                        // Each variant gets its own deep copy of every SKU field's schema (its
                        // label is the schema's title), so an edit in one row does not show up in another.
                        viewModel.skuSchemaMap.entries.forEach {
                            catalogItem.schemasByKey[it.key] = it.value.deepCopy()
                        }
                        initial.add(catalogItem)
                    }
                }
            } else if (keys.size == 2) {
                // When either key has no entries the pairing falls back to the first key alone, so
                // theme "color_size" with no sizes gives one row per color, and no rows when
                // colors are empty too.
                if (colorList[keys[0]]?.isNotEmpty() == true && colorList[keys[1]]?.isNotEmpty() == true) {
                    for (color1 in colorList[keys[0]]!!) {
                        for (color2 in colorList[keys[1]]!!) {
                            val catalogItem = CatalogState()
                            catalogItem.attributes.putAll(color1.attributes)
                            catalogItem.attributes.putAll(color2.attributes)
                            catalogItem.selectedKeys.clear()
                            catalogItem.selectedKeys.addAll(viewModel.variantLevelKeys)
                            // The separator is viewModel.valueDelimiter, or ", " when that is
                            // null.
                            catalogItem.colorName =
                                color1.colorName + (viewModel.valueDelimiter
                                    ?: ", ") + color2.colorName
                            catalogItem.schemasByKey.clear()
                            viewModel.skuSchemaMap.entries.forEach {
                                catalogItem.schemasByKey[it.key] = it.value.deepCopy()
                            }
                            initial.add(catalogItem)
                        }
                    }
                } else {
                    if (colorList[keys[0]]?.isNotEmpty() == true) {
                        for (color1 in colorList[keys[0]]!!) {
                            val catalogItem = CatalogState()
                            catalogItem.attributes.putAll(color1.attributes)
                            catalogItem.selectedKeys.clear()
                            catalogItem.selectedKeys.addAll(viewModel.variantLevelKeys)
                            catalogItem.colorName = color1.colorName
                            catalogItem.schemasByKey.clear()
                            viewModel.skuSchemaMap.entries.forEach {
                                catalogItem.schemasByKey[it.key] = it.value.deepCopy()
                            }
                            initial.add(catalogItem)
                        }
                    }

                }
            }
        }
        var newList = initial
        // variantValues is a HashMap, so its keys are crossed in no fixed order and the order of
        // the name parts can vary.
        for (key in variantValues.keys) {
            newList = getVariantCombinations(newList, key, variantValues[key]!!)
        }
        // Each row gets its own deep copy of unitOfMeasureSchema as colorSchema, with its enum
        // copied into a new list, and of productWeightSchema as sizeSchema.
        for (list in newList) {
            viewModel.unitOfMeasureSchema?.let { brandSchema ->
                val copy = brandSchema.deepCopy()
                list.colorSchema = copy
                if (copy != null && !copy.enum.isNullOrEmpty()){
                    val colorList = ArrayList<String>()
                    colorList.addAll(copy.enum)
                    list.colorSchema?.enum = colorList
                }
            }
            viewModel.productWeightSchema?.let { list.sizeSchema = it.deepCopy() }
        }
        ViewUtils2.hide(binding.groupVariantSelector)
        binding.skuView.root.visibility = View.VISIBLE
        viewModel.isFirstLoad = false
        // When the saved variants outnumber the new rows, each saved name that appears more than
        // once adds one extra row: a Gson copy of the first new row given the attributes of the
        // first saved item with that name. Example: saved Red, Red, Blue against two new rows adds
        // one Red row.
        if (viewModel.variantStates.size> newList.size && newList.isNotEmpty()){
            for (key in getVariantSet(viewModel.variantStates).withIndex()){
                val size = viewModel.variantStates.filter {
                    it.colorName == key.value
                }.size
                val displayItem = viewModel.variantStates.find { it ->
                    it.colorName == key.value
                }
                if (size>1){
                    val templateItem = newList[0]
                    val gson = Gson()
                    val json = gson.toJson(templateItem)
                    val uiCopy = gson.fromJson(json, CatalogState::class.java)
                    if (displayItem!=null){
                        uiCopy.attributes = displayItem.attributes
                        newList.add(uiCopy)
                    }
                }
            }
        }
        // Fills each new variant from the saved item whose theme attributes match. A saved item
        // fills at most one variant, because of the break. Only variants with no SKU id yet are
        // candidates. Once a match writes a non-empty SKU id, that variant cannot be matched again.
        for (apiModel in viewModel.variantStates) {
            for (uiVariant in newList) {
                if (uiVariant.title.isNullOrEmpty()) {
                    var count = 0
                    for (i in viewModel.variantLevelKeys) {
                        // Stop counting at the first theme key missing from either variant
                        if (!uiVariant.attributes.containsKey(i) || !apiModel.attributes.containsKey(i)) {
                            break
                        }
                        val uiValue = uiVariant.attributes[i]
                        val apiValue = apiModel.attributes[i]
                        if (uiValue != null && apiValue != null && uiValue == apiValue) {
                            count = count + 1
                        }
                    }
                    // Every theme key has to match. With no theme keys, 0 equals 0, so every
                    // untitled row matches.
                    if (count==viewModel.variantLevelKeys.size) {
                        uiVariant.localId = apiModel.localId
                        uiVariant.colorCode = apiModel.colorCode
                        uiVariant.title = apiModel.title
                        uiVariant.colorName = apiModel.colorName
                        uiVariant.brand = apiModel.brand
                        uiVariant.modelName = apiModel.modelName
                        uiVariant.featuredImageKey = apiModel.featuredImageKey
                        uiVariant.category = apiModel.category
                        uiVariant.description = apiModel.description
                        uiVariant.isSelected = apiModel.isSelected
                        uiVariant.isEnabled = apiModel.isEnabled
                        uiVariant.reviewErrors = apiModel.reviewErrors
                        for (attributesMap in apiModel.attributes.entries) {
                            uiVariant.attributes[attributesMap.key] = attributesMap.value
                        }
                        apiModel.sizeSchema?.valueString?.let { sizeSchemaValue ->
                            uiVariant.sizeSchema?.valueString = sizeSchemaValue
                        }
                        apiModel.colorSchema?.valueString?.let { colorSchemaValue ->
                            uiVariant.colorSchema?.valueString = colorSchemaValue
                        }
                        // The row takes deep copies of the saved colorSchemas, and each of their
                        // keys is removed from viewModel.relatedSchemas, so the loop below does
                        // not add it to sizeSchemas; the removal stays in the view model for later
                        // submits.
                        uiVariant.colorSchemas.clear()
                        for (schema in apiModel.colorSchemas) {
                            viewModel.relatedSchemas.find { it.key == schema.key }?.let {
                                viewModel.relatedSchemas.remove(it)
                            }
                            uiVariant.colorSchemas.add(schema.deepCopy())
                        }
                        uiVariant.state = apiModel.state
                        break
                    }
                }
            }
        }
        // Adds, by key, any bundle schema a row's colorSchemas lack and any related schema its
        // sizeSchemas lack, each as a deep copy.
        for (item in newList) {
            for (colorSchema in viewModel.bundleSchemas) {
                if (!item.colorSchemas.map { it.key }.contains(colorSchema.key)) {
                    item.colorSchemas.add(colorSchema.deepCopy())
                }
            }
            for (sizeSchema in viewModel.relatedSchemas) {
                if (!item.sizeSchemas.map { it.key }.contains(sizeSchema.key)) {
                    item.sizeSchemas.add(sizeSchema.deepCopy())
                }
            }
        }
        hideKeyBoard()
        skuVariantAdapter.itemListener = onItemChangeListener
        skuVariantAdapter.variants = newList
        skuVariantAdapter.notifyItemRangeChanged(0, newList.size)
        viewModel.catalogItems.clear()
        viewModel.catalogItems = newList
        binding.skuView.rvSkuVariants.adapter = skuVariantAdapter
        // Let the list take focus on touch before its children
        binding.skuView.rvSkuVariants.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.skuView.rvSkuVariants.isFocusable=true
        binding.skuView.rvSkuVariants.isFocusableInTouchMode=true
        binding.skuView.rvSkuVariants.setOnTouchListener { v, _ ->
            v.requestFocusFromTouch()
            v.performClick()
        }
        // Sets the Continue button from the new rows.
        validateSkuIdContinue()
    }

    /**
     * After 200 ms scrolls one row past the given position: below the middle of the visible range
     * it scrolls to position + 1, otherwise to position - 1. Example: rows 2 to 8 visible give
     * center 5, so position 7 scrolls to 8 and position 4 to 3.
     */
    private fun moveItemToCenter(position: Int) {
        val layoutManager = binding.skuView.rvSkuVariants.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val centerPosition = (firstVisiblePosition + lastVisiblePosition) / 2
            if (position > centerPosition) {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.skuView.rvSkuVariants.scrollToPosition(position + 1)
                }, 200)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.skuView.rvSkuVariants.scrollToPosition(position - 1)
                }, 200)
            }
        }
    }

    /**
     * Applies a theme string: it is stored as variationThemeKnot even when null, and its
     * "_"-separated keys become the new variantLevelKeys. A color key shows the grid and puts
     * pendingClickView's grid back into viewMap under "color". Any other key hides the grid if it
     * comes first, then adds one widget per displayable metadata entry of schema10 whose parent is
     * schema10's value and whose key matches. Example: "size_color" hides the grid for size and
     * shows it again for color.
     */
    private fun parseThemeDataAndDisplay(t2: String?, schema10: Schema) {
        viewModel.variationThemeKnot = t2
        if (t2 == null) return
        val keys = t2.split("_")
        viewModel.variantLevelKeys.clear()
        for ((index, key) in keys.withIndex()) {
            viewModel.variantLevelKeys.add(key)
            if (key != "color") {
                if (index == 0) {
                    ViewUtils2.hide(binding.rvFootwearColor)
                }
                val themeSchema =
                    viewModel.variantAttributeSchemas.find {
                        it.key == key
                    } ?: continue
                var schemaKey = themeSchema.key
                // length and volume look up their metadata under measureUOM.
                if (schemaKey == "length" || key == "volume") {
                    schemaKey = "measureUOM"
                }
                for (data in schema10.metadata) {
                    if (data.parent == schema10.valueString && data.key == schemaKey && data.displayable) {
                        currentVariationThemeMap = t2
                        addDependentWidget(themeSchema,data)
                    }
                }
            } else {
                binding.rvFootwearColor.visibility = View.VISIBLE
                viewModel.pendingClickView?.let {
                    viewMap["color"] = it.second
                }
            }
        }
    }

    /**
     * Adds a label and one widget for widgetSchema, chosen by widgetType, with its options taken
     * from data's metadata values. Every branch registers the widget in viewMap and, except the
     * measure view, recomputes submit.
     */
    private fun addDependentWidget(widgetSchema: Schema, data: Schema.Metadata) {
        val tv = ViewUtils2.createLabelView(requireActivity()) as TextView
        tv.text = widgetSchema.title
        binding.llContentHolder.addView(tv)
        when (widgetSchema.widgetType) {
            "spinner" -> {
                val spinner1 = ProductSpinner(requireContext())
                spinner1.setIsEnabled(true)
                spinner1.setLabel(widgetSchema.displayTitle)
                spinner1.setHelpText(widgetSchema.helpText)
                spinner1.schemaKey = widgetSchema.key
                // The spinner's options replace the schema's enum, so the schema keeps them after
                // this call. They are sorted except for ageGroup, and "--Select--" is put first.
                val kits = data.metadata.map {
                    it.value
                }
                widgetSchema.enum.clear()
                widgetSchema.enum.addAll(kits)
                val items = ArrayList<String>()
                items.addAll(widgetSchema.enum.toList())
                if (widgetSchema.key != "ageGroup") {
                    items.sort()
                }
                items.add(0, "--Select--")
                spinner1.setDataItemList(items)
                spinner1.setError(widgetSchema.defaultErrorMessage)
                (widgetSchema.default as? String)?.let {
                    spinner1.selectItem(it, true)
                }
                // A non-empty current value is selected after the default, so it wins.
                widgetSchema.valueString.ifEmpty { null }?.let {
                    spinner1.selectItem(it, true)
                }
                spinner1.setDataModifiedListener(dataModifiedListener)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    p.a(
                        SolvApplication,
                        COMPLEX_UNIT_DIP,
                        16f
                    ).toInt(),
                    p.a(
                        SolvApplication,
                        COMPLEX_UNIT_DIP,
                        28f
                    ).toInt(),
                    p.a(
                        SolvApplication,
                        COMPLEX_UNIT_DIP,
                        16f
                    ).toInt(),
                    0
                )
                viewMap[widgetSchema.key] = spinner1
                spinner1.setToolTip(widgetSchema.toolTipText)
                binding.llContentHolder.addView(spinner1, params)
                binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
            }
            "chipGroup" -> {
                val measureEntryView = MyChipView(requireActivity(), null)
                measureEntryView.setDataModifiedListener(dataModifiedListener)
                measureEntryView.setLabel("")
                measureEntryView.setIsColored(true)
                val dataItems = data.metadata.map { it.value }
                measureEntryView.setChips(dataItems)
                // Checked chips are the saved values that are on offer plus every
                // selectedCategories entry; those matching non-editable product variants are
                // passed as non-editable.
                val checkedList = extractAttributeValues(widgetSchema.key)
                val list1 = ArrayList<String>()
                checkedList.toList().forEach { selected ->
                    dataItems.find { it == selected }?.let {
                        list1.add(it)
                    }
                }
                list1.addAll(viewModel.selectedCategories)
                measureEntryView.setCheckedList(list1)
                val nonEditableSizes = getNonEditableSizeList(list1)
                measureEntryView.setNonEditableCheckedList(nonEditableSizes)
                viewMap[widgetSchema.key] = measureEntryView
                binding.llContentHolder.addView(measureEntryView)
                binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
            }
            "color" -> {
                addColorWidget(widgetSchema.key)
                binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
            }
            else -> {
                if (widgetSchema.key == "length" || widgetSchema.key == "volume") {
                    val measureEntryView = MeasureEntryView(requireActivity())
                    measureEntryView.hint = widgetSchema.title
                    measureEntryView.setPattern(widgetSchema.clientPattern)
                    measureEntryView.setPatternError(widgetSchema.clientPatternError)

                    // Prefills only from saved variants whose productType equals data's parent,
                    // plus selectedCategories; every metadata value is added as a chip.
                    val list = extractMeasureOrLengthValues(widgetSchema.key, data).toList()
                    if (list.isNotEmpty()) {
                        measureEntryView.setCheckedChipList(ArrayList(list))
                    }
                    measureEntryView.setNonEditableCheckedList(extractNonEditableMeasureOrLengthValues(widgetSchema.key, data))
                    if (widgetSchema.defaultErrorMessage.isNotEmpty()) {
                        measureEntryView.setErrorText(widgetSchema.defaultErrorMessage)
                    }
                    if (widgetSchema.clientMaxLength > 0) {
                        measureEntryView.setMaxLength(widgetSchema.clientMaxLength)
                        measureEntryView.setMaxLengthError(widgetSchema.clientMaxLengthError)
                    }
                    if (widgetSchema.clientMinLength > 0) {
                        measureEntryView.setMinLength(widgetSchema.clientMinLength)
                        measureEntryView.setMinLengthError(widgetSchema.clientMinLengthError)
                    }
                    measureEntryView.setDataModifiedListener(dataModifiedListener)
                    measureEntryView.addChip(data.metadata.map { it.value })
                    viewMap[widgetSchema.key] = measureEntryView
                    binding.llContentHolder.addView(measureEntryView)
                } else {
                    // The text input gets its own listener, which recomputes submit before storing
                    // the text in selectedCategories.
                    val editText = ProductEditText(requireActivity(), null)
                    editText.setDataModifiedListener(object : ViewActionListener {
                        override fun onViewSelected(view: View) {
                            binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
                            saveFootwearData(view)
                        }

                        override fun onViewDeselected(view: View) {
                        }

                    })
                    editText.setHelpText(widgetSchema.helpText)
                    if (widgetSchema.pattern.isNotEmpty()) {
                        editText.setPattern(widgetSchema.pattern)
                        editText.setPatternError(widgetSchema.patternError)
                    }
                    if (widgetSchema.defaultErrorMessage.isNotEmpty()) {
                        editText.setErrorText(widgetSchema.defaultErrorMessage)
                    }
                    if (widgetSchema.maxLength > 0) {
                        editText.setMaxLength(widgetSchema.maxLength)
                        editText.setMaxLengthError(widgetSchema.maxLengthError)
                    }
                    if (widgetSchema.minLength > 0) {
                        editText.setMinLength(widgetSchema.minLength)
                        if (widgetSchema.minLengthError.isEmpty()) {
                            // A missing min-length message is filled from the min_length_error
                            // resource and stored back on the schema.
                            widgetSchema.minLengthError =
                                context?.getString(R.string.min_length_error, "${widgetSchema.minLength}")
                                    ?: ""
                        }
                        editText.setMaxLengthError(widgetSchema.minLengthError)
                    }
                    editText.applySchema(widgetSchema)
                    editText.setHint(widgetSchema.displayTitle)
                    // The shown text comes from extractUom, which prefers selectedCategories and
                    // saved kitContent over the schema's own value.
                    editText.setText(extractUom(widgetSchema.valueString))
                    viewMap[widgetSchema.key] = editText
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(
                        p.a(
                            SolvApplication,
                            COMPLEX_UNIT_DIP,
                            16f
                        ).toInt(),
                        p.a(
                            SolvApplication,
                            COMPLEX_UNIT_DIP,
                            28f
                        ).toInt(),
                        p.a(
                            SolvApplication,
                            COMPLEX_UNIT_DIP,
                            16f
                        ).toInt(),
                        0
                    )
                    editText.setToolTip(widgetSchema.toolTipText)
                    editText.setEditable(true)
                    binding.llContentHolder.addView(editText, params)
                    binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
                }
            }
        }
    }

    /**
     * Adds a label and shows the color grid for key. The matching schema's metadata is added to
     * colorList once per title, and colors used by saved variants are preselected; a saved variant
     * with isEnabled false makes its color non-editable, while null counts as enabled. The grid is
     * recorded as pendingClickView and registered in viewMap if the key is not there yet.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun addColorWidget(key: String) {
        val colorLabel = ViewUtils2.createLabelView(requireActivity()) as TextView
        val colorText = viewModel.variantAttributeSchemas.find { it.key == "color" }?.title ?: getText(R.string.color)
        colorLabel.text = colorText
        // In one fixed category the layout's own colorLabel is shown instead, so the created label
        // is not added.
        if(viewModel.category=="16abecae-91a8-4096-821f-e77d3703a020"){
            binding.colorLabel.visibility = View.VISIBLE
        }else{
            binding.llContentHolder.addView(colorLabel)
        }
        val schema = viewModel.variantAttributeSchemas.find {
            it.key == key
        }
        if (schema != null) {
            colorLabel.text = schema.title
            schema.metadata.forEach {
                if (colorList.none { c -> c.title == it.title }) colorList.add(ColorDataSet(it.key,it.title,it.code))
            }
        }
        val gridLayoutManager = GridLayoutManager(requireContext(),3)
        val label = binding.rvFootwearColor
        label.layoutManager = gridLayoutManager

        colorAdapter = ColorItemAdapter(colorList,this)
        viewModel.variantStates.forEach { color->
            val name = color.attributes["color"]
            val enabled = color.isEnabled ?: true
            if (name!= null){
                val view = colorAdapter.items.firstOrNull { it.title == name }
                if (view!=null){
                    view.isSelected = true
                    if (view.isEditable) {
                        view.isEditable = enabled
                    }
                    colorAdapter.notifyDataSetChanged()
                }
            }
        }
        label.visibility = View.VISIBLE
        label.adapter = colorAdapter
        label.addOnScrollListener(GridScrollListener(gridLayoutManager))
        viewModel.pendingClickView = Pair(key,label)
        if (!viewMap.keys.contains(key)){
            viewMap[key] = label
        }
        binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
    }


    /**
     * Writes the SKU rows back into variantStates before the selector is rebuilt. With saved
     * items, each is updated from every row with the same colorCode, then any row whose localId no
     * saved item has is appended. Example: saved A and B with rows for B and C updates B and
     * appends C.
     */
    private fun populateLatestUpdatesBack() {
        if (viewModel.variantStates.size==0){
            for (item in skuVariantAdapter.variants){
                val copy = CatalogState()
                copyVariantDetails(item,copy)
                viewModel.variantStates.add(copy)
            }
            viewModel.variantStates =  skuVariantAdapter.variants
            return
        }
        for(item in viewModel.variantStates){
            for (item1 in skuVariantAdapter.variants){
                if (item.colorCode== item1.colorCode){
                    copyVariantDetails(item1,item)
                }
            }
        }
        for(item1 in skuVariantAdapter.variants ){
            val modelItem = viewModel.variantStates.find {
                it.localId== item1.localId
            }
            if (modelItem==null){
                viewModel.variantStates.add(item1)
            }
        }
    }

    /**
     * A new product with all required schemas and the Edit Variants button not visible only shows
     * submit. Otherwise submit's enabled state is recomputed, the selector is shown on first load
     * and Continue is rechecked.
     */
    private fun preFillDataIfEdit() {
        if (viewModel.productDetailData == null && viewModel.hasAllRequiredSchemas() && binding.skuView.btnEditVariants.visibility != View.VISIBLE){
            binding.submit.visibility = View.VISIBLE
            return
        }
        binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
        if (viewModel.isFirstLoad){
            binding.groupVariantSelector.visibility = View.VISIBLE
            ViewUtils2.hide(binding.skuView.root)
        }
            validateSkuIdContinue()
    }

    /**
     * Copies the row fields from s to t. t gets the same Schema objects in schemasByKey but deep
     * copies of colorSchemas; size and color schema values are copied only when t already has
     * those schemas.
     */
    private fun copyVariantDetails(s:CatalogState,t:CatalogState) {
        t.title = s.title
        t.colorName = s.colorName
        t.brand = s.brand
        t.modelName = s.modelName
        t.category = s.category
        t.featuredImageKey = s.featuredImageKey
        t.description = s.description
        t.attributes = s.attributes
        t.selectedKeys.clear()
        t.selectedKeys.addAll(viewModel.variantLevelKeys)

        t.schemasByKey.clear()
        t.schemasByKey.putAll(s.schemasByKey)

        s.sizeSchema?.valueString?.let { sizeSchemaValue ->
            t.sizeSchema?.valueString = sizeSchemaValue
        }
        s.colorSchema?.let { colorSchema ->
            t.colorSchema?.valueString = colorSchema.valueString
            t.colorSchema?.itemSelected = colorSchema.itemSelected
        }
        t.colorSchemas.clear()
        for (schema in s.colorSchemas) {
            t.colorSchemas.add(schema.deepCopy())
        }
    }
    /**
     * Groups saved sizes by sizeType. Items without a sizeType get one from the SchemaConstants
     * list that contains their size, under a fixed label; a size in none of the lists is dropped.
     */
    private fun extractSizes():HashMap<String,HashSet<String>>{
        val result = HashMap<String,HashSet<String>>()
        for (item in viewModel.variantStates) {
            val sizeType = item.attributes["sizeType"]
            val size = item.attributes["size"]
            if (sizeType != null && size != null) {
                // The first size of a type creates its set below; later ones are added here.
                result[sizeType]?.add(size)
                if (!result.containsKey(sizeType)) {
                    result[sizeType] = HashSet()
                    result[sizeType]?.add(size)
                }
            }else{
                val size1 = item.attributes["size"]
                val sizeType1 = when {
                    SchemaConstants.SIZE_OPTION_1.contains(size1) -> {
                        "Size Option 1"
                    }
                    SchemaConstants.SIZE_OPTION_2.contains(size1) -> {
                        "For Adults ( Size in Inches)"
                    }
                    SchemaConstants.SIZE_OPTION_3.contains(size1) -> {
                        "For Kids( Select the age)"
                    }
                    SchemaConstants.SIZE_OPTION_4.contains(size1) -> {
                        "Size Option 4"
                    }
                    else -> {
                        null
                    }
                }
                if (sizeType1 != null && size1 != null) {
                    result[sizeType1]?.add(size1)
                    if (!result.containsKey(sizeType1)) {
                        result[sizeType1] = HashSet()
                        result[sizeType1]?.add(size1)
                    }
                }
            }
        }
        return result
    }
    /**
     * Sizes of saved variants whose isEnabled is false; null is not counted.
     */
    private fun extractNonEditableSize():ArrayList<String>{
        val result = ArrayList<String>()
        for (item in viewModel.variantStates) {
            val size = item.attributes["size"]
            if (size!=null && item.isEnabled==false) {
                result.add(size)
            }
        }
        return result
    }
    /**
     * Distinct values the saved variants hold for key.
     */
    private fun extractAttributeValues(key: String): HashSet<String> {
        val result = HashSet<String>()
        for (item in viewModel.variantStates) {
            val string = item.attributes[key]
            if (string != null) {
                result.add(string)
            }
        }
        return result
    }

    /**
     * Like extractAttributeValues, but only for saved variants whose productType equals data's
     * parent, and with selectedCategories added.
     */
    private fun extractMeasureOrLengthValues(key: String,data: Schema.Metadata): HashSet<String> {
        val result = HashSet<String>()
        for (item in viewModel.variantStates) {
            if (data.parent==item.attributes["productType"]) {
                val string = item.attributes[key]
                if (string != null) {
                    result.add(string)
                }
            }

        }
        result.addAll(viewModel.selectedCategories)
        return result
    }
    /**
     * Values for key from disabled saved variants whose productType equals data's parent.
     */
    private fun extractNonEditableMeasureOrLengthValues(key: String,data: Schema.Metadata): ArrayList<String> {
        val result = ArrayList<String>()
        for (item in viewModel.variantStates) {
            if (item.isEnabled==false && data.parent==item.attributes["productType"]) {
                val string = item.attributes[key]
                if (string != null) {
                    result.add(string)
                }
            }

        }
        return result
    }

    private fun checkIfColorItemEmpty(): Boolean {
        val result = viewMap.values.filterIsInstance<ColorHolderView>()
        for (variant in result){
            if (!variant.allColorsValid()){
                return true
            }
        }
        return false
    }
    /**
     * Returns true when a trimmed SKU id repeats and stores the distinct ids in skuIdList; blank
     * ids are ignored. Example: "A1", " A1 " and "" give one distinct id against two counted, so
     * true.
     */
    private fun checkIfDuplicateSKUID(): Boolean {
        val skuIdSet = ArraySet<String>()
        var validIdCount = 0
        for (variant in skuVariantAdapter.variants) {
            val uuid = variant.title
            if (uuid != null && uuid.trim().isNotEmpty()) {
                val trimmedUuid = uuid.trim()
                skuIdSet.add(trimmedUuid)
                validIdCount++
            }
        }
        this.skuIdList = skuIdSet.toList()
        return skuIdSet.size != validIdCount
    }

    /**
     * Starts the server check and stores the sent list on the view model; the result arrives
     * through duplicateSkuIdObserver. An empty productId is sent as null.
     */
    private fun handleDuplicateSkuId(list: List<String>) {
        val uuid = UUID.randomUUID().toString()
        val orgId = Pref.getOrgId()
        val skuIdListJson = SkuIdListJson(list, viewModel.productId.ifEmpty { null })
        viewModel.duplicateSkuExposed.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(uuid, orgId, skuIdListJson)
        viewModel.skuIdList = list
    }

    /**
     * Returns the checked values found, by substring, inside the display name of any product
     * variant marked not editable. Example: "M" is returned when a non-editable variant is named
     * "Blue, M".
     */
    private fun getNonEditableSizeList(list:ArrayList<String>): ArrayList<String> {
        val result = ArrayList<String>()
        val nonEditableSizeList = ArrayList<String>()
        val sizes = viewModel.productDetailData?.variants
        sizes?.forEach { e->
            if (e.value.isEditable==false){
                nonEditableSizeList.add(e.value.variantDisplayName.orEmpty())
            }
        }
        list.forEach {
            if (nonEditableSizeList.any { item -> item.contains(it) }){
                result.add(it)
            }
        }
        return result
    }

    /**
     * Replaces selectedCategories with the changed widget's values; any other widget type empties
     * it.
     */
    private fun saveFootwearData(view: View) {
        val newValues = when(view){
            is MyChipView-> view.selectedValues
            is MeasureEntryView -> view.enteredDataList
            is ProductEditText -> listOf(view.text)
            else -> emptyList()
        }
        viewModel.selectedCategories.clear()
        viewModel.selectedCategories.addAll(newValues)
    }
    /**
     * Returns the first selectedCategories entry. When there is none, the first saved kitContent
     * is both stored there and returned; with neither, valueString is returned.
     */
    private fun extractUom(valueString: String): String {
        if (viewModel.selectedCategories.isEmpty()) {
            viewModel.variantStates.forEach {
                val u = it.attributes["kitContent"]
                if (u!=null) {
                    viewModel.selectedCategories.add(u)
                    return u
                }
            }
        } else {
            return viewModel.selectedCategories[0]
        }
        return valueString
    }

    /**
     * The clicked ColorDataSet is looked up in colorList and its selection is toggled.
     */
    override fun colorClickListener(colorDataset: ColorDataSet) {
        val item = colorList.find {
            colorDataset == it
        }
        item?.let {
            it.isSelected = !it.isSelected
        }
        colorAdapter.notifyDataSetChanged()
        binding.submit.isEnabled = viewModel.hasAllRequiredSchemas() && isUIDataPresent()
    }

    /**
     * True only when viewMap has widgets and each has a value. Empty chips pass only when optional
     * and only in one fixed category; elsewhere they fail. Size options fail on the same
     * conditions as in handleSubmitClick. The color grid passes when any colorList entry is
     * selected.
     */
    private fun isUIDataPresent(): Boolean {
        if (viewMap.isEmpty()) {
            return false
        }
        for (view in viewMap) {
            if (view.value is MyChipView) {
                val values = (view.value as MyChipView).selectedValues
                if (viewModel.category=="16abecae-91a8-4096-821f-e77d3703a020"){
                    if (values.isEmpty() && (view.value as MyChipView).getIsMandatory() == true){
                        return false
                    }
                }else{
                    if (values.isEmpty()) {
                        return false
                    }
                }
            }
            if (view.value is MeasureEntryView) {
                val enteredDataList = (view.value as MeasureEntryView).enteredDataList
                if (enteredDataList.isEmpty()) {
                    return false
                }
            }
            if (view.value is ProductEditText) {
                val text = (view.value as ProductEditText)
                if (!text.validate(text.text) || text.text.isEmpty()) {
                    return false
                }
            }
            if (view.value is MyEditText) {
                val text = (view.value as MyEditText).text
                if (OrderUtils.isBlankOrNull(text)){
                    return false
                }
            }
            if (view.value is SizeOptionsView) {
                if (!(view.value as SizeOptionsView).hasAnySelection()){
                    return false
                }
                else if ((view.value as SizeOptionsView).hasValidSelection()){
                    return false
                }
                val selectedSizeList = (view.value as SizeOptionsView).getSelectedSizeList()
                if (selectedSizeList.isEmpty()){
                    return false
                }
            }
            if (view.value is ChipInputView) {
                if ((view.value as ChipInputView).selectedValues.isEmpty()){
                    return false
                }
            }
            if (view.value is RecyclerView){
                if (colorList.none { it.isSelected }) {
                    return false
                }
            }
        }
        return true
    }
}
