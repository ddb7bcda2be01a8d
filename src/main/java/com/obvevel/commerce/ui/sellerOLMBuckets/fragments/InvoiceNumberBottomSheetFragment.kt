/*
 * Shows a bottom-sheet dialog where the user enters an invoice number, checks it on each
 * keystroke, and passes the trimmed value to a listener when Save is tapped. onCreateView binds
 * the views by hand, and initViews then sets the length limit, hint, text watcher and click
 * handler. Every text change goes through validateInvoiceNumber, which uses
 * getValidationErrorResId to decide the button state, the card border colour and the error label.
 * Callers must call setParams and setTextType before the view is created. The length is read only
 * once, in initViews, while the type is read on every validation.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.CardEditTextBinding
import com.obvevel.commerce.utils.AppConstants
import com.obvevel.commerce.utils.addTextChangeListener
import java.util.regex.Pattern

class InvoiceNumberBottomSheetFragment : BottomSheetDialogFragment() {

    private var invoiceBottomSheetBinding: CardEditTextBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val invoiceBinding get() = invoiceBottomSheetBinding!!

    var buttonClickListener: OnButtonClickListener? = null
    /**
     * Reacts only to the Save button: it hands the trimmed text to buttonClickListener, if one is
     * set, and then closes the sheet.
     */
    internal val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        with(invoiceBinding) {
            if (view == button) {
                val number = editText.text?.trim().toString()
                buttonClickListener?.onNumberSaved(number)
                dismiss()
            }
        }
    }
    /**
     * Maximum number of characters the field accepts; applied as an InputFilter when the view is
     * set up.
     */
    private var invoiceNumberLength: Int = AppConstants.maxCodeLength
    /**
     * When this equals "0123456789", validation also requires the whole text to be digits.
     */
    private var invoiceNumberType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.invoice_number_bottom_sheet, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.cardInvoiceNumber
        val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardInvoiceNumber)
        if (cardView != null) {
            missingId = R.id.invoiceNumberTxt
            val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.invoiceNumberTxt)
            if (editText != null) {
                missingId = R.id.saveButton
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.saveButton)
                if (button != null) {
                    missingId = R.id.textError
                    val textView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textError)
                    if (textView != null) {
                        missingId = R.id.textInvoiceTitle
                        // The title and subtitle must exist in the layout but are not stored in
                        // the binding.
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textInvoiceTitle) != null) {
                            missingId = R.id.textSubTitle
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textSubTitle) != null) {
                                invoiceBottomSheetBinding =
                                    CardEditTextBinding(view as ConstraintLayout, cardView, editText, button, textView)
                                return invoiceBinding.root
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed, so the exception names the first
        // absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so it does not outlive the view; invoiceBinding throws after this
        // point.
        invoiceBottomSheetBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        with(invoiceBinding) {
            // Replaces any filters the layout defined, so later setParams calls have no effect on
            // an already created view.
            editText.filters = arrayOf(InputFilter.LengthFilter(invoiceNumberLength))
            editText.hint = context?.getString(R.string.number_of_characters, invoiceNumberLength)

            editText.addTextChangeListener { txt -> validateInvoiceNumber(txt) }

            button.setOnClickListener(onClickListener)
        }
    }

    /**
     * Returns the string resource of the first rule the text breaks, or null when it passes or is
     * empty; the checks run in order.
     */
    private fun getValidationErrorResId(text: String?): Int? {
        return when {
            text.isNullOrEmpty() -> null

            // A leading '0' or a leading symbol fails here. For example, "0AB" and "-12" both give
            // the series error.
            !text.first().isLetterOrDigit() || text.first() == '0' -> R.string.invoice_series_error

            // Rejects any character other than ASCII letters, digits, '-' and '/', and any run of
            // two separators. "A-/1" fails on "-/", and "é12" passes the first check but fails
            // here.
            Pattern.compile("[^-/a-zA-Z\\d]").matcher(text).find() || Pattern.compile("[-/]{2,}").matcher(text).find() -> R.string.invalid_prefix_char_error

            // For example, "AB12" is rejected only when the numeric type is set.
            invoiceNumberType == "0123456789" && !text.matches("^\\d+$".toRegex()) -> R.string.only_numbers_are_allowed

            else -> null
        }
    }


    /**
     * An empty field hides the error and disables Save without running validation. Otherwise the
     * button is enabled only when no rule fails, and the border is red on error and grey
     * otherwise.
     */
    private fun validateInvoiceNumber(text: String) {
        with(invoiceBinding) {
            if (text.isNotEmpty()) {
                val errorResId = getValidationErrorResId(text)
                button.isEnabled = errorResId == null
                cardView.strokeColor = errorResId?.let {
                    ContextCompat.getColor(requireContext(), R.color.error_red)
                } ?: ContextCompat.getColor(requireContext(), R.color.grey_200)
                textView.text = errorResId?.let { getString(it) }
                textView.isVisible = errorResId != null
            } else {
                textView.isVisible = false
                cardView.strokeColor = ContextCompat.getColor(requireContext(), R.color.grey_200)
                button.isEnabled = false
            }
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * Builds the dialog with the theme returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    /**
     * Must run before the view is created to take effect.
     */
    fun setParams(invoiceNumberLength: Int) {
        this.invoiceNumberLength = invoiceNumberLength
    }

    fun setTextType(type: String) {
        this.invoiceNumberType = type
    }

    interface OnButtonClickListener {
        fun onNumberSaved(number: String)
    }
}
