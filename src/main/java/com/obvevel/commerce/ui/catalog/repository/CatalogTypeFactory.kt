/*
 * Works like the other factories but takes no error LiveData. Each invocation builds a new
 * GetVariantListDataSourceOnStatusBase from the API service, the shared loading LiveData, a
 * category id and an optional type id.
 */
package com.obvevel.commerce.ui.catalog.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.model.Resource

class CatalogTypeFactory(
    private val repository: CatalogLandingRepository,
    private val isLoading: MutableLiveData<Resource<Boolean>>,
    private val categoryId: String,
    private val typeId: String?
) : () -> GetVariantListDataSourceOnStatusBase {
    override fun invoke(): GetVariantListDataSourceOnStatusBase {
        return GetVariantListDataSourceOnStatusBase(
            repository.apiService,
            isLoading,
            categoryId,
            typeId
        )
    }

}
