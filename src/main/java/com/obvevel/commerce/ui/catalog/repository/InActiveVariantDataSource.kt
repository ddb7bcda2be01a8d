/*
 * Pages through inactive variants for the Paging library. With a search key, it searches variants
 * under the INACTIVE filter. Otherwise it lists the organisation's inactive variants using the id
 * from Pref. Each load posts an empty flag and a total element count to the caller's LiveData,
 * then returns a page keyed by 1-based page number, newest update first.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource

class InActiveVariantDataSource(
    private var api: SmeApiService,
    private var loadingState: MutableLiveData<Resource<Boolean>>,
    private var totalCountState: MutableLiveData<Resource<Int>>,
    private var searchKey: String?,
) : PagingSource<Int, SMEVariant>() {

    private val pageSize = 20

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SMEVariant> {
        // A null, zero or negative key, as on the first load, means page 1.
        val initialLoadKey: Int = if (params.key?.let { it > 0 } == true) {
            params.key!!
        } else {
            1
        }

        return try {
            // Without a search key, or when the search yields no data, load all inactive variants
            val data = searchKey?.let {
                api.searchProductVariants(
                    initialLoadKey,
                    pageSize,
                    "INACTIVE",
                    it, "updatedDate:DESC"
                ).data
            } ?: api
                .getInactiveVariants(initialLoadKey,
                    pageSize,
                    Pref.getOrgId(),
                    "updatedDate:DESC")

            // A missing total counts as 0; for example, totalElements null posts 0, while 42 posts
            // 42.
            val totalNumberData = data?.totalElements
            var totalDataCount = 0
            if (totalNumberData != null) {
                totalDataCount = totalNumberData
            }

            // The list is flagged empty when the server reports zero pages.
            loadingState.postValue(Resource(data.totalPages <= 0))

            totalCountState.postValue(Resource(totalDataCount))
            // With totalPages 4, page 4 ends the list with a null nextKey, and page 1 has no
            // prevKey.
            LoadResult.Page(
                data = data.list,
                prevKey = if (initialLoadKey <= 1) null else initialLoadKey - 1,
                nextKey = if (data.totalPages > initialLoadKey) initialLoadKey + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Looks up the page closest to the anchor and returns prevKey + 1, falling back to nextKey - 1
     * for the first page; with no anchor yet it returns null, so Paging starts from its initial
     * key.
     */
    override fun getRefreshKey(state: PagingState<Int, SMEVariant>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

}
