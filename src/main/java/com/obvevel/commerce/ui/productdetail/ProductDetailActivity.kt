/*
 * Shows one product to a buyer, or to its own seller, and drives every action on it. onCreate
 * inflates the layout, copies the launch extras into fields, registers an observer on each view
 * model result, and then asks for the product. When the detail arrives, bindReviewState and
 * bindProductDetail fill the derived fields and views. These fields include attributesList (the
 * chosen variant), the price and stock flags, and the three pincode fields. The click handlers
 * read those fields to send cart, purchase order, serviceability, notify, share and publish
 * requests, and the results come back through the observers. Extras must be read before
 * loadProduct runs, because loadProduct needs productId, and the layout must be set before any
 * findViewById call.
 */
package com.obvevel.commerce.ui.productdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.order.post.OutOfStockNotifyRequest
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeValue
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.ViewModelFactory
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActivityProductDetailsBinding
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import com.obvevel.commerce.databinding.LayoutBottomCardBuyNowActionsV2Binding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.productdetail.adapter.ProductDetailAdapter
import com.obvevel.commerce.ui.productdetail.viewmodel.AddToMultiCartCoroutine
import com.obvevel.commerce.ui.productdetail.viewmodel.NotifyOutOfStockCoroutine
import com.obvevel.commerce.ui.productdetail.viewmodel.OptedForNotifCoroutine
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel
import com.obvevel.commerce.ui.productdetail.viewmodel.addItemToPO
import com.obvevel.commerce.ui.productdetail.viewmodel.checkDuplicateSkuId
import com.obvevel.commerce.ui.productdetail.viewmodel.createPO
import com.obvevel.commerce.ui.productdetail.viewmodel.SellerDetailCoroutine
import com.obvevel.commerce.ui.productdetail.viewmodel.sellerProductDetailCoroutine
import com.obvevel.commerce.ui.productdetail.viewmodel.updateProductStatusCoroutine
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.utils.AddressBottomSheet
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The product page: name, price, images, variants and attributes of one product, delivery check to
 * the buyer's pincode, add to cart or buy now (an order of the chosen variants or sets), a
 * back-in-stock alert, sharing, the seller's card with more of their products, and for the
 * product's own seller the edit and publish actions.
 */
@AndroidEntryPoint
class ProductDetailActivity : ProductDetailBaseActivity(), AddressBottomSheet.AddressSheetListener {

    /**
     * Read from onCreate onward, so it must hold a value by then: reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductDetailViewModel
    lateinit var binding: ActivityProductDetailsBinding
    var bottomBinding: LayoutBottomCardBuyNowActionsV2Binding? = null
    var binding23: LayoutBottomCardBuyNowActionsV2Binding? = null

    // Launch arguments
    @JvmField var productId: String? = null
    /**
     * Empty string when the extra is missing; it is passed unchanged to the serviceability check.
     */
    @JvmField var categoryId: String = ""
    /**
     * Starts as the requested variant, then bindProductDetail replaces it with the variant
     * actually shown, which can be null when the product has none.
     */
    @JvmField var selectedVariantId: String? = null
    @JvmField var launchType: String? = null
    @JvmField var productStatus: String? = null
    @JvmField var approvalStatus: String? = null
    @JvmField var analyticsSource: String = ""
    /**
     * Copied from analyticsSource in readExtras, so the two start equal.
     */
    @JvmField var requestSource: String = ""
    @JvmField var requestSellerId: String? = null
    @JvmField var requestTag: String? = null
    var flowType: String? = null
    var pageName = "ProductDetailActivity"

    // Product state
    @JvmField var productDetailData: ProductDetailData? = null
    /**
     * Set to the same object as productDetailData in bindProductDetail. createBuyNowOrder uses it
     * unless isBuyNowInProgress is true.
     */
    var productData: ProductDetailData? = null
    /**
     * Read by createBuyNowOrder in place of productData while isBuyNowInProgress is true. If it is
     * null then, the order is not made.
     */
    var alternateProductData: ProductDetailData? = null
    /**
     * The variant on screen. The pincode check, the stock alert and publish all return early while
     * it is null.
     */
    var attributesList: AttributesList? = null
    @JvmField var skuId: String = ""
    @JvmField var sellerId: String? = null
    @JvmField var sellerName: String = ""
    @JvmField var subCategoryName: String? = null
    /**
     * Tax-inclusive price of the chosen variant, or 0.0 when there is none; gstAmount and
     * sellingPriceLessGst are derived from it.
     */
    @JvmField var sellingPrice: Double = 0.0
    @JvmField var sellingPriceLessGst: String? = null
    @JvmField var gstAmount: Double = 0.0
    @JvmField var moq: String? = null
    @JvmField var colors: ArrayList<String>? = null
    /**
     * Images of the chosen variant, falling back to the product's images only when the variant's
     * list is null.
     */
    @JvmField var imageCount = 0
    @JvmField var imagesVisible = false
    /**
     * Drives updateStockButtons. It is true when the product reports no stock available.
     */
    @JvmField var outOfStock = false
    /**
     * Set right after the duplicate SKU check is launched, before any result comes back.
     */
    @JvmField var hasPublished = false
    @JvmField var isFabMenuOpen = false
    @JvmField var isLoaded = false
    @JvmField var cartMenuItem: MenuItem? = null
    var shareMenuItem: MenuItem? = null
    @JvmField var slabItems: ArrayList<SmeSlabItem> = ArrayList()
    var selectedSlabItem: SmeSlabItem? = null
    var selectedVariants: ArrayList<SelectedVariants> = ArrayList()
    val dynamicColors = ArrayList<AttributeValue>()
    var productAdapter: ProductDetailAdapter? = null
    var serverId: String? = null
    var pageIndex = 0
    /**
     * 1 when Buy now is tapped, 2 when Add to cart is tapped.
     */
    var buyNowState = 0
    /**
     * Chooses alternateProductData over productData in createBuyNowOrder. Add to cart resets it to
     * false.
     */
    var isBuyNowInProgress = false
    /**
     * True until changed, so the buy buttons start enabled unless the product is out of stock.
     */
    var isServiceable = true

    // Delivery and addresses
    @JvmField var currentCity: String? = Pref.getSessionCity()
    /**
     * Initializers run in declaration order, so pinCode and deliveryPincode below take this
     * session pin. readExtras later replaces all three when the launch address has a pin.
     */
    @JvmField var currentPincode: String = Pref.getSessionPin()
    var pinCode: String = currentPincode
    @JvmField var deliveryPincode: String = currentPincode
    /**
     * Pickup pincode, replaced only when the KEY_PICKUP_PIN extra is present.
     */
    var pin: String = ""
    /**
     * Used as the seller id of the serviceability request; when it is null or empty, the check
     * stops with a snackbar.
     */
    var launchType2: String? = null
    var apobLabel: String = ""
    var sellerReference: String = ""
    /**
     * Starts as the saved default address, then follows a launch address or an address picked in
     * the sheet.
     */
    var addressId: String? = Pref.getDefaultAddressId()
    @JvmField var addressList: ArrayList<Address> = ArrayList()
    var addresses: List<Address> = ArrayList()
    var address: Address? = Pref.getSessionAddress()
    /**
     * -1 means no address has been picked in the sheet yet; addressSelected sets both indexes.
     */
    var addressIndex = -1
    var selectedAddressIndex = -1
    /**
     * Initialized after addressId, so it starts as the default address id.
     */
    @JvmField var selectedAddressId: String? = addressId
    @JvmField var addressType: String = "DELIVERY"
    var showAddNewAddress = true
    /**
     * An inner class instance made at construction; it keeps one AddressBottomSheet for every
     * show.
     */
    @JvmField var addressSheetHelper = AddressSheetHelper()
    @JvmField var addressBottomSheet: CoordinatorContentBinding? = null
    var addressSheet: CoordinatorContentBinding? = null
    val analytics = Analytics()

    /** Schema results go back into the detail once the schema has been read (see ProductDetailsHandler). */
    val cartHandler = ProductDetailDataObserver(this, 3)
    /**
     * Created lazily on first access, which happens in onCreate. ViewModelProvider keeps the
     * instance for this activity across configuration changes.
     */
    val svBaseViewModel: SvBaseViewModel by lazy { ViewModelProvider(this, ViewModelFactory()).get(SvBaseViewModel::class.java) }
    /**
     * Receives the choice made in the set variant dialog for both Add to cart and Buy now.
     */
    val bottomSheetListener = VariantSelectionCallback(this)

    override fun getAnalyticsScreenName(): String = pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        // findViewById only finds views once this root is attached. Before that, the safe calls
        // below would silently skip their listeners.
        setSvChildContentView(binding.root)
        // From here on, every viewModel.loadingState.setLoading call in this class goes to
        // svBaseViewModel.
        viewModel.loadingState = svBaseViewModel
        // Must come before loadProduct, which reads productId.
        readExtras(intent)
        // Observers are registered before the first request is sent.
        observe()
        findViewById<View>(R.id.btnAddToCart)?.setOnClickListener { onAddToCartClick() }
        // The state is set before the shared Buy now path runs.
        findViewById<View>(R.id.btnBuyNow)?.setOnClickListener { buyNowState = 1; onBuyNowClick() }
        findViewById<View>(R.id.btnCheckPincode)?.setOnClickListener { onCheckPincodeClick() }
        findViewById<View>(R.id.btnSellerStore)?.setOnClickListener { openSellerStore() }
        binding.includeCardBottomStockActions.notifyButton.setOnClickListener { onNotifyClick() }
        binding.fabMenu.fabIcon.setOnClickListener(ProductDetailActionClickListener(this, 1))
        binding.fabMenu.publishAction.setOnClickListener { onPublishClick() }
        binding.fabMenu.primaryAction.setOnClickListener { onEditClick() }
        binding.fabMenu.secondaryAction.setOnClickListener { closeFabMenu() }
        // Shows the session pin, or the launch address's pin if readExtras replaced it.
        findViewById<TextInputEditText>(R.id.editPincode)?.setText(currentPincode)
        loadProduct()
    }

    /**
     * Missing extras become "" for the non-null fields and null for the others.
     */
    private fun readExtras(intent: Intent) {
        productId = intent.getStringExtra(KEY_PRODUCT_ID)
        categoryId = intent.getStringExtra(KEY_CATEGORY_ID) ?: ""
        selectedVariantId = intent.getStringExtra(KEY_VARIANT_ID)
        launchType = intent.getStringExtra(KEY_LAUNCH_TYPE)
        productStatus = intent.getStringExtra(KEY_PRODUCT_STATUS)
        analyticsSource = intent.getStringExtra(KEY_SOURCE) ?: ""
        requestSource = analyticsSource
        requestTag = intent.getStringExtra(KEY_MESSAGE_TAG)
        sellerName = intent.getStringExtra(KEY_SELLER_NAME) ?: ""
        apobLabel = intent.getStringExtra(KEY_APOB) ?: ""
        flowType = intent.getStringExtra(KEY_FLOW_TYPE)
        (intent.getParcelableExtra<Parcelable>(KEY_ADDRESS) as? Address)?.let { selected ->
            address = selected
            addressId = selected.id
            selectedAddressId = selected.id
            selected.pin?.let { currentPincode = it; pinCode = it; deliveryPincode = it }
        }
        intent.getStringExtra(KEY_PICKUP_PIN)?.let { pin = it }
    }

    /**
     * Several results share one observer class; the second argument tells them apart. Each
     * observer is tied to this activity's lifecycle.
     */
    private fun observe() {
        viewModel.productDetailResult.observe(this, ProductDetailObserver(this, 2))
        viewModel.schemaResult.observe(this, cartHandler)
        viewModel.smeProfileUpdateResult.observe(this, ProductDetailEventObserver(this, 0))
        viewModel.smeProfileResult.observe(this, ProductDetailObserver2(this, 0))
        viewModel.optedNotifResult.observe(this, ProductDetailEventObserver(this, 1))
        viewModel.outOfStockResult.observe(this, ProductDetailObserver(this, 3))
        viewModel.smeProductResult.observe(this, ProductDetailEventObserver(this, 2))
        // Null results are skipped; other results go to their handler class through handleWith.
        viewModel.serviceabilityResult.observe(this) { it?.handleWith(ServiceabilityResponseHandler(this)) }
        viewModel.serviceabilityStatusResult.observe(this) { it?.handleWith(ServiceabilityCartHandler(this)) }
        viewModel.addressesResult.observe(this) { it?.handleWith(AddressListHandler(this)) }
        viewModel.sellerOrderResult.observe(this, ProductDetailObserver(this, 1))
        viewModel.setsResult.observe(this, ProductDetailObserver(this, 0))
        viewModel.poResult.observe(this, ProductDetailObserver2(this, 1))
        viewModel.poDetailResult.observe(this, ProductDetailToastObserver(this, 0))
        viewModel.quantityResult.observe(this, ProductDetailToastObserver(this, 1))
        viewModel.stringResult.observe(this, ProductDetailToastObserver(this, 2))
        viewModel.stringStatusResult.observe(this, ProductDetailToastObserver(this, 3))
        viewModel.setDetailResult.observe(this, ProductDetailSnackbarObserver(this, 0))
        viewModel.genericResult.observe(this, ProductDetailSnackbarObserver(this, 1))
        viewModel.onboardingResult.observe(this, ProductDetailSnackbarObserver(this, 2))
        viewModel.variantStatusResult.observe(this, ProductDetailSnackbarObserver(this, 3))
        viewModel.pincodeResult.observe(this, ProductDetailObserver2(this, 3))
        viewModel.shareResult.observe(this, ProductDetailDataObserver(this, 4))
        // Safe calls: if the base model exposes no LiveData, nothing is observed for that result.
        svBaseViewModel.smeSlabList?.observe(this, ProductDetailDataObserver(this, 0))
        svBaseViewModel.cartCount?.observe(this, ProductDetailDataObserver(this, 2))
    }

    /**
     * With a null or empty productId, for example "", only the failure snackbar shows and no
     * request is made.
     */
    private fun loadProduct() {
        val id = productId
        if (id.isNullOrEmpty()) {
            showSnackbar(getString(R.string.productFetchFailed))
            return
        }
        // The view model keeps the id so later steps can reuse it.
        viewModel.productId = id
        viewModel.loadProductDetail(id, false)
        // Addresses are requested at the same time as the product, without waiting for it.
        viewModel.loadAddresses()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The cart badge is drawn on this item's action view, and tapping that view opens the
        // cart.
        cartMenuItem = menu.findItem(R.id.cart)
        shareMenuItem = menu.findItem(R.id.share)
        // Search is hidden on this page.
        menu.findItem(R.id.search)?.isVisible = false
        cartMenuItem?.actionView?.setOnClickListener { startActivity(Intent(this, CartActivity::class.java)) }
        bindShareMenuItem()
        svBaseViewModel.updateCartBadge(cartMenuItem?.actionView)
        return true
    }

    /**
     * Only share is handled here; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share) {
            shareProduct()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from both menu creation and bindProductDetail, because either can happen first; share
     * stays hidden until a detail is loaded.
     */
    fun bindShareMenuItem() {
        shareMenuItem?.isVisible = productDetailData != null
    }

    /** Called once the detail (and, for some categories, its schema) is known. */
    fun bindReviewState(detail: ProductDetailData) {
        // The view model stores the detail before the views are bound.
        viewModel.productDetail = detail
        bindProductDetail(detail)
    }

    fun bindProductDetail(detail: ProductDetailData) {
        productDetailData = detail
        productData = detail
        sellerId = detail.sellerId
        viewModel.sellerId = detail.sellerId ?: ""
        subCategoryName = detail.subCategoryName
        // The requested variant is used only when it exists and is enabled. For example, a
        // disabled "v2" falls back to the product's default or first variant.
        val variant = detail.variants?.values?.firstOrNull { it.id == selectedVariantId && it.isEnabled() }
            ?: detail.defaultOrFirstVariant
        attributesList = variant
        selectedVariantId = variant?.id
        skuId = variant?.skuId ?: ""
        // An empty image list on the variant gives 0 without falling back; only a null list falls
        // back to the product's images.
        imageCount = variant?.images?.size ?: detail.images?.size ?: 0
        imagesVisible = imageCount > 0
        sellingPrice = variant?.getSellingPrice() ?: 0.0
        // Extracts tax from a price that already includes it. For 1180.0 at 18%: 1180 × 18 / 118 =
        // 180.0, so sellingPriceLessGst is "1000.00".
        gstAmount = sellingPrice * detail.taxPercentage / (100 + detail.taxPercentage)
        sellingPriceLessGst = String.format("%.2f", sellingPrice - gstAmount)
        // Null when no variant is chosen; the MOQ text then shows "1".
        moq = variant?.let { detail.getMOQ(it).toString() }
        outOfStock = !detail.isProductStockAvailable()
        // Collects the display names of all variants and skips variants that have none.
        colors = ArrayList(detail.variants?.values?.mapNotNull { it.variantDisplayName } ?: emptyList())

        findViewById<TextView>(R.id.textProductName)?.text = detail.name
        findViewById<TextView>(R.id.textPrice)?.text = getString(R.string.rupee_value, String.format("%.2f", sellingPrice))
        findViewById<TextView>(R.id.textMoq)?.text = getString(R.string.moq_value, moq ?: "1")
        findViewById<TextView>(R.id.textDescription)?.text = detail.description
        // Uses the key when the display name is null or empty. A key "fabric" with an empty
        // display name and value "Cotton" prints "fabric: Cotton".
        findViewById<TextView>(R.id.textAttributes)?.text = detail.attributes.joinToString("\n") { "${if (it.displayName.isNullOrEmpty()) it.key else it.displayName}: ${it.value}" }
        findViewById<TextView>(R.id.textVariants)?.text =
            detail.variants?.values?.joinToString(", ") { it.variantDisplayName ?: it.id } ?: ""
        findViewById<ImageView>(R.id.imageProduct)?.contentDescription = detail.name
        binding.includeSellerDetails.sellerNameText.text = sellerName
        updateStockButtons()
        bindShareMenuItem()

        // The product belongs to the logged-in org: the edit and publish menu shows, and the
        // seller fetches below are skipped.
        val own = detail.sellerId == Pref.getOrgId()
        binding.fabMenu.root.visibility = if (own) View.VISIBLE else View.GONE
        if (!own) {
            // For another seller's product, the seller card, their other products and their slab
            // discounts are fetched in parallel. Each runs in viewModelScope, so each is cancelled
            // only when the view model is cleared.
            detail.sellerId?.let { seller ->
                viewModel.viewModelScope.launch { SellerDetailCoroutine(viewModel, seller).run() }
                viewModel.viewModelScope.launch { viewModel.sellerProductDetailCoroutine(seller) }
                svBaseViewModel.fetchSmeSlabList(arrayListOf(seller))
            }
            // Asks whether this buyer already asked for a stock alert on this product.
            viewModel.viewModelScope.launch { OptedForNotifCoroutine(viewModel, detail.id).run() }
        }
    }

    /**
     * Tapping a slab only records it as selectedSlabItem; the view itself does not change.
     */
    fun bindSlabItem(slab: ViewBinding, item: SmeSlabItem) {
        slab.root.visibility = View.VISIBLE
        slab.root.findViewById<TextView>(R.id.textTitle)?.text = CommerceUtils.getSlabDiscountText(this, item)
        slab.root.setOnClickListener { selectedSlabItem = item }
    }

    /**
     * With outOfStock false and isServiceable false, the alert button is hidden and both buy
     * buttons are disabled.
     */
    fun updateStockButtons() {
        val notify = binding.includeCardBottomStockActions.notifyButton
        notify.visibility = if (outOfStock) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btnAddToCart)?.isEnabled = !outOfStock && isServiceable
        findViewById<View>(R.id.btnBuyNow)?.isEnabled = !outOfStock && isServiceable
    }

    /**
     * Changes only the message; isServiceable and the buttons are left as they are.
     */
    fun setServiceableState(serviceable: Boolean) {
        findViewById<TextView>(R.id.textServiceability)?.text =
            getString(if (serviceable) R.string.deliverable_to_pincode else R.string.no_serviceability)
    }

    /** Checks delivery of the selected variant to the pincode typed by the buyer. */
    private fun onCheckPincodeClick() {
        val typed = findViewById<TextInputEditText>(R.id.editPincode)?.text?.toString()?.trim() ?: ""
        // Accepts exactly six digits. "56001" (five digits) and "5600a1" get a field error, and no
        // request is made.
        if (typed.length != 6 || typed.any { !it.isDigit() }) {
            findViewById<TextInputEditText>(R.id.editPincode)?.error = getString(R.string.enter_valid_pincode)
            return
        }
        // The pincodes are saved before the variant and seller checks, so they stay even when the
        // check stops there.
        pinCode = typed
        currentPincode = typed
        deliveryPincode = typed
        // No chosen variant: the check returns without a message.
        val variant = attributesList ?: return
        val seller = launchType2
        if (seller.isNullOrEmpty()) {
            showSnackbar(getString(R.string.seller_not))
            return
        }
        viewModel.loadServiceability(apobLabel, typed, seller, variant.id, categoryId, productId ?: "", addressId)
    }

    /**
     * The onboarding gate runs first; a set product opens the set dialog, and any other product
     * opens the variant sheet in cart mode.
     */
    private fun onAddToCartClick() {
        if (!canBuy()) return
        buyNowState = 2
        isBuyNowInProgress = false
        val product = productDetailData ?: return
        if (product.productType == "SET") {
            showSetVariantDialog(bottomSheetListener, product, getString(R.string.add_to_cart), 0.0, true)
        } else {
            showVariantSheet(2, product)
        }
    }

    /**
     * buyNowState is set by the button listener, not here, and isBuyNowInProgress is left
     * unchanged.
     */
    fun onBuyNowClick() {
        if (!canBuy()) return
        val product = productDetailData ?: return
        if (product.productType == "SET") {
            showSetVariantDialog(bottomSheetListener, product, getString(R.string.buy_now), 0.0, true)
        } else {
            showVariantSheet(1, product)
        }
    }

    /**
     * Only the statuses "REGISTERED" and "SELLER" may buy. Any other status, null included, opens
     * onboarding and returns false.
     */
    private fun canBuy(): Boolean {
        val status = Pref.getOnboardingStatus()
        if (status == "REGISTERED" || status == "SELLER") return true
        startActivity(Intent(this, OnBoardingLandingActivity::class.java))
        return false
    }

    /**
     * The label becomes the sheet's proceed button, and the listener receives the chosen set
     * variants.
     */
    fun showSetVariantDialog(
        listener: SetVariantDialogFragment.VariantSelectionListener,
        product: ProductDetailData,
        variantListAfterSubmit: String,
        totalPrice: Double,
        shouldLoadVariants: Boolean
    ) {
        val sheet = SetVariantDialogFragment()
        sheet.setParams(productDetailData = product, sellerName = sellerName, btnProceedLabel = variantListAfterSubmit,
            svBaseViewModel = svBaseViewModel)
        sheet.itemClickListener = listener
        sheet.show(supportFragmentManager, "SetVariantDialogFragment")
    }

    /** mode 2 adds the chosen quantities to the cart, any other mode orders them at once. */
    fun showVariantSheet(mode: Int, product: ProductDetailData) {
        val sheet = SelectVariantBottomSheet()
        sheet.setParams(
            product = product, preselectedList = null,
            onVariantSelect = { items, _, slab ->
                val variants = SelectVariantBottomSheet.toSelectedVariants(items)
                if (mode == 2) submitVariants(variants, product)
                else {
                    // The variants and slab are stored before the order is created so that later
                    // steps can read them.
                    selectedVariants = variants
                    selectedSlabItem = slab
                    createBuyNowOrder()
                }
            },
            onVariantPreSelect = null, sellerName = sellerName,
            buttonLabel = getString(if (mode == 2) R.string.add_to_cart else R.string.buy_now),
            isFromBuyNow = mode != 2, svBaseViewModel = svBaseViewModel
        )
        // The loading indicator is cleared before the sheet appears.
        viewModel.loadingState.setLoading(false)
        sheet.show(supportFragmentManager, "SelectVariantBottomSheet")
    }

    /** Adds the chosen variants of the product to the multi-seller cart. */
    fun submitVariants(variants: ArrayList<SelectedVariants>, product: ProductDetailData?) {
        // No product, no seller, or an empty selection: nothing is sent and the loading state is
        // not touched.
        product ?: return
        val seller = product.sellerId ?: return
        if (variants.isEmpty()) return
        // CartResultHandler turns the loading state off when it receives a result.
        viewModel.loadingState.setLoading(true)
        viewModel.viewModelScope.launch {
            AddToMultiCartCoroutine(viewModel, product.id, seller, PostVariants(variants)).run()
        }
    }

    /** Buy now: a purchase order of the chosen variants with this seller. */
    fun createBuyNowOrder() {
        // Returns without a request when the chosen source, or its seller, is null.
        val product = (if (isBuyNowInProgress) alternateProductData else productData) ?: return
        val seller = product.sellerId ?: return
        // The buyer is the logged-in org and the order type is "BUY_NOW".
        val request = CreatePORequest()
        request.buyerId = Pref.getOrgId()
        request.sellerId = seller
        request.type = "BUY_NOW"
        viewModel.loadingState.setLoading(true)
        viewModel.viewModelScope.launch { viewModel.createPO(request) }
    }

    /**
     * Adds the given variants to an existing purchase order, identified by poId.
     */
    fun postVariantsWithDiscount(poId: String, productId: String, variants: ArrayList<SelectedVariants>, slab: SmeSlabItem?) {
        viewModel.viewModelScope.launch { viewModel.addItemToPO(poId, productId, PostVariants(variants)) }
    }

    /**
     * Sends a "NOTIFY" request for the chosen variant; with no variant, nothing is sent.
     */
    private fun onNotifyClick() {
        val variant = attributesList ?: return
        viewModel.viewModelScope.launch {
            NotifyOutOfStockCoroutine(viewModel, OutOfStockNotifyRequest("NOTIFY", variant.id)).run()
        }
    }

    /** Shares this product through a short link made by the server. */
    private fun shareProduct() {
        // Nothing happens before the detail loads. The server receives the product as a one-item
        // search list together with the sharer's org id.
        val product = productDetailData ?: return
        viewModel.shareProduct(Pref.getOrgId(), arrayListOf(product.getSearchItem()))
    }

    /**
     * The server link id is turned into a shareable URI, and the system chooser then sends it as
     * plain text.
     */
    fun onShareLinkCreated(share: ModelShare) {
        DeepLinkHelper.shareProductLink(this, share.shareLinkId, null, object : DeepLinkHelper.LinkCreationListener {
            override fun onLinkCreationSuccess(uri: android.net.Uri?, args: Intent?) {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, uri.toString())
                startActivity(Intent.createChooser(send, getString(R.string.share)))
            }

            override fun onLinkCreationFailure() {
                // Failing to build the link shows a generic error and opens no chooser.
                showSnackbar(getString(R.string.something_went_wrong))
            }
        }, null, null, sellerName)
    }

    /**
     * Does nothing until bindProductDetail has set sellerId.
     */
    private fun openSellerStore() {
        val seller = sellerId ?: return
        startActivity(SmeProfileActivity.newIntent(this, seller, "ProductDetailActivity", "", "", 0))
    }

    /** Edit opens the catalog editor; on RESULT_OK the product is fetched again (androidx.activity.result.a, kind 21). */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        androidx.activity.result.a(this, 21) as ActivityResultCallback<ActivityResult>)

    /**
     * The menu closes first, so it is closed even when productId is null.
     */
    private fun onEditClick() {
        closeFabMenu()
        val id = productId ?: return
        editLauncher.launch(CatalogEditVariantActivity.createIntent(this, id))
    }

    /**
     * Launches the duplicate SKU check for the chosen variant's SKU, given as a one-item list.
     */
    private fun onPublishClick() {
        closeFabMenu()
        val product = productDetailData ?: return
        val variant = attributesList ?: return
        viewModel.loadingState.setLoading(true)
        viewModel.viewModelScope.launch { viewModel.checkDuplicateSkuId(product.id, variant.skuId, SkuIdListJson(listOf(variant.skuId), product.id)) }
        hasPublished = true
    }

    /**
     * Puts the floating menu back in its closed state: edit icon shown, all three actions hidden.
     */
    fun closeFabMenu() {
        isFabMenuOpen = false
        binding.fabMenu.fabIcon.setImageResource(R.drawable.ic_edit)
        binding.fabMenu.primaryAction.visibility = View.GONE
        binding.fabMenu.publishAction.visibility = View.GONE
        binding.fabMenu.secondaryAction.visibility = View.GONE
    }

    fun onCloseClick() {
        finish()
    }

    /**
     * Only writes a debug log line; nothing is sent anywhere.
     */
    fun trackProductView(event: String, product: ProductDetailData, attributes: AttributesList?, position: Int?) {
        Timber.d("%s %s %s %s", event, product.id, attributes?.id, position)
    }

    /**
     * Updates every address and pincode field to the picked address, hides the sheet, and then
     * reruns the pincode check.
     */
    override fun addressSelected(addressId: String, pinCode: String, position: Int) {
        this.addressId = addressId
        selectedAddressId = addressId
        selectedAddressIndex = position
        addressIndex = position
        // Null when the position is outside addressList.
        address = addressList.getOrNull(position)
        this.pinCode = pinCode
        currentPincode = pinCode
        deliveryPincode = pinCode
        // Must come before onCheckPincodeClick, because that method reads the pincode back from
        // this field.
        findViewById<TextInputEditText>(R.id.editPincode)?.setText(pinCode)
        (addressSheet ?: addressBottomSheet)?.let { (it.root.parent as? View)?.visibility = View.GONE }
        onCheckPincodeClick()
    }

    /**
     * Goes through the same field and the same validation, so an invalid pincode gets a field
     * error.
     */
    override fun pinCodeSubmitted(pincode: String) {
        findViewById<TextInputEditText>(R.id.editPincode)?.setText(pincode)
        onCheckPincodeClick()
    }

    /**
     * Adding an address from the sheet does nothing on this page.
     */
    override fun addNewAddressSelected(totalAddresses: Int, filteredAddresses: Int) {}

    /** Opens the delivery address picker with the buyer's addresses. */
    inner class AddressSheetHelper {
        /**
         * One sheet instance, reused for every show by this helper.
         */
        private val sheet = AddressBottomSheet()

        fun show(activity: ProductDetailActivity, list: ArrayList<Address>, pincode: String, index: Int,
                 showAddNew: Boolean, listener: AddressBottomSheet.AddressSheetListener): CoordinatorContentBinding =
            sheet.inflateAndShow(activity, list, listener, index, pageName, activity)

        /**
         * Converts the selected id into a position; an id that matches no address gives -1.
         */
        fun showAddressBottomSheet(activity: ProductDetailActivity, list: ArrayList<Address>, selectedId: String?,
                                   pincode: String, type: String, listener: AddressBottomSheet.AddressSheetListener): CoordinatorContentBinding =
            sheet.inflateAndShow(activity, list, listener, list.indexOfFirst { it.id == selectedId }, pageName, activity)
    }

    /** Shows the buyer's addresses on the buy-now card once they arrive. */
    inner class Analytics {
        /**
         * Keeps its own copy of the list, so later changes to the source list do not affect
         * addressList.
         */
        fun bindAddresses(activity: ProductDetailActivity, list: List<Address>, card: LayoutBottomCardBuyNowActionsV2Binding, index: Int) {
            activity.addressList = ArrayList(list)
            activity.selectedAddressIndex = index
        }
    }

    /** Result of an add to the cart: the badge is refreshed and a confirmation shown. */
    class CartResultHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        /**
         * The loading state is cleared on both success and failure.
         */
        override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
            activity.viewModel.loadingState.setLoading(false)
            if (response.isSuccess) {
                // Set only after a successful add.
                activity.isLoaded = true
                activity.svBaseViewModel.updateCartBadge(activity.cartMenuItem?.actionView)
                activity.showSnackbar(activity.getString(R.string.added_to_cart))
            } else {
                activity.showSnackbar(response.getErrorMessage(activity, activity.getString(R.string.server_error)))
            }
        }
    }

    /** Result of the share-link request. */
    class ShareResultHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
            // A non-null result of another type throws ClassCastException at this cast.
            val share = response.data as ModelShare?
            if (response.isSuccess && share != null && !share.shareLinkId.isNullOrEmpty()) {
                activity.onShareLinkCreated(share)
            } else {
                activity.showSnackbar(response.getErrorMessage(activity, activity.getString(R.string.something_went_wrong)))
            }
        }
    }

    /**
     * The companion objects inherit from this class, so both ProductDetailActivity.createIntent
     * and Launcher.createIntent work.
     */
    open class Launcher {
        /** The intent that opens a product; only productId is required. */
        @JvmOverloads
        fun createIntent(
            context: Context,
            productId: String?,
            categoryId: String? = null,
            variantId: String? = null,
            searchText: String? = null,
            page: String? = null,
            launchType: String? = null,
            address: Address? = null,
            sellerName: String? = null,
            sellerOrderData: Any? = null,
            image: String? = null,
            productStatus: String? = null,
            source: String = "",
            apobKey: String? = null,
            pickupPinCode: String? = null,
            listingType: String? = null,
            deepLinkUrl: String? = null,
            linkType: String? = null,
            messageTag: String? = null,
            productStatusName: String? = null,
            setItems: ArrayList<ColorWithCode>? = null,
        ): Intent {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra(KEY_PRODUCT_ID, productId)
            intent.putExtra(KEY_CATEGORY_ID, categoryId)
            intent.putExtra(KEY_VARIANT_ID, variantId)
            intent.putExtra(KEY_SEARCH_TEXT, searchText)
            intent.putExtra(KEY_PAGE, page)
            intent.putExtra(KEY_LAUNCH_TYPE, launchType)
            // A null address is stored as a null extra, which readExtras then ignores.
            intent.putExtra(KEY_ADDRESS, address as Parcelable?)
            intent.putExtra(KEY_SELLER_NAME, sellerName)
            // Parcelable is checked first. Data that is neither Parcelable nor Serializable is not
            // added at all.
            when (sellerOrderData) {
                is Parcelable -> intent.putExtra(KEY_SELLER_ORDER, sellerOrderData)
                is Serializable -> intent.putExtra(KEY_SELLER_ORDER, sellerOrderData)
            }
            intent.putExtra(KEY_IMAGE, image)
            intent.putExtra(KEY_PRODUCT_STATUS, productStatus)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_APOB, apobKey)
            intent.putExtra(KEY_PICKUP_PIN, pickupPinCode)
            intent.putExtra(KEY_LISTING_TYPE, listingType)
            intent.putExtra(KEY_DEEP_LINK, deepLinkUrl)
            intent.putExtra(KEY_LINK_TYPE, linkType)
            intent.putExtra(KEY_MESSAGE_TAG, messageTag)
            intent.putExtra(KEY_PRODUCT_STATUS_NAME, productStatusName)
            // Set items are added only when non-null; every other null argument is still put as a
            // null extra.
            setItems?.let { intent.putExtra(KEY_SET_ITEMS, it) }
            return intent
        }

        companion object : Launcher()
    }

    /**
     * readExtras must use these same values to read back what createIntent writes.
     */
    companion object : Launcher() {
        const val KEY_PRODUCT_ID = "PRODUCT_ID"
        const val KEY_CATEGORY_ID = "CATEGORY_ID"
        const val KEY_VARIANT_ID = "VARIANT_ID"
        const val KEY_SEARCH_TEXT = "SEARCH_TEXT"
        const val KEY_PAGE = "PAGE"
        const val KEY_LAUNCH_TYPE = "LAUNCH_TYPE"
        const val KEY_ADDRESS = "ADDRESS"
        const val KEY_SELLER_NAME = "SELLER_NAME"
        const val KEY_SELLER_ORDER = "SELLER_ORDER_DATA"
        const val KEY_IMAGE = "IMAGE"
        const val KEY_PRODUCT_STATUS = "PRODUCT_STATUS"
        const val KEY_SOURCE = "SOURCE"
        const val KEY_APOB = "APOB"
        const val KEY_PICKUP_PIN = "PICKUP_PIN"
        const val KEY_LISTING_TYPE = "LISTING_TYPE"
        const val KEY_DEEP_LINK = "DEEP_LINK_URL"
        const val KEY_LINK_TYPE = "LINK_TYPE"
        const val KEY_MESSAGE_TAG = "MESSAGE_TAG"
        const val KEY_PRODUCT_STATUS_NAME = "PRODUCT_STATUS_NAME"
        const val KEY_SET_ITEMS = "SET_ITEMS"
        const val KEY_FLOW_TYPE = "FLOW_TYPE"
    }
}

/** Hands a resource to one of the page's (resource, response) handler classes. */
@Suppress("UNCHECKED_CAST")
private fun Resource<*>.handleWith(handler: Any) =
    (this as Resource<Any?>).handle(handler as (Resource<Any?>, Any?) -> Unit)
