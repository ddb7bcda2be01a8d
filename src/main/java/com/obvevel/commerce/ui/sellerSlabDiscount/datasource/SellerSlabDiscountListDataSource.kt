/*
 * Pages seller discount schemes from the API, 20 per page with 1-based page numbers, filtered by
 * the search, sort, status and seller values given to the constructor. Each request carries a
 * fresh random UUID string. After each attempt, load posts the total element count to
 * countLiveData, or -1 when the call throws or returns no data. Paging stops at the first empty
 * page, and API failures become LoadResult.Error.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.api.SmeApiService
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class SellerSlabDiscountListDataSource(
    private val sellerDiscountApi: SmeApiService,
    private val searchText: String?,
    private val sortOrder: String?,
    private val offerStatus: String?,
    private val sellerId: String?,
    private val countLiveData: MutableLiveData<Resource<Int>>,
) :
    PagingSource<Int, SellerDiscount>() {

    /**
     * Resumes next to the anchor's page: a page with prevKey 2 gives 3, and a first page with
     * nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SellerDiscount>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SellerDiscount> {
        // Null, zero and negative keys all load page 1.
        val pageNumber = params.key?.takeIf {
            it > 0
        } ?: 1

        val response = try {
            sellerDiscountApi.getSellerDiscountSchemes(
                pageNumber,
                20,
                sortOrder,
                searchText,
                sellerId,
                offerStatus,
                UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the paging coroutine stops instead of reporting an
            // error.
            if (e is CancellationException) throw e
            countLiveData.postValue(Resource(-1))
            return LoadResult.Error(e)
        }

        /* add count param */
        countLiveData.postValue(Resource(response.data?.totalElements ?: -1))

        // The count above is posted before isSuccess is checked, so a failed response still
        // reports its totalElements or -1.
        return if (response.isSuccess) {
            if (pageNumber == 0 && response.data?.list?.isEmpty() == true) {
                return LoadResult.Error(Exception(""))
            }
            // An empty list ends forward paging; page 1 has no previous key, and page 3 gets
            // prevKey 2.
            LoadResult.Page(
                data = response.data?.list ?: arrayListOf(),
                prevKey = if (pageNumber <= 1) null else pageNumber - 1,
                nextKey = if (response.data?.list?.isEmpty() == true) null else pageNumber + 1
            )
        } else {
            LoadResult.Error(response.exception ?: Exception(""))
        }
    }
}
