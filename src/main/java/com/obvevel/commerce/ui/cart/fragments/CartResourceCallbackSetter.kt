/*
 * Attaches the shared CartResourceCallback to any Resource it is invoked with.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.base.model.Resource

object CartResourceCallbackSetter : (Resource<*>) -> Unit {

    override fun invoke(p1: Resource<*>) {
        p1.setCallback(CartResourceCallback)
    }
}
