/*
 * Pages filtered seller-store search results ten at a time using search-after cursors instead of
 * offsets. Each load builds a request from the filters, sort orders, cached cursor and session
 * pin, saves the returned cursor under the next page number, and reports the hit total to the
 * optional listener. Page n+1 only has a cursor after page n has loaded, so pages must be fetched
 * in order.
 */
package com.obvevel.commerce.ui.search.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SellerStoreRequestBody
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.api.model.newsearch.Hit
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel

// data source to handle fetching and pagination logic
class ProductSearchDataSource(
    private val filters: HashMap<String, SaveAppliedDynamicFilter>,
    private val api: SmeApiService,
    private val totalListener:  ProductSearchViewModel.SelectionListener?,
    private val sortOrders: List<SortOrder>
) : PagingSource<Int, Hit>() {

    /**
     * Maps each page number to the cursor that continues after the previous page. Page 1 has no
     * entry, so it is sent without a cursor, and the map lives only as long as this source.
     */
    private val searchAfterCache = mutableMapOf<Int, ArrayList<Any>>()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Hit> {
        val page = params.key?.takeIf { it > 0 } ?: 1

        return try {
            val searchAfter = searchAfterCache[page]

            val reqBody = SellerStoreRequestBody(
                filters,
                "string",
                sortOrders,
                10,
                searchAfter,
                Pref.getSessionPin()
            )

            val response = api.applySellerStoreFilter(reqBody)

            response.data?.hits?.searchAfter?.let {
                searchAfterCache[page + 1] = it
            }


            // The listener receives zero whenever the call fails or returns no body.
            if (response.isSuccess) {
                if (response.data != null && totalListener != null) {
                    totalListener.onSelected(response.data.hits.total.value)
                } else {
                    totalListener?.onSelected(0)
                }
            } else {
                totalListener?.onSelected(0)

            }


            LoadResult.Page(
                data = response.data?.hits?.hits ?: ArrayList(),
                prevKey = if (page <= 1) null else page - 1,
                nextKey = if (response.data?.hits?.hits.isNullOrEmpty()) null else page + 1
            )
        } catch (e: Exception) {

            LoadResult.Error(Exception("Failed to fetch data", e))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Hit>): Int? = null
}
