/*
 * Loads one warehouse's inventory for Paging 3 using zero-based integer page keys. load turns the
 * requested key into a page index, fetches it through fetchPage and maps the ApiResponse to a Page
 * or an Error. On success it also posts the reported total element count into the LiveData it
 * shares with its creator. fetchPage parses the optional filter JSON and calls the warehouse
 * inventory endpoint. getRefreshKey picks the page nearest the anchor so a refresh resumes there.
 */
package com.obvevel.commerce.ui.ims.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.inventory.InventoryListData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.ims.model.InventoryItem
import kotlin.coroutines.cancellation.CancellationException

class InventoryPagingSource(
    private var apiService: SmeApiService,
    private val warehouseId: String,
    private val categoryId: String?,
    private val searchText: String?,
    private val totalCountLiveData: MutableLiveData<Resource<Int>>,
    private val sortBy: String?,
    private val filterJson: String?
) : PagingSource<Int, InventoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InventoryItem> {
        // The first load has no key, so it starts at page 0.
        val page = params.key ?: 0
        val response = try {
            fetchPage(page)
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of surfacing
            // as a load error.
            if (e is CancellationException) throw e
            return LoadResult.Error(e)
        }
        return if (response.isSuccess) {
            // postValue works from any thread, which matters because load runs in a coroutine. The
            // count is posted on every successful page, not only the first.
            response.data?.let { totalCountLiveData.postValue(Resource(it.totalElements)) }
            // Loading page 3 gives prevKey 2 and nextKey 4 unless page 3 is empty. A null list
            // becomes an empty page but still yields nextKey 4.
            LoadResult.Page(
                data = response.data?.list ?: arrayListOf(),
                prevKey = if (page > 0) page - 1 else null,
                // Only an explicitly empty page ends the list
                nextKey = if (response.data?.list?.isEmpty() == true) null else page + 1
            )
        } else {
            LoadResult.Error(response.exception ?: Exception(""))
        }
    }


    /**
     * If the closest page has prevKey 4, the refresh key is 5. For the first page, prevKey is null
     * and nextKey is 1, giving 0. Before any anchor exists, the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, InventoryItem>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    suspend fun fetchPage(page: Int): ApiResponse<InventoryListData> {
        // Page size stays 20 whatever params.loadSize requests.
        val pageSize = 20
        var filter: JsonObject? = null
        // The filter is parsed again on every page. Without one, an empty JsonObject is sent. A
        // parse exception reaches load's catch and becomes LoadResult.Error.
        filterJson?.let {
            val gson = GsonBuilder().create()
            filter = gson.fromJson(filterJson, JsonObject::class.java)
        }
        val response = apiService.getInventoryByWarehouse(
            page, pageSize, "TRUE",
            categoryId,
            warehouseId, searchText, sortBy, filter ?: JsonObject()
        )
        return response
    }

}
