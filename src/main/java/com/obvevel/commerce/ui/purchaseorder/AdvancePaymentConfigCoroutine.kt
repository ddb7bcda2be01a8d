/*
 * Sets loading on, fetches the advance-payment config for configKey on the IO dispatcher, wraps it
 * in Resource, publishes it, then sets loading off.
 */
package com.obvevel.commerce.ui.purchaseorder

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvancePaymentConfigCoroutine(
    private val viewModel: PurchaseOrderViewModel,
    private val configKey: String
) {
    suspend operator fun invoke() {
        viewModel.loadingHandler.setLoading(true)
        // The assignment runs back on the caller's context after withContext returns; if the
        // repository call throws, setLoading(false) is never reached.
        viewModel._advancePaymentConfigResult.value = Resource(
            withContext(Dispatchers.IO) {
                viewModel.purchaseOrderRepo.getAdvancePaymentConfig(configKey)
            }
        )
        viewModel.loadingHandler.setLoading(false)
    }

}
