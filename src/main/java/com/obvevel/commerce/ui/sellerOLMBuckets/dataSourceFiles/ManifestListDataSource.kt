/*
 * Loads the retail-and-bulk manifest list for the Paging library, 20 orders per page, sending the
 * same requestModel for every page. load turns each ApiResponse into a Page or an Error. It posts
 * the metadata total to totalCount on page 1 and clears the count to 0 when a call fails.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataSourceFiles

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ManifestOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData

class ManifestListDataSource(
    var apiService: SmeApiService,
    var requestModel: ManifestOrderRequest,
    val totalCount: MutableLiveData<Int>
) :
    PagingSource<Int, ManifestOrderListData>() {
    /**
     * Uses the page nearest the anchor and steps one key from its neighbour: a prevKey of 4 gives
     * 5. With no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, ManifestOrderListData>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ManifestOrderListData> {
        // Keys that are null, zero or negative become page 1.
        val page = params.key?.takeIf { it > 0 } ?: 1
        try {
            val fetch = apiService.getRetailBulkManifest(page, 20, requestModel)
            if (!fetch.isSuccess) {
                // A failed response resets the count only on page 1. The catch below
                // resets it on any page.
                if (page == 1)
                    totalCount.postValue(0)
                return LoadResult.Error(fetch.exception ?: Exception(""))
            }
            if (page == 1 && fetch.metadata != null)
                // Only the first page sets the total, so appending later pages leaves the shown
                // count alone.
                totalCount.postValue(fetch.metadata!!.total)
            // An empty list ends as an Error instead of a Page.
            if ((page >= 0 && fetch.data?.isEmpty() == true)) {
                return LoadResult.Error(Exception(""))
            }

            // Page 2 gives prevKey 1 and nextKey 3. Null data gives an empty Page with no next
            // key.
            return LoadResult.Page(
                data = fetch.data ?: arrayListOf(),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (fetch.data != null) page + 1 else null
            )

        } catch (e: Exception) {
            totalCount.postValue(0)
            return LoadResult.Error(Exception(e))
        }

    }

}
