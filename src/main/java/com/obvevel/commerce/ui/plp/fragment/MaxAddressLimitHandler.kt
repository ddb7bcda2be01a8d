/*
 * Stores the maximum address count from an inventory address config response into the fragment's
 * maxAddressLimit. A failed call shows an error snackbar on the refresh layout instead. The first
 * argument is never read.
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.ui.components.snackbar.SnackbarHelper

internal class MaxAddressLimitHandler(
    private val fragment: NewProductSearchFragment,
) : (Any, Any) -> Unit {

    override fun invoke(maxAddressLimitLiveData: Any, inventoryAddressConfigResponse: Any) {
        val inventoryAddressConfigApiResponse = inventoryAddressConfigResponse as ApiResponse<*>
        if (inventoryAddressConfigApiResponse.isSuccess) {
            val config = inventoryAddressConfigApiResponse.data as InventoryAddressConfig?
            fragment.maxAddressLimit = when {
                // A null config, or a null or empty limit, stores -1. Any other limit has its
                // string form parsed, so a limit reading "5" stores 5.
                config?.maxAddressLimit.isNullOrEmpty() -> {
                    -1
                }

                else -> {
                    config?.maxAddressLimit.toString().toInt()
                }
            }
        } else {
            // On failure, maxAddressLimit keeps whatever value it held before.
            SnackbarHelper.build(
                view = fragment.binding.refreshLayout,
                message = fragment.resources.getString(R.string.something_went_wrong),
                isError = true
            )?.show()
        }
    }
}
