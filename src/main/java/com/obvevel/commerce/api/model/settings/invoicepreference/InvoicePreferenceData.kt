/*
 * Holds one immutable settings record that Kotlin compares, hashes and copies field by field,
 * because it is a data class.
 */
package com.obvevel.commerce.api.model.settings.invoicepreference

import java.util.Date

/**
 * Only active, id, modifiedCount, lastUsedInvoiceNumber and newCustomFormatSetting have no
 * defaults, so every construction must supply them; the nullable text fields default to an empty
 * string rather than null.
 */
data class InvoicePreferenceData(
    val active: Boolean,
    val currentRunningNumber: String? = "",
    val id: String,
    val invoiceFormat: String = "",
    val prefix: String? = "",
    val runningNumber: String? = "",
    val suffix: String? = "",
    val orgId: String? = "",
    val createdBy: String? = "",
    val updatedBy: String? = "",
    val createdDate: Date? = null,
    val updateDate: Date? = null,
    val modifiedCount: Int,
    val scheduledWindowDate: String = "",
    val lastUsedInvoiceNumber: String,
    val newCustomFormatSetting: Boolean,
    val scheduleConfiguration: ScheduleConfiguration? = null
)
