/*
 * Callback for a reorder request that checks which variants of the old order can still be ordered.
 * It adds the price of each orderable variant to the fragment's repeatOrderAmount. It then either
 * lists the variants that cannot be ordered or goes on to createReOrderPO.
 */
package com.obvevel.commerce.ui.order.fragment

import android.content.res.Configuration
import androidx.camera.camera2.internal.compat.p
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.repeatorder.VariantDetails
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper

class ReorderHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        @Suppress("ElseCaseInsteadOfExhaustiveWhen") when {
            // A failed response shows its error message, with reorder_failed as the fallback, but
            // the data below is still read.
            !response.isSuccess -> {
                SnackbarHelper.SnackbarBuilder.make(
                    anchorView = fragment.orderDetailsFragmentBinding.snackbarAnchor,
                    message = response.getErrorMessage(
                        fragment.requireActivity(),
                        fragment.getString(R.string.reorder_failed)
                    ),
                    duration = 0,
                    isError = true
                )?.show()
            }

            else -> {

            }
        }

        (response.data as VariantDetails?)?.let {
            // A null or empty variant list shows reorder_failed in the app's chosen language. If
            // there is no application context, the message is an empty string.
            if (it.list.isNullOrEmpty()) {
                // application context with the language chosen in the app
                val localizedContext = SolvApplication.appContext?.let { appContext ->
                    val locale = p.h(Pref.getAppLanguage())
                    val configuration = Configuration(appContext.resources.configuration)
                    configuration.setLocale(locale)
                    appContext.createConfigurationContext(configuration)
                }
                SnackbarHelper.SnackbarBuilder.make(
                    anchorView = fragment.orderDetailsFragmentBinding.snackbarAnchor,
                    message = localizedContext
                        ?.resources?.getString(R.string.reorder_failed) ?: "",
                    duration = 0,
                    isError = true
                )?.show()
            } else {
                fragment.removedOrderVarients = it.list
                val inOrderableProductList = ArrayList<String>()
                // Variants whose orderable is null land in neither this list nor the orderable
                // one, so they are neither reported nor priced.
                val orderableIds = fragment.removedOrderVarients?.filter { it.orderable == false }
                orderableIds?.forEach {
                    if (it.name != null) inOrderableProductList.add("${it.name} - ${it.variantDisplayName}")
                }
                val orderableProducts = fragment.removedOrderVarients?.filter { it.orderable == true?: false}
                orderableProducts?.forEach { variant ->
                    val oldLineItems = fragment.lineItems.find { lineItem ->
                        lineItem.variantId == variant.variantId
                    }
                    // Quantity comes from the old line item with the same variantId, or 1 if none
                    // matches.
                    val qty = oldLineItems?.orderQuantity ?: 1
                    // A campaign variant uses campaignOfferPrice parsed as a number, falling back
                    // to sellingPrice when it cannot be parsed.
                    val campaignPrice = variant.campaignAssociated.takeIf { it }?.let {
                        CommerceUtils.parseDoubleOrNull(variant.campaignOfferPrice) ?: variant.sellingPrice
                    } ?: variant.sellingPrice
                    val priceWithQty = campaignPrice?.times(qty)
                    var repeatPrice: Double? = null
                    // The total only grows while both values exist: 90.5 times 2 adds 181.0 to a
                    // total of 100.0, giving 281.0. A null price or a null total leaves the total
                    // null from then on.
                    if (priceWithQty != null && fragment.repeatOrderAmount != null) {
                        repeatPrice = fragment.repeatOrderAmount?.plus(priceWithQty)
                    }
                    fragment.repeatOrderAmount = repeatPrice
                }

                if (inOrderableProductList.size > 0) {
                    fragment.showUnavailableProduct(inOrderableProductList)
                } else {
                    fragment.createReOrderPO()
                }
            }
        }
    }
}
