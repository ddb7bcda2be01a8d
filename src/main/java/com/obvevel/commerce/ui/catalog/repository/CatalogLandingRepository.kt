/*
 * Supplies catalog data from SmeApiService. Two suspend calls turn service exceptions into
 * ApiResponse values, and a Paging 3 flow delivers seller products. The public apiService is also
 * what the factories in this package read to build their data sources.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import kotlinx.coroutines.flow.Flow

class CatalogLandingRepository(val apiService: SmeApiService) {

    suspend fun getProductCategories(): ApiResponse<ProductCategory> {
        return try {
            apiService.getProductCategoryList()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getSMEProductsCount(): ApiResponse<ProductCount> {
        return try {
            // getProductCount's result is wrapped in an ApiResponse here, while the other service
            // calls already return one.
            ApiResponse(apiService.getProductCount())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /** The seller's newest published products, one page of pageSize (all pages when null). */
    fun getSellerProducts(pageSize: Int?): Flow<PagingData<ProductDetailData>> =
        Pager(PagingConfig(pageSize = pageSize ?: 20)) {
            // Pager calls this lambda for each new paging generation, for example after an
            // invalidation, so a fresh source is built each time. The source receives the raw
            // pageSize, null included, while PagingConfig falls back to 20.
            ProductDetailPagingSource(apiService, pageSize)
        }.flow
}
