/*
 * Pages a seller's campaigns for the paging library, with zero-based keys and 20 items per
 * request, filtered by search text and an optional category. A request is made only when Pref
 * holds a category id; without one, each load returns an empty page that ends paging.
 */
package com.obvevel.commerce.ui.campaign.seller.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.appstate.Pref
import kotlin.coroutines.cancellation.CancellationException

class CampaignsDataSource(
        private val api: SmeApiService,
        private val searchText: String,
        private val category: String?
) : PagingSource<Int, MyCampaignsDetail>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyCampaignsDetail> {
        val nextPage = params.key
        val page = if (nextPage == null || nextPage <= 0) 0 else nextPage

        return try {
            val response =
                    if (Pref.getCategoryId() == null) null
                    else Pref.getCategoryId()?.let {
                        api.getCampaignsBySeller(
                                searchText,
                                it,
                                page,
                                20,
                                category)
                    }
            // An empty first page is returned as a page, not an error, and an empty or missing
            // list stops further loads; for example, page 0 with results yields keys null and 1.
            LoadResult.Page(
                    response?.data?.list ?: listOf(),
                    if (page > 0) page - 1 else null,
                    if (response?.data?.list.isNullOrEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // A cancellation is rethrown; any other thrown exception is passed on as the error.
            if (e is CancellationException) throw e
            LoadResult.Error(e)
        }
    }

    /**
     * The refresh key is one past the anchor page's previous key, or else one before its next key.
     */
    override fun getRefreshKey(state: PagingState<Int, MyCampaignsDetail>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
