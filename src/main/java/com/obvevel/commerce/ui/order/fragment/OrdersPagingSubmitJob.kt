/*
 * Holds one PagingData snapshot and submits it to the fragment's adapter when invokeSuspend runs;
 * a null adapter skips the submit.
 */
package com.obvevel.commerce.ui.order.fragment

import androidx.paging.PagingData
import com.obvevel.commerce.api.model.order.Order

class OrdersPagingSubmitJob(
    private val fragment: OrderPurchasesFragment,
    private val pagingData: PagingData<Order>
) {
    suspend fun invokeSuspend() {
        fragment.adapter?.submitData(pagingData)
    }
}
