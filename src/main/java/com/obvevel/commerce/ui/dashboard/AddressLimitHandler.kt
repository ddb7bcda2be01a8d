/*
 * Stores the address limit from an inventory address config response on the category fragment.
 * When the request fails, it shows a generic error snackbar anchored on the toolbar back icon.
 */
package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.ui.components.snackbar.SnackbarHelper

class AddressLimitHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<InventoryAddressConfig>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<InventoryAddressConfig>) {
        if (response.isSuccess) {
            val limit = response.data?.maxAddressLimit
            // A non-empty maxAddressLimit is parsed as an integer, so "5" gives 5, while a null or
            // empty value gives -1.
            fragment.maxAddressLimit =
                if (limit != null && limit.length > 0
                ) response.data!!.maxAddressLimit.toString().toInt() else -1
        } else {
            SnackbarHelper.make(
                fragment.binding.toolBarCategory.imgBack,
                fragment.resources.getString(R.string.something_went_wrong),
                isDarkTheme = true
            )?.show()
        }
    }
}
