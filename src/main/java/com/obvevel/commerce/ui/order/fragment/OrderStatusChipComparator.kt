/*
 * Orders OrderStatusChip values by ascending priority; a value of any other type fails the cast.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.order.OrderStatusChip
import java.util.Comparator

class OrderStatusChipComparator<T> : Comparator<Any?> {
    override fun compare(
        a: Any?,
        b: Any?,
    ): Int {
        return compareValues((a as OrderStatusChip).priority, (b as OrderStatusChip).priority)
    }
}
