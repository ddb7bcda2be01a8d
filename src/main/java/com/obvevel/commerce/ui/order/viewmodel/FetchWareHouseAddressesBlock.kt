/*
 * Runs the repository's warehouse-list lookup for one query and returns its result unchanged.
 */
package com.obvevel.commerce.ui.order.viewmodel

class FetchWareHouseAddressesBlock(
    private val viewModel: OrderViewModel2,
    private val query: String,
) {
    suspend fun run() = viewModel.repository.getWareHouseList(query)
}
