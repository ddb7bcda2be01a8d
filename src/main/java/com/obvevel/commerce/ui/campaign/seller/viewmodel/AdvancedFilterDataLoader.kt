/*
 * Builds three fixed advanced-filter sections (sort order, categories and status) and publishes
 * them as one list through the view model's filterTypesData. Every option starts unselected, and
 * the categories section is created with no option lists.
 */
package com.obvevel.commerce.ui.campaign.seller.viewmodel

import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType
import com.obvevel.commerce.ui.campaign.seller.model.FilterOption
import com.obvevel.commerce.ui.campaign.seller.model.OptionFilterType
import java.util.Objects

class AdvancedFilterDataLoader(
    private val viewModel: AdvancedFiltersViewModel
) {

    fun loadData() {
        // The filter use case must be present before the filter list is built
        Objects.requireNonNull(viewModel.filterUseCase)
        // The list keeps insertion order: sort, categories, status.
        val advancedFilterTypes = ArrayList<AdvancedFilterType>()

        val sortByFilters = ArrayList<FilterOption>()
        // The third argument is a field:direction key, so this label maps to stock:asc.
        sortByFilters.add(FilterOption("Stock (Lowest First)", false, "stock:asc"))
        sortByFilters.add(FilterOption("Stock (Highest First)", false, "stock:desc"))
        sortByFilters.add(FilterOption("Sales (Lowest First)", false, "sales:asc"))
        sortByFilters.add(FilterOption("Sales (Highest First)", false, "sales:desc"))
        sortByFilters.add(FilterOption("Orders (Lowest First)", false, "orders:asc"))
        sortByFilters.add(FilterOption("Orders (Highest First)", false, "orders:desc"))
        // Sort options go in the fourth constructor slot, with null in the third.
        advancedFilterTypes.add(
            AdvancedFilterType("Sort By", OptionFilterType.SORT_BY, null, sortByFilters, 0))

        advancedFilterTypes.add(
            AdvancedFilterType("Categories", OptionFilterType.CATEGORIES, null, null, 0))

        val statusFilter = ArrayList<FilterOption>()
        statusFilter.add(FilterOption("ACTIVE", false, "ACTIVE"))
        statusFilter.add(FilterOption("INACTIVE", false, "INACTIVE"))
        // Status options use the third slot instead, the reverse of the sort section.
        advancedFilterTypes.add(
            AdvancedFilterType("Status", OptionFilterType.STATUS, statusFilter, null, 0))

        // Assigning value requires the main thread.
        viewModel.filterTypesData.value = advancedFilterTypes
    }
}
