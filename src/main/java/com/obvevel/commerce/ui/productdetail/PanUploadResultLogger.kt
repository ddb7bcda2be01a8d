/*
 * Logs at debug level whether a multicart cart action succeeded; every other kind of cart action
 * result is ignored.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.base.CartActionResult
import com.obvevel.commerce.base.model.Resource
import timber.log.Timber

// Logs whether the multicart API call succeeded
class PanUploadResultLogger : (Resource<*>, CartActionResult) -> Unit {

    override fun invoke(resource: Resource<*>, cartActionResult: CartActionResult) {
        when {
            cartActionResult is CartActionResult.MulticartResult -> {
                if (cartActionResult.response.isSuccess) {
                    // Timber.tag applies only to the next log call, so the tag is set again before
                    // each message.
                    Timber.tag("2 LACS ABOVE PAN CARD UPLOAD")
                    Timber.d("API Success in SetVariant")
                } else {
                    Timber.tag("2 LACS ABOVE PAN CARD UPLOAD")
                    Timber.d("API Failed in SetVariant")
                }
            }
        }
    }

    companion object {
        val instance = PanUploadResultLogger()
    }
}
