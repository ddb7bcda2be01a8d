/*
 * Handles the seller profile response in the add-to-cart flow. On failure it shows the error
 * message. On success, when f.g on the product's seller id and the stored org id returns false, it
 * takes the pin code of the seller's first address. It then requests a serviceability check
 * between the buyer's selected pin code and that pin, for the stored product's category, id,
 * variant and default address.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.OrderUtils

class BuyerCampaignSellerPinHandler(
    private val fragment: BuyerCampaignFragment
) : Function2<Resource<*>?, ApiResponse<SmeProfile>, Unit> {

    override fun invoke(resource: Resource<*>?, response: ApiResponse<SmeProfile>) {
        if (!response.isSuccess) {
            fragment.showError(
                response.getErrorMessage(fragment.requireContext())
            )
        } else {
            // When f.g returns true for these two ids, the handler stops here and no
            // serviceability request is sent.
            if (!f.g(fragment.productDetailData?.sellerId, Pref.getOrgId())) {
                // Only the first address is used; an empty list or a missing pin yields an empty
                // string, which the blank check below rejects.
                val pinCode = response.data?.addressList?.getOrNull(0)?.pin.orEmpty()

                fragment.productDetailData?.let {
                    val productId = it.id
                    val category = it.category
                    // A missing product id or category ends the flow with no error shown.
                    if (productId != null && category != null) {
                        if (OrderUtils.isNotBlank(fragment.viewModel.selectedPincode) && OrderUtils.isNotBlank(
                                pinCode
                            )
                        ) {
                            fragment.viewModel.fetchServiceability(
                                fragment.viewModel.selectedPincode,
                                pinCode,
                                category,
                                productId,
                                fragment.variantId,
                                Pref.getDefaultAddressId()
                            )
                        }
                    }
                }
            }
        }
    }
}
