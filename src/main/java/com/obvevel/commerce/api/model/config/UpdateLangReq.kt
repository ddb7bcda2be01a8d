/*
 * Gson writes selectedLangCode under the JSON key preferredLanguage, not its property name.
 */
package com.obvevel.commerce.api.model.config

import com.google.gson.annotations.SerializedName

data class UpdateLangReq(
    @SerializedName("preferredLanguage")
    var selectedLangCode: String = ""
)
