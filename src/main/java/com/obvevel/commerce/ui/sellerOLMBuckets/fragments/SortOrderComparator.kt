/*
 * Sorts SettlementDetail items by settlementDate, ascending; compareValues places a null date
 * before any non-null one.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.SettlementDetail

class SortOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as SettlementDetail).settlementDate,
        (b as SettlementDetail).settlementDate
    )
}
