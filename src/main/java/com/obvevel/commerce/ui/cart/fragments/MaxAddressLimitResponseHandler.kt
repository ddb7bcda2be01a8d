/*
 * Reads the maximum address limit from a config response into fragment.maxAddressLimit. It falls
 * back to -1 when the config is null or the limit is null or empty. Failures show a dismissible
 * generic error snackbar instead.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.ui.components.snackbar.SnackbarHelper

internal class MaxAddressLimitResponseHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            val limit = (response.data as InventoryAddressConfig?)?.getMaxAddressLimit()
            // Parsing runs only for a non-empty limit, so "5" becomes 5. A non-numeric string
            // would make toInt throw NumberFormatException.
            val canParseInt =
                (response.data as InventoryAddressConfig?) != null && !limit.isNullOrEmpty()
            fragment.maxAddressLimit =
                if (canParseInt) (response.data as InventoryAddressConfig).getMaxAddressLimit()
                    .toString().toInt()
                else -1

        } else {
            SnackbarHelper.createSnackbar(
                fragment.binding.rootLayout,
                fragment.resources.getString(R.string.something_went_wrong),
                isDismissible = true
            )?.show()
        }
    }
}
