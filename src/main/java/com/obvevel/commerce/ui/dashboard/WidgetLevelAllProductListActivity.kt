/*
 * Shows a home widget's products, passed in through the intent, in a grid that the user narrows
 * with sub-category thumbnails and the shared filter and sort sheet. From the grid the user can
 * add an item to the cart, share a selection, or change the delivery pincode. onCreate reads the
 * extras, wires views and listeners, and subscribes observers to the ViewModels' LiveData.
 * collectHomeFeed recomputes the shown list locally from allProducts and posts it to
 * productsLiveData. Adding to the cart runs as a chain of replies: product detail, then the
 * seller's profile for a pickup pin, then serviceability, then the variant sheet, then the cart.
 * The handler classes at the end each take one reply and act on shared fields such as
 * productDetail and pickupPinCode.
 */
package com.obvevel.commerce.ui.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.onboarding.model.toAddress
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.ViewModelFactory
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.databinding.ActivityWidgetLevelAllProductListBinding
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet
import com.obvevel.commerce.ui.compaign.buyer.viewmodels.BuyerCampaignViewModel
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.plp.adapter.ProductListCardAdapter
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.utils.AddressBottomSheet
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Ref

/**
 * "See all" of a home widget: the widget's products in a grid, narrowed by the sub-category
 * thumbnails and the dynamic filters and sort of the shared filter sheet; add to cart (through
 * the seller's serviceability to the buyer's pincode and the variant sheet), share a selection,
 * and change the delivery pincode.
 */
class WidgetLevelAllProductListActivity : WidgetActivityBase(), AddressBottomSheet.AddressSheetListener {
    // Filled by the activity injector.
    lateinit var homeViewModel: HomeViewModel
    /**
     * Shared filter state: collectHomeFeed reads its appliedFilter and sort map, and
     * filterViewModel returns this same instance.
     */
    lateinit var viewModel: SharedFilterViewModel
    lateinit var campaignViewModel: BuyerCampaignViewModel

    val filterViewModel: SharedFilterViewModel get() = viewModel
    /**
     * Created on first use with the app's ViewModelFactory; onCreate touches it early by making it
     * campaignViewModel's progressHost.
     */
    val svBaseViewModel: SvBaseViewModel by lazy { ViewModelProvider(this, ViewModelFactory()).get(SvBaseViewModel::class.java) }

    @JvmField var binding: ActivityWidgetLevelAllProductListBinding? = null
    /**
     * onCreate sets this and binding to the same inflated binding.
     */
    @JvmField var binding12: ActivityWidgetLevelAllProductListBinding? = null

    /**
     * The full list from the intent; collectHomeFeed builds the shown list from this, not from
     * shownProducts.
     */
    @JvmField var allProducts = ArrayList<SearchResultData>()
    /**
     * The adapter is built over this list object; $p clears and refills it in place before
     * notifying the adapter.
     */
    @JvmField var shownProducts = ArrayList<SearchResultData>()
    @JvmField var selectedProducts = ArrayList<SearchResultData>()
    /**
     * Ids from the picked thumbnails; while it is empty, products are not narrowed by category.
     */
    @JvmField var widgetCategoryIds = ArrayList<String>()
    @JvmField var productAdapter: ProductListCardAdapter? = null

    @JvmField var searchResult: SearchResultData? = null
    @JvmField var productDetail: ProductDetailData? = null
    @JvmField var variantCategory: String? = null
    @JvmField var analyticsSource: String? = null
    /**
     * Null until the seller's profile arrives; checkServiceability returns early while it is null.
     */
    @JvmField var pickupPinCode: String? = null
    @JvmField var pendingResult: Any? = null
    @JvmField var selectedCategoryId: String = ""
    @JvmField var redirectionLink: String = ""
    /**
     * Starts from the session values in Pref and is overwritten by updateLocation.
     */
    @JvmField var savedPinCode: String = Pref.getSessionPin()
    @JvmField var savedCity: String = Pref.getSessionCity()
    @JvmField var isGridView = true
    @JvmField var cartLoaded = false
    @JvmField var cartMenuItem: MenuItem? = null
    @JvmField var addressHelper = AddressBottomSheet()
    @JvmField var layoutBinding: CoordinatorContentBinding? = null
    @JvmField var addressList = ArrayList<Address>()

    val gridMode: Boolean get() = isGridView

    /** Widget products after the category and filter selection, handed to $p. */
    val productsLiveData = MutableLiveData<Resource<ArrayList<SearchResultData>>>()

    /**
     * The shared text is the configured share description (or empty), a newline, then the link; a
     * null uri prints as the text null.
     */
    val deepLinkListener = object : DeepLinkHelper.LinkCreationListener {
        override fun onLinkCreationSuccess(uri: Uri?, args: Intent?) {
            DeepLinkHelper.shareWithChooser(
                this@WidgetLevelAllProductListActivity,
                com.obvevel.commerce.utils.analytics.AnalyticsEvent("Sharing", "Completed_Sharing_products"),
                (AppConfig.sharedInstance?.features?.productShareDescription ?: "") + "\n" + uri, args
            )
        }

        override fun onLinkCreationFailure() {
            showSnackbar(getString(R.string.something_went_wrong))
        }
    }

    override fun getAnalyticsScreenName(): String = "WidgetLevelAllProductListActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = ActivityWidgetLevelAllProductListBinding.inflate(layoutInflater)
        binding = views
        binding12 = views
        setSvChildContentView(views.root)
        setActionBarVisible(false)
        campaignViewModel.progressHost = svBaseViewModel

        // A missing or wrongly typed extra gives an empty list instead of a crash.
        @Suppress("UNCHECKED_CAST")
        allProducts = intent.getSerializableExtra(KEY_PRODUCTS) as? ArrayList<SearchResultData> ?: ArrayList()
        selectedCategoryId = intent.getStringExtra(KEY_CATEGORY_ID).orEmpty()
        redirectionLink = intent.getStringExtra(KEY_REDIRECTION).orEmpty()
        // An absent or empty title falls back to the products string with an empty argument;
        // createIntent sets no title, so intents built there always take this fallback.
        views.titleText.text = intent.getStringExtra(KEY_TITLE)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.products, "")
        views.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Shows the stored city and pin before any address reply arrives.
        updateLocation(savedCity, savedPinCode)
        views.pinCodeText.setOnClickListener { showAddressSheet() }

        // The adapter starts on the empty shownProducts; rows appear only once collectHomeFeed's
        // result reaches $p.
        productAdapter = ProductListCardAdapter(shownProducts, WidgetProductListListener(this))
        views.recyclerView.adapter = productAdapter
        views.filterSortBar.setOnFilterClick(WidgetLevelFilterAction(this))
        views.filterSortBar.setOnSortingClick(WidgetLevelSortOptionsAction(this))
        views.thumbnailView.applyFilterListener = WidgetCategorySelectionListener(this)
        views.selectionBar.selectionBarAction.setOnClickListener { shareSelectedProducts() }

        views.toolbar.inflateMenu(R.menu.menu_search)
        views.toolbar.menu.findItem(R.id.search)?.isVisible = false
        views.toolbar.menu.findItem(R.id.share)?.isVisible = true
        cartMenuItem = views.toolbar.menu.findItem(R.id.cart)
        cartMenuItem?.actionView?.setOnClickListener { startActivity(Intent(this, CartActivity::class.java)) }
        views.toolbar.setOnMenuItemClickListener(androidx.activity.result.b(this, 10))

        // Registered with this activity as lifecycle owner, so these observers fire only while it
        // is started and are removed on destroy.
        productsLiveData.observe(this, WidgetLevelObserverA(this, 0))
        campaignViewModel.sellerOrder.observe(this, WidgetLevelObserverA(this, 1))
        campaignViewModel.shareResult.observe(this, WidgetLevelObserverB(this, 0))
        campaignViewModel.productDetails.observe(this, WidgetLevelObserverB(this, 1))
        campaignViewModel.serviceability.observe(this, PincodeObserver(this, 0))
        campaignViewModel.pincodeInfo.observe(this, PincodeObserver(this, 1))
        campaignViewModel.addressList2.observe(this, ResultObserver(this, 0))
        campaignViewModel.sellerProfile.observe(this, ResultObserver(this, 1))
        homeViewModel.categoryLive.observe(this, BadgeCountObserver(this, 0))
        svBaseViewModel.cartCount.observe(this, BadgeCountObserver(this, 1))

        // With no category id, the thumbnail row is hidden and no sub-categories are fetched.
        if (selectedCategoryId.isNotEmpty()) homeViewModel.fetchCategoriesFor(selectedCategoryId)
        else ViewUtils.hide(views.thumbnailView)
        campaignViewModel.fetchAddresses()
        cartLoaded = true
        svBaseViewModel.updateCartBadge(cartMenuItem?.actionView)
        // The first fill runs synchronously here from the intent list, using whatever filter state
        // the shared ViewModel already holds.
        collectHomeFeed()
    }

    /**
     * Narrows the widget's products to the thumbnails picked and the applied filters, and orders
     * them by the chosen sort, then hands them on to $p.
     */
    fun collectHomeFeed() {
        val applied = viewModel.appliedFilter.applied
        // The widget_category entry is skipped, since categories are matched only through
        // widgetCategoryIds. An entry with no values is dropped, because all{} over its empty
        // any{} would reject every product.
        val byFilter = applied.filterKeys { it != "widget_category" }.values.filter { it.lovsName.isNotEmpty() }
        // A product must pass both tests. Example: with filters Brand=[A, B] and Seller=[S] and no
        // thumbnails picked, a product of brand A sold by S is kept, and one of brand C is
        // dropped. A filter value may also match category, subCategory or one of the colors.
        var list = allProducts.filter { product ->
            (widgetCategoryIds.isEmpty() || widgetCategoryIds.any {
                it == product.categoryId || it == product.subCategoryId || it == product.typeId
            }) && byFilter.all { filter ->
                filter.lovsName.any { value ->
                    value == product.brand || value == product.category || value == product.seller ||
                        value == product.subCategory || product.colors?.contains(value) == true
                }
            }
        }
        // Only the first sort entry counts. "desc" (any case) sorts high to low, anything else low
        // to high; a price that is null or not a number sorts as 0.0, so "12.5", "abc", "3"
        // ascending gives abc, 3, 12.5.
        viewModel.appliedFilter.sortOrderMap.values.firstOrNull()?.let { order ->
            list = if (order.sortOrder.equals("desc", true)) list.sortedByDescending { it.sellingPrice?.toDoubleOrNull() ?: 0.0 }
            else list.sortedBy { it.sellingPrice?.toDoubleOrNull() ?: 0.0 }
        }
        // Example: 40 widget products with 12 left after filtering sets totalCount to 40 and
        // pageIndex to 12.
        viewModel.totalCount = allProducts.size
        viewModel.pageIndex = list.size
        productsLiveData.value = Resource(ArrayList(list))
    }

    fun updateProductCount(count: Int) {
        val views = binding ?: return
        // A count of 0 shows the empty text and hides the grid; any other count does the reverse.
        views.emptyText.visibility = if (count == 0) View.VISIBLE else View.GONE
        views.recyclerView.visibility = if (count == 0) View.GONE else View.VISIBLE
    }

    fun updateLocation(city: String?, pinCode: String) {
        savedPinCode = pinCode
        savedCity = city.orEmpty()
        // A null city is stored as an empty string, so the label then shows an empty city part.
        binding?.pinCodeText?.text = getString(R.string.hyphen_separated_string, savedCity, pinCode)
    }

    fun setLoading(show: Boolean) = showLoader(show)

    fun setLoadingVisible(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showAddressSheet() {
        // Keeps the returned binding until an address is chosen; the stored index tells the sheet
        // which address to preselect.
        layoutBinding = addressHelper.inflateAndShow(this, addressList, this, campaignViewModel.selectedAddressIndex)
    }

    private fun shareSelectedProducts() {
        if (selectedProducts.isEmpty()) {
            showSnackbar(getString(R.string.select_products))
            return
        }
        // The selection is copied, so later changes to selectedProducts do not change this
        // request.
        campaignViewModel.postShareProducts(Pref.getOrgId(), ArrayList(selectedProducts))
    }

    /** The seller's pickup pin is known: the buyer's pincode is checked against it. */
    fun checkServiceability(detail: ProductDetailData) {
        // Returns without a message until the pickup pin is known; PinCodeResponseHandler calls
        // this again once it is set.
        val pickup = pickupPinCode ?: return
        // The tapped search result's variant is used ahead of the product's default variant.
        val variantId = searchResult?.variantId ?: detail.getDefaultVariantId()
        // Positional in the repository's order: drop pin, pickup pin, variant, category, product,
        // delivery address.
        campaignViewModel.fetchServiceability(
            savedPinCode, pickup, detail.category.orEmpty(), detail.id, variantId, Pref.getDefaultAddressId()
        )
    }

    /** Serviceable: the sets dialog or the variant sheet picks what goes to the cart. */
    fun showVariantSheet(detail: ProductDetailData) {
        val status = Pref.getOnboardingStatus()
        // Only REGISTERED and SELLER statuses continue; any other status opens onboarding, and
        // nothing is added.
        if (status != "REGISTERED" && status != "SELLER") {
            startActivity(Intent(this, OnBoardingLandingActivity::class.java))
            return
        }
        // SET products go to the sets dialog, others to the variant sheet; both call addToCart
        // with the chosen variants.
        if (detail.productType == "SET") {
            val sheet = SetVariantDialogFragment()
            sheet.setParams(productDetailData = detail, sellerName = variantCategory.orEmpty(), svBaseViewModel = svBaseViewModel)
            sheet.itemClickListener = SetVariantDialogFragment.VariantSelectionListener { variants, _ -> addToCart(detail, variants) }
            sheet.show(supportFragmentManager, "SetVariantDialogFragment")
        } else {
            val sheet = SelectVariantBottomSheet()
            sheet.setParams(
                product = detail, preselectedList = null,
                onVariantSelect = { items, _, _ -> addToCart(detail, SelectVariantBottomSheet.toSelectedVariants(items)) },
                onVariantPreSelect = null, sellerName = variantCategory.orEmpty(), svBaseViewModel = svBaseViewModel
            )
            sheet.show(supportFragmentManager, "SelectVariantBottomSheet")
        }
    }

    fun addToCart(detail: ProductDetailData, variants: ArrayList<SelectedVariants>) {
        // A missing seller id or an empty variant list returns without posting anything and
        // without a message.
        val sellerId = detail.sellerId ?: return
        if (variants.isEmpty()) return
        // The cart takes the product first, then its seller.
        campaignViewModel.postAddToMultiCart(detail.id, sellerId, PostVariants(variants))
    }

    override fun addressSelected(addressId: String, pinCode: String, position: Int) {
        // Both the index and the id are stored, so the next sheet preselects this address.
        campaignViewModel.selectedAddressIndex = position
        campaignViewModel.selectedAddressId = addressId
        Pref.setPincodeAndDefaultAddressId(pinCode, addressId)
        // A position outside addressList gives a null city: the label shows an empty city and the
        // session city is left unchanged.
        val city = addressList.getOrNull(position)?.city
        updateLocation(city, pinCode)
        Pref.setSessionPin(pinCode)
        city?.let { Pref.setSessionCity(it) }
        layoutBinding = null
    }

    override fun pinCodeSubmitted(pincode: String) {
        // Saves the pin before the address lookup; the location label is not redrawn here.
        savedPinCode = pincode
        Pref.setSessionPin(pincode)
        campaignViewModel.fetchAddressFromPin(pincode)
    }

    override fun addNewAddressSelected(totalAddresses: Int, filteredAddresses: Int) {}

    /** The buyer's addresses: the default one sets the delivery pincode. */
    class AddressListHandler(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
        override fun invoke(resource: Resource<*>, response: Any?) {
            // A reply that is not an ApiResponse, or a failed one, is ignored without a message.
            val result = response as? ApiResponse<*> ?: return
            if (!result.isSuccess) return
            val list = (result.data as? List<*>).orEmpty().filterIsInstance<OnboardingAddress>()
            activity.addressList = ArrayList(list.map { it.toAddress() })
            // indexOfFirst gives -1 when no address is default; -1 is stored as the selected
            // index, getOrNull(-1) is null, and the location stays as it was.
            val index = activity.addressList.indexOfFirst { it.isDefault() }
            activity.campaignViewModel.selectedAddressIndex = index
            activity.addressList.getOrNull(index)?.let { address ->
                address.pin?.let { activity.updateLocation(address.city, it) }
            }
        }
    }

    /** The seller's profile: its first address is the pickup pin for the serviceability check. */
    class PinCodeResponseHandler(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
        override fun invoke(resource: Resource<*>, response: Any?) {
            val result = response as? ApiResponse<*> ?: return
            // On failure the progress bar is hidden and the server's error is shown.
            if (!result.isSuccess) {
                activity.setLoadingVisible(false)
                activity.showSnackbar(result.getErrorMessage(activity))
                return
            }
            // Null when the profile has no addresses; checkServiceability then returns at once.
            activity.pickupPinCode = (result.data as? SmeProfile)?.addressList?.firstOrNull()?.pin
            // Runs only if $h has already stored the product detail.
            activity.productDetail?.let { activity.checkServiceability(it) }
        }
    }

    /** The category's sub-categories become the thumbnails. */
    class CategoryChildrenCallback(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
        override fun invoke(resource: Resource<*>, response: Any?) {
            val views = activity.binding ?: return
            val children = ((response as? ApiResponse<*>)?.data as? ProductCategory)?.children
            // Null or empty children hide the thumbnail row instead of showing an empty one.
            if (children.isNullOrEmpty()) ViewUtils.hide(views.thumbnailView)
            else views.thumbnailView.populate(children, false)
        }
    }

    companion object {
        const val KEY_PRODUCTS = "KEY_ALL_PRODUCTS"
        const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        const val KEY_TITLE = "KEY_HEADER_NAME"
        const val KEY_REDIRECTION = "KEY_REDIRECTION_LINK"

        @JvmStatic
        fun createIntent(
            context: Context,
            allSearchResultDataProductList: ArrayList<SearchResultData>,
            HeaderName: String,
            todayDate: String
        ): Intent = Intent(context, WidgetLevelAllProductListActivity::class.java).apply {
            // The third argument goes under KEY_CATEGORY_ID and the fourth under KEY_REDIRECTION,
            // which onCreate reads back as selectedCategoryId and redirectionLink.
            putExtra(KEY_PRODUCTS, allSearchResultDataProductList)
            putExtra(KEY_CATEGORY_ID, HeaderName)
            putExtra(KEY_REDIRECTION, todayDate)
        }

        /**
         * Passes its arguments through unchanged and in the same order, so categoryId becomes the
         * category extra and searchTerm the redirection extra.
         */
        @JvmStatic
        fun newIntent(context: Context, list: ArrayList<SearchResultData>, categoryId: String, searchTerm: String): Intent =
            createIntent(context, list, categoryId, searchTerm)
    }
}

/** The shown products: the grid is refilled and the count updated. */
class `WidgetLevelAllProductListActivity$p`(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
    override fun invoke(resource: Resource<*>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as? ArrayList<SearchResultData> ?: ArrayList()
        activity.shownProducts.clear()
        activity.shownProducts.addAll(list)
        // Rebinds the whole grid, since the list was replaced in place.
        activity.productAdapter?.notifyDataSetChanged()
        activity.updateProductCount(list.size)
    }
}

/** The cart answered the add: a success shows the added count and refreshes the badge. */
class `WidgetLevelAllProductListActivity$m`(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
    override fun invoke(resource: Resource<*>, value: Any?) {
        // Progress is hidden first, so it clears even when the reply is not an ApiResponse.
        activity.setLoadingVisible(false)
        val result = value as? ApiResponse<*> ?: return
        if (result.isSuccess) {
            com.obvevel.commerce.view.snackbar.CustomSnackbar.showAddToCartSuccess(
                activity.findViewById(android.R.id.content), activity, (result.data as? SellerOrderData)?.cartData?.size ?: 1
            ).show()
            activity.cartLoaded = true
            activity.svBaseViewModel.updateCartBadge(activity.cartMenuItem?.actionView)
        } else {
            activity.showSnackbar(result.getErrorMessage(activity))
        }
    }
}

/** The share link of the selection: the app chooser shares it. */
class `WidgetLevelAllProductListActivity$i`(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
    override fun invoke(resource: Resource<*>, value: Any?) {
        val result = value as? ApiResponse<*> ?: return
        val share = result.data as? ModelShare
        // A failure, data that is not a ModelShare, or an empty link id each show the generic
        // error and open no chooser.
        if (!result.isSuccess || share == null || share.shareLinkId.isEmpty()) {
            activity.showSnackbar(activity.getString(R.string.something_went_wrong))
            return
        }
        // Stays unset when no share image is configured; otherwise it is the images base URL (or
        // empty) followed by that path.
        val imageLink = Ref.ObjectRef<Uri>()
        AppConfig.sharedInstance?.features?.productShareImage?.let {
            imageLink.element = Uri.parse((AppConfig.sharedInstance?.config?.imagesUrl ?: "") + it)
        }
        val sheet = CustomAppChooserBottomSheet()
        sheet.onShareClickListener = WidgetLevelShareListener(sheet, share, imageLink, activity)
        sheet.show(activity.supportFragmentManager, "CustomAppChooserBottomSheet")
    }
}

/** The tapped product's detail: its seller is looked up for the pickup pin. */
class `WidgetLevelAllProductListActivity$h`(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
    override fun invoke(resource: Resource<*>, value: Any?) {
        val result = value as? ApiResponse<*> ?: return
        val detail = (result.data as? ProductDetailsResponse)?.productDetails
        if (!result.isSuccess || detail == null) {
            activity.setLoadingVisible(false)
            activity.showSnackbar(result.getErrorMessage(activity, activity.getString(R.string.productFetchFailed)))
            return
        }
        // A product whose seller is the current organisation stops here with the generic error.
        if (detail.sellerId == Pref.getOrgId()) {
            activity.setLoadingVisible(false)
            activity.showSnackbar(activity.getString(R.string.something_went_wrong))
            return
        }
        // Both fields take the same detail; productDetail is what the later pincode and
        // serviceability handlers read.
        activity.productDetail = detail
        activity.pendingResult = detail
        detail.sellerId?.let { activity.campaignViewModel.fetchSellerDetail(it) }
    }
}

/** Delivery to the buyer's pincode: serviceable products go on to the variant sheet. */
class `WidgetLevelAllProductListActivity$j`(private val activity: WidgetLevelAllProductListActivity) : (Resource<*>, Any?) -> Unit {
    override fun invoke(resource: Resource<*>, value: Any?) {
        // Both loaders are hidden before any check, so they clear even for an unexpected reply.
        activity.setLoadingVisible(false)
        activity.setLoading(false)
        val result = value as? ApiResponse<*> ?: return
        val detail = activity.productDetail ?: return
        // serviceable must be exactly true; a null value or non-Serviceability data counts as not
        // serviceable.
        if (result.isSuccess && (result.data as? Serviceability)?.serviceable == true) {
            activity.showVariantSheet(detail)
        } else {
            activity.showSnackbar(activity.getString(R.string.no_serviceability))
        }
    }
}
