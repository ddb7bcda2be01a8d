/*
 * Reacts to a loaded seller profile for the product being added. It runs only when the call
 * succeeds and the f.g check on the product's sellerId and the stored org id comes out false. In
 * that case the first profile address's pin becomes the pickup pin, and a serviceability check is
 * started. A failed call shows the response's error message instead.
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.utils.OrderUtils
import ch.qos.logback.core.net.ssl.f

internal class ProductDetailLoadedHandler(
    private val fragment: NewProductSearchFragment,
) : (Any, Any) -> Unit {

    override fun invoke(productDetailLiveData: Any, responseApiData: Any) {
        val productDetailResponseData = responseApiData as ApiResponse<SmeProfile>
        if (productDetailResponseData.isSuccess) {
            if (!f.g(fragment.productDetailData?.sellerId, Pref.getOrgId())) {
                val pinCode =
                    productDetailResponseData.data?.addressList?.getOrNull(0)?.pin
                // A missing profile or an empty address list leaves addClickedPickupPinCode at its
                // earlier value, and that value is still used in the check below.
                pinCode?.let {
                    fragment.addClickedPickupPinCode = it
                }
                fragment.productDetailData?.let { product ->
                    product.id?.let { productId ->
                        fragment.productDetailData?.category?.let { category ->
                            if (OrderUtils.isNotBlank(fragment.selectedPinCode) &&
                                OrderUtils.isNotBlank(fragment.addClickedPickupPinCode)
                            ) {
                                fragment.viewModel.checkServiceability(
                                    "", fragment.selectedPinCode, fragment.addClickedPickupPinCode,
                                    fragment.variantId, category, productId, Pref.getDefaultAddressId()
                                )
                            }
                        }
                    }
                }
            }
        } else {
            fragment.showError(productDetailResponseData.getErrorMessage(fragment.requireContext()))
        }
    }
}
