package com.obvevel.commerce.ui.sellerSlabDiscount.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerSlabDiscount.datasource.SellerSlabDiscountListDataSource

/**
 * As a function type, this can be passed wherever a no-argument source factory is expected.
 */
class DataSourceFactory(
    private val repository: SellerSlabsRepository,
    private val restaurantId: String?,
    private val discountId: String?,
    private val fromDate: String?,
    private val tillDate: String?,
    private val resultLiveData: MutableLiveData<Resource<Int>>
) : () -> SellerSlabDiscountListDataSource {


    /**
     * Every call builds a new source, but all of them report to the same resultLiveData. The four
     * values are the search text, the seller id, the consent and the scheme status, in that order.
     */
    override fun invoke(): SellerSlabDiscountListDataSource {
        return SellerSlabDiscountListDataSource(
            repository.apiService,
            searchText = restaurantId,
            sortOrder = fromDate,
            offerStatus = tillDate,
            sellerId = discountId,
            countLiveData = resultLiveData
        )
    }
}
