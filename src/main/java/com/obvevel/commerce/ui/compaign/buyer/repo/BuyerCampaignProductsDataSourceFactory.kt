/*
 * Creates a new BuyerCampaignProductsDataSource on each call, giving it the repository's API
 * service along with the store id, the count LiveData, the filter map and the sort list. Every
 * source it creates shares those same objects, so filter changes made between calls reach later
 * sources.
 */
package com.obvevel.commerce.ui.compaign.buyer.repo

import androidx.lifecycle.MutableLiveData

import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.base.model.Resource

class BuyerCampaignProductsDataSourceFactory(
    private val repository: BuyerCampaignRepository,
    private val storeId: String,
    private val totalCountLiveData: MutableLiveData<Resource<Int>>,
    private val appliedFilters: HashMap<String, SaveAppliedDynamicFilter>,
    private val sortOrders: List<SortOrder>
) : () -> BuyerCampaignProductsDataSource {

    override fun invoke(): BuyerCampaignProductsDataSource {
        return BuyerCampaignProductsDataSource(
            repository.apiService,
            storeId,
            totalCountLiveData,
            appliedFilters,
            sortOrders
        )
    }
}
