/*
 * Request body listing the variant ids to opt into and out of for one campaign. allSelected and
 * unSelectedVariantIds default to false and an empty list when not given.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class AddProductsRequest(
    @SerializedName(value = "campaignId")
    var campaignId: String,
    @SerializedName(value = "allSelected")
    var allSelected: Boolean = false,
    @SerializedName(value = "optInVariantIds")
    var optInVariantIds: List<String>,
    @SerializedName(value = "unSelectedVariantIds")
    var unSelectedVariantIds: List<String> = emptyList(),
    @SerializedName(value = "optOutVariantIds")
    var optOutVariantIds: List<String>)
