/*
 * Wraps the API service for the clone feature: a suspend call that clones a product by id, and
 * paged product-detail streams built on a Pager over ProductDetailPagingSource.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import kotlinx.coroutines.flow.Flow

class CloneRepository constructor(val api: SmeApiService) {

    suspend fun cloneSellersOwnProduct(productId:String): ApiResponse<String> {
        return try {
            val result = api.cloneProduct(productId)
            result
        } catch (e: Exception) {
            // Any exception from the clone call is turned into an ApiResponse by
            // APIResponseHelper, so callers get a response object instead of a throw.
            APIResponseHelper.from(e)
        }
    }

    /**
     * Pages hold 6 items each, and the Paging library calls the factory lambda for a new source
     * whenever it needs one, such as after an invalidation.
     */
    fun getProductDetailPager(productId: Int?): Flow<PagingData<ProductDetailData>> {
        return Pager(
            PagingConfig(
                pageSize = 6
            )
        ) {
            ProductDetailPagingSource(api, productId)
        }.flow
    }

    /** The clone screen lists the seller's published products through the same pager. */
    fun getCatalogProductListing(pageSize: Int?) = getProductDetailPager(pageSize)

}
