/*
 * Search request body whose searchValue is a list, so one searchField can carry several values;
 * the other fields stay null unless set.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class GlobalSearchRequest(
    @SerializedName("intracity")
    var intracity: Boolean? = null,
    @SerializedName("pickupWarehouseId")
    var pickupWarehouseId: String? = null,
    @SerializedName("searchField")
    var searchField: String? = null,
    @SerializedName("searchValue")
    var searchValue: ArrayList<String> = arrayListOf()
)
