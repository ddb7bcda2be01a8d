/*
 * Picks the repository call by isLoading: when true it puts the preference against invoiceId,
 * otherwise it updates it without an id, and either response goes to h.h with
 * mutableInvoicePreferenceUpdate.
 */
package com.obvevel.commerce.ui.settings

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.post.settings.InvoiceNumberPref

suspend fun SettingsViewModel.updateInvoicePreferenceCoroutine(invoicePref: InvoiceNumberPref,invoiceId: String) {
    if (isLoading)
    {
        val response = repository.putInvoicePreference(invoicePref,invoiceId)
        h.h(response, mutableInvoicePreferenceUpdate)
    }
    else
    {
        val response = repository.updateInvoicePreference(invoicePref)
        h.h(response, mutableInvoicePreferenceUpdate)
    }


}
