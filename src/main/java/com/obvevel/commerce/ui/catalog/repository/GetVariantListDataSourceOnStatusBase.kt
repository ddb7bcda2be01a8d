/*
 * Pages through variants under review for a given status, optionally narrowed by a search key, for
 * the Paging library. Each page is fetched from the review endpoint and its entries are unwrapped
 * into SMEVariant items. An empty flag is posted to the shared loadingState LiveData, but no total
 * count is posted. Keys are 1-based page numbers.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.base.model.Resource

class GetVariantListDataSourceOnStatusBase(
    private var api: SmeApiService,
    private var loadingState: MutableLiveData<Resource<Boolean>>,
    private var statusFilter: String,
    private var searchKey: String?,
) : PagingSource<Int, SMEVariant>() {

    private val pageSize = 20

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SMEVariant> {
        // A null or non-positive key, including the initial null from Paging, starts at page 1.
        val initialLoadKey: Int = if (params.key?.let { it > 0 } == true) {
            params.key!!
        } else {
            1
        }


        return try {
            // There is no separate search call here: the status filter and the search key, even
            // when null, both go to getReviewVariants.
            val response = api.getReviewVariants(initialLoadKey,
                pageSize,
                statusFilter,
                searchKey)
            val data = response.data

            // Missing data marks the list as empty and fails this load with an error.
            if (data == null) {
                loadingState.postValue(Resource(true))
                return LoadResult.Error(Exception(""))
            }

            loadingState.postValue(Resource(data.totalPages <= 0))


            // Unwrap the variant from each review entry
            val listVariants = ArrayList<SMEVariant>()
            try {
                for (rv in data.list) {
                    listVariants.add(rv.getSMEVariant())
                }
            } catch (e: Exception) {
                e.toString()
            }

            // A next key is given while totalPages exceeds the current page; page 2 of 5 gives
            // prevKey 1 and nextKey 3.
            LoadResult.Page(
                data = listVariants,
                prevKey = if (initialLoadKey <= 1) null else initialLoadKey - 1,
                nextKey = if (data.totalPages > initialLoadKey) initialLoadKey + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returns the anchor page's prevKey + 1, or its nextKey - 1 when it is the first page; null
     * before any anchor exists.
     */
    override fun getRefreshKey(state: PagingState<Int, SMEVariant>): Int? {
       return state.anchorPosition?.let { anchor ->
           state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
       }
    }

}
