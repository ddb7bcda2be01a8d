/*
 * Runs a state change through the repository and publishes its outcome on the view model, then
 * clears the loading flag.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.product.ChangeStateRequest
import com.obvevel.commerce.base.model.Resource

class ChangeStateJob(
    private val viewModel: OrderViewModel2,
    private val request: ChangeStateRequest
) {
    suspend fun run() {
        // Only the data of the repository result is kept, rewrapped in a new Resource and posted.
        viewModel.poChangeStateResult.postValue(
            Resource(
                viewModel.repository.changeState(
                    request
                ).data
            )
        )
        // This runs only after changeState returns, so an exception from it skips this line.
        viewModel.progressController.setLoading(false)
    }
}
