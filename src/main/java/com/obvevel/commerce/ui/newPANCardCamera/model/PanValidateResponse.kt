/*
 * Validation result in which every field is nullable, so a missing nameMatch or dobMatch reads as
 * null, not false.
 */
package com.obvevel.commerce.ui.newPANCardCamera.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PanValidateResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("nameMatch") val nameMatch: Boolean? = null,
    @SerializedName("dobMatch") val dobMatch: Boolean? = null
)
