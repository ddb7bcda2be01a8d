/*
 * Reacts to an error callback by hiding the fragment's e-way bill button, then posting the
 * supplied message through the view model's progress controller.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.ViewUtils2

class ErrorMessageHandler(
    private val fragment: GenerateInvoiceFragment
) : (Resource<String>, String) -> Unit {

    override fun invoke(
        errorMessageUpdate: Resource<String>,
        errorMessage: String
    ) {
        ViewUtils2.hide(fragment.uploadInvoiceFragmentBinding.uploadInvoicePageEWayBillButton)

        fragment.viewModel.progressController.postMessage(
            errorMessage
        )
    }
}
