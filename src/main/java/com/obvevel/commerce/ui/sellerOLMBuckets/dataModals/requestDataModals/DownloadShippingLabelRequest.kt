/*
 * Gson request body whose orderIdList property is sent under the JSON key orderIds.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class DownloadShippingLabelRequest(
    @SerializedName("orderIds")
    var orderIdList: ArrayList<String> = arrayListOf()
)
