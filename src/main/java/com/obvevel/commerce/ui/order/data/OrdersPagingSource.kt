/*
 * Loads orders page by page for the Paging library from the order API, using a fixed filter,
 * account, sort order and search text. Each load sets the date filter type on the shared filter
 * object from the sort order, requests six orders for the page, and turns thrown exceptions into
 * unsuccessful responses that end as LoadResult.Error, while coroutine cancellation is rethrown.
 */
package com.obvevel.commerce.ui.order.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.OrderFilter
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class OrdersPagingSource(
    private val apiService: SmeApiService,
    private val orderFilter: OrderFilter?,
    private val accountId: String,
    private val sortOrder: String,
    private val searchQuery: String?,
) : PagingSource<Int, Order>() {
    /**
     * Picks the page to reload around the anchor: for example, if the closest page has prevKey 2,
     * the result is 3. If it has no prevKey, nextKey minus 1 is used; with no anchor the result is
     * null and load starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        Timber.d("Anchor = ${state.anchorPosition}")
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        // A null, zero or negative key falls back to page 1, which is the first page.
        val page = params.key?.takeIf { it > 0 } ?: 1

        val response = try {
            // The sort option decides which date the filter is applied to
            when (sortOrder) {
                "submittedDate:ASC", "submittedDate:DESC" -> orderFilter?.dateFilterType = "submitted"
                "updatedDate:ASC", "updatedDate:DESC" -> orderFilter?.dateFilterType = "updated"
                else -> orderFilter?.dateFilterType = null
            }
            // Six orders are requested per page, and the order type defaults to "ALL" when there
            // is no filter or it has no type. Because dateFilterType is written onto the filter
            // object passed in, anyone else holding that object sees the change.
            apiService.getOrdersByFilter(
                page,
                6,
                accountId,
                sortOrder,
                orderFilter?.filterTimeValue,
                orderFilter?.filterOrderTypeValue
                    ?: "ALL",
                orderFilter?.dateFilterType,
                null,
                searchQuery)
        } catch (e: CancellationException) {
            // Cancellation must propagate, so that Paging can stop the load instead of treating it
            // as a failed page.
            throw e
        } catch (e: Exception) {
            // Any other thrown exception becomes an unsuccessful response and is returned as
            // LoadResult.Error below.
            APIResponseHelper.from(e)
        }

        if (response.isSuccess.not()) {
            // When the response carries no exception, a new exception is created here so that
            // Error always has one.
            return LoadResult.Error(response.exception ?: Exception(""))
        }
        Timber.d("Current Position = $page, Prev = ${if (page <= 1) null else page - 1}")
        // Page 1 has no previous key. Only an empty list ends paging; a null list still gives
        // nextKey page + 1.
        return LoadResult.Page(
            data = response.data.orEmpty(),
            prevKey = if (page <= 1) null else page - 1,
            nextKey = if (response.data?.isEmpty() == true) null else page + 1,
        )
    }
}
