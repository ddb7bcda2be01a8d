/*
 * Rebuilds the view model's filter sections without suspending. It adds a CATEGORY section with no
 * preset options, then an AVAILABILITY section whose four options each pair a stock-status title
 * with its API value.
 */
package com.obvevel.commerce.ui.ims.viewmodel

import com.obvevel.commerce.ui.ims.model.ImsFilter
import com.obvevel.commerce.ui.ims.model.ImsAvailabilityFilter
import com.obvevel.commerce.ui.ims.model.ImsFilterType
import com.obvevel.commerce.ui.ims.model.StockStatusApiValue
import com.obvevel.commerce.ui.ims.model.StockStatusFilter
import java.util.Objects

class GetFilterSectionsCoroutine(
    private val viewModel: ImsViewModel
) {
    fun invoke() {
        viewModel.setLoading(true) //start loading before any processing
        // Throws NullPointerException here if sortRepository is null, before the filter list is
        // touched.
        Objects.requireNonNull(viewModel.sortRepository)
        val availableFilters = ArrayList<ImsFilter>()
        availableFilters.add(ImsFilter().apply { type = ImsFilterType.CATEGORY })
        availableFilters.add(ImsFilter().apply {
            type = ImsFilterType.AVAILABILITY
            availabilityOptions = ArrayList<ImsAvailabilityFilter>().apply {
                add(ImsAvailabilityFilter(StockStatusFilter.ALL.title, StockStatusApiValue.ALL.value))
                add(ImsAvailabilityFilter(StockStatusFilter.IN_STOCK.title, StockStatusApiValue.IN_STOCK.value))
                add(ImsAvailabilityFilter(StockStatusFilter.LOW_STOCK.title, StockStatusApiValue.LOW_STOCK.value))
                add(ImsAvailabilityFilter(StockStatusFilter.OUT_OF_STOCK.title, StockStatusApiValue.OUT_OF_STOCK.value))
            }
        })
        // Clear then addAll replaces the contents in place, so repeated calls never duplicate
        // sections.
        viewModel.filters.clear()
        viewModel.filters.addAll(availableFilters)
    }
}
