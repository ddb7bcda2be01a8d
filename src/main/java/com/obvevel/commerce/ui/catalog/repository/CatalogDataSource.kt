/*
 * Supplies the Paging library with pages of product commission entries from
 * getCommissionMetaForSku, 20 per page, filtered by the search text. load works out the page from
 * the key and the next key from the response metadata. getRefreshKey picks the page a refresh
 * restarts from.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.product.ProductCommission

class CatalogDataSource(
    private val apiService: SmeApiService,
    private val query: String
) : PagingSource<Int, ProductCommission>() {

    @Suppress("DEPRECATION")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductCommission> {
        return try {
            // Pages are 1-based: a null key on the first load, or a zero or negative key, loads
            // page 1.
            val page = params.key?.takeIf { it > 0 } ?: 1
            val pageSize = 20
            // Line breaks and tabs become spaces before trimming, so " shoes\n" is sent as
            // "shoes"; a blank result is sent as null.
            val cleanedQuery = query.replace("[\n\t\r]".toRegex(), " ").trim()
            val searchQuery = if (cleanedQuery.isBlank()) null else cleanedQuery
            val response = apiService.getCommissionMetaForSku(page, pageSize, searchQuery)
            if (response.isSuccess) {
                response.data?.let { data ->
                    data.metadata?.let { meta ->
                        data.productCommissionList.getOrNull(0)?.totalCount = meta.maxResults
                    }
                }
            }
            // nextKey continues while metadata.total is at least the current page: total 3 on page
            // 3 gives 4, and on page 4 gives null; a missing total counts as 0.
            LoadResult.Page(
                data = response.data?.productCommissionList ?: emptyList(),
                prevKey = if (page <= 1) null else page - 1,
                nextKey = if ((response.data?.metadata?.total ?: 0) >= page) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh restarts at the page holding the anchor: prevKey 2 gives 3, or on page 1 nextKey 2
     * gives 1. No anchor gives null, which load turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductCommission>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
