/*
 * Runs the product add, clone and edit screen. onCreate copies the launch extras into
 * CatalogueViewModel, registers observers on its result streams, then requests either the category
 * tree (add or clone) or the saved product (edit). The nested handler classes have the Function2
 * shape that Resource.handle takes, and each acts on one kind of response. The theme handler
 * requests variation content, the content handler fills skuIdSet and requests the category schema,
 * and the details handler copies an existing product into the view model. handleTask moves through
 * the form steps. buildProductJson turns the filled schemas and variant items into viewModel.json,
 * which both the draft save and the publish call send.
 */
package com.obvevel.commerce.ui.catalog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.obvevel.commerce.R
import androidx.lifecycle.Observer
import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.databinding.AddProductActivityBinding
import com.obvevel.commerce.ui.catalog.fragments.ComingSoonFragment
import com.obvevel.commerce.ui.catalog.fragments.ProductReviewFragment
import com.obvevel.commerce.ui.catalog.fragments.StatusFragment
import com.obvevel.commerce.ui.catalog.fragments.add.CatalogImageFragment
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment
import com.obvevel.commerce.ui.catalog.fragments.add.ProductVariantFragment
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.hide
import java.io.Serializable
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Listens for clicks on its own back and save-draft buttons; onClick tells them apart by view
 * identity.
 */
class AddProductActivity : HiltAddProductActivity(), View.OnClickListener {

    /**
     * Inflated at the start of onCreate; any access before that throws.
     */
    lateinit var binding: AddProductActivityBinding
    /**
     * This class never assigns it, yet onCreate reads it before any fetch starts, so it must
     * already hold a value by then or Kotlin throws an uninitialized lateinit error.
     */
    lateinit var viewModel: CatalogueViewModel
    /**
     * Built again each time handleTask reaches the image step in edit mode, with one review page
     * per variant.
     */
    var variantPagerAdapter: TabFragmentAdapter? = null
    /**
     * Starts as the add flow and is replaced by the LAUNCH_TYPE extra. It picks the first request
     * in onCreate and the page-view event in onResume; any value other than the three handled
     * strings starts no request.
     */
    var launchType: String = "LAUNCH_ADD_PRODUCT"
    @JvmField
    val pagerAdapter: TabFragmentAdapter = TabFragmentAdapter(this)

    /**
     * Also used as the analytics screen name, through getAnalyticsScreenName.
     */
    private val tag: String = "AddProductActivity"

    /**
     * Registered in onCreate on variationThemesResult, not on an error stream.
     */
    val errorObserver = AddProductObserver(this, 0)
    /**
     * Registered in onCreate on productDetailResult.
     */
    val productDetailsObserver = AddProductComingSoonObserver(this, 0)
    /**
     * Registered in onCreate on checkSkuResult.
     */
    val variantContentObserver = AddProductResultObserver(this, 0)
    /**
     * Registered on saveResult. It clears the loading state set by the draft dialog before looking
     * at the result, so the spinner stops on both success and failure. A null resource only clears
     * loading.
     */
    val productResultObserver = Observer<Resource<ApiResponse<Any>?>?> {
        viewModel.getLoadingIndicator().setLoading(false)
        it?.handle(DraftSuccessObserver(this))
    }
    /**
     * Registered on deleteResult. On success ReviewSubmitHandler marks the product published and
     * shows the QC dialog.
     */
    val statusObserver2 = Observer<Resource<ApiResponse<Any>?>?> {
        viewModel.getLoadingIndicator().setLoading(false)
        it?.handle(ReviewSubmitHandler(this))
    }

    /**
     * The path down to the leaf category picked before this screen, shallowest first: it fills the
     * category levels that the intent left empty, then the variation themes of the deepest level
     * are loaded.
     */
    val taskObserver = Observer<ApiResponse<List<CategoryTree>>?> { response ->
        val levels = response?.data?.sortedWith(DepthComparator())?.map { it.id }
        // A null or empty tree means no category path to build on, so the form is hidden and the
        // coming-soon screen replaces it.
        if (levels.isNullOrEmpty()) {
            binding.contentLayout.hide()
            hideLoading()
            replaceFragment(ComingSoonFragment(), R.id.otherFragmentHolder)
            return@Observer
        }
        // Only empty levels are filled, so category values from the intent win. For example, nodes
        // with depths 2, 0, 1 and ids c, a, b sort to a, b, c. That gives category a, subCategory
        // b and type c, while subType stays empty because getOrElse(3) returns "".
        if (viewModel.category.isEmpty()) viewModel.category = levels.getOrElse(0) { "" }
        if (viewModel.subCategory.isEmpty()) viewModel.subCategory = levels.getOrElse(1) { "" }
        if (viewModel.type.isEmpty()) viewModel.type = levels.getOrElse(2) { "" }
        if (viewModel.subType.isEmpty()) viewModel.subType = levels.getOrElse(3) { "" }
        // last() cannot throw here because the list was checked for emptiness above, and it is the
        // deepest node after sorting.
        viewModel.getVariationThemes(levels.last())
    }
    /**
     * Registered on schemaResult.
     */
    val reviewSuccessObserver = AddProductObserver(this, 1)
    /**
     * Registered on variationContentResult.
     */
    val submitObserver = AddProductComingSoonObserver(this, 1)
    /**
     * Registered on result.
     */
    val themeObserver = AddProductResultObserver(this, 1)

    /**
     * Collects the string values written by putSchemaValue plus Product_type, and is sent with
     * every button-click event. Nothing in this class clears it, so values from an earlier build
     * stay until overwritten.
     */
    val analyticsParams = HashMap<String, Serializable>()

    override fun getAnalyticsScreenName(): String {
        return tag
    }

    /**
     * Checks run from the outermost state inward: the coming-soon screen closes the activity, an
     * open review layout returns to the form, and a visible form either closes or asks about
     * leaving.
     */
    override fun onBackPressed() {
        if (currentFragment is ComingSoonFragment) {
            finish()
            return
        }

        // Close the review section and go back to the form
        if (binding.reviewLayout.visibility == View.VISIBLE) {
            binding.reviewLayout.hide()
            binding.contentLayout.visibility = View.VISIBLE
            return
        }

        if (binding.contentLayout.visibility == View.VISIBLE) {
            // Product loaded for editing without draft support: leave right away
            if (viewModel.productDetail != null && !viewModel.allowDraft) {
                finish()
                return
            }
            // If no draft can be saved, the user is asked to confirm leaving. Only onCloseClick
            // finishes the activity; the positive and negative callbacks do nothing here.
            if (!viewModel.canSaveDraft()) {
                val callback = object : DialogUtils.DialogActionCallback {
                    override fun onNegativeClick() {}

                    override fun onPositiveClick() {}

                    override fun onCloseClick() {
                        this@AddProductActivity.finish()
                    }
                }
                DialogUtils.showGenericDialog(
                    this,
                    null,
                    getString(R.string.title_sure_to_quit),
                    getString(R.string.note_can_save),
                    null,
                    0,
                    getString(R.string.continue_adding),
                    getString(R.string.discard),
                    false,
                    callback,
                    null,
                    null,
                    true,
                    false,
                    false
                )
            } else if (viewModel.canSaveDraft()) {
                // A draft can be saved, so the dialog offers to save before leaving.
                showSaveDraftDialog()
            } else {
                finish()
            }
        }

        // After the visibility checks, the current fragment's task, if it has one, goes through
        // handleTask as a failed task.
        val t = currentFragment?.getSvTask()
        if (t != null) {
            handle_BackButtonPressed(t)
        }
    }

    /**
     * Only the status changes; handleTask picks its action from the task name alone.
     */
    private fun handle_BackButtonPressed(t: SvTask) {
        t.status = "FAILED"
        handleTask(t)
    }

    /**
     * Compares view instances, so only the two binding buttons are acted on; any other view is
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.backButton -> {
                onBackPressed()
            }

            binding.saveDraftButton -> {
                showSaveDraftDialog()
            }
        }
    }

    /**
     * Order matters. The binding must exist before the content view is set, the loading indicator
     * must be set before any request, and the extras must be read before the launchType switch,
     * which reads launchType and productId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddProductActivityBinding.inflate(layoutInflater)
        super.setSvChildContentView(binding.root)
        showToolbar(false)

        val launchIntent: Intent? = intent

        // Title in the language chosen by the user
        val appContext = SolvApplication.appContext
        val context: Context? = if (appContext != null) {
            val locale = androidx.camera.camera2.internal.compat.p.h(Pref.getPreferredLanguage())
            // Copies the application configuration so setting the locale changes only the copy.
            // createConfigurationContext then returns a context whose resources resolve strings in
            // that locale, and it is used only for the title.
            val configuration = Configuration(appContext.resources.configuration)
            configuration.setLocale(locale)
            appContext.createConfigurationContext(configuration)
        } else {
            null
        }
        // With no application context the title is left empty.
        val title = context?.resources?.getString(R.string.add_products)
        binding.titleText.text = title ?: ""

        // From here on, every getLoadingIndicator() call in this class drives the screen's
        // progress controller.
        viewModel.loadingIndicator = progressController

        // Missing string extras become "" so later isEmpty and isBlank checks work. taskObserver
        // relies on this when it fills in empty category levels.
        if (launchIntent != null) {
            launchIntent.getStringExtra("LAUNCH_TYPE")?.let {
                launchType = it
            }
            // A non-blank PRODUCT_TITLE replaces the localized title with the add label built from
            // it.
            launchIntent.getStringExtra("PRODUCT_TITLE")?.let { productTitle ->
                if (OrderUtils.isNotBlank(productTitle)) {
                    setToolbarTitle(getString(R.string.add_label, productTitle))
                    binding.titleText.text = getString(R.string.add_label, productTitle)
                }
            }
            launchIntent.getStringExtra("state")

            viewModel.leafNodeId = launchIntent.getStringExtra("LEAF_NODE_ID") ?: ""
            viewModel.productId = launchIntent.getStringExtra("PRODUCT_ID") ?: ""
            viewModel.schemaName = launchIntent.getStringExtra("PRODUCT_SCHEMA") ?: ""
            viewModel.category = launchIntent.getStringExtra("PRODUCT_CATEGORY") ?: ""
            viewModel.subCategory = launchIntent.getStringExtra("PRODUCT_SUB_CATEGORY") ?: ""
            viewModel.type = launchIntent.getStringExtra("PRODUCT_TYPE") ?: ""
            viewModel.subType = launchIntent.getStringExtra("PRODUCT_SUB_TYPE") ?: ""
            viewModel.hsn = launchIntent.getStringExtra("PRODUCT_HSN") ?: ""
            viewModel.taxPercentage = launchIntent.getStringExtra("PRODUCT_TAX_PERCENTAGE") ?: ""
            // The flag defaults to false. Without draft support the session counts as an edit, and
            // actionType is passed as the first argument of every AnalyticsEvent built in
            // trackButtonClick.
            viewModel.allowDraft = launchIntent.getBooleanExtra("ALLOW_DRAFT", false)
            launchIntent.getBooleanExtra("IS_CLONE_PRODUCT", false)
            if (!viewModel.allowDraft) {
                viewModel.actionType = "edit_product"
            }
            // Runs after allowDraft is read because the button's visibility depends on it.
            updateSaveDraftButton()
        }

        // Each observer is tied to this activity's lifecycle. Callbacks arrive only while it is at
        // least started and stop when it is destroyed.
        viewModel.deleteResult.observe(this, statusObserver2)
        viewModel.productDetailResult.observe(this, productDetailsObserver)
        viewModel.schemaResult.observe(this, reviewSuccessObserver)
        viewModel.checkSkuResult.observe(this, variantContentObserver)
        viewModel.saveResult.observe(this, productResultObserver)
        viewModel.categoryTreeResult.observe(this, taskObserver)
        viewModel.result.observe(this, themeObserver)
        viewModel.variationThemesResult.observe(this, errorObserver)
        viewModel.variationContentResult.observe(this, submitObserver)

        binding.backButton.setOnClickListener(this)
        binding.saveDraftButton.setOnClickListener(this)

        when (launchType) {
            "LAUNCH_EDIT_PRODUCT" -> {
                // Editing needs a product id. Without one the user sees a toast, the activity
                // finishes, and the return stops the fetch below.
                if (OrderUtils.isBlankOrNull(viewModel.productId)) {
                    val message = getString(R.string.empty_product_id)
                    Looper.getMainLooper()
                    Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }

                val productId = viewModel.productId
                viewModel.getLoadingIndicator().setLoading(true)
                // The fetch runs in viewModelScope, so it is cancelled only when the view model is
                // cleared, not when this activity instance goes away.
                viewModel.viewModelScope.launch {
                    viewModel.fetchProductDetails(productId, true, true)
                }
            }

            "LAUNCH_CLONE_PRODUCT", "LAUNCH_ADD_PRODUCT" -> {
                // Add and clone both start from the category tree, which taskObserver handles
                // through categoryTreeResult.
                viewModel.launch {
                    viewModel.fetchCategoryTree()
                }
            }
        }
    }

    /**
     * A page-view event is sent on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()

        when (launchType) {
            "LAUNCH_EDIT_PRODUCT" -> {
                // For edit the object id is the product id. For clone and add it is the top
                // category, which can still be the intent value or empty if taskObserver has not
                // filled it yet.
                val cat: String? = viewModel.productId
                val moeEventParam = Properties()
                moeEventParam.addAttribute("page-name", "Edit product")
                if (cat != null) {
                    moeEventParam.addAttribute("object-id", cat)
                }
                AnalyticsTracker2.instance.sendMoeEvent("Browse Page View", moeEventParam)
            }

            "LAUNCH_CLONE_PRODUCT" -> {
                val cat: String? = viewModel.category
                val moeEventParam = Properties()
                moeEventParam.addAttribute("page-name", "Clone product")
                if (cat != null) {
                    moeEventParam.addAttribute("object-id", cat)
                }
                AnalyticsTracker2.instance.sendMoeEvent("Browse Page View", moeEventParam)
            }

            "LAUNCH_ADD_PRODUCT" -> {
                val cat: String? = viewModel.category
                val moeEventParam = Properties()
                moeEventParam.addAttribute("page-name", "Add product")
                if (cat != null) {
                    moeEventParam.addAttribute("object-id", cat)
                }
                AnalyticsTracker2.instance.sendMoeEvent("Browse Page View", moeEventParam)
            }
        }

        // The seller check repeats on every resume and runs after the analytics event. A user who
        // is not a seller sees a toast and the activity finishes.
        if (!Pref.isSeller()) {
            Looper.getMainLooper()
            Toast.makeText(SolvApplication.appContext, R.string.seller_not_enabled, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the nudge view is set up again each time the activity becomes
        // visible.
        binding.nudgeView.initialiseNudgeView(this)
    }

    /**
     * Refreshes the save-draft button before routing the task, since the step just finished may
     * have changed whether a draft can be saved.
     */
    class TaskResultHandler(val activity: AddProductActivity) : Function2<Resource<*>, SvTask, Unit> {
        override fun invoke(p1: Resource<*>, t: SvTask) {
            activity.updateSaveDraftButton()
            activity.handleTask(t)
        }
    }

    /**
     * Copies the saved product into the view model, switches the title to the edit label, and
     * requests variation themes for its category. taxPercentage is not copied. A response without
     * productDetails changes nothing.
     */
    class ProductDetailsHandler(val activity: AddProductActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        override fun invoke(p1: Resource<*>, r: ApiResponse<*>) {
            val productDetailsResponse = r.data as ProductDetailsResponse?

            productDetailsResponse?.productDetails?.let {
                activity.viewModel.productDetail = it
                activity.viewModel.productId = activity.viewModel.productDetail?.id ?: ""
                activity.viewModel.category = activity.viewModel.productDetail?.category ?: ""
                activity.viewModel.subCategory = activity.viewModel.productDetail?.subCategory ?: ""
                activity.viewModel.type = activity.viewModel.productDetail?.type ?: ""
                activity.viewModel.subType = activity.viewModel.productDetail?.subType ?: ""
                activity.viewModel.hsn = activity.viewModel.productDetail?.hsn ?: ""
                activity.setToolbarTitle(activity.getString(R.string.edit_product))
                activity.binding.titleText.text = activity.getString(R.string.edit_product)

                // Use the most specific category level that is set
                var c = activity.viewModel.subType
                if (OrderUtils.isBlankOrNull(c) && OrderUtils.isNotBlank(activity.viewModel.type)) {
                    c = activity.viewModel.type
                }

                if (OrderUtils.isBlankOrNull(c) && OrderUtils.isNotBlank(activity.viewModel.subCategory)) {
                    c = activity.viewModel.subCategory
                }

                if (OrderUtils.isBlankOrNull(c) && OrderUtils.isNotBlank(activity.viewModel.category)) {
                    c = activity.viewModel.category
                }

                // The themes request uses the most specific level found, the same rule
                // taskObserver applies through the last tree node.
                activity.viewModel.getVariationThemes(c)
            }
        }
    }

    /**
     * Success is the exact status string "Success"; any other status shows the response's error
     * message on the loading indicator instead of the dialog.
     */
    class DraftSuccessObserver(val activity: AddProductActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        override fun invoke(p1: Resource<*>, r: ApiResponse<*>) {
            if (r.status == "Success") {
                val message = activity.getString(R.string.draft_success)
                val okText = activity.getString(R.string.done)

                // The dialog has one button. Its callback object receives the activity, so the
                // follow-up action belongs to DraftSavedDialogCallback.
                DialogUtils.showGenericDialog(
                    activity,
                    R.drawable.ic_roundtick,
                    message,
                    null,
                    null,
                    1,
                    okText,
                    null,
                    false,
                    DraftSavedDialogCallback(activity),
                    null,
                    null,
                    false,
                    false,
                    false
                )
            } else {
                activity.viewModel.getLoadingIndicator().setError(r.getErrorMessage(activity))
            }
        }
    }

    /**
     * isPublished is set before the step changes, so anything reacting to the review step already
     * sees the product as published.
     */
    class ReviewSuccessHandler(val activity: AddProductActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        override fun invoke(p1: Resource<*>, r: ApiResponse<*>) {
            if (r.status == "Success") {
                activity.viewModel.isPublished = true
                activity.viewModel.setCurrentStep(ProductReviewFragment.NAME)
                AddProductActivity.showQcSuccessDialog(activity)
            } else {
                activity.viewModel.getLoadingIndicator().setError(r.getErrorMessage(activity))
            }
        }
    }

    /**
     * Stores the variation content, turns its keys into skuIdSet, then requests the category
     * schema for the most specific category level. buildProductJson later uses skuIdSet to keep
     * variation keys out of the shared variant fields.
     */
    class VariantContentHandler(val activity: AddProductActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        override fun invoke(p1: Resource<*>, r: ApiResponse<*>) {
            @Suppress("UNCHECKED_CAST")
            val values = (r.data as ApiContent<VariationContent>?)?.content
            // No variation content means the form cannot be built. The form and action views are
            // hidden and the coming-soon screen is added on top instead of replacing the current
            // fragment.
            if (values.isNullOrEmpty()) {
                activity.binding.contentLayout.hide()
                activity.hideActionViews()
                activity.addFragment(ComingSoonFragment(), R.id.otherFragmentHolder)
                return
            }

            @Suppress("UNCHECKED_CAST")
            activity.viewModel.variationContents = r.data as ApiContent<VariationContent>?
            activity.viewModel.skuIdSet.clear()

            // Size and color each add a companion key as well as their own. For example, keys size
            // and color give {sizeType, size, primaryColor, color}.
            values.forEach {
                if (it.key == "size") activity.viewModel.skuIdSet.add("sizeType")
                if (it.key == "color") activity.viewModel.skuIdSet.add("primaryColor")
                activity.viewModel.skuIdSet.add(it.key)
            }

            // A single color variation keeps only its own key
            if (values.size == 1 && values[0].key == "color") {
                activity.viewModel.skuIdSet.clear()
                activity.viewModel.skuIdSet.add(values[0].key)
            }

            // Use the most specific category level that is set
            var c = activity.viewModel.subType
            if (OrderUtils.isBlankOrNull(c) && OrderUtils.isNotBlank(activity.viewModel.type)) {
                c = activity.viewModel.type
            }

            if (OrderUtils.isBlankOrNull(c) && OrderUtils.isNotBlank(activity.viewModel.subCategory)) {
                c = activity.viewModel.subCategory
            }

            if (OrderUtils.isBlankOrNull(c) && OrderUtils.isNotBlank(activity.viewModel.category)) {
                c = activity.viewModel.category
            }

            // The schema is fetched for the same most-specific level chosen as in
            // ProductDetailsHandler.
            val viewModel = activity.viewModel
            viewModel.launch {
                viewModel.fetchCategorySchema(c)
            }
        }
    }

    /**
     * Same effect as ReviewSuccessHandler; this is the one statusObserver2 passes to handle.
     */
    class ReviewSubmitHandler(val activity: AddProductActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        override fun invoke(p1: Resource<*>, r: ApiResponse<*>) {
            if (r.status == "Success") {
                activity.viewModel.isPublished = true
                activity.viewModel.setCurrentStep(ProductReviewFragment.NAME)
                AddProductActivity.showQcSuccessDialog(activity)
            } else {
                activity.viewModel.getLoadingIndicator().setError(r.getErrorMessage(activity))
            }
        }
    }

    /**
     * Shows the form and stores the first theme returned. Then it turns loading back on and
     * requests that theme's variation content, so the spinner covers the next request.
     */
    class VariationThemeHandler(val activity: AddProductActivity) :
        Function2<Resource<*>, ApiResponse<*>, Unit> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(t: Resource<*>, r: ApiResponse<*>) {
            val themes = r.data as List<VariationTheme>?
            if (themes.isNullOrEmpty()) {
                activity.binding.contentLayout.hide()
                activity.hideActionViews()
                activity.addFragment(ComingSoonFragment(), R.id.otherFragmentHolder)
                return
            }
            activity.binding.contentLayout.visibility = View.VISIBLE
            activity.hideLoading()
            // The first theme is used for the product
            activity.viewModel.variationTheme = themes[0]
            val id = themes[0].id
            val viewModel = activity.viewModel
            viewModel.getLoadingIndicator().setLoading(true)
            viewModel.launch {
                // A null theme id is sent as "".
                viewModel.fetchVariationContent(id ?: "")
            }
        }
    }

    /**
     * Maps pager positions 0, 1 and 2 to the details, variant and image steps. Any other position
     * only hides the keyboard.
     */
    class PageChangeListener(val activity: AddProductActivity) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            activity.hideKeyboard()
            when (position) {
                0 -> {
                    activity.viewModel.setCurrentStep(ProductDetailsFragment.NAME)
                }

                1 -> {
                    activity.viewModel.setCurrentStep(ProductVariantFragment.NAME)
                }

                2 -> {
                    activity.viewModel.setCurrentStep(CatalogImageFragment.NAME)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Orders category tree nodes by their relative depth.
     */
    class DepthComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as CategoryTree).relativeDepth, (b as CategoryTree).relativeDepth)
        }
    }

    /**
     * Sets Product_type each time, then sends every parameter collected so far under the current
     * actionType.
     */
    fun trackButtonClick(eventName: String) {
        analyticsParams["Product_type"] = "UNIT"
        val event = AnalyticsEvent(
            viewModel.actionType,
            eventName,
            analyticsParams,
            "Button Click",
            null,
            null,
            getAnalyticsScreenName()
        )

        AnalyticsTracker2.trackEvent(event)
    }

    /**
     * Writes one schema value into targetObject. A blank name, a null schema and an empty string
     * value are all skipped. Only non-empty strings are also recorded in analyticsParams. Any
     * other value is put as it is; with org.json a null value removes the key instead of storing
     * null.
     */
    fun putSchemaValue(targetObject: JSONObject, propertyName: String, schema: Schema?) {
        if (OrderUtils.isBlankOrNull(propertyName)) return
        if (schema != null) {
            var value: Any? = SchemaFormHelper.getSchemaValue(schema)
            if (value is String && value.isEmpty()) {
                // Empty string values are not sent
                return
            }

            if (value is String && value.isNotEmpty()) {
                // Weights that are a plain number get a unit. For example, "2.5" becomes "2.5 KG",
                // "12" becomes "12 KG" and ".5" also matches. "2." and "2kg" do not match and are
                // sent unchanged.
                if (propertyName == "shippingWeight" &&
                    Pattern.compile("\\d*[.]{0,1}\\d+").matcher(value.trim()).matches()
                ) {
                    value = "$value KG"
                }
                targetObject.put(propertyName, value)
                analyticsParams[propertyName] = value as Serializable
            } else {
                targetObject.put(propertyName, value)
            }
        }
    }

    /**
     * Builds viewModel.json from top-level schema fields, fixed view model fields, the attributes
     * sub-schema and one object per variant. The variants and attributes sub-schemas are set aside
     * during the first loop and handled afterwards.
     */
    fun buildProductJson() {
        viewModel.getLoadingIndicator().setLoading(true)

        val productObject = JSONObject()

        var attributes: Schema? = null
        var variants: Schema? = null
        viewModel.productSchema?.properties?.let {
            it.forEach { entry ->
                if (entry.key in SchemaConstants.Companion.PRODUCT_FIXED_FIELDS) {
                    // Tax is parsed as a percent and stored as a fraction. If parsePercent returns
                    // 18, the stored value is 0.18 after rounding. If parsing fails, the key is
                    // left out.
                    if (entry.key == "taxPercentage") {
                        CommerceUtils.parsePercent(entry.value.valueString)?.let { percent ->
                            val taxPercentage: Double = percent.toDouble() / 100.0
                            productObject.put(
                                entry.key,
                                CommerceUtils.roundToTwoDecimals(taxPercentage)
                            )
                        }
                    } else {
                        putSchemaValue(productObject, entry.key, entry.value)
                    }
                } else if (entry.key == "variants") {
                    variants = entry.value
                } else if (entry.key == "attributes") {
                    attributes = entry.value
                } else if (entry.key in SchemaConstants.Companion.NON_PROPERTIES) {
                    // Skip these fields
                } else {
                    putSchemaValue(productObject, entry.key, entry.value)
                }
            }
        }

        // The id is sent only when there is a product id, so an add or clone without one is sent
        // with no id.
        if (OrderUtils.isNotBlank(viewModel.productId)) {
            productObject.put("id", viewModel.productId)
        }

        // These puts replace any value with the same key from the schema loop above, so the view
        // model's category levels and the fixed values win.
        productObject.put("category", viewModel.category)
        productObject.put("schemaName", viewModel.schemaName)
        productObject.put("productSource", "NATIVE")
        productObject.put("subCategory", viewModel.subCategory)
        productObject.put("type", viewModel.type)
        productObject.put("subType", viewModel.subType)
        productObject.put("sellerId", Pref.getOrgId())
        productObject.put("productType", "UNIT")

        // The HashSet removes duplicate and blank keys but does not keep the order the files were
        // added in. The primary image is not taken out of this list.
        val imgSet = HashSet<String>()
        viewModel.catalogModel.files.forEach {
            if (OrderUtils.isNotBlank(it.filekey)) {
                imgSet.add(it.filekey)
            }
        }

        productObject.put("primaryImage", viewModel.catalogModel.primaryImage.filekey)
        val imgList = imgSet.toList()
        val imgArray = JSONArray()

        for (element in imgList) {
            imgArray.put(element)
        }

        productObject.put("images", imgArray)

        productObject.put("state", "PUBLISHED")

        // With no theme the value is null, so org.json leaves variationThemeId out of the object.
        productObject.put("variationThemeId", viewModel.variationTheme?.id)
        productObject.put("isActive", true)
        productObject.put("isDeleted", false)

        val variantAttributes: List<String>? = viewModel.variationTheme?.attributeIds

        val variantAttributesArray = JSONArray()

        variantAttributes?.let {
            for (element in it) {
                variantAttributesArray.put(element)
            }
        }

        productObject.put("variantAttributes", variantAttributesArray)

        // Same rules as the top-level loop, except variants and attributes have no special case
        // here, so such keys fall to putSchemaValue.
        val attributesObject = JSONObject()
        attributes?.let {
            it.properties?.let {
                it.forEach { entry ->
                    if (entry.key in SchemaConstants.Companion.PRODUCT_FIXED_FIELDS) {
                        if (entry.key == "taxPercentage") {
                            CommerceUtils.parsePercent(entry.value.valueString)?.let { percent ->
                                val taxPercentage: Double = percent.toDouble() / 100.0
                                attributesObject.put(
                                    entry.key, CommerceUtils.roundToTwoDecimals(
                                        taxPercentage
                                    )
                                )
                            }
                        } else {
                            putSchemaValue(attributesObject, entry.key, entry.value)
                        }
                    } else if (entry.key in SchemaConstants.Companion.NON_PROPERTIES) {
                        // Skip these fields
                    } else {
                        putSchemaValue(attributesObject, entry.key, entry.value)
                    }
                }
            }
        }
        productObject.put("attributes", attributesObject)

        // Both objects are templates: each variant starts from a parsed copy, so a value put for
        // one variant never reaches another.
        val variantsObject = JSONObject()
        val variantAttributes_OvertWrite = JSONObject()

        // Variant properties other than the variation keys and the mandatory variant fields
        variants?.let {
            // Stored so the per-variant loop below can read the required list and properties of
            // the variant items.
            viewModel.variantsSchema = it

            var variantAttributesSchema: Schema? = null
            val productLevelFields = it.items.properties
            productLevelFields.forEach { entry ->
                if (entry.key in viewModel.skuIdSet) {
                    // Variation keys are filled per variant
                } else if (entry.key == "attributes") {
                    variantAttributesSchema = entry.value
                } else if (entry.key in SchemaConstants.Companion.NON_PROPERTIES) {
                    // Skip these fields
                } else if (entry.key in viewModel.skuIdSet) {
                    // Skip these fields
                } else if (entry.key in SchemaConstants.Companion.VARIANT_MANDATORY_FIELDS) {
                    // Skip these fields
                } else {
                    putSchemaValue(variantsObject, entry.key, entry.value)
                }
            }

            variantAttributesSchema?.let {
                it.properties.let {
                    it.forEach { entry ->
                        if (entry.key in viewModel.skuIdSet) {
                            // Variation keys are filled per variant
                        } else if (entry.key in SchemaConstants.Companion.VARIANT_MANDATORY_FIELDS) {
                            // Skip these fields
                        } else {
                            putSchemaValue(variantAttributes_OvertWrite, entry.key, entry.value)
                        }
                    }
                }
            }
        }

        // Selected variants are used when there are any, otherwise all items. If both are empty,
        // variants is an empty array.
        val variantsArray = JSONArray()
        var temp_Objects = viewModel.selectedItems
        if (temp_Objects.isEmpty()) {
            temp_Objects = viewModel.items
        }
        temp_Objects.forEach { temp ->
            val variantObject = JSONObject(variantsObject.toString())

            variantObject.put("sellerId", Pref.getOrgId())
            if (OrderUtils.isNotBlank(temp.colorCode))
                variantObject.put("id", temp.colorCode)

            // An empty primary image key becomes null. A null key stays null, because the
            // null-safe comparison yields null, not false.
            var variant_primaryImage: String? = temp.state.primaryImage.filekey
            if (variant_primaryImage?.isNotEmpty() == false) {
                variant_primaryImage = null
            }

            // Without a variant primary image the product primary image is used
            if (variant_primaryImage == null) {
                variant_primaryImage = viewModel.catalogModel.primaryImage.filekey
            }
            variantObject.put("primaryImage", variant_primaryImage)

            // The variant's primary image is left out of its images list, unlike at product level.
            val variantImgSet = HashSet<String>()
            temp.state.files.forEach {
                if (OrderUtils.isNotBlank(it.filekey) && it.filekey != variant_primaryImage) {
                    variantImgSet.add(it.filekey)
                }
            }

            val variantImgList = variantImgSet.toList()
            val variantImgArray = JSONArray()

            for (element in variantImgList) {
                variantImgArray.put(element)
            }

            variantObject.put("images", variantImgArray)

            val variantAttributes = JSONObject(variantAttributes_OvertWrite.toString())
            // For each required variant property that is not a fixed or skipped field, the
            // matching entry of variantSchemas is written, unless its key is a variation key. An
            // empty required list becomes null, and nothing runs.
            viewModel.variantsSchema?.items?.required?.ifEmpty { null }?.forEach { variantPropertyName ->
                if (variantPropertyName in SchemaConstants.Companion.NON_PROPERTIES) {
                    // Skip these fields
                } else if (variantPropertyName in SchemaConstants.Companion.VARIANT_MANDATORY_FIELDS) {
                    // Skip these fields
                } else {
                    viewModel.variantSchemas.forEach { scheme ->
                        if (variantPropertyName in SchemaConstants.Companion.NON_PROPERTIES) {
                            // Skip these fields
                        } else if (variantPropertyName in SchemaConstants.Companion.VARIANT_MANDATORY_FIELDS) {
                            // Skip these fields
                        } else if (scheme.key.trim() in viewModel.skuIdSet) {
                            // Skip these fields
                        } else {
                            if (variantPropertyName == scheme.key) {
                                putSchemaValue(
                                    variantAttributes,
                                    variantPropertyName,
                                    scheme
                                )
                            }
                        }
                    }
                }
            }

            // Free-form attributes come next and replace any template or required value with the
            // same key.
            temp.attributes.forEach {
                if (OrderUtils.isNotBlank(it.key)) {
                    variantAttributes.put(it.key, it.value)
                }
            }

            // The variant item's fields carry values under other names: title is the SKU id, brand
            // the MOQ, description the selling price, modelName the MRP, featuredImageKey the
            // stock and category the EAN number. Unparseable numbers are left out.
            if (OrderUtils.isNotBlank(temp.title))
                variantObject.put("skuId", temp.title)
            CommerceUtils.parseIntOrNull(temp.brand)?.let {
                variantAttributes.put("moq", it.toInt())
            }

            CommerceUtils.parseDoubleOrNull(temp.description)?.let {
                variantAttributes.put("sellingPrice", CommerceUtils.roundToTwoDecimals(it.toDouble()))
            }

            CommerceUtils.parseDoubleOrNull(temp.modelName)?.let {
                variantAttributes.put("mrp", CommerceUtils.roundToTwoDecimals(it.toDouble()))
            }

            if (temp.featuredImageKey.isNotEmpty())
                variantAttributes.put("stock", temp.featuredImageKey)

            if (temp.category.isNotEmpty())
                variantAttributes.put("eanNumber", temp.category)

            // Only entries with a non-blank value are written, each converted by SchemaFormHelper.
            temp.colorSchemas.forEach { scheme ->
                if (OrderUtils.isNotBlank(scheme.valueString))
                    variantAttributes.put(scheme.key, SchemaFormHelper.getSchemaValue(scheme))
            }

            // Size needs both a key and a value, and the value goes through normalizeWeight before
            // it is stored.
            temp.sizeSchema?.let {
                if (OrderUtils.isNotBlank(it.key) && OrderUtils.isNotBlank(it.valueString)) {
                    val value = CommerceUtils.normalizeWeight(it.valueString)
                    variantAttributes.put(it.key, value)
                }
            }

            // Unit of measure: picked from the list or typed in
            temp.colorSchema?.let { schema ->
                if (schema.itemSelected > 0 && schema.enum.size > 0) {
                    variantAttributes.put(
                        schema.key,
                        schema.enum[schema.itemSelected - 1]
                    )
                } else if (OrderUtils.isNotBlank(schema.valueString) && schema.valueString != "--Select--") {
                    variantAttributes.put(
                        schema.key,
                        schema.valueString
                    )
                } else {
                    // A missing unit only shows a toast. The build carries on without the key, and
                    // the toast repeats for each such variant.
                    val message = getString(R.string.unit_of_measure_is_empty)
                    Looper.getMainLooper()
                    Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                }
            }

            // Required variant attributes are filled from the attribute schemas
            viewModel.variantsSchema?.items?.properties?.ifEmpty { null }?.let { propertiesMap ->
                val attributesScheme: Schema? =
                    propertiesMap.entries.firstOrNull { it.key == "attributes" }?.value
                // Attribute schemas are copied only when the attributes sub-schema has a non-empty
                // required list. They are written last, so they replace earlier values with the
                // same key.
                if (attributesScheme?.required?.ifEmpty { null } != null) {
                    viewModel.attributeSchemas.forEach { schema ->
                        if (schema != null && schema.key.isNotEmpty()) {
                            putSchemaValue(
                                variantAttributes,
                                schema.key,
                                schema
                            )
                        }
                    }
                }
            }

            // The flags are taken out of the attributes because they are set on the variant object
            // itself.
            variantAttributes.remove("isActive")
            variantAttributes.remove("isDeleted")
            variantObject.put("attributes", variantAttributes)
            // The first variant written is marked default and every later one is not.
            if (variantsArray.length() == 0) {
                variantObject.put("isDefault", true)
            } else {
                variantObject.put("isDefault", false)
            }

            variantObject.put("isActive", true)
            variantObject.put("isDeleted", false)

            variantsArray.put(variantObject)
        }
        productObject.put("variants", variantsArray)

        // The JSON is built synchronously. Callers read viewModel.json right after this
        // returns.
        viewModel.getLoadingIndicator().setLoading(false)

        // Assigned after loading is cleared; callers read it once this method returns.
        viewModel.json = productObject
    }

    /**
     * Asks whether to save a draft before leaving. Only the positive action saves, onCloseClick
     * finishes the activity, and the negative action does nothing.
     */
    fun showSaveDraftDialog() {
        val message = getString(R.string.warning_save_as_draft)
        val secondaryMessage = getString(R.string.you_can_publish_later)
        val postitiveText = getString(R.string.save_to_draft)
        val negativeText = getString(R.string.exit_add_product)

        val cb = object : DialogUtils.DialogActionCallback {
            override fun onPositiveClick() {
                // The JSON is rebuilt from the current form each time, so the draft matches what
                // is on screen.
                buildProductJson()
                viewModel.json?.let {
                    trackButtonClick("product_save_draft")
                    // Turns the org.json object into a Gson JsonObject by printing and parsing it,
                    // which is the type saveDraft takes. A parse failure is logged and nothing is
                    // saved.
                    val jsonObject: JsonObject? = try {
                        GsonBuilder().create().fromJson(it.toString(), JsonObject::class.java)
                    } catch (e: Exception) {
                        timber.log.Timber.e(e)
                        null
                    }
                    if (jsonObject != null) {
                        // Loading stays on until productResultObserver gets the saveResult.
                        viewModel.getLoadingIndicator().setLoading(true)
                        viewModel.launch {
                            viewModel.saveDraft(jsonObject)
                        }
                    }
                }
            }

            override fun onNegativeClick() {
            }

            override fun onCloseClick() {
                this@AddProductActivity.finish()
            }
        }

        DialogUtils.showGenericDialog(
            this,
            null,
            message,
            secondaryMessage,
            null,
            0,
            postitiveText,
            negativeText,
            false,
            cb,
            null,
            null,
            true,
            false,
            false
        )
    }

    /**
     * Used with the coming-soon screen so no save or action buttons stay on top of it.
     */
    fun hideActionViews() {
        binding.actionLayout.hide()
        binding.saveDraftButton.hide()
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the toolbar does not
     * shift when it toggles.
     */
    fun updateSaveDraftButton() {
        if (viewModel.allowDraft && viewModel.canSaveDraft()) {
            binding.saveDraftButton.visibility = View.VISIBLE
        } else {
            binding.saveDraftButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Routes a finished step by task name. The details and variant steps move the pager forward,
     * the image step opens the review or sends the user back, the review step publishes, and the
     * status step closes. Loading is turned on first and cleared at the end, except when a publish
     * request starts.
     */
    fun handleTask(t: SvTask) {
        viewModel.getLoadingIndicator().setLoading(true)
        if (t.name == ProductDetailsFragment.NAME) {
            binding.orderPager.setCurrentItem(1, true)
            viewModel.setCurrentStep(t.name)
        } else if (t.name == ProductVariantFragment.NAME) {
            binding.orderPager.setCurrentItem(2, true)
            viewModel.setCurrentStep(t.name)
        } else if (t.name == CatalogImageFragment.NAME) {
            // Reaching review needs isEditMode. Otherwise the flag is set false, the user is told
            // to fill variant details, and the pager goes back to the variant page.
            if (viewModel.isEditMode) {
                binding.contentLayout.hide()
                hideLoading()
                variantPagerAdapter = TabFragmentAdapter(this)
                // Uses the same variant list as buildProductJson, selected items first, so there
                // is one review tab per variant in the JSON, titled by its title.
                val variantList = viewModel.selectedItems.ifEmpty {
                    viewModel.items
                }
                for (variant in variantList) {
                    variantPagerAdapter?.addFragment(
                        ProductReviewFragment(variant),
                        variant.title
                    )
                }
                binding.reviewViewPager.offscreenPageLimit = viewModel.selectedItems.size
                binding.reviewViewPager.adapter = variantPagerAdapter
                ViewPagerUtils.attachTabLayout(binding.reviewTabLayout, binding.reviewViewPager)
                binding.reviewLayout.visibility = View.VISIBLE
                // Built after the review pages are set up, so viewModel.json is ready when the
                // review step calls handleTask.
                buildProductJson()
            } else {
                viewModel.isEditMode = false
                val message = getString(R.string.please_fill_variant_details)
                Looper.getMainLooper()
                Toast.makeText(
                    SolvApplication.appContext,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
                binding.orderPager.setCurrentItem(1, true)
            }
        } else if (t.name == ProductReviewFragment.NAME) {
            // Publishing needs the JSON built at the image step. An existing product is updated
            // and a new one is added. The early return leaves loading on while the request runs;
            // with no JSON, loading is cleared below.
            viewModel.json?.let {
                if (viewModel.productDetail != null) {
                    trackButtonClick("product_publish_from_full_edit")
                    viewModel.getLoadingIndicator().setLoading(true)
                    viewModel.launch {
                        viewModel.updateProduct(it)
                    }
                } else {
                    trackButtonClick("product_publish_from_add_product")
                    viewModel.getLoadingIndicator().setLoading(true)
                    viewModel.launch {
                        viewModel.addProduct(it)
                    }
                }
                return
            }
        } else if (t.name == StatusFragment.NAME) {
            finish()
        }
        viewModel.getLoadingIndicator().setLoading(false)
    }

    companion object IntentFactory {
        // The observers written in Java reach the companion under this name.
        @JvmField
        val factory: IntentFactory = this

        /**
         * Only some fields become extras. Schema, sub category, type, sub type and state are
         * always null, so onCreate reads them as "" and taskObserver fills the category levels
         * from the tree.
         */
        fun createIntent(
            activity: Activity,
            launchType: String? = null,
            allowDraft: Boolean? = null,
            productId: String? = null,
            productCategory: String? = null,
            hsn: String? = null,
            taxPercentage: String? = null,
            productTitle: String? = null,
            leafNodeId: String? = "",
            isClone: Boolean = false,
        ): Intent {
            return Intent(activity, AddProductActivity::class.java).apply {
                putExtra("LAUNCH_TYPE", launchType)
                putExtra("PRODUCT_SCHEMA", null as String?)
                putExtra("PRODUCT_CATEGORY", productCategory)
                putExtra("PRODUCT_SUB_CATEGORY", null as String?)
                putExtra("PRODUCT_TYPE", null as String?)
                putExtra("PRODUCT_SUB_TYPE", null as String?)
                putExtra("PRODUCT_HSN", hsn)
                putExtra("PRODUCT_TAX_PERCENTAGE", taxPercentage)
                putExtra("PRODUCT_TITLE", productTitle)
                putExtra("LEAF_NODE_ID", leafNodeId)
                putExtra("ALLOW_DRAFT", allowDraft)
                putExtra("IS_CLONE_PRODUCT", isClone)
                putExtra("PRODUCT_ID", productId)
                putExtra("state", null as String?)
            }
        }

        @JvmStatic
        fun showQcSuccessDialog(activity: AddProductActivity) {
            val body = activity.getString(R.string.request_for_qc_success_message)
            val positiveText = activity.getString(R.string.done)

            val cb = QcRequestDialogCallback(activity)
            DialogUtils.showGenericDialog(
                activity,
                R.drawable.ic_check_circle_green,
                body,
                null,
                null,
                1,
                positiveText,
                null,
                false,
                cb,
                null,
                null,
                true,
                false,
                false
            )
        }
    }
}
