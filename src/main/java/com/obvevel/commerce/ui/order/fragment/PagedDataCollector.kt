/*
 * Receives each PagingData emission from the orders flow and pushes it into the fragment's
 * adapter. It clears the list with empty data first, then submits the new data 80 ms later on the
 * main thread, and ends the swipe indicator.
 */
package com.obvevel.commerce.ui.order.fragment

import android.os.Handler
import android.os.Looper
import androidx.paging.PagingData
import com.obvevel.commerce.api.model.order.Order
import kotlinx.coroutines.flow.FlowCollector

class PagedDataCollector(
    private val fragment: OrderPurchasesFragment,
) : FlowCollector<PagingData<Order>> {
    override suspend fun emit(value: PagingData<Order>) {
        fragment.adapter?.submitData(fragment.lifecycle, PagingData.empty())
        // Clears the list first and submits the new page data after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.adapter?.submitData(fragment.lifecycle, value)
        }, 80)
        fragment.handleEmptyList.invoke(fragment.adapter != null && fragment.adapter!!.itemCount == 0)
        fragment.fragmentOrderListBinding.swipeRefresh.isRefreshing = false
    }
}
