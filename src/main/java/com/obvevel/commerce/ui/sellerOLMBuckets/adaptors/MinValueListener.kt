/*
 * Stores typed min text on the filter item and, for a valid range, clears an earlier error flag.
 * The row is rebound only when that flag changes.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData

class MinValueListener(
    private val item: FilterConfigData,
    private val adapter: FilterAdapter,
    private val position: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        item.minEnteredValue = text
        item.cursorPosition = 1

        if (item.maxEnteredValue.isNotEmpty() &&
            item.minEnteredValue.isNotEmpty() &&
            f.g(item.viewType, "numericRange") &&
            item.maxEnteredValue.toLongOrNull()?.let { max -> item.minEnteredValue.toLongOrNull()?.let { max > it } } == true
        ) {
            if (item.isErrorOccurred) {
                item.isErrorOccurred = false
                // The error is cleared here but never set, and the notify runs only on that
                // change.
                adapter.notifyItemChanged(position)
            }
        }
    }
}
