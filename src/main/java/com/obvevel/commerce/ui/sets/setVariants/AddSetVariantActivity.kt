/*
 * Hosts the set-variant create and edit flow. onCreate copies launch extras into a shared
 * SetViewModel, starts product-detail and category-tree requests, and subscribes observers to the
 * view model's live data. Several nested callbacks each handle one API result and, on success,
 * start the next request: product details give a sourceType for fetchVariationThemes, the first
 * theme with a setThemeId leads to fetchSetThemeAttributes, and supported variation content leads
 * to fetchSchemaByCategory. SchemaLoadCallback then sorts the schema into the view model's lists,
 * pre-fills them from the loaded product and picks the navigation graph. All state lives in
 * viewModel, so later callbacks rely on selectedKeys, requiredKeys and productDetail being filled
 * by earlier ones.
 */
package com.obvevel.commerce.ui.sets.setVariants

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Toast
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.NavHostBinding
import com.obvevel.commerce.ui.imagepreview.model.ImageDetailsDTO
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.DispatchObserver
import androidx.lifecycle.Observer
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent
import com.obvevel.commerce.ui.sets.ObserverDispatcher
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
import com.obvevel.commerce.ui.sets.fragment.TaggedObserver
import com.obvevel.commerce.ui.sets.fragment.TaggedStatusObserver
import com.obvevel.commerce.ui.sets.viewmodel.categoryTreeAsync
import com.obvevel.commerce.ui.sets.viewmodel.imageInfo
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.util.HashSet
import java.util.UUID
import kotlinx.coroutines.launch

class AddSetVariantActivity : InjectableActivity() {
    private val tag = "AddSetVariantActivity"
    /**
     * Each emission builds a new VariationThemeCallback and hands it the resource and its
     * response, cast unchecked to ApiResponse<Any?>; a null emission is ignored.
     */
    private val variationThemeObserver = Observer<Resource<Any>> { it?.handle { r, response -> VariationThemeCallback(this).invoke(r, response as ApiResponse<Any?>) } }
    /**
     * These observers are attached in onCreate to imageListLiveData, categoryTreeLiveData,
     * productDetailLiveData and schemaLiveData, in that order of declaration.
     */
    private val variationContentObserver = TaggedStatusObserver(this, 1)

    private val categoryTreeObserver = DispatchObserver(this, 4)
    private val themeAttributeObserver = TaggedObserver(this, 2)
    private val themeObserver = ObserverDispatcher(this, 2)

    /**
     * Despite its name, onCreate attaches this observer to variationContentLiveData, and it runs
     * VariationContentCallback for each non-null emission.
     */
    private val fetchImageInfoObserver = Observer<Resource<Any>> { it?.handle { r, response -> VariationContentCallback(this).invoke(r, response as ApiResponse<Any?>) } }

    /**
     * Must be initialized before onCreate reaches the loadingHandler assignment; reading a
     * lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavHostBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        setActionBarVisible(false)

        // The callbacks below call loadingHandler?.setLoading(false) on their error paths, so the
        // navigator receives those stop signals.
        viewModel.loadingHandler = navigator

        intent?.let { intent ->
            intent.getStringExtra("state")
            // Extras go in by createIntent's keys: categoryName receives PRODUCT_HSN and
            // productName receives PRODUCT_TAX_PERCENTAGE, so any reader of those fields gets
            // those values.
            viewModel.categoryId = intent.getStringExtra("PRODUCT_CATEGORY")
            viewModel.categoryName = intent.getStringExtra("PRODUCT_HSN") // HSN code
            viewModel.productName = intent.getStringExtra("PRODUCT_TAX_PERCENTAGE") // Tax percentage
            viewModel.productId = intent.getStringExtra("PRODUCT_ID")
            intent.getStringExtra("PRODUCT_SUB_TITLE")

            // Defaults apply when an extra is absent: isNewSet becomes true, while isCreateMode
            // and isUpdateMode become false.
            viewModel.isNewSet = intent.getBooleanExtra("ALLOW_DRAFT", true)
            viewModel.isCreateMode = intent.getBooleanExtra("LAUNCH_EDIT_PRODUCT", false)
            viewModel.isUpdateMode = intent.getBooleanExtra("IS_CLONE_PRODUCT", false)

            // Load the existing product, if any
            viewModel.productId?.let {
                // isCreateMode comes from LAUNCH_EDIT_PRODUCT, so an edit launch passes true as
                // the last fetch argument, records submitAction "edit_product" and logs a
                // button-click event under this screen's tag.
                if (viewModel.isCreateMode) { // Logic to distinguish editing from viewing
                    viewModel.fetchProductDetail(it, true, true)
                    viewModel.submitAction = "edit_product"

                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            viewModel.submitAction,
                            "SET_VARIANT-Edit Product",
                            viewModel.buildAnalyticsMap(),
                            "Button Click",
                            path = getAnalyticsScreenName()
                        )
                    )
                } else {
                    // Without the edit flag the same product is still fetched, but no submitAction
                    // is set and no analytics event is sent.
                    viewModel.fetchProductDetail(it, true, false)
                }
            }

            // Load the category tree of the given category
            viewModel.categoryId?.let { catId ->
                viewModel.launch { categoryTreeAsync(viewModel, catId) }
            }

            // Set only inside the intent block, after both requests have been started.
            viewModel.productType = "SET_VARIANT"
        }
        // Observers are registered after the requests start; LiveData hands a newly active
        // observer the latest value, so results that arrive first are still delivered.
        viewModel.imageListLiveData.observe(this, variationContentObserver)
        viewModel.categoryTreeLiveData.observe(this, categoryTreeObserver)
        viewModel.productDetailLiveData.observe(this, themeAttributeObserver)
        viewModel.schemaLiveData.observe(this, themeObserver)
        viewModel.variationContentLiveData.observe(this, fetchImageInfoObserver)
        viewModel.variationThemesLiveData.observe(this, variationThemeObserver)
    }


    companion object IntentFactory {
        /**
         * Each argument is stored under the key onCreate reads, for example productHsn to
         * PRODUCT_HSN to categoryName, launchEditProduct to LAUNCH_EDIT_PRODUCT to isCreateMode,
         * and cloneProduct to IS_CLONE_PRODUCT to isUpdateMode.
         */
        fun createIntent(activity: Activity, launchType: String? = null, allowDraft: Boolean ?= null, launchEditProduct: Boolean ?= null, productId: String?= null, productCategory: String? = null, productTitle: String?= null, productSubTitle: String?= null, productHsn: String?= null, cloneProduct: Boolean ?= false, productTaxPercent: String?= null, state: String? = null): Intent {
            return Intent(activity, AddSetVariantActivity::class.java).apply {

                putExtra("LAUNCH_TYPE", launchType)
                putExtra("PRODUCT_CATEGORY", productCategory)
                putExtra("PRODUCT_TITLE", productTitle)
                putExtra("PRODUCT_SUB_TITLE", productSubTitle)
                putExtra("ALLOW_DRAFT", allowDraft)
                putExtra("LAUNCH_EDIT_PRODUCT", launchEditProduct)
                putExtra("PRODUCT_ID", productId)
                putExtra("PRODUCT_HSN", productHsn)
                putExtra("IS_CLONE_PRODUCT", cloneProduct)
                putExtra("PRODUCT_TAX_PERCENTAGE", productTaxPercent)
                putExtra("state", state)
            }
        }
    }


    /**
     * Turns a loaded product Schema into the view model's form lists, fills them from
     * productDetail when one exists, and then sets the navigation graph; a failed or empty
     * response selects the coming-soon graph instead.
     */
    class SchemaLoadCallback(private val activity: AddSetVariantActivity) : Function2<Resource<Any?>, ApiResponse<Any?>, Unit> {
        override fun invoke(resource: Resource<Any?>, response: ApiResponse<Any?>) {
            val data = response.data

            if (response.isSuccess && data != null) {
                val schema = data as Schema

                activity.viewModel.variantSchema = schema
                // Only mainSchemas, optionSchemas and draft.attributeSchemas are cleared in this
                // method; productSchemas, mandatorySchemas, schemaMap and setItems keep whatever
                // they already held.
                activity.viewModel.mainSchemas.clear()

                var variationContent: Schema? = null
                var itemAttributes: Schema? = null

                // The when picks the first matching branch, so the literal keys win over the
                // constant sets, and PRODUCT_FIXED_FIELDS wins over VARIANT_MANDATORY_FIELDS for a
                // key found in both. A key that matches no branch, such as one in selectedKeys, is
                // dropped here.
                schema.properties.entries.forEach { entry ->
                    when {
                        entry.key == "schemaName" -> {
                            if (entry.value.enum.isNotEmpty()) {
                                // Only the first enum entry is used, and the cast throws
                                // ClassCastException if that entry is not a String.
                                activity.viewModel.schemaName = entry.value.enum[0] as String
                            }
                        }
                        entry.key == "variants" -> {
                            variationContent = entry.value
                        }
                        entry.key == "attributes" -> {
                            itemAttributes = entry.value
                        }
                        SchemaConstants.PRODUCT_FIXED_FIELDS.contains(entry.key) -> {
                            if (entry.key in schema.required) {
                                entry.value.isMandatory = true
                            }
                            entry.value.key = entry.key
                            if (entry.key == "tags") {
                                // Tags collected by ProductDetailsCallback into requiredKeys are
                                // added to the tags schema's values, so that callback must have
                                // run first for them to appear.
                                entry.value.valueArray.addAll(activity.viewModel.requiredKeys)
                            }
                            activity.viewModel.productSchemas.add(entry.value)
                        }
                        entry.key in SchemaConstants.VARIANT_MANDATORY_FIELDS -> {
                            entry.value.key = entry.key
                            activity.viewModel.draft.schemaMap[entry.key] = entry.value
                        }
                        // Remaining top-level fields become main form fields unless they are
                        // variation keys or listed in NON_PROPERTIES; a key in schema.required is
                        // also marked mandatory.
                        entry.key !in activity.viewModel.selectedKeys && entry.key !in SchemaConstants.NON_PROPERTIES -> {
                            if (entry.key in schema.required) {
                                entry.value.isMandatory = true
                            }
                            entry.value.key = entry.key
                            activity.viewModel.mainSchemas.add(entry.value)
                        }
                    }
                }

                if (activity.viewModel.sizeGroup.isNullOrEmpty()) {
                    // The schema title only fills sizeGroup when nothing set it earlier, so an
                    // existing value is never replaced.
                    activity.viewModel.sizeGroup = CommerceUtils.truncateText(schema.title)
                }
                activity.viewModel.optionSchemas.clear()

                // Item attributes split four ways: selected variation keys become options,
                // variant-mandatory keys go to schemaMap, required ones go to productSchemas as
                // mandatory, and the rest go to mandatorySchemas. For example, an optional
                // "fabric" attribute lands in mandatorySchemas with isMandatory left unchanged.
                itemAttributes?.properties?.entries?.forEach { entry ->
                    if (entry.key in activity.viewModel.selectedKeys) {
                        entry.value.key = entry.key
                        activity.viewModel.optionSchemas.add(entry.value as Schema)
                    } else if (entry.key in SchemaConstants.VARIANT_MANDATORY_FIELDS) {
                        entry.value.key = entry.key
                        activity.viewModel.draft.schemaMap[entry.key] = entry.value
                    } else if (entry.key !in SchemaConstants.NON_PROPERTIES) {
                        entry.value.key = entry.key
                        if (itemAttributes?.required?.contains(entry.key) == true) {
                            entry.value.isMandatory = true
                            activity.viewModel.productSchemas.add(entry.value)
                        } else {
                            activity.viewModel.mandatorySchemas.add(entry.value as Schema)
                        }
                    }
                }

                activity.viewModel.draft.attributeSchemas.clear()
                // Processed only when the schema has a "variants" property; its items must then be
                // non-null, or the !! throws NullPointerException.
                variationContent?.let { variation ->
                    variation.items!!.let { variationItemSchemas ->
                        var currentVariationAttributes: Schema? = null

                        // Per-variant properties go to schemaMap or draft.attributeSchemas, and
                        // the nested "attributes" schema is held back for the pass below.
                        variationItemSchemas.properties.entries.forEach { entry ->
                            when {
                                entry.key in SchemaConstants.VARIANT_MANDATORY_FIELDS -> {
                                    entry.value.key = entry.key
                                    activity.viewModel.draft.schemaMap[entry.key] = entry.value
                                }
                                entry.key == "attributes" -> {
                                    currentVariationAttributes = entry.value
                                }
                                entry.key !in activity.viewModel.selectedKeys && entry.key !in SchemaConstants.VARIANT_MANDATORY_FIELDS && entry.key !in SchemaConstants.NON_PROPERTIES -> {
                                    if (entry.key in variationItemSchemas.required) {
                                        entry.value.isMandatory = true
                                    }
                                    entry.value.key = entry.key
                                    activity.viewModel.draft.attributeSchemas.add(entry.value)
                                }
                            }
                        }

                        // Order matters: footwearSizeType and mandatory fields are handled first;
                        // any other key already placed in mandatorySchemas by the item-attributes
                        // pass is moved into extraAttributeSchemas instead of being added again.
                        currentVariationAttributes?.properties?.entries?.forEach { entry ->
                            when {
                                entry.key == "footwearSizeType" -> {
                                    entry.value.key = entry.key
                                    activity.viewModel.productSchema = entry.value as Schema
                                }
                                entry.key in SchemaConstants.VARIANT_MANDATORY_FIELDS -> {
                                    entry.value.key = entry.key
                                    activity.viewModel.draft.schemaMap[entry.key] = entry.value
                                }
                                else -> {
                                    var foundExtra = false
                                    // Matching is by key, and the loop stops at the first hit, so
                                    // a key appears in extraAttributeSchemas at most once per
                                    // call.
                                    for (mandatorySchema in activity.viewModel.mandatorySchemas) {
                                        if (mandatorySchema.key == entry.key) {
                                            activity.viewModel.draft.extraAttributeSchemas.add(mandatorySchema)
                                            foundExtra = true
                                            break
                                        }
                                    }

                                    if (!foundExtra) {
                                        when {
                                            entry.key in activity.viewModel.selectedKeys -> {
                                                entry.value.key = entry.key
                                                activity.viewModel.optionSchemas.add(entry.value as Schema)
                                            }
                                            // primaryColor becomes an option even when it is not a
                                            // selected variation key; trim lets a key with stray
                                            // spaces still match.
                                            entry.key.trim() == "primaryColor" -> {
                                                entry.value.key = entry.key
                                                activity.viewModel.optionSchemas.add(entry.value as Schema)
                                            }
                                            entry.key !in activity.viewModel.selectedKeys && entry.key !in SchemaConstants.VARIANT_MANDATORY_FIELDS && entry.key !in SchemaConstants.NON_PROPERTIES -> {
                                                // orEmpty guards the required list, so a null list
                                                // just leaves the field optional.
                                                if (entry.key in currentVariationAttributes?.required.orEmpty()) {
                                                    entry.value.isMandatory = true
                                                }
                                                entry.value.key = entry.key
                                                activity.viewModel.draft.attributeSchemas.add(entry.value)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // --- Fill the schemas from the existing product ---
                activity.viewModel.productDetail?.let { details ->
                    // 1. Fill in the top level product fields
                    SchemaFormHelper.applyProductDetailData(
                        details,
                        arrayListOf(
                            activity.viewModel.productSchemas,
                            activity.viewModel.mainSchemas,
                            activity.viewModel.mandatorySchemas
                        )
                    )

                    // 2. Build the ColorProducts, SizeProducts, and SetVariants
                    details.variants?.values?.forEach { variantDetail ->
                        val item = activity.viewModel.draft.copy()

                        // Track unique sizes to build SizeProducts
                        val sizesSet = HashSet<String>()

                        // A variant with no setItems adds no setVariants, so the check further
                        // down skips it and it never reaches setItems.
                        variantDetail.setItems?.let { setItems ->
                            // Build ColorProducts
                            setItems.forEachIndexed { colorIdx, setItem ->
                                item.colorProducts.add(
                                    SetVariantType(
                                        colorIdx,
                                        setItem.value
                                    )
                                )

                                // Build SetVariants and collect Sizes
                                setItem.items.forEach { setItmItem ->
                                    val config = SetVariantConfig(
                                        UUID.randomUUID(), // New random id
                                        setItem.value + " / " + setItmItem.value,
                                        setItmItem.quantity,
                                        setItem.value,
                                        setItmItem.value
                                    )
                                    // Worked case: set items Red with sizes M and L, then Blue
                                    // with M, give colorProducts (0, Red) and (1, Blue),
                                    // setVariants "Red / M", "Red / L" and "Blue / M", and a size
                                    // set {M, L}.
                                    sizesSet.add(setItmItem.value)
                                    item.setVariants.add(config)
                                }
                            }

                            // Build SizeProducts from the collected Set
                            sizesSet.forEachIndexed { sizeIdx, sizeValue ->
                                item.sizeProducts.add(
                                    SetVariantType(
                                        sizeIdx,
                                        sizeValue
                                    )
                                )
                            }

                            // 3. Bind set images
                            if (variantDetail.primaryImage.isNotEmpty()) {
                                // The primary image is added first, followed by the variant's
                                // image list in its own order.
                                item.images.add(SetViewModel.ImageUploadData().apply { imageKey = variantDetail.primaryImage })
                            }
                            if (variantDetail.images.isNotEmpty()) {
                                variantDetail.images.forEach { setItemImage ->
                                    item.images.add(SetViewModel.ImageUploadData().apply { imageKey = setItemImage })
                                }
                            }
                            // Extract images from nested setItems
                            setItems.forEach {
                                // Each set item's images are de-duplicated within that item and
                                // the primary image is skipped, but an image shared by two items
                                // or also in variantDetail.images is added again.
                                it.images?.let { images ->
                                    images.distinct().forEach { img ->
                                        // Skip the primary image
                                        if (img != variantDetail.primaryImage) {
                                            val imgUplod = SetViewModel.ImageUploadData().apply { imageKey = img }
                                            item.images.add(imgUplod)
                                        }
                                    }
                                }
                            }
                        }

                        // 4. Bind attributes
                        val allAttributeSchemas = arrayListOf(item.attributeSchemas,item.extraAttributeSchemas)
                        // Existing attribute values are written into this copy's own attribute and
                        // extra-attribute schema lists.
                        SchemaFormHelper.applyAttributeValues(variantDetail.attributes, allAttributeSchemas)

                        // 5. Map variant fields
                        item.moq = variantDetail.getMoq()
                        item.mrp = variantDetail.getMrp()
                        // skuId and id carry over, so the saved variant keeps its server identity
                        // rather than the fresh UUIDs given to each SetVariantConfig.
                        item.skuId = variantDetail.skuId
                        item.id = variantDetail.id
                        item.setName = variantDetail.variantDisplayName
                        item.stock = variantDetail.getStock()
                        item.eanNumber = variantDetail.getEANNumber()
                        item.sellingPrice = variantDetail.getSellingPrice()
                        variantDetail.isAPOBEnabled
                        // productName on each item holds the variant's footwear size type.
                        item.productName = variantDetail.getFootwearSizeType()

                        // 6. Map UI Flags
                        item.isSelected = variantDetail.campaignAssociated
                        // isSelected mirrors campaignAssociated and isAvailable mirrors
                        // isEditable.
                        item.isAvailable = variantDetail.isEditable

                        // 7. Map errors
                        item.reviewErrors.clear()
                        // Errors are keyed by error.key, so two errors with the same key keep only
                        // the last.
                        variantDetail.reviewErrors?.forEach { error ->
                            item.reviewErrors[error.key] = error
                        }

                        // 8. Append to list if there are valid setVariants
                        if (item.setVariants.isNotEmpty()) {
                            // Only items with at least one set variant are kept; setItems is never
                            // cleared here.
                            activity.viewModel.setItems.add(item)
                        }
                    }
                    // Put the footwear size type into its schema
                    activity.viewModel.productSchema?.setValueString(activity.viewModel.draft.productName ?: "")

                    // Runs after every variant has been appended, so the flags see the full
                    // setItems list.
                    activity.viewModel.updateValidationFlags()
                }

                // Open the set variant flow
                val navController = Navigation.findNavController(activity, R.id.navHostFragment)
                // The intent's extras become the graph's start arguments; the nav host must
                // already be in the layout inflated in onCreate.
                navController.setGraph(R.navigation.nav_graph_add_set_variant, activity.intent?.extras)
            } else {
                val navController = Navigation.findNavController(activity, R.id.navHostFragment)
                // A failed response or a null schema routes to the coming-soon graph rather than
                // the set flow.
                navController.setGraph(R.navigation.nav_graph_coming_soon, activity.intent?.extras)
            }
        }
    }

    /**
     * Handles the variation keys of the chosen set theme: it records them, rejects unsupported
     * combinations and, when supported, starts the schema fetch that SchemaLoadCallback consumes.
     */
    class VariationContentCallback(private val activity: AddSetVariantActivity) : Function2<Resource<Any>, ApiResponse<Any?>, Unit> {
        override fun invoke(
            resource: Resource<Any>,
            response: ApiResponse<Any?>
        ) {
            if (response.isSuccess) {
                // The cast is unchecked, so a payload of a different type fails here or only
                // later, when its elements are read.
                val apiContent = response.data as ApiContent<VariationContent>?
                apiContent?.let { content ->
                    val variationContents = content.getContent()
                    // A null content list does nothing, so loading is not stopped on that path.
                    variationContents?.let { contents ->
                        activity.viewModel.variationContents = contents

                        // Collect the variation keys
                        contents.forEach { variation ->
                            activity.viewModel.selectedKeys.add(variation.key)
                        }

                        // Check for supported schemas
                        val containsSupportedSchema = (contents.find { variation ->
                            variation.key == "color"
                        } != null && contents.find { variation ->
                            variation.key == "size"
                        } != null) || (contents.find { variation ->
                            variation.key == "footwearColor"
                        } != null && contents.find { variation ->
                            variation.key == "footwearSize"
                        } != null)

                        // Supported means both color and size, or both footwearColor and
                        // footwearSize. For example, keys [color, size] pass, while [color,
                        // footwearSize] fail and close the activity.
                        if (!containsSupportedSchema) {
                            activity.viewModel.loadingHandler?.setLoading(false)
                            activity.showSnackbar(activity.getString(R.string.unsupported_set))
                            Looper.getMainLooper()
                            // The Toast uses the application context, so it is not tied to the
                            // activity that finish() closes right after.
                            Toast.makeText(SolvApplication.appContext, R.string.unsupported_set, Toast.LENGTH_SHORT).show()
                            activity.finish()
                        } else {
                            // hasChanges is true only when a footwearColor key is present,
                            // whatever else the list contains.
                            activity.viewModel.hasChanges = contents.find { content ->
                                content.key == "footwearColor"
                            } != null
                            activity.viewModel.sourceType?.let {
                                // sourceType is set in ProductDetailsCallback; if it is still
                                // null, no schema is requested and the flow stops here.
                                activity.viewModel.fetchSchemaByCategory(it, "SET_VARIANT")
                            }
                        }
                    }
                }
            } else {
                // On failure the message is shown twice, once as a snackbar on the activity and
                // once as a Toast, before the activity closes.
                activity.viewModel.loadingHandler?.setLoading(false)
                activity.showSnackbar(response.getErrorMessage(activity))
                val errorMessage = response.getErrorMessage(activity)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }

    /**
     * Chooses the set theme from the variation-theme list and asks for its attributes; when no
     * theme has a setThemeId, the activity stays open with a snackbar.
     */
    class VariationThemeCallback(private val activity: AddSetVariantActivity) : Function2<Resource<Any>, ApiResponse<Any?>, Unit> {
        override fun invoke(
            resource: Resource<Any>,
            response: ApiResponse<Any?>
        ) {
            if (response.isSuccess) {
                val variationsList = response.data as List<VariationTheme>?
                variationsList?.let { content ->
                    // Pick the first theme that actually contains a Set Theme ID
                    val setTheme = content.firstOrNull { it.setThemeId != null }

                    // firstOrNull keeps list order, so with themes [A without id, B with id, C
                    // with id] theme B is used and C is ignored.
                    if (setTheme != null) {
                        activity.viewModel.variationTheme = setTheme
                        val setThemeId = setTheme.setThemeId
                        if (setThemeId != null) {
                            activity.viewModel.fetchSetThemeAttributes(setThemeId)
                        }
                    } else {
                        // No set theme exists
                        activity.viewModel.loadingHandler?.setLoading(false)
                        // Loading stops but the activity does not finish, unlike the
                        // failed-response branch below.
                        activity.showSnackbar(activity.getString(R.string.set_theme_id_not_present))
                    }
                }
            } else {
                // A null list on a successful response takes neither branch, so loading is left as
                // it was.
                activity.viewModel.loadingHandler?.setLoading(false)
                activity.showSnackbar(response.getErrorMessage(activity))
                val errorMessage = response.getErrorMessage(activity)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }

    /**
     * Stores the loaded product and derives sourceType before requesting variation themes; no
     * success check is made, so null data or null productDetails just ends the call.
     */
    class ProductDetailsCallback(private val activity: AddSetVariantActivity) : Function2<Resource<Any>, ApiResponse<Any?>, Unit> {
        override fun invoke(resource: Resource<Any>, response : ApiResponse<Any?>) {
            val productDetailsResponse = (response.data as ProductDetailsResponse?)
            productDetailsResponse?.productDetails?.let { details ->
                activity.viewModel.productDetail = details
                // These overwrite the values taken from the intent, so later requests use the
                // product's own id, category and HSN.
                activity.viewModel.productId = activity.viewModel.productDetail?.id
                activity.viewModel.categoryId = activity.viewModel.productDetail?.category
                activity.viewModel.subCategory = activity.viewModel.productDetail?.subCategory
                activity.viewModel.type = activity.viewModel.productDetail?.type
                activity.viewModel.subType = activity.viewModel.productDetail?.subType
                activity.viewModel.categoryName = activity.viewModel.productDetail?.hsn
                activity.viewModel.productDetail?.tags?.let { tags ->
                    activity.viewModel.requiredKeys.addAll(tags)
                }
                // Fallback order is subType, then type, then subCategory, then categoryId. For
                // example, subType "" with type "Shoes" gives "Shoes", and the later checks leave
                // it alone because it is no longer blank.
                activity.viewModel.sourceType = activity.viewModel.subType
                if (OrderUtils.isBlankOrNull(activity.viewModel.sourceType))
                    if (OrderUtils.isNotBlank(activity.viewModel.type))
                        activity.viewModel.sourceType = activity.viewModel.type
                if (OrderUtils.isBlankOrNull(activity.viewModel.sourceType))
                    if (OrderUtils.isNotBlank(activity.viewModel.subCategory))
                        activity.viewModel.sourceType = activity.viewModel.subCategory
                if (OrderUtils.isBlankOrNull(activity.viewModel.sourceType))
                    if (OrderUtils.isNotBlank(activity.viewModel.categoryId))
                        activity.viewModel.sourceType = activity.viewModel.categoryId

                activity.viewModel.sourceType?.let {
                    // Stays null only when all four sources are blank or null, in which case no
                    // themes are fetched.
                    activity.viewModel.fetchVariationThemes(it, "SET_VARIANT")
                }
                // Store the size chart and load its image details
                val sizeChartAttribute = details.attributes.find { it.key == "sizeChart" }
                if (sizeChartAttribute != null) {
                    activity.viewModel.sizeChart = sizeChartAttribute.value
                    // The size-chart value is kept on the view model and also used to request its
                    // image info.
                    activity.viewModel.launch { imageInfo(activity.viewModel, sizeChartAttribute.value) }
                }

            }
        }
    }

    /**
     * Reads the first image's details into sizeChartDimension; a failed response or an empty list
     * falls through to the error snackbar.
     */
    class ImagePreviewCallback(private val activity: AddSetVariantActivity) : Function2<Resource<Any>, ApiResponse<Any?>, Unit> {
        override fun invoke(resource: Resource<Any>,  response: ApiResponse<Any?>) {
            if (response.isSuccess) {
                val images = (response.data as Collection<*>?)
                if (!images.isNullOrEmpty()) {
                    val dto = response.data as List<ImageDetailsDTO>

                    val data = SetViewModel.SizeChartDimensionData().apply {
                        imageSize = ImageLoaderUtils.formatFileSize(
                            dto[0].imageSize?.let { it.toDouble() * 1024 } ?: 0.0
                        )
                        imageName = dto[0].fileName
                    }

                    activity.viewModel.sizeChartDimension = data
                    // Returning here keeps the success path away from the error snackbar below.
                    return
                }
            }

            val errorText = response.error?.message ?: activity.getString(R.string.something_went_wrong)
            // Uses binding.root, so this callback must run after onCreate has assigned binding; -1
            // is passed straight through to the builder.
            SnackbarHelper.SnackbarBuilder.make(activity.binding.root, errorText, -1, null, true, null)?.show()
        }
    }

    /**
     * Orders category tree nodes by ascending relativeDepth; compareValues puts null before any
     * value if that field is nullable.
     */
    class CategoryDepthComparator : Comparator<CategoryTree> {
        override fun compare(a: CategoryTree, b: CategoryTree): Int {
            return compareValues(a.relativeDepth, b.relativeDepth)
        }
    }

    /**
     * Each image or camera screen goes to a fixed earlier screen instead of popping the back
     * stack, and any destination not listed falls through to the default handling.
     */
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        val currentDestinationId = navController.currentDestination?.id
        when {
            currentDestinationId == R.id.createSetVariantLandingFragment -> {
                // There is no return here, so super.onBackPressed still runs after finish.
                finish()
            }
            currentDestinationId == R.id.setVariantImagesFragment -> {
                navController.navigate(R.id.actionSetVariantImagesFragmentToCreateSetVariantLandingFragment, null)
                return
            }
            currentDestinationId == R.id.cropImageFragment -> {
                navController.navigate(R.id.actionCropImageFragmentToImagePreviewFragment, null)
                return
            }
            currentDestinationId == R.id.imagePreviewFragment -> {
                navController.navigate(R.id.actionImagePreviewFragmentToSetVariantImagesFragment, null)
                return
            }
            currentDestinationId == R.id.customCameraFragment -> {
                navController.navigate(R.id.actionCustomCameraFragmentToSetVariantImagesFragment, null)
                return
            }
        }
        super.onBackPressed()
    }

    override fun getAnalyticsScreenName(): String {
        // The analytics screen name is the activity tag, which the edit event in onCreate also
        // uses.
        return tag
    }

    /**
     * Assigned first thing in onCreate; ImagePreviewCallback reads it to anchor its snackbar.
     */
    lateinit var binding: NavHostBinding

}
