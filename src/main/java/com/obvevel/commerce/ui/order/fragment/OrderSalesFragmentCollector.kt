package com.obvevel.commerce.ui.order.fragment

import androidx.paging.PagingData
import com.obvevel.commerce.api.model.order.Order
import kotlinx.coroutines.flow.FlowCollector

// Submits each paging result to the fragment's adapter and updates the empty state
class OrderSalesFragmentCollector (private val fragment: OrderSalesFragment) : FlowCollector<PagingData<Order>> {
    override suspend fun emit(value: PagingData<Order>) {
        // itemCount is read only after submitData returns, and the refresh indicator is cleared
        // whether the list is empty or not.
        fragment.adapter?.submitData(value)
        fragment.handleEmptyList(fragment.adapter?.itemCount == 0)
        fragment.fragmentOrderListBinding.swipeRefresh.isRefreshing = false
    }
}
