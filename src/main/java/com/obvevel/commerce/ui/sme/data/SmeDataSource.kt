/*
 * Pages SME sellers from one of two searches, chosen on each load from shared SearchViewModel
 * state: a category search when the analytics source is CategorySearch, otherwise a query search
 * with the session pin, a category name and a seller or category type. Keys advance by the page
 * size rather than by one. The query search passes the previousLast cursor from each response into
 * the next request, so loads on one instance depend on their order. getRefreshKey returns null, so
 * a refresh starts again at key zero.
 */
package com.obvevel.commerce.ui.sme.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.product.CategorySMESearch
import com.obvevel.commerce.api.model.sme.Seller
import com.obvevel.commerce.api.model.sme.SmeSellerData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel
import com.obvevel.commerce.utils.cache.ResponseCacheUtils

class SmeDataSource(
    val api: SmeApiService,
    val categorySearch: CategorySMESearch?,
) : PagingSource<Int, Seller>() {

    /**
     * Cursor from the last query search response, sent with the next request; only query searches
     * update it.
     */
    var previousLast: String = ""

    /**
     * Business category name for the search: the search type itself when it names a category,
     * otherwise the cached business category for the session's selection.
     */
    fun getCategoryName(): String? {
        val lastSmeId = SearchViewModel.lastSmeId
        var categoryName: String? = null
        // Any id other than the three markers is itself the category name; "CATEGORY" matches
        // neither branch and gives null.
        if (lastSmeId.isNotEmpty() && lastSmeId != "search" && lastSmeId != "SELLER" && lastSmeId != "CATEGORY") {
            categoryName = lastSmeId
        } else if (lastSmeId.isEmpty() || lastSmeId == "search" || lastSmeId == "SELLER") {
            val parsed = ResponseCacheUtils.getCachedBusinessCategories()
            if (parsed != null) {
                val businessCategory = parsed.data as BusinessCategory?
                if (businessCategory != null) {
                    // If no cached categories are present, the name stays null.
                    categoryName = businessCategory.getBusinessCategoryNameFor(Pref.getCategorySelectionForSession())
                }
            }
        }
        return categoryName
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Seller> {
        val page = params.key ?: 0
        val size = 6

        val categorySearchOrNull = if (SearchViewModel.analyticsSource == "CategorySearch") categorySearch else null
        val apiResponse = try {
            if (categorySearchOrNull != null) {
                api.searchSmeByCategory(page, size, categorySearchOrNull)
            } else {
                val categoryName = getCategoryName()
                val lastSmeId = SearchViewModel.lastSmeId

                val type = when {
                    lastSmeId == "SELLER" -> "SELLER"
                    lastSmeId == "CATEGORY" -> "CATEGORY"
                    else -> null
                }
                api.searchSme(
                    Pref.getSessionPin(),
                    categoryName,
                    type,
                    SearchViewModel.lastQuery,
                    page,
                    size,
                    previousLast,
                )
            }
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

        return if (apiResponse.isSuccess) {
            val data = apiResponse.data as SmeSellerData?
            if (categorySearchOrNull == null) {
                previousLast = data?.previousLast ?: ""
            }
            // With size 6 and total 10, key 0 gives next 6, key 6 gives next 12, and key 12 gives
            // none because 12 is not below 10; the previous key steps back by 6 but never below 0.
            LoadResult.Page(data?.sellers ?: emptyList(), if (page == 0) null else maxOf(page - size, 0), if (page < (data?.total ?: 0)) page + size else null)
        } else {
            LoadResult.Error(apiResponse.exception ?: Exception(""))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Seller>): Int? {
        return null
    }
}
