/*
 * Sends the given e-way bill details through the view model's repository and posts the response to
 * eWayBillResult for observers.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.order.post.EWayBillDetails

class EWayBillStatusPost(private val viewModel: OrderViewModel2, private val eWayBillDetails: EWayBillDetails) {
    suspend fun execute() {
        val response = viewModel.repository.postEWayDeatils(eWayBillDetails)
        viewModel.eWayBillResult.postValue(response)
    }
}
