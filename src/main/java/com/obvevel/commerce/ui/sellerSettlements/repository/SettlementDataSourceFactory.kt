/*
 * Supplies SellerSettlementPagingSource objects as a no-argument Function0, so it can be passed
 * wherever a plain factory lambda is expected.
 */
package com.obvevel.commerce.ui.sellerSettlements.repository

import androidx.lifecycle.MutableLiveData

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerFilterRequest
import com.obvevel.commerce.ui.sellerSettlements.datasource.SellerSettlementPagingSource

class SettlementDataSourceFactory(
    val repository: SellerSettlementRepository,
    val dataModal: SellerFilterRequest,
    val state: MutableLiveData<Resource<Int>>
) :
    Function0<SellerSettlementPagingSource> {

    override fun invoke(): SellerSettlementPagingSource {
        // Each call builds a new source, and all of them share the same api, filter request and
        // state LiveData.
        return SellerSettlementPagingSource(repository.api, dataModal, state)
    }
}
