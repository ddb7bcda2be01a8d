/*
 * Wraps the status string for onboarding auto-approval as a Gson-mapped Parcelable.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OnboardingAutoApproveStatus(
    @SerializedName("status")
    val status: String
) : Parcelable
