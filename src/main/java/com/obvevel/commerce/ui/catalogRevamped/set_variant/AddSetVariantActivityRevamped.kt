/*
 * Runs the flow that creates or edits a set-variant product. Launch extras seed the injected
 * SetRevampViewModel, which fetches product details, a category tree, theme config, brands, image
 * rules and a schema, and each answer is handled by a LiveData observer here. The observers form a
 * chain: product details (or, for a new product, the category tree) resolve the category and leaf
 * node id and request the theme config; the theme answer asks for category data; and the schema
 * answer sorts its fields into the view model's lists, then fills them and rebuilds the variants
 * of an existing product. The navigation graph is set only in the schema observer, and a failed
 * schema shows a coming-soon graph instead. Back presses step backwards through the image screens
 * by hand.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.ThemeConfig
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.ApiEvent
import com.obvevel.commerce.databinding.ActivityAddSetVariantRevampedBinding
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.GetImageDetailsContinuation
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.loadProductDetail
import com.obvevel.commerce.ui.imagepreview.model.ImageSpec
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Every observer below writes its results into viewModel; only resolvedCategory, the navigation
 * graph and error messages stay in the activity itself.
 */
@AndroidEntryPoint
class AddSetVariantActivityRevamped : AddSetVariantActivityBase() {

    /**
     * Screen name reported to analytics; the edit-product event in onCreate also sends it as its
     * path.
     */
    override fun getAnalyticsScreenName(): String {
        return "AddSetVariantActivityRevamped"
    }

    /**
     * Deepest resolved category id, set by the product-detail or category-tree observer; the
     * theme-config observer loads category data only once this is non-null.
     */
    var resolvedCategory: String? = null

    /**
     * Set in onCreate before any observer is attached; the image-config observer anchors its error
     * snackbar on its root.
     */
    lateinit var binding: ActivityAddSetVariantRevampedBinding

    /**
     * Field-injected by Hilt and available once super.onCreate has returned, so onCreate can use
     * it straight away.
     */
    @Inject
    lateinit var viewModel: SetRevampViewModel

    /**
     * Seeds the view model from the launch extras, starts the first requests and attaches the
     * observers. With a product id, the edit flag chooses between getProductDetailByProductId plus
     * an edit analytics event, or a coroutine call to loadProductDetail; with a category id, the
     * category tree is requested. Observers attach last, and LiveData hands each one its latest
     * value once the activity starts, so answers that arrive before attachment are still
     * delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated root goes to the base class's setSvChildContentView rather than
        // setContentView; the binding is kept for the snackbar anchor.
        binding = ActivityAddSetVariantRevampedBinding.inflate(layoutInflater).also { setSvChildContentView(it.root) }
        setActionBarVisible(false)
        // Resizes the window when the soft keyboard opens, so the layout shrinks above it instead
        // of being covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Set before any request starts so the view model's loading calls reach the base
        // activity's navigator.
        viewModel.progressController = navigator
        intent?.let { intent ->
            intent.getStringExtra("state")
            // Each key here must match the one createIntent writes; keys map to fields exactly as
            // listed, for example PRODUCT_HSN fills brand and PRODUCT_SUB_TITLE fills
            // categoryName.
            viewModel.categoryId = intent.getStringExtra("PRODUCT_CATEGORY")
            viewModel.brand = intent.getStringExtra("PRODUCT_HSN")
            viewModel.subtitle = intent.getStringExtra("PRODUCT_TAX_PERCENTAGE")
            viewModel.productId = intent.getStringExtra("PRODUCT_ID")
            viewModel.leafNodeId = intent.getStringExtra("NUMERIC_ID").orEmpty()
            viewModel.categoryName = intent.getStringExtra("PRODUCT_SUB_TITLE")
            // Missing flags fall back to defaults, isFirstLoad true and the other two false; with
            // a product id that default selects the coroutine load below.
            viewModel.isFirstLoad = intent.getBooleanExtra("ALLOW_DRAFT", true)
            viewModel.isSchemaLoaded = intent.getBooleanExtra("LAUNCH_EDIT_PRODUCT", false)
            viewModel.isDraftSaved = intent.getBooleanExtra("IS_CLONE_PRODUCT", false)
            val productId = viewModel.productId
            // No product id means a new product, whose category path comes from the category tree
            // instead of product details.
            productId?.let { id ->
                if (viewModel.isSchemaLoaded) {
                    viewModel.getProductDetailByProductId(id)
                    viewModel.analyticsEventName = "edit_product"
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            viewModel.analyticsEventName,
                            "SET_VARIANT-Edit Product",
                            viewModel.buildAnalyticsMap(),
                            "Button Click",
                            path = getAnalyticsScreenName()
                        )
                    )
                } else {
                    // The spinner is switched on before launching and off in finally, so it clears
                    // even if loadProductDetail throws or the scope is cancelled.
                    viewModel.progressController?.setLoading(true)
                    viewModel.viewModelScope.launch {
                        try {
                            viewModel.loadProductDetail(id, true, false)
                        } finally {
                            viewModel.progressController?.setLoading(false)
                        }
                    }
                }
            }
            // Requested whether or not a product id exists; categoryTreeObserver ignores the tree
            // when productId is set.
            viewModel.categoryId?.let { category ->
                viewModel.getCategoryTreeAsync(category)
            }
            // Fixed catalog type for this screen; the same literal is passed to getThemeConfig and
            // loadCategoryData.
            viewModel.catalogType = "SET_VARIANT"
        }
        viewModel.productDetailLiveData.observe(this, productDetailsObserver)
        viewModel.imageConfigLiveData.observe(this, imageConfigObserver)
        viewModel.brandsLiveData.observe(this, brandsObserver)
        viewModel.schemaLiveData.observe(this, schemaObserver)
        viewModel.themeConfigLiveData.observe(this, themeConfigObserver)
        viewModel.categoryTreeLiveData.observe(this, categoryTreeObserver)
    }

    /**
     * Walks back by destination. The images screen goes to the landing screen, crop goes to image
     * preview, and image preview and the custom camera go to the images screen, each returning
     * without default handling. On the landing screen the activity finishes and then falls through
     * to the default back handling, as does any unlisted or null destination.
     */
    override fun onBackPressed() {
        // Get reference to NavigationController
        val setNavController: NavController = Navigation.findNavController(this, R.id.navHostFragment)

        when (setNavController.currentDestination?.id) {
            R.id.createSetVariantLandingFragment -> {
                finish()
            }
            R.id.setVariantImagesFragment -> {
                setNavController.navigate(R.id.actionSetVariantImagesFragmentToCreateSetVariantLandingFragment)
                return
            }
            R.id.cropImageFragment -> {
                setNavController.navigate(R.id.actionCropImageFragmentToImagePreviewFragment)
                return
            }
            R.id.imagePreviewFragment -> {
                setNavController.navigate(R.id.actionImagePreviewFragmentToSetVariantImagesFragment)
                return
            }
            R.id.customCameraFragment -> {
                setNavController.navigate(R.id.actionCustomCameraFragmentToSetVariantImagesFragment)
                return
            }
        }
        super.onBackPressed()
    }

    // Keeps the brand list and fills the brand options of an already loaded schema
    val brandsObserver = Observer<ApiEvent<List<String>>> { event ->
        event?.handle { _, response ->
            val data = response.data
            // A null list changes nothing; an empty list keeps whatever brands were stored before
            // and adds none to the schema.
            if (data != null) {
                if (data.isNotEmpty()) {
                    // A non-empty answer replaces the stored brands, and null entries are skipped.
                    viewModel.selectedImageIds.clear()
                    for (brand in data) {
                        if (brand != null) {
                            viewModel.selectedImageIds.add(brand)
                        }
                    }
                }
                // Looked up through the top-level attributes schema, so it stays null until the
                // schema observer has stored productSchema.
                val brandSchema = viewModel.productSchema?.properties?.get("attributes")?.properties?.get("brand")
                // Brands and schema may arrive in either order. The schema path copies
                // viewModel.selectedImageIds into the brand enum itself, so this only fills an enum that is
                // still empty, and server-provided options are left alone.
                if (brandSchema != null && brandSchema.enum.isEmpty()) {
                    for (brand in data) {
                        if (brand != null) {
                            brandSchema.enum.add(brand)
                        }
                    }
                }
            }
        }
    }

    // Splits the product schema into the field groups of the form and builds the existing variants
    val schemaObserver = Observer<ApiEvent<Schema>> { event ->
        event?.handle { _, response ->
            if (response.isSuccess && response.data != null) {
                // Only a successful answer with data builds the form; anything else falls through
                // to the coming-soon graph at the end.
                val data = response.data!!
                viewModel.productSchema = data
                viewModel.requiredSchemas.clear()
                var attributesSchema: Schema? = null
                var variantsSchema: Schema? = null
                // First pass over the top-level properties: each key goes to the first bucket that
                // matches, in the order below, and continues the loop.
                for ((key, value) in data.properties) {
                    // schemaName takes the enum's first value; an empty enum leaves the previous
                    // name in place.
                    if (key == "schemaName") {
                        if (value.enum.isNotEmpty()) {
                            viewModel.schemaName = value.enum[0]
                        }
                        continue
                    }
                    // The variants and attributes objects are held for the later passes rather
                    // than shown as fields.
                    if (key == "variants") {
                        variantsSchema = value
                        continue
                    }
                    if (key == "attributes") {
                        attributesSchema = value
                        continue
                    }
                    // leafNodeId is filled from the launch or product value instead of becoming a
                    // form field.
                    if (key == "leafNodeId") {
                        value.valueString = viewModel.leafNodeId
                        continue
                    }
                    // Parsed as (tags and leaf not in APPAREL_RETAINED_SCHEMA_LIST) or not
                    // seller-captured, so tags survive only for retained leaves and any field the
                    // seller doesn't capture is dropped.
                    if (key == "tags" && !SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.leafNodeId)
                        || !value.isCaptureFromSeller
                    ) {
                        continue
                    }
                    // Fixed product fields go to attributeSchemas, with required ones marked
                    // mandatory; tags are pre-filled with imageKeys, which productDetailsObserver
                    // fills from the product's saved tags.
                    if (SchemaConstants.PRODUCT_FIXED_FIELDS.contains(key)) {
                        if (data.required.contains(key)) {
                            value.isMandatory = true
                        }
                        value.key = key
                        if (key == "tags") {
                            value.valueArray.addAll(viewModel.imageKeys)
                        }
                        viewModel.attributeSchemas.add(value)
                        continue
                    }
                    // Variant-wide mandatory fields are shared by key through setData.schemaByKey;
                    // a later pass with the same key overwrites the entry.
                    if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(key)) {
                        value.key = key
                        viewModel.setData.schemaByKey[key] = value
                        continue
                    }
                    // Keys listed in usedSkuIds are left out of this pass; the remaining keys that
                    // are not NON_PROPERTIES become requiredSchemas.
                    if (!viewModel.usedSkuIds.contains(key)) {
                        if (SchemaConstants.NON_PROPERTIES.contains(key)) {
                            continue
                        }
                        if (data.required.contains(key)) {
                            value.isMandatory = true
                        }
                        value.key = key
                        viewModel.requiredSchemas.add(value)
                    }
                }
                // A title already set keeps priority over the schema's title.
                val title = viewModel.title
                if (title.isNullOrEmpty()) {
                    viewModel.title = data.title
                }
                // Second pass over the attributes object: usedSkuIds keys become draftSchemas,
                // leaves without children go to attributeSchemas if required or variantSchemas
                // otherwise, and parents go to schemaCache with their children listed in
                // valueOptions.
                viewModel.draftSchemas.clear()
                if (attributesSchema != null) {
                    for ((key, value) in attributesSchema.properties) {
                        if (!value.isCaptureFromSeller) {
                            continue
                        }
                        if (viewModel.usedSkuIds.contains(key)) {
                            value.key = key
                            viewModel.draftSchemas.add(value)
                            continue
                        }
                        if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(key)) {
                            value.key = key
                            viewModel.setData.schemaByKey[key] = value
                            continue
                        }
                        value.key = key
                        // A key already in schemaCache takes the parent branch even without
                        // children; this is how a child named earlier by its parent replaces its
                        // null placeholder.
                        if (value.children.isEmpty() && !viewModel.schemaCache.keys.contains(key)) {
                            // NON_PROPERTIES keys still appear here, unlike in the first pass:
                            // required ones become attributes and the rest become variant fields.
                            if (SchemaConstants.NON_PROPERTIES.contains(key)) {
                                if (value.isCaptureFromSeller) {
                                    if (attributesSchema.required.contains(key)) {
                                        value.isMandatory = true
                                        viewModel.attributeSchemas.add(value)
                                        continue
                                    }
                                    viewModel.variantSchemas.add(value)
                                }
                                continue
                            }
                            // Brand options from brandsObserver, when present, replace the server
                            // enum; if brands arrive later, brandsObserver fills the enum only
                            // while it is still empty.
                            if (key.trim() == "brand") {
                                viewModel.selectedImageIds.takeIf { it.isNotEmpty() }?.let { brands ->
                                    value.enum.clear()
                                    for (brand in brands) {
                                        value.enum.add(brand)
                                    }
                                }
                            }
                            if (attributesSchema.required.contains(key)) {
                                value.isMandatory = true
                                viewModel.attributeSchemas.add(value)
                                continue
                            }
                            viewModel.variantSchemas.add(value)
                            continue
                        }
                        if (attributesSchema.required.contains(key)) {
                            value.isMandatory = true
                        }
                        // Parent fields, and children already reserved by a parent, are kept in
                        // schemaCache.
                        viewModel.schemaCache[key] = value
                        if (value.children.isNotEmpty()) {
                            viewModel.valueOptions[key] = ArrayList()
                        }
                        // Each child is listed as an option of its parent and reserved in
                        // schemaCache. Example: parent p with child c. If c came first it sits in
                        // variantSchemas and is moved into the cache here; if p comes first, c is
                        // reserved as null and later takes the cache branch itself, replacing the
                        // null.
                        for (child in value.children) {
                            viewModel.valueOptions[key]?.add(child)
                            if (!viewModel.schemaCache.keys.contains(child)) {
                                viewModel.schemaCache[child] = null
                                val childSchema = viewModel.variantSchemas.firstOrNull { it.key == child }
                                if (childSchema != null) {
                                    viewModel.schemaCache[child] = childSchema
                                    viewModel.variantSchemas.remove(childSchema)
                                }
                            }
                        }
                    }
                }
                // Third pass over the variant item schema; colorSchemas is rebuilt here, while
                // materialSchemas is only appended to.
                viewModel.setData.colorSchemas.clear()
                if (variantsSchema != null) {
                    // Seller-captured additional properties of a variant item become
                    // materialSchemas.
                    for ((key, value) in variantsSchema.items.additionalPropertiesDetails) {
                        if (value.isCaptureFromSeller) {
                            value.key = key
                            viewModel.setData.materialSchemas.add(value)
                        }
                    }
                    var variantAttributesSchema: Schema? = null
                    // In the item properties, leafNodeId is filled, mandatory fields are shared
                    // through schemaByKey and the nested attributes object is held for the next
                    // pass; other captured keys outside usedSkuIds and NON_PROPERTIES join
                    // colorSchemas.
                    for ((key, value) in variantsSchema.items.properties) {
                        if (key == "leafNodeId") {
                            value.valueString = viewModel.leafNodeId
                            continue
                        }
                        if (!value.isCaptureFromSeller) {
                            continue
                        }
                        if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(key)) {
                            value.key = key
                            viewModel.setData.schemaByKey[key] = value
                            continue
                        }
                        if (key == "attributes") {
                            variantAttributesSchema = value
                            continue
                        }
                        if (!viewModel.usedSkuIds.contains(key)) {
                            if (!SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(key)) {
                                if (SchemaConstants.NON_PROPERTIES.contains(key)) {
                                    continue
                                }
                                if (variantsSchema.items.required.contains(key)) {
                                    value.isMandatory = true
                                }
                                value.key = key
                                viewModel.setData.colorSchemas.add(value)
                            }
                        }
                    }
                    // Fourth pass over the attributes of a variant item, routed in the order
                    // below.
                    if (variantAttributesSchema != null) {
                        for ((key, value) in variantAttributesSchema.properties) {
                            if (!value.isCaptureFromSeller) {
                                continue
                            }
                            // footwearSizeType becomes the size schema, whose value is set from
                            // setData.categoryName once variants are rebuilt.
                            if (key == "footwearSizeType") {
                                value.key = key
                                viewModel.sizeSchema = value
                                continue
                            }
                            if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(key)) {
                                value.key = key
                                viewModel.setData.schemaByKey[key] = value
                                continue
                            }
                            // A key that the product-level pass already placed in variantSchemas
                            // is not duplicated: that product-level Schema object itself joins
                            // brandSchemas, and this item-level copy is dropped.
                            val sharedSchema = viewModel.variantSchemas.firstOrNull { it.key == key }
                            if (sharedSchema != null) {
                                viewModel.setData.brandSchemas.add(sharedSchema)
                                continue
                            }
                            // Keys in usedSkuIds, and primaryColor, are collected as draftSchemas.
                            if (viewModel.usedSkuIds.contains(key)) {
                                value.key = key
                                viewModel.draftSchemas.add(value)
                                continue
                            }
                            if (key.trim() == "primaryColor") {
                                value.key = key
                                viewModel.draftSchemas.add(value)
                                continue
                            }
                            if (!viewModel.usedSkuIds.contains(key)) {
                                if (!SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(key)) {
                                    if (SchemaConstants.NON_PROPERTIES.contains(key)) {
                                        continue
                                    }
                                    if (variantAttributesSchema.required.contains(key)) {
                                        value.isMandatory = true
                                    }
                                    // size is left out for one specific category id.
                                    if (key == "size" && viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020") {
                                        continue
                                    }
                                    value.key = key
                                    // The unit is picked on each variant's details card, which shows its extra fields.
                                    (if (key == "unitOfMeasure") viewModel.setData.extraSchemas else viewModel.setData.colorSchemas).add(value)
                                }
                            }
                        }
                    }
                }
                // Null placeholders for children never found in the attributes are dropped.
                val groupedSchemas = ArrayList<Schema>()
                for (schema in viewModel.schemaCache.values) {
                    if (schema != null) {
                        groupedSchemas.add(schema)
                    }
                }
                // Existing product: fill the fields and variants with its saved values
                if (viewModel.productDetail != null) {
                    // These four lists receive the product's saved attribute values through
                    // applyProductDetails.
                    val fieldLists = arrayListOf(
                        viewModel.attributeSchemas,
                        viewModel.requiredSchemas,
                        viewModel.variantSchemas,
                        groupedSchemas
                    )
                    // The saved sizeType value is kept as pendingVariationTheme.
                    viewModel.productDetail?.attributes?.let { attributes ->
                        val sizeType = attributes.firstOrNull { it.key == "sizeType" }
                        if (sizeType != null) {
                            viewModel.pendingVariationTheme = sizeType.value
                        }
                    }
                    ProductFormBuilder.applyProductDetails(viewModel.productDetail, fieldLists)
                    // Each saved variant is rebuilt on a fresh object from setData.newVariant().
                    viewModel.productDetail?.variants?.let { variantMap ->
                        for (attributesList in variantMap.values) {
                            val variant = viewModel.setData.newVariant()
                            val itemNames = HashSet<String>()
                            val setItems = attributesList.setItems
                            // Example: set A with items S and M, and set B with item S, give
                            // childVariants (0, A) and (1, B), stock items labelled "A / S", "A /
                            // M" and "B / S" with their quantities, and two sizeVariants, S and M.
                            if (setItems != null) {
                                for (setIndex in 0 until setItems.size) {
                                    variant.childVariants.add(SetVariantType(setIndex, setItems[setIndex].value))
                                    val items = setItems[setIndex].items
                                    for (itemIndex in 0 until items.size) {
                                        // Each set and item pair gets a fresh random UUID, so
                                        // these ids differ on every load.
                                        val combination = SetVariantConfig(
                                            UUID.randomUUID(),
                                            "${setItems[setIndex].value} / ${items[itemIndex].value}",
                                            items[itemIndex].quantity,
                                            setItems[setIndex].value,
                                            items[itemIndex].value
                                        )
                                        itemNames.add(items[itemIndex].value)
                                        variant.stockItems.add(combination)
                                    }
                                }
                                // Positions follow the HashSet's iteration order, which need not
                                // match the order in which items appeared.
                                var position = 0
                                for (itemName in itemNames) {
                                    variant.sizeVariants.add(SetVariantType(position, itemName))
                                    position++
                                }
                                // Images are collected with the primary first, then the variant's
                                // image list, then each set's images with per-set duplicates and
                                // the primary removed.
                                if (attributesList.primaryImage.isNotEmpty()) {
                                    val image = SetRevampViewModel.ImageUploadData()
                                    image.imageKey = attributesList.primaryImage
                                    variant.images.add(image)
                                }
                                if (attributesList.images.isNotEmpty()) {
                                    for (url in attributesList.images) {
                                        val image = SetRevampViewModel.ImageUploadData()
                                        image.imageKey = url
                                        variant.images.add(image)
                                    }
                                }
                                for (item in setItems) {
                                    val images = item.images
                                    if (images != null) {
                                        for (url in images.distinct()) {
                                            if (url != attributesList.primaryImage) {
                                                val image = SetRevampViewModel.ImageUploadData()
                                                image.imageKey = url
                                                variant.images.add(image)
                                            }
                                        }
                                    }
                                }
                            }
                            // Saved attributes fill the variant's own colour and extra schemas.
                            ProductFormBuilder.applyAttributes(
                                attributesList.attributes,
                                arrayListOf(variant.colorSchemas, variant.extraSchemas)
                            )
                            variant.moq = attributesList.getMoq()
                            variant.mrp = attributesList.getMrp()
                            variant.skuId = attributesList.skuId
                            variant.id = attributesList.id
                            variant.name = attributesList.variantDisplayName
                            variant.stock = attributesList.getStock()
                            variant.eanNumber = attributesList.getEANNumber()
                            variant.sellingPrice = attributesList.getSellingPrice()
                            attributesList.isAPOBEnabled
                            variant.categoryName = attributesList.getFootwearSizeType()
                            variant.isDeleted = attributesList.campaignAssociated
                            variant.isActive = attributesList.isEditable
                            // Review errors are keyed by their key, so a repeated key keeps the
                            // last one.
                            variant.reviewErrors.clear()
                            attributesList.reviewErrors?.let { reviewErrors ->
                                for (reviewError in reviewErrors) {
                                    variant.reviewErrors[reviewError.key] = reviewError
                                }
                            }
                            // A variant without any set items produces no stock items and is
                            // discarded here.
                            if (variant.stockItems.isNotEmpty()) {
                                viewModel.variants.add(variant)
                            }
                        }
                    }
                    // sizeSchema takes its value from setData.categoryName, with null becoming an
                    // empty string.
                    if ((viewModel.sizeSchema != null)) {
                        viewModel.sizeSchema?.valueString =
                            viewModel.setData.categoryName.orEmpty()
                    }
                    // Runs after all saved values are applied, so the flags reflect the loaded
                    // product.
                    viewModel.updateValidationFlags()
                }
                // The launch extras become the arguments of the start destination.
                Navigation.findNavController(this@AddSetVariantActivityRevamped, R.id.navHostFragment)
                    .setGraph(R.navigation.nav_graph_add_set_variant_revamped, intent?.extras)
            } else {
                // A failed or empty schema answer shows the coming-soon graph instead of the form.
                Navigation.findNavController(this@AddSetVariantActivityRevamped, R.id.navHostFragment)
                    .setGraph(R.navigation.nav_graph_coming_soon, intent?.extras)
            }
        }
    }

    /**
     * Handles the variation theme: once a category is resolved it asks for category data, then
     * stores the theme's variation attributes and its product-level groupings.
     */
    val themeConfigObserver = Observer<ApiEvent<ThemeConfig>> { event ->
        event?.handle { _, response ->
            if (resolvedCategory != null) {
                viewModel.resolvedCategory?.let { category ->
                    viewModel.loadCategoryData(category, "SET_VARIANT")
                }
            }
            val data = response.data
            if (data != null) {
                // A null payload leaves earlier values in place; otherwise usedSkuIds and
                // attributeValues are reset before being refilled.
                viewModel.usedSkuIds.clear()
                viewModel.attributeValues.clear()
                val variationAttributes = data.variationAttributes
                viewModel.variationTheme = data.variationThemeKnot
                val valueDelimiter = data.valueDelimiter
                for ((key, value) in data.variationAttributesMap) {
                    viewModel.attributeValues[key] = value
                }
                // Example: productLevel [L] with groupings (L, a), (M, b) and (L, c) gives
                // optionCache[L] = [a, c]; a level with no groupings maps to an empty list.
                data.productLevel?.let { productLevels ->
                    for (level in productLevels) {
                        val children = ArrayList<String>()
                        for (grouping in data.grouping) {
                            if (grouping.parent == level) {
                                children.add(grouping.children)
                            }
                        }
                        viewModel.optionCache[level] = children
                    }
                }
            }
        }
    }

    /**
     * Stores the loaded product, copies its identifiers into the view model, resolves its
     * category, and requests theme config and brands for its leaf node.
     */
    val productDetailsObserver = Observer<ApiEvent<ProductDetailsResponse>> { event ->
        event?.handle { _, response ->
            val productDetails = response.data?.productDetails
            if (productDetails != null) {
                viewModel.productDetail = productDetails
                viewModel.productId = viewModel.productDetail?.id
                viewModel.categoryId = viewModel.productDetail?.category
                viewModel.subCategory = viewModel.productDetail?.subCategory
                viewModel.productType = viewModel.productDetail?.type
                viewModel.subType = viewModel.productDetail?.subType
                viewModel.brand = viewModel.productDetail?.hsn
                // Product tags are appended to imageKeys, and the schema observer later copies
                // imageKeys into the tags field.
                viewModel.productDetail?.tags?.let { tags ->
                    viewModel.imageKeys.addAll(tags)
                }
                viewModel.leafNodeId = productDetails.leafNodeId.orEmpty()
                // The most specific category level that is set wins
                viewModel.resolvedCategory = viewModel.subType
                // Example: blank subType, productType "x" and subCategory "y" resolve to "x"; each
                // step runs only while the result is still blank or null.
                if (OrderUtils.isBlankOrNull(viewModel.resolvedCategory) && OrderUtils.isNotBlank(viewModel.productType)) {
                    viewModel.resolvedCategory = viewModel.productType
                }
                if (OrderUtils.isBlankOrNull(viewModel.resolvedCategory) && OrderUtils.isNotBlank(viewModel.subCategory)) {
                    viewModel.resolvedCategory = viewModel.subCategory
                }
                if (OrderUtils.isBlankOrNull(viewModel.resolvedCategory) && OrderUtils.isNotBlank(viewModel.categoryId)) {
                    viewModel.resolvedCategory = viewModel.categoryId
                }
                val category = viewModel.resolvedCategory
                // With no category at all nothing is requested and resolvedCategory stays unset,
                // which keeps themeConfigObserver from loading category data.
                if (category != null) {
                    if (viewModel.leafNodeId.isNotEmpty()) {
                        viewModel.getThemeConfig(viewModel.leafNodeId, "SET_VARIANT")
                        // Brands are not requested for leaves in APPAREL_RETAINED_SCHEMA_LIST.
                        if (!SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.leafNodeId)) {
                            viewModel.getBrandsFromCategory(viewModel.leafNodeId)
                        }
                    } else {
                        // Without a leaf node id the theme can't be requested, so loading stops, a
                        // generic error toast is shown with the application context and the
                        // activity closes.
                        viewModel.progressController?.setLoading(false)
                        Looper.getMainLooper()
                        Toast.makeText(SolvApplication.appContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    resolvedCategory = category
                }
                // A saved sizeChart attribute is stored, and its image details are fetched in a
                // view-model coroutine.
                val sizeChart = productDetails.attributes.firstOrNull { it.key == "sizeChart" }
                if (sizeChart != null) {
                    viewModel.sizeChart = sizeChart.value
                    val sizeChartValue = sizeChart.value
                    viewModel.launch { viewModel.GetImageDetailsContinuation(sizeChartValue) }
                }
            }
        }
    }

    /**
     * Takes only the first image spec and stores its size limit and formats as the view model's
     * image config; a failure or an empty list shows an error snackbar.
     */
    val imageConfigObserver = Observer<ApiEvent<List<ImageSpec>>> { event ->
        event?.handle { _, response ->
            if (response.isSuccess && !response.data.isNullOrEmpty()) {
                val imageSpec = response.data!![0]
                val config = SetRevampViewModel.ImageConfig()
                // Example: a maxSize of 5 becomes 5120.0 before formatting, and a missing maxSize
                // formats 0.0.
                val maxSize = imageSpec.maxSize
                // The limit comes in MB and is kept in KB
                config.maxSize = ImageLoaderUtils.formatFileSize(if (maxSize != null) maxSize.toDouble() * 1024 else 0.0)
                config.formats = imageSpec.formats
                viewModel.imageConfig = config
                return@handle
            }
            // The server's error message is preferred, with the generic error string as the
            // fallback.
            val message = response.error?.message ?: getString(R.string.something_went_wrong)
            SnackbarHelper.make(binding.root, message, Snackbar.LENGTH_SHORT, isError = true)?.show()
        }
    }

    /**
     * A new product takes its deepest category and asks for the set theme of its leaf node; the
     * theme answer then loads the schema. An existing product does this from its own details.
     */
    val categoryTreeObserver = Observer<ApiResponse<List<CategoryTree>>> { response ->
        val tree = response?.data?.sortedBy { it.relativeDepth } ?: return@Observer
        // Nodes sorted by relativeDepth are read by index: 1 is the sub-category, 2 the product
        // type, 3 the sub-type, and the last one the resolved category. Four nodes give one id per
        // level; two nodes leave type and sub-type null and resolve to the second node; an empty
        // list resolves to null.
        if (viewModel.productId == null) {
            // The size list of the landing screen is asked for by sub-type.
            viewModel.subCategory = tree.getOrNull(1)?.id
            viewModel.productType = tree.getOrNull(2)?.id
            viewModel.subType = tree.getOrNull(3)?.id
            resolvedCategory = tree.lastOrNull()?.id
            viewModel.resolvedCategory = resolvedCategory
            // Without a leaf node id from the launch extras, no theme request is made.
            if (viewModel.leafNodeId.isNotEmpty()) {
                viewModel.getThemeConfig(viewModel.leafNodeId, "SET_VARIANT")
            }
        }
    }

    companion object {

        /**
         * Builds the launch intent, writing each extra under the key onCreate reads. Nullable
         * Booleans are stored as Serializable values, and a null one reads back as onCreate's
         * default: true for ALLOW_DRAFT, false for the other flags.
         */
        @JvmStatic
        fun createIntent(
            callingActivity: Activity?,
            launchType: String? = null,
            allowDraft: Boolean? = null,
            launchEditProduct: Boolean? = null,
            productId: String? = null,
            productCategory: String? = null,
            productTitle: String? = null,
            productSubTitle: String? = null,
            productHsn: String? = null,
            isCloneProduct: Boolean? = false,
            productTaxPercentage: String? = null,
            state: String? = null,
            numericId: String? = null
        ): Intent {
            return Intent(callingActivity, AddSetVariantActivityRevamped::class.java).run {
                putExtra("LAUNCH_TYPE", launchType)
                putExtra("PRODUCT_CATEGORY", productCategory)
                putExtra("PRODUCT_TITLE", productTitle)
                putExtra("PRODUCT_SUB_TITLE", productSubTitle)
                putExtra("ALLOW_DRAFT", allowDraft)
                putExtra("LAUNCH_EDIT_PRODUCT", launchEditProduct)
                putExtra("PRODUCT_ID", productId)
                putExtra("PRODUCT_HSN", productHsn)
                putExtra("IS_CLONE_PRODUCT", isCloneProduct)
                putExtra("PRODUCT_TAX_PERCENTAGE", productTaxPercentage)
                putExtra("NUMERIC_ID", numericId)
                putExtra("state", state)
                return@run this
            }
        }
    }
}
