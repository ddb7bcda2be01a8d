/*
 * After the return is submitted, a successful response navigates to the return success screen,
 * passing orderId under the Order Id key. A failed response shows the server's error text in a
 * short snackbar.
 */
package com.obvevel.commerce.ui.order.fragment

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

class ReturnSubmitResultHandler(private val fragment: ShipmentReturnFragment) : Function2<Resource<*>, ApiResponse<*>, kotlin.Unit> {

    override fun invoke(p1: Resource<*>, res1: ApiResponse<*>) {
        if (res1.isSuccess) {
            val bundle = Bundle()
            // The order id goes in a fresh Bundle as a string and is the only argument sent with
            // this navigation.
            bundle.putString("Order Id", fragment.orderId)
            fragment.navController.navigate(
                R.id.action_shipmentReturnFragment_to_returnSuccessFragment, bundle
            )
        } else {
            SnackbarHelper.make(
                fragment.binding.root,
                res1.getErrorMessage(fragment.requireActivity()),
                Snackbar.LENGTH_SHORT
            )?.show()
        }
    }
}
