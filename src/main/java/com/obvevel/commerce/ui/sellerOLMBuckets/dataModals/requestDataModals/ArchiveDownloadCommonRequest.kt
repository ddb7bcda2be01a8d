/*
 * Gson request body carrying the list of order IDs under the key orderIdList.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class ArchiveDownloadCommonRequest(
    @SerializedName("orderIdList")
    var orderIdList: ArrayList<String> = arrayListOf()
)
