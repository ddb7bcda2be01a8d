/*
 * Holds order filter settings; the order type starts as "ALL" and can change.
 */
package com.obvevel.commerce.api.model.order

data class OrderFilter(
        var filterOrderTypeValue: String = "ALL",
        val filterTimeValue: String? = null,
        var dateFilterType: String? = null) {


}
