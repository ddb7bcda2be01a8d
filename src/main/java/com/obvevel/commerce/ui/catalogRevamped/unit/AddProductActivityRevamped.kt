/*
 * Runs the add, clone and edit flow for a unit product. onCreate copies the launch extras into
 * CatalogueRevampViewModel, observes its LiveData and starts either a category tree fetch or a
 * product details fetch. Either result fills the category levels and leaf node id and fetches the
 * schema and theme config, and the theme config result in turn fetches the leaf's brands. The step
 * fragments report to handleTask, which moves the pager from details to variants to images, then
 * shows one review page per variant and calls buildProductJson. The review step sends
 * viewModel.productJson to updateProduct when product details were loaded, otherwise to
 * createProduct, while the draft dialog builds the same JSON and passes it to saveDraft.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.camera2.internal.compat.p
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.base.model.Resource
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.ThemeConfig
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.file.S3File
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.databinding.AddProductActivityBinding
import com.obvevel.commerce.ui.catalog.fragments.ComingSoonFragment
import com.obvevel.commerce.ui.catalog.fragments.StatusFragment
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.CatalogImageRevampFragment
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductReviewRevampFragment
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragment
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements View.OnClickListener so that onCreate can register the activity itself for the back
 * and save draft buttons.
 */
class AddProductActivityRevamped : BaseAddProductActivity(), View.OnClickListener {
    /**
     * Also returned by getAnalyticsScreenName, so it names the screen in every trackButtonClick
     * event.
     */
    val logTag = "AddProductActivityRevamped"

    companion object {
        /**
         * Each argument is stored under a fixed extra key that onCreate reads back under the same
         * key. Null string arguments come back as "" through the elvis operators in onCreate, and
         * a null allowDraft reads back as false through getBooleanExtra's default.
         */
        fun createIntent(
            activity: Activity?,
            launchType: String? = null,
            allowDraft: Boolean? = null,
            productId: String? = null,
            schema: String? = null,
            category: String? = null,
            subCategory: String? = null,
            type: String? = null,
            subType: String? = null,
            hsn: String? = null,
            taxPercentage: String? = null,
            title: String? = null,
            leafNodeId: String? = "",
            isFromClone: Boolean = false,
            numericId: String? = null,
            isFromMultiLeafFlow: Boolean = false,
        ): Intent {
            val intent = Intent(activity, AddProductActivityRevamped::class.java)
            intent.putExtra("LAUNCH_TYPE", launchType)
            intent.putExtra("PRODUCT_SCHEMA", schema)
            intent.putExtra("PRODUCT_CATEGORY", category)

            intent.putExtra("PRODUCT_SUB_CATEGORY", subCategory)
            intent.putExtra("PRODUCT_TYPE", type)
            intent.putExtra("PRODUCT_SUB_TYPE", subType)
            intent.putExtra("PRODUCT_HSN", hsn)
            intent.putExtra("PRODUCT_TAX_PERCENTAGE", taxPercentage)
            intent.putExtra("PRODUCT_TITLE", title)
            intent.putExtra("LEAF_NODE_ID", leafNodeId)
            intent.putExtra("ALLOW_DRAFT", allowDraft)
            intent.putExtra("IS_CLONE_PRODUCT", isFromClone)
            intent.putExtra("PRODUCT_ID", productId)
            intent.putExtra("state", null as String?)
            intent.putExtra("NUMERIC_ID", numericId)
            // The multi-leaf flag is stored under IS_FROM_DRAFT, which onCreate reads into
            // viewModel.isFromDraft.
            intent.putExtra("IS_FROM_DRAFT", isFromMultiLeafFlow)
            return intent
        }
    }

    // Properties
    lateinit var binding: AddProductActivityBinding
    /**
     * Every observer, handler and method here reads this from onCreate onward, so it must hold the
     * view model before those run.
     */
    lateinit var viewModel: CatalogueRevampViewModel
    /**
     * handleTask rebuilds this on each image step, with one ProductReviewRevampFragment per
     * variant state.
     */
    var variantPagerAdapter: TabFragmentAdapter? = null
    /**
     * leafNodeObserver sets this to the deepest id in the category path, and ProductDetailsHandler
     * sets it to the deepest non-empty level of the loaded product. ThemeConfigHandler reads it to
     * fetch the leaf's brands.
     */
    var pendingLeafNode: String? = null
    @JvmField val pageAdapter = TabFragmentAdapter(this)
    /**
     * Replaced by the LAUNCH_TYPE extra when one is present. It selects the first fetch in
     * onCreate and the page name in onResume, and any other value triggers neither.
     */
    var launchType = "LAUNCH_ADD_PRODUCT"

    /**
     * Registered on attributeValuesLiveData in onCreate.
     */
    private val variantObserver = BrandsLoadObserver(this, 0)
    /**
     * Registered on createProductLiveData in onCreate.
     */
    private val schemaObserver = AddProductObserver2(this, 0)
    /**
     * Sorts category tree nodes by relativeDepth in ascending order, so nodes with depths 2, 0, 1
     * come out as 0, 1, 2. Both arguments are cast to CategoryTree, so any other element type
     * throws ClassCastException.
     */
    class RelativeDepthComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            return compareValues((o1 as CategoryTree).relativeDepth, (o2 as CategoryTree).relativeDepth)
        }

    }
    /**
     * Handles each theme config result. The brand fetch runs first, and a null payload leaves all
     * earlier variation settings untouched.
     */
    class ThemeConfigHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val activity = this.activity
            val themeConfigResource = p2 as ApiResponse<*>
            val leafNode = activity.pendingLeafNode
            // The approved brands of the leaf node found by ProductDetailsHandler are fetched on
            // every theme config result, even when data is null.
            if (leafNode != null) {
                val revampViewModel = activity.viewModel
                // The fetch runs in a coroutine on the view model, so the brand list arrives later
                // through brandNamesLiveData rather than before the config below is applied.
                revampViewModel.launch {
                    revampViewModel.getBrandsFromCategory(leafNode)
                }
            }
            val data = themeConfigResource.data as ThemeConfig?
            if (data != null) {
                // Both collections are cleared before the new config fills them, so keys from an
                // earlier config do not mix with this one.
                activity.viewModel.variantLevelKeys.clear()
                activity.viewModel.variationAttributesMap.clear()
                val viewModel = activity.viewModel
                // A null variationAttributes is stored as "".
                viewModel.variationAttributes = data.variationAttributes ?: ""
                activity.viewModel.variationThemeKnot = data.variationThemeKnot
                val productDetails = activity.viewModel.productDetailData
                // The loaded product's knot is kept in step with the theme config, so
                // populateVariants and buildProductJson work from the same knot.
                if (productDetails != null) {
                    productDetails.variationThemeKnot = data.variationThemeKnot
                }
                activity.viewModel.valueDelimiter = data.valueDelimiter

                val category = activity.viewModel.category
                // For this category the per-product-type knot map and the product level groups are
                // filled, while for the second id below only variantLevelKeys is filled.
                if (category == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3") {
                    // Each pass adds one map entry and then looks up the product's productType
                    // attribute in the map built so far, so the final pass sees the whole map. For
                    // example, productType "shirt" with an entry shirt to "color_size" sets the
                    // product's knot to "color_size", while a product type with no entry sets it
                    // to null.
                    for ((key, value) in data.variationAttributesMap) {
                        activity.viewModel.variationAttributesMap[key] = value
                        val viewModel3 = activity.viewModel
                        val attribute =
                            viewModel3.productDetailData?.attributes?.firstOrNull { it.key == "productType" }
                        if (attribute != null) {
                            val viewModel4 = activity.viewModel
                            viewModel4.productDetailData?.variationThemeKnot =
                                viewModel4.variationAttributesMap[attribute.value]
                        }
                    }

                    // For each parent key in productLevel, collects the children of every grouping
                    // entry that has that parent. For example, productLevel [sizeGroup] with
                    // groupings (sizeGroup, size) and (sizeGroup, ageSize) stores sizeGroup mapped
                    // to [size, ageSize]. A parent with no grouping entries gets an empty list.
                    data.productLevel?.let { productLevel ->
                        for (productLeaf in productLevel) {
                            val productLeaves = ArrayList<String>()
                            for (group in data.grouping) {
                                if (group.parent == productLeaf) {
                                    productLeaves.add(group.children)
                                }
                            }
                            activity.viewModel.productLevelGroups[productLeaf] = productLeaves
                        }
                    }
                } else if (category == "16abecae-91a8-4096-821f-e77d3703a020") {
                    // These keys are later left out of the attributes shared by all variants in
                    // buildProductJson and added to each variant's selectedKeys in
                    // populateVariants. Each element is cast to String, so any other type throws.
                    val variantLevel = data.variantLevel
                    if (variantLevel != null) {
                        val iterator2 = variantLevel.iterator()
                        while (iterator2.hasNext()) {
                            activity.viewModel.variantLevelKeys.add(iterator2.next() as String)
                        }
                    }
                }
            }
        }

    }
    /**
     * Handles the result of saveDraft, which draftObserver delivers after the loader has already
     * been turned off.
     */
    class DraftSaveResultHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val activity1 = this.activity
            val response = p2 as ApiResponse<*>
            // Only the exact status "Success" counts as success; any other status, including null,
            // shows the error message from the response.
            if (response.status == "Success") {
                DialogUtils.showDialog(
                    activity1,
                    R.drawable.ic_roundtick,
                    activity1.getString(R.string.draft_success),
                    null,
                    null,
                    1,
                    activity1.getString(R.string.done),
                    null,
                    false,
                    ActivityFinishListener(activity1),
                    null,
                    null,
                    false,
                    false,
                    false
                )
            } else {
                activity1.viewModel.loadingHelper.showError(
                    response.getErrorMessage(activity1)
                )
            }
        }
    }
    /**
     * Replaces attributeValueList with the non-null entries of the result. For example, [a, null,
     * b] leaves [a, b]. A null or empty result keeps the previous list.
     */
    class ValueListHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val activity = this.activity
            // The unchecked cast trusts that the payload is a list; an element of another type
            // fails only where it is used.
            val data = (p2 as ApiResponse<*>).data as List<String?>?
            if (data != null && data.isNotEmpty()) {
                activity.viewModel.attributeValueList.clear()
                for (i in data) {
                    if (i != null) {
                        activity.viewModel.attributeValueList.add(i)
                    }
                }
            }
        }
    }

    /**
     * The approved brands of the leaf node become the only choices of the brand field when the
     * schema is read. A null or empty list keeps the brands of the schema.
     */
    class BrandListHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val data = (p2 as ApiResponse<*>).data as List<String?>?
            if (data != null && data.isNotEmpty()) {
                activity.viewModel.selectedBrands.clear()
                // Appends only the non-null names to the list that was just cleared.
                data.filterNotNullTo(activity.viewModel.selectedBrands)
            }
        }
    }

    /**
     * Registered on updateProductLiveData in onCreate.
     */
    private val reviewObserver = AddProductObserver(this, 0)
    /**
     * The path to the picked leaf node, shallowest first: the levels the intent left empty are
     * filled from it, and the schema and theme config of the leaf are loaded as for an edit.
     */
    private val leafNodeObserver = Observer<ApiResponse<List<CategoryTree>>?> { response ->
        val tree = response?.data?.sortedWith(RelativeDepthComparator()) ?: return@Observer
        val levels = tree.map { it.id }
        // getOrElse fills a level with "" when the path is too short. For example, an intent with
        // only category C and a path [C, S, T] gives subCategory S, type T, subType "" and
        // pendingLeafNode T.
        if (viewModel.category.isEmpty()) viewModel.category = levels.getOrElse(0) { "" }
        if (viewModel.subCategory.isEmpty()) viewModel.subCategory = levels.getOrElse(1) { "" }
        if (viewModel.type.isEmpty()) viewModel.type = levels.getOrElse(2) { "" }
        if (viewModel.subType.isEmpty()) viewModel.subType = levels.getOrElse(3) { "" }
        pendingLeafNode = levels.lastOrNull()
        // numericId comes from the NUMERIC_ID extra here, and when it is empty ComingSoonFragment
        // is shown instead of a form.
        if (viewModel.numericId.isNotEmpty()) {
            viewModel.fetchProductSchema(viewModel.numericId, "UNIT")
            // For schemas in APPAREL_RETAINED_SCHEMA_LIST no theme config is requested, so
            // ThemeConfigHandler does not run and does not fetch the brands on this path.
            if (!SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(viewModel.numericId)) {
                viewModel.getThemeConfig(viewModel.numericId, "UNIT")
            }
        } else {
            replaceFragment(ComingSoonFragment(), R.id.otherFragmentHolder)
        }
    }
    /**
     * Refreshes the save draft button first, so it reflects the fields filled in the finished
     * step, then routes the task through handleTask.
     */
    class StatusUpdateHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val activity1 = this.activity
            val svTask = p2 as SvTask
            activity1.updateSaveDraftVisibility()
            activity1.handleTask(svTask)
        }
    }
    /**
     * On success, marks the product as submitted, moves the step to review and shows the QC
     * dialog; otherwise it shows the server error. ReviewSaveHandler below does the same.
     */
    class ReviewSubmitHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val activity = this.activity
            val response = p2 as ApiResponse<*>
            if (response.status == "Success") {
                activity.viewModel.isSubmitted = true
                activity.viewModel.updateStep(ProductReviewRevampFragment.NAME)
                activity.showQcSuccessDialog()
            } else {
                activity.viewModel.loadingHelper.showError(
                    response.getErrorMessage(activity)
                )
            }
        }
    }
    /**
     * Passes each non-null Resource to ProductDetailsHandler through Resource.handle.
     */
    private val productDetailsObserver = Observer<Resource<ApiResponse<ProductDetailsResponse>>?> {
        it?.handle(ProductDetailsHandler(this))
    }
    /**
     * Passes each non-null Resource to ThemeConfigHandler through Resource.handle.
     */
    private val themeConfigObserver = Observer<Resource<ApiResponse<ThemeConfig>>?> {
        it?.handle(ThemeConfigHandler(this))
    }
    /**
     * The loader is turned off before the result is handled, so neither the success dialog nor the
     * error appears over a spinner.
     */
    private val draftObserver = Observer<Resource<ApiResponse<Any>>?> {
        viewModel.loadingHelper.setLoading(false)
        it?.handle(DraftSaveResultHandler(this))
    }
    /**
     * Registered on brandNamesLiveData in onCreate.
     */
    private val nudgeObserver = BrandsLoadObserver(this, 1)
    /**
     * Registered on schemaLiveData in onCreate.
     */
    private val saveObserver = AddProductObserver2(this, 1)
    /**
     * Registered on taskLiveData in onCreate.
     */
    private val uploadObserver = AddProductObserver(this, 1)
    /**
     * Gathers every non-empty string value that putSchemaValue writes, plus Product_type, and is
     * sent with each trackButtonClick event. Entries from earlier builds stay in the map.
     */
    private val analyticsProperties = HashMap<String, Serializable>()

    /**
     * Handles the details of the product being edited: it copies the product's ids into the view
     * model, switches the title to edit mode, picks the leaf node and then fetches the schema and
     * theme config the same way leafNodeObserver does.
     */
    class ProductDetailsHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val activity = this.activity
            val data = (p2 as ApiResponse<*>).data as ProductDetailsResponse?
            if (data != null) {
                val productDetails = data.productDetails
                if (productDetails != null) {
                    activity.viewModel.productDetailData = productDetails
                    // Missing fields are stored as "", so later isEmpty checks treat them as
                    // unset.
                    activity.viewModel.productId = activity.viewModel.productDetailData?.id ?: ""
                    activity.viewModel.category = activity.viewModel.productDetailData?.category ?: ""
                    activity.viewModel.subCategory = activity.viewModel.productDetailData?.subCategory ?: ""
                    activity.viewModel.type = activity.viewModel.productDetailData?.type ?: ""
                    activity.viewModel.subType = activity.viewModel.productDetailData?.subType ?: ""
                    activity.viewModel.hsn = activity.viewModel.productDetailData?.hsn ?: ""
                    activity.viewModel.numericId = activity.viewModel.productDetailData?.leafNodeId ?: ""
                    activity.setToolbarTitle(activity.getString(R.string.edit_product))
                    activity.binding.titleText.text = activity.getString(R.string.edit_product)
                    // The leaf is the deepest non-empty level. For example, subType "" with type T
                    // and subCategory S gives T, and all three empty falls back to category.
                    var leafNode = activity.viewModel.subType
                    if (OrderUtils.isEmpty(leafNode) && OrderUtils.isNotEmpty(activity.viewModel.type)) {
                        leafNode = activity.viewModel.type
                    }
                    if (OrderUtils.isEmpty(leafNode) && OrderUtils.isNotEmpty(activity.viewModel.subCategory)) {
                        leafNode = activity.viewModel.subCategory
                    }
                    activity.pendingLeafNode = if (OrderUtils.isEmpty(leafNode) && OrderUtils.isNotEmpty(activity.viewModel.category)) activity.viewModel.category else leafNode
                    // numericId now comes from the product's own leafNodeId rather than from the
                    // intent.
                    if (activity.viewModel.numericId.isNotEmpty()) {
                        activity.viewModel.fetchProductSchema(activity.viewModel.numericId, "UNIT")
                        if (!SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(activity.viewModel.numericId)) {
                            activity.viewModel.getThemeConfig(activity.viewModel.numericId, "UNIT")
                        }
                    } else {
                        activity.replaceFragment(ComingSoonFragment(), R.id.otherFragmentHolder)
                    }
                }
            }
        }
    }

    /**
     * Maps pager page indexes 0, 1 and 2 to the details, variant and image steps. Any other index
     * only hides the keyboard.
     */
    class PageChangeListener(private val activity: AddProductActivityRevamped) : ViewPager.OnPageChangeListener {
        override fun onPageSelected(i: Int) {
            val activity = this.activity
            activity.hideKeyboard()
            when (i) {
                0 -> {
                    activity.viewModel.updateStep(ProductDetailsRevampFragment.NAME)
                }
                1 -> {
                    activity.viewModel.updateStep(ProductVariantRevampFragment.NAME)
                }
                2 -> {
                    activity.viewModel.updateStep(CatalogImageRevampFragment.NAME)
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
    /**
     * Same success and error handling as ReviewSubmitHandler.
     */
    class ReviewSaveHandler(private val activity: AddProductActivityRevamped) : Function2<Any, Any, Unit> {
        override fun invoke(p1: Any, p2: Any) {
            val activity = this.activity
            val response = p2 as ApiResponse<*>
            if (response.status == "Success") {
                activity.viewModel.isSubmitted = true
                activity.viewModel.updateStep(ProductReviewRevampFragment.NAME)
                activity.showQcSuccessDialog()
            } else {
                activity.viewModel.loadingHelper.showError(
                    response.getErrorMessage(activity)
                )
            }
        }
    }

    // Methods
    fun showQcSuccessDialog() {
        // Shared by both review result handlers, and the dialog's finish listener receives this
        // activity.
        DialogUtils.showDialog(
            this,
            R.drawable.ic_check_circle_green,
            getString(R.string.request_for_qc_success_message),
            null,
            null,
            1,
            getString(R.string.done),
            null,
            false,
            ActivityFinishListener(this),
            null,
            null,
            true,
            false,
            false
        )
    }

    /**
     * Checks run in a fixed order: the coming-soon screen exits, the review layout returns to the
     * form, the form either exits or offers a draft, and otherwise the current fragment's task is
     * failed.
     */
    override fun onBackPressed() {
        if (currentFragment is ComingSoonFragment) {
            finish()
            return
        }
        // Going back from review only swaps the layouts. The review pages and
        // viewModel.productJson stay as they were until the image step runs again.
        if (binding.reviewLayout.visibility == View.VISIBLE) {
            ViewUtils2.hide(binding.reviewLayout)
            binding.contentLayout.visibility = View.VISIBLE
            return
        }
        if (binding.contentLayout.visibility == View.VISIBLE) {
            // A loaded product that does not allow drafts exits without any prompt.
            if (viewModel.productDetailData != null && !viewModel.allowDraft) {
                finish()
                return
            }
            // When no draft can be saved, the quit dialog finishes the activity only on Discard,
            // and Continue adding leaves the form as it is.
            if (!viewModel.canSaveAsDraft()) {
                DialogUtils.showDialog(
                    this,
                    null,
                    getString(R.string.title_sure_to_quit),
                    getString(R.string.note_can_save),
                    null,
                    0,
                    getString(R.string.continue_adding),
                    getString(R.string.discard),
                    false,
                    object : DialogUtils.Callback {
                        override fun onDismiss() {}
                        override fun onPositiveClick() {}
                        override fun onNegativeClick() {
                            finish()
                        }
                    },
                    null,
                    null,
                    true,
                    false,
                    false
                )
            } else if (viewModel.canSaveAsDraft()) {
                showSaveDraftDialog()
            } else {
                finish()
            }
            return
        }
        // This is reached when neither layout is visible. The current
        // fragment's task is then handed to handleTask marked FAILED.
        val fragment = currentFragment
        // With no current fragment, or a fragment without a task, back does nothing here.
        if (fragment != null) {
            val svTask: SvTask? = fragment.svTask
            if (svTask != null) {
                svTask.status = "FAILED"
                handleTask(svTask)
            }
        }
    }

    /**
     * Back and save draft go through the same paths as the system back key and the save draft
     * dialog.
     */
    override fun onClick(view: View?) {
        if (view == binding.backButton) {
            onBackPressed()
        } else if (view == binding.saveDraftButton) {
            showSaveDraftDialog()
        }
    }

    /**
     * Inflates the layout and sets the localised title, then copies the intent extras into the
     * view model, registers the observers and only then launches the first fetch for the launch
     * type.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = AddProductActivityBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)
        showToolbar(false)
        val intent = intent

        // Title is read from a context localised to the seller's chosen language
        val appContext = SolvApplication.appContext
        // A copy of the application configuration gets the preferred language's locale, so only
        // this string lookup uses it. With no application context, the title stays "".
        val context: Context? = if (appContext != null) {
            val locale = p.h(Pref.getPreferredLanguage())
            val configuration = Configuration(appContext.resources.configuration)
            configuration.setLocale(locale)
            appContext.createConfigurationContext(configuration)
        } else {
            null
        }
        binding.titleText.text = context?.resources?.getString(R.string.add_products) ?: ""

        // The loader must be attached before any fetch or handler calls setLoading on it.
        viewModel.loadingHelper = progressController
        if (intent != null) {
            val stringExtra = intent.getStringExtra("LAUNCH_TYPE")
            if (stringExtra != null) {
                launchType = stringExtra
            }
            val productTitle = intent.getStringExtra("PRODUCT_TITLE")
            // The product title replaces the default title only when it is non-null and
            // OrderUtils.isNotEmpty accepts it.
            if (!(productTitle == null || !OrderUtils.isNotEmpty(productTitle))) {
                setToolbarTitle(getString(R.string.add_label, productTitle))
                binding.titleText.text = getString(R.string.add_label, productTitle)
            }
            intent.getStringExtra("state")
            // Every string field becomes "" when its extra is missing, and the boolean flags
            // default to false.
            viewModel.leafNodeId = intent.getStringExtra("LEAF_NODE_ID") ?: ""
            viewModel.productId = intent.getStringExtra("PRODUCT_ID") ?: ""
            viewModel.schemaName = intent.getStringExtra("PRODUCT_SCHEMA") ?: ""
            viewModel.category = intent.getStringExtra("PRODUCT_CATEGORY") ?: ""
            viewModel.numericId = intent.getStringExtra("NUMERIC_ID") ?: ""
            viewModel.subCategory = intent.getStringExtra("PRODUCT_SUB_CATEGORY") ?: ""
            viewModel.type = intent.getStringExtra("PRODUCT_TYPE") ?: ""
            viewModel.subType = intent.getStringExtra("PRODUCT_SUB_TYPE") ?: ""
            viewModel.hsn = intent.getStringExtra("PRODUCT_HSN") ?: ""
            viewModel.taxPercentage = intent.getStringExtra("PRODUCT_TAX_PERCENTAGE") ?: ""
            viewModel.allowDraft = intent.getBooleanExtra("ALLOW_DRAFT", false)
            viewModel.isCloneProduct = intent.getBooleanExtra("IS_CLONE_PRODUCT", false)
            viewModel.isFromDraft = intent.getBooleanExtra("IS_FROM_DRAFT", false)

            // Without drafts, the analytics action becomes edit_product; otherwise it keeps the
            // value the view model already holds.
            if (!viewModel.allowDraft) {
                viewModel.addProductAction = "edit_product"
            }
            updateSaveDraftVisibility()
        }
        // Each LiveData is observed with this activity as lifecycle owner, so results reach the
        // observers only while the activity is at least started.
        viewModel.categoryTreeResponseLiveData.observe(this, leafNodeObserver)
        viewModel.brandNamesLiveData.observe(this, nudgeObserver)
        viewModel.createProductLiveData.observe(this, schemaObserver)
        viewModel.updateProductLiveData.observe(this, reviewObserver)
        viewModel.productDetailLiveData.observe(this, productDetailsObserver)
        viewModel.taskLiveData.observe(this, uploadObserver)
        viewModel.attributeValuesLiveData.observe(this, variantObserver)
        viewModel.schemaLiveData.observe(this, saveObserver)
        viewModel.themeConfigLiveData.observe(this, themeConfigObserver)
        viewModel.draftLiveData.observe(this, draftObserver)
        binding.backButton.setOnClickListener(this)
        binding.saveDraftButton.setOnClickListener(this)
        // Add and clone both start from the category tree, while edit starts from the stored
        // product.
        when (launchType) {
            "LAUNCH_ADD_PRODUCT", "LAUNCH_CLONE_PRODUCT" -> {
                val revampViewModel = viewModel
                revampViewModel.launch {
                    revampViewModel.fetchLeafNodes()
                }
            }
            "LAUNCH_EDIT_PRODUCT" -> {
                // An empty PRODUCT_ID shows a toast and finishes the activity.
                if (OrderUtils.isEmpty(viewModel.productId)) {
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.empty_product_id),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                val revampViewModel = viewModel
                val productId = viewModel.productId
                revampViewModel.loadingHelper.setLoading(true)
                revampViewModel.viewModelScope.launch {
                    revampViewModel.fetchProductDetails(productId)
                }
            }
        }
    }

    /**
     * Sends a page view event named after the launch type each time the activity resumes. The
     * object id is the category for add and clone and the product id for edit.
     */
    override fun onResume() {
        super.onResume()
        when (launchType) {
            "LAUNCH_ADD_PRODUCT" -> {
                val objectId: String? = viewModel.category
                val property = Properties()
                property.addAttribute("page-name", "Add product")
                if (objectId != null) {
                    property.addAttribute(
                        "object-id",
                        objectId
                    )
                }
                AnalyticsTracker2.trackMoeEvent(
                    "Browse Page View",
                    property
                )
            }
            "LAUNCH_CLONE_PRODUCT" -> {
                val objectId: String? = viewModel.category
                val property = Properties()
                property.addAttribute("page-name", "Clone product")
                if (objectId != null) {
                    property.addAttribute(
                        "object-id",
                        objectId
                    )
                }
                AnalyticsTracker2.trackMoeEvent(
                    "Browse Page View",
                    property
                )
            }
            "LAUNCH_EDIT_PRODUCT" -> {
                val objectId: String? = viewModel.productId
                val property = Properties()
                property.addAttribute("page-name", "Edit product")
                if (objectId != null) {
                    property.addAttribute(
                        "object-id",
                        objectId
                    )
                }
                AnalyticsTracker2.trackMoeEvent(
                    "Browse Page View",
                    property
                )
            }

        }
        // The seller check runs on every resume, after the page view event has already been sent.
        if (!Pref.isSeller()) {
            Toast.makeText(
                SolvApplication.appContext,
                R.string.seller_not_enabled,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The nudge view is set up again on each start.
        binding.nudgeView.initialiseNudgeView(this)
    }

    override fun getAnalyticsScreenName(): String {
        return logTag
    }

    /**
     * The event's first field is viewModel.addProductAction, so edit flows report as edit_product.
     * Product_type is reset to UNIT before each event.
     */
    fun trackButtonClick(eventName: String?) {
        analyticsProperties["Product_type"] = "UNIT"
        AnalyticsTracker2.logEvent(
            AnalyticsEvent(viewModel.addProductAction, eventName, analyticsProperties, "Button Click", null, null, getAnalyticsScreenName())
        )
    }

    /**
     * Writes one schema value into jsonObject. An empty key or a null schema writes nothing. An
     * empty string from toJsonValue is dropped. A non-empty string is written and also recorded in
     * analyticsProperties, and any other value, null included, goes straight to put, which removes
     * the key for null under org.json.
     */
    @Throws(JSONException::class)
    fun putSchemaValue(
        jsonObject: JSONObject,
        key: String,
        value: Schema?
    ) {
        if (OrderUtils.isEmpty(key)) {
            return
        }
        if (value != null) {
            val convertValue =
                ProductFormBuilder.toJsonValue(
                    value
                )
            if (convertValue !is String || !convertValue.isEmpty()) {
                // Only non-empty strings reach this branch, which adds the unit suffix and records
                // the value for analytics.
                if (convertValue is String && convertValue.length > 0) {
                    var value: Any = convertValue
                    // A plain number as shipping weight gets a unit. For example, "2.5" becomes
                    // "2.5 KG", while "2.5kg" does not match the pattern and is written unchanged.
                    if (key == "shippingWeight" && value is String && value.trim().matches("\\d*[.]{0,1}\\d+".toRegex())) {
                        value = "$value KG"
                    }
                    jsonObject.put(key, value)
                    analyticsProperties[key] = value as Serializable
                    return
                }
                jsonObject.put(key, convertValue)
            }
        }
    }

    // Builds the product payload, including one entry per variant, from the schema and the variant states
    fun buildProductJson() {
        // The loader is turned on for the build and turned off just before the result is stored.
        viewModel.loadingHelper.setLoading(true)
        val builder = JSONObject()

        var defaultVariant: Schema? = null
        var attributes: Schema? = null
        // Top-level schema fields go straight into the payload. The variants and attributes
        // schemas are held back for the nested sections built below.
        val properties = viewModel.productSchema?.properties
        if (properties != null) {
            for ((key, value) in properties) {
                if (SchemaConstants.PRODUCT_FIXED_FIELDS.contains(key)) {
                    if (key == "taxPercentage") {
                        // A percentage becomes a fraction. For example, if parsePercentage yields
                        // 18, then 18 / 100.0 gives 0.18, which is formatted and written. An
                        // unparseable value writes no tax key.
                        val taxValue =
                            CommerceUtils.parsePercentage(value.valueString)
                        if (taxValue != null) {
                            builder.put(key, CommerceUtils.formatDecimal(taxValue.toDouble() / 100.0))
                        }
                    } else {
                        putSchemaValue(
                            builder,
                            key,
                            value
                        )
                    }
                } else if (key == "leafNodeId") {
                    putSchemaValue(
                        builder,
                        key,
                        value
                    )
                }
                else if (key == "variationThemeKnot") {
                    // The knot from the theme config overwrites the schema's own value, in the
                    // schema object itself, before it is written.
                    val variationThemeKnot = viewModel.variationThemeKnot
                    if (variationThemeKnot != null) {
                        value.valueString = variationThemeKnot
                    }
                    putSchemaValue(
                        builder,
                        key,
                        value
                    )
                } else if (key == "variants") {
                    defaultVariant = value
                } else if (key == "attributes") {
                    attributes = value
                } else if (!SchemaConstants.NON_PROPERTIES.contains(key)) {
                    putSchemaValue(
                        builder,
                        key,
                        value
                    )
                }
            }
        }
        // The id is sent only when one is known, which is the case for edits.
        if (OrderUtils.isNotEmpty(viewModel.productId)) {
            builder.put("id", viewModel.productId)
        }
        builder.put("category", viewModel.category)
        builder.put("schemaName", viewModel.schemaName)
        builder.put("productSource", "NATIVE")
        builder.put("subCategory", viewModel.subCategory)
        builder.put("type", viewModel.type)
        val subType = viewModel.subType
        // subType is left out when empty, while subCategory and type are always written, even as
        // "".
        if (subType.length > 0) {
            builder.put("subType", subType)
        }
        builder.put("sellerId", Pref.getOrgId())
        builder.put("productType", "UNIT")
        // Image keys are de-duplicated through a HashSet, so the order of the images array is not
        // kept. Unlike variant images, this list may also contain the primary image.
        val uniqueImageKeys = HashSet<String>()
        for (multiImage in viewModel.productImages.files) {
            if (OrderUtils.isNotEmpty(multiImage.filekey)) {
                uniqueImageKeys.add(multiImage.filekey)
            }
        }
        builder.put("primaryImage", viewModel.productImages.file.filekey)
        val uniqueImages = uniqueImageKeys.toList()
        val uniqueImagesArray = JSONArray()
        for (i in uniqueImages) {
            uniqueImagesArray.put(i)
        }
        builder.put("images", uniqueImagesArray)
        builder.put("state", "PUBLISHED")
        // For every category other than these two ids, no variation theme is sent. JSONObject.put
        // with null removes the key, so the payload carries an empty variantAttributes array and
        // no variationThemeId.
        if (viewModel.category != "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" && viewModel.category != "16abecae-91a8-4096-821f-e77d3703a020") {
            builder.put("variationThemeId", null as Any?)
            builder.put("variantAttributes", JSONArray())
        }
        builder.put("isActive", true)
        builder.put("isDeleted", false)
        val attributeList = JSONObject()
        // Product attributes go into a nested object. The two category-based branches let keys
        // through even when they are listed in NON_PROPERTIES, and the last branch admits a
        // NON_PROPERTIES key only when it is captured from the seller.
        if (attributes != null) {
            val properties2 = attributes.properties
            if (properties2 != null) {
                for ((key, value) in properties2) {
                    if (SchemaConstants.PRODUCT_FIXED_FIELDS.contains(key)) {
                        if (key == "taxPercentage") {
                            val number =
                                CommerceUtils.parsePercentage(value.valueString)
                            if (number != null) {
                                attributeList.put(
                                    key,
                                    CommerceUtils.formatDecimal(number.toDouble() / 100.0)
                                )
                            }
                        } else {
                            putSchemaValue(
                                attributeList,
                                key,
                                value
                            )
                        }
                    } else if (viewModel.categoryToBrandNames.keys.contains(key) && viewModel.brandToSchema.get(key) != null) {
                        // A key passes here only when it names a brand category in
                        // categoryToBrandNames and brandToSchema has a schema for it.
                        putSchemaValue(
                            attributeList,
                            key,
                            value
                        )
                    } else if (viewModel.productLevelGroups.keys.contains(key)) {
                        putSchemaValue(
                            attributeList,
                            key,
                            value
                        )
                    } else if (!SchemaConstants.NON_PROPERTIES.contains(key)) {
                        putSchemaValue(
                            attributeList,
                            key,
                            value
                        )
                    } else if (value.isCaptureFromSeller) {
                        putSchemaValue(
                            attributeList,
                            key,
                            value
                        )
                    }
                }
            }
        }
        builder.put("attributes", attributeList)

        // variantAttributeList holds the top-level fields shared by every variant, and
        // variantManadatoryFieldsAttributes holds the nested attributes they share. Each variant
        // later starts from copies of both.
        val variantArray = JSONArray()
        val variantAttributeList = JSONObject()
        val variantManadatoryFieldsAttributes = JSONObject()
        if (defaultVariant != null) {
            // Stored on the view model so that the loops over variant states below read the same
            // schema.
            viewModel.variantSchema = defaultVariant
            var variantMandatoryFields = defaultVariant.items
            var variantAttributes: Schema? = null
            val variantProperties = variantMandatoryFields.properties
            variantMandatoryFields =
                defaultVariant.items
            // Variant-level keys are skipped because each variant supplies its own values for
            // them, and the nested attributes schema is kept for the next block.
            for ((key, value) in variantProperties) {
                if (key == "leafNodeId") {
                    putSchemaValue(variantAttributeList, key, value)
                }
                else if (key == "variationThemeKnot") {
                    val variationThemeKnot = viewModel.variationThemeKnot
                    if (variationThemeKnot != null) {
                        value.valueString = variationThemeKnot
                    }
                    putSchemaValue(variantAttributeList, key, value)
                }
                else if (value.widgetType == "multiSelectSpinner") {
                    // A multi-select value is sent as a JSON array, and an empty or null selection
                    // still writes an empty array.
                    val values = value.valueArray
                    val valueArray = JSONArray()
                    if (values != null) {
                        for (item in values) {
                            valueArray.put(item)
                        }
                    }
                    variantAttributeList.put(key, valueArray)
                } else if (!viewModel.variantLevelKeys.contains(key)) {
                    if (key == "attributes") {
                        variantAttributes = value
                    } else if (!SchemaConstants.NON_PROPERTIES.contains(key) && !viewModel.variantLevelKeys.contains(
                            key
                        ) && !SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(key)
                    ) {
                        putSchemaValue(variantAttributeList, key, value)
                    }
                }
            }

            // Length and volume with a matching variant attribute schema also store their unit.
            // For example, "10 cm" writes the value and measureUOM "cm", while "10" writes no
            // unit.
            if (variantAttributes != null) {
                val entries = variantAttributes.properties.entries
                for ((key, value) in entries) {
                    val variantAttribute =
                        viewModel.variantAttributeSchemas.firstOrNull { it.key == key }
                    var isProductAttrFilled = false
                    if ((variantAttribute != null) && (key == "length" || key == "volume")) {
                        val variantValue =
                            ProductFormBuilder.toJsonValue(
                                value
                            ).toString()
                        putSchemaValue(variantManadatoryFieldsAttributes, key, value)
                        val splitValues = variantValue.split(" ")
                        if (splitValues.isNotEmpty() && splitValues.size > 1) {
                            variantManadatoryFieldsAttributes.put(
                                "measureUOM",
                                splitValues[1]
                            )
                        }
                        isProductAttrFilled = true
                    }
                    if (!isProductAttrFilled) {
                        if (!viewModel.variantLevelKeys.contains(key) && !SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(
                                key
                            )
                        ) {
                            putSchemaValue(variantManadatoryFieldsAttributes, key, value)
                        }
                    }
                }
            }
        }
        // Only the selected variants are sent when any are selected; otherwise every variant state
        // is sent.
        val catalogList = if (viewModel.selectedVariantStates.isEmpty()) viewModel.variantStates else viewModel.selectedVariantStates
        for (catalogState in catalogList) {
            // Each variant starts from a fresh copy made by serialising and parsing the shared
            // fields, so values put for one variant do not leak into the next.
            val variantJsonObject =
                JSONObject(variantAttributeList.toString())
            variantJsonObject.put("sellerId", Pref.getOrgId())
            if (OrderUtils.isNotEmpty(catalogState.localId)) {
                variantJsonObject.put("id", catalogState.localId)
            }
            // An empty or null variant primary image falls back to the product's primary image.
            var primaryImage: String? = catalogState.state.file.filekey
            if (primaryImage?.length == 0) {
                primaryImage = null
            }
            if (primaryImage == null) {
                primaryImage = viewModel.productImages.file.filekey
            }
            variantJsonObject.put("primaryImage", primaryImage)
            // The variant's primary image is left out of its images array, and duplicate keys
            // collapse in the set.
            val variantUniqueImages = HashSet<String>()
            for (image in catalogState.state.files) {
                if (OrderUtils.isNotEmpty(image.filekey)) {
                    if (image.filekey != primaryImage) {
                        variantUniqueImages.add(image.filekey)
                    }
                }
            }
            val variantUniqueImagesList = variantUniqueImages.toList()
            val variantUniqueImagesArray = JSONArray()
            for (i in variantUniqueImagesList) {
                variantUniqueImagesArray.put(i)
            }
            variantJsonObject.put("images", variantUniqueImagesArray)
            // The nested attributes likewise start from a fresh copy for each variant.
            val variantMap = JSONObject(variantManadatoryFieldsAttributes.toString())

            val variantSchema = viewModel.variantSchema
            if (variantSchema != null) {
                val variantRecords = variantSchema.items
                if (variantRecords != null) {
                    // For each required variant field that is not excluded, every entry in
                    // viewModel.variantSchemas with that key and a key that is not variant-level
                    // is written. When several match, the last one wins.
                    if (variantRecords.required != null && variantRecords.required.isNotEmpty()) {
                        for (i in variantRecords.required) {
                            if (!SchemaConstants.NON_PROPERTIES.contains(i) && !SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(
                                    i
                                )
                            ) {
                                val allValuesWithoutFirstElement = viewModel.variantSchemas
                                for (schema in allValuesWithoutFirstElement) {
                                    if (!SchemaConstants.NON_PROPERTIES.contains(i) && !SchemaConstants.VARIANT_MANDATORY_FIELDS.contains(
                                            i
                                        )
                                    ) {
                                        if (!viewModel.variantLevelKeys.contains(schema.key.trim())) {
                                            if (i == schema.key) {
                                                putSchemaValue(variantMap, i, schema)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The variant's own attribute values come next and overwrite the shared ones. Length
            // and volume also set measureUOM from the word after the first space.
            for (map in catalogState.attributes.entries) {
                if (OrderUtils.isNotEmpty(map.key)) {
                    val category = map.key
                    val value = map.value
                    variantMap.put(category, value)
                    if (category == "length" || category == "volume") {
                        val splitValues = value.split(" ")
                        if (splitValues.isNotEmpty() && splitValues.size > 1) {
                            variantMap.put("measureUOM", splitValues[1])
                        }
                    }
                }
            }
            // The CatalogState fields are reused under other names, the reverse of
            // populateVariants: title is skuId, brand is moq, description is sellingPrice,
            // modelName is mrp, featuredImageKey is stock and category is eanNumber.
            if (OrderUtils.isNotEmpty(catalogState.title)) {
                variantJsonObject.put("skuId", catalogState.title)
            }
            // A value that does not parse is left out instead of being sent as text.
            val variantMOQ =
                CommerceUtils.parseInt(catalogState.brand)
            if (variantMOQ != null) {
                variantMap.put("moq", variantMOQ.toInt())
            }
            val variantSellingPrice =
                CommerceUtils.parseDouble(catalogState.description)
            if (variantSellingPrice != null) {
                variantMap.put(
                    "sellingPrice",
                    CommerceUtils.formatDecimal(variantSellingPrice.toDouble())
                )
            }
            val variantMRP =
                CommerceUtils.parseDouble(catalogState.modelName)
            if (variantMRP != null) {
                variantMap.put("mrp", CommerceUtils.formatDecimal(variantMRP.toDouble()))
            }
            if (catalogState.featuredImageKey.length > 0) {
                variantMap.put("stock", catalogState.featuredImageKey)
            }
            if (catalogState.category.length > 0) {
                variantMap.put("eanNumber", catalogState.category)
            }
            for (schema in catalogState.colorSchemas) {
                // Tax is written on the variant object itself as a fraction, the same way as at
                // the top level. Any taxPercentage left in the nested map is removed before
                // sending.
                if (schema.key == "taxPercentage") {
                    val taxValue =
                        CommerceUtils.parsePercentage(schema.valueString)
                    if (taxValue != null) {
                        variantJsonObject.put(
                            "taxPercentage",
                            CommerceUtils.formatDecimal(taxValue.toDouble() / 100.0)
                        )
                    }
                } else if (OrderUtils.isNotEmpty(schema.valueString)) {
                    variantMap.put(
                        schema.key,
                        ProductFormBuilder.toJsonValue(
                            schema
                        )
                    )
                }
            }
            for (schema in catalogState.sizeSchemas) {
                if (OrderUtils.isNotEmpty(schema.valueString)) {
                    variantMap.put(
                        schema.key,
                        ProductFormBuilder.toJsonValue(
                            schema
                        )
                    )
                }
            }
            // The weight goes through parseWeight, not toJsonValue, and is written only when both
            // key and value are non-empty.
            val productWeightSchema: Schema? = catalogState.sizeSchema
            if (productWeightSchema != null) {
                if (OrderUtils.isNotEmpty(productWeightSchema.key) && OrderUtils.isNotEmpty(
                        productWeightSchema.valueString
                    )
                ) {
                    variantMap.put(
                        productWeightSchema.key,
                        CommerceUtils.parseWeight(
                            productWeightSchema.valueString
                        )
                    )
                }
            }
            // A positive itemSelected is a 1-based index into enum, so 3 picks enum[2]. Otherwise
            // a typed value other than the "--Select--" placeholder is used. If neither applies, a
            // toast is shown but the variant is still added without a unit.
            val uomSchema: Schema? = catalogState.colorSchema
            if (uomSchema != null) {
                if (uomSchema.itemSelected > 0 && uomSchema.enum.size > 0) {
                    variantMap.put(
                        uomSchema.key,
                        uomSchema.enum[uomSchema.itemSelected - 1]
                    )
                } else if (OrderUtils.isNotEmpty(uomSchema.valueString)
                    && uomSchema.valueString != "--Select--"
                ) {
                    variantMap.put(uomSchema.key, uomSchema.valueString)
                } else {
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(
                            R.string.unit_of_measure_is_empty
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The bundle values below are written only when the variant schema's attributes
            // property has a non-empty required list.
            val variantSchema2 = viewModel.variantSchema
            if (variantSchema2 != null) {
                val variantRecords2 = variantSchema2.items
                if (variantRecords2 != null) {
                    if (variantRecords2.properties != null && variantRecords2.properties.isNotEmpty()) {
                        val findAttributesFromProductSchema =
                            variantRecords2.properties.entries.firstOrNull { it.key == "attributes" }?.value
                        if (findAttributesFromProductSchema != null) {
                            if (findAttributesFromProductSchema.required != null && findAttributesFromProductSchema.required.isNotEmpty()) {
                                // This runs after the variant's own values, extra attributes and
                                // other attributes are written. Any non-empty value from
                                // viewModel.bundleSchemas under the same key overwrites them
                                // for every variant alike.
                                val allValuesWithoutFirstElement = viewModel.bundleSchemas

                                for (schema in allValuesWithoutFirstElement) {
                                    if (schema != null && schema.key.length > 0) {
                                        putSchemaValue(variantMap, schema.key, schema)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // These keys are removed last, so no earlier source can leave them in a variant's
            // nested attributes.
            variantMap.remove("taxPercentage")
            variantMap.remove("isActive")
            variantMap.remove("isDeleted")
            variantJsonObject.put("attributes", variantMap)
            // Only the first variant written is marked as the default.
            if (variantArray.length() == 0) {
                variantJsonObject.put("isDefault", true)
            } else {
                variantJsonObject.put("isDefault", false)
            }
            variantJsonObject.put("isActive", true)
            variantJsonObject.put("isDeleted", false)
            variantArray.put(variantJsonObject)
        }
        builder.put("variants", variantArray)
        viewModel.loadingHelper.setLoading(false)
        // The result is stored only at the end, and callers read viewModel.productJson right after
        // this returns.
        viewModel.productJson = builder
    }

    fun hideActionButtons() {
        // Hides both the action bar and the save draft button.
        ViewUtils2.hide(this.binding.actionLayout)
        ViewUtils2.hide(this.binding.saveDraftButton)
    }

    // Turns the variants of the loaded product into variant states
    fun populateVariants() {
        // Runs only while variantStates is empty, so calling it again does not add duplicate
        // variants.
        val productDetailsResponse = viewModel.productDetailData
        if (productDetailsResponse != null) {
            val variants = productDetailsResponse.variants
            if (variants != null && viewModel.variantStates.isEmpty()) {
                for (entry in variants.entries) {
                    val catalogState = CatalogState()
                    val value = entry.value
                    catalogState.localId = value.id
                    if (viewModel.category == "16abecae-91a8-4096-821f-e77d3703a020") {
                        val attributes = value.attributes
                        // The display name joins the variant's values for each theme code in knot
                        // order. For example, the knot "color_size" yields the codes color and
                        // size, joined with valueDelimiter. The schema may come before the theme
                        // config, which is asked for with it: then the product's saved knot names them.
                        val themeCodes = (viewModel.variationThemeKnot ?: productDetailsResponse.variationThemeKnot)?.split("_") ?: emptyList()
                        catalogState.colorName = themeCodes.joinToString(
                            viewModel.valueDelimiter.toString(),
                            transform = AttributeLookup(attributes)
                        )
                    } else {
                        catalogState.colorName = value.variantDisplayName ?: ""
                    }
                    // The skuId field is set first and is replaced by a skuId attribute when the
                    // variant has one.
                    catalogState.title = value.skuId
                    value.isAPOBEnabled
                    // campaignAssociated is stored as isSelected and isEditable as isEnabled.
                    catalogState.isSelected = value.campaignAssociated
                    catalogState.isEnabled = value.isEditable
                    // Review errors are keyed by their key, so a later error with the same key
                    // replaces an earlier one.
                    catalogState.reviewErrors.clear()
                    val reviewErrors = value.reviewErrors
                    if (reviewErrors != null) {
                        for (reviewError in reviewErrors) {
                            catalogState.reviewErrors[reviewError.key] = reviewError
                        }
                    }
                    for (key in viewModel.variantLevelKeys) {
                        catalogState.selectedKeys.add(key)
                    }
                    // Each attribute is routed by key, the reverse of the mapping in
                    // buildProductJson. The weight and unit schemas are deep copies, so each
                    // variant edits its own copy.
                    for (unitAttribute in value.attributes) {
                        val attributeValue = unitAttribute.value ?: ""
                        if (unitAttribute.key == "moq") {
                            catalogState.brand = attributeValue
                        } else if (unitAttribute.key == "sellingPrice") {
                            catalogState.description = attributeValue
                        } else if (unitAttribute.key == "mrp") {
                            catalogState.modelName = attributeValue
                        } else if (unitAttribute.key == "eanNumber") {
                            catalogState.category = attributeValue
                        } else if (unitAttribute.key == "stock") {
                            catalogState.featuredImageKey = attributeValue
                        } else if (unitAttribute.key == "skuId") {
                            catalogState.title = attributeValue
                        } else if (unitAttribute.key == "productWeight") {
                            val productWeightSchema = viewModel.productWeightSchema?.deepCopy()
                            catalogState.sizeSchema = productWeightSchema
                            productWeightSchema?.valueString = attributeValue
                        } else if (unitAttribute.key == "unitOfMeasure") {
                            val uomSchema = viewModel.unitOfMeasureSchema?.deepCopy()
                            catalogState.colorSchema = uomSchema
                            uomSchema?.valueString = attributeValue
                        } else if (unitAttribute.key == "footwearSizeType") {
                            catalogState.attributes[unitAttribute.key] = unitAttribute.value ?: ""
                        } else if (viewModel.variantLevelKeys.contains(unitAttribute.key)) {
                            catalogState.attributes[unitAttribute.key] = attributeValue
                        } else if (unitAttribute.key == "size" && viewModel.variantLevelKeys.contains(
                                "ageSize"
                            )
                        ) {
                            catalogState.attributes["ageSize"] = attributeValue
                        } else {
                            // Any other key is matched against both accessorySchemas and
                            // bundleSchemas, and a key found in both lists adds two copies to
                            // colorSchemas.
                            for (schema in viewModel.accessorySchemas) {
                                if (schema.key == unitAttribute.key) {
                                    val schemaCopy = schema.deepCopy()
                                    schemaCopy.valueString = attributeValue
                                    parseMultiSelectValues(schemaCopy)
                                    catalogState.colorSchemas.add(schemaCopy)
                                }
                            }
                            for (schema in viewModel.bundleSchemas) {
                                if (schema.key == unitAttribute.key) {
                                    val schemaCopy = schema.deepCopy()
                                    schemaCopy.valueString = attributeValue
                                    parseMultiSelectValues(schemaCopy)
                                    catalogState.colorSchemas.add(schemaCopy)
                                }
                            }
                        }
                    }
                    // For each knot code that the variant has, every product level group listing
                    // that code as a child also gets its parent's value. For example, with groups
                    // sizeGroup to [size] and knot "color_size", a variant with size M also stores
                    // its sizeGroup value. The shared schema in variantAttributeSchemas takes the
                    // value of the last variant processed.
                    val lProduct2l = viewModel.productDetailData
                    if (lProduct2l != null) {
                        val themeknot = lProduct2l.variationThemeKnot
                        if (themeknot != null) {
                            val themeCodes = themeknot.split("_")
                            for (code in themeCodes) {
                                val attribute2 =
                                    value.attributes.firstOrNull { it.key == code }
                                if (attribute2 != null) {
                                    for ((key2, value2) in viewModel.productLevelGroups) {
                                        val matchingCode = value2.firstOrNull { it == code }
                                        if (matchingCode != null) {
                                            val attribute3 =
                                                value.attributes.firstOrNull { it.key == key2 }
                                            catalogState.attributes[key2] = attribute3?.value ?: ""
                                            val variantAttributeSchema =
                                                viewModel.variantAttributeSchemas.firstOrNull { it.key == key2 }
                                            if (variantAttributeSchema != null) {
                                                variantAttributeSchema.valueString =
                                                    catalogState.attributes[key2] ?: ""
                                            }
                                        }
                                    }
                                    catalogState.attributes[attribute2.key] = attribute2.value ?: ""
                                }
                            }
                        }
                    }
                    // A variant with no attributes still gets fresh weight and unit schemas to
                    // edit.
                    if (value.attributes.isEmpty()) {
                        catalogState.sizeSchema = viewModel.productWeightSchema?.deepCopy()
                        catalogState.colorSchema = viewModel.unitOfMeasureSchema?.deepCopy()
                    }
                    // Each image key is wrapped in a new S3File, and the primary key is set on the
                    // state's main file.
                    catalogState.state.file.filekey = value.primaryImage
                    val images = value.images
                    val size = images.size
                    for (i in 0 until size) {
                        val file = S3File()
                        file.filekey = images[i]
                        catalogState.state.files.add(file)
                    }
                    // Only variants with both mrp and moq filled in are kept; the rest are dropped
                    // from variantStates.
                    if (!OrderUtils.isEmpty(catalogState.modelName) && !OrderUtils.isEmpty(
                            catalogState.brand
                        )
                    ) {
                        viewModel.variantStates.add(catalogState)
                    }
                }
            }
        }
    }

    /**
     * Routes a finished step to the next one. The loader is turned on at the start and off at the
     * end, except when a create or update request is sent: that branch returns early and leaves
     * the loader on while the request runs.
     */
    fun handleTask(svTask: SvTask) {
        viewModel.loadingHelper.setLoading(true)
        val type = svTask.name
        if (type == ProductDetailsRevampFragment.NAME) {
            // Details lead to page 1, and variants lead to page 2.
            binding.orderPager.setCurrentItem(1, true)
            viewModel.updateStep(svTask.name)
        } else if (type == ProductVariantRevampFragment.NAME) {
            binding.orderPager.setCurrentItem(2, true)
            viewModel.updateStep(svTask.name)
        } else if (type == CatalogImageRevampFragment.NAME) {
            // After the images step, the pager is replaced by one review page per variant, named
            // by the variant's colorName, and the payload is built for those review pages.
            if (viewModel.isVariantDetailsValid) {
                ViewUtils2.hide(binding.contentLayout)
                ViewUtils2.hide(binding.tabs)
                variantPagerAdapter = TabFragmentAdapter(this)
                for (catalogState in if (viewModel.selectedVariantStates.isEmpty()) viewModel.variantStates else viewModel.selectedVariantStates) {
                    variantPagerAdapter?.let {
                        it.addFragment(
                            ProductReviewRevampFragment(catalogState),
                            catalogState.colorName
                        )
                    }
                }
                // The offscreen limit follows the number of selected variants.
                binding.reviewViewPager.offscreenPageLimit = viewModel.selectedVariantStates.size
                binding.reviewViewPager.setAdapter(variantPagerAdapter)
                ViewPagerUtils.attachTabLayout(binding.reviewTabLayout, binding.reviewViewPager)
                binding.reviewLayout.visibility = View.VISIBLE
                buildProductJson()
            } else {
                // Invalid variant details send the user back to the variant page.
                viewModel.isVariantDetailsValid = false
                Toast.makeText(
                    SolvApplication.appContext, getString(R.string.please_fill_variant_details),
                    Toast.LENGTH_SHORT
                ).show()
                binding.orderPager.setCurrentItem(1, true)
            }
        } else if (type == ProductReviewRevampFragment.NAME) {
            // Whether product details were loaded decides between update and create. When no JSON
            // has been built, nothing is sent and the loader is turned off below.
            val jSONObject = viewModel.productJson
            if (jSONObject != null) {
                if (viewModel.productDetailData != null) {
                    trackButtonClick("product_publish_from_full_edit")
                    val revampViewModel = viewModel
                    revampViewModel.loadingHelper.setLoading(true)
                    revampViewModel.launch {
                        revampViewModel.updateProduct(jSONObject)
                    }

                } else {
                    trackButtonClick("product_publish_from_add_product")
                    val revampViewModel = viewModel
                    revampViewModel.loadingHelper.setLoading(true)
                    revampViewModel.launch {
                        revampViewModel.createProduct(jSONObject)
                    }
                }
                return
            }

        } else if (type == StatusFragment.NAME) {
            // Reaching the status step closes the activity.
            finish()
        }
        viewModel.loadingHelper.setLoading(false)
    }

    /**
     * Splits a multi-select value into valueArray. For example, "[red, blue]" loses its first and
     * last characters and adds "red" and "blue". Values are appended to whatever the array already
     * holds, empty parts are skipped, and other widget types are left alone.
     */
    fun parseMultiSelectValues(attributes: Schema) {
        if (attributes.widgetType == "multiSelectSpinner") {
            var valueString: String? = attributes.valueString
            if (valueString?.length == 0) {
                valueString = null
            }
            if (valueString != null) {
                if (valueString.contains("[") && valueString.contains("]")) {
                    valueString = valueString.substring(1, valueString.length - 1)
                }
                val split = valueString.split(",").toTypedArray()
                val length = split.size
                for (i in 0..<length) {
                    if (split[i].length > 0) {
                        attributes.valueArray.add(split[i].trim())
                    }
                }
            }
        }
    }

    /**
     * Save to draft builds the payload and, once it converts to a Gson JsonObject, sends it to
     * saveDraft. If the conversion fails, the error is logged and nothing is sent. Exit add
     * product finishes the activity.
     */
    fun showSaveDraftDialog() {
        DialogUtils.showDialog(
            this,
            null,
            getString(R.string.warning_save_as_draft),
            getString(R.string.you_can_publish_later),
            null,
            0,
            getString(R.string.save_to_draft),
            getString(R.string.exit_add_product),
            false,
            object : DialogUtils.Callback {
                override fun onPositiveClick() {
                    buildProductJson()
                    val jSONObject = viewModel.productJson
                    if (jSONObject != null) {
                        trackButtonClick("product_save_draft")

                        val revampViewModel: CatalogueRevampViewModel = viewModel
                        val jSONObject2 = jSONObject.toString()

                        var catalog: JsonObject?

                        try {
                            catalog = GsonBuilder().create().fromJson(
                                jSONObject2,
                                JsonObject::class.java
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                            catalog = null
                        }
                        if (catalog != null) {
                            revampViewModel.loadingHelper.setLoading(true)
                            revampViewModel.launch {
                                revampViewModel.saveDraft(catalog)
                            }
                        }
                    }
                }

                override fun onDismiss() {}
                override fun onNegativeClick() {
                    finish()
                }
            },
            null,
            null,
            true,
            false,
            false
        )
    }

    /**
     * INVISIBLE hides the button but keeps its space in the layout, so the layout does not shift
     * when the button appears.
     */
    fun updateSaveDraftVisibility() {
        if (viewModel.allowDraft && viewModel.canSaveAsDraft()) {
            binding.saveDraftButton.visibility = View.VISIBLE
        } else {
            binding.saveDraftButton.visibility = View.INVISIBLE
        }
    }
}
