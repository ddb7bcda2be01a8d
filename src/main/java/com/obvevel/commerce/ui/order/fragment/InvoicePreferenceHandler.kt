/*
 * Applies the invoice preference to the fragment when the format is CUSTOM. If both running-number
 * fields are already set it changes nothing. Otherwise it stores the prefix and suffix, shows the
 * running-number field as an editable numeric input, attaches the fragment's running-number
 * watcher and shows a preview built from prefix and suffix. A failed response or any other format
 * leaves the screen unchanged.
 */
package com.obvevel.commerce.ui.order.fragment

import android.text.InputType
import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.settings.InvoiceFormat
import com.obvevel.commerce.api.model.settings.invoicepreference.InvoicePreferenceData
import com.obvevel.commerce.base.model.Resource

class InvoicePreferenceHandler(
    private val fragment: GenerateInvoiceFragment
) : (Resource<String>, ApiResponse<InvoicePreferenceData>) -> Unit {

    override fun invoke(
        invResponse: Resource<String>,
        response: ApiResponse<InvoicePreferenceData>
    ) {

        if (!response.isSuccess) return

        response.data?.let { data ->

            if (data.invoiceFormat == InvoiceFormat.CUSTOM.toString()) {

                // Running number already configured, nothing to enter
                if (
                    !data.runningNumber.isNullOrEmpty() &&
                    !data.currentRunningNumber.isNullOrEmpty()
                ) return

                // Null or empty prefix and suffix are stored as empty strings, so the preview and
                // RunningNumberWatcher format an empty string rather than null.
                fragment.invoicePrefix =
                    if (data.prefix.isNullOrEmpty()) ""
                    else data.prefix

                fragment.invoiceSuffix =
                    if (data.suffix.isNullOrEmpty()) ""
                    else data.suffix

                fragment.uploadInvoiceFragmentBinding.invoiceNumberRunningField.visibility =
                    View.VISIBLE

                fragment.uploadInvoiceFragmentBinding.invoiceNumberRunningField.setEditable(true)

                // The signed flag lets the field accept a leading minus sign as well as digits.
                fragment.uploadInvoiceFragmentBinding.invoiceNumberRunningField
                    .mEditText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED

                fragment.uploadInvoiceFragmentBinding.invoiceNumberRunningField
                    .mEditText.addTextChangedListener(
                        fragment.runningNumberChangeList
                    )

                fragment.uploadInvoiceFragmentBinding.invoiceNumberPreview.text =
                    fragment.getString(
                        R.string.formatted_invoice_number_preview,
                        fragment.invoicePrefix,
                        fragment.invoiceSuffix
                    )
            }
        }
    }
}
