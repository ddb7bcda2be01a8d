/*
 * Writes a success or failure debug line for a MulticartResult, based on response.isSuccess. Other
 * result kinds are skipped. This logger receives the results routed from
 * SelectVariantDismissAction.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.base.CartActionResult
import com.obvevel.commerce.base.model.Resource
import timber.log.Timber

object SetVariantStatusLogger : (Resource<*>, CartActionResult) -> Unit {

    override fun invoke(it: Resource<*>, action: CartActionResult) {
        if (action is CartActionResult.MulticartResult) {
            if (action.response.isSuccess) {
                // The tag is set right before the message because Timber uses it only for the
                // following log call.
                Timber.tag("2 LACS ABOVE PAN CARD UPLOAD")
                Timber.d("API Success in SetVariant")
            } else {
                Timber.tag("2 LACS ABOVE PAN CARD UPLOAD")
                Timber.d("API Failed in SetVariant")
            }
        }
    }
}
