/*
 * Holds the editable fields of a purchase order for JSON; each @SerializedName fixes the key to
 * the property's own name, and every field is nullable and mutable.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostPOEditRequest(
    @SerializedName("sellerId")
    var sellerId: String?,
    @SerializedName("orderId")
    var orderId: String?,
    @SerializedName("purchaseId")
    var purchaseId: String?,
    @SerializedName("advancePaymentRatio")
    var advancePaymentRatio: Double?,
    @SerializedName("creditDays")
    var creditDays: Int?,
    @SerializedName("estimatedDispatchDate")
    var estimatedDispatchDate: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("notes")
    var notes: String?
) : Parcelable
