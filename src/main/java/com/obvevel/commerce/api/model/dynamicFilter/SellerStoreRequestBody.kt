/*
 * Carries applied filters, sort settings, a size, searchAfter values and a buyer pin code as one
 * request body.
 */
package com.obvevel.commerce.api.model.dynamicFilter

class SellerStoreRequestBody(
    val applied: Any,
    val sortBy: String,
    val sortingOrder: List<SortOrder>?,
    val size: Int,
    val searchAfter: ArrayList<Any>?,
    var buyerPinCode: String= "",
)
