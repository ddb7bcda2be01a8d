/*
 * Holds one organisation's onboarding progress as read from JSON by Gson under the shown keys, and
 * can be passed between Android components as a Parcelable. Store image, business proof and
 * personal info each carry an uploaded flag, an uploads-left count and a reject reason. Address
 * has only a flag, and isSubmitted marks the whole form.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Boolean flags are nullable, so callers must tell null apart from false. The three counts
 * fall back to 1 only when Kotlin code omits them from the constructor call.
 */
@Parcelize
data class OnBoardingStepStatus(
    @SerializedName("orgId")
    val orgId: String?,
    @SerializedName("addressUploaded")
    val addressUploaded: Boolean?,
    @SerializedName("storeImageUploaded")
    val storeImageUploaded: Boolean?,
    @SerializedName("businessProofUploaded")
    val businessProofUploaded: Boolean?,
    @SerializedName("personalInfoUploaded")
    val personalInfoUploaded: Boolean?,
    @SerializedName("storeImageUploadCountLeft")
    val storeImageUploadCountLeft: Int = 1,
    @SerializedName("businessProofUploadCountLeft")
    val businessProofUploadCountLeft: Int = 1,
    @SerializedName("personalInfoUploadCountLeft")
    val personalInfoUploadCountLeft: Int = 1,
    @SerializedName("storeImageRejectReason")
    val storeImageRejectReason: String?,
    @SerializedName("businessProofRejectReason")
    val businessProofRejectReason: String?,
    @SerializedName("personalInfoRejectReason")
    val personalInfoRejectReason: String?,
    @SerializedName("isSubmitted")
    val isSubmitted: Boolean?
): Parcelable
