/*
 * Each call creates a new ProductSearchDataSource from the applied filters, the repository's api,
 * a selection listener and the sort orders.
 */
package com.obvevel.commerce.ui.search.repo

import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel

class FilterSearchFactory(
    private val filters: HashMap<String, SaveAppliedDynamicFilter>,
    private val repository: SearchRepository,
    private val uiState: ProductSearchViewModel.SelectionListener,
    private val sortOrders: List<SortOrder>
) : () -> ProductSearchDataSource {
    /**
     * Every data source gets the same filters map instance, so later edits to that map reach
     * sources created afterwards.
     */
    override fun invoke() = ProductSearchDataSource(filters, repository.api, uiState, sortOrders)
}
