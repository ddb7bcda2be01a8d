/*
 * Builds a new InventoryPagingSource each time it is invoked, so it can serve as a Pager's source
 * factory. Every source gets the same query parameters and the same total-count LiveData, so a
 * source created after invalidation repeats the identical query.
 */
package com.obvevel.commerce.ui.ims.repositories

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.ims.datasource.InventoryPagingSource

class InventoryPagingSourceFactory(
    private val repository: ImsInventoryRepository,
    private val warehouseId: String,
    private val categoryId: String?,
    private val searchText: String?,
    private val totalCountLiveData: MutableLiveData<Resource<Int>>,
    private val sortBy: String?,
    private val filterJson: String?
) : () -> InventoryPagingSource {
    override fun invoke(): InventoryPagingSource {
        return InventoryPagingSource(
            repository.apiService,
            warehouseId,
            categoryId,
            searchText,
            totalCountLiveData, sortBy, filterJson
        )
    }

}
