/*
 * Pages outbound pickup orders, 20 per page, from getOutboundPickupList, using one requestModel
 * for all pages. load maps a failed response, an empty list or a thrown exception to an Error. It
 * posts the metadata total to totalCount only from page 1 and builds the previous and next keys
 * around the current page.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataSourceFiles

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData

class PickupListDataSource(
    var apiService: SmeApiService,
    var requestModel: PickupOrderRequest,
    val totalCount: MutableLiveData<Int>
) :
    PagingSource<Int, PickupOrderListData>() {
    /**
     * Returns the anchor page's prevKey plus one, or its nextKey minus one on the first page; for
     * example, a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PickupOrderListData>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PickupOrderListData> {
        // Null, zero or negative keys load page 1.
        val page = params.key?.takeIf { it > 0 } ?: 1
        try {
            val fetch = apiService.getOutboundPickupList(page, 20, requestModel)
            if (!fetch.isSuccess) {
                // A failed response clears the count only on the first page, while a
                // thrown exception clears it on any page.
                if (page == 1)
                    totalCount.postValue(0)
                return LoadResult.Error(fetch.exception ?: Exception(""))
            }
            if (page == 1 && fetch.metadata != null)
                totalCount.postValue(fetch.metadata!!.total)
            // An empty data list gives an Error instead of a Page.
            if ((page >= 0 && fetch.data?.isEmpty() == true)) {
                return LoadResult.Error(Exception(""))
            }

            // Page 1 has no prevKey. nextKey is page + 1 whenever data is non-null, so page 2
            // gives keys 1 and 3.
            return LoadResult.Page(
                data = fetch.data ?: arrayListOf(),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (fetch.data != null) page + 1 else null
            )

        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine running this load stop normally.
            // Otherwise the cancellation would become a load Error and zero the count.
            if (e is CancellationException) throw e
            totalCount.postValue(0)
            return LoadResult.Error(Exception(e))
        }
    }

}
