/*
 * Gson request body pairing a sort setting, sent under the key "sortings", with a search field
 * name and its values.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

/**
 * An unset searchValue stays an empty list.
 */
data class ArchiveCommonRequest(
    @SerializedName("sortings")
    var orderDate: Sortings? = null,
    @SerializedName("searchField")
    var searchField: String? = null,
    @SerializedName("searchValue")
    var searchValue: ArrayList<String> = arrayListOf()
)
