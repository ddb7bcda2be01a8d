/*
 * Serves pages of 20 orders for one seller bucket to the Paging library. The API call is chosen
 * from parentBucketName and from whether Pref reports an intra-city seller. load calls one of the
 * two fetch methods and turns the ApiResponse into a Page or an Error. On page 1 it also posts the
 * response's metadata total into totalCount, which the caller supplies and observes. The filter,
 * search and archive request fields are read on each fetch, so changes to them apply to the next
 * load.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataSourceFiles

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GlobalSearchRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import timber.log.Timber

/**
 * bucketKey goes to every endpoint except the two global-search calls, which use only the page,
 * the size and a request body.
 */
class BucketAssociatedListDataSource(
    val parentBucketName: String,
    var apiService: SmeApiService,
    var requestFilter: CountRequestData?,
    var searchRequest: GlobalSearchRequest?,
    var archivedRequest: ArchiveCommonRequest?,
    val bucketKey: String,
    val totalCount: MutableLiveData<Int>
) :
    PagingSource<Int, BucketOrderListData>() {

    /**
     * Finds the page nearest the last viewed position and works out its key from a neighbour. A
     * prevKey of 2 gives 3, and a first page with prevKey null and nextKey 2 gives 1. With no
     * anchor it returns null, and load then falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BucketOrderListData>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }


    /**
     * Maps the bucket name to an endpoint, always asking for 20 items per page. Names not listed
     * fall through to the intra-city retail-and-bulk call, the same one RETAIL&BULK uses in this
     * method.
     */
    suspend fun fetchPageForBucket(
        page: Int,
        parentBucketName: String
    ): ApiResponse<MutableList<BucketOrderListData>> {
        Timber.d("parentBucketName ==$parentBucketName")
        return when (parentBucketName) {
            "DELIVERED" -> {
                apiService.getOmsDeliverOrders(page, 20, requestFilter, bucketKey)
            }
            "CANCELLED" -> {
                apiService.getOmsCancelOrders(page, 20, requestFilter, bucketKey)
            }
            "ARCHIVED" -> {
                // The archived call also receives a new random UUID string on every page request.
                apiService.getArchivedOmsOrders(page, 20, bucketKey, archivedRequest, java.util.UUID.randomUUID().toString())
            }
            "FTL" -> {
                apiService.getOmsFtlOrders(page, 20, requestFilter, bucketKey)
            }
            "GLOBAL_SEARCH" -> {
                // Copying archivedRequest to a local lets the compiler smart-cast it to non-null.
                // A present archive request sends the search to archived orders; otherwise the
                // plain search runs with searchRequest.
                val archived = archivedRequest
                if (archived == null)
                    apiService.searchOmsOrders(page, 20, searchRequest)
                else
                    apiService.searchArchivedOrders(page, 20, archived)
            }
            "RETURNED" -> {
                apiService.getOmsReturnOrders(page, 20, requestFilter, bucketKey)
            }
            "RETAIL&BULK" -> {
                apiService.getIntracityRetailBulkOrders(page, 20, requestFilter, bucketKey)
            }
            else -> {
                apiService.getIntracityRetailBulkOrders(page, 20, requestFilter, bucketKey)
            }
        }
    }

    // Used instead of fetchPageForBucket for intra-city sellers.
    suspend fun fetchPageForBucketSecondary(
        page: Int,
        parentBucketName: String
    ): ApiResponse<MutableList<BucketOrderListData>> {
        Timber.d("parentBucketName ==$parentBucketName")
        // Differs from fetchPageForBucket only in the DELIVERED, CANCELLED, FTL, RETURNED and
        // RETAIL&BULK endpoints; ARCHIVED, GLOBAL_SEARCH and the fallback make the same calls.
        return when (parentBucketName) {
            "DELIVERED" -> {
                apiService.deliverIntracityOrders(
                    page,
                    20,
                    requestFilter,
                    bucketKey
                )
            }
            "CANCELLED" -> {

                apiService.getIntracityCancelOrders(
                    page,
                    20,
                    requestFilter,
                    bucketKey
                )
            }
            "ARCHIVED" -> {
                apiService.getArchivedOmsOrders(page, 20, bucketKey, archivedRequest, java.util.UUID.randomUUID().toString())
            }
            "FTL" -> {

                apiService.getIntracityFtlOrders(
                    page,
                    20,
                    requestFilter,
                    bucketKey
                )
            }
            "GLOBAL_SEARCH" -> {
                val archived = archivedRequest
                if (archived == null)
                    apiService.searchOmsOrders(page, 20, searchRequest)
                else
                    apiService.searchArchivedOrders(page, 20, archived)
            }
            "RETURNED" -> {

                apiService.getIntracityReturns(
                    page,
                    20,
                    requestFilter,
                    bucketKey
                )
            }
            "RETAIL&BULK" -> {
                apiService.getRetailBulkOrders(page, 20, requestFilter, bucketKey)
            }
            else -> {
                apiService.getIntracityRetailBulkOrders(page, 20, requestFilter, bucketKey)
            }
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BucketOrderListData> {
        // A missing key, or one of 0 or below, loads page 1.
        val page = params.key?.takeIf { it > 0 } ?: 1
        return try {
            // Pref is checked on every load, not once per source.
            val fetch = if (Pref.isIntraCitySeller()) {
                fetchPageForBucketSecondary(page, parentBucketName)
            } else {
                fetchPageForBucket(page, parentBucketName)
            }
            // A failed response becomes an error here, whether or not it carries orders.
            if (!fetch.isSuccess) {
                totalCount.postValue(0)
                return LoadResult.Error(fetch.exception ?: Exception(""))
            }
            // The total comes only from the first page's metadata; later pages leave totalCount as
            // it is.
            if (page == 1 && fetch.metadata != null)
                totalCount.postValue(fetch.metadata!!.total)
            // An empty list is reported as an Error rather than an empty Page. Because nextKey
            // below is set whenever data is non-null, null data is the only way to get a Page
            // without a next key.
            if ((page >= 0 && fetch.data?.isEmpty() == true)) {
                return LoadResult.Error(Exception(""))
            }
            // Example: page 3 with 20 orders gives prevKey 2 and nextKey 4, while page 1 gives
            // prevKey null. Null data becomes an empty list with nextKey null.
            LoadResult.Page(
                data = fetch.data ?: arrayListOf(),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (fetch.data != null) page + 1 else null
            )

        } catch (e: Exception) {
            // Any thrown exception clears the count and is wrapped in a new Exception that carries
            // it as the cause.
            totalCount.postValue(0)
            return LoadResult.Error(Exception(e))
        }
    }
}
