/*
 * Exposes LiveData for product categories and recent-search deletion. Each request starts a
 * coroutine from this view model, runs its repository call on Dispatchers.IO, then passes the
 * response and its target LiveData to h.h.
 */
package com.obvevel.commerce.ui.search

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.recentsearch.DeleteRecentSearchResponse
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.repository.CatalogLandingRepository
import com.obvevel.commerce.ui.search.repo.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentSearchViewModel(val catalogRepository: CatalogLandingRepository, private val recentSearchRepository: SearchRepository ): ResultViewModel() {
    val mediaStoreResult = MutableLiveData<Resource<ApiResponse<ProductCategory>>>()
    /**
     * Must be assigned before deleteRecentSearch is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progress: SvBaseViewModel
    /**
     * Alias of mediaStoreResult, the same mutable object, so observers of either name see the same
     * updates.
     */
    val mediaStoreData = mediaStoreResult

    val deleteRecentSearchResult = MutableLiveData<Resource<ApiResponse<DeleteRecentSearchResponse>>>()
    val deleteRecentSearchData = deleteRecentSearchResult

    fun deleteRecentSearch(phrase: String?,propertyId: String) {
        progress.setLoading(true)
        launch {
            // A null phrase is passed through unchanged, and the coroutine resumes in its
            // launching context after the IO call.
            val deleteRecentSearchResponse =  withContext(Dispatchers.IO) {
                recentSearchRepository.deleteRecentSearch(phrase,propertyId)
            }
            h.h(deleteRecentSearchResponse, deleteRecentSearchResult)
        }
    }

}
