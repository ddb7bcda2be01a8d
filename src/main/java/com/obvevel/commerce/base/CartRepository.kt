/*
 * Wraps SmeApiService calls in suspend methods that return the service's ApiResponse on success.
 * On any Exception, each method instead converts it into an ApiResponse through
 * APIResponseHelper.from. The methods hold no state beyond the injected service, so they can be
 * called in any order. Several requests read values from Pref, or generate a random UUID, at the
 * moment they are called.
 */
package com.obvevel.commerce.base

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerSlabRequest
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.dashboard.model.RequestParamNotificationReadCount
import com.obvevel.commerce.ui.dashboard.model.ResponseUnreadNotificationCount
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import java.util.UUID

class CartRepository(private val apiService: SmeApiService) {

    suspend fun getMultiCartAsync(): ApiResponse<GetMultiCartResponseData> {
        return try {
            apiService.getSellerCartAdvance()
        } catch (e: Exception) {
            // The type argument is written out here; the other methods let it be inferred from
            // their return type.
            APIResponseHelper.from<GetMultiCartResponseData>(e)
        }
    }

    suspend fun getCartCount(): ApiResponse<Int> {
        return try {
            apiService.getCartCount()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * categoryId is sent whole inside a SellerSlabRequest, and every call generates a new random
     * UUID string as the first argument.
     */
    suspend fun getSmeSlabList(categoryId: ArrayList<String>): ApiResponse<SmeSlabList> {
        return try {
            // The service's first parameter keeps its default value
            apiService.createSellerSlabs(java.util.UUID.randomUUID().toString(), SellerSlabRequest(categoryId))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun fetchMyDocuments(): ApiResponse<MyDocumentData> {
        return try {
            // The customer id is read from Pref on each call, so the request uses whatever Pref
            // holds at that moment.
            apiService.getMyDocuments(Pref.getCustomerId())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getDynamicColorList(): ApiResponse<List<ColorWithCode>> {
        return try {
            apiService.getColorsWithCode()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getUnreadNotificationCount(): ApiResponse<ResponseUnreadNotificationCount> {
        return try {
            // The unread count is always requested for the fixed value "COMMERCE".
            apiService.getUnreadNotificationCount("COMMERCE")
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun markNotificationCountAsRead(requestParamNotificationReadCount: RequestParamNotificationReadCount): ApiResponse<Any> {
        return try {
            apiService.markNotificationRead(requestParamNotificationReadCount)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun notifyBuddyAppForPanBlockerFor2LacsAboveOrder(): ApiResponse<Any> {
        return try {
            // Pref.getOrgId() is read on every call, and a fresh random UUID is generated each time, so
            // two calls never send the same second value.
            apiService.notifySoPanRequest(Pref.getOrgId(), UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
