/*
 * Runs SmeApiService calls as suspend functions that report failure in the returned ApiResponse
 * rather than by throwing: any Exception caught is turned into a response by
 * APIResponseHelper.from. Two methods wrap the service's raw result in ApiResponse, while the
 * others return the service's ApiResponse unchanged.
 */
package com.obvevel.commerce.ui.sme.profile.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.po.CreatePORequest
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerSlabRequest
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode

/**
 * Public so that SmeProfileDataFactory and FilteredDataFactory can pass it to the data sources
 * they create.
 */
class SmeProfileRepository constructor(val apiService: SmeApiService) {

    /**
     * Wraps the raw addBulkLineItems result with the ApiResponse constructor.
     */
    suspend fun addItemToPO(cartId: String,sessionId:String,variants: PostVariants): ApiResponse<PoData> {
        return try {
            val response = apiService.addBulkLineItems(cartId,sessionId,variants)
            ApiResponse(response)
        } catch (e:Exception){
            // The explicit return exits with the error response, giving the same result as the try
            // expression's value.
            return APIResponseHelper.from(e)
        }

    }

    suspend fun createPO(request: CreatePORequest):ApiResponse<PoData>{
        return try {
            // As in addItemToPO, the raw result is wrapped rather than returned directly.
            val response= apiService.createPurchaseOrder(request)
            ApiResponse(response)
        }catch (e:Exception){
            return APIResponseHelper.from(e)
        }
    }

    suspend fun getAddressConfig(pinCode:String): ApiResponse<InventoryAddressConfig> {
        return try {
            // A new random UUID string is sent on every call, so repeated lookups for the same pin
            // code do not share that argument.
            val response = apiService.getAddressConfig(pinCode, java.util.UUID.randomUUID().toString())
            response
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

    suspend fun getDynamicColorList():ApiResponse<List<ColorWithCode>>{
        return try {
            val response = apiService.getColorsWithCode()
            response
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

    suspend fun getSmeSlabList(idList: ArrayList<String>): ApiResponse<SmeSlabList> {
        return try {
            // the leading parameter keeps its default value
            val response = apiService.createSellerSlabs(
                java.util.UUID.randomUUID().toString(), SellerSlabRequest (idList)
            )
            response
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

    suspend fun postAddToMultiCartAsync(cartId: String, sessionId: String, variants: PostVariants): ApiResponse<SellerOrderData> {
        return try {
            // The service already returns an ApiResponse, so it is the try expression's value as
            // is.
            apiService.addMultiVariantsToCart(cartId, sessionId, variants)
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

    suspend fun smeProfile(sellerId: String): ApiResponse<SmeProfile> {
        return try {
            val response = apiService.getOtherSmeProfile(sellerId)
            response
        }catch (e:Exception){
            APIResponseHelper.from(e)
        }
    }

}
