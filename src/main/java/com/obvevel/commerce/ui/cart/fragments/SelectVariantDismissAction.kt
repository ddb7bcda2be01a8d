/*
 * Treats the resource as carrying a CartActionResult and hands it to SetVariantStatusLogger
 * through handle.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.base.CartActionResult
import com.obvevel.commerce.base.model.Resource

object SelectVariantDismissAction : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        @Suppress("UNCHECKED_CAST")
        (it as Resource<CartActionResult>).handle(SetVariantStatusLogger)
    }
}
