/*
 * Loads search results for one fixed query, page by page, for the Paging library. Each page asks
 * the API for 20 items with the stored org id. A missing list becomes an empty page, and any
 * exception becomes an error result instead of being thrown.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.appstate.Pref

class ClonePagingSource(
    private val apiService: SmeApiService,
    private val query: String
) : PagingSource<Int, ProductDetailData>() {

    @Suppress("DEPRECATION")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductDetailData> {
        return try {
            // A null key on the first load, or a key of zero or below, falls back to page 1, so
            // page numbers start at 1.
            val page = params.key?.takeIf { it > 0 } ?: 1
            val response = apiService.searchProducts(page, 20, query, Pref.getOrgId())
            LoadResult.Page(
                data =  response.data?.list ?: emptyList(),
                prevKey = if (page <= 1) null else page - 1,
                nextKey = if ((response.data?.totalPages ?: 0) >= page) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ProductDetailData>): Int? {
        // On refresh, the page nearest the anchor gives its own key back: prevKey 2 gives 3, or
        // with no prevKey, nextKey 2 gives 1. With no anchor the result is null.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
