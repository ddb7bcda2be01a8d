/*
 * Pairs a sort field name with its order string, as used by SellerStoreRequestBody.sortingOrder.
 */
package com.obvevel.commerce.api.model.dynamicFilter

data class SortOrder(
    val sortBy: String,
    val sortOrder: String)
