/*
 * Pages campaign product variants from the seller API for the paging library, with one-based page
 * keys and 10 items per request. The cleaned search text is sent with the optional category. A
 * successful response becomes a page, while a failed response or thrown exception becomes a load
 * error, and cancellation is rethrown.
 */
package com.obvevel.commerce.ui.campaign.seller.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.campaigns.sellermodels.VariantListItem
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

/**
 * Campaign Product List Data Source
 */

class CampaignProductListDataSource(
        private val api: SmeApiService,
        private val searchText: String,
        private val category: String?
) : PagingSource<Int, VariantListItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VariantListItem> {
        val nextPage = params.key
        // A null or non-positive key starts at page 1.
        val page = if (nextPage == null || nextPage <= 0) 1 else nextPage

        return try {
            val response =
                    api.getCampaignVariants(
                            page,
                            10,
                            Pattern.compile("[\n\t\r]").matcher(searchText).replaceAll(" ").trim(),
                            category)
            if (response.isSuccess) {
                // The total element count, when present, is narrowed to an Int and copied onto the
                // first variant.
                val totalCount = response.data?.totalElements?.toInt()
                if (totalCount != null) {
                    response.data?.list?.getOrNull(0)?.totalCount = totalCount

                    // An empty first page becomes an error only when a total was reported; without
                    // a total it is returned as an empty page.
                    if (page == 1 && response.data?.list?.isEmpty() == true) {
                        return LoadResult.Error(Exception(""))
                    }
                }

                val products = response.data?.list ?: arrayListOf()
                // Page 1 has no previous key, and an empty list ends paging; for example, page 2
                // yields keys 1 and 3.
                LoadResult.Page(
                        products,
                        if (page > 1) page - 1 else null,
                        if (response.data?.list?.isEmpty() == true) null else page + 1
                )
            } else {
                LoadResult.Error(response.exception ?: Exception(""))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VariantListItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }
}
