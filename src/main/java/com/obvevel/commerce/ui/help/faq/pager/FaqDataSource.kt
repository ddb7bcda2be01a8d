/*
 * Loads FAQ entries page by page for the Paging library, asking the API for ten items per page,
 * filtered by search text, category and a portal chosen from the seller flag.
 */
package com.obvevel.commerce.ui.help.faq.pager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.help.FAQModel
import com.obvevel.commerce.appstate.Pref

class FaqDataSource(private val apiClient: SmeApiService, private val searchQuery: String?, private val categoryId: String?) :
    PagingSource<Int, FAQModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FAQModel> {
        // Null, zero or negative keys all fall back to page 1.
        val page = if (params.key != null && params.key!! > 0) params.key!! else 1

        val response = try {
            val activePortal = if (Pref.isSeller()) "SELLER_PORTAL" else "COMMERCE"
            apiClient.getFaqs(page, 10, searchQuery, categoryId, activePortal)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
        if (!response.isSuccess) {
            return LoadResult.Error(response.exception ?: Exception(""))
        }
        // Missing metadata counts as 0, so with no metadata 0 < 0 is false and paging stops after
        // this page.
        val startAt = response.metadata?.startAt ?: 0
        val maxResults = response.metadata?.maxResults ?: 0
        val total = response.metadata?.total ?: 0
        val faqs = (response.data ?: emptyList())
        return LoadResult.Page(
            data = faqs,
            prevKey = if (page <= 1) null else (page - 1),
            nextKey = if ((startAt + total) < maxResults) (page + 1) else null
        )
    }

    /**
     * For example, a closest page with prevKey 2 gives 3; a first page with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FAQModel>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
