/*
 * Logs whether a multi-cart result's response succeeded, under a fixed tag. Any other
 * CartActionResult kind produces no log.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.base.CartActionResult
import com.obvevel.commerce.base.model.Resource
import timber.log.Timber

object SetVariantResultLogger : (Resource<*>, CartActionResult) -> Unit {

    override fun invoke(event: Resource<*>, it: CartActionResult) {
        if (it is CartActionResult.MulticartResult) {
            if (it.response.isSuccess) {
                // Timber.tag applies to the next logging call, so it has to come before Timber.d.
                Timber.tag("2 LACS ABOVE PAN CARD UPLOAD")
                Timber.d("API Success in SetVariant")
            } else {
                Timber.tag("2 LACS ABOVE PAN CARD UPLOAD")
                Timber.d("API Failed in SetVariant")
            }
        }
    }
}
