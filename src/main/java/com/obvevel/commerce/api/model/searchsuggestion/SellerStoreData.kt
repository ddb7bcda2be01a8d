/*
 * Wraps one page of seller results together with its paging counters.
 */
package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName

/**
 * The paging counters default to null and list defaults to an empty list.
 */
data class SellerStoreData(
    @SerializedName("totalPages")
    var totalPages: Int? = null,

    @SerializedName("currentPage")
    var currentPage: Int? = null,

    @SerializedName("totalElements")
    var totalElements: Int? = null,

    @SerializedName("list")
    var list: ArrayList<SellerListData> = ArrayList()
)
