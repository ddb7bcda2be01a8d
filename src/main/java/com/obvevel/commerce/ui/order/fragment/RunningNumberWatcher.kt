/*
 * Keeps the invoice number in step with the running-number field: after each edit it wraps the
 * typed text in the fragment's prefix and suffix and writes the same formatted string to the
 * preview and to the invoice number field. Only afterTextChanged does any work.
 */
package com.obvevel.commerce.ui.order.fragment

import android.text.Editable
import android.text.TextWatcher
import com.obvevel.commerce.R

class RunningNumberWatcher(
    private val fragment: GenerateInvoiceFragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {}

    override fun afterTextChanged(s: Editable?) {

        fragment.uploadInvoiceFragmentBinding.invoiceNumberPreview.text =
            fragment.getString(
                R.string.formatted_invoice_number_server_string,
                fragment.invoicePrefix,
                s.toString(),
                fragment.invoiceSuffix
            )

        fragment.uploadInvoiceFragmentBinding.invoiceNumber.setText(
            fragment.getString(
                R.string.formatted_invoice_number_server_string,
                fragment.invoicePrefix,
                s.toString(),
                fragment.invoiceSuffix
            )
        )
    }
}
