/*
 * Returns the repository's cancel reasons for one query, unchanged.
 */
package com.obvevel.commerce.ui.order.viewmodel

class GetOrderCancelReasonsBlock(private val viewModel: OrderViewModel2, private val query: String) {
    suspend fun run() = viewModel.repository.getOrderCancelReasons(query)
}
