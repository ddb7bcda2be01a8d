/*
 * Routes the product-details reply of the create-order screen. A product of type SET opens the
 * set-variant sheet with the fragment's set listener, and any other product opens the variant
 * list. A reply without product details posts the response's error message through the view
 * model's loading handler.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.model.Resource

internal class CreateOrderProductDetailsHandler(
    val fragment: CreateOrderFragmentNew,
) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        val detailsResponse = response!!.data as ProductDetailsResponse?
        val productDetails: ProductDetailData? = detailsResponse?.productDetails

        if (productDetails != null) {
            // Only the exact type "SET" picks the set sheet; a null or other type goes to the
            // variant list.
            if (productDetails.productType == "SET") {
                fragment.showSetVariantDialogFragment(fragment.setVariantBottomSheetClickListener, productDetails)
            } else {
                fragment.showVariantListDialogFragment(productDetails)
            }
        } else {
            // The error text needs a context, so a detached fragment shows nothing.
            val context = fragment.context
            if (context != null) {
                fragment.viewModel.loadingHandler.postMessage(
                    response.getErrorMessage(
                        context,
                    ),
                )
            }
        }
    }
}
