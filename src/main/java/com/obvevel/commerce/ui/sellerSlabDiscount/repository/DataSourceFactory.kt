package com.obvevel.commerce.ui.sellerSlabDiscount.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerSlabDiscount.datasource.SellerSlabDiscountPagingSource

/**
 * As a function type, this can be passed wherever a no-argument source factory is expected.
 */
class DataSourceFactory(
    private val repository: SellerSlabsRepository,
    private val restaurantId: String,
    private val discountId: String,
    private val fromDate: String,
    private val tillDate: String,
    private val resultLiveData: MutableLiveData<Resource<Int>>
) : () -> SellerSlabDiscountPagingSource {


    /**
     * Every call builds a new source, but all of them report to the same resultLiveData. tillDate
     * is passed as toDate.
     */
    override fun invoke(): SellerSlabDiscountPagingSource {
        return SellerSlabDiscountPagingSource(
            apiService = repository.apiService,
            restaurantId = restaurantId,
            discountId = discountId,
            fromDate = fromDate,
            toDate = tillDate,
            networkStateLiveData = resultLiveData
        )
    }
}
