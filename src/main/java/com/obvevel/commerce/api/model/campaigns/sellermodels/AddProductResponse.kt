/*
 * Gson maps a campaign opt-in record onto this class. exitDate, optInVariantPrices and
 * optOutVariantIds are typed Any, so they take whatever shape Gson builds from the JSON value.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class AddProductResponse(

    @SerializedName("campaignId")
    var campaignId: String,

    @SerializedName("exitDate")
    var exitDate: Any,

    @SerializedName("exited")
    var exited: Boolean,

    @SerializedName("id")
    var id: String,

    @SerializedName("offerLive")
    var offerLive: Boolean,

    @SerializedName("optInVariantIds")
    var optInVariantIds: List<String>,

    @SerializedName("optInVariantPrices")
    var optInVariantPrices: Any,

    @SerializedName("optOutVariantIds")
    var optOutVariantIds: Any,

    @SerializedName("sellerId")
    var sellerId: String

)
