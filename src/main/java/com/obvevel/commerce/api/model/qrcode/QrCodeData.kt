/*
 * Holds an organisation's QR string, optional expiry and sales champ details, read from JSON via
 * Gson's serialized names.
 */
package com.obvevel.commerce.api.model.qrcode

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.sme.profile.SalesChampDetails

/**
 * expiryAt alone may be null.
 */
data class QrCodeData(
    @SerializedName(value = "orgId")
    var orgId: String = "",

    @SerializedName(value = "qrString")
    var qrString: String = "",

    @SerializedName(value = "expiryAt")
    var expiryAt: String?,

    @SerializedName(value = "salesChampDetails")
    var salesChampDetails: SalesChampDetails

)
