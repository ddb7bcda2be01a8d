/*
 * Carries one contact record (address, city, email, id, mobile and status) mapped by Gson to JSON
 * keys with the muc prefix; every field defaults to an empty string.
 */
package com.obvevel.commerce.api.model.manageteams

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("mucAddress")
    var mucAddress: String = "",
    @SerializedName("mucCity")
    var mucCity: String = "",
    @SerializedName("mucEmail")
    var mucEmail: String = "",
    @SerializedName("mucId")
    var mucId: String = "",
    @SerializedName("mucMobile")
    var mucMobile: String = "",
    @SerializedName("mucStatus")
    var mucStatus: String = ""
)
