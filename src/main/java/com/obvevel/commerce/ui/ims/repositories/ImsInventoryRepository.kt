/*
 * Wraps SmeApiService calls used by the inventory screens. Any exception thrown by a call is
 * converted with APIResponseHelper.from, so callers get an ApiResponse rather than an exception
 * from the request. The class holds no state beyond the service, and InventoryPagingSourceFactory
 * reads apiService directly to build paging sources.
 */
package com.obvevel.commerce.ui.ims.repositories

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.ims.model.InventoryItem
import com.obvevel.commerce.ui.ims.model.WareHouseAddress

class ImsInventoryRepository(
    val apiService: SmeApiService,
) {
    suspend fun fetchFilterCategories(key: String): ApiResponse<HashMap<String, List<String>>> {
        return try {
            apiService.getCategoriesSpill(key)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun fetchInventoryCategories(): ApiResponse<HashMap<String, String>> {
        return try {
            apiService.getInventoryCategories()

        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun fetchWarehouseList(sellerId: String): ApiResponse<List<WareHouseAddress>> {
        return try {
            apiService.getWarehousesBySeller(
                null,
                sellerId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updateInventory(json: String): ApiResponse<List<InventoryItem>> {
        // Parsing happens outside the try, so malformed JSON throws out of this method instead of
        // becoming an error response. A null parse result, as Gson gives for empty input, falls
        // back to an empty JsonArray.
        val gson = GsonBuilder().create()
        val jsonArry = gson.fromJson(json, JsonArray::class.java) ?: JsonArray()
        println("-------------------------------------------+" + jsonArry)
        return try {
            apiService.updateInventory(jsonArry)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
