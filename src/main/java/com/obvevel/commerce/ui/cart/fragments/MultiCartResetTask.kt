/*
 * Resets the stored seller, product and variant positions to NO_POSITION, then rebuilds the
 * fragment's list from the response. This is the same sequence MultiCartRefreshTask runs, so the
 * two are interchangeable.
 */
package com.obvevel.commerce.ui.cart.fragments

import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.SellerOrderData

class MultiCartResetTask(
    private val fragment: MultiCartFragment,
    private val response: ApiResponse<SellerOrderData>
) : () -> Unit {
    override fun invoke() {
        fragment.childAdapterPosition = RecyclerView.NO_POSITION
        fragment.grandChildAdapterPosition = RecyclerView.NO_POSITION
        fragment.greatGrandChildAdapterPosition = RecyclerView.NO_POSITION
        fragment.updateList(response.data)
    }
}
