package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.order.BulkImageData
import kotlinx.parcelize.Parcelize

/** The buyer's return request: reason, remarks and the media the buyer and the admin added. */
@Parcelize
data class ReturnProofsInfo(
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("subReason") var subReason: String? = null,
    @SerializedName("remarks") var remarks: String? = null,
    @SerializedName("buyerUploadedMediaMeta") var buyerUploadedMediaMeta: List<BulkImageData>? = null,
    @SerializedName("adminUploadedMediaMeta") var adminUploadedMediaMeta: List<BulkImageData>? = null
) : Parcelable
