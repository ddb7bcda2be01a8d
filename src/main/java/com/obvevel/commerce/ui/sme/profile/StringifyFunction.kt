/*
 * Passes each string through unchanged, used when joining business types.
 */
package com.obvevel.commerce.ui.sme.profile

object StringifyFunction : (String) -> String {
    override fun invoke(p: String) = p.toString()
}
