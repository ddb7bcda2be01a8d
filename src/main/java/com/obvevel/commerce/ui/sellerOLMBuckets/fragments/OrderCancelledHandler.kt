/*
 * Runs after an order is cancelled. It shows a short toast naming the order, whose id is formatted
 * with the "Cancel" label, then leaves the screen through the activity's back handling.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Looper
import android.widget.Toast
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.OrderUtils

class OrderCancelledHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        Looper.getMainLooper()
        // The toast uses the application context rather than the fragment. It acts the same
        // whatever the response holds.
        Toast.makeText(
            SolvApplication.appContext,
            fragment.getString(
                R.string.order_cancelled_top_message,
                OrderUtils.formatOrderIdLabel(fragment.orderData?.orderId, "Cancel")
            ),
            Toast.LENGTH_SHORT
        ).show()
        fragment.activity?.onBackPressed()
    }
}
