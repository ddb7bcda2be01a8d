/*
 * Pages associated products from the seller API for the paging library, using zero-based page keys
 * and 20 items per request. On success the reported product total is posted to the shared LiveData
 * before the page is built. Failed responses and thrown exceptions become load errors, but
 * cancellation is rethrown.
 */
package com.obvevel.commerce.ui.campaign.seller.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.campaigns.sellermodels.Result
import com.obvevel.commerce.base.model.Resource
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

/**
 * Campaign Associated Product List Data Source
 */

class CampaignAssociatedListDataSource(
    private val api: SmeApiService,
    private val searchText: String,
    private val orderProduct: String?,
    private val sortByName: String?,
    private val sortByPrice: String?,
    private val categoryIds: List<String>?,
    private val totalCount: MutableLiveData<Resource<Int>>
) : PagingSource<Int, Result>() {
    /**
     * Reopens near the anchored item at one past the closest page's previous key, or one before
     * its next key; for example, prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Result>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Result> {
        val nextPage = params.key
        // A null or non-positive key starts at page 0.
        val page = if (nextPage == null || nextPage <= 0) 0 else nextPage

        return try {
            // Newlines, tabs and carriage returns in the search text become spaces before
            // trimming.
            val response =
                api.getAssociatedProducts(
                    page,
                    20,
                    Pattern.compile("[\n\t\r]").matcher(searchText).replaceAll(" ").trim(),
                    orderProduct,
                    categoryIds,
                    sortByPrice,
                    sortByName
                )

            if (response.isSuccess) {
                val totalNoOfProduct: Int? = response.data?.summary?.totalProducts
                totalNoOfProduct?.let {
                    // The total is also stored on the first product, if the result has one.
                    response.data?.result?.getOrNull(0)?.totalProductCount = it
                    totalCount.postValue(Resource(it))
                }

                // An empty first page is reported as an error rather than as an empty page.
                if (page == 0 && response.data?.result?.isEmpty() == true) {
                    return LoadResult.Error(Exception(""))
                }

                val products = response.data?.result ?: arrayListOf()
                // Page 0 has no previous key, and an empty result ends paging; for example, page 3
                // yields keys 2 and 4.
                LoadResult.Page(
                    products,
                    if (page > 0) page - 1 else null,
                    if (response.data?.result?.isEmpty() == true) null else page + 1
                )
            } else {
                LoadResult.Error(response.exception ?: Exception(""))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LoadResult.Error(e)
        }
    }
}
