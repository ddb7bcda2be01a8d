/*
 * Three string lists serialized under fixed keys; each defaults to an empty list, so a default
 * instance sends three empty arrays.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class ImeiDetails(
    @SerializedName("additionalProp1")
    var additionalProp1: ArrayList<String> = arrayListOf(),
    @SerializedName("additionalProp2")
    var additionalProp2: ArrayList<String> = arrayListOf(),
    @SerializedName("additionalProp3")
    var additionalProp3: ArrayList<String> = arrayListOf()
)
