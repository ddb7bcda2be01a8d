/*
 * Shows one seller's store: a collapsible profile header over a paged product list that follows
 * the search box, the shared filter and sort state, and the seller id. The intent extras set
 * launchType and launchState, and these two fields decide where each action goes. A product tap
 * opens the detail screen. A product action asks the view model for that product's details, and
 * the chosen variants are then added to the open purchase order, used for a buy-now order, or
 * added to the multi-seller cart. Filter changes, search edits and returns from the detail screen
 * all rebuild the list through setupProductsFetchAPI. onCreate builds the binding and hands the
 * view model its loading host before it attaches observers and starts the profile, slab and colour
 * loads.
 */
package com.obvevel.commerce.ui.sme.profile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.moengage.core.Properties
import com.moengage.widgets.NudgeView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.newsearch.Hit
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActivitySmeProfileBinding
import com.obvevel.commerce.databinding.CartIconBinding
import com.obvevel.commerce.databinding.EmptyProductsBinding
import com.obvevel.commerce.databinding.SelectProductsToolbarBinding
import com.obvevel.commerce.databinding.ShareIconBinding
import com.obvevel.commerce.databinding.SmeDetailsBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabsBottomSheetFragment
import com.obvevel.commerce.ui.sme.profile.adapter.SearchResultAdapter
import com.obvevel.commerce.ui.sme.profile.viewmodel.SmeProfileViewModel
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.AnalyticsContext
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsManager
import com.obvevel.commerce.utils.analytics.EventTracker
import com.obvevel.commerce.utils.cache.ResponseCacheUtils
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.view.FilterAndSortingFeature
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import androidx.paging.PagingData
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.ui.sme.profile.viewmodel.addToMultiCartCoroutine
import com.obvevel.commerce.ui.sme.profile.viewmodel.createPoCoroutine
import com.obvevel.commerce.ui.sme.profile.viewmodel.dynamicColorListCoroutine
import com.obvevel.commerce.ui.sme.profile.viewmodel.postShareProducts
import com.obvevel.commerce.ui.sme.profile.viewmodel.productDetailsCoroutine
import com.obvevel.commerce.ui.sme.profile.viewmodel.smeSlabListCoroutine
import com.obvevel.commerce.ui.plp.fragment.handleWith
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles clicks on every header, toolbar and empty-state view through one onClick, takes product
 * callbacks from the list adapter, and follows the app bar offset to move the title between its
 * collapsed and expanded places.
 */
@Suppress("DEPRECATION")
class SmeProfileActivity : SmeProfileBaseActivity(), View.OnClickListener,
    SearchResultAdapter.ProductClickListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * The hit from the latest onProductAction; only the cart path of addSelectedVariants reads it,
     * to get the product and seller ids.
     */
    var selectedHit: Hit? = null
    var selectedPosition: Int = 0
    /**
     * Set when launchState is "ADD_PRODUCT" or "ProductDetailActivity".
     */
    private var addProductMode = false
    /**
     * The coroutine that is collecting the current paged query; setupProductsFetchAPI cancels it
     * before it starts another, so only one stream feeds the adapter.
     */
    private var productsJob: Job? = null
    /**
     * Gets the PagingData from setupProductsFetchAPI and the select-all calls; every call is
     * null-safe, so until it is set those calls do nothing.
     */
    var productAdapter: SearchResultAdapter? = null
    @JvmField var productDetail: ProductDetailData? = null
    /**
     * The item count shown in the subheading and sent as "Count of product shared" in share
     * analytics; productsCountObserver writes it.
     */
    var sharedProductCount = 0
    private var proceedText: String? = null
    lateinit var binding: ActivitySmeProfileBinding
    /**
     * Set to the number of variants sent in the last multi-cart add.
     */
    var selectedVariantCount = 0
    @JvmField var pendingRefresh = false
    /**
     * The variants last posted to a purchase order; addSelectedVariants sets it just before the
     * call.
     */
    var postVariants: PostVariants? = null
    /**
     * True after the "share product" popup option; it picks the product-list message and event in
     * shareLinkCallback, and onResume leaves selection mode while it is set.
     */
    var isMultipleProductShare = false
    /**
     * Comes from the LINK_URL extra; the "p_link_open_seller" event uses it once and then sets it
     * to null, so that event is logged at most once per launch.
     */
    private var linkUrl: String? = null
    internal var searchType: String? = null
    internal var keySearchTerm: String? = null

    var isLoadingFirstPage = false
    var lastSelectedIndex = 0
    var lastScrollPosition = 0


    /**
     * Set by sellerInfoObserver; until it is set buildAnalyticsParams and buildShareProperties add
     * no seller keys.
     */
    var smeProfile: SmeProfile? = null

    // Filled by the activity injector.
    lateinit var viewModel: SmeProfileViewModel
    lateinit var sharedFilterViewModel: SharedFilterViewModel
    val smeProfileViewModel: SmeProfileViewModel get() = viewModel
    val filterViewModel: SharedFilterViewModel get() = sharedFilterViewModel
    /**
     * Comes from KEY_HIDE_BUTTON; when launchType is 3 it hides the go-to-cart button again after
     * the onboarding check has shown it.
     */
    private var hideButton = false
    /**
     * Null until the first offset arrives, so the first call to onOffsetChanged always places the
     * title, whichever state the bar is in.
     */
    private var toolbarCollapsed: Boolean? = null

    val screenName = "SmeProfile"
    /**
     * Sent as the path of the analytics events logged here.
     */
    var screenPath = "/smeprofile"
    /**
     * Empty until onCreate copies the ORG_ID extra; the profile load, the slab request, the store
     * links and the "sellerId" filter all use it.
     */
    var sellerId: String = ""
    var selectedProductId: String = ""
    var launchState: String = ""
    private var purchaseOrderId: String = ""
    private var orderId: String = ""
    internal var categoryId: String = ""
    /**
     * -1 when the LAUNCH_TYPE extra is absent. A value of 3 sends variants to the multi-cart,
     * turns btnBackPo into a cart button and makes back finish at once; a value of 1 stops product
     * taps from opening the detail screen.
     */
    internal var launchType: Int? = -1
    /**
     * Replaced only by a non-empty PAGE_NAME extra.
     */
    internal var pageName = "seller store PLP screen"

    /**
     * The products picked for a multi-product share; postShareProducts sends them, and cancel or
     * "share seller" clears them.
     */
    var selectedResults = ArrayList<SearchResultData>()

    /**
     * Given to the slab-offers bottom sheet; sellerStoreObserver stores an empty list in place of
     * null, so the sheet never gets null.
     */
    var slabItems: ArrayList<SmeSlabItem> = ArrayList()

    /**
     * Read once when the activity is built; it decides whether the filter and sort bar and the
     * clear-filter button can show.
     */
    private val filterEnabled = AppConfig.getFilterStatus()

    /**
     * Captured when the activity is built, so pincode and cityName do not follow later session
     * changes; buildAnalyticsParams reads Pref again when it fills its map.
     */
    private var sessionCity = Pref.getSessionCity()
    private var sessionPincode = Pref.getSessionPin()

    /**
     * Stores the new count and redraws the heading so the subheading count stays current.
     */
    private val productsCountObserver = Observer<Int> { integer ->
        sharedProductCount = integer
        updateTitleAndSubtitle()
    }

    /**
     * Any emission, whatever its value, reruns the product query with the current filters and
     * sort.
     */
    private val sortStateObserver = Observer<Any?> { setupProductsFetchAPI() }

    /**
     * Hands the variants picked in the variant selector to addSelectedVariants.
     */
    private val setsSearchObserver = Observer<List<Serializable>> { variants ->
        addSelectedVariants(variants)
    }

    /**
     * The bottom sheet's "visit store" opens this seller's store again, in cart mode, through
     * openSellerStore.
     */
    private val slabSheetListener: SellerSlabsBottomSheetFragment.OnSlabActionListener =
        object : SellerSlabsBottomSheetFragment.OnSlabActionListener {
            override fun onVisitStoreClick() {
                openSellerStore(sellerId)
            }
        }

    /**
     * Gets the built link back from DeepLinkHelper. The uri goes into the message text, and the
     * Intent argument goes on to shareWithChooser.
     */
    val shareLinkCallback = object : DeepLinkHelper.LinkCreationListener {
        override fun onLinkCreationSuccess(uri: Uri?, args: Intent?) {
            val longLink = uri
            val shortLink = args
            // By default the message names the customer from the loaded profile and ends with the
            // link; with no profile the name argument is null.
            var sharingMessage = getString(R.string.share_seller_message,
                smeProfile?.customerDetail?.customerName,
                longLink.toString())

            var analyticsEvent =
                AnalyticsEvent("Sharing", "Share_complete_seller_store", buildAnalyticsParams())

            // For a product-list share, the text comes from the app config's
            // productShareDescription or, failing that, a fixed string, with every case-sensitive
            // match of the placeholder text replaced by a newline and the link. The event changes
            // to the multiple-products one and carries an empty map.
            if (isMultipleProductShare) {
                val mainMessage: String =
                    AppConfig.sharedInstance?.features?.productShareDescription
                        ?: getString(R.string.share_product_list_message, longLink.toString())
                sharingMessage =
                    mainMessage.replace(getString(R.string.sharing_desc_deeplink_replacable_text),
                        "\n$longLink", false)
                analyticsEvent =
                    AnalyticsEvent("Sharing", "Share_complete_seller_multiple_products", HashMap<String, Serializable?>())
            }
            DeepLinkHelper.shareWithChooser(this@SmeProfileActivity, analyticsEvent, sharingMessage, shortLink)
        }

        // A failed link build is silently dropped, so no chooser appears.
        override fun onLinkCreationFailure() {}
    }

    private val searchObserver = Observer<Boolean> { isEmpty ->
        showEmptyState(isEmpty)
    }

    /**
     * Shows the spinner while loading is true and removes it from layout otherwise.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val sellerStoreObserver = Observer<ArrayList<SmeSlabItem>?> { slabs ->
        slabItems = slabs ?: ArrayList()
    }

    /**
     * A false value is ignored; only true reruns the query.
     */
    private val productsObserver = Observer<Boolean> { refresh ->
        if (refresh) setupProductsFetchAPI()
    }

    /**
     * Stores the profile first, because updateTitleAndSubtitle and the analytics helpers read the
     * field.
     */
    private val sellerInfoObserver = Observer<SmeProfile?> { smeProfile ->
        this.smeProfile = smeProfile
        updateTitleAndSubtitle()
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API needs. Only RESULT_OK from the detail screen reloads the list.
     */
    private val productDetailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setupProductsFetchAPI()
        }
    }

    /**
     * Whatever count arrives, the badge is redrawn from the loading handler's own state.
     */
    private val cartCountObserver = Observer<Int?> { refreshCartBadge() }

    /**
     * Filled once by buildAnalyticsParams and then returned as the same map, so keys that
     * showEmptyState writes into it stay in later events that use it.
     */
    private val analyticsParams = HashMap<String, Serializable?>()

    /**
     * Routes the chosen variants by launch mode. Example: launchType -1 with launchState
     * "ADD_PRODUCT" adds them to purchaseOrderId; launchState "ProductDetailActivity" starts a
     * BUYNOW_PURCHASE order for this buyer and seller; launchType 3 adds them to the multi-cart
     * under selectedHit's product and seller.
     */
    fun addSelectedVariants(variants: List<Serializable>) {
        if (launchType == null || launchType != 3) {
            val params = HashMap<String, Serializable?>()
            params["order_id"] = orderId
            params["po_id"] = purchaseOrderId
            // Copied into an ArrayList so the list can be stored as a Serializable analytics
            // value.
            params["selected_variants"] = ArrayList(variants)
            AnalyticsManager.logEvent(AnalyticsEvent("Product",
                "browse_add_to_order", params, "Add To Order", path = screenPath))
            // The list must hold SelectedVariants objects; the cast is not checked, so any other
            // element type fails only when an element is read.
            @Suppress("UNCHECKED_CAST")
            postVariants = PostVariants(variants as List<SelectedVariants>)
            if (launchState != "ProductDetailActivity") {
                smeProfileViewModel.addItemToPo(purchaseOrderId, selectedProductId, postVariants!!)
            } else {
                val request = CreatePORequest()
                request.buyerId = Pref.getOrgId()
                request.sellerId = sellerId
                request.type = "BUYNOW_PURCHASE"
                // This request carries only buyer, seller and type; the chosen variants are kept
                // in postVariants.
                smeProfileViewModel.createPoCoroutine(request)
            }
        } else {
            val hit = selectedHit
            // With no selected hit or no seller id on it, nothing is sent and launchType stays 3.
            if (hit != null) {
                val hitSellerId = hit.source.searchResultData.sellerId
                if (hitSellerId != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cartVariants = PostVariants(variants as List<SelectedVariants>)
                    val productId = hit.source.searchResultData.productId
                    // The cart takes the product first, then its seller.
                    smeProfileViewModel.addToMultiCartCoroutine(productId, hitSellerId, cartVariants)
                    selectedVariantCount = variants.size
                    // After one cart add, launchType drops to -1, so later variant picks, back
                    // presses and btnBackPo clicks take the non-cart paths.
                    launchType = -1
                }
            }
        }
    }

    /**
     * Switches between the empty-state panel and the list, then logs a seller-store search event
     * each time it is called, with whether the result was empty, the search term and its length.
     */
    fun showEmptyState(isEmpty: Boolean) {
        val binding = binding
        if (isEmpty) {
            binding.includeLayout.root.visibility = View.VISIBLE
            val appliedFilterCount = filterViewModel.appliedFilter.appliedFilterCount
            // The clear-filter button and the filter bar show only when some filter count is set
            // and filtering is enabled; an empty result with no filters hides both.
            if (!appliedFilterCount.isNullOrEmpty() && filterEnabled) {
                binding.includeLayout.btnClearFilter.visibility = View.VISIBLE
                binding.layoutFilterSort.visibility = View.VISIBLE
            } else {
                binding.includeLayout.btnClearFilter.hide()
                binding.layoutFilterSort.hide()
            }
            // If the category name is not found, the "HoReCa" image is used. A name that is not a
            // key in the image map gets the map's default image from getValue.
            val businessCategoryName = (ResponseCacheUtils.getCachedBusinessCategories()?.data as BusinessCategory?)
                ?.getBusinessCategoryNameFor(Pref.getCategoryId())
            businessCategoryName?.let {
                binding.includeLayout.imageCategory.setImageDrawable(
                    CommerceUtils.emptyStateDrawables(this).getValue(it))
            } ?: run {
                binding.includeLayout.imageCategory.setImageDrawable(
                    CommerceUtils.emptyStateDrawables(this).getValue("HoReCa"))
            }
            // The list is hidden rather than cleared, so its paged data stays in the adapter.
            binding.recyclerViewSmeProducts.hide()
        } else {
            binding.includeLayout.root.hide()
            binding.recyclerViewSmeProducts.visibility = View.VISIBLE
            // With results, the filter bar is shown when filtering is enabled but is not hidden
            // otherwise.
            if (filterEnabled) binding.layoutFilterSort.visibility = View.VISIBLE
        }
        // This is the cached map from buildAnalyticsParams, so these four keys are written into it
        // as well.
        val properties = buildAnalyticsParams()
        properties["null_searched"] = if (isEmpty) "YES" else "NO"
        properties["Vertical"] = "seller"
        properties["searched_term"] = binding.editTextSearch.text.toString()
        properties["searched_term_count"] = binding.editTextSearch.text.toString().length
        EventTracker.logEvent("C_seller_store_Searched", AnalyticsContext(this), properties)
    }

    /**
     * Ignored when launchType is 1. Otherwise it remembers the product and position and opens the
     * detail screen with its category, variant and product ids, the launch state and the PO id;
     * the result comes back through productDetailLauncher.
     */
    override fun onProductClick(position: Int, hit: Hit) {
        if (launchType == null || launchType != 1) {
            selectedProductId = hit.source.searchResultData.productId.orEmpty()
            selectedPosition = position
            val intent = Intent(this, ProductDetailActivity::class.java)
            intent.putExtra("CATEGORY_ID", hit.source.searchResultData.categoryId)
            intent.putExtra("VARIANT_ID", hit.source.searchResultData.variantId)
            intent.putExtra("PRODUCT_ID", hit.source.searchResultData.productId)
            intent.putExtra("state", launchState)
            intent.putExtra("POId", purchaseOrderId)
            productDetailLauncher.launch(intent)
        }
    }

    /**
     * Starts the add flow for a list item: it turns on the loading spinner, remembers the hit, and
     * asks the view model for the product's details. The reply arrives through the
     * productDetailsResult observer registered in onCreate.
     */
    override fun onProductAction(position: Int, productId: String, hit: Hit) {
        smeProfileViewModel.loadingHandler.setLoading(true)
        selectedHit = hit
        selectedProductId = hit.source.searchResultData.productId.orEmpty()
        selectedPosition = position
        if (launchType == null || launchType != 3) {
            // Outside cart mode the action's button text is "proceed".
            proceedText = getString(R.string.proceed)
        }
        smeProfileViewModel.productDetailsCoroutine(productId)
    }

    /**
     * Each branch matches the clicked view by identity against the binding, so a view that is not
     * listed here does nothing.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.backButton -> {
                onBackPressed()
            }

            // In cart mode this button logs the cart-icon event and swaps this screen for the
            // cart. Otherwise it logs the go-to-purchase-order event and runs onBackPressed, which
            // opens the purchase order when an orderId is set.
            v == binding.btnBackPo -> {
                if (launchType != null && launchType == 3) {
                    //Header cart button click event
                    val analyticsEvent =
                        AnalyticsEvent("Homepage", "cart_icon", action = "icon_click", name = "cart_icon")
                    AnalyticsManager.logEvent(analyticsEvent)

                    startActivity(Intent(this, CartActivity::class.java))
                    finish()
                    return
                }

                val params = HashMap<String, Serializable?>()
                params["order_id"] = orderId
                params["po_id"] = purchaseOrderId
                val analytsEvent = AnalyticsEvent("Order",
                    "browse_go_to_purchase_order", params, "Add To Order", path = screenPath)
                AnalyticsManager.logEvent(analytsEvent)
                onBackPressed()
            }

            v == binding.cartIcon.root -> {
                val analyticsEvent =
                    AnalyticsEvent("Homepage", "cart_icon", action = "icon_click", name = "cart_icon")
                AnalyticsManager.logEvent(analyticsEvent)

                // The cart replaces this screen, so back from the cart does not return here.
                startActivity(Intent(this, CartActivity::class.java))
                finish()
            }

            v == binding.btnShare -> {
                // The share request is sent only when the user has an org id; the button-click
                // event is logged either way. The share request returns through the shareResult
                // observer.
                if (Pref.getOrgId().isNotEmpty()) {
                    lifecycleScope.launch { smeProfileViewModel.postShareProducts(Pref.getOrgId(), selectedResults) }
                }
                val analyticsEvent =
                    AnalyticsEvent("Sharing",
                        "Share_Seller_store_button_click", buildAnalyticsParams(), "Button Click",
                        path = screenPath)
                AnalyticsManager.logEvent(analyticsEvent)
            }

            // Leaves product-selection mode: it clears the picks, unticks every row and brings
            // back the profile header and the normal toolbar.
            v == binding.selectProductsToolbar.btnCancel -> {
                selectedResults.clear()
                productAdapter?.setAllSelected(false)
                binding.selectProductsToolbar.layoutSelection.hide()
                binding.includeSmeLayout.root.setVisibility(View.VISIBLE)
                binding.defaultToolbar.setVisibility(View.VISIBLE)
                binding.btnShare.hide()
            }

            v == binding.shareIcon.root -> {
                val builder = AlertDialog.Builder(this)
                // The popup layout set below replaces this first view before the dialog is shown.
                val dialogBuilder = builder.setView(binding.root).setCancelable(true)

                val dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_popup_share_options, null, false)
                val shareProduct = ViewBindings.findChildViewById<MaterialTextView>(dialogView, R.id.shareProduct)
                    ?: throw missingViewException(dialogView, R.id.shareProduct)
                val shareSeller = ViewBindings.findChildViewById<MaterialTextView>(dialogView, R.id.shareSeller)
                    ?: throw missingViewException(dialogView, R.id.shareSeller)
                dialogBuilder.setView(dialogView as ConstraintLayout)
                // Size, gravity and the vertical offset are applied to the window after show()
                // returns. The popup is DP160 by DP110, anchored top-end and DP30 down.
                val alertDialog: Dialog? = dialogBuilder.show()

                // Set the width and height of the dialog
                val width = resources.getDimensionPixelSize(R.dimen.DP160)
                val height = resources.getDimensionPixelSize(R.dimen.DP110)
                val wlmp = alertDialog?.window?.attributes
                wlmp?.y = resources.getDimensionPixelSize(R.dimen.DP30)
                alertDialog?.window?.attributes = wlmp
                alertDialog?.window?.setGravity(Gravity.TOP or Gravity.END)
                alertDialog?.window?.setLayout(width, height)

                // Handle button clicks
                shareSeller.setOnClickListener {
                    isMultipleProductShare = false
                    selectedResults.clear()
                    binding.btnShare.performClick()
                    alertDialog?.dismiss()
                }
                // Sharing products ticks every row and shows the selection toolbar and btnShare;
                // nothing is sent until btnShare is pressed.
                shareProduct.setOnClickListener {
                    isMultipleProductShare = true
                    productAdapter?.setAllSelected(true)
                    binding.selectProductsToolbar.layoutSelection.visibility = View.VISIBLE
                    binding.btnShare.visibility = View.VISIBLE
                    alertDialog?.dismiss()
                }
            }

            v == binding.includeLayout.btnClearFilter -> {
                // Both the applied filter and the filter panel's state are reset, so the panel
                // does not bring back the old choices; then the list is fetched again.
                filterViewModel.resetFilter(filterViewModel.appliedFilter)
                filterViewModel.resetFilter(filterViewModel.filterState)
                setupProductsFetchAPI()
            }

            v == binding.includeSmeLayout.layoutSlabOffers -> {
                val sellerSlabsBottomSheetFragment =
                    SellerSlabsBottomSheetFragment(slabItems, slabSheetListener)
                // The sheet is shown with an empty tag, so this screen cannot find it again by
                // tag.
                sellerSlabsBottomSheetFragment.show(supportFragmentManager, "")
            }

            v == binding.includeSmeLayout.layoutVisitStore.btnVisitStore -> {
                openSellerStore(sellerId)
            }
        }
    }

    /**
     * Example: before the profile loads it returns an empty map and the next call tries again;
     * once the profile is there the first call fills the six keys and every later call returns
     * that map unchanged, even if the session city or category has changed.
     */
    private fun buildAnalyticsParams(): HashMap<String, Serializable?> {
        if (analyticsParams.size > 0) {
            return analyticsParams
        }
        val profile = smeProfile
        if (profile != null) {
            analyticsParams["seller_id"] = profile.sme?.orgId
            analyticsParams["seller_name"] = profile.sme?.companyName
            analyticsParams["Category_selected_id"] = Pref.getCategoryId()
            analyticsParams["Category_selected_name"] = Pref.getSelectedCategoryNameForSession()
            analyticsParams["City"] = Pref.getSessionCity()
            analyticsParams["pincode"] = Pref.getSessionPin()
        }
        return analyticsParams
    }

    /**
     * Names the missing view by its resource name, so a layout that lacks a required id fails at
     * once with that name.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is put together by hand: each required child is looked up and any missing
        // one throws before the screen is shown.
        val view = layoutInflater.inflate(R.layout.activity_sme_profile, null, false)
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
            ?: throw missingViewException(view, R.id.appBarLayout)
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backButton)
            ?: throw missingViewException(view, R.id.backButton)
        val btnBackPo = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnBackPo)
            ?: throw missingViewException(view, R.id.btnBackPo)
        val btnShare = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnShare)
            ?: throw missingViewException(view, R.id.btnShare)
        val cartIconView = ViewBindings.findChildViewById<View>(view, R.id.cartIcon)
            ?: throw missingViewException(view, R.id.cartIcon)
        val cartIcon = CartIconBinding.bind(cartIconView)
        val defaultToolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.defaultToolbar)
            ?: throw missingViewException(view, R.id.defaultToolbar)
        val editTextSearch = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editTextSearch)
            ?: throw missingViewException(view, R.id.editTextSearch)
        val includeLayoutView = ViewBindings.findChildViewById<View>(view, R.id.includeLayout)
            ?: throw missingViewException(view, R.id.includeLayout)
        val includeLayout = EmptyProductsBinding.bind(includeLayoutView)
        val includeSmeLayoutView = ViewBindings.findChildViewById<View>(view, R.id.includeSmeLayout)
            ?: throw missingViewException(view, R.id.includeSmeLayout)
        val includeSmeLayout = SmeDetailsBinding.bind(includeSmeLayoutView)
        val layoutFilterSort = ViewBindings.findChildViewById<FilterAndSortingFeature>(view, R.id.layoutFilterSort)
            ?: throw missingViewException(view, R.id.layoutFilterSort)
        val nudge = ViewBindings.findChildViewById<NudgeView>(view, R.id.nudge)
            ?: throw missingViewException(view, R.id.nudge)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw missingViewException(view, R.id.progressBar)
        val recyclerViewSmeProducts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewSmeProducts)
            ?: throw missingViewException(view, R.id.recyclerViewSmeProducts)
        val selectProductsToolbarView = ViewBindings.findChildViewById<View>(view, R.id.selectProductsToolbar)
            ?: throw missingViewException(view, R.id.selectProductsToolbar)
        val selectProductsToolbar = SelectProductsToolbarBinding.bind(selectProductsToolbarView)
        val shareIconView = ViewBindings.findChildViewById<View>(view, R.id.shareIcon)
            ?: throw missingViewException(view, R.id.shareIcon)
        // The badge and image children are only checked to exist; ShareIconBinding is built from
        // the root FrameLayout alone.
        ViewBindings.findChildViewById<MaterialTextView>(shareIconView, R.id.badge)
            ?: throw missingViewException(shareIconView, R.id.badge)
        ViewBindings.findChildViewById<AppCompatImageView>(shareIconView, R.id.image)
            ?: throw missingViewException(shareIconView, R.id.image)
        val shareIcon = ShareIconBinding(shareIconView as FrameLayout)
        val textInputLayoutSearch = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayoutSearch)
            ?: throw missingViewException(view, R.id.textInputLayoutSearch)
        val textSearchHeading = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textSearchHeading)
            ?: throw missingViewException(view, R.id.textSearchHeading)
        val textSearchSubHeading = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textSearchSubHeading)
            ?: throw missingViewException(view, R.id.textSearchSubHeading)
        val toolbarContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbarContainer)
            ?: throw missingViewException(view, R.id.toolbarContainer)
        ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarSearch)
            ?: throw missingViewException(view, R.id.toolbarSearch)
        val root = view as CoordinatorLayout
        binding = ActivitySmeProfileBinding(root, appBarLayout, backButton, btnBackPo, btnShare,
            cartIcon, defaultToolbar, editTextSearch, includeLayout, includeSmeLayout,
            layoutFilterSort, nudge, progressBar, recyclerViewSmeProducts, selectProductsToolbar,
            shareIcon, textInputLayoutSearch, textSearchHeading, textSearchSubHeading, toolbarContainer)
        setSvChildContentView(root)
        getIntent()?.getStringExtra("ORG_ID")?.let {
            sellerId = it
        }
        getIntent()?.let { intent ->
            hideButton = intent.getBooleanExtra("KEY_HIDE_BUTTON", false)
        }
        // The non-null assertion holds because let only runs on a non-null extra; an empty
        // PAGE_NAME keeps the default name.
        getIntent()?.getStringExtra("PAGE_NAME")?.let { pageName: String? ->
            if (pageName!!.isNotEmpty()) this.pageName = pageName
        }
        getIntent()?.getStringExtra("state")?.also {
            launchState = it
        }
        getIntent()?.getStringExtra("Order Id")?.let {
            orderId = it
        }
        getIntent()?.getStringExtra("POId")?.let {
            purchaseOrderId = it
        }
        getIntent()?.getStringExtra("searchType")?.let {
            searchType = it
        }
        getIntent()?.getStringExtra("key_search_term")?.let {
            keySearchTerm = it
        }

        // getIntExtra gives -1 when LAUNCH_TYPE is missing.
        launchType = getIntent()?.getIntExtra("LAUNCH_TYPE", -1)
        if (launchType != null && launchType == 3) {
            val status = Pref.getOnboardingStatus()
            //Show cart button for registered users
            if (status == "REGISTERED" || status == "SELLER") {
                binding.btnBackPo.visibility = View.VISIBLE
                binding.btnBackPo.text = getString(R.string.go_to_cart)
                if (hideButton) binding.btnBackPo.hide()
            }
        }
        linkUrl = this.intent.getStringExtra("LINK_URL")
        // Passing false only installs the loading host; the profile load comes later in onCreate,
        // after the observers are attached.
        initialiseScreen(false)
        binding.layoutFilterSort.setOnFilterClick(OpenFilterAction(this))
        binding.layoutFilterSort.setOnSortingClick(OpenSortOptionsAction(this))
        // The header starts collapsed, without animation.
        binding.appBarLayout.setExpanded(false, false)

        // add listeners
        binding.backButton.setOnClickListener(this)
        binding.btnBackPo.setOnClickListener(this)
        binding.cartIcon.root.setOnClickListener(this)
        binding.shareIcon.root.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.selectProductsToolbar.btnCancel.setOnClickListener(this)
        binding.includeLayout.btnClearFilter.setOnClickListener(this)
        binding.includeSmeLayout.layoutVisitStore.btnVisitStore.setOnClickListener(this)
        binding.includeSmeLayout.layoutSlabOffers.setOnClickListener(this)

        // Clearing the text fires doAfterTextChanged, so the list is fetched again without a
        // search term.
        binding.textInputLayoutSearch.setEndIconOnClickListener { binding.editTextSearch.setText("") }
        binding.editTextSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.appBarLayout.setExpanded(false, true)
        }
        binding.editTextSearch
            .setOnClickListener { binding.appBarLayout.setExpanded(false, true) }

        // Adding products to an order shows btnBackPo as the way back to the order; the
        // product-detail launch state sets the same mode without showing it.
        if (launchState == "ADD_PRODUCT") {
            addProductMode = true
            binding.btnBackPo.visibility = View.VISIBLE
        } else if (launchState == "ProductDetailActivity") {
            addProductMode = true
        }
        // Every edit starts a new query; setupProductsFetchAPI cancels the one before, so only the
        // latest text feeds the list.
        binding.editTextSearch.doAfterTextChanged { setupProductsFetchAPI() }

        // The profile, its offers, the cart and the product actions come back through the
        // profile's observers: the product list is built once the profile has loaded.
        smeProfileViewModel.smeProfileData.observe(this, SmeProfileCountObserver(this, 0))
        smeProfileViewModel.loadingHandler.cartCount.observe(this, SmeProfileCountObserver(this, 1))
        smeProfileViewModel.productDetailsResult.observe(this, SmeProfileResultObserver(this, 0))
        smeProfileViewModel.smeSlabResult.observe(this, SmeProfileResultObserver(this, 1))
        smeProfileViewModel.shareResult.observe(this, SmeProfileStateObserver(this, 0))
        smeProfileViewModel.multiCartResult.observe(this, SmeProfileStateObserver(this, 1))
        smeProfileViewModel.createPoResult.observe(this) { it?.handleWith(ProductSubmitCallback(this)) }
        smeProfileViewModel.addItemToPoResult.observe(this) { it?.handleWith(OrderLoadedCallback(this)) }
        // Empty or failed colour results leave setItems as it is; a result replaces it with a
        // copy.
        smeProfileViewModel.dynamicColorResult.observe(this) { resource ->
            resource?.data?.data?.let { smeProfileViewModel.setItems = ArrayList(it) }
        }

        // The profile, the slab offers for this one seller and the colour list are requested
        // together; their answers come back through the observers above.
        smeProfileViewModel.loadSmeProfile(sellerId)

        val sellerIds = ArrayList<String>()
        sellerIds.add(sellerId)
        smeProfileViewModel.smeSlabListCoroutine(sellerIds)
        smeProfileViewModel.dynamicColorListCoroutine()

        // A disabled filter removes the bar here, and showEmptyState keeps it hidden in both of
        // its branches.
        if (filterEnabled) {
            binding.layoutFilterSort.visibility = View.VISIBLE
        } else {
            binding.layoutFilterSort.hide()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The bar counts as collapsed only when it is scrolled by its full range. For example,
        // with totalScrollRange 300, an offset of -300 is collapsed, and -299 is treated as
        // expanded. Every layout pass reports the offset again, and onToolbarScrolled asks for
        // another layout, so it runs only when the state changes.
        val collapsed = Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0
        if (collapsed != toolbarCollapsed) { toolbarCollapsed = collapsed; this.onToolbarScrolled(collapsed) }
    }

    /**
     * In cart mode back only closes this screen. Otherwise an order id sends the user to that
     * purchase order in place of this screen, and with no order id the normal back runs.
     */
    override fun onBackPressed() {
        if (launchType == null || launchType != 3) {
            if (orderId != "") {
                val intent = Intent(this, PurchaseOrderActivity::class.java)
                intent.putExtra("KEY_ORDER_ID",
                    orderId)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // The offset listener is removed here and added again in onResume, so it is attached only
        // while the screen is in the foreground.
        binding.appBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        val x: String? = sellerId
        val map = Properties()
        map.addAttribute("page-name",
            "Profile")
        // sellerId is a non-null String, so object-id is always added, even when it is empty.
        if (x != null) {
            map.addAttribute("object-id",
                x)
        }
        AnalyticsManager.trackMoEngageEvent("Browse Page View",
            map)

        // Rebinds every row, so changes made on other screens show when the user returns.
        binding.recyclerViewSmeProducts.adapter?.notifyDataSetChanged()
        binding.appBarLayout.addOnOffsetChangedListener(this)

        // Coming back from a product-list share leaves selection mode through the cancel button's
        // click path.
        if (isMultipleProductShare) {
            binding.selectProductsToolbar.btnCancel.performClick()
        }
    }

    override fun onStart() {
        super.onStart()

        binding.nudge.initialiseNudgeView(this)
        // The badge is redrawn on each start, so cart changes made elsewhere show here.
        refreshCartBadge()
    }

    /**
     * With no loaded seller the map is empty, so share events sent before the profile arrives
     * carry no properties.
     */
    private fun buildShareProperties(mediaSource: String?, linkUrl: String?): HashMap<String, Serializable?> {
        val properties = HashMap<String, Serializable?>()
        val sme = smeProfile?.sme ?: return properties

        properties["Count of product shared"] = sharedProductCount
        properties["seller_name"] = sme.companyName
        properties["seller_id"] = sme.orgId
        properties["Category_selected_name"] = Pref.getSelectedCategoryNameForSession()
        properties["Category_selected_id"] = Pref.getCategoryId()
        properties["Media_source"] = mediaSource
        properties["Link_url"] = linkUrl

        return properties
    }

    /**
     * Opens a new copy of this screen for the seller in cart mode, with no order context, and with
     * its go-to-cart button hidden by hideCartButton.
     */
    private fun openSellerStore(sellerId: String) {
        startActivity(
            newIntent(
                context = this,
                sellerId = sellerId,
                launchState = "",
                purchaseOrderId = "",
                orderId = "",
                launchType = 3,
                hideCartButton = true
            )
        )
    }

    /**
     * Collapsed, the heading shows the company name and the subheading shows the count with the
     * search term when there is one. Expanded, the heading shows the formatted search term or "all
     * products" and the subheading always shows the plain count. Example: expanded, no text, 12
     * items gives "all products" over items_formatted with 12.
     */
    fun updateTitleAndSubtitle() {
        binding.let { binding ->
            if (!isAppBarExpanded(binding.appBarLayout)) {
                binding.textSearchHeading.text = smeProfileViewModel.smeProfileResponse?.data?.companyName()
            } else {
                val text = binding.editTextSearch.text
                if (text != null && text.length > 0) {
                    binding.textSearchHeading.text = HtmlCompat.fromHtml(
                        getString(
                            R.string.search_results_formatted_text,
                            binding.editTextSearch.text.toString()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    binding.textSearchHeading.text = getString(R.string.all_products)
                }
            }
            var productText =
                getString(R.string.items_formatted, sharedProductCount)
            if (!isAppBarExpanded(binding.appBarLayout)) {
                if (binding.editTextSearch.text != null && binding.editTextSearch
                        .text!!
                        .length > 0
                ) productText =
                    getString(R.string.search_subheading_text_formatted,
                        sharedProductCount,
                        binding.editTextSearch.text)
            } else {
                productText = getString(R.string.items_formatted, sharedProductCount)
            }
            binding.textSearchSubHeading.text = productText
        }
    }

    /**
     * Only a top offset of exactly 0 counts as expanded; a partly scrolled bar or a behaviour that
     * is not AppBarLayout.Behavior counts as not expanded.
     */
    private fun isAppBarExpanded(appBarLayout: AppBarLayout): Boolean {
        val params: ViewGroup.LayoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behaviour = (params as CoordinatorLayout.LayoutParams).behavior

        if (behaviour is AppBarLayout.Behavior) {
            val appBarLayoutBehavior = behaviour
            val verticalOffset = appBarLayoutBehavior.topAndBottomOffset

            return verticalOffset == 0
        }

        return false
    }

    /**
     * Moves the heading and subheading by hand. Collapsed, they start the back button's width
     * minus 16 pixels from the left, 8dp below the container's top, on a transparent background.
     * Expanded, they start at x 0, 16dp down, on grey180. The subheading always sits right under
     * the heading.
     */
    private fun onToolbarScrolled(isCollapsed: Boolean) {
        val binding = binding

        if (isCollapsed) {
            binding.textSearchHeading.x = binding.backButton.width.toFloat() - 16
            binding.textSearchSubHeading.x = binding.backButton.width.toFloat() - 16
            // applyDimension returns fractional pixels and toInt drops the fraction before the
            // offset is added.
            binding.textSearchHeading.y = binding.toolbarContainer.y +
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                        SolvApplication.appContext.resources.displayMetrics).toInt()
            binding.textSearchSubHeading.y = binding.textSearchHeading.y +
                    binding.textSearchHeading.height
            binding.toolbarContainer.setBackgroundColor(ContextCompat.getColor(binding.toolbarContainer.context, R.color.transparent))
            // The layout request is posted so it runs after the current layout pass, which is the
            // pass that reported the offset.
            Handler(Looper.getMainLooper()).post {
                binding.toolbarContainer.requestLayout()
            }
            updateTitleAndSubtitle()
        } else {
            binding.textSearchHeading.x = 0f
            binding.textSearchSubHeading.x = 0f
            binding.textSearchHeading.y = binding.toolbarContainer.y +
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                        SolvApplication.appContext.resources.displayMetrics).toInt()
            binding.textSearchSubHeading.y = binding.textSearchHeading.y +
                    binding.textSearchHeading.height
            binding.toolbarContainer.setBackgroundColor(ContextCompat.getColor(binding.toolbarContainer.context, R.color.grey180))
            Handler(Looper.getMainLooper()).post {
                binding.toolbarContainer.requestLayout()
            }
            updateTitleAndSubtitle()
        }
    }

    /**
     * Only the three listed event names log anything; any other name is ignored.
     */
    fun trackShareEvent(eventName: String, mediaSource: String?): Unit {
        when (eventName) {
            "c_share_completed_seller", "C_share_seller" -> {
                val analyticsEvents = AnalyticsContext(
                    this)
                val properties = buildShareProperties(mediaSource, null)
                EventTracker.logSellerEvent(analyticsEvents,
                    properties,
                    eventName)
            }
            "p_link_open_seller" -> {
                // The link-open event needs a deep-link URL; once it is logged the URL is cleared,
                // so a second call returns early.
                if (linkUrl.isNullOrEmpty())
                    return
                val analyticsEvents = AnalyticsContext(
                    this)
                val properties = buildShareProperties(mediaSource, linkUrl)
                EventTracker.logSellerEvent(analyticsEvents,
                    properties,
                    eventName)
                linkUrl = null
            }
        }
    }

    /**
     * Rebuilds the paged query from the search box and the shared filter state. Text of fewer than
     * two characters searches for an empty term: "a" becomes "", while "ab" stays "ab". The seller
     * filter is always set, and the category filter is added only when a category id is set.
     */
    fun setupProductsFetchAPI(): Unit {
        var query = binding.editTextSearch.text.toString()

        filterViewModel.addLovsName("sellerId", sellerId, true)

        if (query.isEmpty() || query.length == 1) query = ""
        val applied = filterViewModel.appliedFilter.applied
        // The searchString entry is created when it is missing and then emptied, so it ends up
        // holding only the current term, which may be empty.
        val searchFilter = applied.getOrPut("searchString") { SaveAppliedDynamicFilter() }
        searchFilter.lovsName.clear()
        applied["searchString"]?.lovsName?.let { if (!it.contains(query)) it.add(query) }

        // Only apply the category filter when a category is set
        val key = filterViewModel.categoryId
        if (!key.isNullOrEmpty()) {
            filterViewModel.addLovsName("l1CategoryId", key, true)
        }

        // Cancel any ongoing job before starting a new one
        productsJob?.cancel()

        // Start a new coroutine and hold its reference
        productsJob = lifecycleScope.launch {
            val appliedFilters = filterViewModel.appliedFilter.applied
            // The sort order follows the sortOrderMap's own iteration order.
            val sortOrder = filterViewModel.appliedFilter.sortOrderMap.values.toList()
            // collect keeps running until this job is cancelled or the activity's lifecycle scope
            // ends; each new PagingData replaces the list's data.
            smeProfileViewModel.getSellerProducts(appliedFilters, sortOrder).collect { pagingData: PagingData<Hit> ->
                productAdapter?.submitData(pagingData)
            }
        }
    }

    fun refreshCartBadge() {
        smeProfileViewModel.loadingHandler.updateCartBadge(binding.cartIcon.root)
    }

    /**
     * Hands the view model the activity's loading host; the product list itself is built by
     * ProfileResponseHandler once the seller's profile has loaded.
     */
    fun initialiseScreen(refresh: Boolean) {
        smeProfileViewModel.loadingHandler = progressController
        // Only a refresh reloads the profile; onCreate passes false and loads it itself.
        if (refresh) smeProfileViewModel.loadSmeProfile(sellerId)
    }

    // The names the profile's observers and handlers use.
    val pagingCallback = VisibilityCallback(this)
    val cartStateObserver = SelectionChangeCallback(this)
    val productsSortCallback = AppBarScrollListener(this)
    val variantSelectedCallback = VariantSelectedCallback(this)
    val variantSelectionListener = VariantSelectionListener(this)
    val emptyListCallback = EmptyListCallback
    var scrolledY = 0
    var lastScrollDy = 0
    var openedSheetType = 0
    var dataChanged = false
    var shareCompleted = false
    /**
     * Returns the live selection list, not a copy, so changes made through it change what btnShare
     * sends.
     */
    val selectedProducts: ArrayList<SearchResultData> get() = selectedResults
    /**
     * Both return the session values captured when the activity was built.
     */
    val pincode: String get() = sessionPincode
    val cityName: String get() = sessionCity
    val pageSource: String get() = pageName
    val fromScreen: String get() = launchState
    val selectedProductPosition: Int get() = selectedPosition
    val sellerName: String? get() = smeProfile?.sme?.companyName

    fun applySearchFilter() = setupProductsFetchAPI()

    /**
     * Any offset other than 0 counts as collapsed here, including a bar that is partly scrolled,
     * while onOffsetChanged needs the full scroll range.
     */
    fun isAppBarCollapsed(appBarLayout: AppBarLayout): Boolean = !isAppBarExpanded(appBarLayout)

    fun onSearchStateChanged(isNoResult: Boolean) = showEmptyState(isNoResult)

    fun refreshData() = refreshCartBadge()

    override fun getAnalyticsScreenName(): String = screenName

    /** The seller profile's result as DispatchObserver case 7 hands it on: ProfileResponseHandler's work. */
    class ResultHandler(private val activity: SmeProfileActivity) : (Resource<*>, Any) -> Unit {
        /**
         * Values that are not an ApiResponse are dropped without calling ProfileResponseHandler.
         */
        override fun invoke(resource: Resource<*>, value: Any) {
            (value as? ApiResponse<*>)?.let { ProfileResponseHandler(activity).invoke(resource, it) }
        }
    }

    companion object {
        /** Adds the chosen variants of the selected product to the cart or the purchase order. */
        @JvmStatic
        fun addVariantsToOrder(activity: SmeProfileActivity, variants: List<SelectedVariants>) =
            activity.addSelectedVariants(variants)

        /**
         * Builds the launch intent with the same extra keys that onCreate reads. A null
         * launchState or pageName reaches onCreate as a missing extra, so the empty state and the
         * default page name are kept.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            sellerId: String,
            launchState: String?,
            purchaseOrderId: String,
            orderId: String,
            launchType: Int,
            hideCartButton: Boolean = false,
            linkUrl: String? = null,
            linkType: String? = null,
            pageName: String? = null
        ): Intent {
            return Intent(context, SmeProfileActivity::class.java).apply {
                putExtra("state", launchState) //Launch state
                putExtra("POId", purchaseOrderId) //Current open PO
                putExtra("Order Id", orderId) //Order Id
                putExtra("LAUNCH_TYPE", launchType) //Launch type
                putExtra("ORG_ID", sellerId) //Seller ID
                putExtra("KEY_HIDE_BUTTON", hideCartButton)
                putExtra("LINK_URL", linkUrl) //Deep link URL
                putExtra("LINK_TYPE", linkType) //Deep link type
                putExtra("PAGE_NAME", pageName) //Page name
            }
        }
    }
}
