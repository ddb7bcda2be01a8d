/*
 * Builds a new GetVariantListDataSource each time it is invoked from the landing repository's API
 * service, the shared loading and error LiveData, a required category id and an optional product
 * id. It keeps no reference to the sources it creates.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.model.Resource

class CatalogProductFactory(
    private val repository: CatalogLandingRepository,
    private val isLoading: MutableLiveData<Resource<Boolean>>,
    private val errorState: MutableLiveData<Resource<Int>>,
    private val categoryId: String,
    private val productId: String?,
) : () -> GetVariantListDataSource {
    override fun invoke(): GetVariantListDataSource {
        return GetVariantListDataSource(
            repository.apiService,
            isLoading,
            errorState,
            categoryId,
            productId
        )
    }

}
