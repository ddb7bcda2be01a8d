/*
 * Holds one campaign entry parsed from JSON with Gson, where each SerializedName ties a JSON key
 * to one property, and passes it between Android components as a Parcelable.
 */
package com.obvevel.commerce.api.model.dynamiccampaign

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes and reads the primary-constructor properties in declaration order. Because
 * every parameter has a default, Kotlin also emits a no-argument constructor that Gson can use, so
 * keys absent from the JSON keep the empty strings and zeros shown here.
 */
@kotlinx.parcelize.Parcelize
data class DynamicCampaignData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("widgetName")
    var widgetName: String = "",
    @SerializedName("campaignId")
    var campaignId: String = "",
    @SerializedName("campaignName")
    var campaignName: String = "",
    @SerializedName("categoryId")
    var categoryId: String = "",
    @SerializedName("categoryName")
    var categoryName: String = "",
    @SerializedName("subCategoryId")
    var subCategoryId: String = "",
    @SerializedName("subCategoryName")
    var subCategoryName: String = "",
    @SerializedName("typeId")
    var typeId: String = "",
    @SerializedName("typeName")
    var typeName: String = "",
    @SerializedName("subTypeId")
    var subTypeId: String = "",
    @SerializedName("subTypeName")
    var subTypeName: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("redirectLink")
    var redirectLink: String = "",
    @SerializedName("mobileThumbnailKey")
    var mobileThumbnailKey: String = "",
    @SerializedName("offerEndEpoch")
    var offerEndEpoch: Long = 0,
    @SerializedName("mobileCampaignImage")
    var mobileCampaignImage: String = "",
    @SerializedName("termsAndConditionUrl")
    var termsAndConditionUrl: String = "",
    @SerializedName("productCount")
    var productCount: Int = 0,
    @SerializedName("offerLiveEndDate")
    var offerLiveEndDate: String = ""
): Parcelable
