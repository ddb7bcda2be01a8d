/*
 * Request body with the designation, email, mobile and name of a secondary user, which Gson writes
 * under the same key names.
 */
package com.obvevel.commerce.api.model.manageteams

import com.google.gson.annotations.SerializedName

data class SecondaryUserRequest(
    @SerializedName("designation")
    var designation: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("name")
    var name: String = ""
)
