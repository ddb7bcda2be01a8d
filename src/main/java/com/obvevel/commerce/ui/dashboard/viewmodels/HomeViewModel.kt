/*
 * Holds the dashboard home screen's state as MutableLiveData fields and starts each network fetch
 * in a coroutine through launch. Many public properties and functions are second names for the
 * same LiveData instance or the same fetch function, so a caller using either name sees the same
 * values. The dynamic-URL fetches (best offers, recent orders, widget components) run the
 * repository call on Dispatchers.IO, write the result into the HomeModel they were given, set its
 * dataUri to null and post that same model to home. Category lookups change selectedCategory in
 * place, and getCategory publishes a loading state on categoryTree before its request starts.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.favouritecategory.Category
import com.obvevel.commerce.api.model.favouritecategory.SaveFavouriteCategory
import com.obvevel.commerce.api.model.home.HomeModel
import com.obvevel.commerce.api.model.onboarding.revamped.BasicUserInfo
import com.obvevel.commerce.api.model.qrcode.QrCodeData
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import com.obvevel.commerce.ui.dashboard.home.HomeItemType
import com.obvevel.commerce.ui.dashboard.ESystemStatus
import com.obvevel.commerce.ui.dashboard.USystemResponse
import com.obvevel.commerce.ui.dashboard.repo.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both repositories are var, so they can be swapped after construction; the fetch jobs started
 * below are handed this view model and reach these repositories and LiveData through it.
 */
class HomeViewModel(
        var repository: HomeRepository,
        var catalogRepository: CatalogCategoryRepository
) : BaseViewModel() {

    // Each *LiveData property is an alias sharing the same instance as its source
    val home = MutableLiveData<ApiResponse<HomeModel>>()
    val homeLiveData = home
    val bestOffers = MutableLiveData<ApiResponse<BusinessCategory>>()
    val bestOffersLiveData = bestOffers
    val dynamicList = MutableLiveData<ApiResponse<List<HomeModel>>>()
    val dynamicListLiveData = dynamicList
    val userInfo = MutableLiveData<ApiResponse<BasicUserInfo>>()
    val userInfoLiveData = userInfo
    val categoryLive = MutableLiveData<Resource<ApiResponse<ProductCategory>>>()
    val categoryLiveData = categoryLive
    val favourite = MutableLiveData<Resource<ApiResponse<SaveFavouriteCategory>>>()
    val favouriteLiveData = favourite
    var lastQuery: String = ""
    var lastCategoryId: String = ""
    var lastFilter: String = ""
    /**
     * The reference is val but the list itself is mutable, so its contents can change while every
     * holder keeps the same list.
     */
    val favouriteCategories: ArrayList<Category> = ArrayList<Category>()
    /**
     * Starts as an empty ProductCategory; fetchCategoriesFor overwrites its children, title and id
     * in place instead of replacing the object.
     */
    var selectedCategory: ProductCategory = ProductCategory()
    var requestCount = 0

    val categoryTree = MutableLiveData<USystemResponse<List<CategoryTree>?>?>()
    val categoryTreeLiveData = categoryTree
    val qrCode = MutableLiveData<ApiResponse<QrCodeData>>()
    val qrCodeLiveData = qrCode

    val loadingLiveData  = MutableLiveData<Boolean>()

    var cartCount = 0
    val wishlistCount = MutableLiveData<ApiResponse<Int>>()
    val wishlistCountLiveData = wishlistCount

    // The names under which the fetch jobs and the home and category screens reach the states above
    val homeState = home
    val homeItem = home
    val bestOffersState = bestOffers
    val businessCategory = bestOffers
    val dynamicListState = dynamicList
    val appScreenItems = dynamicList
    val userInfoState = userInfo
    val qrCodeState = qrCode
    val wishlistCountState = wishlistCount
    /**
     * Shares the instance of wishlistCount, so the cart-count and wishlist-count names point at
     * the same LiveData.
     */
    val repeatOrderCartCount = wishlistCount
    val favouriteState = favourite
    val productCategory = categoryLive
    /**
     * A getter, not a stored alias, so it returns whatever selectedCategory holds at the time of
     * the call, even after selectedCategory is reassigned.
     */
    val categoryData get() = selectedCategory
    val loadingState = loadingLiveData
    /**
     * A separate instance with a different type from categoryTree; values that getCategory sets on
     * categoryTree never appear here.
     */
    val categoryTreeState = MutableLiveData<ApiResponse<List<CategoryTree>>>()
    val orderActionCount = MutableLiveData<ApiResponse<Int>>()
    var cartItemCount = 0
    var l1CategoryName = ""
    var l2CategoryName = ""
    var l3CategoryName = ""

    fun getBusinessCategory() {
        launch { fetchBusinessCategories() }
    }

    fun getCartCount() {
        // The job gets this view model itself and runs inside the coroutine started by launch;
        // nothing is returned to the caller.
        launch { GetCartCountCoroutine(this@HomeViewModel).execute() }
    }

    fun fetchRepeatOrderCartCount() = getCartCount()

    fun getOrderActionCount() {
        launch { FetchOrderActionCountJob(this@HomeViewModel).run() }
    }

    fun getBasicUserInfo() {
        launch { GetBasicUserCoroutine(this@HomeViewModel).execute() }
    }

    /**
     * userState and page go to the config request as its user status and page; the city is the
     * stored one.
     */
    fun getAppConfig(userState: String, page: String) {
        // Runs the three-argument getAppConfig overload inside the coroutine, passing an empty
        // string as its third argument.
        launch { getAppConfig(userState, page, "") }
    }

    fun fetchAppConfig(userState: String, page: String) = getAppConfig(userState, page)

    fun fetchQrCode(checkInCode: String) {
        launch { HomeQrCodeFetch(this@HomeViewModel, checkInCode).run() }
    }

    fun fetchProductCategory(categoryId: String) = fetchCategoriesFor(categoryId)

    fun homeItem(url: String, homeModel: HomeModel) = getWidgetComponent(url, homeModel)

    fun fetchWidgetComponent(url: String, homeModel: HomeModel) = getWidgetComponent(url, homeModel)

    fun fetchRecommendations(homeModel: HomeModel, dataUrl: String) {
        launch { HomeRecommendationsFetch(homeModel, this@HomeViewModel, dataUrl).run() }
    }

    fun getFavouriteCategory(homeModel: HomeModel, dataUrl: String, categoryId: String) {
        launch { fetchSelectedFavouriteCategories(homeModel, dataUrl, categoryId) }
    }

    fun fetchFavouriteCategories(homeModel: HomeModel, dataUrl: String, categoryId: String) =
        getFavouriteCategory(homeModel, dataUrl, categoryId)

    /**
     * The caller's categoryId is passed as the type argument and orgId as the storeId argument.
     */
    fun bestOffers(url: String, homeModel: HomeModel, categoryId: String, orgId: String) =
        getBestOffersFromDynamicURL(url, homeModel, categoryId, orgId)

    fun fetchBestOffers(url: String, homeModel: HomeModel, categoryId: String, storeId: String) =
        getBestOffersFromDynamicURL(url, homeModel, categoryId, storeId)

    fun reorderCart(dataUrl: String, homeModel: HomeModel) = getRecentOrderFromDynamicURL(dataUrl, homeModel)

    fun fetchWidgetItems(dataUrl: String, homeModel: HomeModel) = getRecentOrderFromDynamicURL(dataUrl, homeModel)

    fun fetchPriceRange(homeModel: HomeModel, dataUri: String) {
        launch { HomePriceRangeFetch(homeModel, this@HomeViewModel, dataUri).run() }
    }

    fun fetchShopByPrice(homeModel: HomeModel, dataUri: String) = fetchPriceRange(homeModel, dataUri)

    fun getMoqRangeData(homeModel: HomeModel, dataUri: String) {
        launch { FetchMoqRangeDataJob(homeModel, this@HomeViewModel, dataUri).run() }
    }

    fun fetchShopByMoq(homeModel: HomeModel, dataUri: String) = getMoqRangeData(homeModel, dataUri)

    fun getHomeItem(homeModel: HomeModel, dataUrl: String) {
        launch { FetchHomeItemFromDynamicUrlJob(homeModel, this@HomeViewModel, dataUrl).run() }
    }

    fun fetchWidgetData(homeModel: HomeModel, dataUrl: String) = getHomeItem(homeModel, dataUrl)

    fun saveFavouriteCategories(saveFavouriteCategory: SaveFavouriteCategory) {
        launch { saveSelectedCategories(saveFavouriteCategory) }
    }

    fun fetchCategoriesFor(query: String) {
        launch {
            val it = catalogRepository.getProductCategories(query)
            // A missing response body resets the fields rather than keeping old ones: with data
            // null, children becomes an empty list and title and id become empty strings.
            selectedCategory.children = it.data?.children ?: arrayListOf()
            selectedCategory.title = it.data?.title ?: ""
            selectedCategory.id = it.data?.id ?: ""
            // selectedCategory is updated before the response and categoryLive are passed to h.h,
            // so categoryData already holds the new values at that point.
            h.h(it, categoryLive)
        }
    }

    fun getBestOffersFromDynamicURL(url: String, homeModel: HomeModel, type: String, storeId: String) {
        launch {
            // Only the repository call is moved to Dispatchers.IO; the code after withContext runs
            // back in the launch's own context, where home.value is set.
            val response = withContext(Dispatchers.IO) {
                repository.getBestOffersFromDynamicURL(url, type, storeId)
            }
            // bestOfferCampaigns is replaced only when the response has data; with no data the
            // model keeps the campaigns it already had.
            response.data?.let {
                homeModel.bestOfferCampaigns = it
            }
            homeModel.let {
                // dataUri is set to null whether or not data arrived, and the same model object,
                // not a copy, is wrapped and posted to home.
                it.dataUri = null
                this@HomeViewModel.home.value = ApiResponse(it)
            }
        }
    }

    fun getRecentOrderFromDynamicURL(url: String, model: HomeModel) {
        launch {
            val response = withContext(Dispatchers.IO) { repository.getRecentOrderFromDynamicURL(url) }
            (response.data ?: emptyList()).also { model.data = it }
            model.dataUri = null
            this@HomeViewModel.home.value = ApiResponse(model)
        }
    }

    fun getWidgetComponent(url: String, model: HomeModel) {
        launch {
            val response = withContext(Dispatchers.IO) { repository.getWidgetComponent(url) }
            response.data?.let {
                // wdgCompType is null when componentTypeObj is null and is then passed as is to
                // every f.g call below.
                val wdgCompType = model.componentTypeObj?.name

                // f.g is called with wdgCompType and one HomeItemType's type at a time, and the
                // first branch whose call returns true is the only one applied; the extra-small,
                // small and medium product types all copy productList.
                if (f.g(wdgCompType, HomeItemType.ITEM_PRODUCT_EXTRASMALL.type) || f.g(wdgCompType, HomeItemType.ITEM_PRODUCT_SMALL.type) ||
                    f.g(wdgCompType, HomeItemType.ITEM_PRODUCT_MEDIUM.type)) {

                    model.productList = it.productList
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_COMPLEX_SELLER.type)) {

                    model.complexSellerDataList = it.complexSellerDataList
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_CITY.type)) {

                    model.cityDataList = it.cityDataList
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_BANNER_WIDGET.type)) {

                    model.bannerData = it.bannerData
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_SELLER_LIST.type)) {

                    // The seller-list type reads the same complexSellerDataList field as the
                    // complex-seller branch but stores it in sellerData.
                    model.sellerData = it.complexSellerDataList
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_CAMPAIGN.type)) {

                    model.dynamicCampaignList = it.campaignData
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_CATEGORY.type)) {

                    model.categoryDataList = it.categoryList
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_RECENT_SEARCH.type)) {

                    model.recentSearchDataList = it.recentSearchDataList
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_CATEGORY_SEARCH.type)) {

                    model.searchCategoryDataList = it.searchCategoryDataList
                }
                else if (f.g(wdgCompType, HomeItemType.ITEM_POPULAR_SEARCH.type)) {

                    model.popularSearchDataList = it.popularSearchDataList
                }
            }
            // Runs after the branch chain even when data is null or no branch matched, so the
            // model is then posted with only dataUri changed.
            model.let {
                it.dataUri = null
                this@HomeViewModel.home.value = ApiResponse(it)
            }
        }
    }

    /**
     * Loads the category tree of a favourite category into categoryTree, reporting the loading
     * stage first.
     */
    fun getCategory(categoryId: String) {
        // Set before launch, so observers get LOADING before the request starts and before SUCCESS
        // or FAILED arrives.
        categoryTree.value = USystemResponse(ESystemStatus.LOADING)
        launch {
            val response = withContext(Dispatchers.IO) { repository.getCategoryTree(categoryId) }
            // A failed response produces FAILED without data; on success data is passed even if
            // the response's data is null.
            categoryTree.value = if (response.isSuccess) {
                USystemResponse(ESystemStatus.SUCCESS, response.data)
            } else {
                USystemResponse(ESystemStatus.FAILED)
            }
        }
    }

    companion object {

        /**
         * JvmStatic exposes this as a static method on HomeViewModel for Java callers, who must
         * pass the view model in explicitly.
         */
        @JvmStatic
        fun launchFetch(model: HomeViewModel, appId: String?, appVersion: String?) {
            model.launch {
                // Null appId or appVersion becomes an empty string, and null is passed as the
                // third argument; the result of getAppConfig is not stored anywhere in this
                // function.
                model.repository.getAppConfig(appId.orEmpty(), appVersion.orEmpty(), null)
            }
        }
    }
}
