/*
 * Returns its argument cast to a nullable String, throwing ClassCastException for non-strings.
 */
package com.obvevel.commerce.ui.ims

object StringIdentityFunction: Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return value as String?
    }
}
