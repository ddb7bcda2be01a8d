/*
 * Shows a campaign's product grid for buyers, using the campaign id, banner image, category, terms
 * link, end time and title read from the fragment arguments. setupHomeFeedAPI combines these with
 * the shared filter and sort state into a paged search that is collected in lifecycleScope. Each
 * view-model LiveData is observed with the view lifecycle and its Resource goes to a small handler
 * object built with this fragment. Adding to cart runs in order: product details, seller details,
 * a variant sheet, then the multi-cart post. Share selection mode, the countdown header and the
 * address sheet all work through one binding, which exists only between onCreateView and
 * onDestroyView.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.newsearch.SharedResultData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import com.obvevel.commerce.databinding.ProductListScreenBinding
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet
import com.obvevel.commerce.ui.cart.model.CartItem
import com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivity
import com.obvevel.commerce.ui.compaign.buyer.adapters.CampaignProductAdapter
import com.obvevel.commerce.ui.compaign.buyer.viewmodels.BuyerCampaignViewModel
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialogLauncher
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.AddressBottomSheet
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.cache.ResponseCacheUtils
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.countdowntimer.ManagedCountDownTimer
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Grid screen for one campaign. It is the search-result listener, the address sheet listener and
 * the click listener for the share, close and clear-filter buttons.
 */
@AndroidEntryPoint
class BuyerCampaignFragment : Hilt_BuyerCampaignFragment(), SearchResultListener,
    AddressBottomSheet.AddressSheetListener,
    View.OnClickListener {

    /**
     * Created in initAdapter, which initView calls before initObservers, so
     * handleShareButtonClicked always finds it set when the isLoadingState observer fires.
     */
    lateinit var homeAdapter: CampaignProductAdapter
    lateinit var viewModel: BuyerCampaignViewModel
    lateinit var homeViewModel: HomeViewModel
    lateinit var appliedFilterViewModel: SharedFilterViewModel
    /**
     * The search collection that is running now; setupHomeFeedAPI cancels it before launching a
     * new one, so pages from an older filter or sort never reach the list.
     */
    private var job: Job? = null
    var clickedVariant: SearchResultData? = null
    /**
     * Details of the product last tapped for Add. handleProductDetails clears it first, and the
     * variant sheet and makeAddToCartAPI stop when it is null.
     */
    var productDetailData: ProductDetailData? = null
    /**
     * Set from the tapped item in onListItemActionClick and cleared in onDestroy.
     */
    var variantId: String = ""
    private var count: Int = 0
    /**
     * When true, the next onResume clears the flag and simulates a close tap to leave share
     * selection mode.
     */
    var isSharingMultipleProduct: Boolean = false
    private var customCountDownTimer: ManagedCountDownTimer? = null
    /**
     * Epoch milliseconds from the arguments; Bundle.getLong gives 0 when the key is absent, and 0
     * is in the past, so the countdown stays hidden.
     */
    private var epochEndTime: Long? = null
    private var termsAndConditionLink: String? = null
    override val pageName: String = ""
    /**
     * Session city and pin are read once when the fragment is constructed; here they only feed
     * analytics calls, while the search itself uses viewModel.selectedPincode.
     */
    private var selectedCity: String = Pref.getSessionCity()
    private var selectedPinCode: String = Pref.getSessionPin()
    /**
     * Read from the KEY_SELLERS argument; sent as the campaignId filter value on every search and
     * set as the filter model's categoryId when the filter sheet opens.
     */
    private var campaigId: String = ""
    private var sellerName: String = ""
    private var image: String = ""
    /**
     * Optional category from the arguments. When it is not empty, it is added to each search as
     * l1CategoryId or as one more widget_category value, and it keys the category thumbnail fetch.
     */
    private var categoryId:String = ""

    /**
     * Stays -1 until set elsewhere; with -1 the check in addNewAddressSelected fails for any
     * non-negative address count, so the limit dialog shows instead of the profile screen.
     */
    var maxAddressLimit = -1
    /**
     * Set to CLICK_TYPE_ADD by onAddClick; handlePostProductGet only acts on that value and does
     * nothing while it is null.
     */
    private var clickType: ClickType? = null
    private var _binding: ProductListScreenBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreateView or after onDestroyView throws,
     * so callbacks that touch views must arrive while the view exists.
     */
    val binding get() = _binding!!
    private var bottomSheet: CoordinatorContentBinding? = null
    /**
     * Ids of the categories picked in the thumbnail strip; sent as widget_category values on every
     * search and emptied by clearFilterAndRefreshPage.
     */
    private var selectedCategories = ArrayList<String>()
    var totalVariants: Int = 0
    /**
     * Products picked for sharing; the share button posts this list and the close button empties
     * it.
     */
    private var selectedShareProduct = ArrayList<SearchResultData>()
    private val addressBottomSheetUtil = AddressBottomSheet()
    private var campaignTitle:String = ""
    /**
     * Read once at construction; false hides the filter and sort bar as well as the empty-state
     * clear button.
     */
    private var filterVisibility:Boolean = AppConfig.getFilterStatus()
    enum class ClickType {
        CLICK_TYPE_ADD,
    }
 /**
  * Receives the details requested by onListItemActionClick and forwards them to
  * handleProductDetails.
  */
 private  val productDetailsObserver: Observer<Resource<ApiResponse<ProductDetailsResponse>>> = Observer {
     handleProductDetails(it)
 }

    /**
     * Receives the seller profile requested by initAddProductDetails.
     */
    private val sellerDataObserver: Observer<Resource<ApiResponse<SmeProfile>>> =
        Observer {
            handleSellerData(it)
        }

    /**
     * Receives serviceability results and passes them to a handler built with this fragment.
     */
    private val serviceabilityObserver:Observer<Resource<ApiResponse<Serviceability>>> = Observer {
        handleServiceability(it)
    }
    val setVariantBottomSheetClickListener:BuyerCampaignSetVariantListener = BuyerCampaignSetVariantListener(this)

    /**
     * Share-link callback. On success it puts the link in place of a placeholder string in the
     * configured share description and opens a chooser with a completion analytics event. On
     * failure nothing happens.
     */
    val dynamicLinkCreationCallback: DeepLinkHelper.LinkCreationListener =
        object : DeepLinkHelper.LinkCreationListener {
            override fun onLinkCreationSuccess(dynamicLink: Uri?, intent: Intent?) {
                // The placeholder is replaced by a newline followed by the link; when the config
                // has no share description, shareBody is null.
                val shareBody =
                    AppConfig.sharedInstance?.features?.productShareDescription?.replace(
                        getString(R.string.sharing_desc_deeplink_replacable_text),
                        "\n${dynamicLink}"
                    )
                val sharingAEvent = AnalyticsEvent(
                    "Sharing",
                    "Completed_Sharing_products",
                    HashMap<String, Any>()
                )
                DeepLinkHelper.shareWithChooser(
                    requireActivity(), sharingAEvent,
                    shareBody,
                    intent
                )
            }

            override fun onLinkCreationFailure() {
            }
        }

    /**
     * Receives the reply to postShareProducts from the share button.
     */
    private val postShareDataObserver: Observer<Resource<ApiResponse<ModelShare>>> = Observer {
        handlePostShareData(it)
    }
    /**
     * Observes viewModel.isLoadingState; true enters share selection mode and false leaves it.
     */
    private val onShareButtonCLicked: Observer<Boolean> = Observer {
        handleShareButtonClicked(it)
    }
    /**
     * Called by the variant sheet with the chosen cart items; only the items are used, converted
     * into selected variants and posted to the cart.
     */
    private val onVariantQtySelect: (
        List<CartItem>,
        ProductDetailData,
        SmeSlabItem?
    ) -> Unit =
        { it,
          _,
          _,
            ->
            makeAddToCartAPI(SelectVariantBottomSheet.toSelectedVariants(it))
        }

    /**
     * Passed to the sheet as the pre-select callback and does nothing.
     */
    private val onVariantQtyPreSelect: (List<CartItem>) -> Unit = { _ ->
        // no-op
    }

    private val postAddToMultiCartAsyncObserver: Observer<Resource<ApiResponse<SellerOrderData>>> = Observer {
        handleAddToMultiCartResponse(it)
    }
    /**
     * Receives the total product count of the current search; a null value is treated as zero.
     */
    private val skusTotalCount: Observer<Resource<Int>> = Observer {
        handleSkusTotalCount(it)
    }
    /**
     * Any boolean result reruns the search, whatever its value.
     */
    private val callSkusListApi: Observer<Resource<Boolean>> = Observer {
        refreshSkusList()
    }


    /**
     * Receives the inventory address configuration and forwards it to handleAddressConfig.
     */
    private val lvAddressConfig: Observer<Resource<ApiResponse<InventoryAddressConfig>>> = Observer {
        handleAddressConfig(it)
    }
    private val livProductCategoryResponse: Observer<Resource<ApiResponse<ProductCategory>>> =
        Observer {
            handleProductCategoryResponse(it)
        }

    /**
     * Passes the category list for the thumbnail strip to a handler built with this fragment.
     */
    fun handleProductCategoryResponse(response: Resource<ApiResponse<ProductCategory>>) {
        response.handle(BuyerCampaignCategoryHandler(this))
    }

    /**
     * A null resource shows a generic error snackbar on the swipe-refresh layout; otherwise a
     * handler built with this fragment processes it.
     */
    fun handleAddressConfig(
        it: Resource<ApiResponse<InventoryAddressConfig>>?
    ) {
        if (it != null) {
            it.handle(BuyerCampaignAddressLimitHandler(this))
        } else {
            val snackBar = SnackbarHelper.make(
                binding.swipeRefresh,
                resources.getString(R.string.something_went_wrong),
                isError = true,
            )
            snackBar?.show()
        }
    }

    /**
     * Picks the empty-state picture from the business category selected for the session, read from
     * the cached category response. When the cache, data or name is missing it uses the HoReCa
     * entry. Map.getValue throws for a key that is absent, so every category name must have a
     * drawable in emptyStateDrawables.
     */
    private fun setImageOnBasesOfCategory() {
        val cachedCategories =
            ResponseCacheUtils.getCachedBusinessCategories() as ApiResponse<BusinessCategory>?
        val businessCategory = cachedCategories?.data
        val subCatName = businessCategory?.getBusinessCategoryNameFor(Pref.getCategorySelectionForSession())
        subCatName?.let {
            binding.emptyState.imageSearch.setImageDrawable(
                CommerceUtils.emptyStateDrawables(requireContext()).getValue(it)
            )
        } ?: run {
            binding.emptyState.imageSearch.setImageDrawable(
                CommerceUtils.emptyStateDrawables(requireContext()).getValue("HoReCa")
            )
        }
    }

    /**
     * A null resource counts as zero products, which switches the screen to its empty state.
     */
    fun handleSkusTotalCount(it: Resource<Int>?) {
        it?.handle(BuyerCampaignProductCountHandler(this)) ?: run {
            showProductCount(0)
        }
    }

    fun refreshSkusList() {
        setupHomeFeedAPI()
    }

    private fun addProductToChat() {
        if (productDetailData == null) {
            showError(R.string.productFetchFailed)
            return
        }
    }

    /**
     * Callers reset the filter state first, so the badge counts written here reflect the cleared
     * filters. Clearing selectedCategories before setupHomeFeedAPI keeps old thumbnail picks out
     * of the new search.
     */
    private fun clearFilterAndRefreshPage() {
        selectedCategories.clear()
        setupHomeFeedAPI()
        homeViewModel.fetchCategoriesFor(categoryId)

        binding.filterFeature.setFilterCount(appliedFilterViewModel.appliedFilter.appliedFilterCount.size)
        binding.filterFeature.setSortingCount(appliedFilterViewModel.appliedFilter.sortOrderMap.size)
    }

    /**
     * Used for the empty state: scroll flags of 0 and no behavior keep the app bar fixed. Both
     * layout params are assigned back so the views apply the changed values.
     */
    private fun disableCollapse() {
        val paramsCollapsing = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams

        paramsCollapsing.scrollFlags = 0

        val paramsAppBar = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams

        paramsAppBar.behavior = null

        binding.collapsingToolbar.layoutParams = paramsCollapsing
        binding.appBar.layoutParams = paramsAppBar
    }

    /**
     * Restores scroll with exit-until-collapsed so the header collapses down to the toolbar.
     * showProductCount switches between this and disableCollapse as the count moves between zero
     * and non-zero.
     */
    private fun enableCollapse() {
        val paramsCollapsing = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        val paramsAppBar = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams

        paramsCollapsing.scrollFlags =
            (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
        paramsAppBar.behavior = AppBarLayout.Behavior()

        binding.collapsingToolbar.layoutParams = paramsCollapsing
        binding.appBar.layoutParams = paramsAppBar
    }

    /**
     * Hides progress and clears productDetailData before handling, so a failed fetch leaves it
     * null and the later add steps report the fetch failure.
     */
    fun handleProductDetails(
        it: Resource<ApiResponse<ProductDetailsResponse>>?
    ) {
        viewModel.progressHost?.setLoading(false)
        productDetailData = null
        it?.handle(BuyerCampaignProductDetailHandler(this))
    }

    /**
     * Continues an Add tap once details exist. If the product's seller id matches the logged-in
     * org id, an own-product error is shown. Otherwise the seller details are fetched next.
     */
    fun handlePostProductGet() {
        when (clickType) {
            ClickType.CLICK_TYPE_ADD -> {
                if (productDetailData?.sellerId != Pref.getOrgId()) {
                    initAddProductDetails()
                }else {
                    showError(getString(R.string.own_product_error))
                }
            }

            null -> {

            }
        }
    }


    /**
     * Hides progress, then passes the seller profile to a handler built with this fragment.
     */
    fun handleSellerData(it: Resource<ApiResponse<SmeProfile>>){
        viewModel.progressHost?.setLoading(false)
        it.handle(BuyerCampaignSellerPinHandler(this))
    }

    /**
     * Passes serviceability to a handler built with this fragment; showNonServiceableDialogue is
     * internal so such handlers can open it.
     */
    fun handleServiceability(it: Resource<ApiResponse<Serviceability>>) {
        it.handle(BuyerCampaignServiceabilityHandler(this))
    }

    /**
     * Passes the share reply to a handler built with this fragment.
     */
    fun handlePostShareData(it: Resource<ApiResponse<ModelShare>>) {
        it.handle(BuyerCampaignShareHandler(this))
    }

    /**
     * Runs on every toggle of selection mode. It clears the share flag on every item and resets
     * the adapter's selected count, reports a count of 0 to the adapter's listener and redraws all
     * items. The selection toolbar container is shown only when entering the mode.
     */
    private fun handleShareButtonClicked(it: Boolean) {
        homeAdapter.apply {
            inSelectionMode = it
            selectedCount = 0
            for (i in 0 until itemCount) {
                getItemAt(i)?.source?.searchResultData?.isSelectedForShare = false
            }
            listener.onCheckBoxCheckListener(selectedCount, null)
            notifyDataSetChanged()
        }
        if (it){
            binding.loadingState.container.visibility = View.VISIBLE
        }
    }

    /**
     * Two-column grid whose adapter is built with this fragment.
     */
    private fun initAdapter() {
        homeAdapter = CampaignProductAdapter(this)
        binding.productList.layoutManager =
            GridLayoutManager(context, 2)
        binding.productList.adapter = homeAdapter
    }

    /**
     * Second add step: it needs product details and requests the seller profile by seller id. With
     * no seller id nothing is requested and the flow stops here.
     */
    private fun initAddProductDetails() {
        if (productDetailData == null) {
            showError(R.string.productFetchFailed)
            return
        }
        productDetailData?.sellerId?.also {
            viewModel.fetchSellerDetail(it)
        }
    }

    private fun initListener() {
        // Applying in the thumbnail strip replaces selectedCategories with the chosen ids and
        // reruns the search. If share selection mode is open, it is closed through the close
        // button.
        binding.thumbnailView.applyFilterListener = object : SolvMultiSelectThumbnailView.SelectionListener<ProductCategory> {
            override fun onFilterApplied(
                selectedCategory: List<ProductCategory>,
                selectedCategoryCount: Int
            ) {
                selectedCategories = ArrayList(selectedCategory.map { it.id })
                setupHomeFeedAPI()
                if(binding.loadingState.container.isVisible){
                    binding.loadingState.imgClose.performClick()
                }
            }

            // Looks up the saved widget_category filter. When the list returned by lovsName
            // contains this category's id, the id is removed from that list. Without a saved entry
            // nothing changes.
            override fun onCategorySelected(selectedCategory: ProductCategory) {
                var savedAppliedFilter =
                    appliedFilterViewModel.appliedFilter.applied.getOrDefault(
                        "widget_category",
                        null
                    )
                savedAppliedFilter?.let {
                    var savedIds: ArrayList<String>? = savedAppliedFilter.lovsName
                    savedIds =
                        if (savedIds?.contains(selectedCategory.id) == true) savedIds else null
                    savedIds?.remove(selectedCategory.id)
                }
            }
        }

    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops with the view and is registered again
     * when a new view is created.
     */
    private fun initObservers() {

        viewModel.productDetails.observe(
            viewLifecycleOwner,
            productDetailsObserver
        )

        viewModel.sellerProfile.observe(
            viewLifecycleOwner,
            sellerDataObserver
        )

        viewModel.serviceability.observe(
            viewLifecycleOwner,
            serviceabilityObserver
        )


        viewModel.integerResult.observe(
            viewLifecycleOwner,
            skusTotalCount
        )

        viewModel.booleanResult.observe(
            viewLifecycleOwner,
            callSkusListApi
        )

        viewModel.sellerOrder.observe(
            viewLifecycleOwner,
            postAddToMultiCartAsyncObserver
        )
        viewModel.addressConfig.observe(
            viewLifecycleOwner,
            lvAddressConfig
        )

        viewModel.shareResult.observe(
            viewLifecycleOwner,
            postShareDataObserver
        )

        viewModel.isLoadingState.observe(
            viewLifecycleOwner,
            onShareButtonCLicked
        )

        homeViewModel.categoryLive.observe(
            viewLifecycleOwner,
            livProductCategoryResponse
        )
    }
    /**
     * Order matters here: the adapter is created before the observers that can deliver results
     * touching it, and click listeners are attached last. Addresses are fetched only when an org
     * id is stored.
     */
    private fun initView() {
        binding.swipeRefresh.setColorSchemeColors(
            *resources.getIntArray(R.array.swipeRefreshColors)
        )
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }


        ImageLoaderUtils.loadImageWithCallback(
            targetImageView = binding.headerImage,
            imagePath = image,
            placeholderResId = R.drawable.bg_banner_placeholder_5_3
        )

        Pref.getOrgId().takeIf { it.isNotEmpty() }?.let {
            viewModel.fetchAddresses()
        }

        homeViewModel.fetchCategoriesFor(categoryId)

        initAdapter()
        initObservers()
        initListener()
        showAllAdditionalData(epochEndTime, termsAndConditionLink)

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward drag with a collapsed header expands the header rather than refreshing.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val isAppBarFullyExpanded = verticalOffset == 0

            binding.swipeRefresh.isEnabled = isAppBarFullyExpanded

        }

        binding.sortBar.shareButton.setOnClickListener(this)
        binding.loadingState.imgClose.setOnClickListener(this)
        binding.emptyState.clearButton.setOnClickListener(this)
        binding.filterFeature.setOnSortingClick {
            showSortOptions()
        }
        binding.filterFeature.setOnFilterClick {
            openFilter()
        }
    }

    /**
     * Leaves share selection mode, resets both the applied and the in-progress filter state, then
     * clears category picks and searches again.
     */
    private fun onRefresh() {
        binding.loadingState.imgClose.performClick()
        appliedFilterViewModel.resetFilter(appliedFilterViewModel.appliedFilter)
        appliedFilterViewModel.resetFilter(appliedFilterViewModel.filterState)
        clearFilterAndRefreshPage()
    }

    /**
     * Shows the terms link only when it is a valid URL and opens it in SecureWebActivity on tap.
     * It also sets the title and starts the countdown when the end time lies in the future.
     */
    private fun showAllAdditionalData(
        epochEndTime: Long?,
        termsAndConditionLink: String?
    ) {

   termsAndConditionLink?.let {
           if(URLUtil.isValidUrl(it)){
               binding.emptyText.visibility = View.VISIBLE }
           else{
               ViewUtils2.hide(binding.emptyText)
           }
        binding.emptyText.setOnClickListener {
            val intent = Intent(context, SecureWebActivity::class.java)
            intent.putExtra("WEB_URL", termsAndConditionLink)
            intent.putExtra(
                "WEB_JOURNEY", "TERMS_AND_CONDITION"
            )
            startActivity(intent)
        }
    }

    binding.titleText.text = campaignTitle
    // Example: an end time 90,061,000 ms after now gives 90,061 seconds, so the header shows and
    // counts down from 1 day 01:01:01. A missing end time becomes 0, which is past, so the header
    // is hidden.
    val endTime = epochEndTime ?: 0L
    val currentTime = System.currentTimeMillis()
    val remainingMillis = endTime - currentTime
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
    if (totalSeconds > 0) {
        binding.filterHeader.root.visibility = View.VISIBLE
        // Started here and again in onStart; each tick passes its remaining value to
        // showTimerText.
        customCountDownTimer = ManagedCountDownTimer(totalSeconds)
        customCountDownTimer?.start()
        customCountDownTimer?.listener = object : ManagedCountDownTimer.TickListener {
            override fun onTick(totalSeconds: Int, remaining: Long) {
                showTimerText(remaining)
            }

            override fun onFinish() {
            }
        }
    } else {
        ViewUtils2.hide(binding.filterHeader.root)
    }
    }

    /**
     * Returns early when the fragment is not added. The negative button, labelled with the
     * change-address text, opens the address sheet with the current list and selected index, and
     * the choice comes back through the AddressSheetListener methods.
     */
    internal fun showNonServiceableDialogue() {
        if (!isAdded) return
        activity?.let { activity ->
            val nonServiceableMessage = getString(R.string.not_serviceable_desc_for_dialogue)
            val changeLocationMessage = getString(R.string.please_change_location_and_try_again)
            val changeLocationText = getString(R.string.change_address)
            DialogUtils.showGenericDialog(
                context = activity,
                iconRes = R.drawable.ic_filled_round_action_close,
                title = nonServiceableMessage,
                msg = changeLocationMessage,
                label = 2,
                negativeBtnTxt = changeLocationText,
                hideCloseIcon = false,
                callbacks =
                object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {

                    }

                    override fun onNegativeClick() {
                        bottomSheet = addressBottomSheetUtil.inflateAndShow(
                            requireContext(),
                            viewModel.addressList,
                            this@BuyerCampaignFragment,
                            viewModel.selectedAddressIndex
                        )
                    }

                    override fun onCloseClick() {
                    }
                })
        }
    }

    /**
     * Logs a listing event, then updates the shared filter model's paging fields. The old
     * pageIndex moves into pageSize, pageIndex becomes count, and totalCount keeps the larger of
     * its old value and count (old 40 with count 25 keeps 40). Any pending applied-filter event is
     * sent afterwards.
     */
    internal fun showProductCount(count: Int) {
        AnalyticsTracker.`trackSearchEvent$default`(
            "p_product_listing_page", "Product", ActivityHolder(requireActivity()),
            Pref.getSelectedCategoryNameForSession(), Pref.getCategorySelectionForSession(), null, null, null,
            "grid", Pref.getPincode(), Pref.getCity(), viewModel.selectedPincode, viewModel.selectedAddressId,
            null, count, "buyer campaign PLP screen", 0
        )
        this.count = count
        appliedFilterViewModel.pageSize = appliedFilterViewModel.pageIndex
        appliedFilterViewModel.pageIndex = count
        appliedFilterViewModel.totalCount =  if(appliedFilterViewModel.totalCount >= count) appliedFilterViewModel.totalCount else count
        appliedFilterViewModel.searchQuery = "buyer campaign PLP screen"
        openFilterMoengageEvent(appliedFilterViewModel.isDirty)
        // A positive count shows the list, count text, header and filter bar with a collapsing
        // header, and turns on sharing in the host activity. Zero shows the empty state with a
        // fixed header, keeps refresh enabled and hides sharing.
        if (count > 0) {
            binding.countText.visibility = View.VISIBLE
            binding.productList.visibility = View.VISIBLE
            enableCollapse()
            binding.headerImage.visibility = View.VISIBLE
            ViewUtils2.hide(binding.emptyState.root)
            // Count 1 picks the singular form and count 12 the plural, each with the number filled
            // in.
            binding.countText.text = resources.getQuantityString(R.plurals.items, count, count)
            (activity as? BuyerCampaignActivity)?.setShareVisible(true)
            binding.filterFeature.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(binding.productList)
            disableCollapse()
            ViewUtils2.hide(binding.countText)
            setClearFilterVisibility()
            setImageOnBasesOfCategory()
            binding.emptyState.root.visibility = View.VISIBLE
            binding.swipeRefresh.isEnabled = true
            (activity as? BuyerCampaignActivity)?.setShareVisible(false)
        }
    }

    /**
     * On the empty state, the clear button and filter bar appear only when some filter is applied
     * and filters are enabled; otherwise both stay hidden.
     */
    private fun setClearFilterVisibility() {
        val appliedFilterCount= appliedFilterViewModel.appliedFilter.appliedFilterCount
        if (!appliedFilterCount.isNullOrEmpty() && filterVisibility) {
            binding.emptyState.clearButton.visibility = View.VISIBLE
            binding.filterFeature.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(binding.emptyState.clearButton)
            ViewUtils2.hide(binding.filterFeature)
        }
    }
    private fun setFilterVisibility() {
        if (filterVisibility) {
            binding.filterFeature.visibility = View.VISIBLE
        } else {
            ViewUtils2.hide(binding.filterFeature)
        }
    }

    /**
     * Logs the filter open, scopes the filter model to this campaign, then shows the filter sheet
     * under the tag Global Filter. No second sheet opens while one with that tag is already
     * attached.
     */
    private fun openFilter() {
        AnalyticsTracker.`trackSearchEvent$default`(
            "c_filters", "Product", ActivityHolder(requireActivity()),
            Pref.getSelectedCategoryNameForSession(), Pref.getCategorySelectionForSession(), "", 0, "",
            "grid", Pref.getPincode(), Pref.getCity(), selectedPinCode, selectedCity,
            null, appliedFilterViewModel.pageIndex, null, 0
             )
        appliedFilterViewModel.selectedFilterName = ""
        appliedFilterViewModel.categoryId = this.campaigId
        val fragment = childFragmentManager.findFragmentByTag("Global Filter")
        if (fragment == null) {
            val dynamicFilterFragment = DynamicFilterFragment(appliedFilterViewModel)
            dynamicFilterFragment.show(childFragmentManager, "Global Filter")
            dynamicFilterFragment.onApplyFilterListener = (object :
                DynamicFilterFragment.OnApplyFilterListener {
                override fun onFilterReset() {

                }

                override fun onFilterEvent(filterName: String) {
                    appliedFilterViewModel.trackFilterRemoved(
                         filterName,
                         appliedFilterViewModel.searchQuery,
                         appliedFilterViewModel.filtersLiveData.value,
                         ActivityHolder(requireActivity()),
                         Pref.getSelectedCategoryNameForSession(),
                         Pref.getCategorySelectionForSession(),
                         "",
                         0,
                         "",
                        "grid",
                        Pref.getPincode(),
                         Pref.getCity(),
                        selectedPinCode,
                         selectedCity,
                         appliedFilterViewModel.pageIndex,
                         "Product"
                     )
                }

                // Marks the filter as changed so the next showProductCount sends the
                // applied-filter event, then updates the badge count and searches again.
                override fun onApplyFilter() {
                    appliedFilterViewModel.isDirty = true
                    binding.filterFeature.setFilterCount(
                        appliedFilterViewModel.appliedFilter.appliedFilterCount.size
                    )
                    setupHomeFeedAPI()
                }
            })
        }
    }

    /**
     * Sends the applied-filters event once per change; the flag set in onApplyFilter is cleared
     * after tracking, so later counts for the same filter log nothing.
     */
    private fun openFilterMoengageEvent(dirty: Boolean) {
        if (dirty) {
            appliedFilterViewModel.trackAppliedFilters(
                appliedFilterViewModel.searchQuery,
                ActivityHolder(requireActivity()),
                Pref.getSelectedCategoryNameForSession(),
                Pref.getCategorySelectionForSession(),
                "",
                0,
                "",
                Pref.getPincode(),
                Pref.getCity(),
                selectedPinCode,
                selectedCity,
                appliedFilterViewModel.selectedFilterPairs,
            )
            appliedFilterViewModel.isDirty = false
        }
    }


    /**
     * Builds the search from the shared filter model. campaignId is always added and
     * widget_category is set to the thumbnail picks. The argument category then goes in as
     * l1CategoryId when it is in excludedAttributeIds, otherwise through addLovsName under
     * widget_category. Example: picks a and b with category c not excluded set widget_category to
     * a and b, then pass c under the same key.
     */
    private fun setupHomeFeedAPI() {
        appliedFilterViewModel.addLovsName("campaignId", this.campaigId)
        appliedFilterViewModel.setLovsNames("widget_category", selectedCategories)
        categoryId.takeIf { it.isNotEmpty() }?.let { categoryID ->
            if (appliedFilterViewModel.excludedAttributeIds.contains(categoryID)) {
                appliedFilterViewModel.addLovsName("l1CategoryId", categoryID)
            } else {
                appliedFilterViewModel.addLovsName(
                    "widget_category",
                    categoryID
                )
            }
        }
        // The previous collection is cancelled first so only the newest search delivers pages; the
        // coroutine lives in the fragment's lifecycleScope, not the view's.
        job?.cancel()
        job = lifecycleScope.launch {
            viewModel.searchPagedProducts(
                viewModel.selectedPincode,
                appliedFilterViewModel.appliedFilter.applied,
                appliedFilterViewModel.appliedFilter.sortOrderMap.values.toList()
            ).collect {
                // Scrolls to the top as the new data is submitted.
                binding.productList.scrollToPosition(0)
                // Each emitted page value goes to a collector built with this fragment.
                BuyerCampaignHomeCollector(this@BuyerCampaignFragment).emit(it)
            }
        }
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds, each padded to two digits.
     * For example, 90,061 shows 01, 01, 01, 01, and three days plus 59 seconds shows 03, 00, 00,
     * 59.
     */
    private fun showTimerText(remainingSeconds: Long) {
        val days = remainingSeconds / (60 * 60 * 24)
        val remainingHours = remainingSeconds % (60 * 60 * 24)
        val hours = remainingHours / (60 * 60)
        val remainingMinutes = remainingHours % (60 * 60)
        val minutes = remainingMinutes / 60
        val seconds = remainingMinutes % 60
        binding.filterHeader.textOne.text=days.toString().padStart(2, '0')
        binding.filterHeader.textTwo.text=hours.toString().padStart(2, '0')
        binding.filterHeader.textThree.text=minutes.toString().padStart(2, '0')
        binding.filterHeader.textFour.text=seconds.toString().padStart(2, '0')
    }

    /**
     * Logs the sort open and shows the sort sheet on the activity's fragment manager. When a sort
     * is chosen, each sort value is appended to the model's selectedCity before tracking, and that
     * field is emptied again on c_sort_reset. The badge and the search are then refreshed.
     */
    private fun showSortOptions() {
        appliedFilterViewModel.trackSortEvent(
            ActivityHolder(requireActivity()),
            Pref.getSelectedCategoryNameForSession(),
            Pref.getCategorySelectionForSession(),
            "",
            0,
            "",
            Pref.getPincode(),
            Pref.getCity(),
            selectedPinCode,
            selectedCity,
            appliedFilterViewModel.pageIndex,
            appliedFilterViewModel.searchQuery
        )
        val sortOptionsFragment = SortOptionsBottomFragment(appliedFilterViewModel)
        sortOptionsFragment.show(requireActivity().supportFragmentManager, "")
        sortOptionsFragment.setSortBySelectListener(object :
            SortOptionsBottomFragment.OnSortBySelectListener {
            override fun onSortBySelected(eventAction: String) {
                appliedFilterViewModel.appliedFilter.sortOrderMap?.let {
                    for ((_, value) in it) {
                        appliedFilterViewModel.selectedCity = appliedFilterViewModel.selectedCity + value
                    }
                }
                appliedFilterViewModel.trackSelectedFilters(
                    eventAction,
                    ActivityHolder(requireActivity()),
                    Pref.getSelectedCategoryNameForSession(),
                    Pref.getCategorySelectionForSession(),
                    "",
                    0,
                    "",
                    "grid",
                    Pref.getPincode(),
                    Pref.getCity(),
                    selectedPinCode,
                    selectedCity,
                    appliedFilterViewModel.pageIndex,
                    appliedFilterViewModel.searchQuery,
                    appliedFilterViewModel.appliedFilter.sortOrderMap.size,
                    appliedFilterViewModel.selectedCity
                )
                if ("c_sort_reset" == eventAction) {
                    appliedFilterViewModel.selectedCity = ""
                }
                binding.filterFeature.setSortingCount(appliedFilterViewModel.appliedFilter.sortOrderMap.size)
                setupHomeFeedAPI()

            }
        })
    }
    /**
     * Users whose onboarding status is neither REGISTERED nor SELLER are sent to onboarding
     * instead. Otherwise loading is set and the variant sheet opens for productDetailData. Loading
     * clears when the sheet is dismissed, and a chosen quantity posts to the cart through
     * onVariantQtySelect.
     */
    internal fun showVariantDialogFragment() {
        val onboardingStatus = Pref.getOnboardingStatus()
        if (onboardingStatus != "REGISTERED" && onboardingStatus != "SELLER") {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    OnBoardingLandingActivity::class.java
                )
            )
            viewModel.progressHost?.setLoading(false)
            return
        }
        viewModel.progressHost?.setLoading(true)
        activity?.let { activity ->
            productDetailData?.let {
                viewModel.progressHost?.setLoading(true)
                SelectVariantBottomSheet().apply {
                    setParams(
                        it,
                        null,
                        onVariantQtySelect,
                        onVariantQtyPreSelect,
                        sellerName = sellerName,
                        onDismissCallback =
                        {
                            viewModel.progressHost?.setLoading(false)
                        },
                        svBaseViewModel = viewModel.progressHost
                    )
                }.show(activity.supportFragmentManager, "")
            }
        }
    }

    /**
     * Uses the same onboarding check as showVariantDialogFragment, but opens the set-variant
     * dialog for a product and selection listener supplied by the caller.
     */
    internal fun showSetVariantDialogFragment(
        listener: SetVariantDialogFragment.VariantSelectionListener,
        productDetailData: ProductDetailData
    ) {
        val onboardingStatus = Pref.getOnboardingStatus()
        if (onboardingStatus != "REGISTERED" && onboardingStatus != "SELLER") {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    OnBoardingLandingActivity::class.java
                )
            )
            viewModel.progressHost?.setLoading(false)
            return
        }
        viewModel.progressHost?.setLoading(true)

        SetVariantDialogFragment()
            .apply {
                setParams(
                    productDetailData = productDetailData,
                    sellerName = sellerName,
                    onDismissCallback = {
                        viewModel.progressHost?.setLoading(false)
                    },
                    svBaseViewModel = viewModel.progressHost
                )
                itemClickListener = listener
            }.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Final add step. It stops without posting when product details or the seller id are missing.
     * Otherwise it records how many variants were chosen and posts them for the product and
     * seller; the reply arrives through sellerOrder.
     */
    internal fun makeAddToCartAPI(selectedVariants: ArrayList<SelectedVariants>) {
        val productDetailData = productDetailData?:return
        val sellerId = productDetailData.sellerId
        sellerId?:return
        val variantsList = PostVariants(selectedVariants)
        totalVariants = selectedVariants.size
        viewModel.postAddToMultiCart(productDetailData.id, sellerId, variantsList)
    }

    /**
     * Loading is cleared before the activity check, so the indicator stops even when the fragment
     * is detached and the handler is skipped.
     */
    private fun handleAddToMultiCartResponse(
        resource: Resource<ApiResponse<SellerOrderData>>
    ) {
        viewModel.progressHost?.setLoading(false)

        val currentActivity = activity ?: return

        resource.handle( BuyerCampaignAddToCartHandler(this, currentActivity))
    }

    /**
     * Stores the chosen city and pin for the session and in the view model. The address at
     * positionSelected is stored only when the list is non-empty, so positionSelected must then be
     * a valid index of addressList.
     */
    override fun addressSelected(city: String, pinCode: String, positionSelected: Int) {
       Pref.setSessionPin(pinCode)
        Pref.setSessionCity(city)
        if (viewModel.addressList.isNotEmpty()) {
            Pref.setSessionAddress(viewModel.addressList[positionSelected])
        }
        viewModel.selectedAddressId = city
        viewModel.selectedPincode = pinCode
        viewModel.selectedAddressIndex = positionSelected
    }

    /**
     * Example: with maxAddressLimit 5, three saved addresses finish this activity and open the
     * profile screen, passing true when the address count equals nameSize; five or more show the
     * limit dialog.
     */
    override fun addNewAddressSelected(addressCount: Int, nameSize: Int){
        if (maxAddressLimit > addressCount) {
            activity?.let {
                it.finish()
                startActivity(ProfileActivity.createIntent(it, "Company Details", addressCount == nameSize))
            }
        }else{
            val addressLimitExceedDialog = AddressLimitExceedDialog()
            val fm = activity?.supportFragmentManager
            AddressLimitExceedDialogLauncher.showAddressLimitExceedDialog(addressLimitExceedDialog, fm)
        }
    }

    /**
     * A typed pin clears the session city and the selected address id, then asks the view model
     * for the address of that pin.
     */
    override fun pinCodeSubmitted(pinCode: String) {
        Pref.setSessionPin(pinCode)
        viewModel.selectedPincode = pinCode
        viewModel.selectedAddressId = ""
        Pref.setSessionCity("")
        viewModel.fetchAddressFromPin(pinCode)
    }

    /**
     * Tracks share picks from the adapter. Up to productShareCount, a checked item is added and an
     * unchecked one removed; above zero the toolbar shows the count and the share bar replaces the
     * filter bar. Above the limit, a custom error toast is shown and the list is left unchanged.
     */
    override fun onCheckBoxCheckListener(
        count: Int,
        item: SearchResultData?,
    ) {
        if (count <= AppConstants.productShareCount) {
            item?.let {
                if (it.isSelectedForShare) {
                    selectedShareProduct.add(it)
                } else {
                    it.isSelectedForShare = false
                    selectedShareProduct.remove(it)
                }
            }
            if (count > 0) {
                // Count 1 uses one_select_products and larger counts use count_select_products
                // with the number; select_products is used only when the first lookup gives null.
                binding.loadingState.actionbarTitle.text = context?.getString(
                    if (count == 1) R.string.one_select_products else R.string.count_select_products,
                    count
                ) ?: context?.getString(R.string.select_products)
                binding.sortBar.container.visibility = View.VISIBLE
                ViewUtils2.hide(binding.filterFeature)
            } else {
                ViewUtils2.hide(binding.sortBar.container)
                binding.filterFeature.visibility = View.VISIBLE
                binding.loadingState.actionbarTitle.text = context?.getString(R.string.select_products)
            }
        } else {
            val message =
                context?.getString(R.string.select_product_max_message, AppConstants.productShareCount.toString()) ?: ""
            val hostActivity = requireActivity()
            Looper.getMainLooper()
            val layout: View =
                hostActivity.layoutInflater.inflate(R.layout.layout_toast_error, hostActivity.findViewById(R.id.toastRoot))
            layout.findViewById<AppCompatTextView>(R.id.errorText).text = message
            Toast(SolvApplication.appContext).apply {
                duration = Toast.LENGTH_SHORT
                view = layout
            }.show()
        }
    }

    /**
     * The selected address is passed only when selectedAddressIndex is a valid index; -1 or an
     * index past the list end sends no address.
     */
    override fun onListItemClick(item: SearchResultData, position: Int) {
        val addressData =
            if (viewModel.selectedAddressIndex != -1 && viewModel.selectedAddressIndex < viewModel.addressList.size)
                viewModel.addressList[viewModel.selectedAddressIndex] else null
        context?.startActivity(
            ProductDetailActivity.createIntent(
                requireContext(),
                item.productId,
                null,
                variantId = item.variantId,
                image = item.image,
                address = addressData,
                source = "",
            )
        )
    }

    /**
     * Starts the add flow by recording the click type and item, then fetching product details for
     * it.
     */
    override fun onAddClick(item: SearchResultData, position: Int) {
        clickType = ClickType.CLICK_TYPE_ADD
        clickedVariant = item
        onListItemActionClick(item, position)
    }

    fun onAddClick(item: SharedResultData, position: Int) {
    }

    fun onListItemClick(item: SharedResultData, position: Int) {
    }


    /**
     * Keeps the seller name for the variant sheets and the variant id, with empty strings in place
     * of nulls, and requests details; the result arrives through productDetailsObserver.
     */
    private fun onListItemActionClick(
        item: SearchResultData,
        position: Int
    ) {
         sellerName = item.seller.orEmpty()
        viewModel.fetchProductDetails(item.productId.orEmpty())
        variantId = item.variantId.orEmpty()
    }

    /**
     * Share posts the picked products only when an org id is stored, but the click is logged
     * either way. Close empties the picks, hides the selection bars, shows the filter bar and sets
     * isLoadingState to false, which runs handleShareButtonClicked to leave selection mode. Clear
     * resets both filter states and searches again.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (it == binding.sortBar.shareButton) {
                if (Pref.getOrgId().isNotEmpty()) {
                    viewModel.postShareProducts(Pref.getOrgId(), selectedShareProduct)

                }
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Sharing",
                        "Share_multiple_products_button_click",
                        HashMap<String, Any>(),
                        "Button Click",
                        path = path
                    )
                )
            }else if(it == binding.loadingState.imgClose){
                selectedShareProduct.clear()
                ViewUtils2.hide(binding.loadingState.container)
                ViewUtils2.hide(binding.sortBar.container)
                binding.filterFeature.visibility = View.VISIBLE
                (activity as? BuyerCampaignActivity)?.setShareVisible(true)
                viewModel.isLoadingState.value = false
            } else if(it == binding.emptyState.clearButton) {
                appliedFilterViewModel.resetFilter(appliedFilterViewModel.appliedFilter)
                appliedFilterViewModel.resetFilter(appliedFilterViewModel.filterState)
                clearFilterAndRefreshPage()
            }
        }
    }

    /**
     * Reads the campaign arguments before inflating; missing strings become empty and a missing
     * end time becomes 0.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.apply {
            this@BuyerCampaignFragment.campaigId = getString("KEY_SELLERS")?:""
            this@BuyerCampaignFragment.image = getString("key_image")?:""
            this@BuyerCampaignFragment.categoryId = getString("key_category_id")?:""
            this@BuyerCampaignFragment.termsAndConditionLink = getString("key_read_terms_and_condition")?:""
            this@BuyerCampaignFragment.epochEndTime = getLong("key_epoch_end_time")
            this@BuyerCampaignFragment.campaignTitle = getString("key_toolbar_title", "")
        }
        _binding = ProductListScreenBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Locks the drawer when hosted by DashboardActivity; onDetach unlocks it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        (activity as? DashboardActivity)?.setDrawerLocked(true)
        setFilterVisibility()
    }

    /**
     * Restarts the countdown each time the fragment becomes visible; it is stopped only in
     * onDestroy.
     */
    override fun onStart() {
        super.onStart()
        customCountDownTimer?.start()
    }

    /**
     * After this, any binding access throws until a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Stops the countdown, clears the variant id and resets the applied filter in the shared
     * filter model.
     */
    override fun onDestroy() {
        super.onDestroy()
        customCountDownTimer?.stop()
        variantId=""
        appliedFilterViewModel.resetFilter(appliedFilterViewModel.appliedFilter)
        _binding=null
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? DashboardActivity)?.setDrawerLocked(false)
    }

    /**
     * The search runs on every resume, so coming back from product details or a share reloads the
     * list; a pending share then closes selection mode through the close button.
     */
    override fun onResume() {
        super.onResume()
        setupHomeFeedAPI()
        if (this.isSharingMultipleProduct){
            this.isSharingMultipleProduct = false
            binding.loadingState.imgClose.performClick()
        }
    }

    companion object
}
