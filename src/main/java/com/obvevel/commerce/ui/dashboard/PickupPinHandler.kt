/*
 * Uses a seller profile response to pick the pickup pin code and then request a serviceability
 * check for the product held by the category fragment. The product id and category are read from
 * productDetailData, so when that is null no serviceability check is requested. The selected pin,
 * variant id and default address id are also read from existing fragment and preference state.
 */
package com.obvevel.commerce.ui.dashboard

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.OrderUtils

class PickupPinHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<SmeProfile?>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<SmeProfile?>) {
        val pData = fragment.productDetailData
        // Nothing below runs when f.g returns true for the product's seller id and Pref.getOrgId().
        if (!f.g(pData?.sellerId, Pref.getOrgId())) {
            val data = response.data
            if (data != null && data.addressList != null) {
                // Only the first address's pin is used; an empty list or a null pin keeps the
                // pickup pin already stored on the fragment.
                val pickupPin = data.addressList?.getOrNull(0)?.pin
                if (pickupPin != null) {
                    fragment.addClickedPickupPinCode = pickupPin
                }
            }
            val id = fragment.productDetailData?.id
            if (id != null) {
                val category = fragment.productDetailData?.category
                if (category != null) {
                    // The check needs both the selected pin code and the pickup pin; if either is
                    // blank, it is skipped without any message.
                    if (OrderUtils.isNotBlank(fragment.selectedPinCode) && OrderUtils.isNotBlank(fragment.addClickedPickupPinCode)) {
                        fragment.productViewModel.checkServiceability(
                            "",
                            fragment.selectedPinCode,
                            fragment.addClickedPickupPinCode,
                            fragment.variantId,
                            category,
                            id, Pref.getDefaultAddressId()
                        )
                    }
                }
            }
        }
    }
}
