/*
 * Wraps each home-dashboard call on SmeApiService in a suspend function that returns an
 * ApiResponse, and turns any Exception thrown by the call into a response through
 * APIResponseHelper.from instead of letting it reach the caller. Several methods fill in request
 * parameters from Pref (session category selection, city, pincode, preferred language, seller
 * flag), reading them fresh on each call. The class holds no state besides apiService, so its
 * methods can be called in any order and independently of one another.
 */
package com.obvevel.commerce.ui.dashboard.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.einvoice.CreateRequest
import com.obvevel.commerce.api.model.einvoice.EInvoiceInfoData
import com.obvevel.commerce.api.model.favouritecategory.MyFavouriteCategory
import com.obvevel.commerce.api.model.feed.Feed
import com.obvevel.commerce.api.model.home.HomeData
import com.obvevel.commerce.api.model.home.HomeDataWrapper
import com.obvevel.commerce.api.model.home.HomeModel
import com.obvevel.commerce.api.model.onboarding.revamped.BasicUserInfo
import com.obvevel.commerce.api.model.paylater.CreditData
import com.obvevel.commerce.api.model.qrcode.QrCodeData
import com.obvevel.commerce.appstate.Pref
import java.util.UUID

class HomeRepository(val apiService: SmeApiService) {

    suspend fun getAppConfig(
        platformName: String, currentVersion: String,
        cityName: String?
    ): ApiResponse<List<HomeModel>> {
        // Falls back to the stored city when none is given
        val city = if (cityName.isNullOrEmpty()) Pref.getCity() else cityName
        // isNullOrEmpty treats "" the same as null, so both fall back to Pref.getCity(). The
        // session category selection and preferred language always come from Pref, never from
        // arguments.
        return try {
            apiService.getAppConfig(
                Pref.getCategorySelectionForSession(),
                city,
                currentVersion,
                platformName,
                Pref.getPreferredLanguage()
            )
        } catch (e: Exception) {
            // Because the catch covers every Exception, callers must inspect the returned
            // ApiResponse for failure rather than wrap these calls in try/catch.
            APIResponseHelper.from(e)
        }
    }

    suspend fun getHomeItemFromDynamicURL(
        homeURL: String
    ): ApiResponse<HomeDataWrapper> {
        return try {
            apiService.getHomeDataPage(homeURL)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getRecommendationsFromDynamicURL(
        homeURL: String
    ): ApiResponse<List<Feed>> {
        return try {
            // The literal 1 and the Pref pincode and city are sent on every call, and the three
            // nulls are passed unchanged, so only homeURL varies between calls.
            apiService.getFeeds(
                homeURL, 1, Pref.getPincode(), Pref.getCity(), null, null,
                Pref.getCategorySelectionForSession(), null
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getPriceRangeDataURL(
        homeURL: String
    ): ApiResponse<HomeDataWrapper> {
        return try {
            // The price-range path uses getHomeDataWrapperByUrl, while getHomeItemFromDynamicURL
            // uses getHomeDataPage, even though both return HomeDataWrapper.
            apiService.getHomeDataWrapperByUrl(homeURL)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getMoqRangeDataURL(
        homeURL: String
    ): ApiResponse<HomeDataWrapper> {
        return try {
            // This is the same getHomeDataPage endpoint as getHomeItemFromDynamicURL, so the two
            // methods differ only in name.
            apiService.getHomeDataPage(homeURL)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getWidgetComponent(
        homeURL: String
    ): ApiResponse<HomeDataWrapper> {
        return try {
            apiService.getHomeDataWrapperByUrl(homeURL)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getSelectedFavouriteCategoriesFromDynamicURL(homeURL: String, userId: String): ApiResponse<MyFavouriteCategory> {
        return try {
            // userId is forwarded with the URL as given; nothing here checks that it is non-empty.
            apiService.getMyFavouriteCategory(homeURL, userId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getRecentOrderFromDynamicURL(
        homeURL: String
    ): ApiResponse<List<HomeData>> {
        return try {
            apiService.getHomeData(homeURL)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getCategoryTree(id: String): ApiResponse<List<CategoryTree>> {
        return try {
            apiService.getCategoryTreeById(id)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getBestOffersFromDynamicURL(homeURL: String, cityId: String, rewardsURL: String)
            : ApiResponse<List<BestOfferCampaign>> {
        return try {
            // cityId and rewardsURL are passed through unchanged; the city is not taken from Pref
            // here.
            apiService.getBestOfferCampaigns(homeURL, cityId, rewardsURL)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getRevampedUser(): ApiResponse<BasicUserInfo> {
        return try {
            apiService.getBasicUserInfo()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getOrderActionCount(): ApiResponse<Int> {
        return try {
            // The count request depends on the seller flag stored in Pref at the moment of the
            // call.
            apiService.getFtlCount(Pref.isSeller())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getCartCount(): ApiResponse<Int> {
        return try {
            apiService.getCartCount()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getQrCodeForSoCheckIn(outletID: String?): ApiResponse<QrCodeData> {
        return try {
            // A new random UUID is generated on each call, so repeated check-ins send different
            // identifiers. A null outletID is forwarded as-is.
            apiService.fetchQrCode(UUID.randomUUID().toString(), outletID)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getEInvoiceInfo(): ApiResponse<EInvoiceInfoData> {
        return try {
            apiService.getEInvoicePreference()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getCreditDetails(): ApiResponse<CreditData>{
        return try {
            // CreditData is fetched from the invoice setup endpoint; no other transformation
            // happens here.
            apiService.getInvoiceSetupDetails()
        } catch (e: Exception){
            APIResponseHelper.from(e)
        }
    }

    suspend fun postEInvoiceInfo(
        frequency: String?,
        reminderDate: String?,
        status: Boolean,
        needsEdit: Boolean
    ): ApiResponse<EInvoiceInfoData> {
        return try {
            // The CreateRequest constructor takes status, reminderDate and frequency in a
            // different order from this method's parameters. It is built inside try, so a failure
            // here also becomes an error response.
            val createRequest = CreateRequest(status, reminderDate, frequency)
            // needsEdit selects the endpoint. For example, needsEdit=false with status=true
            // creates a new preference, while needsEdit=true sends the same request body as an
            // update.
            if (!needsEdit) apiService.createEInvoicePreference(createRequest) else apiService
                .updateEInvoicePreference(createRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
