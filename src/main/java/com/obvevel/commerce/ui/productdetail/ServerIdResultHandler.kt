/*
 * On success it parses the configuration's maximum address limit into the activity's selected
 * address index. On failure it shows a generic error snackbar on the activity container.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.ui.components.snackbar.SnackbarHelper

class ServerIdResultHandler(
    private val activity: ProductDetailActivity,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val result: ApiResponse<InventoryAddressConfig?> = p2 as ApiResponse<InventoryAddressConfig?>
        if (result.isSuccess) {
            val c: InventoryAddressConfig? = result.data
            val max: String? = c?.maxAddressLimit
            // A limit of "3" stores 3, while a null or empty limit stores -1.
            activity.selectedAddressIndex = if (max != null && max.isNotEmpty()) max.toInt() else -1;
        } else {
            SnackbarHelper.builder.make(
                activity.binding!!.container, activity.resources?.getString(R.string.something_went_wrong) ?: "",
                isError = true
            )?.show()
        }
    }
}
