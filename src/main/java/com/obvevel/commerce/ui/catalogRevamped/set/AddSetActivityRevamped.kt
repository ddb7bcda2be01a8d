/*
 * Hosts the set-catalog form. It takes its start values from the launch Intent and asks
 * SetRevampViewModel for the product detail and the category tree. It then reacts to five LiveData
 * streams through the observers and handler classes below. A loaded product detail supplies the
 * leaf node id that triggers the schema request, and the brand request too unless the leaf is in
 * APPAREL_RETAINED_SCHEMA_LIST. When a leaf node id is known, the category tree triggers the theme
 * config request, whose handler asks for category data. SchemaLoadHandler sorts the schema's
 * properties into the view model's lists, merges any loaded product detail into them, and only
 * then sets the add-set navigation graph, or the coming-soon graph when the schema call fails or
 * has no data. The handlers share state only through viewModel, so the order in which responses
 * arrive decides what each handler can see.
 */
package com.obvevel.commerce.ui.catalogRevamped.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.ThemeConfig
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.NavHostBinding
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.utils.OrderUtils

/**
 * The nested handler classes take this activity in their constructor and reach viewModel through
 * it. The observers build a fresh handler on every emission.
 */
class AddSetActivityRevamped : HiltAddSetActivityBase() {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException. onCreate
     * reads it right after super.onCreate.
     */
    lateinit var viewModel: SetRevampViewModel

    /**
     * Copy of viewModel.resolvedCategory. Both the category-tree observer and
     * ProductDetailsHandler write it after picking the deepest non-blank category id.
     */
    private var currentCategory: String? = null
    /**
     * Returned by getAnalyticsScreenName.
     */
    private val screenName = "AddSetActivityRevamped"

    /**
     * Reads the category path shallowest first into category, sub-category, type and sub-type,
     * resolves the deepest one and asks for the set theme of the leaf category.
     */
    private val apiResponseObserver = Observer<ApiResponse<List<CategoryTree>>> { response ->
        val list = response?.data?.sortedWith(CategoryDepthComparator()) ?: return@Observer
        // The list is sorted ascending by relativeDepth, so index 0 is the shallowest node. An
        // empty list leaves categoryId as it was, while the three deeper ids become null. Example:
        // nodes at depths 2, 0 and 1 become categoryId, subCategory and type in that order, and
        // subType is null.
        viewModel.categoryId = list.getOrNull(0)?.id ?: viewModel.categoryId
        viewModel.subCategory = list.getOrNull(1)?.id
        viewModel.type = list.getOrNull(2)?.id
        viewModel.subType = list.getOrNull(3)?.id
        // Titles are joined shallowest first, for example "A/ B/ C".
        viewModel.categoryName = list.joinToString("/ ") { it.title }
        // The ids are listed deepest first, so firstOrNull returns the deepest non-blank id; in
        // the example above that is type. The result is null when all four are blank.
        viewModel.resolvedCategory = listOf(viewModel.subType, viewModel.type, viewModel.subCategory, viewModel.categoryId)
            .firstOrNull { OrderUtils.isNotBlank(it) }
        currentCategory = viewModel.resolvedCategory
        // leafNodeId comes from the NUMERIC_ID extra or from ProductDetailsHandler. While it is
        // empty, no theme config is requested.
        if (viewModel.leafNodeId.isNotEmpty()) {
            viewModel.getThemeConfig(viewModel.leafNodeId, "SET")
        }
    }

    /**
     * Each of these four observers lets Resource.handle decide when to call back and ignores the
     * first value handle passes. It forwards the response to a newly built handler, with null as
     * the Resource argument. Per onCreate, titleObserver receives schemaLiveData,
     * themeConfigObserver themeConfigLiveData, productDetailsObserver brandsLiveData and
     * leafNodeObserver productDetailLiveData.
     */
    internal val titleObserver = Observer<Resource<ApiResponse<Schema>>> { it?.handle { _, response -> SchemaLoadHandler(this).invoke(null, response) } }
    internal val themeConfigObserver = Observer<Resource<ApiResponse<ThemeConfig>>> { it?.handle { _, response -> ThemeConfigHandler(this).invoke(null, response) } }
    internal val productDetailsObserver = Observer<Resource<ApiResponse<List<String>>>> { it?.handle { _, response -> BrandListUpdater(this).invoke(null, response) } }
    internal val leafNodeObserver = Observer<Resource<ApiResponse<ProductDetailsResponse>>> { it?.handle { _, response -> ProductDetailsHandler(this).invoke(null, response) } }

    /**
     * Orders nodes by ascending relativeDepth. sortedWith is stable, so nodes of equal depth keep
     * the order the response gave them.
     */
    class CategoryDepthComparator : Comparator<CategoryTree> {
        override fun compare(o1: CategoryTree, o2: CategoryTree): Int {
            return compareValues(o1.relativeDepth, o2.relativeDepth)
        }
    }

    companion object {
        /**
         * onCreate reads PRODUCT_CATEGORY, PRODUCT_HSN, PRODUCT_TAX_PERCENTAGE, PRODUCT_ID,
         * NUMERIC_ID, PRODUCT_SUB_TITLE, state and the three boolean flags. All extras also reach
         * the navigation graph as start arguments, because SchemaLoadHandler passes intent extras
         * to setGraph.
         */
        fun createIntent(activity: Activity,
                         launchType: String? = null,
                         allowDraftCreation: Boolean? = null,
                         launchEditProduct: Boolean? = null,
                         productId: String? = null,
                         productCategory: String? = null,
                         productTitle: String? = null,
                         productSubTitle: String? = null,
                         productHsn: String? = null,
                         isCloneProduct: Boolean? = false,
                         productTaxPercentage: String? = null,
                         state: String? = null,
                         numericId: String? = null )  : Intent {
            val intent = Intent(activity, AddSetActivityRevamped::class.java)
            intent.putExtra("LAUNCH_TYPE", launchType)
            intent.putExtra("PRODUCT_CATEGORY", productCategory)
            intent.putExtra("PRODUCT_TITLE", productTitle)
            intent.putExtra("PRODUCT_SUB_TITLE", productSubTitle)
            // onCreate reads ALLOW_DRAFT into isFirstLoad with default true. LAUNCH_EDIT_PRODUCT
            // goes into isSchemaLoaded and IS_CLONE_PRODUCT into isDraftSaved, both defaulting to
            // false.
            intent.putExtra("ALLOW_DRAFT", allowDraftCreation)
            intent.putExtra("LAUNCH_EDIT_PRODUCT", launchEditProduct)
            intent.putExtra("PRODUCT_ID", productId)
            intent.putExtra("PRODUCT_HSN", productHsn)
            intent.putExtra("IS_CLONE_PRODUCT", isCloneProduct)
            intent.putExtra("PRODUCT_TAX_PERCENTAGE", productTaxPercentage)
            // This key is lowercase, unlike the others, and onCreate reads it with the same
            // spelling.
            intent.putExtra("state", state)
            // Becomes viewModel.leafNodeId; a missing value becomes an empty string. With an empty
            // id the category-tree observer skips the theme config request until
            // ProductDetailsHandler sets one.
            intent.putExtra("NUMERIC_ID", numericId)
            return intent
        }
    }

    /**
     * Splits a loaded product schema into the view model's collections. Top-level seller-captured
     * fields go to attributeSchemas, requiredSchemas or schemaByKey. The nested attributes schema
     * feeds attributeSchemas, variantSchemas, draftSchemas or schemaCache. The variants item
     * schema feeds setData's materialSchemas, colorSchemas and brandSchemas.
     */
    class SchemaLoadHandler(private val activity: AddSetActivityRevamped) : Function2<Resource<out Schema?>?, ApiResponse<out Schema?>, Unit> {
        override fun invoke(
            productSchema: Resource<out Schema?>?,
            resp: ApiResponse<out Schema?>
        ) {
            val viewModel = activity.viewModel
            // A failed call or missing data skips all parsing and shows the coming-soon graph
            // instead.
            if (resp.isSuccess && resp.data != null) {
                val data = resp.data!!
                viewModel.productSchema = data
                var variantSchema: Schema? = null
                var attributeSchema: Schema? = null
                // Only this list, draftSchemas and setData.colorSchemas are cleared during
                // parsing. attributeSchemas, variantSchemas, schemaByKey, schemaCache,
                // materialSchemas and brandSchemas keep whatever earlier runs added.
                viewModel.requiredSchemas.clear()
                // when picks the first matching branch. So a seller-captured "tags" reaches the
                // fixed-field branch only when leafNodeId is in APPAREL_RETAINED_SCHEMA_LIST;
                // otherwise it is dropped. Keys not named here and not captured from the seller
                // are ignored.
                data.properties?.forEach { (key, schemaProp) ->
                    when {
                        key == "schemaName" -> {
                            if (schemaProp.enum.isNotEmpty()) {
                                // Only the first enum entry is kept; an empty enum leaves
                                // schemaName unchanged.
                                viewModel.schemaName = schemaProp.enum[0]
                            }
                        }
                        // variants and attributes are held back and walked in the passes after
                        // this loop.
                        key == "variants" -> variantSchema = schemaProp
                        key == "attributes" -> attributeSchema = schemaProp
                        // The schema's own leafNodeId field is prefilled from viewModel.leafNodeId
                        // instead of being captured from the seller.
                        key == "leafNodeId" -> schemaProp.valueString = viewModel.leafNodeId
                        key == "tags" && !SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.leafNodeId) -> {
                            // no-op
                        }
                        schemaProp.isCaptureFromSeller -> {
                            when {
                                key in SchemaConstants.PRODUCT_FIXED_FIELDS -> {
                                    if (data.required.contains(key)) {
                                        schemaProp.setMandatory(true)
                                    }
                                    schemaProp.key = key
                                    if (key == "tags") {
                                        // Tags are prefilled with imageKeys, which
                                        // ProductDetailsHandler fills from the product's tags.
                                        schemaProp.valueArray.addAll(viewModel.imageKeys)
                                    }
                                    viewModel.attributeSchemas.add(schemaProp)
                                }
                                // Variant-mandatory fields are not product fields. They are
                                // indexed by key in schemaByKey, and a later pass with the same
                                // key replaces the entry.
                                key in SchemaConstants.VARIANT_MANDATORY_FIELDS -> {
                                    schemaProp.key = key
                                    viewModel.schemaByKey[key] = schemaProp
                                }
                                // Keys listed in usedSkuIds or NON_PROPERTIES are skipped. The
                                // rest become requiredSchemas entries, marked mandatory when the
                                // schema's required list names them.
                                key !in viewModel.usedSkuIds && key !in SchemaConstants.NON_PROPERTIES -> {
                                    if (data.required.contains(key)) {
                                        schemaProp.setMandatory(true)
                                    }
                                    schemaProp.key = key
                                    viewModel.requiredSchemas.add(schemaProp)
                                }
                            }
                        }
                    }
                }
                // A non-empty title is kept; the schema title fills only a null or empty one.
                if (viewModel.title.isNullOrEmpty()) {
                    viewModel.title = data.title
                }
                viewModel.draftSchemas.clear()
                val attributes = attributeSchema
                if (attributes != null) {
                    // Walks the nested attributes schema. A key whose property has children, or
                    // that an earlier parent already placed in schemaCache, is cached. Other keys
                    // go to attributeSchemas when required and to variantSchemas when not.
                    attributes.properties?.forEach { (key, schemaProp) ->
                        if (schemaProp.isCaptureFromSeller) {
                            when {
                                key in viewModel.usedSkuIds -> {
                                    schemaProp.key = key
                                    viewModel.draftSchemas.add(schemaProp)
                                }
                                key in SchemaConstants.VARIANT_MANDATORY_FIELDS -> {
                                    schemaProp.key = key
                                    viewModel.schemaByKey[key] = schemaProp
                                }
                                else -> {
                                    schemaProp.key = key
                                    // Example: parent P has children [c1]. If c1 comes before P,
                                    // c1 first lands in variantSchemas, and P's pass moves it into
                                    // schemaCache. If c1 comes after P, P's pass leaves a null
                                    // placeholder for c1, so c1 takes the else branch and replaces
                                    // the placeholder. Either way c1 ends up in schemaCache and
                                    // not in variantSchemas.
                                    if (!(schemaProp.children.isNotEmpty() || viewModel.schemaCache.keys.contains(key))) {
                                        if (key in SchemaConstants.NON_PROPERTIES) {
                                            if (schemaProp.isCaptureFromSeller) {
                                                if (attributes.required.contains(key)) {
                                                    schemaProp.setMandatory(true)
                                                    viewModel.attributeSchemas.add(schemaProp)
                                                } else {
                                                    viewModel.variantSchemas.add(schemaProp)
                                                }
                                            }
                                            // Leaves this key's lambda, so NON_PROPERTIES keys
                                            // skip the brand handling and the final required check
                                            // below.
                                            return@forEach
                                        }
                                        // The brand enum is replaced by the brands
                                        // BrandListUpdater stored in selectedImageIds. With none
                                        // stored yet the schema's own enum stays, and
                                        // BrandListUpdater fills it later only if it is empty.
                                        if (key.trim() == "brand") {
                                            val list = viewModel.selectedImageIds.takeIf { it.isNotEmpty() }
                                            if (list != null) {
                                                schemaProp.enum.clear()
                                                list.forEach {
                                                    schemaProp.enum.add(it)
                                                }
                                            }
                                        }
                                        if (attributes.required.contains(key)) {
                                            schemaProp.setMandatory(true)
                                            viewModel.attributeSchemas.add(schemaProp)
                                        } else {
                                            viewModel.variantSchemas.add(schemaProp)
                                        }
                                    } else {
                                        if (attributes.required.contains(key)) {
                                            schemaProp.setMandatory(true)
                                        }
                                        // Parents and already-referenced children are stored in
                                        // schemaCache, never in the attribute or variant lists.
                                        viewModel.schemaCache[key] = schemaProp
                                        if (schemaProp.children.isNotEmpty()) {
                                            // A parent gets a fresh option list. A cached key
                                            // without children keeps whatever valueOptions entry
                                            // it had.
                                            viewModel.valueOptions[key] = ArrayList()
                                        }
                                        // Records each child name as an option of the parent, then
                                        // claims the child for schemaCache unless an earlier key
                                        // already did. return@forEach here only moves on to the
                                        // next child.
                                        schemaProp.children.forEach { string ->
                                            viewModel.valueOptions[key]?.add(string)
                                            if (viewModel.schemaCache.keys.contains(string)) {
                                                return@forEach
                                            } else {
                                                // The null placeholder marks the child as claimed,
                                                // so a later property with this key is routed to the
                                                // cache branch above.
                                                viewModel.schemaCache[string] = null
                                                val completeSchemaById = viewModel.variantSchemas.find { it.key == string }
                                                if (completeSchemaById != null) {
                                                    viewModel.schemaCache[string] = completeSchemaById
                                                    // The child is removed from variantSchemas once it
                                                    // is cached.
                                                    viewModel.variantSchemas.remove(completeSchemaById)
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Cleared before the variants pass refills it. materialSchemas and brandSchemas
                // are not cleared here.
                viewModel.setData.colorSchemas.clear()
                // variants schema
                val variants = variantSchema
                if (variants != null) {
                    // Seller-captured additional item properties go to materialSchemas. The
                    // colour-group code below looks up the "color" entry there to find colour
                    // codes.
                    variants.items?.additionalPropertiesDetails?.forEach { (key, schemaDetail) ->
                        if (schemaDetail.isCaptureFromSeller) {
                            schemaDetail.key = key
                            viewModel.setData.materialSchemas.add(schemaDetail)
                        }
                    }
                    var attributesSchemas: Schema? = null
                    // Item-level properties: leafNodeId is prefilled and variant-mandatory keys go
                    // to schemaByKey. The nested attributes schema is kept for the next pass.
                    // Other captured keys become colorSchemas entries, mandatory when
                    // items.required names them.
                    variants.items?.properties?.forEach { (key, schemaProp) ->
                        when {
                            key == "leafNodeId" -> schemaProp.valueString = viewModel.leafNodeId
                            schemaProp.isCaptureFromSeller -> {
                                when {
                                    key in SchemaConstants.VARIANT_MANDATORY_FIELDS -> {
                                        schemaProp.key = key
                                        viewModel.schemaByKey[key] = schemaProp
                                    }
                                    key == "attributes" -> attributesSchemas = schemaProp
                                    key !in viewModel.usedSkuIds && key !in SchemaConstants.VARIANT_MANDATORY_FIELDS && key !in SchemaConstants.NON_PROPERTIES -> {
                                        if (variants.items?.required?.contains(key) == true) {
                                            schemaProp.setMandatory(true)
                                        }
                                        schemaProp.key = key
                                        viewModel.setData.colorSchemas.add(schemaProp)
                                    }
                                }
                            }
                        }
                    }
                    val itemAttributes = attributesSchemas
                    if (itemAttributes != null) {
                        // Item attributes: footwearSizeType becomes sizeSchema and
                        // variant-mandatory keys go to schemaByKey. The rest are matched against
                        // variantSchemas from the attributes pass.
                        itemAttributes.properties?.forEach { (key, schemaProp) ->
                            if (schemaProp.isCaptureFromSeller) {
                                if (key == "footwearSizeType") {
                                    schemaProp.key = key
                                    viewModel.sizeSchema = schemaProp
                                }
                                else if (key in SchemaConstants.VARIANT_MANDATORY_FIELDS) {
                                    schemaProp.key = key
                                    viewModel.schemaByKey[key] = schemaProp
                                }
                                else {
                                    // For a key already present in variantSchemas, this schema's
                                    // property is not used. The existing variantSchemas entry is
                                    // added to brandSchemas and also stays in variantSchemas.
                                    var shifted = false
                                    for (schema in viewModel.variantSchemas) {
                                        if (schema.key == key) {
                                            viewModel.setData.brandSchemas.add(schema)
                                            shifted = true
                                            break
                                        }
                                    }
                                    if (!shifted) {
                                        if (key in viewModel.usedSkuIds) {
                                            schemaProp.key = key
                                            viewModel.draftSchemas.add(schemaProp)
                                        }
                                        else if (key.trim() == "primaryColor") {
                                            schemaProp.key = key
                                            viewModel.draftSchemas.add(schemaProp)
                                        }
                                        else if (key !in viewModel.usedSkuIds && key !in SchemaConstants.VARIANT_MANDATORY_FIELDS && key !in SchemaConstants.NON_PROPERTIES) {
                                            if (itemAttributes.required.contains(key)) {
                                                schemaProp.setMandatory(true)
                                            }
                                            // For the hard-coded category id, size is not added to
                                            // colorSchemas. For that category the size label is
                                            // written into sizeSchema after product details are
                                            // applied.
                                            if (key == "size" &&
                                                viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020") {
                                                // do nothing
                                            }
                                            else {
                                                schemaProp.key = key
                                                viewModel.setData.colorSchemas.add(schemaProp)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Collects the non-null schemaCache values, that is parents and resolved children.
                // Null placeholders for children never seen as properties are dropped.
                val listChildren = ArrayList<Schema>()
                viewModel.schemaCache.values.forEach {
                    if (it != null) {
                        listChildren.add(it)
                    }
                }
                // apply the loaded product details to the schemas
                if (viewModel.productDetail != null) {
                    // These four lists go to ProductFormBuilder.applyProductDetails together with
                    // the detail. ProductDetailsHandler stores the detail before it requests the
                    // schema, so on that path the detail is present here.
                    val schemas = arrayListOf(
                        viewModel.attributeSchemas,
                        viewModel.requiredSchemas,
                        viewModel.variantSchemas,
                        listChildren
                    )
                    viewModel.productDetail?.let {
                        // A product attribute keyed sizeType is kept as pendingVariationTheme.
                        val theme = it.attributes?.firstOrNull { attribute -> attribute.key == "sizeType" }
                        if (theme != null) {
                            viewModel.pendingVariationTheme = theme.value
                        }
                    }
                    ProductFormBuilder.applyProductDetails(viewModel.productDetail, schemas)
                    val setData = viewModel.setData
                    viewModel.productDetail?.let { detail ->
                        val schemaList = arrayListOf(
                            setData.colorSchemas,
                            setData.brandSchemas
                        )
                        // Each variant overwrites the same scalar setData fields, so with several
                        // variants the last one's moq, prices, ids and flags remain. Colour groups
                        // from all variants accumulate.
                        detail.variants?.forEach { (key, variant) ->
                            setData.moq = variant.getMoq()
                            setData.mrp = variant.getMrp()
                            setData.skuId = variant.skuId
                            setData.id = variant.id
                            val nameSchema = variant.attributes.firstOrNull { it.key == "setName" }
                            setData.name = nameSchema?.value
                            setData.stock = variant.getStock()
                            setData.eanNumber = variant.eanNumber
                            setData.sellingPrice = variant.getSellingPrice()
                            setData.isApobEnabled = variant.isAPOBEnabled
                            // categoryName first holds the footwear size type. When that is null,
                            // it is inferred from the item sizes below.
                            setData.categoryName = variant.getFootwearSizeType()
                            setData.isDeleted = variant.campaignAssociated
                            setData.isActive = variant.isEditable
                            // Errors are rebuilt per variant: product-level errors first, then the
                            // attributes are applied, then variant errors. A variant error
                            // replaces a product error under the same key.
                            setData.reviewErrors.clear()
                            detail.reviewErrors?.forEach { error ->
                                setData.reviewErrors[error.key] = error
                            }
                            // Hands this variant's attributes and the two item-level lists,
                            // colorSchemas then brandSchemas, to
                            // ProductFormBuilder.applyAttributes.
                            ProductFormBuilder.applyAttributes(variant.attributes, schemaList)
                            variant.reviewErrors?.forEach { error ->
                                setData.reviewErrors[error.key] = error
                            }
                            variant.setItems?.forEach { item ->
                                // create colour group
                                val colorSchema = setData.materialSchemas.firstOrNull { it.key == "color" }
                                // The colour code comes from the color material schema's metadata
                                // entry whose title equals the item value. No match leaves it
                                // null.
                                val code = colorSchema?.metadata?.firstOrNull { it.title == item.value }?.code
                                val colourGroup = SetRevampViewModel.ColorGroup().apply {
                                    colorName = item.value
                                    colorCode = code
                                    primaryImage = item.primaryImage
                                    item.images?.let { imageUrls = HashSet(it) }
                                    sizes = ArrayList(item.items.map { size -> size.value })
                                    // The first size found in any list decides the label. Each
                                    // size is checked against options 1 to 4 in that order before
                                    // the next size is tried. Example: sizes [a, b], where a is in
                                    // no list and b is in SIZE_OPTION_2, give "For Adults ( Size
                                    // in Inches)". Once a label is set, later colour groups skip
                                    // this inference.
                                    if(sizes.isNotEmpty() && setData.categoryName == null){
                                        loop@ for(size in sizes){
                                            when {
                                                SchemaConstants.SIZE_OPTION_1.contains(size) -> {
                                                    setData.categoryName = "Size Option 1"
                                                    break@loop
                                                }
                                                SchemaConstants.SIZE_OPTION_2.contains(size) -> {
                                                    setData.categoryName = "For Adults ( Size in Inches)"
                                                    break@loop
                                                }
                                                SchemaConstants.SIZE_OPTION_3.contains(size) -> {
                                                    setData.categoryName = "For Kids( Select the age)"
                                                    break@loop
                                                }
                                                SchemaConstants.SIZE_OPTION_4.contains(size) -> {
                                                    setData.categoryName = "Size Option 4"
                                                    break@loop
                                                }
                                            }
                                        }
                                    }
                                    // The footwear lists are tried only when no option list
                                    // matched any size.
                                    if (sizes.isNotEmpty() && setData.categoryName == null){
                                        loop@ for(size in sizes){
                                            when {
                                                SchemaConstants.MENS_FOOTWEAR_SIZE.contains(size) -> {
                                                    setData.categoryName = "Mens Footwear size"
                                                    break@loop
                                                }
                                                SchemaConstants.WOMENS_FOOTWEAR_SIZE.contains(size) -> {
                                                    setData.categoryName = "Womens Footwear size"
                                                    break@loop
                                                }
                                                SchemaConstants.BOYS_FOOTWEAR_SIZE.contains(size) -> {
                                                    setData.categoryName = "Boys Footwear size"
                                                    break@loop
                                                }
                                                SchemaConstants.GIRLS_FOOTWEAR_SIZE.contains(size) -> {
                                                    setData.categoryName = "Girls Footwear size"
                                                    break@loop
                                                }
                                            }
                                        }
                                    }
                                }
                                // The pairs keep the order and any duplicates of the item sizes.
                                item.items.forEach { size ->
                                    colourGroup.sizeQuantities.add(size.value to size.quantity)
                                }
                                // Appended; colorGroups is not cleared in this handler.
                                setData.colorGroups.add(colourGroup)
                            }
                        }
                    }
                    // Writes the chosen size label into sizeSchema for that category, or an empty
                    // string when none was found.
                    if (viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020") {
                        viewModel.sizeSchema?.valueString = viewModel.setData.categoryName ?: ""
                    }
                    // Called only when a product detail was applied, after all its values were
                    // merged.
                    viewModel.updateValidationFlags()
                }

                // The graph is set only here, after parsing, with the launch extras as start
                // arguments. So its start destination is created once the schema lists are filled.
                Navigation.findNavController(activity, R.id.navHostFragment).setGraph(R.navigation.nav_graph_add_set_revamped,activity.intent?.extras)
            } else {
                Navigation.findNavController(activity, R.id.navHostFragment).setGraph(R.navigation.nav_graph_coming_soon,activity.intent?.extras)
            }
        }
    }

    /**
     * Stores the category's brand names in selectedImageIds. If the schema has already loaded with
     * an empty attributes.brand enum, it fills that enum too; this covers brands that arrive after
     * SchemaLoadHandler, which otherwise copies selectedImageIds itself. An empty or missing list
     * changes nothing.
     */
    class BrandListUpdater(private val activity: AddSetActivityRevamped) : Function2<Resource<out List<String?>?>?, ApiResponse<out List<String?>?>, Unit> {
        override fun invoke(
            brandsLiveData: Resource<out List<String?>?>?,
            brand: ApiResponse<out List<String?>?>
        ) {
            val viewModel = activity.viewModel
            val brandsList = brand.data
            if (!brandsList.isNullOrEmpty()) {
                // Replaced, not merged; null names are dropped.
                viewModel.selectedImageIds.clear()
                brandsList.forEach {
                    if (it != null) {
                        viewModel.selectedImageIds.add(it)
                    }
                }
                val brandSchema =
                    viewModel.productSchema?.let {
                        it.properties?.get("attributes")?.properties?.get("brand")
                    }
                // A non-empty enum is left as it is, so brands the schema handler already copied
                // are not added twice.
                if (brandSchema != null && brandSchema.enum.isEmpty()) {
                    brandsList.forEach {
                        if (it != null) brandSchema.enum.add(it)
                    }
                }
            }
        }
    }

    /**
     * Requests category data for the resolved category, then copies the theme into the view model.
     * Each product-level attribute gets the list of its grouped children. Example: groupings (a,
     * x), (b, y), (a, z) with productLevel [a] give optionCache[a] = [x, z]. A product-level entry
     * with no groupings gets an empty list.
     */
    class ThemeConfigHandler(private val activity: AddSetActivityRevamped) : Function2<Resource<out ThemeConfig?>?, ApiResponse<out ThemeConfig?>, Unit> {
        override fun invoke(
            productSchemaTheme: Resource<out ThemeConfig?>?,
            themeConfig: ApiResponse<out ThemeConfig?>
        ) {
            val viewModel = activity.viewModel
            // Runs even when the theme data is null; only a null resolvedCategory skips it.
            viewModel.resolvedCategory?.let {
                viewModel.loadCategoryData(it, "SET")
            }
            val themeData = themeConfig.data
            if (themeData != null) {
                // Both collections are reset before the theme is copied in. Entries from
                // variationAttributesMap are then set key by key.
                viewModel.usedSkuIds.clear()
                viewModel.attributeValues.clear()
                val variationAttrs = themeData.variationAttributes
                viewModel.variationTheme = themeData.variationThemeKnot
                val delimiter = themeData.valueDelimiter
                themeData.variationAttributesMap.forEach { (key, value) ->
                    viewModel.attributeValues[key] = value
                }
                // group the variant children under each product level attribute
                themeData.productLevel?.forEach { product ->
                    val values = ArrayList<String>()
                    themeData.grouping.forEach { grouping ->
                        if (grouping.parent == product) {
                            values.add(grouping.children)
                        }
                    }
                    viewModel.optionCache[product] = values
                }
            }
        }
    }

    /**
     * Stores the product being edited and copies its category ids into the view model. With a leaf
     * node id it requests the schema, plus brands unless the leaf is in
     * APPAREL_RETAINED_SCHEMA_LIST. Without one it stops loading, tells the user the set is
     * unsupported and finishes. A response with no productDetails changes nothing.
     */
    class ProductDetailsHandler(private val activity: AddSetActivityRevamped) : Function2<Resource<out ProductDetailsResponse?>?, ApiResponse<out ProductDetailsResponse?>, Unit> {
        override fun invoke(
            productDetailLiveData: Resource<out ProductDetailsResponse?>?,
            productDetail: ApiResponse<out ProductDetailsResponse?>
        ) {
            val firstProduct = productDetail.data?.productDetails
            if (firstProduct != null) {
                val viewModel = activity.viewModel
                viewModel.productDetail = firstProduct
                viewModel.productId = viewModel.productDetail?.id
                // These overwrite the values onCreate read from the Intent.
                viewModel.categoryId = viewModel.productDetail?.category
                viewModel.subCategory = viewModel.productDetail?.subCategory
                viewModel.productType = viewModel.productDetail?.type
                viewModel.subType = viewModel.productDetail?.subType
                viewModel.brand = viewModel.productDetail?.hsn
                viewModel.productDetail?.tags?.let {
                    // Tags are appended to imageKeys, which SchemaLoadHandler copies into the tags
                    // field.
                    viewModel.imageKeys.addAll(it)
                }

                // A null leaf node id becomes empty, which overwrites any NUMERIC_ID extra and
                // leads to the unsupported branch below.
                viewModel.leafNodeId = firstProduct.leafNodeId ?: ""
                // Picks the deepest non-blank id: subType, then productType, subCategory and
                // categoryId. Example: subType blank, productType "t" and subCategory "s" give
                // "t", since each later check runs only while the result is still blank.
                viewModel.resolvedCategory = viewModel.subType
                if (OrderUtils.isBlankOrNull(viewModel.resolvedCategory) && OrderUtils.isNotBlank(viewModel.productType)) {
                    viewModel.resolvedCategory = viewModel.productType
                }
                if (OrderUtils.isBlankOrNull(viewModel.resolvedCategory) && OrderUtils.isNotBlank(viewModel.subCategory)) {
                    viewModel.resolvedCategory = viewModel.subCategory
                }
                if (OrderUtils.isBlankOrNull(viewModel.resolvedCategory) && OrderUtils.isNotBlank(viewModel.categoryId)) {
                    viewModel.resolvedCategory = viewModel.categoryId
                }
                activity.currentCategory = viewModel.resolvedCategory
                if(viewModel.leafNodeId.isNotEmpty()){
                    // This request later drives SchemaLoadHandler, which then finds productDetail
                    // already set.
                    viewModel.getSchemaByCategoryIdAsync(viewModel.leafNodeId, "SET")
                    if(!SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.leafNodeId)){
                        viewModel.getBrandsFromCategory(viewModel.leafNodeId)
                    }
                }
                else{
                    // progressController is the navigator assigned in onCreate; the safe call
                    // skips it when null.
                    viewModel.progressController?.setLoading(false)
                    activity.showSnackbar(activity.getString(R.string.unsupported_set))
                    Looper.getMainLooper()
                    // The Toast uses the application context rather than the activity that
                    // finish() ends next.
                    Toast.makeText(SolvApplication.appContext,R.string.unsupported_set, Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            }
        }
    }

    override fun getAnalyticsScreenName(): String = screenName

    /**
     * Sets up the nav host, reads the launch extras, fires the product detail and category tree
     * requests, then subscribes the observers. LiveData hands an observer the latest value once it
     * becomes active, so results that arrive before the observe calls are not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NavHostBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        setActionBarVisible(false)
        // The window resizes when the soft keyboard opens instead of panning.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Lets the view model drive the loading indicator; ProductDetailsHandler turns it off on
        // the unsupported path.
        viewModel.progressController = navigator
        intent?.let {
            val state = it.getStringExtra("state")
            viewModel.categoryId = it.getStringExtra("PRODUCT_CATEGORY")
            viewModel.brand = it.getStringExtra("PRODUCT_HSN")
            viewModel.subtitle = it.getStringExtra("PRODUCT_TAX_PERCENTAGE")
            viewModel.productId = it.getStringExtra("PRODUCT_ID")
            viewModel.leafNodeId = it.getStringExtra("NUMERIC_ID") ?: ""
            val subTitle = it.getStringExtra("PRODUCT_SUB_TITLE")
            viewModel.isFirstLoad = it.getBooleanExtra("ALLOW_DRAFT", true)
            viewModel.isSchemaLoaded = it.getBooleanExtra("LAUNCH_EDIT_PRODUCT", false)
            viewModel.isDraftSaved = it.getBooleanExtra("IS_CLONE_PRODUCT", false)
            // A product id loads its details, whose handler then requests the schema.
            viewModel.productId?.let { productId ->
                viewModel.getProductDetailByProductId(productId)
            }
            // With a category id the tree is fetched; its observer fills the category fields and
            // may request the theme config.
            viewModel.categoryId?.let { categoryId ->
                viewModel.getCategoryTreeAsync(categoryId)
            }
            // The same "SET" type is passed to the schema, theme and category requests in this
            // class.
            viewModel.catalogType = "SET"
        }
        viewModel.categoryTreeLiveData.observe(this, apiResponseObserver)
        viewModel.brandsLiveData.observe(this, productDetailsObserver)
        viewModel.productDetailLiveData.observe(this, leafNodeObserver)
        viewModel.themeConfigLiveData.observe(this, themeConfigObserver)
        viewModel.schemaLiveData.observe(this, titleObserver)
    }

    /**
     * Steps back through the set flow by hand. Colour details go to set details and set details go
     * to the landing fragment, both without the default back handling. On the landing or
     * coming-soon screen finish() is called and the default handling also runs. Any other
     * destination just uses the default.
     */
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        val currentId = navController.currentDestination?.id
        if ( currentId == R.id.createSetLandingFragment || currentId == R.id.comingSoonFragment) {
            finish()
        }
        else if (currentId == R.id.addColorDetailsFragment){
            navController.navigate(R.id.actionFromAddColorDetailsFragmentToSetDetailsFragment, null)
            return
        }
        else if (currentId == R.id.setDetailsFragment){
            navController.navigate(R.id.actionFromSetDetailsFragmentToCreateSetLandingFragment, null)
            return
        }
        super.onBackPressed()
    }


}
