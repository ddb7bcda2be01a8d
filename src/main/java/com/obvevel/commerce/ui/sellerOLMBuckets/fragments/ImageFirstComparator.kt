/*
 * Orders BulkImageData so that items whose content type contains "image" come first; passing b
 * before a makes true sort ahead of false.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.api.model.order.BulkImageData

class ImageFirstComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        /* a = */ (b as BulkImageData).contentType?.contains("image", ignoreCase = true) ?: false,
        /* b = */ (a as BulkImageData).contentType?.contains("image", ignoreCase = true) ?: false
    )
}
