/*
 * A shared list callback that ignores the list it is given.
 */
package com.obvevel.commerce.ui.sme.profile

object EmptyListCallback : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        // Intentionally does nothing.
    }
}
