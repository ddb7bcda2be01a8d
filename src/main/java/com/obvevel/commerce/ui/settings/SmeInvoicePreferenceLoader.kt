/*
 * Fetches the seller invoice preference details and passes them, with the view model's LiveData,
 * to h.h.
 */
package com.obvevel.commerce.ui.settings

import android.support.v4.media.session.h

class SmeInvoicePreferenceLoader(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getInvoicePreferenceDetails()
        h.h(response, viewModel.mutableSmeInvoicePreference)
    }
}
