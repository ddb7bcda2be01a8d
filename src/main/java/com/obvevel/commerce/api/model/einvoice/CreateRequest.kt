package com.obvevel.commerce.api.model.einvoice

import com.google.gson.annotations.SerializedName

/** Body that creates or updates the e-invoice preference. */
data class CreateRequest(
    @SerializedName("isOptedForEInvoice") var status: Boolean,
    @SerializedName("reminderDate") var reminderDate: String?,
    @SerializedName("frequency") var frequency: String?
)
