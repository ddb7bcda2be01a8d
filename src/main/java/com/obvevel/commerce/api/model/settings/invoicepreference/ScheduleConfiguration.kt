package com.obvevel.commerce.api.model.settings.invoicepreference

import com.google.gson.annotations.SerializedName

/** A scheduled change of the invoice number format. */
data class ScheduleConfiguration(
    @SerializedName("scheduledActive") var scheduledActive: Boolean = false,
    @SerializedName("scheduledEffectiveDateActive") var scheduledEffectiveDateActive: Boolean = false,
    @SerializedName("scheduledPrefix") var scheduledPrefix: String? = null,
    @SerializedName("scheduledSuffix") var scheduledSuffix: String? = null,
    @SerializedName("scheduledDate") var scheduledDate: String? = null,
    @SerializedName("scheduledInvoiceFormat") var scheduledInvoiceFormat: String? = null,
    @SerializedName("scheduledRunningNumber") var scheduledRunningNumber: String? = null
)
