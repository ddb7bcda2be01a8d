/*
 * Opens the set-variant dialog on PurchaseOrderFragment when a product-details response describes
 * a product whose productType is exactly "SET". Any other type, null data or null productDetails
 * does nothing.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.model.Resource

class ProductDetailsHandler(private val purchaseOrderFragment: PurchaseOrderFragment) : Function2<Resource<*>, ApiResponse<*>, Unit>{
    override fun invoke(statusResource: Resource<*>, setProductDetailsApiResponse: ApiResponse<*>) {
        if ((setProductDetailsApiResponse.data as ProductDetailsResponse?)?.productDetails?.productType == "SET") {
            (setProductDetailsApiResponse.data as ProductDetailsResponse).productDetails?.let {
                purchaseOrderFragment.showSetVariantDialogFragment(it)
            }
        }
    }
}
