/*
 * Wraps SmeApiService catalog calls so that each suspend method returns an ApiResponse instead of
 * throwing, with any Exception from the service turned into a response by APIResponseHelper.from.
 * Only getBusinessCategories adds caching: it writes successful results under a fixed key and, on
 * failure, returns the cached copy when ResponseCacheUtils has one. Callers therefore check the
 * returned response rather than catching exceptions.
 */
package com.obvevel.commerce.ui.catalog.repository

import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.favouritecategory.SaveFavouriteCategory
import com.obvevel.commerce.ui.productdetail.modal.ProductType
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import com.obvevel.commerce.utils.cache.ResponseCacheUtils

class CatalogCategoryRepository(val apiService: SmeApiService) {

    suspend fun getBusinessCategories(): ApiResponse<BusinessCategory> {
        // The try/catch yields an ApiResponse on both paths, so the isSuccess check below sees
        // every outcome through one value.
        val response = try {
            apiService.getBusinessCategories()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

        // Cache Management: store fresh data, fall back to the cached copy on failure
        return if (response.isSuccess) {
            // Only successful responses are written, so a failed call never overwrites the last
            // good cached copy.
            ResponseCacheUtils.writeCache("businessCategoriesCache", response)
            response
        } else {
            // The cached value is cast to the typed response; if the getter yields null, the fresh
            // non-successful response is returned as is.
            @Suppress("UNCHECKED_CAST")
            (ResponseCacheUtils.getCachedBusinessCategories() as ApiResponse<BusinessCategory>?) ?: response
        }

    }

    suspend fun getCategoryTreeAsync(id: String): ApiResponse<ApiContent<List<CategoryTree>>> {
        return try {
            // The second argument is always passed as the fixed value 50, whatever id is given.
            apiService.getCategoryTrees(id, 50)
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

    suspend fun getProductCategories(id: String): ApiResponse<ProductCategory> {
        return try {
            apiService.getProductCategory(id)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * This overload takes no id and calls a different service endpoint from the id-taking version
     * above.
     */
    suspend fun getProductCategories(): ApiResponse<ProductCategory> {
        return try {
            apiService.getProductCategories()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getProductType(id: String): ApiResponse<List<ProductType>>{
        return try {
            apiService.getProductType(id)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    }

    suspend fun saveSelectedCategories(category: SaveFavouriteCategory): ApiResponse<SaveFavouriteCategory>{
        return try {
            apiService.saveFavouriteCategory(category)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

}
