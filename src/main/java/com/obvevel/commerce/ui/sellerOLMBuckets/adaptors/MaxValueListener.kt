/*
 * Stores typed max text on the filter item and, for a valid range, clears an earlier error flag.
 * The row is rebound only when that flag changes.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData

class MaxValueListener(
    private val item: FilterConfigData,
    private val adapter: FilterAdapter,
    private val position: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        item.maxEnteredValue = text
        // The min listener sets 1 here.
        item.cursorPosition = 2

        if (item.minEnteredValue.isNotEmpty() &&
            item.maxEnteredValue.isNotEmpty() &&
            f.g(item.viewType, "numericRange") &&
            (item.maxEnteredValue.toLongOrNull() ?: Long.MIN_VALUE) > (item.minEnteredValue.toLongOrNull() ?: Long.MAX_VALUE)
        ) {
            if (item.isErrorOccurred) {
                item.isErrorOccurred = false
                adapter.notifyItemChanged(position)
            }
        }
    }
}
