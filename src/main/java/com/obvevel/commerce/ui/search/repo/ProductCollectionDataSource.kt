/*
 * Pages the hits of one collection search for the Paging library, using the result offset as the
 * key and stepping it by 20 per request with relevance sort. Refresh restarts from the default key
 * because no refresh key is derived from the loaded state.
 */
package com.obvevel.commerce.ui.search.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.newsearch.Hit

// data source to handle fetching and pagination logic
class ProductCollectionDataSource(
    private val api: SmeApiService,
    private val collectionId: String,
    private val queryText: String,
) : PagingSource<Int, Hit>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Hit> {
        val page = params.key ?: -1 // Default start index to -1 if none is provided

        return try {

            val response =
                api.searchCollection(collectionId, queryText, page, 20, "RELEVANCE")
            val total = response.data?.hits?.total?.value
            val nextIndex =
                if (total != null && total >= page) page + 20 else null // Calculate next index

            if (response.isSuccess) {
                val responseBody = response.data
                if (responseBody != null) {
                    val firstRecord = responseBody.hits.hits.firstOrNull()
                    // Copies the overall total into the first hit only when that hit carries zero,
                    // so the count travels with the loaded list.
                    if (firstRecord != null && firstRecord.totalCount == 0) {
                        firstRecord.totalCount = responseBody.hits.total.value
                    }
                }
            }
            LoadResult.Page(
                data = response.data?.hits?.hits ?: ArrayList(),
                prevKey = if (page > 0) page - 20 else null,
                nextKey = nextIndex
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Hit>): Int? = null
}
