/*
 * Each invocation creates a new NewProductDataSource from the repository's API service and the
 * filter map and sort orders given at construction, returned typed as Any.
 */
package com.obvevel.commerce.ui.sme.profile.repo

import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.ui.sme.profile.data.NewProductDataSource
import java.util.HashMap

class FilteredDataFactory(private val repository: SmeProfileRepository, private val appliedFilters: HashMap<String, SaveAppliedDynamicFilter>, private val sortOrders:List<SortOrder>):() -> Any{
    override fun invoke(): Any {
        return NewProductDataSource(repository.apiService,appliedFilters,sortOrders)
    }
}
