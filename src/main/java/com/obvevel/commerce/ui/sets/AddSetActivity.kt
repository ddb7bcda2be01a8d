/*
 * Runs the screen for creating or editing a product set by chaining several loads through one
 * shared SetViewModel. onCreate reads the intent extras, starts the product-detail and
 * category-tree loads, and registers the observers. The product observer picks a source type and
 * asks for variation themes. The theme observer keeps the first theme with a set theme id and asks
 * for its attributes. The variation-content observer checks that the set has a supported
 * color/size pair and asks for the schema. The schema observer then sorts schema properties into
 * the view model's lists, fills them from the loaded product and installs the navigation graph.
 */
package com.obvevel.commerce.ui.sets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import kotlinx.coroutines.launch
import com.obvevel.commerce.R
import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedChangeObserver
import com.obvevel.commerce.ui.sets.viewmodel.categoryTreeAsync
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.NavHostBinding
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.OrderUtils

/**
 * Activity whose observers are fields, so one instance of each is registered in onCreate. Each
 * observer writes into viewModel, and a later observer reads what an earlier one stored.
 */
class AddSetActivity : AddSetActivityBase() {

    /**
     * Also returned as the analytics screen name.
     */
    val TAG: String = "AddSetActivity"
    /**
     * Holds all state passed between the chained responses. It must be assigned before onCreate
     * reaches the loading-handler line, since that line and every observer read it.
     */
    lateinit var viewModel: SetViewModel

    /**
     * Handles the product-detail response. It copies the identifying fields into viewModel and
     * starts the variation-theme request for the most specific category level.
     */
    val productObserver = Observer<Resource<Any?>> { resource ->
        val apiResponse = resource.data as? ApiResponse<*> ?: return@Observer
        val response = apiResponse.data as ProductDetailsResponse?
        response?.let {
            if (it.productDetails != null) {
                viewModel.productDetail = it.productDetails
                viewModel.productId = viewModel.productDetail?.id
                viewModel.categoryId = viewModel.productDetail?.category
                viewModel.subCategory = viewModel.productDetail?.subCategory
                viewModel.type = viewModel.productDetail?.type
                viewModel.subType = viewModel.productDetail?.subType
                // categoryName takes the product's hsn value, which replaces the PRODUCT_HSN extra
                // read in onCreate.
                viewModel.categoryName = viewModel.productDetail?.hsn
                // These tags are later appended to the "tags" schema's valueArray by
                // variationObserver, so they only show up if this response arrives before the
                // schema.
                viewModel.productDetail?.tags?.let { tags -> viewModel.requiredKeys.addAll(tags) }
                // Most specific non-blank category level wins: subType, type, subCategory, category
                viewModel.sourceType = viewModel.subType
                // Example: with subType blank, type null and subCategory non-blank, the first two
                // checks leave sourceType unchanged, and the third sets it to subCategory.
                // categoryId is then not consulted.
                if (OrderUtils.isBlankOrNull(viewModel.sourceType) && OrderUtils.isNotBlank(viewModel.type)) {
                    viewModel.sourceType = viewModel.type
                }
                if (OrderUtils.isBlankOrNull(viewModel.sourceType) && OrderUtils.isNotBlank(viewModel.subCategory)) {
                    viewModel.sourceType = viewModel.subCategory
                }
                if (OrderUtils.isBlankOrNull(viewModel.sourceType) && OrderUtils.isNotBlank(viewModel.categoryId)) {
                    viewModel.sourceType = viewModel.categoryId
                }
                // When sourceType ends up null, no theme request is sent and the loading chain
                // stops here. The "SET" argument matches the product type set in onCreate.
                viewModel.sourceType?.let { sourceType ->
                    viewModel.fetchVariationThemes(sourceType, "SET")
                }
            }
        }
    }

    /**
     * Handles the schema response. It splits the schema's properties into product-level, main,
     * option, mandatory and variant attribute lists, loads values from productDetail when one
     * exists, and then shows either the set graph or the coming-soon graph.
     */
    val variationObserver = Observer<Resource<Any?>> { resource ->
        resource.data?.let {
            // The schema is the last of the landing's loads: its answer ends the loading.
            viewModel.loadingHandler?.setLoading(false)
            // A safe cast, so data of another type is ignored after loading has been stopped and
            // no graph is set.
            val response = it as? ApiResponse<*>
            response?.let { apiResponse ->
                if (apiResponse.isSuccess && apiResponse.data != null) {
                    val schemaList = apiResponse.data as Schema?
                    schemaList?.let { mainSchema ->
                        viewModel.variantSchema = mainSchema

                        // Only mainSchemas, optionSchemas and draft.attributeSchemas are cleared
                        // before refilling. productSchemas, mandatorySchemas, schemasByKey and
                        // extraAttributeSchemas are only added to here, so a repeated emission
                        // appends to them.
                        viewModel.mainSchemas.clear()
                        var variantsSchema: Schema? = null
                        var attributesSchema: Schema? = null
                        // Each top-level property goes to at most one destination. The branch
                        // order decides which: named keys first, then fixed product fields, then
                        // variant mandatory fields, and finally anything not selected and not in
                        // NON_PROPERTIES.
                        for (entry in mainSchema.properties) {
                            if (entry.key == "schemaName") {
                                if (entry.value.enum.isNotEmpty()) {
                                    // Only the first enum value is used, and an empty enum leaves
                                    // schemaName unchanged.
                                    viewModel.schemaName = entry.value.enum[0]
                                }
                            } else if (entry.key == "variants") {
                                // variants and attributes are kept aside and walked after this
                                // loop, because their children are sorted by different rules.
                                variantsSchema = entry.value
                            } else if (entry.key == "attributes") {
                                attributesSchema = entry.value
                            } else if (SchemaConstants.PRODUCT_FIXED_FIELDS.contains(entry.key)) {
                                if (mainSchema.required.contains(entry.key)) {
                                    entry.value.isMandatory = true
                                }
                                // Each kept schema gets its property name as key. Later lookups,
                                // such as the mandatorySchemas search and schemasByKey, match on
                                // this key.
                                entry.value.key = entry.key
                                if (entry.key == "tags") {
                                    entry.value.valueArray.addAll(viewModel.requiredKeys)
                                }
                                viewModel.productSchemas.add(entry.value)
                            } else if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(entry.key)) {
                                entry.value.key = entry.key
                                // A later pass that meets the same key replaces this entry, so the
                                // deepest level read last wins.
                                viewModel.schemasByKey[entry.key] = entry.value
                            } else if (!viewModel.selectedKeys.contains(entry.key) && !SchemaConstants.NON_PROPERTIES.contains(
                                    entry.key
                                )
                            ) {
                                if (mainSchema.required.contains(entry.key)) {
                                    entry.value.isMandatory = true
                                }
                                entry.value.key = entry.key
                                viewModel.mainSchemas.add(entry.value)
                            }
                        }
                        viewModel.optionSchemas.clear()
                        // Nested attribute properties: a selected key becomes an option, even if
                        // it is also a variant mandatory field, because that check comes first. A
                        // required one joins productSchemas marked mandatory, and a non-required
                        // one goes to mandatorySchemas.
                        attributesSchema?.let { attributes ->
                            for (entry in attributes.properties) {
                                if (viewModel.selectedKeys.contains(entry.key)) {
                                    entry.value.key = entry.key
                                    viewModel.optionSchemas.add(entry.value)
                                } else if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(entry.key)) {
                                    entry.value.key = entry.key
                                    viewModel.schemasByKey[entry.key] = entry.value
                                } else if (!SchemaConstants.NON_PROPERTIES.contains(entry.key)) {
                                    entry.value.key = entry.key
                                    if (attributes.required.contains(entry.key)) {
                                        entry.value.isMandatory = true
                                        viewModel.productSchemas.add(entry.value)
                                    } else {
                                        viewModel.mandatorySchemas.add(entry.value)
                                    }
                                }
                            }
                        }
                        viewModel.draft.attributeSchemas.clear()
                        variantsSchema?.let { variants ->
                            variants.items.let { set ->
                                var cattributesSchema: Schema? = null
                                for (entry in set.properties) {
                                    if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(entry.key)) {
                                        entry.value.key = entry.key
                                        viewModel.schemasByKey[entry.key] = entry.value
                                    } else if (entry.key == "attributes") {
                                        cattributesSchema = entry.value
                                    } else if (!viewModel.selectedKeys.contains(entry.key)
                                        && !SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(entry.key)
                                        && !SchemaConstants.NON_PROPERTIES.contains(entry.key)
                                    ) {
                                        if (set.required.contains(entry.key)) {
                                            entry.value.isMandatory = true
                                        }
                                        entry.value.key = entry.key
                                        viewModel.draft.attributeSchemas.add(entry.value)
                                    }
                                }

                                // Variant-level attributes: footwearSizeType becomes
                                // viewModel.productSchema, whose value is set from the draft's
                                // size type after the product is loaded.
                                cattributesSchema?.let { attributes ->
                                    for (entry in attributes.properties) {
                                        if (entry.key == "footwearSizeType") {
                                            entry.value.key = entry.key
                                            viewModel.productSchema = entry.value
                                        } else if (SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(
                                                entry.key
                                            )
                                        ) {
                                            entry.value.key = entry.key
                                            viewModel.schemasByKey[entry.key] = entry.value
                                        } else {
                                            // If the product-level attributes pass already put a
                                            // schema with this key into mandatorySchemas, that
                                            // same object is reused as an extra variant attribute.
                                            // Values written to it then show in both lists.
                                            val existingSchema =
                                                viewModel.mandatorySchemas.find { existingSchema ->
                                                    existingSchema.key == entry.key
                                                }
                                            if (existingSchema != null) {
                                                viewModel.draft.extraAttributeSchemas.add(
                                                    existingSchema
                                                )
                                            } else if (viewModel.selectedKeys.contains(entry.key)) {
                                                entry.value.key = entry.key
                                                viewModel.optionSchemas.add(entry.value)
                                            } else if (entry.key.trim() == "primaryColor") {
                                                entry.value.key = entry.key
                                                viewModel.optionSchemas.add(entry.value)
                                            } else if (!viewModel.selectedKeys.contains(entry.key)
                                                && !SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(
                                                    entry.key
                                                )
                                                && !SchemaConstants.NON_PROPERTIES.contains(
                                                    entry.key
                                                )
                                            ) {
                                                if (attributes.required.contains(entry.key)) {
                                                    entry.value.isMandatory = true
                                                }
                                                entry.value.key = entry.key
                                                viewModel.draft.attributeSchemas.add(entry.value)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Without a loaded product, for example when creating a set from scratch,
                        // the schemas keep their defaults and only the graph is set.
                        if (viewModel.productDetail != null) {
                            // Fills the product-level, main and mandatory lists from the product's
                            // own fields.
                            SchemaFormHelper.applyProductDetailData(
                                viewModel.productDetail,
                                arrayListOf(
                                    viewModel.productSchemas,
                                    viewModel.mainSchemas,
                                    viewModel.mandatorySchemas
                                )
                            )
                            val detail = viewModel.productDetail
                            val variantDraft = viewModel.draft
                            if (detail != null) {
                                // Variant attribute values are applied to both the draft's own
                                // attribute schemas and the reused extra schemas.
                                val attributeSchemaLists = arrayListOf(
                                    variantDraft.attributeSchemas,
                                    variantDraft.extraAttributeSchemas
                                )
                                // All variants write into the single draft. Scalar fields
                                // therefore end with the last variant in map iteration order,
                                // while colors keep growing across all variants.
                                detail.variants?.let { variantsByKey ->
                                    for (variantEntry in variantsByKey.entries) {
                                        val variant = variantEntry.value
                                        variantDraft.moq = variant.getMoq()
                                        variantDraft.mrp = variant.getMrp()
                                        variantDraft.skuId = variant.skuId
                                        variantDraft.id = variant.id
                                        variantDraft.setName = variant.variantDisplayName
                                        variantDraft.stock = variant.getStock()
                                        variantDraft.eanNumber = variant.getEANNumber()
                                        variantDraft.sellingPrice = variant.getSellingPrice()
                                        variant.isAPOBEnabled
                                        variantDraft.productName = variant.getFootwearSizeType()
                                        variantDraft.isSelected = variant.campaignAssociated
                                        variantDraft.isAvailable = variant.isEditable
                                        // Review errors are rebuilt for each variant:
                                        // product-level errors go in first, then the variant's
                                        // own. A variant error with the same key replaces the
                                        // product one.
                                        variantDraft.reviewErrors.clear()
                                        detail.reviewErrors?.let { reviewErrors ->
                                            for (error in reviewErrors) {
                                                variantDraft.reviewErrors.put(error.key, error)
                                            }
                                        }
                                        SchemaFormHelper.applyAttributeValues(variant.attributes, attributeSchemaLists)
                                        variant.reviewErrors?.let { reviewErrors ->
                                            for (error in reviewErrors) {
                                                variantDraft.reviewErrors.put(error.key, error)
                                            }
                                        }
                                        variant.setItems?.let { setItems ->
                                            for (setItem in setItems) {
                                                // Each set item becomes one color entry with its
                                                // image keys, its ordered distinct sizes and a
                                                // quantity per size.
                                                val setItemState = SetViewModel.ColorVariant()
                                                setItemState.colorName = setItem.value
                                                setItemState.primaryImage = setItem.primaryImage
                                                setItem.images?.let { images ->
                                                    setItemState.imageKeys = HashSet(images)
                                                }
                                                // LinkedHashSet keeps the first-seen order of item
                                                // values and drops repeated values.
                                                setItemState.sizes =
                                                    LinkedHashSet(setItem.items.map { item -> item.value })
                                                // Infer the size type from the item values when none is known yet
                                                if (setItemState.sizes.isNotEmpty() && variantDraft.productName == null) {
                                                    // Sizes are checked in order, and the first size
                                                    // found in any option table decides the type. Within
                                                    // one size, SIZE_OPTION_1 is checked before 2, 3 and
                                                    // 4. Example: if the first size is in none of the
                                                    // tables and the second is in SIZE_OPTION_3, the
                                                    // type becomes "For Kids( Select the age)".
                                                    for (size in setItemState.sizes) {
                                                        if (SchemaConstants.SIZE_OPTION_1.asList().contains(size)) {
                                                            variantDraft.productName = "Size Option 1"
                                                            break
                                                        }
                                                        if (SchemaConstants.SIZE_OPTION_2.asList().contains(size)) {
                                                            variantDraft.productName = "For Adults ( Size in Inches)"
                                                            break
                                                        }
                                                        if (SchemaConstants.SIZE_OPTION_3.asList().contains(size)) {
                                                            variantDraft.productName = "For Kids( Select the age)"
                                                            break
                                                        }
                                                        if (SchemaConstants.SIZE_OPTION_4.asList().contains(size)) {
                                                            variantDraft.productName = "Size Option 4"
                                                            break
                                                        }
                                                    }
                                                }
                                                // The footwear tables are only tried when no general
                                                // size option matched. Once productName is set,
                                                // later set items skip both searches.
                                                if (setItemState.sizes.isNotEmpty() && variantDraft.productName == null) {
                                                    for (size in setItemState.sizes) {
                                                        if (SchemaConstants.MENS_FOOTWEAR_SIZE.asList().contains(size)) {
                                                            variantDraft.productName = "Mens Footwear size"
                                                            break
                                                        }
                                                        if (SchemaConstants.WOMENS_FOOTWEAR_SIZE.asList().contains(size)) {
                                                            variantDraft.productName = "Womens Footwear size"
                                                            break
                                                        }
                                                        if (SchemaConstants.BOYS_FOOTWEAR_SIZE.asList().contains(size)) {
                                                            variantDraft.productName = "Boys Footwear size"
                                                            break
                                                        }
                                                        if (SchemaConstants.GIRLS_FOOTWEAR_SIZE.asList().contains(size)) {
                                                            variantDraft.productName = "Girls Footwear size"
                                                            break
                                                        }
                                                    }
                                                }
                                                // associateBy keeps the last quantity when two items
                                                // share a value, and LinkedHashMap keeps the sizes'
                                                // insertion order.
                                                setItemState.quantities = LinkedHashMap(
                                                    setItem.items.associateBy(
                                                        { item -> item.value },
                                                        { item -> item.quantity }
                                                    )
                                                )
                                                variantDraft.colors.add(setItemState)
                                            }
                                        }
                                    }
                                }
                            }
                            // The footwearSizeType schema shows the inferred or loaded size type,
                            // and an empty string when none is known.
                            viewModel.productSchema?.valueString =
                                viewModel.draft.productName ?: ""
                            // Runs after every list has received its values, so the flags reflect
                            // the loaded product.
                            viewModel.updateValidationFlags()
                        }

                        // The set graph is only installed here, after the schema lists are ready,
                        // and it receives the launch extras as its start arguments.
                        Navigation.findNavController(this, R.id.navHostFragment)
                            .setGraph((R.navigation.nav_graph_add_set), intent?.extras)
                    }
                } else {
                    Navigation.findNavController(this, R.id.navHostFragment)
                        .setGraph((R.navigation.nav_graph_coming_soon), intent?.extras)
                }
            }
        }
    }

    /**
     * Handles the variation-theme list. Only themes carrying a set theme id count, and the first
     * of those is used to ask for the set theme attributes.
     */
    val themeObserver = Observer<Resource<Any?>> { resource ->
        if (resource.data == null) {
            return@Observer
        }
        val response = resource.data as ApiResponse<*>
        if (response.isSuccess) {
            // A null list ends handling without stopping the loading indicator.
            val themes = response.data as List<VariationTheme>? ?: return@Observer
            // Keeps, in their original order, only themes whose setThemeId is non-null.
            val th =
                themes.fold<VariationTheme, MutableList<VariationTheme>>(mutableListOf()) { acc, e ->
                    if (e.setThemeId != null) acc.add(e)
                    acc
                }
            // With no usable theme, loading stops and a message is shown, but the activity stays
            // open with no graph set by this observer.
            if (th.isEmpty()) {
                viewModel.loadingHandler?.setLoading(false)
                showSnackbar(getString(R.string.set_theme_id_not_present))
                return@Observer
            } else {
                val theme = th.get(0)
                viewModel.variationTheme = theme
                viewModel.variationTheme?.setThemeId?.let {
                    viewModel.fetchSetThemeAttributes(it)
                }
            }
        } else {
            // A failed theme request shows the error both as a snackbar and as a toast through the
            // application context. The toast stays visible after finish() closes the screen.
            viewModel.loadingHandler?.setLoading(false)
            showSnackbar(response.getErrorMessage(this))
            val message = response.getErrorMessage(this)
            Looper.getMainLooper()
            Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    /**
     * Orders category tree nodes by relativeDepth, ascending. compareValues places a null depth
     * before any non-null one.
     */
    class DepthComparator : Comparator<CategoryTree> {
        override fun compare(o1: CategoryTree, o2: CategoryTree): Int {
            return compareValues(o1.relativeDepth, o2.relativeDepth)
        }
    }

    val errorObserver = Observer<ApiResponse<List<CategoryTree>>> { }


    /**
     * Custom back steps between the set screens: color details go back to set details, set details
     * go back to the landing screen, and the landing or coming-soon screen closes the activity.
     * Any other destination uses the default handling.
     */
    override fun onBackPressed() {
        val navController = Navigation.findNavController(
            this,
            R.id.navHostFragment
        )
        val destination = navController.currentDestination
        val currentFragmentId = destination?.id
        if (currentFragmentId == R.id.createSetLandingFragment || currentFragmentId == R.id.comingSoonFragment) {
            finish()
        } else if (currentFragmentId == R.id.addColorDetailsFragment) {
            // Navigating through an action pushes the target screen rather than popping the stack.
            // The return skips the default back handling.
            navController.navigate(
                R.id.actionFromAddColorDetailsFragmentToSetDetailsFragment,
                null
            )
            return
        } else if (currentFragmentId == R.id.setDetailsFragment) {
            navController.navigate(
                R.id.actionFromSetDetailsFragmentToCreateSetLandingFragment,
                null
            )
            return
        }
        super.onBackPressed()
    }

    /**
     * Sets up the layout, reads the launch extras into viewModel, starts the first loads and
     * registers the observers that continue the chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NavHostBinding.inflate(
            layoutInflater
        )
        setSvChildContentView(binding.getRoot())
        setActionBarVisible(false)
        // The base class's navigator shows and hides loading for the whole chain. Each observer
        // that ends the chain, successfully or not, calls setLoading(false) on it.
        viewModel.loadingHandler = navigator

        val extras = intent
        if (extras != null) {
            extras.getStringExtra("state")
            // Each extra is read under the key IntentBuilder writes. The view-model fields keep
            // their own names, as with PRODUCT_TAX_PERCENTAGE going into productName.
            viewModel.categoryId = extras.getStringExtra("PRODUCT_CATEGORY")
            viewModel.categoryName = extras.getStringExtra("PRODUCT_HSN")
            viewModel.productName = extras.getStringExtra("PRODUCT_TAX_PERCENTAGE")
            viewModel.productId = extras.getStringExtra("PRODUCT_ID")
            extras.getStringExtra("PRODUCT_SUB_TITLE")
            // Missing flags default to isNewSet true, isCreateMode false and isUpdateMode false.
            viewModel.isNewSet = extras.getBooleanExtra("ALLOW_DRAFT", true)
            viewModel.isCreateMode =
                extras.getBooleanExtra("LAUNCH_EDIT_PRODUCT", false)
            viewModel.isUpdateMode =
                extras.getBooleanExtra("IS_CLONE_PRODUCT", false)
            // The third argument passed on is isCreateMode. Without a product id there is no
            // product detail, so productObserver never picks a source type in the shown flow.
            viewModel.productId?.let { productId ->
                if (viewModel.isCreateMode) {
                    viewModel.fetchProductDetail(productId, true, true)
                } else {
                    viewModel.fetchProductDetail(productId, true, false)
                }
            }
            viewModel.categoryId?.let {
                // IndexedChangeObserver's last branch takes the category tree on to the themes.
                viewModel.launch { categoryTreeAsync(viewModel, it) }
            }
            viewModel.productType = "SET"
        }
        // Observers are registered after the loads have started. A LiveData still delivers its
        // current value to a new observer once the activity is started, so early results are not
        // lost.
        viewModel.variationThemesLiveData.observe(this, themeObserver)
        viewModel.categoryTreeLiveData.observe(this, IndexedChangeObserver(this, 29))
        viewModel.productDetailLiveData.observe(this, productObserver)
        // Handles the variation contents: it stores them, rejects sets without a supported
        // color/size pair, and then asks for the schema.
        viewModel.variationContentLiveData.observe(this, object : Observer<Resource<Any?>> {
            override fun onChanged(resource: Resource<Any?>) {
                resource.data?.let {
                    val response = it as ApiResponse<*>
                    if (response.isSuccess) {
                        val contents = response.data as ApiContent<VariationContent>?
                        contents?.content?.let {
                            viewModel.variationContents = it

                            // Sets need either color and size or footwear color and footwear size
                            val colorContent = it.find { content -> content.key == "color" }
                            // Example: contents with keys color, footwearColor and footwearSize
                            // lack size, so the footwear pair is checked. That pair is present, so
                            // handling continues.
                            if (colorContent == null || it.find { content -> content.key == "size" } == null) {
                                val footwearColorContent = it.find { content ->
                                    content.key == "footwearColor"
                                }
                                if (footwearColorContent == null || it.find { content -> content.key == "footwearSize" } == null) {
                                    // An unsupported set stops loading, shows the message twice
                                    // and closes the activity before any schema request.
                                    viewModel.loadingHandler?.setLoading(false)
                                    showSnackbar(getString(R.string.unsupported_set))
                                    Looper.getMainLooper()
                                    Toast.makeText(
                                        SolvApplication.appContext,
                                        R.string.unsupported_set,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                    finish()
                                    return
                                }
                            }
                            // hasChanges is true exactly when a footwearColor content exists, even
                            // if the plain color/size pair is also present.
                            viewModel.hasChanges =
                                it.find { content -> content.key == "footwearColor" } != null

                            // Uses the sourceType chosen by productObserver. If it is still null,
                            // no schema is requested and loading is not stopped here.
                            viewModel.sourceType?.let { sourceType ->
                                viewModel.fetchSchemaByCategory(sourceType, "SET")
                            }
                        }
                    } else {
                        // A failed contents request ends the same way as a failed theme request:
                        // snackbar, toast and finish().
                        viewModel.loadingHandler?.setLoading(false)
                        showSnackbar(response.getErrorMessage(this@AddSetActivity))
                        val message = response.getErrorMessage(this@AddSetActivity)
                        Looper.getMainLooper()
                        Toast.makeText(
                            SolvApplication.appContext,
                            message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        finish()
                    }
                }
            }
        })
        viewModel.schemaLiveData.observe(this, variationObserver)
    }

    /**
     * Shared builder so callers can create the launch intent without an instance of the activity.
     */
    companion object {
        @JvmField
        val INTENT_BUILDER: IntentBuilder = IntentBuilder()
    }

    override fun getAnalyticsScreenName(): String {
        return TAG
    }


    class IntentBuilder {
        /**
         * Writes every argument as an extra, including nulls. A null Boolean read back with
         * getBooleanExtra gives the default used in onCreate. LAUNCH_TYPE and PRODUCT_TITLE are
         * not read by onCreate in this class.
         */
        fun createIntent(
            activity: Activity?,
            LAUNCH_TYPE: String? = null,
            ALLOW_DRAFT: Boolean? = null,
            LAUNCH_EDIT_PRODUCT: Boolean? = null,
            productId: String? = null,
            productCategory: String? = null,
            productTitle: String? = null,
            productSubTitle: String? = null,
            productHsn: String? = null,
            isCloneProduct: Boolean? = false,
            productTaxPercentage: String? = null,
            state: String? = null
        ): Intent {
            // The keys here must match the strings read in onCreate, since neither side shares
            // constants for them.
            val intent = Intent(activity, AddSetActivity::class.java)
            intent.putExtra("LAUNCH_TYPE", LAUNCH_TYPE)
            intent.putExtra("PRODUCT_CATEGORY", productCategory)
            intent.putExtra("PRODUCT_TITLE", productTitle)
            intent.putExtra("PRODUCT_SUB_TITLE", productSubTitle)
            intent.putExtra("ALLOW_DRAFT", ALLOW_DRAFT)
            intent.putExtra("LAUNCH_EDIT_PRODUCT", LAUNCH_EDIT_PRODUCT)
            intent.putExtra("PRODUCT_ID", productId)
            intent.putExtra("PRODUCT_HSN", productHsn)
            intent.putExtra("IS_CLONE_PRODUCT", isCloneProduct)
            intent.putExtra("PRODUCT_TAX_PERCENTAGE", productTaxPercentage)
            intent.putExtra("state", state)
            return intent
        }
    }
}
