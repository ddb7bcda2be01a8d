/*
 * Wraps SmeApiService calls for the sets screens so that each suspend method returns an
 * ApiResponse instead of throwing. Any Exception from a call becomes an error response through
 * APIResponseHelper.from. The read methods fetch category trees, product schemas, variation themes
 * and theme attributes, and the write methods send product payloads. The class keeps no state
 * beyond the injected api, so its methods can be called in any order.
 */
package com.obvevel.commerce.ui.sets.repo

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent
import org.json.JSONObject

class SetRepository(private val api: SmeApiService) {

    suspend fun getCategoryTreeAsync(categoryId: String):ApiResponse<List<CategoryTree>>{
        return try {
           api.getCategoryTreeById(categoryId)
        } catch (e: Exception){
            APIResponseHelper.from(e)
        }
    }

   suspend fun getSchemaByCategoryIdAsync(marketPlaceId: String, categoryId:String): ApiResponse<Schema?> {
        return try {
            // Unlike the other reads, the raw schema is wrapped here, so a null schema gives a
            // response whose data is null rather than an error.
            ApiResponse(data = api.getProductSchema(marketPlaceId,categoryId))
        } catch (e: Exception){
            APIResponseHelper.from(e)
        }
    }


    suspend fun getSetThemeAttributesAsync(variationThemeId: String): ApiResponse<ApiContent<VariationContent>?>{
        return try {
            api.getVariationAttributesByTheme(variationThemeId)
        } catch (e: Exception){
            APIResponseHelper.from(e)
        }
    }


    suspend fun getVariationThemesAsync(marketplaceId: String, name:String): ApiResponse<List<VariationTheme>>{
        return try {
            api.getVariationThemesForType(marketplaceId, name)
        } catch (e: Exception){
            APIResponseHelper.from(e)
        }
    }




    suspend fun postAddProduct(obj: JSONObject): ApiResponse<Any?> {
        return   try {
            // Gson has no direct bridge from org.json, so the JSONObject is printed to text and
            // reparsed into the JsonObject the service takes; malformed text fails inside the try
            // and becomes an error response.
            val gson = GsonBuilder().create()
            api.createProduct(gson.fromJson(obj.toString(), JsonObject::class.java))
        } catch (e: Exception){
            APIResponseHelper.from(e)
        }

    }


     suspend fun postDraftProduct(obj: JsonObject): ApiResponse<Any?> {
         return try {
             // The payload is already a Gson JsonObject, so it is passed through without
             // conversion.
             api.createDraftProduct(obj)
         }catch (e: Exception){
             APIResponseHelper.from(e)
         }

    }


    suspend fun updateProduct(obj: JSONObject): ApiResponse<Any?> {
        return  try {
            // Uses the same text round-trip as postAddProduct before calling updateProducts.
            val gson = GsonBuilder().create()
            api.updateProducts(gson.fromJson(obj.toString(), JsonObject::class.java))
        } catch (e: Exception){
            APIResponseHelper.from(e)
        }
    }



}
