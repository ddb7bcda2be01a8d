/*
 * Blacklist record for a customer, read from JSON by Gson and Parcelable so it can travel between
 * Android components in a Bundle or Intent.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BlackListCustomerDetailModel(
    @SerializedName("blackListType") val blackListType: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("directorName") val directorName: String? = null,
    @SerializedName("emailStatus") val emailStatus: Boolean = false,
    @SerializedName("entityName") val entityName: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("kycId") val kycId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("userId") val userId: String? = null
) : Parcelable {
}
