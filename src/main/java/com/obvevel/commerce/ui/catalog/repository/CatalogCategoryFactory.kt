/*
 * Builds a new InActiveVariantDataSource each time it is invoked, handing it the landing
 * repository's API service, the shared loading and error LiveData, and the optional search query.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.model.Resource

class CatalogCategoryFactory(
    private val repository: CatalogLandingRepository,
    private val isLoading: MutableLiveData<Resource<Boolean>>,
    private val errorState: MutableLiveData<Resource<Int>>,
    private val searchQuery: String?
) : () -> InActiveVariantDataSource {
    /**
     * Returns a fresh instance on every call; nothing is cached or reused here.
     */
    override fun invoke(): InActiveVariantDataSource {
        return InActiveVariantDataSource(
            repository.apiService,
            isLoading,
            errorState,
            searchQuery
        )
    }

}
