/*
 * Sends a changed quantity for one order line to the repository and posts the result to the view
 * model.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.product.SendQuantity
import com.obvevel.commerce.base.model.Resource

class UpdateQuantityJob(
    private val viewModel: OrderViewModel2,
    private val sendQuantity: SendQuantity,
    private val orderNumber: String,
    private val lineId: String,
    private val source: String,
    private val techId: String
) {
    suspend fun run() {
        // The five arguments reach updateQuantity in constructor order; only the data of the
        // result is kept, rewrapped in a new Resource and posted to changeStateResult.
        viewModel.changeStateResult.postValue(
            Resource(
                viewModel.repository.updateQuantity(
                    sendQuantity,
                    orderNumber,
                    lineId,
                    source,
                    techId
                ).data
            )
        )
    }
}
