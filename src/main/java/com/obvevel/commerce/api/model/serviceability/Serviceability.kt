/*
 * Holds the serviceable, cod and prepaid flags, plus optional tentative pickup and delivery dates
 * kept as raw strings.
 */
package com.obvevel.commerce.api.model.serviceability

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Serviceability(
    var serviceable: Boolean = false,
    val cod: Boolean = false,
    val prepaid: Boolean = false,
    @SerializedName("tentativePickupDate")
    val tentativePickupDate: String? = null,
    @SerializedName("tentativeDeliveryDate")
    val tentativeDeliveryDate: String? = null
) : Serializable
