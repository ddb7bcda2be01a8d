/*
 * Loads seller settlements page by page for the Paging library, asking the API for 20 records per
 * page with the given filter. Page numbers start at 1. After each load it posts the total record
 * count to the shared LiveData, or -1 when the call fails or returns no data.
 */
package com.obvevel.commerce.ui.sellerSettlements.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerFilterRequest
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerSettlement
import kotlin.coroutines.cancellation.CancellationException

class SellerSettlementPagingSource(private val settlementApi: SmeApiService,
                                   private val filter: SellerFilterRequest,
                                   private val loadState: MutableLiveData<Resource<Int>>) : PagingSource<Int, SellerSettlement>() {

    private val size = 20

    /**
     * Works out the page nearest the anchor from its neighbours' keys: a page with prevKey 2 is
     * page 3, and with no prevKey a nextKey of 4 also gives page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, SellerSettlement>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SellerSettlement> {
        var page = params.key
        // The first load has no key, so null, zero and negative keys all become page 1.
        page = if (page == null || page <= 0) 1 else page
        val response = try {
            settlementApi.fetchSettlements(page, size, filter)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of turning into an error
            // page.
            if (e is CancellationException) throw e
            loadState.postValue(Resource(-1))
            return LoadResult.Error(e)
        }
        val data = response.data
        // This is posted before isSuccess is checked, so a failed response that still carries data
        // reports its count.
        loadState.postValue(Resource(data?.totalRecords ?: -1))
        return if (response.isSuccess) {
            if (page == 0) {
                if (data?.content?.isEmpty() == true) return LoadResult.Error(Exception(""))
            }
            // Page 1 has no previous key, and an empty content list ends paging. For example, page
            // 3 with items gets keys 2 and 4.
            LoadResult.Page(data?.content ?: arrayListOf(),
                    if (page <= 1) null else page - 1,
                    if (data?.content?.isEmpty() == true) null else page + 1)
        } else {
            LoadResult.Error(response.exception ?: Exception(""))
        }
    }
}
