package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PaymentModeResponse
import com.obvevel.commerce.base.model.Resource

/**
 * Keeps the buyer's saved payment mode so the payment sheet can preselect it. A failed lookup
 * leaves no default.
 */
class DefaultPaymentModeHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        val mode = response.data as PaymentModeResponse?
        fragment.defaultPaymentMethod = if (response.isSuccess) mode?.paymentMode else null
    }
}
