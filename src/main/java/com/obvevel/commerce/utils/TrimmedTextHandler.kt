/*
 * Passes trimmed text to the callback; null text arrives as "null".
 */
package com.obvevel.commerce.utils

class TrimmedTextHandler(
    private val callback: (String) -> Unit
) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        callback(text?.trim().toString())
    }
}
