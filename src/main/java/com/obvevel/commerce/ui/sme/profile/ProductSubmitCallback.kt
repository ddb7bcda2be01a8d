package com.obvevel.commerce.ui.sme.profile

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource

class ProductSubmitCallback(private val activity: SmeProfileActivity) : (Resource<Map<String, Any>?>, ApiResponse<PoData>) -> Unit {
    override fun invoke(p1: Resource<Map<String, Any>?>, p2: ApiResponse<PoData>) {
        val data = p2.data
        // A null payload means the submit gave no order, so only a returned id gets the
        // selected product's variants added.
        val variants = activity.postVariants
        if (data != null && variants != null) {
            activity.viewModel.addItemToPo(
                data.id,
                activity.selectedProductId,
                variants
            )
        } else {
            activity.showSnackbar(
                p2.getErrorMessage(activity)
            )
        }
    }
}
