/*
 * Casts any incoming resource to a resource of cart action results and attaches the shared
 * PanUploadResultLogger instance as its observer.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.base.CartActionResult
import com.obvevel.commerce.base.model.Resource

// Registers PanUploadResultLogger on the resource
class ApiResultLogger : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        @Suppress("UNCHECKED_CAST")
        (resource as Resource<CartActionResult>).observe(PanUploadResultLogger.instance)
    }

    companion object {
        val instance = ApiResultLogger()
    }
}
