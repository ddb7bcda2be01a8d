package com.obvevel.commerce.api.model.onboarding.profile

import com.google.gson.annotations.SerializedName

/** The data of a ProfileResponse: the onboarding status after a preference update. */
class ProfileData(
    @SerializedName("onboardingStatus") val onboardingStatus: String? = null
)
