/*
 * Maps language settings from JSON by their SerializedName keys; three properties have Kotlin
 * names that differ from those keys.
 */
package com.obvevel.commerce.api.model.multiLanguage

import com.google.gson.annotations.SerializedName

data class MultiLanguageResponse(
    @SerializedName("mudId") var mudId: String? = null,
    @SerializedName("multilingualEnabled") var isMultiLangEnabled: Boolean = false,
    @SerializedName("preferredLanguage") var selectedLang: String? = null,
    @SerializedName("onboardingSelectedLanguage") var onBoardingSelectedLanguage: String? = null

)
