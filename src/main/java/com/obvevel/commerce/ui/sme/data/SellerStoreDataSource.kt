/*
 * Pages seller stores for a category through the API, six per request, keyed by a zero-based page
 * index. Each load also reports a total through onTotalChanged: normally the server's element
 * count, or, when results are limited to sellers ordered from before, a count of kept sellers
 * summed across loads. A failed or skipped request reports zero and returns an error result.
 */
package com.obvevel.commerce.ui.sme.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.product.SellerStoreSearchParams
import com.obvevel.commerce.api.model.searchsuggestion.SellerListData
import com.obvevel.commerce.api.model.searchsuggestion.SellerStoreData

class SellerStoreDataSource(
    val api: SmeApiService,
    val searchParams: SellerStoreSearchParams?,
    val onTotalChanged: (Int) -> Unit,
) : PagingSource<Int, SellerListData>() {

    var sellers: List<SellerListData> = emptyList()
    var loadedCount: Int = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SellerListData> {
        val page = params.key ?: 0
        val size = 6

        val apiResponse = try {
            // Without search parameters no request is made, and the null response takes the error
            // path below.
            searchParams?.let { p ->
                api.getSellerStoresByCategory(
                    p.categoryId,
                    page,
                    size,
                    p.cityList,
                    p.sortBy,
                )
            }
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

        if (apiResponse == null || !apiResponse.isSuccess) {
            onTotalChanged(0)
            return LoadResult.Error(apiResponse?.exception ?: Exception(""))
        }

        return if (searchParams?.orderBy == "Ordered Before") {
            val filtered = ArrayList<SellerListData>()
            val data = apiResponse.data as SellerStoreData?
            val source = data?.list ?: emptyList()
            for (seller in source) {
                if (seller.orderedBefore == true) {
                    filtered.add(seller)
                }
            }
            this.sellers = filtered
            // The count adds up over every load on this instance, because the server's totals
            // include sellers that the filter drops.
            this.loadedCount = this.sellers.size + this.loadedCount

            // The running count is reported only on the last page; for example, with totalPages 3
            // that is the load of page 2.
            if (data?.totalPages == 0 ||
                data?.totalPages == page + 1
            ) {
                onTotalChanged(this.loadedCount)
            }
            // A next key exists only while page + 1 < totalPages: with 3 pages, page 0 leads to 1,
            // page 1 to 2, and page 2 to none.
            LoadResult.Page(this.sellers, if (page == 0) null else page - 1, if (page + 1 < (data?.totalPages ?: 0)) page + 1 else null)
        } else {
            val data = apiResponse.data as SellerStoreData?
            if (data?.totalElements != null) {
                onTotalChanged(data.totalElements!!.toInt())
            }
            LoadResult.Page(data?.list ?: emptyList(), if (page == 0) null else page - 1, if (page + 1 < (data?.totalPages ?: 0)) page + 1 else null)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SellerListData>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
