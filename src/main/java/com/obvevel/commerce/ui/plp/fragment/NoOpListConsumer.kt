/*
 * Accepts any list and does nothing with it, for callers that require a list callback.
 */
package com.obvevel.commerce.ui.plp.fragment

internal object NoOpListConsumer : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        // No-op
    }
}
