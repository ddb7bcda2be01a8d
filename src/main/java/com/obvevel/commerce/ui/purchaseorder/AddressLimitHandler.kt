/*
 * On a successful response, stores the maximum address count on PurchaseOrderActivity; on failure,
 * shows an error snackbar on its app bar, and the resource argument is never read.
 */
package com.obvevel.commerce.ui.purchaseorder

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.ui.components.snackbar.SnackbarHelper

class AddressLimitHandler(private val activity: PurchaseOrderActivity) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            // A maxAddressLimit of "5" gives 5, while a null config, a null limit or an empty
            // string gives -1.
            activity.addressLimit = (response.data as InventoryAddressConfig?)?.maxAddressLimit?.takeIf { it.isNotEmpty() }?.toInt() ?: -1
            return
        }
        SnackbarHelper.SnackbarBuilder.make(
            activity.binding.appBarLayout,
            activity.resources.getString(R.string.something_went_wrong),
            isError = true
        )?.show()
    }
}
