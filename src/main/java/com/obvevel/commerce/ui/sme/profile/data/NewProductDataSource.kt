/*
 * Loads seller-store search hits page by page, sending the applied filters, sort orders, a page
 * size of 10 and the session pin code from preferences. Each response's searchAfter cursor is
 * stored under the next page number, so page n is fetched with the cursor returned for page n-1.
 * The cache belongs to this instance, so a new instance starts over from page 1. The first page's
 * total count is written onto its first hit.
 */
package com.obvevel.commerce.ui.sme.profile.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SellerStoreRequestBody
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.api.model.newsearch.Hit
import com.obvevel.commerce.appstate.Pref
import java.util.ArrayList
import java.util.HashMap

class NewProductDataSource(
    private val apiService: SmeApiService,
    private val appliedFilters: HashMap<String, SaveAppliedDynamicFilter>,
    private val sortOrders: List<SortOrder>
) : PagingSource<Int, Hit>() {

    // Cache to store `searchAfter` for each page
    private val searchAfterCache = mutableMapOf<Int, ArrayList<Any>>()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Hit> {
        // A null or non-positive key is treated as page 1.
        val page = params.key?.takeIf { it > 0 } ?: 1

        // Page 1 has no cursor; a later page that this instance never reached also gets null and
        // therefore receives the first results.
        val searchAfter = searchAfterCache[page]
        val requestBody = SellerStoreRequestBody(
            applied = appliedFilters,
            sortBy = "string",
            sortingOrder = sortOrders,
            size = 10,
            searchAfter = searchAfter,
            buyerPinCode = Pref.getSessionPin()
        )

        val response = try {
            apiService.applySellerStoreFilter(requestBody)
        } catch (e: Exception) {
            // Any exception becomes an Error result with a fixed message, and the original cause
            // is dropped.
            return LoadResult.Error(Exception("Failed to fetch data"))
        }
        searchAfter.let {
            // The cursor is stored only when the response supplies one.
            response.data?.hits?.searchAfter?.let { nextSearchAfter ->
                searchAfterCache[page + 1] =
                    nextSearchAfter
            }
        }

        // Extract hits list
        val hitsList = response.data?.hits?.hits.orEmpty()



        // Update totalCount for the first item if this is the first page
        if (page == 1 && hitsList.isNotEmpty()) {
            // The total is stored on the first hit so that observers of the list can read it
            // without a separate count.
            hitsList.first().totalCount = response.data?.hits?.total?.value ?: 0
        }

        // Determine previous and next pages
        val prevKey = if (page <= 1) null else page - 1
        // An empty hit list ends forward paging.
        val nextKey = if (response.data?.hits?.hits.isNullOrEmpty()) null else page + 1

        return LoadResult.Page(
            data = hitsList,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Hit>): Int? {
        // Returning null makes every refresh restart at page 1, which also matches the cursor
        // cache starting empty.
        return null
    }
}
