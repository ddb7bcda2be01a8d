/*
 * Holds the single message string read from a secondary user response.
 */
package com.obvevel.commerce.api.model.manageteams

import com.google.gson.annotations.SerializedName

data class SecondaryUserResponse(
    @SerializedName("message")
    var message: String = ""
)
