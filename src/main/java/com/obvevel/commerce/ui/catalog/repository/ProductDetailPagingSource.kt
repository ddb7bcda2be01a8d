/*
 * Pages through products filtered as PUBLISHED with the stored org id, newest updatedDate first,
 * for the Paging library. With a null pageSize it asks for 20 items per page and keeps offering a
 * next key. With a pageSize set, it loads that many items and stops after one page.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.appstate.Pref

class ProductDetailPagingSource(
    private val apiService: SmeApiService,
    private val pageSize: Int?
) : PagingSource<Int, ProductDetailData>() {

    @Suppress("DEPRECATION")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductDetailData> {
        return try {
            // A null key, or a key of zero or below, starts at page 1.
            val page = params.key?.takeIf { it > 0 } ?: 1
            // The default of 20 applies only when pageSize is null, so a caller-given size is
            // always used as it stands.
            val size = pageSize ?: 20
            val response = apiService.getSellerProducts(
                page,
                size,
                Pref.getOrgId(),
                "PUBLISHED",
                false,
                "updatedDate:DESC"
            )
            LoadResult.Page(
                data = response.list,
                prevKey = if (page <= 1) null else page - 1,
                // With a fixed page size only a single page is loaded
                nextKey = if (pageSize == null && response.totalPages >= page) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * The refresh key is rebuilt from the nearest page: prevKey 4 gives 5, otherwise nextKey minus
     * 1, so a first page with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductDetailData>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
