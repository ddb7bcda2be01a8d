/*
 * Callback for a completed return that, whatever the response says, shows a short "Order
 * Returned!!" toast on the application context and finishes the hosting activity if there is one.
 */
package com.obvevel.commerce.ui.order.fragment

import android.os.Looper
import android.widget.Toast
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource

class ReturnSuccessHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        Looper.getMainLooper()
        Toast.makeText(
            SolvApplication.appContext,
            "Order Returned!!",
            Toast.LENGTH_SHORT
        ).show()
        fragment.activity?.finish()
    }

}
