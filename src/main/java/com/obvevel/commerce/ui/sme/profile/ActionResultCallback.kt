/*
 * Handles the result of an action request for SmeProfileActivity. Success marks the activity's
 * data as changed, refreshes it and shows an add-to-cart snackbar with the selected variant count;
 * failure shows the response's error message instead.
 */
package com.obvevel.commerce.ui.sme.profile

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.view.snackbar.CustomSnackbar

class ActionResultCallback(private val activity: SmeProfileActivity) : (Resource<Map<String, Any>?>, ApiResponse<Boolean?>) -> Unit {
    override fun invoke(p1: Resource<Map<String, Any>?>, p2: ApiResponse<Boolean?>) {
        if (p2.isSuccess) {
            activity.dataChanged = true
            activity.refreshData()
            CustomSnackbar.showAddToCartSuccess(
                activity.findViewById(android.R.id.content),
                activity,
                activity.selectedVariantCount
            ).show()
            return
        }
        activity.showSnackbar(p2.getErrorMessage(activity))
    }
}
