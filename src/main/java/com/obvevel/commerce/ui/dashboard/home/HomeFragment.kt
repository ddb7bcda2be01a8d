/*
 * Drives the home feed screen: it registers observers on three view models, requests the feed and
 * its side data, and renders the returned widget list through a HomeAdapter that is rebuilt on
 * every list. Rows call back through HomeItemListener to load their own data, and each loaded row
 * returns through homeItemObserver as a single-row refresh. Widget taps resolve deep links or open
 * listing screens, with pay-later and a few authorities handled in place. The same requests also
 * drive side flows: rate card and commission consent sheets, pay-later user states that filter the
 * feed, a timed check-in bar, and repeat-order cart calls.
 */
package com.obvevel.commerce.ui.dashboard.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.moengage.core.Properties
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign
import com.obvevel.commerce.api.model.catalog.RepeatOrderPayload
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData
import com.obvevel.commerce.api.model.favouritecategory.Category
import com.obvevel.commerce.api.model.home.HomeCategoryData
import com.obvevel.commerce.api.model.home.HomeCityData
import com.obvevel.commerce.api.model.home.HomeData
import com.obvevel.commerce.api.model.home.HomeModel
import com.obvevel.commerce.api.model.home.HomeSellerData
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.onboarding.revamped.BasicUserInfo
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.Products
import com.obvevel.commerce.api.model.paylater.CreditData
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.qrcode.QrCodeData
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProfileScreenBinding
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity
import com.obvevel.commerce.ui.bottomsheet.category.CategorySelectListener
import com.obvevel.commerce.ui.catalog.SolvCommissionActivity
import com.obvevel.commerce.ui.dashboard.CategoryLevelActivity
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.dashboard.WidgetLevelAllProductListActivity
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.DynamicCampaignListingActivity
import com.obvevel.commerce.ui.dashboard.fragment.OrderFragment
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAcceptBottomSheetFragment
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAdditionalCommissionSheetFragment
import com.obvevel.commerce.ui.dashboard.fragment.RepeatOrderBottomSheetFragment
import com.obvevel.commerce.ui.dashboard.fragment.RepeatOrderChoiceListener
import com.obvevel.commerce.ui.dashboard.home.adapters.HomeAdapter
import com.obvevel.commerce.ui.dashboard.home.listeners.HomeItemListener
import com.obvevel.commerce.ui.dashboard.model.AdditionalCommissionConsent
import com.obvevel.commerce.ui.dashboard.model.CategoryAdditionalCommissionData
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel
import com.obvevel.commerce.ui.favouritecategory.screen.FavouriteCategorySelectionActivity
import com.obvevel.commerce.ui.order.OlmGraphActivity
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import java.io.Serializable
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment
import com.obvevel.commerce.ui.search.SellerStoreActivity
import com.obvevel.commerce.ui.socheckin.BarCodeSoCheckInFragment
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsDispatcher
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

/**
 * Hilt entry point that is also the target for clicks, app bar offset changes and HomeItemListener
 * callbacks. The lateinit view model fields are first read in initViewModels, so they must be
 * assigned before onViewCreated, or that access throws.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener, HomeItemListener {
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * span, so code that can run late, such as the check-in hide runnable, reads _binding instead.
     */
    private var _binding: ProfileScreenBinding? = null
    val binding get() = _binding!!

    /**
     * Order view model. Its purchase-order results feed createPOObserver, and its progress
     * controller also shows ReorderProceedHandler's errors.
     */
    lateinit var viewModel: OrderViewModel2

    /**
     * handler and runnable together describe the single pending hide of the check-in bar. Both
     * null means none is scheduled. The QR observer schedules only when both are null, and
     * removeHandlerForQrCode clears them as a pair.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null

    lateinit var homeViewModel: HomeViewModel
    lateinit var dashboardViewModel: DashboardViewModel

    /**
     * Turns true the first time the rate card sheet is shown and is never reset here, so the sheet
     * is offered at most once per fragment instance.
     */
    private var isRateCardVisible = false
    /**
     * Range ids from the latest rate card categories reply. They are filled before
     * showRateCardDialogFragment runs, and that is the only path that shows the sheet whose accept
     * button reads them.
     */
    private lateinit var categoriesId: ArrayList<String>
    /**
     * Delivery address handed to the cart screen by ReorderProceedHandler; a null value is passed
     * through as is.
     */
    var reorderAddress : Address? = null
    /**
     * Replaced by initAdapter on each feed reply. Observers that touch it run after initViews has
     * built the first instance, because LiveData delivers nothing until the view lifecycle has
     * started.
     */
    private lateinit var homeAdapter : HomeAdapter

    /**
     * Display name of the session's business category, resolved by businessCategoryObserver and
     * empty until then. It is kept here so every rebuilt adapter and the seller see-all screen
     * receive it.
     */
    private var selectedCategoryName: String = ""

    /**
     * Row that started a repeat-order flow. It stays set until replaced, and both the bottom sheet
     * choice and the direct cart call read its order and seller ids.
     */
    private var repeatOrderData: HomeData?= null

    companion object {
        /**
         * Default for path until setPath replaces it; ReorderProceedHandler sends path with its
         * analytics events.
         */
        const val PAGE_PATH = "/Homefeed/home"

        // The feed's observers and result callbacks, under the names the shared observer classes call.
        @JvmStatic
        fun handleRateCardCategories(fragment: HomeFragment, value: ApiResponse<CategoriesData>) = fragment.rateCardCategoriesLiveDataObserver.onChanged(value)

        @JvmStatic
        fun handleBusinessCategory(fragment: HomeFragment, value: ApiResponse<BusinessCategory>) = fragment.businessCategoryObserver.onChanged(value)

        @JvmStatic
        fun handlePayLaterLiveData(fragment: HomeFragment, value: ApiResponse<CreditData>) = fragment.payLaterLiveDataObserver.onChanged(value)

        @JvmStatic
        fun handleRateCardStatus(fragment: HomeFragment, value: ApiResponse<CommissionStatus>?) = fragment.rateCardStatusLiveDataObserver.onChanged(value)

        @JvmStatic
        fun handleCreatePo(fragment: HomeFragment, value: Resource<ApiResponse<PoData>>) = fragment.createPOObserver.onChanged(value)

        @JvmStatic
        fun handleQrCodeForSoCheckIn(fragment: HomeFragment, value: ApiResponse<QrCodeData>) = fragment.qrCodeForSoCheckInObserver.onChanged(value)

        @JvmStatic
        fun handleAppScreenItems(fragment: HomeFragment, value: ApiResponse<List<HomeModel>>) = fragment.appScreenItemsItemsObserver.onChanged(value)

        @JvmStatic
        fun handleBasicUserInfo(fragment: HomeFragment, value: ApiResponse<BasicUserInfo>) = fragment.basicUserInfoObserver.onChanged(value)

        @JvmStatic
        fun handleCartCount(fragment: HomeFragment, value: ApiResponse<Int>) = fragment.cartCountObserver.onChanged(value)

        @JvmStatic
        fun handleOrderActionCount(fragment: HomeFragment, value: ApiResponse<Int>) = fragment.orderActionCountObserver.onChanged(value)

        @JvmStatic
        fun handleAdditionalData(fragment: HomeFragment, value: ApiResponse<ArrayList<CategoryAdditionalCommissionData>>) = fragment.getAdditionalDataLiveDataObserver.onChanged(value)

        @JvmStatic
        fun handlePostRateCardStatus(fragment: HomeFragment, value: ApiResponse<CommissionStatus>) = fragment.postRateCardStatusLiveDataObserver.onChanged(value)

        @JvmStatic
        fun handleHomeItem(fragment: HomeFragment, value: ApiResponse<HomeModel>) = fragment.homeItemObserver.onChanged(value)

        @JvmStatic
        fun handlePostConsentStatus(fragment: HomeFragment, value: ApiResponse<Any>) = fragment.postConsentStatusLiveDataObserver.onChanged(value)

        @JvmStatic
        fun handleLoadResponse(fragment: HomeFragment, value: ApiResponse<AdditionalCommissionConsent>?) = fragment.consentAdditionalCommission.onChanged(value)

        @JvmStatic
        fun handleRepeatOrderCart(fragment: HomeFragment, value: Resource<ApiResponse<Any>>) = fragment.repeatOrderCartObserver.onChanged(value)

        /**
         * Same steps as a pull to refresh. The pending bar hide is dropped first, so the QR reply
         * of the new load is free to schedule its own.
         */
        @JvmStatic
        fun handleInitViewsRefresh(fragment: HomeFragment) {
            fragment.removeHandlerForQrCode()
            fragment.setupHomeFeedAPI()
        }

        /**
         * Reloads only on RESULT_OK; a null or cancelled result leaves the feed as it is.
         */
        @JvmStatic
        fun handleActivityResult(fragment: HomeFragment, result: ActivityResult?) {
            if (result?.resultCode == Activity.RESULT_OK) fragment.setupHomeFeedAPI()
        }

        /**
         * Same handling as payLaterIntentListener, for callers that hold the fragment. Any result
         * other than RESULT_OK is ignored. Otherwise an info snackbar is shown and, when
         * FeatureToggles.b_3 is true, pay-later info is requested again so
         * payLaterLiveDataObserver can update the user states.
         */
        @JvmStatic
        fun handlePayLaterIntentResult(fragment: HomeFragment, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return
            SnackbarHelper.make(
                fragment.binding.recyclerViewHome,
                fragment.getString(R.string.paylater_activate_status),
                isInfoSnackbar = true
            )?.show()
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.b_3) fragment.dashboardViewModel.getPayLaterInfo()
        }
    }
    private val pageName = "HomeFragment"
    private var path: String = PAGE_PATH
    /**
     * Tap handler the adapter uses for plain HomeData entries. Links whose authority
     * handleSpecialIntent owns are handled in place and always logged as successful. Other links
     * go to DeepLinkHelper; a null intent opens nothing and is logged with Successful set to
     * false, so failed taps still reach analytics.
     */
    private val onItemClick : (HomeModel, HomeData) -> Unit = { homeModel , data ->
        if (handleSpecialIntent(data)) {
            handleAnalytics(homeModel, data, success = true)
        } else {
            val intent = DeepLinkHelper.resolveIntent(
                requireContext(),
                data.redirectLink,
                data.image,
                data.title,
                data.offerEndEpoch,
                data.termsAndConditionUrl
            )
            if (intent != null) {
                handleAnalytics(homeModel, data, success = true)
                requireContext().startActivity(intent)
            } else {
                handleAnalytics(homeModel, data, success = false)
            }
        }
    }

    /**
     * Tap handler for favourite category tiles. A category without a redirectLink is ignored, with
     * no analytics at all. Otherwise it resolves, logs and starts like onItemClick, but skips the
     * special-authority check, so every link here goes through DeepLinkHelper.
     */
    private val onFavouriteItemClick : (HomeModel, Category)->Unit = { homeModel, category->
        category.redirectLink?.let { deepLink ->
            val intent = DeepLinkHelper.resolveIntent(
                requireContext(),
                deepLink,
                category.imageId,
                category.categoryName
            )
            if (intent != null) {
                handleAnalytics(homeModel, category, success = true)
                requireContext().startActivity(intent)
            } else {
                handleAnalytics(homeModel, category, success = false)
            }

        }
    }

    /**
     * Turns each line item into a SelectedVariants of its order quantity and variant id, keeping
     * line-item order; an order with no line items gives an empty list. ReorderProceedHandler puts
     * the result into its analytics params.
     */
    fun getReorderVariantList(products: Products): ArrayList<SelectedVariants> {
        val list = ArrayList<SelectedVariants>()
        for (item in products.lineItems) {
            list.add(SelectedVariants(item.orderQuantity, item.variantId))
        }
        return list
    }

    /**
     * Builds one Homepage event from the row's analytics config and the tapped entry. Fixed props
     * go in first, then query parameters of the redirect link renamed through keys, then the
     * title, position and success flag, so later writes win on equal names. For example, keys
     * mapping cat to category and a link whose query holds cat=12 add category=12. Without a
     * config or an event name nothing is logged.
     */
    private fun handleAnalytics(model: HomeModel, data: HomeData, success: Boolean) {
        val analytics = model.analytics ?: return
        val event = analytics.eventName ?: return

        val properties = HashMap<String, Any?>()

        analytics.props?.let { props ->
            properties.putAll(props)
        }

        val keys = analytics.keys ?: emptyMap()
        val params = Uri.parse(data.redirectLink)

        params?.let { uri ->
            keys.forEach { (k, v) ->
                uri.getQueryParameter(k)?.let { value ->
                    properties[v] = value
                }
            }
        }

        analytics.titleMapping?.let { key ->
            properties[key] = data.title
        }
        // position is 1-based among the entries valid for the stored user states. An entry not in
        // that list gives indexOf -1, so position 0.
        val validData = model.getValidData(Pref.getUserStates())
        val index = validData.indexOf(data)
        properties["position"] = (index + 1)
        properties["Successful"] = success

        // Values are sent as strings: null becomes "null" and the success flag becomes "true" or
        // "false".
        AnalyticsDispatcher.logEvent(AnalyticsEvent("Homepage", event, props = properties.mapValues { "${it.value}" }))
    }

    /**
     * Category version of the event above. The props and query key steps are the same, but the
     * title mapping takes the category name and no position is added.
     */
    private fun handleAnalytics(model: HomeModel, category: Category, success: Boolean) {
        val analytics = model.analytics ?: return
        val event = analytics.eventName ?: return

        val properties = HashMap<String, Any?>()

        analytics.props?.let { props ->
            properties.putAll(props)
        }

        val keys = analytics.keys ?: emptyMap()
        val params = Uri.parse(category.redirectLink)
        params?.let { uri->
            keys.forEach { (k, v) ->
                uri.getQueryParameter(k)?.let { v1 ->
                    properties[v] = v1
                }
            }
        }

        analytics.titleMapping?.let { key ->
            properties[key] = category.categoryName
        }

        properties["Successful"] = success

        AnalyticsDispatcher.logEvent(AnalyticsEvent("Homepage", event, props = properties.mapValues { "${it.value}" }))
    }

    /**
     * Returns true when the link's authority is handled here, which tells the caller to skip
     * DeepLinkHelper. referearn and collections go to the host DashboardActivity, and nothing
     * happens if the host is another activity. paylater opens either the activation web page or
     * the pay-later screen, depending on the stored activation status.
     */
    private fun handleSpecialIntent(data: HomeData): Boolean {
        val redirectUri = Uri.parse(data.redirectLink)

        when (redirectUri.authority) {
            "referearn", "collections" -> {
                val activity = activity as? DashboardActivity
                activity?.handleDeepLink(redirectUri)
                return true
            }
            "paylater" -> {
                // For these four statuses the activation URL comes from the last cached credit
                // reply. With no cached reply, data or URL nothing opens, though the tap still
                // counts as handled.
                if (Pref.getPayLaterActivationStatus() == "PRE_APPROVED" || Pref.getPayLaterActivationStatus() == "INCOMPLETE" || Pref.getPayLaterActivationStatus() == "UNDER_REVIEW" || Pref.getPayLaterActivationStatus() == "ACTIVATION_URL_FETCHED"){
                    (dashboardViewModel.creditResponseLive.value as ApiResponse<*>?)?.let {
                        (it.data as CreditData?)?.let {
                            it.activationUrl?.let {
                                // SecureWebActivity receives the URL under WEB_URL and the journey
                                // value under WEB_JOURNEY.
                                val browserIntent = Intent(context, SecureWebActivity::class.java)
                                browserIntent.putExtra("WEB_URL", it)
                                browserIntent.putExtra("WEB_JOURNEY", "WEB_JOURNEY_BNPL_ONBOARDING")
                                startActivity(browserIntent)
                            }
                        }
                    }
                }
                else if (Pref.getPayLaterActivationStatus() == "ACTIVATION_DONE") {
                    (activity as DashboardActivity).openPayLater()
                }
                // Every status, including ones not listed, returns true, so paylater links never
                // reach the deep link resolver. ACTIVATION_DONE requires the host to be a
                // DashboardActivity, because that cast throws otherwise.
                return true
            }
            else -> return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = ProfileScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * View models are wired before views. This order works because observers bound to
     * viewLifecycleOwner receive nothing until the view is started, and by then initViews has
     * built the adapter and click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModels()
        initViews()
    }

    /**
     * Cancels the banner auto-scroll timer of the current adapter; a java.util.Timer keeps its
     * thread and tasks until it is cancelled. This relies on onViewCreated having run, since
     * homeAdapter is lateinit.
     */
    override fun onDestroy() {
        super.onDestroy()
        homeAdapter.autoScrollTimer?.cancel()
        homeAdapter.autoScrollTimer = null
    }

    /**
     * After this point binding throws, so code that may outlive the view reads _binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Observers bind to viewLifecycleOwner, so they detach with the view and are bound again when
     * it is recreated. After wiring, it starts the feed load and asks for basic user info, whose
     * reply can trigger a second app config request with the org's status.
     */
    private fun initViewModels() {
        // The order view model shows its progress through the base view model's controller, which
        // createPOObserver later hides.
        viewModel.progressController = svBaseViewModel

        viewModel.poDataResultView.observe(viewLifecycleOwner, createPOObserver)

        homeViewModel.dynamicList.observe(viewLifecycleOwner, appScreenItemsItemsObserver)
        homeViewModel.userInfo.observe(viewLifecycleOwner, basicUserInfoObserver)
        homeViewModel.home.observe(viewLifecycleOwner, homeItemObserver)

        homeViewModel.businessCategory.observe(viewLifecycleOwner, businessCategoryObserver)
        dashboardViewModel.commissionStatusLive.observe(viewLifecycleOwner, rateCardStatusLiveDataObserver)
        dashboardViewModel.dashboardItemsLive.observe(viewLifecycleOwner, consentAdditionalCommission)
        dashboardViewModel.commissionStatusPostLive.observe(viewLifecycleOwner, postRateCardStatusLiveDataObserver)
        dashboardViewModel.genericResultLive.observe(viewLifecycleOwner, postConsentStatusLiveDataObserver)
        dashboardViewModel.dashboardModelListLive.observe(viewLifecycleOwner, getAdditionalDataLiveDataObserver)
        dashboardViewModel.categoriesDataLive.observe(viewLifecycleOwner, rateCardCategoriesLiveDataObserver)
        dashboardViewModel.creditResponseLive.observe(viewLifecycleOwner, payLaterLiveDataObserver)
        homeViewModel.orderActionCount.observe(viewLifecycleOwner,orderActionCountObserver)
        homeViewModel.wishlistCount.observe(viewLifecycleOwner,cartCountObserver)
        dashboardViewModel.repeatOrderResultLive.observe(viewLifecycleOwner, repeatOrderCartObserver)
        homeViewModel.qrCode.observe(viewLifecycleOwner, qrCodeForSoCheckInObserver)

        setupHomeFeedAPI()

        homeViewModel.getBasicUserInfo()
    }

    /**
     * Every click target goes through onClick. Pull to refresh runs the same reload as
     * handleInitViewsRefresh, and the empty adapter stands in until the first feed reply replaces
     * it.
     */
    private fun initViews() = binding.run {
        soCheckInBar.setOnClickListener(this@HomeFragment)
        cardSearchContainer.setOnClickListener(this@HomeFragment)
        textRequestView.setOnClickListener(this@HomeFragment)
        imgRequestFlagClose.setOnClickListener(this@HomeFragment)
        swipeRefreshHome.setColorSchemeColors(*resources.getIntArray(R.array.swipeRefreshColors))
        swipeRefreshHome.setOnRefreshListener {
            removeHandlerForQrCode()
            setupHomeFeedAPI()
        }
        setupAppbarComponents()
        initAdapter(emptyList())
    }

    /**
     * Requests the HOMEPAGE screen config for a user state; callers pass either the onboarding
     * status or the selected org's status.
     */
    private fun getAppConfig(userState: String) {
        homeViewModel.getAppConfig(userState, "HOMEPAGE")
    }

    /**
     * Each call replaces the whole adapter, so user states, the selected category and the
     * listeners are applied again to the new instance. The replaced adapter's banner timer is
     * cancelled, as onDestroy cancels only the current one's.
     */
    private fun initAdapter(homeList: List<HomeModel>){
        if (::homeAdapter.isInitialized) homeAdapter.autoScrollTimer?.cancel()
        // sourceScreen receives the session category id. The adapter passes it back to
        // getWidgetComponent, where it replaces :categoryId.
        homeAdapter = HomeAdapter(
            homeList,
            onItemClick,
            this,
            onFavouriteItemClick,
            Pref.getCategorySelectionForSession()
        )
        // Applied before attaching, so the first bind already filters by the stored user states.
        homeAdapter.setValidStates(Pref.getUserStates())
        binding.recyclerViewHome.adapter = homeAdapter
        homeAdapter.selectedCategory = selectedCategoryName
        // Edit and add taps on the favourite categories row go to loadFavouriteScreen with the
        // categories, which passes resultLauncher along; RESULT_OK on that launcher reloads the
        // feed.
        homeAdapter.categoriesListener = object : HomeAdapter.OnCategoriesChangedListener {
            override fun onCategoriesChanged(categories: List<Category>) {
                loadFavouriteScreen(categories)
            }
        }
        homeAdapter.actionListener = object : HomeAdapter.HomeActionListener {
            override fun onClearAll(actionType: HomeAdapter.HomeActionType, list: List<*>?) {
            }

            // Routes widget taps by action type. PRODUCT and BEST_OFFER_ON_SOLVE cast with as,
            // which throws on any other item type, while CITY, CATEGORY and DYNAMIC_CAMPAIGN use
            // as? and ignore a mismatch. Link-based types open through redirectThroughDeepLink.
            // Types not listed, such as the search ones, do nothing.
            override fun onItemClick(actionType: HomeAdapter.HomeActionType, o: Any) {
                when (actionType) {
                    HomeAdapter.HomeActionType.PRODUCT, HomeAdapter.HomeActionType.COMPLEX_SELLER_PRODUCT -> {
                        val result = o as SearchResultData
                        result.redirectLink?.let { link ->
                            redirectThroughDeepLink(link, null, null, null, null)
                        }
                    }
                    // Only this seller branch skips empty links; the other branches pass on any
                    // non-null link.
                    HomeAdapter.HomeActionType.SIMPLE_SELLER -> {
                        val o = o as HomeSellerData
                        o.redirectLink?.let { link ->
                            if (link.isNotEmpty()) {
                                redirectThroughDeepLink(link, null, null, null, null)
                            }
                        }
                    }
                    HomeAdapter.HomeActionType.COMPLEX_SELLER_CARD -> {
                        val o = o as HomeSellerData
                        o.redirectLink?.let { link ->
                            redirectThroughDeepLink(link, null, null, null, null)
                        }
                    }
                    // City taps open the listing screen straight into its search container,
                    // filtered to sellers of that city by name and pin code.
                    HomeAdapter.HomeActionType.CITY -> {
                        val o = o as? HomeCityData
                        o?.let {
                            val bundle = NewSearchContainerFragment.buildArguments(
                                Pref.getCategorySelectionForSession(),
                                null,
                                titleDisplayString = resources.getString(R.string.city_name_with_market_text,it.name),
                                showOnlyTitle = true,
                                filterType = "CITY_WISE_SELLERS",
                                cityName = it.name,
                                cityPinCode = it.pincode
                            )
                            val intent = Intent(requireActivity(), NewProductListingActivity::class.java)
                            intent.putExtras(bundle)
                            intent.putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
                            startActivity(intent)
                        }
                    }
                    // The fifth argument is the termsAndConditionUrl slot; for category links it
                    // carries the FAVOURITE_CATEGORY value.
                    HomeAdapter.HomeActionType.CATEGORY -> {
                        val o = o as? HomeCategoryData
                        o?.redirectLink?.let { link ->
                            redirectThroughDeepLink(
                                link,
                                null,
                                null, null, "FAVOURITE_CATEGORY"
                            )

                        }
                    }
                    // Campaign links also pass the campaign's image, name, end time and terms to
                    // DeepLinkHelper.
                    HomeAdapter.HomeActionType.DYNAMIC_CAMPAIGN -> {
                        val dynamicData = o as? DynamicCampaignData
                        dynamicData?.redirectLink?.let { link->
                            redirectThroughDeepLink(
                                deeplink = link,
                                imageUrl = dynamicData.mobileCampaignImage,
                                campaignName = dynamicData.campaignName,
                                offerEndedTimestamp = dynamicData.offerEndEpoch,
                                termsAndConditionUrl = dynamicData.termsAndConditionUrl
                            )
                        }
                    }
                    HomeAdapter.HomeActionType.BEST_OFFER_ON_SOLVE -> {
                        val bestOffer = o as BestOfferCampaign
                        bestOffer.redirectLink?.let { link->
                            redirectThroughDeepLink(
                                deeplink = link,
                                imageUrl = bestOffer.mobileCampaignImage,
                                campaignName = bestOffer.campaignName,
                                offerEndedTimestamp = bestOffer.offerEndEpoch,
                                termsAndConditionUrl = bestOffer.termsAndConditionUrl
                            )
                        }
                    }
                    else -> {}
                }

            }

            // Every see-all tap is first logged as a product listing view, whatever its type, and
            // then opens the list screen for that type. For PRODUCT the adapter sends the widget
            // title, which is passed on here as todayDate. Types not listed are only logged.
            override fun onViewAllClick(
                actionType: HomeAdapter.HomeActionType,
                model: HomeModel?,
                redirectionLink: String?
            ) {
                AnalyticsTracker.trackProductListing(
                    "p_product_listing_page",
                    "Product",
                    ActivityHolder(requireActivity())
                )
                when (actionType) {
                    HomeAdapter.HomeActionType.PRODUCT -> {
                        activity?.let {
                            // mutableListOf creates an ArrayList, so the cast below holds.
                            val list = mutableListOf<SearchResultData>()
                            model?.productList?.let { list.addAll(it) }
                            startActivity(
                                WidgetLevelAllProductListActivity.createIntent(
                                    context = it,
                                    allSearchResultDataProductList = list as ArrayList<SearchResultData>,
                                    HeaderName = Pref.getCategorySelectionForSession(),
                                    todayDate = redirectionLink.orEmpty()
                                )
                            )
                        }
                    }
                    // The seller store opens for the session category id and is named with the
                    // widget title.
                    HomeAdapter.HomeActionType.COMPLEX_SELLER_PRODUCT -> {
                        val intent = Intent(activity, SellerStoreActivity::class.java)
                        intent.putExtra("CATEGORY_ID", Pref.getCategorySelectionForSession())
                        intent.putExtra("CATEGORY_NAME", model?.widgetTitle)
                        binding.root.context.startActivity(intent)
                    }
                    // Best offers open for the session category id; the model is not needed.
                    HomeAdapter.HomeActionType.BEST_OFFER_ON_SOLVE -> {
                        context?.let {
                            val intent = Intent(it, BestOfferCampaignListActivity::class.java)
                            intent.putExtra("SELECTED_CATEGORY_ID", Pref.getCategorySelectionForSession())
                            startActivity(intent)
                        }
                    }
                    HomeAdapter.HomeActionType.DYNAMIC_CAMPAIGN -> {
                        // Same copy and ArrayList cast as the product case; the campaigns travel
                        // as a parcelable list extra.
                        val arrayList = mutableListOf<DynamicCampaignData>()
                        model?.dynamicCampaignList?.let { arrayList.addAll(it) }
                        context?.let {
                            val intent = Intent(it, DynamicCampaignListingActivity::class.java)
                            intent.putExtra("SELECTED_CATEGORY_ID", Pref.getCategorySelectionForSession())
                            intent.putParcelableArrayListExtra("DYNAMIC_CAMPAIGN_LIST", arrayList as ArrayList<DynamicCampaignData>)
                            startActivity(intent)
                        }
                    }
                    // createIntent can return null, and then nothing opens.
                    HomeAdapter.HomeActionType.CATEGORY -> {
                        CategoryLevelActivity.createIntent(
                            requireContext(),
                            Pref.getCategorySelectionForSession(),
                            ""
                        )?.let { requireContext().startActivity(it) }
                    }
                    else -> {}
                }

            }

            override fun onSearchItemClick(
                actionType: HomeAdapter.HomeActionType,
                o: Any,
                list: List<Any>?
            ) {
            }
        }
    }

    /**
     * Sends every feed request at once, and replies land on their observers in any order. An empty
     * onboarding status skips the app config request and asks for the cart count instead;
     * otherwise the status is used as the config's user state. Called on view setup, refresh, OK
     * results, category change and the resume flag.
     */
    fun setupHomeFeedAPI() {
        run {
            homeViewModel.getBusinessCategory()

            if (Pref.getOnboardingStatus().isEmpty()) {
                homeViewModel.getCartCount()
            } else {
                getAppConfig(Pref.getOnboardingStatus())
            }

            // The order action count drives the action banner through orderActionCountObserver.
            homeViewModel.getOrderActionCount()

            // The check-in bar is hidden before every reload and is shown again only by the QR
            // observer; its pending hide goes too, so that observer takes the reload's QR.
            removeHandlerForQrCode()
            ViewUtils2.hide(binding.soCheckInBar)
            homeViewModel.fetchQrCode(Pref.getOrgId())

            // Rate card categories may open the rate card sheet; see
            // rateCardCategoriesLiveDataObserver.
            dashboardViewModel.getRateCardCategories(Pref.getOrgId())
        }
    }

    private fun setupAppbarComponents() {
        binding.appBarLayout.addOnOffsetChangedListener(this)
    }

    /**
     * Cancels the pending bar hide and clears both fields, so the next QR reply can schedule a new
     * one. When runnable is already null nothing is changed.
     */
    private fun removeHandlerForQrCode(){
        runnable?.let {
            handler?.removeCallbacks(it)
            handler = null
            runnable = null
        }
    }

    /**
     * Hands the list and resultLauncher to FavouriteCategorySelectionActivity.createIntent. Once
     * the fragment is detached, context is null and nothing happens.
     */
    fun loadFavouriteScreen(categories: List<Category>) {
        context?.let {
            FavouriteCategorySelectionActivity.createIntent(it, categories, resultLauncher)
        }

    }

    /**
     * Re-applies the stored user states so rows gated on them appear or vanish. Before the first
     * adapter exists it does nothing.
     */
    fun refreshAdapter() {
        if (::homeAdapter.isInitialized) {
            homeAdapter.setValidStates(Pref.getUserStates())
        }
    }

    /**
     * Fills the row's dataUri template before loading it: :categoryId becomes id, :city becomes
     * the session city, and single quotes are removed. Example: /w/:categoryId?c=':city' with id 7
     * and city north gives /w/7?c=north. A row without a dataUri makes no request.
     */
    override fun getWidgetComponent(id: String, homeModel: HomeModel) {
        val city = Pref.getSessionCity()
        homeModel.dataUri?.let {
            val url = it.replace(":categoryId", id).replace(":city", city).replace("\'","")
            homeViewModel.homeItem(url, homeModel)
        }
    }

    /**
     * Chooses the loader from widgetType, or from the component type name when widgetType is null
     * or empty, which is the same order the adapter uses. Favourite category and best offer rows
     * need a session category id and send nothing without one. Types with no branch of their own
     * load through getHomeItem.
     */
    override fun getDataFromNetworkForRowAt(i: Int, homeModel: HomeModel) {
        val viewType = if (homeModel.widgetType.isNullOrEmpty().not()) {
            homeModel.widgetType
        } else {
            homeModel.componentTypeObj?.name
        }
        when {
            viewType == HomeItemType.ITEM_RECOMMENDATIONS.type -> {
                homeModel.dataUri?.let { dataUrl ->
                    homeViewModel.fetchRecommendations(
                        homeModel = homeModel,
                        dataUrl = dataUrl
                    )
                }
            }

            viewType == HomeItemType.ITEM_FAVOURITE_CATEGORY.type -> {
                val categoryId = Pref.getCategorySelectionForSession()
                homeModel.dataUri?.let { dataUrl ->
                    if (categoryId.isNotEmpty()) {
                        homeViewModel.getFavouriteCategory(
                            homeModel = homeModel,
                            dataUrl = dataUrl,
                            categoryId = categoryId
                        )
                    }
                }
            }
            // Best offers send the customer id under the orgId name.
            viewType == HomeItemType.ITEM_BEST_OFFER.type -> {
                val categoryId = Pref.getCategorySelectionForSession()
                homeModel.dataUri?.let { dataUrl->
                    if (categoryId.isNotEmpty()) {
                        homeViewModel.bestOffers(
                            url = dataUrl,
                            homeModel = homeModel,
                            categoryId = categoryId,
                            orgId = Pref.getCustomerId()
                        )
                    }
                }
            }
            viewType == HomeItemType.ITEM_REORDER_CART.type -> {
                homeModel.dataUri?.let { dataUrl->
                    homeViewModel.reorderCart(dataUrl = dataUrl, homeModel = homeModel)
                }
            }

            // Single quotes are stripped from price and MOQ range URIs, as in getWidgetComponent.
            viewType == HomeItemType.ITEM_SHOP_BY_PRICE.type -> {
                homeModel.dataUri?.let { url ->
                    homeViewModel.fetchPriceRange(
                        homeModel = homeModel,
                        dataUri = url.replace("'","")
                    )
                }
            }

            viewType == HomeItemType.ITEM_SHOP_BY_MOQ.type -> {
                homeModel.dataUri?.let { url ->
                    homeViewModel.getMoqRangeData(
                        homeModel = homeModel,
                        dataUri = url.replace("'","")
                    )
                }
            }
            viewType == HomeItemType.ITEM_BANNER_WIDGET.type -> {
                homeModel.dataUri?.let { dataUrl->
                    homeViewModel.reorderCart(dataUrl = dataUrl, homeModel = homeModel)
                }
            }
            else ->{
                homeModel.dataUri?.let { dataUrl->
                    homeViewModel.getHomeItem(homeModel = homeModel, dataUrl = dataUrl)
                }
            }

        }
    }


    /**
     * Compares against binding views, so it runs only while the view exists.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.soCheckInBar -> (activity as? DashboardActivity)?.addFragment(
                BarCodeSoCheckInFragment(), true
            )
            v == binding.cardSearchContainer -> {
                activity?.let { hostActivity ->
                    val intent = Intent(hostActivity, NewProductListingActivity::class.java)
                    // CLEAR_TOP brings an existing search activity in this task back to the top
                    // and closes the ones above it, instead of stacking a new one.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    hostActivity.startActivity(intent)
                    // requireActivity throws when the fragment is detached, hence the check before
                    // logging.
                    if (isAdded && activity != null) {
                        AnalyticsTracker.trackEvent(
                            "c_search_click",
                            ActivityHolder(requireActivity())
                        )
                    }
                }
            }
            // Switches the host to orders: the order fragment replaces the current one, and the
            // bottom nav moves to the orders tab to match.
            v == binding.textRequestView -> {
                val fragment = OrderFragment()
                (activity as? DashboardActivity)?.let {
                    it.replaceFragment(fragment,
                        R.id.fragment_holder
                    )
                    it.binding.appBarMain.content.bottomNav.selectedItemId = R.id.tabOrders
                }
            }
            v == binding.imgRequestFlagClose -> ViewUtils2.hide(binding.viewActionRequestLayout)
        }
    }

    /**
     * With items in the cart, a bottom sheet asks whether to clear it, and
     * onRepeatButtonClickListener sends the choice. With a count of 0 the order is added straight
     * away with clearCart false. Either way the loader shown by repeatOrderListener is hidden
     * first, and the choice listener shows it again.
     */
    private fun openRepeatOrderBottomSheet(){
        ViewUtils2.hide(binding.svLoadingProgress.root)
        if (homeViewModel.cartCount >0) {
            val fragment = RepeatOrderBottomSheetFragment()
            fragment.setListener(onRepeatButtonClickListener)
            fragment.arguments  = Bundle().apply {
                putInt("key_cart_count", homeViewModel.cartCount)
            }
            activity?.supportFragmentManager?.let {
                fragment.show(it,"")
            }
        } else {
            repeatOrderData?.let {stringHomeData->
                dashboardViewModel.repeatReorderCart(RepeatOrderPayload(false, stringHomeData.orderId, stringHomeData.sellerId)) }
        }
    }

    /**
     * totalScroll is the distance left before the bar fully collapses, so 0 means collapsed.
     * Example: a range of 200 with offset -200 gives 0, and the host is told it is collapsed;
     * offset -150 gives 50, which is not collapsed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val  totalScroll = appBarLayout.totalScrollRange - Math.abs(offset);
        (activity as? DashboardActivity)?.setAppBarCollapsed(totalScroll == 0)
    }

    /**
     * loadingState true marks the screen as being in front, and the check-in hide runnable acts
     * only then. When SessionFlags.b_3 is set, it is cleared and the feed is reloaded once, with
     * the user states re-applied to the current adapter.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.loadingState.value = true
        if (ch.qos.logback.classic.gaffer.SessionFlags.b_3) {
            ch.qos.logback.classic.gaffer.SessionFlags.b_3 = false
            setupHomeFeedAPI()
            homeAdapter.setValidStates(Pref.getUserStates())
        }

        val hashMap = Properties()
        hashMap.addAttribute("page-name", "Homefeed")
        AnalyticsDispatcher.trackEvent("Browse Page View", hashMap)
        // Re-adds the offset listener that onPause removed.
        binding.appBarLayout.addOnOffsetChangedListener(this)
        // A hide cancelled in onPause is scheduled again from a fresh QR response.
        if (binding.soCheckInBar.visibility == View.VISIBLE && runnable == null && handler == null) {
            homeViewModel.fetchQrCode(Pref.getOrgId())
        }
    }

    /**
     * The pending hide is cancelled here, so the bar stays until onResume fetches a fresh QR and
     * schedules another. loadingState false stops any run that slips through.
     */
    override fun onPause() {
        super.onPause()
        homeViewModel.loadingState.value = false
        removeHandlerForQrCode()
        binding.appBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun setPath(path: String) {
        this.path = path
    }

    override fun getPath(): String {
        return path
    }
    override fun getPageName(): String {
        return pageName
    }

    /**
     * OnObservers : all observers used in HomeFragment
     */

    private val payLaterLiveDataObserver: Observer<ApiResponse<CreditData>> = Observer { result ->
        if (result.isSuccess) {
            // Only successful replies with data change anything. The activation status is stored
            // first, then the pay-later user states are set or removed. A hidden banner removes
            // them outright. Without a limit set up, the pre-onboarding status decides: the listed
            // statuses add PAYLATER and any other removes it. With a limit, ACTIVATION_DONE adds
            // its state and stores the FI code, and any other status removes the state.
            // refreshAdapter then re-filters the feed.
            result.data?.let { creditResponse ->
                creditResponse.activationStatus?.let { activationStatus ->
                    Pref.setPayLaterActivationStatus(activationStatus)
                }
                if (creditResponse.isBannerHidden) {
                    Pref.removePayLaterUserState()
                } else {
                    if (!creditResponse.limitSetUp) {
                        creditResponse.fiCode?.let {
                            Pref.setFiId(it)
                        }
                        // Manage banner according to onboarding status
                        creditResponse.preOnboardingStatus?.let {
                            Pref.putString("KEY_PRE_ONBOARDING_BANNER_STATUS", it)
                            when (it) {
                                "ACTIVATION_URL_FETCHED",
                                "INCOMPLETE" -> Pref.addUserState("PAYLATER")

                                "APPLY",
                                "UNDER_REVIEW"-> Pref.addUserState("PAYLATER")

                                "PRE_APPROVED"-> Pref.addUserState("PAYLATER")

                                else -> Pref.removePayLaterUserState()
                            }
                        }
                    } else {
                        // Manage banner according to activation status
                        creditResponse.activationStatus?.let { activationStatus ->
                            when (activationStatus) {
                                "ACTIVATION_DONE" -> {
                                    Pref.addUserState("ACTIVATION_DONE")
                                    Pref.putString("KEY_PRE_ONBOARDING_BANNER_STATUS", activationStatus)
                                    creditResponse.fiCode?.let {
                                        Pref.setFiId(it)
                                    }
                                }

                                else -> Pref.removePayLaterUserState()
                            }
                        }
                    }
                }
                // Refresh banners with the updated user states
                refreshAdapter()
            }
        }
    }

    /**
     * A positive count shows the action banner with the count, and zero or less hides it. Failed
     * or data-less replies leave the banner as it was.
     */
    private val orderActionCountObserver : Observer<ApiResponse<Int>> = Observer {
        if (it.isSuccess) {
            it.data?.let { count ->
                if (count > 0) {
                    binding.viewActionRequestLayout.visibility = View.VISIBLE
                    binding.textRequestOrderQuantity.text = getString(R.string.newOrderRequiresAction, count.toString())
                } else {
                    ViewUtils2.hide(binding.viewActionRequestLayout)
                }
            }
        }
    }

    /**
     * Hides the loader on every reply, success or not, and keeps a successful count for
     * openRepeatOrderBottomSheet.
     */
    private val cartCountObserver : Observer<ApiResponse<Int>> = Observer {
        ViewUtils2.hide(binding.svLoadingProgress.root)
        if(it.isSuccess){
            it.data?.let { count ->
                homeViewModel.cartCount = count
            }
        }
    }

    /**
     * Each list rebuilds the whole adapter through initAdapter. An empty list shows layoutComing
     * with the stored category image, or no image when no key is stored; a non-empty list hides
     * it. A reply without data only stops the spinners.
     */
    private val appScreenItemsItemsObserver: Observer<ApiResponse<List<HomeModel>>> = Observer { response ->
        ViewUtils2.hide(binding.progressBar)
        // Stop the pull to refresh indicator once the list arrives
        if (binding.swipeRefreshHome.isRefreshing) {
            binding.swipeRefreshHome.isRefreshing = false
        }
        response.data?.let { listHomeModelItems ->
            val selectedStates = Pref.getUserStates().size
            println(selectedStates.toString())

            initAdapter(listHomeModelItems)
           AnalyticsTracker.trackEvent(
               "p_home",
               ActivityHolder(requireActivity())
           )

            if (listHomeModelItems.isEmpty()) {
                binding.layoutComing.visibility = View.VISIBLE
                val imageName = Pref.getString("category_image", "")
                var image: String? = imageName
                if (imageName.isEmpty()) {
                    image = null
                }
                ImageLoaderUtils.loadImageWithCallback(binding.imgCategory, image)
            } else {
                ViewUtils2.hide(binding.layoutComing)
            }
        }
    }

    /**
     * Hides the order progress on every update and shows an error only for failed replies.
     */
    private val createPOObserver: Observer<Resource<ApiResponse<PoData>>> = Observer { result ->
        viewModel.progressController.setVisible(false)
        result.consume { response ->
            if (!response.isSuccess) {
                showError(response.getErrorMessage(requireContext()))
            }
        }
    }

    /**
     * Finds the org whose customerId equals selectedOrg and requests the app config with that
     * org's status. A missing org, or a null or empty status, sends no request. A null selectedOrg
     * matches an org whose customerId is empty.
     */
    private val basicUserInfoObserver: Observer<ApiResponse<BasicUserInfo>> = Observer { apiResponse ->
        if(apiResponse.isSuccess){
            if(apiResponse.data!=null){
                val orgId = apiResponse.data?.selectedOrg ?: ""
                val org = apiResponse.data?.orgDetails?.let { list->
                        list.firstOrNull { orgDetails->
                            orgDetails.customerId == orgId
                        }
                }
                org?.let {
                    it.status?.let { status->
                        if(status.isEmpty()) {
                            null
                        } else {
                            status
                        }?.let{ userState->
                            getAppConfig(userState)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each loaded row comes back as a HomeModel whose index names the row to rebind; replies
     * without data are ignored.
     */
    private val homeItemObserver: Observer<ApiResponse<HomeModel>> = Observer {
        it.data?.let {dashboard ->
            homeAdapter.refreshItem(dashboard)
        }
    }

    /**
     * Resolves the session category id to its name and pushes it into the current adapter; a null
     * result becomes an empty name. Later adapters get the name from selectedCategoryName.
     */
    private val businessCategoryObserver : Observer<ApiResponse<BusinessCategory>> = Observer {
       if (it.data != null) {
           val selectedCategory  =  it.data?.getBusinessCategoryNameFor(Pref.getCategorySelectionForSession())
           selectedCategoryName = selectedCategory.orEmpty()
           homeAdapter.selectedCategory = selectedCategoryName
       }
    }

    /**
     * Any accepted categories in the reply mark commission as accepted. Otherwise, including a
     * null reply, acceptance is cleared and commission data is requested with progress shown.
     */
    private val rateCardStatusLiveDataObserver: Observer<ApiResponse<CommissionStatus>?> = Observer {
        dashboardViewModel.progressController.setVisible(false)
        if (it?.data?.categories.isNullOrEmpty().not()) {
            Pref.setCommissionAcceptStatus(true)
        } else {
            Pref.setCommissionAcceptStatus(false)

            val viewModel = dashboardViewModel
            viewModel.progressController.setVisible(true)
            viewModel.getSolvCommissionDataForHome()
        }

    }

    /**
     * A non-empty range list replaces the kept range ids and offers the rate card sheet, unless
     * commission is already accepted. An empty list does nothing, and a failure shows its error.
     */
    private val rateCardCategoriesLiveDataObserver: Observer<ApiResponse<CategoriesData>> = Observer {
        dashboardViewModel.progressController.setVisible(false)
        if (it.isSuccess) {
            if (it.data != null && it.data?.ranges.isNullOrEmpty().not()) {
                categoriesId = arrayListOf()
                it.data?.ranges.orEmpty().forEach { range ->
                    categoriesId.add(range.id)
                }
                if (Pref.getBoolean("COMMISSION_ACCEPT_STATUS").not()) {
                    showRateCardDialogFragment()
                }
            }
        } else {
            showError(it.getErrorMessage(requireContext()))
        }
    }

    /**
     * Only a reply whose data says consent is not given asks for the dashboard items again. Null,
     * data-less or consented replies do nothing.
     */
    private val consentAdditionalCommission: Observer<ApiResponse<AdditionalCommissionConsent>?> = Observer {
        it?.let { res ->
            res.data?.let { data->
                if (data.additionalCommissionConsent.not()) {
                    dashboardViewModel.getDashboardItems()
                }
            }
        }
    }
    private val postConsentStatusLiveDataObserver: Observer<ApiResponse<Any>> = Observer {
        dashboardViewModel.progressController.setVisible(false)
        // An accepted consent is read back, so the sheet isn't offered again when Home is shown.
        if (it.isSuccess) {
            dashboardViewModel.fetchSellerStatus()
        } else {
            // Failures show a short toast on the application context, and only while the fragment
            // has a context.
            context?.let { context ->
                val errorMessage = it.getErrorMessage(context)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
    /**
     * Success marks commission as accepted, so a later categories reply won't offer the sheet
     * again. Failures show a short toast while the fragment is attached.
     */
    private val postRateCardStatusLiveDataObserver: Observer<ApiResponse<CommissionStatus>> = Observer {
        dashboardViewModel.progressController.setVisible(false)
        if(it.isSuccess){
            Pref.setCommissionAcceptStatus(true)
        } else {
            context?.let { context ->
                val errorMessage = it.getErrorMessage(context)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private val getAdditionalDataLiveDataObserver: Observer<ApiResponse<ArrayList<CategoryAdditionalCommissionData>>> = Observer { data ->
        // The list comes again each time Home is shown: the sheet is offered only until the seller agrees.
        if (data.isSuccess && dashboardViewModel.dashboardItemsLive.value?.data?.additionalCommissionConsent != true) {
            data.data?.let {
                showAdditionalCommissionConsentDialogFragment(it)
            }
        }
    }

    /**
     * Inside consume, hides the loader that the repeat flow showed and shows an error only for
     * failed replies.
     */
    private val repeatOrderCartObserver : Observer<Resource<ApiResponse<Any>>> = Observer { result ->
        result.consume { response ->
            ViewUtils2.hide(binding.svLoadingProgress.root)
            if (!response.isSuccess) {
                showError(response.getErrorMessage(requireContext()))
            }
        }
    }

    /**
     * Shows the check-in bar with the first name and picture from salesChampDetails, then
     * schedules the bar's hide. A QR_Disabled string, a failed reply or a missing expiry show
     * nothing.
     */
    private val qrCodeForSoCheckInObserver : Observer<ApiResponse<QrCodeData>> = Observer{ result ->
        if(result.isSuccess){
            result.data?.let qrCodeData@{ qrCode->
                if(qrCode.qrString.equals("QR_Disabled")) {
                    return@qrCodeData
                }
                val expiryAt = qrCode.expiryAt
                if (expiryAt != null) {
                    val expiryInSecond = CommerceUtils.instance.secondsSinceRecentTimestamp(expiryAt)
                    // Only one hide can be pending. Later QR responses are ignored while handler
                    // or runnable is set. The runnable is not cleared after it runs, so the bar
                    // only reappears after removeHandlerForQrCode resets both fields on pause or
                    // a reload.
                    if (expiryInSecond < Long.MAX_VALUE && runnable == null && handler == null) {
                        binding.soCheckInBar.visibility = View.VISIBLE
                        binding.userNameMessage.text = getString(
                            R.string.has_checked_in_to_your_shop,
                            qrCode.salesChampDetails?.firstName ?: ""
                        )
                        ImageLoaderUtils.loadImageWithCallback(
                            binding.SoCheckInProfilePic,
                            qrCode.salesChampDetails?.profilePicId ?: ""
                        )
                        handler = Handler(Looper.getMainLooper())
                        // Hide the check-in bar once the remaining time of the minute has passed
                        runnable = Runnable {
                            if(homeViewModel.loadingState.value == true) {
                                _binding?.soCheckInBar?.let { ViewUtils2.hide(it) }
                            }
                        }
                        // The delay is (60 - expiryInSecond) seconds, so a value of 20 gives 40
                        // 000 ms. A value above 60 gives a negative delay, which Handler runs at
                        // once.
                        handler?.postDelayed(runnable!!, (60 - expiryInSecond) * 1000)
                    }
                }
            }

        }
    }

    /**
     * Row actions keyed by from. REPEAT_ORDERS keeps the row and starts the cart flow, and the
     * others open screens built from the row's fields. Unknown keys do nothing.
     */
    override fun repeatOrderListener(
        from: String,
        repeatOrderData: HomeData
    ) {
        when(from) {
            "REPEAT_ORDERS" -> {
                binding.svLoadingProgress.root.visibility = View.VISIBLE
                this.repeatOrderData = repeatOrderData
                openRepeatOrderBottomSheet()
            }
            "SINGLE_ORDER_ITEM" -> {
                // Order details open with the row's order id, as seen by a buyer.
                startActivity(Intent(activity,OlmGraphActivity::class.java).putExtra("Order Id",repeatOrderData.orderId).putExtra("FROM","BUYER"))
            }
            "MOQ_RANGE" -> {
                // maxRange is the part after the dash, so 10-50 gives 50. A range that doesn't
                // split into exactly two parts leaves it empty, and the title is built with an
                // empty value.
                var maxRange = ""
                repeatOrderData.range.split("-").let {
                    if(it.isNotEmpty() && it.size == 2) {
                        maxRange = it[1]
                    }
                }
                val bundle = NewSearchContainerFragment.buildArguments(
                    Pref.getCategorySelectionForSession(),
                    null,
                    titleDisplayString = context?.getString(R.string.moq_less_than_price_with_symbol,maxRange) ?: "",
                    showOnlyTitle = true,
                    filterType = "MOQ_RANGE",
                    rangeValue = repeatOrderData.range,
                    subCategoryId = repeatOrderData.childCategory
                )
                val intent = Intent(requireActivity(), NewProductListingActivity::class.java)
                intent.putExtras(bundle)
                intent.putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
                startActivity(intent)
            }
            "SHOP_BY_PRICE" -> {
                // An upper bound of exactly 10000000 takes the above_price text with the lower
                // bound; any other upper bound takes under_price with that upper bound. Example:
                // 5000-10000000 uses 5000, and 0-500 uses 500. A range that doesn't split in two
                // leaves the title empty.
                var priceText = ""
                val result = repeatOrderData.range.split("-")
                if(result.isNotEmpty() && result.size == 2) {
                    priceText =
                        if (result[1] == "10000000") {
                            context?.getString(R.string.above_price_with_symbol, result[0])
                        } else {
                            context?.getString(R.string.under_price_with_symbol, result[1])
                        }.orEmpty()
                }
                val bundle = NewSearchContainerFragment.buildArguments(
                    Pref.getCategorySelectionForSession(),
                    null,
                    titleDisplayString = priceText,
                    showOnlyTitle = true,
                    filterType = "SHOP_BY_PRICE",
                    rangeValue = repeatOrderData.range,
                    subCategoryId = repeatOrderData.childCategory
                )
                val intent = Intent(requireActivity(), NewProductListingActivity::class.java)
                intent.putExtras(bundle)
                intent.putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
                startActivity(intent)

            }

            "SEE_ALL_ORDERS" ->
                startActivity(Intent(activity, OrdersActivity::class.java).putExtra("fromSeeAllOrders", true))

            "SIMPLE_SELLER_SEE_ALL" ->{
                // The seller store opens for the session category and is titled with
                // selectedCategoryName.
                val intent = Intent(activity, SellerStoreActivity::class.java)
                intent.putExtra("CATEGORY_ID", Pref.getCategorySelectionForSession())
                intent.putExtra("CATEGORY_NAME", selectedCategoryName)
                binding.root.context.startActivity(intent)
            }
        }
    }

    /**
     * Activity result launchers must be registered before the fragment is created, hence the field
     * initializer. RESULT_OK reloads the feed, and anything else is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result?.resultCode == Activity.RESULT_OK) {
            setupHomeFeedAPI()
        }
    }
    /**
     * Accepting sends consent for the current org with progress shown;
     * postConsentStatusLiveDataObserver hides the progress and handles the reply.
     */
    private val additionalCommissionClickListener = object : RateCardAdditionalCommissionSheetFragment.CommissionClickListener {
        override fun onAccept() {
            val consentModel = AdditionalCommissionConsent(true, Pref.getOrgId())
            dashboardViewModel.progressController.setVisible(true)
            dashboardViewModel.sendCommissionConsent(consentModel)
        }
    }
    /**
     * The sheet's answer becomes clearCart. Nothing is sent if no repeat row has been kept.
     */
    private val onRepeatButtonClickListener = object : RepeatOrderChoiceListener {
        override fun onChoiceMade(clearCart: Boolean) {
            repeatOrderData?.let { stringHomeData ->
                binding.svLoadingProgress.root.visibility =View.VISIBLE
                dashboardViewModel.repeatReorderCart(RepeatOrderPayload(clearCart, stringHomeData.orderId, stringHomeData.sellerId)) }
        }
    }

    /**
     * Saves the new category and its image key, shows the spinner that appScreenItemsItemsObserver
     * hides, reloads the feed and logs the pick.
     */
    private val businessCategorySelectListener = object : CategorySelectListener {
        override fun onCategorySelected(category: BusinessCategory, isChanged: Boolean?) {
            Pref.setCategorySelection(category.id, category.title)
            Pref.setCategoryImage(category.imageKey ?: "")
            binding.progressBar.visibility = View.VISIBLE
            setupHomeFeedAPI()
            val properties = HashMap<String, Any?>()
            properties["category_name"] = category.title
            properties["page-name"] = "Homefeed"
            AnalyticsDispatcher.logEvent(AnalyticsEvent("Homepage", "search_category_selection", props = properties.mapValues { "${it.value}" }))
        }
    }

    /**
     * Resolves the link and starts the intent, with no special authorities or analytics. An
     * unresolved link does nothing.
     */
    private fun redirectThroughDeepLink(
        deeplink : String,
        imageUrl: String? = null,
        campaignName: String? = null,
        offerEndedTimestamp: Long? = null,
        termsAndConditionUrl: String? = null
    ){
        val intent = DeepLinkHelper.resolveIntent(
            requireContext(),
            deeplink,
            imageUrl,
            campaignName,
            offerEndedTimestamp,
            termsAndConditionUrl
        )
        if (intent != null) {
            requireContext().startActivity(intent)
        }
    }

    /**
     * Reject opens the commission screen. Accept posts the kept range ids for COMMERCE, and
     * postRateCardStatusLiveDataObserver records the outcome.
     */
    private val rateCardBottomSheetClickListener: RateCardAcceptBottomSheetFragment.ActionListener = object :
        RateCardAcceptBottomSheetFragment.ActionListener {
        override fun onReject() {
            val intent = Intent(activity, SolvCommissionActivity::class.java)
            startActivity(intent)
        }

        override fun onAccept() {
            val solvCommissionTncRequest = SolvCommissionTncRequest("COMMERCE", categoriesId)
            dashboardViewModel.postRateCardStatus(solvCommissionTncRequest)
        }
    }

    /**
     * showRateCardDialogFragment : This method is used to check condition and display bottom sheet when user is registered or a seller
     */

    private fun showRateCardDialogFragment(){
        // Only REGISTERED or SELLER onboarding statuses get the sheet. isRateCardVisible flips to
        // true on the first show and is never reset here, so later calls show nothing.
        val status = Pref.getOnboardingStatus()
        if (status == "REGISTERED" || status == "SELLER") {
            val rateCardBottomSheetFragment = RateCardAcceptBottomSheetFragment()
            rateCardBottomSheetFragment.setItemClickListener(rateCardBottomSheetClickListener)
            activity?.supportFragmentManager?.let {
                if (isRateCardVisible.not()) {
                    isRateCardVisible = isRateCardVisible.not()
                    rateCardBottomSheetFragment.show(it, "")
                }
            }
        }
    }

    /**
     * showAdditionalCommissionConsentDialogFragment : This method is used to check condition and display bottom sheet for Additional CommissionConsent from backend
     */

    private fun showAdditionalCommissionConsentDialogFragment(categoryCommissionsList: ArrayList<CategoryAdditionalCommissionData>){
        // Same status gate as the rate card sheet. The fixed tag lets the lookup below find a
        // sheet that is still in the activity's manager.
        val status = Pref.getOnboardingStatus()
        if (status == "REGISTERED" || status == "SELLER") {
            val rateCardBottomSheetFragment = RateCardAdditionalCommissionSheetFragment(categoryCommissionsList)
            rateCardBottomSheetFragment.setItemClickListener(additionalCommissionClickListener)
            activity?.supportFragmentManager?.let {
                // A sheet shown from an earlier Home (a new one each time Home shows) still stands.
                if (it.findFragmentByTag("additionalCommission") == null) {
                    rateCardBottomSheetFragment.show(it, "additionalCommission")
                }
            }
        }
    }

    /**
     * Same handling as handlePayLaterIntentResult; it is registered as a field for the same reason
     * as resultLauncher.
     */
    private val payLaterIntentListener =
        registerForActivityResult( ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            SnackbarHelper.make(
                binding.recyclerViewHome,
                getString(R.string.paylater_activate_status),
                isInfoSnackbar = true
            )?.show()
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.b_3) {
                dashboardViewModel.getPayLaterInfo()
            }
        }

}

/**
 * Result callback for a reorder purchase order, with the reply as its second argument. On success
 * with data it logs one reorder_proceed_button event per product, marks the order as checked out
 * from home, and opens the cart with the session pin and reorderAddress. Otherwise the error goes
 * to the order view model's progress controller, if the fragment still has a context.
 */
class ReorderProceedHandler(val fragment: HomeFragment) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {

        // The cast only checks that p2 is an ApiResponse; any other type throws here.
        val result: ApiResponse<PoData?> = p2 as ApiResponse<PoData?>

        if (result.isSuccess && result.data != null) {

            val poData = result.data as PoData

            poData?.let {

                // Without products no events are logged, but the cart still opens.
                it.products?.let { map ->

                    map.forEach {

                        val product = it.value
                        val list = fragment.getReorderVariantList(product)
                        // Params per product: name, id, category when present, chosen variants,
                        // and the PO and order ids.
                        val params: HashMap<String, Any?> = HashMap()

                        params["prod_name"] = product.itemName
                        params["product_id"] = product.productId
                        product.categoryId?.let {
                            params["category"] = it
                        }
                        params["selected_variants"] = list
                        params["po_id"] = poData.id
                        params["order_id"] = poData.orderId

                        @Suppress("UNCHECKED_CAST")
                        AnalyticsTracker2.trackAnalyticsEvent(
                            AnalyticsEvent(
                                "Search",
                                "reorder_proceed_button",
                                params as Map<String, Serializable>,
                                "Reorder Buy Proceed",
                                product.itemName,
                                null,
                                fragment.path
                            )
                        )
                    }
                }
                // Set before the order is handed to CartActivity.createIntent.
                it.isCheckOutFromHomePage = true

                fragment.activity?.startActivity(
                    fragment.context?.let { context ->
                        CartActivity.createIntent(
                            context, it, Pref.getSessionPin(), fragment.reorderAddress
                        )
                    })
            }

        } else {

            fragment.context?.let {
                fragment.viewModel.progressController.setError(result.getErrorMessage(it))
            }

        }
    }
}

/**
 * Result callback for the cart icon, with the reply as its second argument. It hides the cart
 * badge, then on success logs a cart_icon click and opens the cart, or on failure shows a generic
 * error snackbar. requireActivity and binding need the fragment attached with a live view.
 */
class CartResultHandler(val fragment: HomeFragment):(Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {

        val result: ApiResponse<Any?> = p2 as ApiResponse<Any?>

        ViewUtils2.hide(fragment.binding.cartBadge.root)
        if (result.isSuccess) {

            val activity = fragment.requireActivity()

            //Analytics call
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Homepage",
                    "cart_icon",
                    null,
                    "icon_click",
                    "cart_icon",
                )
            )

            val intent = Intent(activity, CartActivity::class.java)
            activity.startActivity(intent)
        } else {
            SnackbarHelper.build(
                fragment.binding.root,
                fragment.resources.getString(R.string.something_went_wrong),
                isError = true
            )?.show()
        }
    }
}
