/*
 * Drives a category browse screen with four parts: a chip row of categories, a grid of each chip's
 * child categories, a product list for the chosen chip, and a widget feed built from server
 * models. onCreateView reads the navigation arguments, then onViewCreated calls initViewModels,
 * which attaches every observer, starts the fetches and calls setupHomeFeedAPI, and only after
 * that calls setupAppBar to inflate the toolbar menu. A chip tap reaches onCategoryClick, which
 * fills the grid and calls loadDateCategoryId; the search results then come back through
 * productsFromTermObserver. Adding to cart is a chain of async steps (product details, then seller
 * details, then the variant sheet, then the cart post, then the badge refresh) that pass state
 * through the fragment fields productDetailData, clickType and sellerName. Address, pincode and
 * share-selection state also live in fields and are reported with every analytics event.
 */
package com.obvevel.commerce.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView
import com.moengage.core.Properties
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign
import com.obvevel.commerce.api.model.catalog.RepeatOrderPayload
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData
import com.obvevel.commerce.api.model.favouritecategory.Category
import com.obvevel.commerce.api.model.home.HomeCategoryData
import com.obvevel.commerce.api.model.home.HomeCityData
import com.obvevel.commerce.api.model.home.HomeData
import com.obvevel.commerce.api.model.home.HomeModel
import com.obvevel.commerce.api.model.home.HomeSellerData
import com.obvevel.commerce.api.model.newsearch.NewProductSearch
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.paylater.CreditData
import com.obvevel.commerce.api.model.productdetail.SelectingVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.repeatorder.VariantList
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Event
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import com.obvevel.commerce.databinding.FragmentCategoryLevelBinding
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet
import com.obvevel.commerce.ui.cart.model.VariantQuantity
import com.obvevel.commerce.ui.cart.model.CartItem
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.DynamicCampaignListingActivity
import com.obvevel.commerce.ui.dashboard.fragment.RepeatOrderBottomSheetFragment
import com.obvevel.commerce.ui.dashboard.fragment.RepeatOrderChoiceListener
import com.obvevel.commerce.ui.dashboard.home.HomeItemType as HomeWidgetType
import com.obvevel.commerce.ui.dashboard.home.adapters.CategoryAdapter
import com.obvevel.commerce.ui.dashboard.home.adapters.CategoryChipAdapter
import com.obvevel.commerce.ui.dashboard.home.adapters.HomeAdapter
import com.obvevel.commerce.ui.dashboard.home.listeners.HomeWidgetListener
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.ui.favouritecategory.screen.FavouriteCategorySelectionActivity
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialogLauncher
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.onboarding.model.toAddress
import com.obvevel.commerce.ui.order.OlmGraphActivity
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.adapter.ProductCardAdapter
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.search.SellerStoreActivity
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel
import kotlinx.coroutines.launch
import com.obvevel.commerce.ui.search.viewmodel.FetchAddressFromPinAction
import com.obvevel.commerce.ui.search.viewmodel.GetProductsFromTermAction
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.AddressBottomSheet
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.AnalyticsUserProperties
import com.obvevel.commerce.utils.analytics.MoEngageTracker
import com.obvevel.commerce.utils.cache.ResponseCacheUtils
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.utils.PurchaseOrderUtilsKt.buildVariantMap as getVariantListMap
import com.obvevel.commerce.utils.gone
import com.obvevel.commerce.utils.BadgeUtils.updateBadge as updateCartBadge
import com.obvevel.ui.components.snackbar.SolvSnackbar
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * The overrides below that are not lifecycle methods are the callbacks this screen receives from
 * the widget adapter and from the address bottom sheet.
 */
class CategoryLevelFragment : Hilt_CategoryLevelFragment(), HomeWidgetListener,
    AddressBottomSheet.AddressSheetListener {

    /**
     * The PAGE_NAME argument replaces this default in onCreateView. setupHomeFeedAPI only acts on
     * "L2PAGE" and "L3PAGE"; with any other value, including this default, the chip and grid lists
     * stay as empty loading placeholders.
     */
    private var pageName: String = "CategoryLevelFragment"
    private var _binding: FragmentCategoryLevelBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException. Any
     * callback that can run while no view exists must therefore not touch it.
     */
    val binding: FragmentCategoryLevelBinding
        get() = _binding!!
    /**
     * Filled from SELECTED_CATEGORY_ID in onCreateView; it is the category that is fetched when no
     * local category data is available.
     */
    private var selectedCategoryId: String? = null
    private var title: String = ""
    /**
     * The chip category currently on screen, set by onCategoryClick. The grid, view-all, city and
     * price/MOQ searches all use its id, and a tap on a non-leaf grid tile becomes the parent
     * category of the next L3 screen.
     */
    private var childCategoryData: ProductCategory? = null
    /**
     * The chip that loadChipCategory marked as selected; view-all analytics read its title as the
     * page source.
     */
    private var updateCategoryData: ProductCategory? = null
    /**
     * The parcelable key_category argument; on an L3 page, its children become the chips without
     * any network fetch.
     */
    private var categoryData: ProductCategory? = null
    /**
     * From CHILD_CATEGORY_ID; on an L3 page the chip with this id is the one preselected.
     */
    private var childCategoryId: String? = null
    private lateinit var categoryGridAdapter: CategoryAdapter
    private lateinit var chipCategoriesAdapter: CategoryChipAdapter
    lateinit var homeViewModel: HomeViewModel
    lateinit var dashboardViewModel: DashboardViewModel
    lateinit var viewModel: OrderViewModel2
    /**
     * Both pins start from the session pin when the fragment is constructed. addressSelected moves
     * the current value into selectedPinOld before overwriting it, so analytics can report the old
     * and new pin together.
     */
    var selectedPinCode: String = Pref.getSessionPin()
    private var selectedPinOld: String = Pref.getSessionPin()
    val addressBottomSheetUtil = AddressBottomSheet()
    var bottomSheet: CoordinatorContentBinding? = null
    /**
     * addNewAddressSelected opens the profile screen only when this value is greater than the
     * address count. With the initial -1, any non-negative count shows the limit dialog instead.
     */
    var maxAddressLimit = -1
    var selectedCity: String = Pref.getSessionCity()
    /**
     * The products ticked in share-selection mode. checkBoxItemSelectedListener adds and removes
     * entries, imgClose clears the list, and the share button posts it.
     */
    private var selectedShareProduct: ArrayList<SearchResultData> = arrayListOf()
    private var newProductSearchHit: NewProductSearch? = null
    lateinit var productViewModel: ProductSearchViewModel
    private var productPosition = -1
    private var sellerName = ""
    var selectedSearchProduct: SearchResultData? = null

    /**
     * One-shot flag: postAddToMultiCartHandler sets it, and cartCountObserver uses it for a single
     * badge update and then resets it, so only the update right after an add-to-cart animates.
     */
    var isAnimateCartBadge = false
    /**
     * When onResume finds this true, it resets it and leaves share-selection mode by clicking
     * imgClose.
     */
    var isSharingMultipleProduct = false

    //Product Detail Data
    var productDetailData: ProductDetailData? = null
    var variantId: String = ""
    /**
     * Index of the chosen delivery address; -1 means none. addressSelected sets it,
     * itemClickListener bounds-checks it against addressList, and the address sheet receives it as
     * the highlighted row.
     */
    var currentSelection = -1
    /**
     * Set to "CLICK_TYPE_ADD" by addClickListener before the product-details request.
     * handlePostProductGet only continues the add-to-cart flow when the async response finds this
     * value.
     */
    private var clickType: String? = null
    var addClickedPickupPinCode: String = ""
    /**
     * Built from productDetailData in initAddProductDetails by the imported variant-map helper.
     */
    private var variantListMap: HashMap<String, ArrayList<SelectingVariants>>? = null
    private var removedOrderVariants: List<VariantList>? = null
    var reorderAddress: Address? = null
    /**
     * Reports how many variants the last makeAddToCartAPI call posted.
     */
    fun getTotalVariants(): Int {
        return totalVariants
    }

    fun setTotalVariants(totalVariants: Int) {
        this.totalVariants = totalVariants
    }

    private var totalVariants = 0
    /**
     * Replaced as a whole by profileDetailsObserver. itemClickListener indexes this list with
     * currentSelection, while addressSelected indexes productViewModel.addressList3.
     */
    private var addressList = arrayListOf<Address>()

    /**
     * Resolved lazily on first use, in onCategoryItemClick, when the fragment is already attached
     * to a navigation host.
     */
    private val navController by lazy {
        findNavController()
    }
    /**
     * The order card the user tapped, stored by repeatOrderListener. Both the bottom-sheet choice
     * and the direct path in openRepeatOrderBottomSheet build their payload from it; while it is
     * null, neither posts anything.
     */
    private var repeatOrderData: HomeData? = null

    /**
     * Assigned each time the feed arrives, in initAdapter. homeItemObserver calls refreshItem on
     * it, so appScreenItems must deliver before any single-widget refresh.
     */
    private lateinit var homeAdapter: HomeAdapter

    /**
     * Sends a "Search" category event whose action is str, with the empty property map from
     * getSecureProps and the current path.
     */
    private fun addEvent(str: String) {
        val analyticsEvent = AnalyticsEvent(
            "Search", str, getSecureProps(), null, null, null, getPath(), false, null
        )
        AnalyticsTracker2.trackAnalyticsEvent(analyticsEvent)
    }

    /**
     * The add button on a product card. It records a search-result click with a 1-based position
     * (position 0 is sent as 1.0), then stores the seller, click type, product and variant, and
     * requests product details. The flow continues in productDetailsHandler, which is why the
     * fields must be set before the request.
     */
    private val addClickListener: (SearchResultData, Int) -> Unit =
        { data, position ->

            val name = data.getDisplayName() ?: getString(R.string.product)
            val analyticsEvent = AnalyticsEvent(
                "Search",
                null,
                null,
                "Search result click",
                name,
                (position + 1).toFloat(),
                getPath(),
                false,
                hashMapOf("result" to name)
            )
            AnalyticsTracker2.trackAnalyticsEvent(analyticsEvent)

            productPosition = position
            setSellerName(data.seller.orEmpty())
            clickType = "CLICK_TYPE_ADD"
            selectedSearchProduct = data
            variantId = data.variantId.orEmpty()
            productViewModel.getProductDetails(data.productId.orEmpty())
        }

    /**
     * Opens the product detail screen for a tapped card and passes the selected delivery address
     * along.
     */
    private val itemClickListener: (SearchResultData, Int) -> Unit = { data, position ->
        val selectedAddress = if (currentSelection != -1 && currentSelection < addressList.size) {
            addressList[currentSelection]
        } else {
            null
        }
        selectedSearchProduct = data
        val name = data.getDisplayName() ?: getString(R.string.product)
        val analyticsEvent = AnalyticsEvent(
            "Search",
            null,
            null,
            "Search result click",
            name,
            (position + 1).toFloat(),
            getPath(),
            false,
            hashMapOf("result" to name)
        )
        AnalyticsTracker2.trackAnalyticsEvent(analyticsEvent)
        variantId = data.variantId.orEmpty()
        val useApobURl = if (data.apob == true) "APOB" else "NON-APOB"
        context?.startActivity(
            ProductDetailActivity.Launcher.createIntent(
                context = requireContext(),
                productId = data.productId,
                variantId = data.variantId,
                page = null,
                address = selectedAddress,
                apobKey = useApobURl
            )
        )
    }

    /**
     * selectedProductCount is the count reported by the adapter for this toggle. When it exceeds
     * AppConstants.productShareCount, an error toast is shown and selectedShareProduct is left
     * unchanged. Otherwise a count of 1 uses the singular label, and a count of 0 hides the share
     * button.
     */
    private val checkBoxItemSelectedListener: (Int, SearchResultData?) -> Unit =
        { selectedProductCount, itemData ->
            val maxAllowed = AppConstants.productShareCount
            if (selectedProductCount <= maxAllowed) {
                // A null itemData still updates the counter text and the share button, but leaves
                // the share list unchanged.
                itemData?.let {
                    // The adapter has already toggled isSelectedForShare before this call, so the
                    // flag decides whether the product joins or leaves the list.
                    if (it.isSelectedForShare) {
                        selectedShareProduct.add(it)
                    } else {
                        it.isSelectedForShare = false
                        selectedShareProduct.remove(it)
                    }
                }
                // For example, a count of 1 uses one_select_products, a count of 3 formats
                // count_select_products with 3, and a count of 0 hides the share container.
                if (selectedProductCount > 0) {
                    binding.layoutShareButton.shareContainer.visibility = View.VISIBLE
                    binding.selectProductsToolbar.txtSelectedCount.text = context?.getString(
                        if (selectedProductCount == 1) R.string.one_select_products else R.string.count_select_products,
                        selectedProductCount
                    ) ?: context?.getString(R.string.select_products)
                } else {
                    binding.layoutShareButton.shareContainer.gone()
                    binding.selectProductsToolbar.txtSelectedCount.text =
                        context?.getString(R.string.select_products)
                }
            } else {
                // The limit is formatted into the message as text; with no context attached, the
                // message is empty.
                val message =
                    context?.getString(R.string.select_product_max_message, maxAllowed.toString()) ?: ""
                val currentActivity = requireActivity()
                Looper.getMainLooper()
                val toastLayout =
                    currentActivity.layoutInflater.inflate(
                        R.layout.layout_toast_error,
                        currentActivity.findViewById<ViewGroup>(R.id.toastRoot)
                    )
                toastLayout.findViewById<AppCompatTextView>(R.id.errorText).text = message
                // The toast uses the application context, so it does not depend on the fragment's
                // context.
                Toast(SolvApplication.appContext).apply {
                    duration = Toast.LENGTH_SHORT
                    view = toastLayout
                }.show()
            }
        }

    /**
     * Kotlin initializes properties in declaration order, so the three listeners above must be
     * declared before this adapter, or it would receive null for them.
     */
    private val categoryScreenProductListAdapter = ProductCardAdapter(
        itemClickListener,
        addClickListener,
        checkBoxItemSelectedListener,
        getPath()
    )

    /**
     * A null count is shown as 0. The animation flag is reset after every delivery, including when
     * no cart menu item exists.
     */
    private val cartCountObserver = Observer<ApiResponse<Int>> { response ->
        getActionBarCartIcon()?.actionView?.findViewById<MaterialTextView>(R.id.badge)?.let { badge ->
            updateCartBadge(requireContext(), badge, response.data ?: 0, isAnimateCartBadge)
        }
        isAnimateCartBadge = false
    }
    /**
     * When the repeat-order post's event is consumed, it hides the loader and refreshes the cart
     * badge.
     */
    private val repeatOrderCartObserver = Observer<Event<ApiResponse<Any>>> {
        it.consume {
            binding.svLoadingProgress.root.gone()
            getCartCount()
        }
    }
    /**
     * Stores the cart total that openRepeatOrderBottomSheet checks. A failed response hides the
     * loader but keeps the previous total.
     */
    private val repeatOrderCartCountObserver = Observer<ApiResponse<Int>> {

        binding.svLoadingProgress.root.gone()
        if (it.isSuccess) {
            it.data?.let { total ->
                homeViewModel.cartItemCount = total
            }
        }
    }

    private val postShareDataObserver = Observer<Event<ApiResponse<ModelShare>>> {
        it.consume {

        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called while
     * the fragment is being created. Only RESULT_OK shows the success snackbar.
     */
    private val payLaterIntentListener =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            SolvSnackbar.success(
                binding.nestedScrollLayout,
                getString(R.string.paylater_activate_status),
                0,
                true
            )?.show()
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.b_3) {
                dashboardViewModel.fetchCreditDetails()
            }
        }

    /**
     * A favourite-category tile with no redirectLink does nothing, not even analytics. Otherwise
     * analytics are sent with Successful true when the deep link resolves to an intent and that
     * intent is started, and with false when it does not resolve.
     */
    private val onFavouriteItemClick: (HomeModel, Category) -> Unit =
        { homeModel, category ->
            category.redirectLink?.let {
                val intent = DeepLinkHelper.resolveIntent(
                    requireContext(),
                    it,
                    category.imageId,
                    category.categoryName
                )
                var isNavigated = false
                intent?.let {
                    handleAnalytics(homeModel, category, true)
                    requireContext().startActivity(it)
                    isNavigated = true
                }
                if (!isNavigated) {
                    handleAnalytics(homeModel, category, false)
                }

            }
        }
    /**
     * Links handled by handleSpecialIntent are logged as successful without resolving a deep link.
     * Other links follow the same resolved or unresolved logging as favourite tiles.
     */
    private val onItemClick: (HomeModel, HomeData) -> Unit =
        { homeModel, homeData ->
            if (handleSpecialIntent(homeData)) {
                handleAnalytics(homeModel, homeData, true)
            } else {
                val intent = DeepLinkHelper.resolveIntent(
                    requireContext(),
                    homeData.redirectLink,
                    homeData.image,
                    homeData.title
                )
                var isNavigated = false
                intent?.let {
                    handleAnalytics(homeModel, homeData, true)
                    requireContext().startActivity(it)
                    isNavigated = true
                }
                if (!isNavigated) {
                    handleAnalytics(homeModel, homeData, false)
                }
            }

        }

    /**
     * Handles a tap on a grid tile. A leaf category opens the product listing for it. A category
     * with children navigates to this same destination as an L3 page, with childCategoryData as
     * the parent and the tapped id as the child to preselect. If childCategoryData is null, the
     * tap does nothing.
     */
    private val onCategoryItemClick: (ProductCategory) -> Unit =
        { category ->
            homeViewModel.l3CategoryName = category.title
            if (category.children.isEmpty()) {
                // A null category title falls back to the generic search string as the listing
                // title.
                val search =
                    category.title
                        ?: getString(R.string.search)
                val bundle = NewSearchContainerFragment.buildArguments(
                    Pref.getCategorySelectionForSession(),
                    category.id,
                    titleDisplayString = search,
                    showOnlyTitle = true,
                    showBusinessSearch = false,
                    searchType = "Product",
                    moengagePLPPageType = "category home widget PLP screen"
                )
                val intent = Intent(
                    requireActivity(),
                    NewProductListingActivity::class.java
                )
                intent.putExtras(bundle)
                intent.putExtra(
                    "KEY_GOTO_SEARCH_CONTAINER",
                    true
                )
                startActivity(intent)
            } else {
                childCategoryData?.let {
                    val bundle = getBundle(
                        it.id,
                        category.id,
                        it.title,
                        "L3PAGE",
                        it
                    )
                    navController.navigate(
                        R.id.action_CategoryFragment_self,
                        bundle
                    )
                }
            }
        }

    /**
     * Handles a chip tap. It first leaves share-selection mode by clicking imgClose, so products
     * ticked under the old chip are dropped. Then it shows the chip's children in a new grid
     * capped at 12, or hides the grid for a leaf chip, and in both cases reloads the products for
     * the chip's id.
     */
    private val onCategoryClick: (ProductCategory) -> Unit =
        {

            binding.selectProductsToolbar.imgClose.performClick()

            homeViewModel.l2CategoryName = it.title
            if (it.children.isNotEmpty()) {
                binding.rcvCategoryList.visibility = View.VISIBLE
                childCategoryData = it
                categoryGridAdapter =
                    CategoryAdapter(it.children, onCategoryItemClick)
                binding.rcvCategoryList.adapter = categoryGridAdapter
                categoryGridAdapter.apply {
                    loading = false
                    // MAX_ITEMS is set on the CategoryAdapter companion, so the cap is shared by
                    // every CategoryAdapter instance, not only this one.
                    CategoryAdapter.MAX_ITEMS = 12
                    notifyDataSetChanged()
                }
                manageSeeMoreView(it, true)
            } else {
                binding.rcvCategoryList.gone()
            }
            loadDateCategoryId(it.id)
        }

    /**
     * Handles the fetch started by setupHomeFeedAPI when no local category data exists. The
     * children are always loaded as chips in non-L2 mode. If there are no children, nothing
     * happens and the chip row keeps its loading placeholder.
     */
    private val productCategoryObserver =
        Observer<Event<ApiResponse<ProductCategory>>> {
            it.consume { response ->
                val children = response.data?.children
                if (children != null && children.isNotEmpty()) {
                    loadChipCategory(children, false)
                }
            }
        }

    /**
     * Forwards the chosen variants to makeAddToCartAPI; the slab item is not used.
     */
    val setVariantBottomSheetClickListener = object : SetVariantDialogFragment.VariantSelectionListener {
        override fun onVariantsSelected(variants: ArrayList<SelectedVariants>, smeSlabItem: SmeSlabItem?) {
            makeAddToCartAPI(variants)
        }
    }
    val dynamicLinkCreationCallback = object : DeepLinkHelper.LinkCreationListener {
        override fun onLinkCreationSuccess(uri: Uri?, intent: Intent?) {
            // The share text is the configured product-share description, with its placeholder
            // replaced by a newline and the link (case-sensitive match). If no description is
            // configured, null is passed as the text.
            val shareAppLabel = AppConfig.sharedInstance?.features?.productShareDescription
            val sharingDeepLinkDescriptionText =
                shareAppLabel?.replace(
                    getString(R.string.sharing_desc_deeplink_replacable_text),
                    "\n$uri",
                    false
                )

            val analyticsEvent = AnalyticsEvent(
                "Sharing", "Completed_Sharing_products", getSecureProps(), null, null, null, null, false, null
            )
            DeepLinkHelper.shareWithChooser(
                requireActivity(),
                analyticsEvent,
                sharingDeepLinkDescriptionText,
                intent
            )

        }

        override fun onLinkCreationFailure() {

        }
    }

    private val livAddressConfig =
        Observer<Event<ApiResponse<InventoryAddressConfig>>?> {
            livAddressConfigHandler(it)
        }
    /**
     * A null event shows a generic error snackbar; a non-null event is consumed with no further
     * action.
     */
    private fun livAddressConfigHandler(response: Event<ApiResponse<InventoryAddressConfig>>?) {
        if (response != null) {
            response.consume {

            }
        } else {
            SolvSnackbar.error(
                binding.nestedScrollLayout,
                resources.getString(R.string.something_went_wrong),
                0,
                null,
                true,
                null
            )?.show()
        }
    }
    /**
     * Receives the city lookup started by pinCodeSubmitted. On success it stores the city in the
     * session. In every case it reruns the product search for the current chip.
     */
    private val fetchAddressDataResponseObserver = Observer<ApiResponse<PincodeInfo>> {
        val pincodeInfo = it.data
        if (it.isSuccess && pincodeInfo != null) {
            selectedCity = pincodeInfo.city
            Pref.setSessionCity(selectedCity)
        }
        childCategoryData?.let { category ->
            loadDateCategoryId(category.id)
        }
    }
    private val sellerDataObserver =
        Observer<Event<ApiResponse<SmeProfile>>?> {
            sellerDataHandler(it)
        }

    private val serviceabilityObserver =
        Observer<Event<ApiResponse<Serviceability>>> {
            it.consume {

            }
        }



    /**
     * Given to the favourite-category screen by loadFavouriteScreen. RESULT_OK rebuilds the chip,
     * grid and product sections through setupHomeFeedAPI.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setupHomeFeedAPI()
            }
        }

    /**
     * Shows the widget list even when the response has no data. Each delivery with data builds a
     * new HomeAdapter, so the list starts again at its initial state.
     */
    private val appScreenItemsItemsObserver =
        Observer<ApiResponse<List<HomeModel>>> {
            binding.recyclerViewWidget.visibility = View.VISIBLE
            it.data?.let { list ->
                println(Pref.getUserStates().size.toString())
                initAdapter(list)
            }
        }

    /**
     * The last argument tells the adapter the current chip's id, or an empty string before any
     * chip has been chosen.
     */
    private fun initAdapter(list: List<HomeModel>) {
        homeAdapter = HomeAdapter(
            list,
            onItemClick,
            this,
            onFavouriteItemClick,
            childCategoryData?.id ?: ""
        )
        // Passes the saved user states to the adapter; handleAnalytics uses the same states when
        // it computes an item's position.
        homeAdapter.setValidStates(Pref.getUserStates())
        binding.recyclerViewWidget.adapter = homeAdapter
        homeAdapter.selectedCategory = "selectedCategoryName"
        // The add path reports an empty list, the edit path the current selection.
        homeAdapter.categoriesListener = object : HomeAdapter.OnCategoriesChangedListener {
            override fun onCategoriesChanged(list: List<Category>) {
                loadFavouriteScreen(list)
            }
        }

        homeAdapter.actionListener = object : HomeAdapter.HomeActionListener {
            override fun onItemClick(
                actionType: HomeAdapter.HomeActionType,
                data: Any,
            ) {
                // Click analytics are recorded before the type switch, so they are logged even
                // when the link turns out to be missing. data must match actionType: the seller
                // branches here and the seller and city branches in handleClickEventData use hard
                // casts that throw ClassCastException on any other type.
                handleClickEventData(data, actionType)
                when (actionType) {
                    // A hard cast, like the seller branches; a null redirectLink skips navigation
                    // but not the analytics above.
                    HomeAdapter.HomeActionType.BEST_OFFER_ON_SOLVE -> {
                        val campaign = data as BestOfferCampaign
                        campaign.redirectLink?.let {
                            redirectThroughDeepLink(
                                it,
                                campaign.mobileCampaignImage,
                                campaign.campaignName,
                                campaign.offerEndEpoch,
                                campaign.termsAndConditionUrl
                            )
                        }
                    }

                    HomeAdapter.HomeActionType.PRODUCT,
                    HomeAdapter.HomeActionType.COMPLEX_SELLER_PRODUCT -> {
                        (data as SearchResultData).redirectLink?.let { link ->
                            redirectThroughDeepLink(link)
                        }
                    }

                    // A safe cast: data of any other type is ignored here.
                    HomeAdapter.HomeActionType.DYNAMIC_CAMPAIGN -> {
                        (data as? DynamicCampaignData)?.let { campaign ->
                            campaign.redirectLink?.let {
                                redirectThroughDeepLink(
                                    it,
                                    campaign.mobileCampaignImage,
                                    campaign.campaignName,
                                    campaign.offerEndEpoch,
                                    campaign.termsAndConditionUrl
                                )
                            }
                        }
                    }

                    // This case skips both null and empty links, whereas COMPLEX_SELLER_CARD only
                    // skips null, so an empty link still reaches the deep-link resolver there.
                    HomeAdapter.HomeActionType.SIMPLE_SELLER -> {
                        val link = (data as HomeSellerData).redirectLink
                        if (!link.isNullOrEmpty()) {
                            redirectThroughDeepLink(link)
                        }
                    }

                    HomeAdapter.HomeActionType.COMPLEX_SELLER_CARD -> {
                        (data as HomeSellerData).redirectLink?.let { link ->
                            redirectThroughDeepLink(link)
                        }

                    }

                    // Passes "FAVOURITE_CATEGORY" in the terms-and-conditions slot of the
                    // resolver; a non-matching data type is ignored.
                    HomeAdapter.HomeActionType.CATEGORY -> {
                        (data as? HomeCategoryData)?.redirectLink?.let { link ->
                            redirectThroughDeepLink(
                                deepLink = link,
                                termsAndCondition = "FAVOURITE_CATEGORY"
                            )
                        }
                    }

                    // Opens the product listing filtered by CITY_WISE_SELLERS, using the card's
                    // city and pincode, within the current chip's category (or "" when there is
                    // none).
                    HomeAdapter.HomeActionType.CITY -> {
                        (data as? HomeCityData)?.let {
                            val bundle = NewSearchContainerFragment.buildArguments(
                                Pref.getCategorySelectionForSession(),
                                childCategoryData?.id ?: "",
                                titleDisplayString = resources.getString(
                                    R.string.city_name_with_market_text,
                                    it.name
                                ),
                                showOnlyTitle = true,
                                filterType = "CITY_WISE_SELLERS",
                                showBusinessSearch = false,
                                cityName = it.city,
                                cityPinCode = it.pincode
                            )
                            val intent = Intent(
                                requireActivity(),
                                NewProductListingActivity::class.java
                            )
                            intent.putExtras(bundle)
                            intent.putExtra(
                                "KEY_GOTO_SEARCH_CONTAINER",
                                true
                            )
                            startActivity(intent)
                        }
                    }
                    else -> {
                        // Empty
                    }
                }
            }

            // The analytics call passes the widget model with isSeeAll true, so the position field
            // carries the see_all string instead of an empty one.
            override fun onViewAllClick(
                actionType: HomeAdapter.HomeActionType,
                homeModel: HomeModel?,
                searchTerm: String?,
            ) {
                handleClickEventData(homeModel, actionType, true)
                when (actionType) {
                    HomeAdapter.HomeActionType.BEST_OFFER_ON_SOLVE -> {
                        context?.let { context ->
                            val selectedCategoryId =
                                Pref.getCategorySelectionForSession()
                            val intent = Intent(context, BestOfferCampaignListActivity::class.java)
                            intent.putExtra("SELECTED_CATEGORY_ID", selectedCategoryId)
                            startActivity(intent)
                        }
                    }

                    HomeAdapter.HomeActionType.PRODUCT -> {
                        activity?.let {
                            // Copies the widget's products into an ArrayList for the intent; a
                            // null model or product list gives an empty list.
                            val searchResultDataList = arrayListOf<SearchResultData>().apply {
                                homeModel?.productList?.forEach { product ->
                                    add(product)
                                }
                            }
                            startActivity(
                                WidgetLevelAllProductListActivity.newIntent(
                                    it,
                                    searchResultDataList,
                                    Pref.getCategorySelectionForSession(),
                                    searchTerm.orEmpty()
                                )
                            )
                        }

                    }

                    // Opens the seller store for the session category, titled with the widget
                    // title.
                    HomeAdapter.HomeActionType.COMPLEX_SELLER_PRODUCT -> {
                        val intent = Intent(activity, SellerStoreActivity::class.java)
                        intent.putExtra("CATEGORY_ID", Pref.getCategorySelectionForSession())
                        intent.putExtra("CATEGORY_NAME", homeModel?.widgetTitle)
                        binding.root.context.startActivity(intent)
                    }

                    HomeAdapter.HomeActionType.DYNAMIC_CAMPAIGN -> {
                        // Copies the campaigns into an ArrayList so they can travel as a
                        // parcelable extra; a null model gives an empty list.
                        val dynamicCampaignDataList =
                            arrayListOf<DynamicCampaignData>().apply {
                                homeModel?.dynamicCampaignList?.forEach {
                                    add(it)
                                }
                            }
                        context?.let { context ->
                            val selectedCategoryId =
                                Pref.getCategorySelectionForSession()
                            val intent = Intent(context, DynamicCampaignListingActivity::class.java)
                            intent.putExtra("SELECTED_CATEGORY_ID", selectedCategoryId)
                            intent.putParcelableArrayListExtra("DYNAMIC_CAMPAIGN_LIST", dynamicCampaignDataList)
                            startActivity(intent)
                        }
                    }

                    // Opens a new category-level activity for the session category with an empty
                    // second argument.
                    HomeAdapter.HomeActionType.CATEGORY -> {
                        requireContext().startActivity(
                            CategoryLevelActivity.createIntent(
                                requireContext(),
                                Pref.getCategorySelectionForSession(),
                                ""
                            )
                        )
                    }

                    else -> {
                        // Empty
                    }
                }
            }

            override fun onClearAll(
                actionType: HomeAdapter.HomeActionType,
                filterList: List<*>?,
            ) {
                // Implementation not required
            }

            override fun onSearchItemClick(
                actionType: HomeAdapter.HomeActionType,
                homeModel: Any,
                filterList: List<Any>?,
            ) {
                // Implementation not required
            }
        }
    }

    private fun handleSpecialIntent(homeData: HomeData): Boolean {
        val uri = Uri.parse(homeData.redirectLink)
        when (uri.authority) {
            "collections", "referearn" -> {
                (activity as? DashboardActivity)?.handleDeepLink(uri)
                return true
            }

            "paylater" -> {
                if (Pref.getPayLaterActivationStatus() == "APPLY") {
                    payLaterIntentListener.launch(Intent(activity, PayLaterActivateActivity::class.java))
                } else if (Pref.getPayLaterActivationStatus() == "PRE_APPROVED" || Pref.getPayLaterActivationStatus() == "INCOMPLETE") {
                    val creditDetailApiResponse = dashboardViewModel.creditDetails.value as? ApiResponse<*>
                    val creditDetail = creditDetailApiResponse?.data as? CreditData
                    creditDetail?.activationUrl?.let {
                        val intent = Intent(context, SecureWebActivity::class.java)
                        intent.putExtra("WEB_URL", it)
                        startActivity(intent)
                    }
                }
                return true
            }
        }
        return false
    }
    /**
     * progressController must be assigned first, because the cart-count observer and getCartCount
     * both read it. All observers are attached before the fetches at the end are started.
     */
    private fun initViewModels() {
        viewModel.progressController = getSvBaseViewModel()

        homeViewModel.appScreenItems.observe(
            viewLifecycleOwner,
            appScreenItemsItemsObserver
        )

        viewModel.poDataResultView.observe(
            viewLifecycleOwner,
            createPOObserver
        )
        homeViewModel.homeItem.observe(
            viewLifecycleOwner,
            homeItemObserver
        )
        productViewModel.search.observe(
            viewLifecycleOwner,
            productsFromTermObserver
        )

        homeViewModel.productCategory.observe(
            viewLifecycleOwner,
            productCategoryObserver
        )


        productViewModel.productDetails.observe(
            viewLifecycleOwner,
            productDetailsObserver
        )

        productViewModel.seller.observe(
            viewLifecycleOwner,
            sellerDataObserver
        )

        productViewModel.addresses2.observe(
            viewLifecycleOwner,
            profileDetailsObserver
        )

        productViewModel.serviceability.observe(
            viewLifecycleOwner,
            serviceabilityObserver
        )
        productViewModel.cart.observe(
            viewLifecycleOwner,
            postAddToMultiCartAsyncObserver
        )

        productViewModel.pincode.observe(
            viewLifecycleOwner,
            fetchAddressDataResponseObserver
        )
        productViewModel.addressConfig.observe(
            viewLifecycleOwner,
            livAddressConfig
        )
        productViewModel.share.observe(
            viewLifecycleOwner,
            postShareDataObserver
        )
        viewModel.progressController.cartCount.observe(
            viewLifecycleOwner,
            cartCountObserver
        )
        homeViewModel.repeatOrderCartCount.observe(
            viewLifecycleOwner,
            repeatOrderCartCountObserver
        )
        dashboardViewModel.repeatOrderCartResponse.observe(
            viewLifecycleOwner,
            repeatOrderCartObserver
        )
        // All four views share onClickListener, which tells them apart by view identity in
        // onClickHandler.
        binding.apply {
            recyclerViewProductList.adapter = categoryScreenProductListAdapter
            textViewViewAll.setOnClickListener(onClickListener)
            textViewBrowseTitle.gone()
            seeMoreLayout.txtLabel.setOnClickListener(onClickListener)
            layoutShareButton.btnShare.setOnClickListener(onClickListener)
        }
        // Saved addresses are requested only for a logged-in organisation; their response reaches
        // profileDetailsObserver.
        if (Pref.getOrgId().isNotEmpty()) {
            productViewModel.getAddresses()
        }

        // Uses the saved pincode from Pref.getPincode(), not the session pin that the address
        // sheet changes.
        productViewModel.getAddressConfig(Pref.getPincode())

        setupHomeFeedAPI()
        // Fetches the cart count ahead of time, so openRepeatOrderBottomSheet can decide straight
        // away whether to ask about clearing the cart.
        homeViewModel.fetchRepeatOrderCartCount()
    }

    /**
     * Receives the bottom sheet's choice and repeats the stored order, clearing the cart first
     * when clearCart is true. The loader is shown until the cart response arrives.
     */
    private val onRepeatButtonClickListener =
        object : RepeatOrderChoiceListener {
            override fun onChoiceMade(clearCart: Boolean) {
                repeatOrderData?.let {
                    binding.svLoadingProgress.root.visibility = View.VISIBLE
                    dashboardViewModel.repeatOrder(
                        RepeatOrderPayload(
                            clearCart,
                            it.orderId,
                            it.sellerId
                        )
                    )
                }
            }
        }
    /**
     * Hides the loader that repeatOrderListener showed. With items in the cart, the user is asked
     * whether to clear them first; with a count of 0, the order is repeated without clearing and
     * without a sheet.
     */
    private fun openRepeatOrderBottomSheet() {
        binding.svLoadingProgress.root.gone()
        if (homeViewModel.cartItemCount > 0) {
            val fragment =
                RepeatOrderBottomSheetFragment().apply {
                    setListener(onRepeatButtonClickListener)
                    arguments = Bundle().apply {
                        putInt("key_cart_count", homeViewModel.cartItemCount)
                    }
                }
            // Without a host activity, the sheet is not shown.
            activity?.supportFragmentManager?.run {
                fragment.show(this, "")
            }
        } else {
            repeatOrderData?.let { repeatOrderData ->
                dashboardViewModel.repeatOrder(
                    RepeatOrderPayload(
                        false,
                        repeatOrderData.orderId,
                        repeatOrderData.sellerId
                    )
                )
            }
        }
    }
    private val onClickListener = View.OnClickListener {
        onClickHandler(it)
    }

    private fun onClickHandler(view: View) {
        when (view) {
            // Opens the full product listing for the current chip. The analytics event uses the
            // selected chip's title as its source and leaves that attribute out when the title is
            // null.
            binding.textViewViewAll -> {
                val search = updateCategoryData?.title ?: getString(R.string.search)
                val bundle = NewSearchContainerFragment.buildArguments(
                    Pref.getCategorySelectionForSession(),
                    childCategoryData?.id,
                    titleDisplayString = childCategoryData?.title ?: "",
                    showOnlyTitle = true,
                    showBusinessSearch = false,
                    searchType = "Product",
                    moengagePLPPageType = "category home widget PLP screen"
                )
                val source = updateCategoryData?.title

                val eventProps = Properties().apply {
                    addAttribute("page-name", "Browse_Product_Listing_View_ALL_CLICK")
                    source?.let {
                        addAttribute("page_source_name", it)
                    }
                }

                AnalyticsTracker2.trackMoeEvent("Browse Page View", eventProps)
                val intent = Intent(
                    requireActivity(),
                    NewProductListingActivity::class.java
                )
                intent.putExtras(bundle)
                intent.putExtra(
                    "KEY_GOTO_SEARCH_CONTAINER",
                    true
                )
                startActivity(intent)
            }
            // Toggles the grid between 12 items and all children; for example, 20 children go from
            // 12 to 20 and back on the next tap. The arrows and label then follow in
            // manageSeeMoreView, and the analytics count is read after the toggle.
            binding.seeMoreLayout.txtLabel -> {
                val adapter = categoryGridAdapter
                CategoryAdapter.MAX_ITEMS =
                    if (CategoryAdapter.MAX_ITEMS == 12) adapter.categories.size else 12
                adapter.notifyDataSetChanged()
                childCategoryData?.run {
                    manageSeeMoreView(this, false)
                }
                val map = hashMapOf<String, Serializable?>(
                    "count_of_category_option" to categoryGridAdapter.itemCount.toString()
                )
                handleItemClickedEvent("C_see_more", map)
            }
            binding.toolBarCategory.imgBack -> {
                activity?.onBackPressed()
            }
            // Shows the addresses from productViewModel.addressList3 with currentSelection
            // highlighted. The sheet reports back through addressSelected, addNewAddressSelected
            // or pinCodeSubmitted.
            binding.toolBarCategory.layoutDeliveryAddress -> {
                bottomSheet =
                    addressBottomSheetUtil.inflateAndShow(
                        requireContext(),
                        productViewModel.addressList3,
                        this,
                        currentSelection
                    )
            }

            // Leaves share-selection mode: empties the selection, brings back the main toolbar and
            // turns off the adapter's checkboxes. onCategoryClick and onResume trigger this branch
            // by clicking the view.
            binding.selectProductsToolbar.imgClose -> {
                selectedShareProduct.clear()
                binding.toolBarCategory.root.visibility = View.VISIBLE
                binding.selectProductsToolbar.toolbarSelectProducts.visibility = View.GONE
                categoryScreenProductListAdapter.setSelectionMode(false)
            }

            // The selection is posted only for a logged-in organisation; the button-click
            // analytics event is sent either way.
            binding.layoutShareButton.btnShare -> {
                if (Pref.getOrgId().isNotEmpty()) {
                    productViewModel.postShareProducts(Pref.getOrgId(), selectedShareProduct)
                }
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Sharing",
                        "Share_multiple_products_button_click",
                        getSecureProps(),
                        "Button Click",
                        null,
                        null,
                        getPath(),
                        false,
                        null
                    )
                )
            }
            else -> {
                // NO-OP
            }
        }
    }

    /**
     * With no analytics config or event name, it returns before sending anything, including
     * Element_clicked. Each entry in keys maps a query parameter to a property name; for example,
     * keys {"cid" to "Category Id"} with a link ending in ?cid=42 sets props["Category Id"] to
     * "42". Missing parameters are skipped.
     */
    private fun handleAnalytics(
        homeModel: HomeModel,
        homeData: HomeData,
        isSuccess: Boolean,
    ) {
        val analytics = homeModel.analytics ?: return
        val eventName = analytics.eventName ?: return
        val props = hashMapOf<String, Any?>()
        analytics.props?.let { props.putAll(it) }
        val keys = analytics.keys ?: emptyMap()
        val uri = Uri.parse(homeData.redirectLink)
        if (uri != null) {
            keys.forEach {
                uri.getQueryParameter(it.key)
                    ?.let { eventValue -> props[it.value] = eventValue }
            }
        }
        analytics.titleMapping?.let { title ->
            props[title] = homeData.title
        }
        props["Successful"] = isSuccess
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent("Homepage", eventName, props, null, null, null, null, false, null)
        )

        val eventRecordingMap = hashMapOf<String, Serializable?>().apply {
            this["Type"] = homeModel.widgetType?.lowercase()
            // The 1-based position among the items valid for the user's states; an item not found
            // there gives 0.
            this["position"] =
                homeModel.getValidData(Pref.getUserStates()).indexOf(homeData) + 1
            // A banner widget reports its name as the banner type; any other widget reports its
            // lowercase widget type.
            this["Banner_type"] =
                if (homeModel.widgetType?.lowercase() == "BANNER".lowercase()) {
                    homeModel.name
                } else {
                    homeModel.widgetType?.lowercase()
                }
            this["Element_name"] = homeModel.name
            this["Element_selected_name"] = homeData.title
            // When the item has an empty id or name, the widget's own id or name is reported
            // instead.
            this["Category selected id"] = if (homeData.id.isEmpty()) homeModel.id else homeData.id
            this["Category_name_selected"] = if (homeData.name.isEmpty()) homeModel.name else homeData.name
            this["Element_count"] = homeModel.data.size
        }
        handleItemClickedEvent(
            "Element_clicked",
            eventRecordingMap
        )
    }
    /**
     * Builds the Element_clicked payload for adapter clicks. Position stays empty except for
     * see-all clicks, and bannerType is only filled for the campaign types. The seller and city
     * branches use hard casts, while the category branch uses a safe cast, so other types leave
     * its fields null.
     */
    private fun handleClickEventData(
        data: Any?,
        actionType: HomeAdapter.HomeActionType,
        isSeeAll: Boolean = false) {

        val eventRecordingMap = hashMapOf<String, Serializable?>()
        var widgetType = "widget"
        val position = ""
        var widgetName: String?
        var elementName: String?
        var categorySelectedId: String?
        var categoryNameSelected: String?
        var bannerType = ""

        when (actionType) {
            // A campaign banner reports its campaign name as both element fields. A widget model,
            // as sent by view-all clicks, reports the widget name and uses it as the banner type.
            // Any other data leaves all fields empty.
            HomeAdapter.HomeActionType.BEST_OFFER_ON_SOLVE, HomeAdapter.HomeActionType.DYNAMIC_CAMPAIGN -> {
                widgetType = "BANNER".lowercase()
                if (data is BestOfferCampaign || data is DynamicCampaignData) {
                    widgetName = if (data is BestOfferCampaign) data.campaignName
                    else (data as DynamicCampaignData).campaignName
                    elementName = if (data is BestOfferCampaign) data.campaignName
                    else (data as DynamicCampaignData).campaignName
                    categorySelectedId = selectedCategoryId ?: ""
                    categoryNameSelected = title
                    bannerType = "Campaign banner"
                } else if (data is HomeModel) {
                    val name = data.name ?: ""
                    bannerType = name
                    categorySelectedId = selectedCategoryId ?: ""
                    categoryNameSelected = title
                    widgetName = name
                    elementName = name
                } else {
                    categoryNameSelected = ""
                    widgetName = ""
                    elementName = ""
                    categorySelectedId = ""
                }
            }

            HomeAdapter.HomeActionType.PRODUCT,
            HomeAdapter.HomeActionType.COMPLEX_SELLER_PRODUCT -> {
                // For product types, the element name is the enum constant's name, such as
                // "PRODUCT".
                widgetName = actionType.name
                if (data is SearchResultData) {
                    elementName = data.getDisplayName() ?: ""
                    categorySelectedId = data.categoryId
                    categoryNameSelected = data.category
                } else if (data is HomeModel) {
                    elementName = data.name ?: ""
                    categorySelectedId = selectedCategoryId ?: ""
                    categoryNameSelected = data.name ?: ""
                } else {
                    categoryNameSelected = ""
                    elementName = ""
                    categorySelectedId = ""
                }
            }

            HomeAdapter.HomeActionType.SIMPLE_SELLER, HomeAdapter.HomeActionType.COMPLEX_SELLER_CARD -> {
                val sellerData = data as HomeSellerData
                widgetName = sellerData.widgetName
                elementName = sellerData.sellerName
                categorySelectedId = selectedCategoryId ?: ""
                categoryNameSelected = title
            }

            HomeAdapter.HomeActionType.CITY -> {
                val cityData = data as HomeCityData
                widgetName = cityData.widgetName
                elementName = cityData.city
                categorySelectedId = selectedCategoryId ?: ""
                categoryNameSelected = title
            }

            HomeAdapter.HomeActionType.CATEGORY -> {
                val categoryData = data as? HomeCategoryData
                widgetName = categoryData?.widgetName
                elementName = categoryData?.childName
                categorySelectedId = categoryData?.id
                categoryNameSelected = categoryData?.parentName
            }

            else -> {
                categoryNameSelected = ""
                widgetName = ""
                elementName = ""
                // Unhandled action types also clear the Type field, so they are sent with every
                // descriptive field empty.
                widgetType = ""
                categorySelectedId = ""
            }
        }

        eventRecordingMap["Type"] = widgetType
        eventRecordingMap["position"] = if (isSeeAll) getString(R.string.see_all) else position
        eventRecordingMap["Banner_type"] = bannerType
        eventRecordingMap["Element_name"] = widgetName
        eventRecordingMap["Element_selected_name"] = elementName
        eventRecordingMap["Category selected id"] = categorySelectedId
        eventRecordingMap["Category_name_selected"] = categoryNameSelected

        handleItemClickedEvent(
            "Element_clicked",
            eventRecordingMap
        )
    }

    /**
     * Adds the L1–L3 category names, the old and new pins and the session city into the caller's
     * map itself, then sends the event to MoEngage. requireActivity throws if the fragment is
     * detached.
     */
    private fun handleItemClickedEvent(
        eventName: String,
        moengageCheckoutStartMap: HashMap<String, Serializable?>,
    ) {
        moengageCheckoutStartMap.apply {
            this["L1 category name"] =
                homeViewModel.l1CategoryName
            this["L2 category name"] =
                homeViewModel.l2CategoryName
            this["L3 category name"] =
                homeViewModel.l3CategoryName
            this["pincode selected"] = selectedPinOld
            this["New_pincode"] = selectedPinCode
            this["City"] = Pref.getSessionCity()
        }
        MoEngageTracker.trackEvent(
            eventName,
            AnalyticsUserProperties(requireActivity()),
            moengageCheckoutStartMap
        )
    }

    /**
     * Hides the widget, chip, grid and product lists, then brings the chips and grid back as
     * loading placeholders. L2 pages use homeViewModel.categoryData when it has children, and L3
     * pages use the categoryData argument. Otherwise the category is fetched by selectedCategoryId
     * and arrives in productCategoryObserver.
     */
    private fun setupHomeFeedAPI() {

        binding.recyclerViewWidget.gone()
        binding.recyclerCategories.gone()
        binding.rcvCategoryList.gone()
        binding.recyclerViewProductList.gone()
        loadCategoryAdapter()

        when (getPageName()) {
            "L2PAGE" -> {
                if (homeViewModel.categoryData.children.isNotEmpty()) {
                    // On an L2 page, the chip already flagged isSelected decides the selection.
                    loadChipCategory(homeViewModel.categoryData.children, true)
                } else {
                    selectedCategoryId?.let { homeViewModel.fetchProductCategory(it) }
                }
            }

            "L3PAGE" -> {
                val categoryData = categoryData
                if (categoryData != null) {
                    loadChipCategory(categoryData.children, false)
                } else {
                    selectedCategoryId?.let { homeViewModel.fetchProductCategory(it) }
                }
            }
        }
    }

    /**
     * Replaces both adapters with empty lists in loading mode and resets the shared grid cap to
     * 12.
     */
    private fun loadCategoryAdapter() {
        binding.progressBar.gone()
        binding.rcvCategoryList.visibility = View.VISIBLE
        binding.recyclerCategories.visibility = View.VISIBLE
        categoryGridAdapter =
            CategoryAdapter(emptyList(), onCategoryItemClick)
        binding.rcvCategoryList.adapter = categoryGridAdapter
        categoryGridAdapter.apply {
            loading = true
            CategoryAdapter.MAX_ITEMS = 12
            notifyDataSetChanged()
        }
        chipCategoriesAdapter =
            CategoryChipAdapter(
                emptyList(),
                onCategoryClick,
                getPageName()
            )
        binding.recyclerCategories.adapter = chipCategoriesAdapter
        chipCategoriesAdapter.apply {
            loading = true
            notifyDataSetChanged()
        }
    }

    /**
     * Hides the view-all link and the browse title until updateText shows them again for a
     * non-empty result. The search runs in productViewModel's scope and returns through
     * productsFromTermObserver. App config is then requested with the onboarding status and the
     * page name.
     */
    private fun loadDateCategoryId(childCategoryId: String) {
        binding.textViewViewAll.gone()
        binding.textViewBrowseTitle.gone()
        productViewModel.launch { GetProductsFromTermAction(productViewModel, childCategoryId)() }
        getAppConfig(Pref.getOnboardingStatus())
    }

    private fun getAppConfig(category: String) {
        homeViewModel.fetchAppConfig(
            category,
            getPageName()
        )
    }

    /**
     * Chooses and scrolls to the selected chip, then installs a fresh chip adapter. On L2 a chip
     * already flagged isSelected wins; on L3 the chip whose id equals childCategoryId is flagged.
     * For example, on L3 with childCategoryId "c7" and chips [c1, c7], c7 is flagged and the list
     * scrolls to index 1. When several chips match, the last one wins.
     */
    fun loadChipCategory(
        children: ArrayList<ProductCategory>,
        isL2Screen: Boolean,
    ) {
        binding.recyclerCategories.visibility = View.VISIBLE
        // Find the item that is selected and scroll to it
        children.forEachIndexed { index, category ->
            if (category.isSelected && isL2Screen) {
                updateCategoryData = category
                binding.recyclerCategories.layoutManager?.scrollToPosition(index)
            } else if (category.id == childCategoryId && !isL2Screen) {
                category.isSelected = true
                updateCategoryData = category
                binding.recyclerCategories.layoutManager?.scrollToPosition(index)
            }
        }
        // If no item is selected, select the first one
        if (updateCategoryData == null && children.isNotEmpty()) {
            children[0].isSelected = true
            updateCategoryData = children[0]
        }
        chipCategoriesAdapter = CategoryChipAdapter(children, onCategoryClick, getPageName())
        binding.recyclerCategories.adapter = chipCategoriesAdapter
        chipCategoriesAdapter.apply {
            loading = false
            notifyDataSetChanged()
        }
    }

    // Shows the see more/see less toggle when a category has more than 12 children
    private fun manageSeeMoreView(category: ProductCategory, isReset: Boolean) {
        binding.seeMoreLayout.root.visibility = View.VISIBLE
        if (category.children.isNotEmpty() && category.children.size <= 12) {
            binding.seeMoreLayout.root.gone()
        } else if (isReset) {
            binding.seeMoreLayout.imgTopArrow.gone()
            binding.seeMoreLayout.imgBelowArrow.visibility = View.VISIBLE
            binding.seeMoreLayout.txtLabel.text = "See more"
        } else if (binding.seeMoreLayout.imgBelowArrow.visibility == View.VISIBLE) {
            binding.seeMoreLayout.imgTopArrow.visibility = View.VISIBLE
            binding.seeMoreLayout.imgBelowArrow.gone()
            binding.seeMoreLayout.txtLabel.text = "See less"
        } else {
            binding.seeMoreLayout.imgTopArrow.gone()
            binding.seeMoreLayout.imgBelowArrow.visibility = View.VISIBLE
            binding.seeMoreLayout.txtLabel.text = "See more"
        }
    }

    /**
     * Replaces one widget in the feed with its loaded data.
     */
    private val homeItemObserver =
        Observer<ApiResponse<HomeModel>> {
            it.data?.let { homeModel ->
                homeAdapter.refreshItem(homeModel)
            }
        }

    private val createPOObserver =
        Observer<Event<ApiResponse<PoData>>> {
            // Turns off loading on every delivery, before the event is consumed.
            viewModel.progressController.setLoading(false)
            it.consume {

            }
        }
    private val profileDetailsObserver =
        Observer<Event<ApiResponse<List<OnboardingAddress>>>> {
            // Ignores deliveries while the fragment is not added, since the handler needs it
            // attached.
            if (!isAdded) {
                return@Observer
            }
            it.consume { response ->
                setAddressList(copyInventoryAddressToAddressList(response.data.orEmpty()))
                AddressListHandler(this).invoke(it, response)
            }
        }
    fun getAddressList(): ArrayList<Address> {
        return addressList
    }

    fun setAddressList(addressList: ArrayList<Address>) {
        this.addressList = addressList
    }
    /**
     * Converts each onboarding address with toAddress and keeps the order; an empty input gives an
     * empty list.
     */
    fun copyInventoryAddressToAddressList(inventoryAddressList: List<OnboardingAddress>): ArrayList<Address> {
        return ArrayList(inventoryAddressList.map {
            it.toAddress()
        })
    }

    private val productsFromTermObserver =
        Observer<ApiResponse<NewProductSearch>?> {
            productsFromTermHandler(it)
        }
    /**
     * The last step of the add-to-cart chain: converts the chosen cart items to selected variants
     * and posts them. The detail and slab arguments are not used.
     */
    private val onVariantQtySelect: (List<CartItem>, ProductDetailData, SmeSlabItem?) -> Unit =
        { variantList, _, _ ->
            makeAddToCartAPI(SelectVariantBottomSheet.toSelectedVariants(variantList))
        }
    private val onVariantQtyPreSelect: (List<CartItem>) -> Unit =
        {
            // Do nothing
        }

    /**
     * A null response is ignored. A failure shows the error message as text. A success with data
     * replaces the product list; a success with no data leaves the list as it was.
     */
    private fun productsFromTermHandler(response: ApiResponse<NewProductSearch>?) {
        if (response == null) {
            return
        }
        if (!response.isSuccess) {
            viewModel.progressController.showMessage(
                response.errorMessage.toString()
            )
        } else {
            val searchResultArrayList = arrayListOf<SearchResultData>()
            val result = response.data
            if (result != null) {
                newProductSearchHit = result
                // Flattens the search hits into one list of result records, in hit order.
                result.hits.hits.forEach {
                    searchResultArrayList.add(it.source.searchResultData)
                }

                if (searchResultArrayList.size > 0) {
                    // The header text is only shown when the current chip has a title.
                    childCategoryData?.title?.let { title ->
                        // Pass category name and count
                        updateText(title)
                    }
                    binding.recyclerViewProductList.visibility = View.VISIBLE
                    categoryScreenProductListAdapter.items.clear()
                    categoryScreenProductListAdapter.items.addAll(searchResultArrayList)
                    categoryScreenProductListAdapter.notifyDataSetChanged()

                    // Records a product-listing page view with the result count, comparing the
                    // saved pincode and city with the pin and city chosen in this session.
                    MoEngageTracker.trackPageView(
                        "p_product_listing_page",
                        "Product",
                        AnalyticsUserProperties(requireActivity()),
                        Pref.getString("DESIGNATION", ""),
                        Pref.getCategorySelectionForSession(),
                        null,
                        null,
                        null,
                        null,
                        Pref.getPincode(),
                        Pref.getCity(),
                        selectedPinCode,
                        selectedCity,
                        null,
                        searchResultArrayList.size,
                        "category level PLP screen"
                    )
                } else {
                    // An empty result clears the list; the header stays hidden, as
                    // loadDateCategoryId left it.
                    categoryScreenProductListAdapter.items.clear()
                    categoryScreenProductListAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Shows the browse title and the view-all link. The link shows the search's total hit count
     * followed by "+"; for example, a total of 250 becomes "250+".
     */
    private fun updateText(categoryTitle: String) {
        binding.apply {
            textViewViewAll.visibility = View.VISIBLE
            textViewBrowseTitle.visibility = View.VISIBLE
            val text = getString(R.string.browse_all_products_in_label, categoryTitle)
            textViewBrowseTitle.text = text
            textViewViewAll.text =
                getString(
                    R.string.view_all_products,
                    "${newProductSearchHit?.hits?.total?.value}+",
                    categoryTitle
                )
        }
    }

    private val postAddToMultiCartAsyncObserver = Observer<Event<ApiResponse<SellerOrderData>>> {
        postAddToMultiCartHandler(it)
    }
    /**
     * Stops the loader before checking for an activity, so a detached fragment does not leave it
     * running. A consumed event animates the next badge update and refreshes the count.
     */
    private fun postAddToMultiCartHandler(it: Event<ApiResponse<SellerOrderData>>) {
        productViewModel.baseViewModel?.setLoading(false)
        if (activity == null) {
            return
        }
        it.consume {
            isAnimateCartBadge = true
            getCartCount()
        }

    }

    private val productDetailsObserver =
        Observer<Event<ApiResponse<ProductDetailsResponse>>?> { productDetailsHandler(it) }
    /**
     * Posts nothing when there is no product detail or it has no seller id. Otherwise it records
     * how many variants are sent and posts them; the result arrives in
     * postAddToMultiCartAsyncObserver.
     */
    fun makeAddToCartAPI(variantIdList: ArrayList<SelectedVariants>) {
        productDetailData?.let { productDetailData ->
            val sellerId = productDetailData.sellerId
            if (sellerId != null) {
                val postVariant = PostVariants(variantIdList)
                totalVariants = variantIdList.size
                productViewModel.postAddToMultiCartAsync(
                    productDetailData.id,
                    sellerId,
                    postVariant
                )
            }
        }
    }
    /**
     * Clears the previous detail first, so the field never holds data from an earlier product.
     * handlePostProductGet runs only when the event is consumed, with whatever detail the response
     * carries, possibly null.
     */
    private fun productDetailsHandler(event: Event<ApiResponse<ProductDetailsResponse>>?) {
        productViewModel.baseViewModel?.setLoading(false)
        productDetailData = null
        event?.consume { response ->
            productDetailData = response.data?.productDetails
            handlePostProductGet()
        }
    }
    /**
     * A product sold by the user's own organisation is refused. A null detail has a null seller
     * id, which passes this check and then fails in initAddProductDetails with productFetchFailed.
     */
    fun handlePostProductGet() {
        val clickType = clickType
        if (clickType != null && clickType == "CLICK_TYPE_ADD") {
            if (productDetailData?.sellerId != Pref.getOrgId()) {
                initAddProductDetails()
                addEvent("Browse_Add")
            } else {
                showError(R.string.own_product_error)
            }
        }
    }
    /**
     * Builds the variant map, then requests the seller's profile. The chain continues in
     * sellerDataHandler, which opens the variant sheet.
     */
    private fun initAddProductDetails() {
        val productDetailData = productDetailData
        if (productDetailData == null) {
            showError(R.string.productFetchFailed)
            return
        }
        variantListMap = getVariantListMap(productDetailData)
        this.productDetailData?.sellerId?.let { productViewModel.sellerDetail(it) }
    }
    /**
     *
     * An Observer triggered for getting seller info.
     *
     */
    private fun sellerDataHandler(event: Event<ApiResponse<SmeProfile>>?) {
        productViewModel.baseViewModel?.setLoading(false)
        // A null event shows the seller_not message and stops the add flow.
        if (event == null) {
            productViewModel.baseViewModel?.showMessage(getString(R.string.seller_not))
            return
        }
        event.consume {
            showVariantDialogFragment()
        }
    }

    /**
     * Only the REGISTERED and SELLER onboarding statuses may pick variants; everyone else is sent
     * to onboarding. Loading stays on from the moment the dialog opens until it is dismissed.
     */
    fun showSetVariantDialogFragment(
        listener: SetVariantDialogFragment.VariantSelectionListener,
        data: ProductDetailData
    ) {
        // check login
        val userStatus = Pref.getOnboardingStatus()
        if (!(userStatus == "REGISTERED" || userStatus == "SELLER")) {
            val context = requireContext()
            context.startActivity(Intent(context, OnBoardingLandingActivity::class.java))
            productViewModel.baseViewModel?.setLoading(false)
            return
        }
        productViewModel.baseViewModel?.setLoading(true)
        val fragment = SetVariantDialogFragment()
        fragment.setParams(
            data,
            sellerName,
            onDismissCallback = {
                productViewModel.baseViewModel?.setLoading(false)
            },
            svBaseViewModel = viewModel.progressController
        )
        fragment.itemClickListener = listener
        fragment.show(requireActivity().supportFragmentManager, "")
    }

    /**
     *
     * Get product details and show variants in a bottom sheet
     *
     */
    fun showVariantDialogFragment() {
        // check login
        val userStatus = Pref.getOnboardingStatus()
        if (!(userStatus == "REGISTERED" || userStatus == "SELLER")) {
            val context = requireContext()
            context.startActivity(Intent(context, OnBoardingLandingActivity::class.java))
            viewModel.progressController.setLoading(false)
            return
        }

        val fragmentActivity = this.activity ?: return
        productDetailData?.let { data ->
            val sheet = SelectVariantBottomSheet()
            sheet.setParams(
                data,
                null,
                onVariantQtySelect,
                onVariantQtyPreSelect,
                sellerName,
                onDismissCallback = {
                    viewModel.progressController.setLoading(false)
                },
                svBaseViewModel = getSvBaseViewModel(),
            )

            viewModel.progressController.setLoading(true)
            sheet.show(fragmentActivity.supportFragmentManager, "")
        }
    }

    /**
     * Builds one SelectedVariants per line item, keeping each item's ordered quantity and variant
     * id in line order.
     */
    fun getReorderVariantList(variantList: Products): ArrayList<SelectedVariants> {
        val productVariantList = arrayListOf<SelectedVariants>()
        variantList.lineItems.forEach { lineItem ->
            productVariantList.add(
                SelectedVariants(
                    quantity = lineItem.orderQuantity,
                    variantId = lineItem.variantId
                )
            )
        }
        return productVariantList
    }

    /**
     * Starts the load for one widget row. Its type is widgetType, or componentTypeObj's name when
     * widgetType is null or empty. A widget without dataUri loads nothing. Favourite-category and
     * best-offer widgets are skipped while no session category is set.
     */
    override fun getDataFromNetworkForRowAt(
        position: Int, homeModel: HomeModel,
    ) {
        val widgetType = homeModel.widgetType
        val componentTypeValue =
            if (widgetType.isNullOrEmpty()) homeModel.componentTypeObj?.name else widgetType
        when (componentTypeValue) {
            HomeWidgetType.ITEM_RECOMMENDATIONS.type -> {
                homeModel.dataUri?.let {
                    homeViewModel.fetchRecommendations(
                        homeModel, it
                    )
                }
            }

            HomeWidgetType.ITEM_FAVOURITE_CATEGORY.type -> {
                val selectedCategoryId = Pref.getCategorySelectionForSession()
                homeModel.dataUri?.let {
                    if (selectedCategoryId.isNotEmpty()) {
                        homeViewModel.fetchFavouriteCategories(
                            homeModel,
                            it,
                            selectedCategoryId
                        )
                    }
                }
            }
            HomeWidgetType.ITEM_BEST_OFFER.type -> {
                val selectedCategoryId = Pref.getCategorySelectionForSession()
                homeModel.dataUri?.let {
                    if (selectedCategoryId.isNotEmpty()) {
                        homeViewModel.fetchBestOffers(
                            it, homeModel, selectedCategoryId,
                            Pref.getCustomerId()
                        )
                    }
                }
            }
            HomeWidgetType.ITEM_REORDER_CART.type -> {
                homeModel.dataUri?.let {
                    homeViewModel.fetchWidgetItems(it, homeModel)
                }
            }
            HomeWidgetType.ITEM_SHOP_BY_PRICE.type -> {
                homeModel.dataUri?.let {
                    // Single quotes are stripped from the URI; for example, '/path?x=1' becomes
                    // /path?x=1.
                    homeViewModel.fetchShopByPrice(
                        homeModel, it.replace(
                            "'", ""
                        )
                    )
                }
            }
            HomeWidgetType.ITEM_SHOP_BY_MOQ.type -> {
                homeModel.dataUri?.let {
                    homeViewModel.fetchShopByMoq(
                        homeModel, it.replace(
                            "'", ""
                        )
                    )
                }
            }
            HomeWidgetType.ITEM_BANNER_WIDGET.type -> {
                homeModel.dataUri?.let {
                    homeViewModel.fetchWidgetItems(it, homeModel)
                }
            }
            else -> {
                // Any other type goes through the generic widget-data fetch.
                homeModel.dataUri?.let {
                    homeViewModel.fetchWidgetData(
                        homeModel, it
                    )
                }
            }
        }
    }
    /**
     * Fills the URI placeholders and strips single quotes; for example, "/w/:categoryId/:city"
     * with "c1" and "CityA" becomes "/w/c1/CityA". The city is read from the session at call time.
     */
    override fun getWidgetComponent(categoryId: String, homeModel: HomeModel) {
        val city = Pref.getSessionCity()
        homeModel.dataUri?.let {
            val dataUrl =
                it.replace(":categoryId", categoryId).replace(
                    ":city", city
                ).replace("'", "")
            homeViewModel.fetchWidgetComponent(
                dataUrl, homeModel
            )
        }
    }
    /**
     * Uses the same config-driven event as the HomeData overload, but reports the category name as
     * the title and sends no Element_clicked event.
     */
    private fun handleAnalytics(
        homeModel: HomeModel,
        category: Category,
        isSuccess: Boolean,
    ) {
        val analytics = homeModel.analytics ?: return
        val eventName = analytics.eventName ?: return
        val props = hashMapOf<String, Any?>()
        analytics.props?.let { props.putAll(it) }
        val keys = analytics.keys ?: emptyMap()
        val uri = Uri.parse(category.redirectLink)
        if (uri != null) {
            keys.forEach {
                uri.getQueryParameter(it.key)?.let { eventValue -> props[it.value] = eventValue }
            }
        }
        analytics.titleMapping?.let { title ->
            props[title] = category.categoryName
        }
        props["Successful"] = isSuccess
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent("Homepage", eventName, props, null, null, null, null, false, null)
        )
    }

    /**
     * Passes resultLauncher to the favourite-category screen, so that screen's RESULT_OK rebuilds
     * the feed. Nothing happens while no context is attached.
     */
    fun loadFavouriteScreen(category: List<Category>) {
        context?.let {
            FavouriteCategorySelectionActivity.createIntent(
                it,
                category,
                resultLauncher
            )
        }
    }
    /**
     * Finishes the host activity before starting the profile screen. The last argument is true
     * when position equals addressCount; for example, with 3 addresses and position 3 it is true.
     */
    override fun addNewAddressSelected(addressCount: Int, position: Int) {
        if (maxAddressLimit > addressCount) {
            activity?.let {
                it.finish()
                startActivity(
                    ProfileActivity.newIntent(
                        it,
                        "Company Details",
                        addressCount == position
                    )
                )
            }
        } else {
            AddressLimitExceedDialogLauncher.showAddressLimitExceedDialog(AddressLimitExceedDialog(), activity?.supportFragmentManager)
        }
    }

    /**
     * selectedPinOld must be captured before selectedPinCode is overwritten;
     * handleItemClickedEvent reports both. currentSelection indexes productViewModel.addressList3.
     * When that list is empty, only the pincode and city preferences change and the toolbar text
     * is kept.
     */
    override fun addressSelected(selectedCity: String, selectedPinCode: String, currentSelection: Int) {
        selectedPinOld = this.selectedPinCode
        Pref.setSessionPin(selectedPinCode)
        Pref.setSessionCity(selectedCity)
        // The toolbar text changes only when the chosen address has a nickname.
        if (productViewModel.addressList3.isNotEmpty()) {
            Pref.setSessionAddress(productViewModel.addressList3[currentSelection])
            productViewModel.addressList3[currentSelection].nickName?.let {
                updateCityInfo(it, selectedPinCode)
            }
        }
        this.selectedPinCode = selectedPinCode
        this.selectedCity = selectedCity
        this.currentSelection = currentSelection
    }

    /**
     * Builds the bundle with the same keys that onCreateView reads, so a navigation built here
     * restores every field the new fragment needs.
     */
    fun getBundle(
        selectedCategoryId: String,
        childCategoryId: String,
        title: String,
        pageName: String,
        categoryData: ProductCategory,
    ): Bundle {
        val bundle = Bundle().apply {
            putString("SELECTED_CATEGORY_ID", selectedCategoryId)
            putString("CHILD_CATEGORY_ID", childCategoryId)
            putString("KEY_TITLE", title)
            putString("PAGE_NAME", pageName)
            putParcelable("key_category", categoryData)
        }
        return bundle
    }

    /**
     * Handles the widget actions that the adapter reports by type name; unknown names are ignored.
     */
    override fun repeatOrderListener(widgetType: String, repeatOrderData: HomeData) {
        when (widgetType) {
            "SHOP_BY_PRICE" -> {
                // Expects a range of the form "min-max". "500-1000" gives "under 1000", and
                // "5000-10000000" gives "above 5000". Any other shape gives an empty title, but
                // the raw range is still passed as the filter.
                val range = repeatOrderData.range.split("-")
                val label = if (range.isNotEmpty() && range.size == 2) {
                    if (range[1] == "10000000") {
                        context?.getString(R.string.above_price_with_symbol, range[0]) ?: ""
                    } else {
                        context?.getString(R.string.under_price_with_symbol, range[1]) ?: ""
                    }
                } else {
                    ""
                }
                val bundle = NewSearchContainerFragment.buildArguments(
                    Pref.getCategorySelectionForSession(),
                    childCategoryData?.id ?: "",
                    titleDisplayString = label,
                    showOnlyTitle = true,
                    filterType = "SHOP_BY_PRICE",
                    showBusinessSearch = false,
                    rangeValue = repeatOrderData.range,
                    subCategoryId = repeatOrderData.childCategory,
                    searchType = "Product",
                    moengagePLPPageType = "category home widget PLP screen"
                )
                val intent = Intent(requireActivity(), NewProductListingActivity::class.java)
                intent.putExtras(bundle)
                intent.putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
                startActivity(intent)
            }

            "REPEAT_ORDERS" -> {
                // Shows the loader while the decision is made; openRepeatOrderBottomSheet hides it
                // again.
                binding.svLoadingProgress.root.visibility = View.VISIBLE
                this.repeatOrderData = repeatOrderData
                openRepeatOrderBottomSheet()
            }

            "SEE_ALL_ORDERS" -> {
                startActivity(
                    Intent(activity, OrdersActivity::class.java).putExtra("fromSeeAllOrders", true)
                )
            }

            "SINGLE_ORDER_ITEM" -> {
                val intent = Intent(activity, OlmGraphActivity::class.java)
                intent.putExtra("Order Id", repeatOrderData.orderId)
                intent.putExtra("FROM", "BUYER")
                startActivity(intent)
            }

            "SIMPLE_SELLER_SEE_ALL" -> {
                // Looks up the session category's display name in the cached business categories;
                // with nothing cached, the name extra is null.
                val businessCategoryName = (ResponseCacheUtils.getCachedBusinessCategories() as ApiResponse<BusinessCategory>?)
                    ?.data
                    ?.getBusinessCategoryNameFor(Pref.getCategorySelectionForSession())
                val intent = Intent(activity, SellerStoreActivity::class.java)
                intent.putExtra("CATEGORY_ID", Pref.getCategorySelectionForSession())
                intent.putExtra("CATEGORY_NAME", businessCategoryName)
                binding.root.context.startActivity(intent)
            }

            "MOQ_RANGE" -> {
                // Uses the upper bound as the limit in the title; for example, "1-50" gives 50. A
                // malformed range gives an empty limit.
                val range = repeatOrderData.range.split("-")
                val maxQuantity = if (range.isNotEmpty() && range.size == 2) range[1] else ""
                val label =
                    context?.getString(R.string.moq_less_than_price_with_symbol, maxQuantity) ?: ""
                val bundle = NewSearchContainerFragment.buildArguments(
                    Pref.getCategorySelectionForSession(),
                    childCategoryData?.id ?: "",
                    titleDisplayString = label,
                    showOnlyTitle = true,
                    filterType = "MOQ_RANGE",
                    showBusinessSearch = false,
                    rangeValue = repeatOrderData.range,
                    subCategoryId = repeatOrderData.childCategory,
                    searchType = "Product",
                    moengagePLPPageType = "category home widget PLP screen"
                )
                val intent = Intent(requireActivity(), NewProductListingActivity::class.java)
                intent.putExtras(bundle)
                intent.putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
                startActivity(intent)
            }

            else -> {
                // NO-OP
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; from now on, the binding getter throws until a new view
        // exists.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge every time the screen comes back, such as returning from the cart.
        getCartCount()
        if (isSharingMultipleProduct) {
            isSharingMultipleProduct = false
            binding.selectProductsToolbar.imgClose.performClick()
        }
    }
    /**
     * findItem is not null-checked here, so setupAppBar must have inflated the menu before this is
     * called.
     */
    fun getCartCount() {
        viewModel.progressController.updateCartBadge(
            binding.toolBarCategory.toolbar.menu.findItem(R.id.cart).actionView
        )
    }
    /**
     * Sets the L1 category name from the title and shows the delivery nickname with the saved
     * pincode. It then inflates the menu with share visible, wires the cart and menu clicks, and
     * updates the badge.
     */
    private fun setupAppBar() {
        showActionBar(false)
        binding.toolBarCategory.txtTitle.text = title
        homeViewModel.l1CategoryName = title
        Pref.getSessionAddress()?.let { address ->
            address.nickName?.let {
                updateCityInfo(it, Pref.getPincode())
            }
        }
        binding.toolBarCategory.imgBack.setOnClickListener(onClickListener)

        binding.selectProductsToolbar.imgClose.setOnClickListener(onClickListener)
        binding.toolBarCategory.layoutDeliveryAddress.setOnClickListener(onClickListener)


        val topAppBar = binding.toolBarCategory.toolbar
        topAppBar.apply {
            inflateMenu(R.menu.buyer_campaign_menu)
            menu?.findItem(R.id.share)?.isVisible = true

            menu?.findItem(R.id.cart)?.actionView?.setOnClickListener {
                setupAppBarCartClick(it)
            }
            setOnMenuItemClickListener { item ->
                setupAppBarMenuItem(item)
            }
        }

        getCartCount()
    }

    private fun setupAppBarMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.search -> {
                activity?.let { activity ->
                    val navigationIntent =
                        Intent(activity, NewProductListingActivity::class.java).apply {
                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing listing activity in the
                            // task instead of stacking a new one.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                    activity.startActivity(navigationIntent)
                    if (isAdded && getActivity() != null) {
                        MoEngageTracker.trackClickEvent(
                            "c_search_click",
                            Pref.getString("DESIGNATION", ""),
                            null,
                            null,
                            null,
                            AnalyticsUserProperties(requireActivity())
                        )
                    }
                }
            }
            R.id.share -> {
                // The main toolbar becomes INVISIBLE rather than GONE, so it keeps its space while
                // the selection toolbar is on top. imgClose makes it visible again.
                binding.toolBarCategory.root.visibility = View.INVISIBLE
                binding.selectProductsToolbar.toolbarSelectProducts.visibility = View.VISIBLE
                categoryScreenProductListAdapter.setSelectionMode(true)
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Sharing",
                        "Share_multiple_products_menu_button_click",
                        HashMap<String, Serializable>(),
                        "Button Click",
                        null,
                        null,
                        getPath(),
                        false,
                        null
                    )
                )

            }
        }

        // Returns false for every item, so the click is reported as not handled.
        return false
    }

    private fun setupAppBarCartClick(view: View) {
        activity?.let { currentActivity ->
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Homepage",
                    "cart_icon",
                    null,
                    "icon_click",
                    "cart_icon",
                    null,
                    null,
                    false,
                    null
                )
            )
            val navigationIntent = Intent(currentActivity, CartActivity::class.java)
            currentActivity.startActivity(navigationIntent)
        }
    }

    /**
     * Returns null when the toolbar menu or its cart item is missing; cartCountObserver relies on
     * that to skip the badge.
     */
    private fun getActionBarCartIcon(): MenuItem? {
        val cartBadgeMenuItem = binding.toolBarCategory.toolbar.menu?.findItem(R.id.cart)
        return cartBadgeMenuItem
    }
    /**
     * Stores the typed pin and clears the city until the pin lookup answers in
     * fetchAddressDataResponseObserver.
     */
    override fun pinCodeSubmitted(pinCode: String) {
        Pref.setSessionPin(pinCode)
        this.selectedPinCode = pinCode
        selectedCity = ""
        Pref.setSessionCity("")
        productViewModel.launch { FetchAddressFromPinAction(productViewModel, pinCode)() }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModels runs before setupAppBar, so the menu is inflated only after the observers
        // are attached.
        initViewModels()
        setupAppBar()
    }

    /**
     * An unresolved link does nothing.
     */
    private fun redirectThroughDeepLink(
        deepLink: String,
        mobileCampaignImage: String? = null,
        campaignName: String? = null,
        offerEndEpoch: Long? = null,
        termsAndCondition: String? = null
    ) {
        val intent = DeepLinkHelper.resolveIntent(
            requireContext(),
            deepLink,
            mobileCampaignImage,
            campaignName,
            offerEndEpoch,
            termsAndCondition
        )
        intent?.let { requireContext().startActivity(it) }
    }

    fun updateCityInfo(nickName: String, pinCode: String) {
        binding.toolBarCategory.txtDeliveryAddress.text =
            getString(R.string.delivery_to_nickname_pincode, nickName, pinCode)
    }

    /**
     * Returns a new empty map on each call, so the events that use it carry no extra properties.
     */
    fun getSecureProps(): HashMap<String, Serializable> {
        return HashMap()
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    fun getSellerName(): String {
        return sellerName
    }

    fun setSellerName(sellerName: String) {
        this.sellerName = sellerName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each missing string argument becomes an empty string; key_category may stay null.
        arguments?.run {
            selectedCategoryId = getString("SELECTED_CATEGORY_ID") ?: ""
            childCategoryId = getString("CHILD_CATEGORY_ID") ?: ""
            title = getString("KEY_TITLE") ?: ""
            setPageName(getString("PAGE_NAME") ?: "")
            categoryData = getParcelable("key_category")
        }
        _binding = FragmentCategoryLevelBinding.inflate(inflater, container, false)
        return binding.root
    }


    companion object {
        /** The favourite-categories result, when it comes through the shared result callback. */
        @JvmStatic
        fun handleActivityResult(fragment: CategoryLevelFragment, result: ActivityResult?) {
            // A null result or any code other than RESULT_OK leaves the screen unchanged.
            if (result?.resultCode == Activity.RESULT_OK) fragment.setupHomeFeedAPI()
        }
    }
}
