/*
 * Handles a loaded SmeProfile for the product detail screen. It acts only when the f.g check on
 * the alternate product's sellerId and Pref.getOrgId() fails: it stores the pin of the profile's
 * first address on the activity, then asks the view model for an add-to-cart serviceability check.
 */
package com.obvevel.commerce.ui.productdetail

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.OrderUtils

class AddressPinLoadHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (!f.g(activity.alternateProductData?.sellerId, Pref.getOrgId())) {
            (response.data as SmeProfile?)?.addressList?.getOrNull(0)?.pin?.let { activity.pin = it }
            // If the alternate product, its id or its category is missing, the handler returns
            // here, but the pin has already been stored.
            val id = activity.alternateProductData?.id ?: return
            val category = activity.alternateProductData?.category ?: return
            // Both the buyer's pinCode and the stored pin must be non-blank, or no check is sent.
            if (OrderUtils.isNotBlank(activity.pinCode) && OrderUtils.isNotBlank(activity.pin)) {
                val variant = activity.alternateProductData?.defaultOrFirstVariant ?: return
                activity.viewModel.checkAddToCartServiceability(
                    activity.apobLabel,
                    activity.pinCode,
                    activity.pin,
                    variant.id,
                    category,
                    id,
                    activity.sellerReference
                )
            }
        }
    }
}
