/*
 * Handles a serviceability check made before adding to cart. When the location is serviceable, it
 * opens a variant picker for the alternate product: the set variant dialog for a SET product and
 * the variant sheet otherwise. When it is not serviceable, loading stops and a dialog offers to
 * change the address. A failed call or null data shows the error in a snackbar.
 */
package com.obvevel.commerce.ui.productdetail

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DialogUtils

class ServiceabilityCartHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {

        if (response.isSuccess && response.data != null) {
            val serviceData = response.data as Serviceability
            if (serviceData.serviceable) {
                // Without an alternate product the handler returns here, and no picker opens.
                val product = activity.alternateProductData ?: return
                // Only a productType passing the f.g check against "SET" gets the set dialog; any
                // other type goes to showVariantSheet with the argument 2.
                if (f.g(product.productType, "SET"))
                    // The dialog is given add_to_cart as its submit text and a starting total of
                    // 0.0.
                    activity.showSetVariantDialog(
                        listener = activity.bottomSheetListener,
                        product = product,
                        variantListAfterSubmit = activity.getString(R.string.add_to_cart),
                        totalPrice = 0.0,
                        shouldLoadVariants = false
                    )
                else
                    activity.showVariantSheet(2, product)
            } else {
                // Loading is set to false only in this not-serviceable branch; the serviceable and
                // failure branches leave it as it is.
                activity.viewModel.loadingState.setLoading(false)
                val desc = activity.getString(R.string.not_serviceable_desc_for_dialogue)
                val descTwo = activity.getString(R.string.please_change_location_and_try_again)
                val positiveButton = activity.getString(R.string.change_address)
                // ProductDetailProceedListener receives the callback of the dialog's
                // change_address button.
                val listener = ProductDetailProceedListener(activity)

                DialogUtils.showGenericDialog(
                    context = activity,
                    iconRes = R.drawable.ic_filled_round_action_close,
                    title = desc,
                    msg = descTwo,
                    note = null,
                    positiveBtnTxt = positiveButton,
                    negativeBtnTxt = null,
                    callbacks = listener
                )
            }
        } else {
            activity.showSnackbar(response.getErrorMessage(activity))
        }
    }
}
