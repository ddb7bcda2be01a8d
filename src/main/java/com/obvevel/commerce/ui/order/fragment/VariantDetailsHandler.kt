/*
 * Completes the variant step of the repeat-order flow for OrderPurchasesFragment. It reports
 * errors and works out which variants can no longer be ordered. It totals the orderable ones into
 * repeatOrderAmount, then either shows the unavailable-items dialog or creates the PO directly.
 */
package com.obvevel.commerce.ui.order.fragment

import android.content.Context
import android.content.res.Configuration
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.repeatorder.VariantDetails
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils

class VariantDetailsHandler(
    private val fragment: OrderPurchasesFragment) :
    Function2<Resource<ApiResponse<VariantDetails>>, ApiResponse<VariantDetails>, Unit> {
    override fun invoke(
        variantDetailsResponse: Resource<ApiResponse<VariantDetails>>,
        variantDetailsResponse1: ApiResponse<VariantDetails>
    ) {
        // A failed response shows its error but still falls through to the data check below.
        if (!(variantDetailsResponse1.isSuccess)) {
            fragment.showError(
                variantDetailsResponse1.getErrorMessage(
                    fragment.requireContext()
                )
            )
        }

        variantDetailsResponse1.data?.let { it ->
            if (it.list.isNullOrEmpty()) {
                // Resolves the failure text from a context whose configuration copies the app's
                // and sets the locale computed from the preferred-language preference; without an
                // app context, an empty message is shown.
                val context: Context? = SolvApplication.appContext?.let {
                    val locale = androidx.camera.camera2.internal.compat.p.h(Pref.getPreferredLanguage())
                    val config = Configuration(it.resources.configuration)
                    config.setLocale(locale)
                    it.createConfigurationContext(config)
                }

                fragment.showError(
                    context?.resources?.getString(R.string.reorder_failed) ?: ""
                )
            } else {
                fragment.removedOrderVariants = it.list
                val unavailableVariantNames = ArrayList<String>()

                // Lists only variants that are not orderable and have a name, as name - display
                // name. Unnamed ones are left out, so if every unavailable variant lacks a name,
                // the PO is created directly.
                fragment.removedOrderVariants?.let { items ->
                    items.filter { !it.orderable }.forEach { variant ->
                        variant.name?.let { name ->
                            unavailableVariantNames.add("$name - ${variant.variantDisplayName}")
                        }
                    }
                    fragment.removedOrderVariants?.let { list ->
                        val notRemovedOrderVariants = list.filter { orderable -> orderable.orderable }
                        fragment.repeatOrderAmount = 0.0
                        // Example: an orderable variant with line quantity 2 and campaign offer
                        // 150.0 adds 300, and a variant without a matching line item counts
                        // quantity 1. Once any price is null, the total becomes null and stays
                        // null, and createReOrderPO then sends no discount.
                        for (variant in notRemovedOrderVariants) {
                            val quantity = fragment.lineItems.firstOrNull {
                                it.variantId == variant.variantId

                            }?.orderQuantity ?: 1
                            // Campaign variants use the parsed offer price, falling back to the
                            // selling price when the offer doesn't parse.
                            val price = if (variant.campaignAssociated){
                                CommerceUtils.instance.parseDoubleOrNull(variant.campaignOfferPrice)?: variant.sellingPrice
                            } else variant.sellingPrice
                            val totalPrice = price?.times(quantity)
                            fragment.repeatOrderAmount = totalPrice?.let { amt -> fragment.repeatOrderAmount?.plus(amt) }
                        }
                    }
                }

                if (unavailableVariantNames.size > 0) {
                    fragment.showUnavailableProduct(unavailableVariantNames)
                } else fragment.createReOrderPO()
            }
        }
    }
}
