/*
 * Callable that appends each string it receives to the given StringBuilder.
 */
package com.payu.crashlogger.network

class LogAppender(private val builder: StringBuilder) : (String) -> Unit {
    override fun invoke(text: String) {
        builder.append(text)
    }
}
