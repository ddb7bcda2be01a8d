/*
 * Submits a product return request through the repository and posts the response to
 * requestDtoResult for whatever observes it.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.productdetail.ReturnProduct

class ReturnProductCall(private val viewModel: OrderViewModel2, private val returnProduct: ReturnProduct) {
    suspend fun execute() {
        val response = viewModel.repository.returnProduct(returnProduct)
        viewModel.requestDtoResult.postValue(response)
    }
}
