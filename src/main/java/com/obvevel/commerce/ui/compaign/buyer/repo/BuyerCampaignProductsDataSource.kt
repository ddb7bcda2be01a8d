/*
 * Loads one store's product hits page by page from a filtered, sorted search API that uses cursor
 * tokens instead of offsets. Each load sends the filters, sort orders, page size, store id and the
 * cursor saved for its page, then saves the returned cursor for the next page, so pages must load
 * in order from page 1. Page 1 also writes the overall total onto its first hit and posts it to
 * the shared LiveData.
 */
package com.obvevel.commerce.ui.compaign.buyer.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SellerStoreRequestBody
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.api.model.newsearch.Hit
import com.obvevel.commerce.base.model.Resource

class BuyerCampaignProductsDataSource(
    private var apiService: SmeApiService,
    private val storeId: String,
    private val totalCountLiveData: MutableLiveData<Resource<Int>>,
    private val appliedFilters: HashMap<String, SaveAppliedDynamicFilter>,
    private val sortOrders: List<SortOrder>
) : PagingSource<Int, Hit>() {
    // Track searchAfter tokens for each page
    private val searchAfterByPage = mutableMapOf<Int, ArrayList<Any>?>()
    /**
     * Returning null makes every refresh start again at page 1, which sends no cursor.
     */
    override fun getRefreshKey(state: PagingState<Int, Hit>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Hit> {
        val pageNumber = params.key ?: 1
        // A key of 0 or below is treated as page 1, for example key -2 loads page 1.
        val page = if (pageNumber > 0) pageNumber else 1

        // Get the searchAfter token for this page
        val searchAfter = searchAfterByPage[page]
        val body = SellerStoreRequestBody(appliedFilters, SEARCH_TAG, sortOrders, DEFAULT_PAGE_SIZE, searchAfter, storeId)
        val response = try {
            apiService.applySellerStoreFilter(body)
        } catch (e: Exception) {
            // Any exception from the call ends this load with a generic error, without a cursor
            // for the next page.
            return LoadResult.Error(Exception("Failed to fetch data"))
        }

        val responseData = response.data

        // The cursor is filed under the next page number, so loading page 2 stores the token page
        // 3 will send.
        responseData?.hits?.searchAfter?.let { searchAfterByPage[page + 1] = it }

        if (page == 1) {
            if ((responseData?.hits?.hits?.size ?: 0) >= 0) {
                responseData?.hits?.hits?.firstOrNull()?.totalCount = responseData?.hits?.total?.value ?: 0
                totalCountLiveData.postValue(Resource(responseData?.hits?.total?.value ?: 0))
            }
        }

        return LoadResult.Page(
            data = responseData?.hits?.hits ?: emptyList(),
            prevKey = if (page <= 1) null else page - 1,
            nextKey = if (responseData?.hits?.hits.isNullOrEmpty()) null else page + 1
        )
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
        private const val SEARCH_TAG = "string"
    }
}
