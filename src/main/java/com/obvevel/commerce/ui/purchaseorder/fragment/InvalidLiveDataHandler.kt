package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.base.model.Resource

/**
 * Shows a validation message raised by the purchase order screen itself.
 */
class InvalidLiveDataHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<String>, String, Unit> {
    override fun invoke(resource: Resource<String>, message: String) {
        fragment.viewModel.loadingHandler.postMessage(message)
    }
}
