/*
 * Loads a seller's products in pages of 20, using category search when categoryId is non-empty and
 * otherwise the store's published product list. Either path yields an SmeProduct whose list
 * becomes the page; on page 1 the total element count is copied onto the first product.
 * Cancellation is rethrown, and other failures become Error results.
 */
package com.obvevel.commerce.ui.sme.profile.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.sme.product.SmeProduct
import kotlin.coroutines.cancellation.CancellationException

class ProductDataSource(
    private val apiService: SmeApiService,
    private val categoryId: String?,
    private var storeId: String?
) : PagingSource<Int, ProductDetailData>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductDetailData> {
        val page = params.key?.takeIf { it > 0 } ?: 1

        var response: SmeProduct? = null
        try {
            if (!categoryId.isNullOrEmpty()) {
                // This path passes params.key unchanged, so the initial load sends null instead of
                // the normalised page 1.
                apiService.searchSellerProducts(
                    params.key,
                    20,
                    categoryId,
                    storeId.orEmpty(),
                    ""
                ).data.apply {
                    response = this
                }
            } else {
                response = apiService.getSellerProducts(
                    page,
                    20,
                    storeId.orEmpty(),
                    "PUBLISHED",
                    false,
                    ""
                )
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of turning into an error
            // page.
            if (e is CancellationException) throw e
            return LoadResult.Error(e)
        }
        response?.let { smeProduct ->
            if (page == 1) {
                // The total is attached to the first item only on page 1.
                smeProduct.list?.firstOrNull()?.totalListCount = smeProduct.totalElements
            }

        }



        // Paging forward stops only when the returned list is empty; earlier pages exist for every
        // page above 1.
        return LoadResult.Page(
            data = response?.list ?: emptyList(),
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (response?.list?.isEmpty() == true) null else page + 1
        )
    }


    override fun getRefreshKey(state: PagingState<Int, ProductDetailData>): Int? {
        // Refresh starts at the page nearest the anchor; for example, a page with prevKey 2 gives
        // 3, and a page with no prevKey but nextKey 2 gives 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
