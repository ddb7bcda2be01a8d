/*
 * Reacts to a purchase order creation response. When flowType passes the f.g check against
 * "ADD_PRODUCT", the PoData goes back to the caller as an OK result. Otherwise it opens the cart
 * with the PoData, launchType2 and a chosen address. Both paths finish the activity, and a
 * response without PoData posts its error message instead.
 */
package com.obvevel.commerce.ui.productdetail

import android.app.Activity
import android.content.Intent
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.CartActivity

class PoCreatedHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        val poData = response.data as PoData?
        if (poData != null) {
            with(activity) {
                if (f.g(flowType, "ADD_PRODUCT")) {
                    Intent().apply {
                        // The caller has to read the PoData under this same "ADD_PRODUCT" extra
                        // key.
                        putExtra("ADD_PRODUCT", poData)
                    }.let {
                        setResult(Activity.RESULT_OK, it)
                    }
                    finish()
                } else {
                    // The seller name is copied onto the PoData here, so the cart screen receives
                    // it with the order.
                    poData.sellerName = sellerName
                    val sessionAddress = Pref.getSessionAddress()
                    // Fall back to the session address when no valid address is selected
                    val launchAddress: Address? = if (addressIndex != -1 && addressIndex < addresses.size) {
                        addresses[addressIndex]
                    } else {
                        sessionAddress
                    }
                    startActivity(CartActivity.createIntent(this, poData, activity.launchType2, launchAddress))
                    finish()
                }
            }
        } else {
            activity.viewModel.loadingState.postMessage(response.getErrorMessage(activity))
        }
    }
}
