/*
 * Shows one product category, with its child categories in one list and a sample of that
 * category's products in a second list, plus cart, add-to-cart and multi-product share actions.
 * The fragment arguments decide whether tapping a leaf category returns it to the calling activity
 * or opens a product listing. onViewCreated attaches an observer field to each
 * ProductSearchViewModel LiveData. Add-to-cart then runs as a chain: addClickListener requests
 * product details, productDetailsObserver asks for the seller, sellerDataObserver checks
 * serviceability, serviceabilityObserver opens a variant picker, and the picker calls
 * makeAddToCartAPI, whose result refreshes the cart badge. Each step passes its state through
 * mutable fields (productDetailData, variantId, sellerName, clickType, addClickedPickupPinCode)
 * rather than arguments, so it relies on the step before it having set them.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.moengage.core.Properties
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.newsearch.NewProductSearch
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.SelectingVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ListToolbarBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet
import com.obvevel.commerce.ui.cart.model.CartItem
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.adapter.CategoryAdapter
import com.obvevel.commerce.ui.plp.adapter.ProductCardAdapter
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.BadgeUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.PurchaseOrderUtilsKt
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class NewCategoriesFragment : Hilt_NewCategoriesFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter unwraps it with !!, so
     * any code that reads binding while the view does not exist throws.
     */
    private var _binding: ListToolbarBinding? = null
    /**
     * Lazy, so the controller is looked up on first navigation, when the fragment is already
     * attached to its host.
     */
    private val navController by lazy { findNavController() }
    private var categoryData: ProductCategory? = null
    /**
     * True when the caller wants a leaf category back as an activity result. It also turns off
     * browse analytics and the product sample fetch in initPostActivityCreated.
     */
    private var returnLeafNode: Boolean = false
    /**
     * The last product tapped or added. getSecureProps and the add-to-cart tracking in
     * productDetailsObserver read it.
     */
    private var selectedSearchProduct: SearchResultData? = null
    /**
     * Variant of the last tapped or added product. sellerDataObserver passes it to
     * checkServiceability.
     */
    var variantId: String = ""
    var sellerName: String = ""
    /**
     * Only "CLICK_TYPE_ADD" is acted on in handlePostProductGet. While it is null, arriving
     * product details are stored and tracked but start no add flow.
     */
    private var clickType: String? = null
    var addressList: ArrayList<Address> = ArrayList()
    /**
     * The session pin is read once, when the fragment is constructed. sellerDataObserver uses it
     * as the drop pin code.
     */
    private var selectedPinCode = Pref.getSessionPin()
    private var selectedCity = Pref.getSessionCity()
    /**
     * The value -1 means no address is chosen. itemClickListener passes an address only when this
     * value indexes into addressList.
     */
    private var currentSelection = -1
    /**
     * Adapter position of the last add click, reported as "position" in the secure props. It stays
     * -1 until the first add.
     */
    private var productPosition = -1
    /**
     * Set on a successful add so that the next badge update animates. cartCountObserver resets it
     * after one use.
     */
    private var isAnimateCartBadge = false
    /**
     * Number of variant lines in the last add-to-cart request. It is shown in the added-to-cart
     * confirmation.
     */
    var totalVariants = 0
    /**
     * Set once a share response arrives. onResume then leaves selection mode when the user comes
     * back from the share chooser.
     */
    private var isSharingMultipleProduct = false
    private val binding get() = _binding!!
    private var categoriesAdapter: CategoryAdapter? = null
    lateinit var variantmap: HashMap<String, ArrayList<SelectingVariants>>
    private var productDetailData: ProductDetailData? = null
    lateinit var viewModel: ProductSearchViewModel
    override val pageName: String = "CategoriesFragment"
    /**
     * Built from the loaded product in initAddProductDetails.
     */
    private var variantListMap: HashMap<String, ArrayList<SelectingVariants>>? = null
    override var path: String = "/NewCategoriesFragment"
    /**
     * Products checked while in selection mode. The close button clears it, and the share button
     * sends it to postShareProducts.
     */
    private var selectedShareProduct = arrayListOf<SearchResultData>()
    /**
     * A tapped category can lead three ways. A category with children opens another instance of
     * this fragment. A leaf in browse mode opens the search container filtered by subcategory id.
     * A leaf in pick mode is returned to the caller.
     */
    private val onCategoryClick: (ProductCategory) -> Unit = { category ->
        val bundle = Bundle()
        if (category.children.isNotEmpty()) {
            bundle.putParcelable("key_category", category)
            // The flag is passed down so that every nested level keeps the same pick or browse
            // mode.
            bundle.putBoolean("KEY_RETURN_LEAF_NODE", returnLeafNode)
            navController.navigate(R.id.actionNewCategoriesFragmentToNewCategoriesFragment, bundle)
            // Browse analytics only. "source" is this screen's category and "title" is the tapped
            // child.
            if (!returnLeafNode)
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        category = "Browse",
                        eventName = "Browse View All Products",
                        secureProps = hashMapOf<String, Serializable?>().apply {
                            put("source", categoryData?.title)
                            put("title", category.title)
                        }, path = path
                    )
                )
        } else {
            if (!returnLeafNode) {
                navController.navigate(
                    R.id.newSearchContainerFragment,
                    NewSearchContainerFragment.buildArguments(
                        subCategoryId = category.id,
                        titleDisplayString = category.title,
                        moengagePLPPageType = "category home widget PLP screen"
                    )
                )
            } else {
                // The leaf goes back under KEY_LEAF_NODE with RESULT_OK. finish closes the whole
                // host activity, so all nested category levels close at once.
                val returnIntent = Intent()
                returnIntent.putExtra("KEY_LEAF_NODE", category)
                requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Asks the loading view to refresh the badge on the cart button. This does nothing while
     * loadingView is null. It runs from onStart and after each successful add.
     */
    fun getCartCount() {
        viewModel.loadingView?.updateCartBadge(
            binding.topSection.cartBtn
        )
    }

    /**
     * A null response is ignored. A failure posts the error message. A success whose data is null
     * is dropped. Otherwise each hit's searchResultData is collected in response order and
     * replaces the product list.
     */
    private val productsFromTermObserver =
        Observer<ApiResponse<NewProductSearch>> { response ->
            if (response == null) return@Observer
            if (response.isSuccess.not()) {
                viewModel.loadingView?.postMessage(response.errorMessage.toString())
            } else {
                val hits = mutableListOf<SearchResultData>()
                val productSearchData = response.data ?: return@Observer
                productSearchData.hits.hits.forEach { hit ->
                    val mSearchResultData = hit.source.searchResultData
                    hits.add(mSearchResultData)
                }
                // With hits, the subtitle, list and "view all" text are shown. With none, only the
                // list is cleared, and the subtitle and action text keep their current visibility.
                if (hits.size > 0) {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = getString(
                        R.string.browse_all_products_in_label, categoryData?.title
                    )

                    // The adapter's items are replaced wholesale, with a full refresh rather than
                    // per-item updates.
                    categoryScreenProductListAdapter.apply {
                        items.clear()
                        items.addAll(hits)
                        notifyDataSetChanged()
                    }

                    // The total is formatted with a trailing plus. For example, a total value of
                    // 1200 and a category titled "Tools" pass "1200+" and "Tools" to the
                    // view_all_products string.
                    binding.actionText.text = getString(
                        R.string.view_all_products,
                        productSearchData.hits.total.value.toString() + "+",
                        categoryData?.title
                    )
                    binding.actionText.visibility = View.VISIBLE
                    AnalyticsTracker.trackProductListing(
                        "p_product_listing_page", "Product", ActivityHolder(requireActivity())
                    )

                } else {
                    categoryScreenProductListAdapter.apply {
                        items.clear()
                        notifyDataSetChanged()
                    }
                }
            }
        }

    /**
     * Sends a Search event carrying the current secure props. handlePostProductGet calls it with
     * "Browse_Add".
     */
    private fun addEvent(eventName: String) {
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "Search",
                eventName = eventName,
                path = path,
                secureProps = getSecureProps()
            )
        )
    }

    private fun addProductToChat() {
        productDetailData?.let {
        } ?: run {
            showError(R.string.productFetchFailed)
        }
    }

    /**
     * One listener serves five views and picks the branch by view identity. A view that matches
     * none of them does nothing.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.actionText -> {
                // Falls back to the search label when no category argument was given. In that case
                // leafCategoryId is null as well.
                val screenName = categoryData?.title ?: getString(R.string.search)
                val arguments = NewSearchContainerFragment.buildArguments(
                    leafCategoryId = categoryData?.id, titleDisplayString = screenName, moengagePLPPageType = "category home widget PLP screen"
                )
                val title = categoryData?.title
                AnalyticsTracker2
                    .trackMoeEvent(
                        "Browse Page View",
                        Properties().apply {
                            addAttribute("page-name", "Browse_Product_Listing_View_ALL_CLICK")
                            title?.let { addAttribute("page_source_name", it) }
                        })
                startActivity(
                    Intent(
                        requireActivity(),
                        NewProductListingActivity::class.java
                    ).apply {
                        putExtras(arguments)
                        putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
                    }
                )
            }

            binding.topSection.cartBtn -> {
                // The click is ignored while the fragment is detached from its activity.
                val context = activity ?: return@OnClickListener
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        category = "Homepage",
                        eventName = "cart_icon",
                        name = "cart_icon",
                        action = "icon_click"
                    )
                )
                context.startActivity(Intent(context, CartActivity::class.java))
            }

            // Enters selection mode by showing the footer and enabling the adapter checkboxes. The
            // bottom share bar appears only once checkBoxItemSelectedListener reports a count
            // above zero.
            binding.topSection.shareBtn -> {
                binding.footerSection.container.visibility = View.VISIBLE
                categoryScreenProductListAdapter.setSelectionMode(true)
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Sharing",
                        eventName = "Share_multiple_products_menu_button_click",
                        secureProps = hashMapOf<String, Serializable?>(),
                        action = "Button Click",
                        path = path,
                    )
                )
            }

            // Leaves selection mode and drops the whole selection. onResume also triggers this
            // branch through performClick.
            binding.footerSection.imgClose -> {
                selectedShareProduct.clear()
                binding.footerSection.container.visibility = View.GONE
                ViewUtils.hide(binding.bottomSection.container)
                categoryScreenProductListAdapter.setSelectionMode(false)
            }

            // Products are posted only when an org id is stored. The analytics event is sent
            // either way. The outcome arrives in postShareDataObserver.
            binding.bottomSection.shareButton -> {
                if (Pref.getOrgId().isNotEmpty()) {
                    viewModel.postShareProducts(Pref.getOrgId(), selectedShareProduct)
                }
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Sharing",
                        eventName = "Share_multiple_products_button_click",
                        secureProps = getSecureProps(),
                        action = "Button Click",
                        path = path,
                    )
                )
            }
        }
    }

    /**
     * Opens product details for the tapped card. The analytics value is the one-based position, so
     * the third card (position 2) reports 3.0.
     */
    private val itemClickListener: ((SearchResultData, Int) -> Unit) = { product, position ->
        val mPlace: Address?
        if (currentSelection != -1 && currentSelection < addressList.size) {
            mPlace = addressList[currentSelection]
        } else mPlace = null
        selectedSearchProduct = product
        categoryData?.title?.let {
            AnalyticsTracker.INSTANCE.trackSearchResultClick(
                "Browse_Product_Listing_view",
                "Browse",
                it,
                position,
                product
            )
        }
        val name = product.productName ?: getString(R.string.product)
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                value = (position + 1).toFloat(),
                category = "Search",
                name = name,
                path = path,
                action = "Search result click",
                props = hashMapOf("result" to name)
            )
        )

        variantId = product.variantId ?: ""
        val type = if (product.apob == true) "APOB" else "NON-APOB"
        context?.let {
            it.startActivity(
                ProductDetailActivity.Launcher.createIntent(
                    context = requireContext(),
                    productId = product.productId,
                    variantId = product.variantId,
                    address = mPlace, listingType = type ))
        }
    }

    /**
     * Starts the add-to-cart chain. It records the seller, position, variant and click type that
     * later observers read, then requests details. A missing product id is sent as an empty id.
     */
    private val addClickListener: ((SearchResultData, Int) -> Unit) = { product, position ->
        val name = product.productName ?: getString(R.string.product)
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                value = (position + 1).toFloat(),
                category = "Search",
                name = name,
                path = path,
                action = "Search result click",
                props = hashMapOf("result" to name)
            )
        )
        productPosition = position
        sellerName = product.seller ?: ""
        clickType = "CLICK_TYPE_ADD"
        selectedSearchProduct = product
        variantId = product.variantId ?: ""
        viewModel.getProductDetails(product.productId ?: "")
    }

    /**
     * The count comes from the adapter. Up to AppConstants.productShareCount, the product's
     * isSelectedForShare flag decides whether it joins or leaves selectedShareProduct. Above the
     * limit, only an error toast is shown and the list is left unchanged.
     */
    private val checkBoxItemSelectedListener: ((Int, SearchResultData?) -> Unit) = { count, product ->
        if (count <= AppConstants.productShareCount) {
            product?.let {
                if (it.isSelectedForShare) {
                    selectedShareProduct.add(it)
                } else {
                    it.isSelectedForShare = false
                    selectedShareProduct.remove(it)
                }
            }
            // The singular string is used for exactly one selection and the counted string for
            // more. For example, a count of 3 formats count_select_products with 3.
            if (count > 0) {
                binding.bottomSection.container.visibility = View.VISIBLE
                binding.footerSection.actionbarTitle.text = context?.getString(
                    if (count == 1) R.string.one_select_products else R.string.count_select_products,
                    count
                ) ?: context?.getString(R.string.select_products)
            } else {
                // At zero selections the share bar hides and the title goes back to the plain
                // prompt.
                ViewUtils.hide(binding.bottomSection.container)
                binding.footerSection.actionbarTitle.text =
                    context?.getString(R.string.select_products)
            }
        } else {
            // The limit is formatted into the message as text. The message is empty while
            // detached.
            val message = context?.getString(R.string.select_product_max_message, AppConstants.productShareCount.toString()) ?: ""
            // Custom error toast inflated from the host activity's layout
            val hostActivity = requireActivity()
            Looper.getMainLooper()
            // The custom error layout is inflated through the host activity's inflater, and its
            // errorText view receives the message.
            val toastView = hostActivity.layoutInflater.inflate(
                R.layout.layout_toast_error,
                hostActivity.findViewById<ViewGroup>(R.id.toastRoot)
            )
            toastView.findViewById<AppCompatTextView>(R.id.errorText).text = message
            // The toast is built on the application context, with the inflated layout as its view.
            Toast(SolvApplication.appContext).apply {
                duration = Toast.LENGTH_SHORT
                view = toastView
                show()
            }
        }
    }

    /**
     * Kotlin initializes properties in declaration order. This adapter is declared after the three
     * listener lambdas, so they are already set when passed in. Moving it above them would hand
     * the adapter nulls.
     */
    private val categoryScreenProductListAdapter =
        ProductCardAdapter(
            itemClickListener,
            addClickListener,
            checkBoxItemSelectedListener,
            path
        )

    /**
     * The back arrow defers to the activity. Without a category argument, the title and child list
     * stay empty.
     */
    private fun initViews() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            categoryData?.let { categories ->
                binding.titleText.text = categories.title
                // The child list shows only the direct children of the argument category.
                categoriesAdapter = CategoryAdapter(categories.children, onCategoryClick, pageName)
                recyclerView.adapter = categoriesAdapter
            }
        }
    }

    /**
     * Used for products of type SET. The price slabs are ignored, and the chosen variants go
     * straight to makeAddToCartAPI.
     */
    val setVariantBottomSheetClickListener: SetVariantDialogFragment.VariantSelectionListener = object : SetVariantDialogFragment.VariantSelectionListener {
        override fun onVariantsSelected(selectedVariants: ArrayList<SelectedVariants>, priceSlabs: SmeSlabItem?) {
            makeAddToCartAPI(selectedVariants)
        }
    }

    /**
     * Only REGISTERED and SELLER onboarding statuses may pick variants. Any other status opens
     * onboarding and clears the loading state. The loading state stays on while the dialog is
     * open, and its dismiss callback clears it.
     */
    private fun showSetVariantDialogFragment(itemClickListener: SetVariantDialogFragment.VariantSelectionListener, data: ProductDetailData) {
        if (Pref.getOnboardingStatus() == "REGISTERED" || Pref.getOnboardingStatus() == "SELLER") {
            viewModel.loadingView?.setLoading(true)
            val setVariantFragment = SetVariantDialogFragment()
            setVariantFragment.setParams(
                productDetailData = data,
                sellerName = sellerName,
                onDismissCallback = { viewModel.loadingView?.setLoading(false) },
                svBaseViewModel = viewModel.loadingView
            )
            setVariantFragment.itemClickListener = itemClickListener
            setVariantFragment.show(requireActivity().supportFragmentManager, "")
        } else {
            val context = requireContext()
            context.startActivity(Intent(context, OnBoardingLandingActivity::class.java))
            viewModel.loadingView?.setLoading(false)
        }
    }

    /**
     * Converts the quantities chosen in the bottom sheet into SelectedVariants for the multi-cart
     * request.
     */
    private val onVariantQtySelect = { cartItems: List<CartItem>, _: ProductDetailData, _: SmeSlabItem? ->
        makeAddToCartAPI(SelectVariantBottomSheet.toSelectedVariants(cartItems))
    }

    private val onVariantQtyPreSelect = { _: List<CartItem> -> }


    /**
     * Same onboarding gate as the SET dialog. It reads productDetailData from the field, so it
     * does nothing when the activity is gone or the details are null.
     */
    private fun showVariantDialogFragment() {
        if (Pref.getOnboardingStatus() == "REGISTERED" || Pref.getOnboardingStatus() == "SELLER") {
            val activity: FragmentActivity = activity ?: return
            productDetailData?.let { data ->
                val setVariantFragment = SelectVariantBottomSheet()
                setVariantFragment.setParams(product = data, preselectedList = null,
                    onDismissCallback = { viewModel.loadingView?.setLoading(false) },
                    sellerName = sellerName,
                    onVariantSelect = onVariantQtySelect,
                    onVariantPreSelect = onVariantQtyPreSelect,
                    svBaseViewModel = svBaseViewModel)
                viewModel.loadingView?.setLoading(true)
                setVariantFragment.show(activity.supportFragmentManager, "")
            }
        } else {
            val context = requireContext()
            context.startActivity(Intent(context, OnBoardingLandingActivity::class.java))
            viewModel.loadingView?.setLoading(false)
        }
    }

    /**
     * Loading stops and productDetailData is cleared first. A failed or empty response therefore
     * leaves no details from an earlier product for later steps to use.
     */
    private val productDetailsObserver =
        Observer<Resource<ApiResponse<ProductDetailsResponse>>> { response ->
            viewModel.loadingView?.setLoading(false)
            productDetailData = null
            response?.handle { _, apiResponse ->
                apiResponse.data?.productDetails?.let {
                    productDetailData = it
                    AnalyticsTracker.`trackAddToCart$default`(
                        ActivityHolder(requireActivity()),
                        it,
                        selectedSearchProduct
                    )
                    // Runs only when product details are present, after they are stored and
                    // tracked.
                    handlePostProductGet()
                }
            }
        }

    /**
     * Adding is refused when the product's seller id equals the user's org id, so a seller cannot
     * add their own product. Otherwise the seller lookup starts and Browse_Add is logged.
     */
    fun handlePostProductGet() {
        when (clickType) {
            "CLICK_TYPE_ADD" -> {
                if (productDetailData?.sellerId != Pref.getOrgId()) {
                    initAddProductDetails()
                    addEvent("Browse_Add")
                } else {
                    showError(R.string.own_product_error)
                }
            }
        }
    }

    /**
     * A null response posts the seller_not message and ends the chain. The pickup pin is the pin
     * of the seller's first address.
     */
    private val sellerDataObserver =
        Observer<Resource<ApiResponse<SmeProfile>>> { response ->
            viewModel.loadingView?.setLoading(false)
            if (response == null) {
                viewModel.loadingView?.postMessage(getString(R.string.seller_not))
                return@Observer
            }
            response.handle { _, apiResponse ->
                if (productDetailData?.sellerId != Pref.getOrgId()) {
                    // When the seller has no address, addClickedPickupPinCode keeps its previous
                    // value, which starts out empty.
                    apiResponse.data?.addressList?.getOrNull(0)?.pin?.let { sellerpin ->
                        addClickedPickupPinCode = sellerpin
                    }
                    productDetailData?.let { product ->
                        val productId = product.id
                        val userCategoryId = productDetailData?.category
                        // Serviceability is checked only when the product id, category, drop pin
                        // and pickup pin are all present. Otherwise the chain stops with the
                        // loading state already cleared.
                        if (productId != null && userCategoryId != null && OrderUtils.isNotBlank(selectedPinCode) && OrderUtils.isNotBlank(addClickedPickupPinCode)) {
                            viewModel.checkServiceability(
                                currentLatitude = "",
                                dropPinCode = selectedPinCode,
                                pickupPinCode = addClickedPickupPinCode,
                                variantId = variantId,
                                userCategoryId = userCategoryId,
                                productId = productId,
                                defaultAddressId = Pref.getDefaultAddressId()
                            )
                        }
                    }
                }
            }
        }

    /**
     * Builds the variant map, then requests the seller. When the product has no seller id, nothing
     * further happens.
     */
    private fun initAddProductDetails() {
        val productDetail = productDetailData
        if (productDetail == null) {
            showError(R.string.productFetchFailed)
        } else {
            variantListMap = PurchaseOrderUtilsKt.buildVariantMap(productDetail)
            productDetailData?.sellerId?.let {
                viewModel.sellerDetail(sellerCode = it)
            }
        }
    }

    /**
     * There are three outcomes. A failure or missing data shows the API message, falling back to
     * no_serviceability. A serviceable product opens a picker. An unserviceable one shows
     * no_serviceability.
     */
    private val serviceabilityObserver =
        Observer<Resource<ApiResponse<Serviceability>>> { response ->
            response.handle { _, apiResponse ->
                if (!apiResponse.isSuccess || apiResponse.data == null) {
                    viewModel.loadingView?.setLoading(false)
                    context?.let {
                        showError(
                            apiResponse.getErrorMessage(
                                it,
                                it.getString(R.string.no_serviceability)
                            )
                        )
                    }
                } else if (apiResponse.data!!.serviceable) {
                    // The loading state is left on here because each picker manages it and clears
                    // it on dismiss.
                    productDetailData?.let {
                        // Only the exact productType "SET" uses the set dialog. Any other type,
                        // including null, uses the variant bottom sheet.
                        when {
                            it.productType == "SET" -> {
                                showSetVariantDialogFragment(setVariantBottomSheetClickListener, it)
                            }
                            else -> {
                                showVariantDialogFragment()
                            }
                        }
                    }
                } else {
                    viewModel.loadingView?.setLoading(false)
                    showError(R.string.no_serviceability)
                }
            }
        }

    /**
     * Replaces the configured placeholder in the product share description with a newline plus the
     * short link, matching case exactly. The result is then shared through the chooser with a
     * Completed_Sharing_products event.
     */
    val dynamicLinkCreationCallback: DeepLinkHelper.LinkCreationListener =
        object : DeepLinkHelper.LinkCreationListener {
            override fun onLinkCreationSuccess(shortLink: Uri?, shareIntent: Intent?) {
                var appConfig = AppConfig.sharedInstance?.features?.productShareDescription
                // When no share description is configured, appConfig stays null and null is passed
                // on as the text.
                appConfig = appConfig?.replace(
                    getString(R.string.sharing_desc_deeplink_replacable_text),
                    "\n" + shortLink,
                    false
                )
                val secureProps =
                    getSecureProps()
                DeepLinkHelper.shareWithChooser(
                    requireActivity(),
                    AnalyticsEvent(category = "Sharing",
                        eventName = "Completed_Sharing_products",
                        secureProps = secureProps
                    ), appConfig, shareIntent
                )
            }

            override fun onLinkCreationFailure() {
            }
        }

    /**
     * Builds a fresh map on each call from the current category, the loaded product and the last
     * clicked search product. Fields with nothing loaded are stored as null.
     */
    private fun getSecureProps(): HashMap<String, Serializable?> {
        return hashMapOf<String, Serializable?>().apply {
            put("source", "Category List")
            put("title", categoryData?.title)
            put("category", productDetailData?.category)
            put("prod_name", productDetailData?.name)
            // Null when no product details are loaded, not zero.
            put("num_variants", productDetailData?.variants?.size)
            put("position", productPosition)
            put("sp", selectedSearchProduct?.sellingPrice)
            put("mrp", selectedSearchProduct?.mrp)
            put("seller", selectedSearchProduct?.seller)
            put("source","catalog")
        }
    }

    /**
     * The seller's pickup pin, filled by sellerDataObserver and read in the same call when
     * checking serviceability.
     */
    var addClickedPickupPinCode = ""

    /**
     * The result is ignored while detached, though the loading state still clears. On success the
     * badge animates and the confirmation shows totalVariants.
     */
    private val postAddToMultiCartAsyncObserver =
        Observer<Resource<ApiResponse<SellerOrderData>>> { response ->
            viewModel.loadingView?.setLoading(false)
            activity?.let { fragmentActivity ->
                response.handle { _, apiResponse ->
                    if (apiResponse.isSuccess) {
                        isAnimateCartBadge = true
                        getCartCount()
                        showAddedToCart(totalVariants)
                    } else {
                        showError(apiResponse.getErrorMessage(fragmentActivity, getString(R.string.server_error)))
                    }
                }
            }
        }



    /**
     * Needs loaded product details with a seller id and returns silently otherwise. totalVariants
     * counts request lines, so choosing two sizes gives 2.
     */
    fun makeAddToCartAPI(addToCartReqBody: ArrayList<SelectedVariants>) {
        val product = productDetailData ?: return
        val sellerId = product.sellerId ?: return
        val postAddToMultiCartReqBody = PostVariants(addToCartReqBody)
        totalVariants = addToCartReqBody.size
        viewModel.postAddToMultiCartAsync(product.id, sellerId, postAddToMultiCartReqBody)
    }

    /**
     * A missing count is shown as 0. The animation flag is used for one update only.
     */
    private val cartCountObserver = Observer<ApiResponse<Int>> { response ->
        BadgeUtils.updateBadge(
            requireContext(),
            binding.topSection.badge,
            response.data ?: 0,
            isAnimateCartBadge
        )
        isAnimateCartBadge = false
    }

    /**
     * Requires a success with a non-empty shareLinkId. Both branches set isSharingMultipleProduct,
     * so onResume leaves selection mode after success or failure alike.
     */
    private var postShareDataObserver =
        Observer<Resource<ApiResponse<ModelShare>>> { response ->
            response.handle { _, apiResponse ->
                if (apiResponse.isSuccess && !apiResponse.data?.shareLinkId.isNullOrEmpty()) {
                    apiResponse.data?.let { model ->
                        // Shared with the share option listener, which reads it after the chooser is shown
                        val imageLink = Ref.ObjectRef<Uri?>()
                        val appConfig = AppConfig.sharedInstance?.features
                        // The image URL is the configured base URL, or a built-in default,
                        // followed by productShareImage. With no share image configured, imageLink
                        // stays null.
                        var url = appConfig?.productShareImage?.let {
                            val baseImageUrl =
                                AppConfig.sharedInstance?.config?.imagesUrl ?: "https://apis.commerce.example/wauth/cmedia-store/files/"
                            "$baseImageUrl$it"
                        }
                        if (url != null) {
                            imageLink.element = Uri.parse(url)
                        }

                        AnalyticsTracker.trackMapEvent(ActivityHolder(requireActivity()), CommerceUtils.buildShareEventParamsWithDefaults(sharedProductList =
                        model.sharedProductList, pageType= "categories PLP screen"), "c_share")

                        // The chooser is shown only while an activity is attached.
                        activity?.let {
                            val fragmentManager =
                                activity?.supportFragmentManager ?: return@let
                            val customBottomSheet = CustomAppChooserBottomSheet()
                            customBottomSheet.onShareClickListener =
                                CategoriesShareTarget(customBottomSheet, model, imageLink.element, this@NewCategoriesFragment)

                            customBottomSheet.show(fragmentManager, "CustomAppChooserBottomSheet")
                        }
                    }
                    isSharingMultipleProduct = true
                } else {
                    SnackbarHelper.make(
                        binding.root,
                        resources.getString(R.string.something_went_wrong),
                        BaseTransientBottomBar.LENGTH_SHORT,
                        isError = true
                    )?.show()
                    isSharingMultipleProduct = true
                }
            }
        }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop along with the view whose binding
     * is cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Read before inflation. onCategoryClick supplies both keys, and a missing bundle leaves
        // browse mode with no category.
        arguments?.let {
            returnLeafNode = it.getBoolean("KEY_RETURN_LEAF_NODE", false)
            categoryData = it.getParcelable("key_category")
        }

        _binding =
            ListToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The views are set up before initPostActivityCreated binds listeners and observers to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPostActivityCreated()
    }

    /**
     * viewModel is lateinit and must be assigned before this runs, or reading it throws.
     * loadingView is replaced only when the host is an SvBaseActivity.
     */
    fun initPostActivityCreated() {
        val activityContext = activity
        if (activityContext is SvBaseActivity) {
            viewModel.loadingView = activityContext.progressController
        }
        viewModel.search.observe(viewLifecycleOwner, productsFromTermObserver)
        viewModel.productDetails.observe(viewLifecycleOwner, productDetailsObserver)
        viewModel.seller.observe(viewLifecycleOwner, sellerDataObserver)
        viewModel.serviceability.observe(viewLifecycleOwner, serviceabilityObserver)
        viewModel.cart.observe(viewLifecycleOwner, postAddToMultiCartAsyncObserver)
        // The cart count observer is registered only if loadingView is non-null at this point.
        viewModel.loadingView?.cartCount?.observe(viewLifecycleOwner, cartCountObserver)
        viewModel.share.observe(viewLifecycleOwner, postShareDataObserver)

        binding.apply {
            secondRecyclerView.adapter = categoryScreenProductListAdapter
            actionText.setOnClickListener(onClickListener)
            ViewUtils.hide(subtitleText)

            bottomSection.shareButton.setOnClickListener(onClickListener)
            footerSection.imgClose.setOnClickListener(onClickListener)
            topSection.shareBtn.setOnClickListener(onClickListener)
            topSection.shareBtn.visibility = View.VISIBLE
            topSection.cartBtn.setOnClickListener(onClickListener)
        }

        // The product sample is fetched only in browse mode, so pick mode shows categories alone.
        if (!returnLeafNode) {
            categoryData?.let {
                viewModel.getProductsFromTerm(it.id)
            }
        }
    }

    /**
     * Refreshes the badge each time the fragment becomes visible, for example on return from
     * CartActivity.
     */
    override fun onStart() {
        super.onStart()
        getCartCount()
    }

    override fun onResume() {
        super.onResume()
        // Reset before the click so that closing selection mode runs once per share response.
        if (isSharingMultipleProduct) {
            isSharingMultipleProduct = false
            binding.footerSection.imgClose.performClick()
        }
    }

    /**
     * Static entry points that take a fragment instance and forward to its private observers and
     * listeners. The casts are unchecked, so a mismatched payload type surfaces only when a field
     * is read, as a ClassCastException.
     */
    companion object {
        /** LiveDataObserver case 18: the seller's profile, handled as sellerDataObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSellerDataChanged(fragment: NewCategoriesFragment, resource: Resource<*>) =
            fragment.sellerDataObserver.onChanged(resource as Resource<ApiResponse<SmeProfile>>)

        /** The shared FragmentEventObserver hands product details here. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onProductDetailsChanged(fragment: NewCategoriesFragment, resource: Resource<*>) =
            fragment.productDetailsObserver.onChanged(resource as Resource<ApiResponse<ProductDetailsResponse>>)

        /* The shared dispatchers (CategoriesObserver, the onboarding ObserverDispatcher,
           FragmentResultObserver, ViewClickDispatcher, ViewClickRouter, help ObserverDispatcher)
           hand their values and clicks here. */

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onProductsFromTermChanged(fragment: NewCategoriesFragment, response: ApiResponse<*>) =
            fragment.productsFromTermObserver.onChanged(response as ApiResponse<NewProductSearch>)

        /**
         * Forwards a share response to postShareDataObserver, which shows the chooser or an error.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onShareDataChanged(fragment: NewCategoriesFragment, resource: Resource<*>) =
            fragment.postShareDataObserver.onChanged(resource as Resource<ApiResponse<ModelShare>>)

        /**
         * Forwards a serviceability response, which may open a variant picker.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onServiceabilityChanged(fragment: NewCategoriesFragment, resource: Resource<*>) =
            fragment.serviceabilityObserver.onChanged(resource as Resource<ApiResponse<Serviceability>>)

        /**
         * Forwards an add-to-cart result, which updates the badge and shows the confirmation.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onAddToMultiCartResult(fragment: NewCategoriesFragment, resource: Resource<*>) =
            fragment.postAddToMultiCartAsyncObserver.onChanged(resource as Resource<ApiResponse<SellerOrderData>>)

        /** The back arrow, as the toolbar's navigation click does. */
        @JvmStatic
        fun onBackNavigationClick(fragment: NewCategoriesFragment, view: View) =
            fragment.requireActivity().onBackPressed()

        /**
         * Only the five views handled by onClickListener react. Any other view passes through
         * without effect.
         */
        @JvmStatic
        fun onCategoryScreenClick(fragment: NewCategoriesFragment, view: View) =
            fragment.onClickListener.onClick(view)

        /** A category response refills the child list, as initViews does from the argument. */
        @JvmStatic
        fun onCategoriesResponse(fragment: NewCategoriesFragment, response: ApiResponse<*>) {
            // Returns without change on a failure, non-category data, or a destroyed view.
            // Otherwise it replaces the adapter rather than updating it, and leaves categoryData
            // and the title as they were.
            val category = response.data as? ProductCategory
            if (!response.isSuccess || category == null || fragment._binding == null) return
            fragment.categoriesAdapter = CategoryAdapter(category.children, fragment.onCategoryClick, fragment.pageName)
            fragment.binding.recyclerView.adapter = fragment.categoriesAdapter
        }
    }
}
