package com.obvevel.commerce.api.model.onboarding.profile

import com.google.gson.annotations.SerializedName

/** Body that adds or edits an inventory address; unset fields are left out of the JSON. */
data class ModelOnBoardingAddress(
    @SerializedName("addressLine1") var addressLine1: String? = null,
    @SerializedName("addressLine2") var addressLine2: String? = null,
    @SerializedName("landmark") var landmark: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("pin") var pin: String? = null,
    @SerializedName("contactName") var contactName: String? = null,
    @SerializedName("contactNumber") var contactNumber: String? = null,
    @SerializedName("contactEmail") var contactEmail: String? = null,
    @SerializedName("nickName") var nickName: String? = null,
    @SerializedName("addressType") var addressType: String? = null,
    @SerializedName("platformType") var platformType: String? = null,
    @SerializedName("adrDefaultStatus") var adrDefaultStatus: Boolean? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("referenceId") var referenceId: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("detectedLat") var detectedLat: String? = null,
    @SerializedName("detectedLong") var detectedLong: String? = null,
    @SerializedName("diffinKm") var diffinKm: String? = null
)
