/*
 * Runs a settings screen where an owner picks how invoice numbers are generated: a SOLV format or
 * a custom prefix, running number, suffix and scheduled date. On view creation the fragment wires
 * its views and asks the view model for the SME preference. The view model publishes its results
 * through LiveData that this fragment observes. If auto-numbering is active, it fetches the full
 * invoice preference, and one of three fill methods copies that data into view-model fields and
 * widgets. Edits flow back into the same view-model fields, and submitting builds
 * `invoiceNumberPref`. A bottom sheet confirms the choice before the update request is launched,
 * and a successful update finishes the activity.
 */
package com.obvevel.commerce.ui.settings.fragment

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.settings.InvoiceFormat
import com.obvevel.commerce.api.model.post.settings.InvoiceNumberPref
import com.obvevel.commerce.api.model.settings.invoicepreference.InvoicePreferenceData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentInvoiceSettingsBinding
import com.obvevel.commerce.ui.bottomsheet.InvoicePrefBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData
import com.obvevel.commerce.ui.settings.SettingsViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment whose view binding lives only between onCreateView and onDestroyView, so
 * every callback here that touches `binding` must run while the view exists.
 */
@AndroidEntryPoint
class InvoiceSettingsFragment : Hilt_InvoiceSettingsFragment() {

    /**
     * Runs at construction, before any view exists, and sets `svTask.screenName` to NAME, the
     * fully qualified class name.
     */
    init {
        svTask.screenName = NAME
    }

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared in onDestroyView so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentInvoiceSettingsBinding? = null

    /**
     * Throws a NullPointerException if it is read outside the view lifetime, for example by a
     * callback that arrives after onDestroyView.
     */
    private val binding: FragmentInvoiceSettingsBinding
        get() = _binding!!

    /**
     * Holds the form values shared by the loading, editing and saving paths. Reading it before it
     * has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel

    /**
     * Moves on only for a successful response whose `isAutoInvoiceNumberActive` is true. In that
     * case it blocks the date picker and requests the full preference, which arrives in
     * getInvoicePreferenceObserver. Any other result just stops the loader and leaves the defaults
     * set by initViews.
     */
    private val getSmeInvoicePreferenceObserver: Observer<Resource<ApiResponse<SmeInvoicePreferenceData>>> =
        Observer { resource ->
            viewModel.loader.setLoading(false)
            resource?.handle { response ->
                if (response.isSuccess) {
                    // Comparing with `== true` treats null data or a null flag as inactive.
                    if (response.data?.isAutoInvoiceNumberActive == true) {
                        // From now on, taps on the scheduled date still build the dialog but never
                        // show it.
                        isDatePickerClickEnabled = false
                        viewModel.fetchInvoicePreference()
                    }
                }
            }
        }

    /**
     * Stores the preference id in `viewModel.invoiceNumberPrefix`, which onConfirmed sends with
     * the update. It also keeps the data in `invoicePrefData` for the enable checks and
     * showPreview. A failed response opens the alert dialog instead.
     */
    private val getInvoicePreferenceObserver: Observer<Resource<ApiResponse<InvoicePreferenceData>>> =
        Observer { resource ->
            viewModel.loader.setLoading(false)
            resource?.handle { response ->
                if (response.isSuccess) {
                    response.data?.let { data ->
                        viewModel.invoiceNumberPrefix = data.id
                        invoicePrefData = data
                        // Branch choice: a scheduled running number with both scheduled flags
                        // false goes to the unscheduled fill, and with either flag true goes to
                        // the scheduled fill. No scheduled running number but `scheduledActive`
                        // true goes to callNonScheduledEnabled. Everything else, including a null
                        // scheduleConfiguration, goes to the unscheduled fill. Example: running
                        // number "00010", `scheduledActive` false and
                        // `scheduledEffectiveDateActive` true leads to callScheduledFormat.
                        if (data.scheduleConfiguration?.scheduledRunningNumber != null) {
                            if (!data.scheduleConfiguration!!.scheduledActive
                                && !data.scheduleConfiguration!!.scheduledEffectiveDateActive) {
                                callUnScheduledFormat(data)
                            } else {
                                callScheduledFormat(data)
                            }
                        } else if (data.scheduleConfiguration?.scheduledActive == true) {
                            callNonScheduledEnabled(data)
                        } else {
                            callUnScheduledFormat(data)
                        }
                    }
                } else {
                    // The dialog's positive button finishes the activity, so a failed load usually
                    // ends the screen.
                    showInvoicePrefUpdateAlertDialogue()
                }
            }
        }

    /**
     * On success it reveals the number-series and scheduled-date summary views, shows a toast and
     * finishes the activity. On failure it shows the server message, or a fallback message,
     * through the loader, but only while the fragment still has a context.
     */
    private val updateInvoicePreference: Observer<Resource<ApiResponse<InvoicePreferenceData>>> =
        Observer {
            viewModel.loader.setLoading(false)
            it.handle { response ->
                if (response.isSuccess) {
                    binding.textViewNumberSeriesTitle.visibility = View.VISIBLE
                    binding.textViewNumberSeriesValue.visibility = View.VISIBLE
                    binding.textViewScheduledDateValue.visibility = View.VISIBLE
                    binding.textViewScheduledDateTitle.visibility = View.VISIBLE
                    // The application context keeps the toast alive after the activity finishes on
                    // the next line.
                    Toast.makeText(SolvApplication.appContext, R.string.save_invoice_pref_success_message, Toast.LENGTH_SHORT).show()
                    activity?.finish()
                } else {
                    context?.let { ctx ->
                        viewModel.loader.showError(response.getErrorMessage(ctx, getString(R.string.save_invoice_pref_failed_message)))
                    }
                }
            }
        }

    /**
     * Single handler for the five views wired in initViews. It compares against binding views by
     * identity, so it must only run while the binding is live.
     */
    private val onClickListener = View.OnClickListener { view ->
        when {
            view == binding.layoutActionBar.arrowImage -> {
                activity?.finish()
            }
            view == binding.buttonSubmit -> {
                submitDataToServer()
            }
            // Sets both radio states explicitly and hides the custom fields. Because SOLV is now
            // checked, `enableSubmit(true)` leaves the final decision to the owner check.
            view == binding.radioButtonSolvFormat -> {
                AnalyticsTracker.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Invoice number preferences",
                        action = "Select SOLV format", name = null, path = path
                    )
                )
                binding.radioButtonCustomFormat.isChecked = false
                binding.radioButtonSolvFormat.isChecked = true
                hide(binding.groupCustomFormat)
                showPreview()
                enableSubmit(binding.radioButtonSolvFormat.isChecked)
                binding.formatPreviewHolder.visibility =  if (binding.radioButtonSolvFormat.isChecked) View.VISIBLE else View.GONE
            }
            // initCustomFormat refills the fields from the view model first, so `enabled` reflects
            // the restored values. Example: prefix "INV", running number "00001" and an empty date
            // keep submit disabled until a date is picked.
            view == binding.radioButtonCustomFormat -> {
                AnalyticsTracker.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Invoice number preferences",
                        action = "Select Custom format", name = null, path = path
                    )
                )
                binding.groupCustomFormat.visibility = View.VISIBLE
                binding.radioButtonSolvFormat.isChecked =false
                binding.radioButtonCustomFormat.isChecked =true
                initCustomFormat()
                var enabled = binding.radioButtonCustomFormat.isChecked && !binding.prefix.text.isNullOrEmpty()
                    && !binding.serialRunningNumber.text.isNullOrEmpty() && !binding.scheduledDate.text.isNullOrEmpty()
                enableSubmit(enabled)
                binding.formatPreviewHolder.visibility =  if (binding.radioButtonCustomFormat.isChecked) View.VISIBLE else View.GONE
                showPreview()
            }
            view == binding.scheduledDate -> {
                // The throwaway DatePicker is used only to read today's day and month as the
                // dialog's starting selection.
                val dp = DatePicker(context)
                val dayOfMonth = dp.dayOfMonth
                val month = dp.month

                val datePicker = context?.let {
                    DatePickerDialog(
                        it,
                        { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->

                            val day = if (dayOfMonth <= 9) "0$dayOfMonth" else dayOfMonth.toString()
                            // DatePicker months are zero-based, hence the +1. Index 8 becomes "09"
                            // and index 9 becomes "10"; days below 10 get a leading zero the same
                            // way, so the field reads yyyy-MM-dd.
                            val monthIncremented = if (month + 1 < 10) "0${month+1}" else (month+1).toString()
                            binding.scheduledDate.text = buildString {
                                append(year.toString())
                                append("-")
                                append(monthIncremented)
                                append("-")
                                append(day)
                            }
                            // Picking a date clears the error that
                            // validateScheduledDateAndShowError may have shown.
                            binding.scheduledDateError.visibility = View.GONE
                            val isAnyFieldEmpty = binding.prefix.text.isNullOrEmpty() || binding.serialRunningNumber.text.isNullOrEmpty()
                                || binding.scheduledDate.text.toString().isEmpty()
                            enableSubmit(!isAnyFieldEmpty)

                        },
                        dp.year,
                        month,
                        dayOfMonth
                    )
                }
                // The dialog appears only while date picking is allowed. Setting minDate to now
                // stops days before today from being chosen.
                if(isDatePickerClickEnabled){
                    datePicker?.datePicker?.minDate = System.currentTimeMillis()
                    datePicker?.show()
                }
            }
        }
    }

    /**
     * Filled from the loaded preference and shown in the preview by showPreview.
     */
    private var lastUsedInvoice = ""
    /**
     * Request body built by the setInvoicePrefFor methods and normalised in onConfirmed. The same
     * instance is reused for every submission during the fragment's life.
     */
    private var invoiceNumberPref = InvoiceNumberPref()
    /**
     * Null until the first successful load. While it is null, the `scheduledActive == false`
     * checks are false, so the custom fields stay enabled.
     */
    var invoicePrefData: InvoicePreferenceData? = null
    var isDatePickerClickEnabled = true
    /**
     * Set from the loaded running number in the custom branches, falling back to
     * `viewModel.invoiceNumberFormat` when blank.
     */
    private var tempRunningNumber = ""
    /**
     * Copied from `scheduledWindowDate` by the scheduled and non-scheduled fill paths only.
     */
    private var effectiveDate = ""

    /**
     * Invoked when the bottom sheet confirms. A blank prefix or suffix is sent as null, and a
     * blank running number is replaced by the default string resource. Example: a custom
     * submission with suffix "" sends `scheduledSuffix` as null. The request runs in
     * viewModelScope, and its result reaches the updateInvoicePreference observer.
     */
    private val buttonOnClickListener= object : InvoicePrefBottomSheetFragment.ButtonClickListener {

        override fun onConfirmed() {
            if(OrderUtils.isBlankOrNull(invoiceNumberPref.scheduledPrefix)) {
                invoiceNumberPref.scheduledPrefix = null
            }
            if(OrderUtils.isBlankOrNull(invoiceNumberPref.scheduledRunningNumber)) {
                invoiceNumberPref.scheduledRunningNumber = getString(R.string.invoice_running_number_00001)
            }
            if(OrderUtils.isBlankOrNull(invoiceNumberPref.scheduledSuffix)) {
                invoiceNumberPref.scheduledSuffix = null
            }
            val pref = invoiceNumberPref
            val invoicePreferenceId = viewModel.invoiceNumberPrefix
            viewModel.loader.setLoading(true)
            viewModel.viewModelScope.launch {
                viewModel.solvUpdateInvoicePreference(pref, invoicePreferenceId)
            }
        }
    }

    /**
     * Called around programmatic setText. Otherwise afterTextChanged would fire per field and copy
     * half-filled text back into the view-model fields before they are all set.
     */
    private fun removeListeners() {
        with(binding) {
            prefix.removeTextChangedListener(onTextChangeListener)
            serialRunningNumber.removeTextChangedListener(onTextChangeListener)
            suffix.removeTextChangedListener(onTextChangeListener)
        }
    }

    /**
     * Registers the shared watcher on all three text fields; callers pair it with a preceding
     * removeListeners.
     */
    private fun addListeners() {
        with(binding) {
            prefix.addTextChangedListener(onTextChangeListener)
            serialRunningNumber.addTextChangedListener(onTextChangeListener)
            suffix.addTextChangedListener(onTextChangeListener)
        }
    }

    /**
     * On every edit to prefix, running number or suffix it recomputes the combined length limits,
     * validates, and copies the text into the view model. The mapping is prefix to
     * `invoiceNumberSuffix`, running number to `invoiceNumberFormat` and suffix to
     * `invoiceNumberStart`.
     */
    private val onTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            with(binding) {

                // Keeps prefix plus suffix within 11 characters. Both limits are recomputed
                // because changing either field changes the room left for the other.
                adjustMaxLengthForPrefix()
                adjustMaxLengthForSuffix()

                validatePrefix(prefix.text.toString())
                validateSuffix(suffix.text.toString())

                viewModel.invoiceNumberSuffix = prefix.text.toString()
                viewModel.invoiceNumberFormat = serialRunningNumber.text.toString()
                viewModel.invoiceNumberStart = suffix.text.toString()

                // This final enableSubmit call decides the button state and checks only for empty
                // fields. The character rules are enforced again by validateCustomFormatFields on
                // submit.
                val isAnyFieldEmpty = prefix.text.isNullOrEmpty() || serialRunningNumber.text.isNullOrEmpty()
                    || scheduledDate.text.isNullOrEmpty()
                enableSubmit(!isAnyFieldEmpty)
            }
        }
    }

    /**
     * Replaces every filter on the prefix with a single length filter. Example: a 4-character
     * suffix leaves a prefix limit of 7. LengthFilter limits only new input and does not trim text
     * already present.
     */
    private fun adjustMaxLengthForPrefix() {
        val suffixLength = binding.suffix.text?.length ?: 0
        val maxLength = 11 - suffixLength
        binding.prefix.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Mirror of adjustMaxLengthForPrefix. Example: prefix "INV" leaves the suffix 8 characters.
     */
    private fun adjustMaxLengthForSuffix() {
        val prefixLength = binding.prefix.text?.length ?: 0
        val maxLength = 11 - prefixLength
        binding.suffix.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Fills the form from the top-level fields while scheduling is active, leaving the other radio
     * enabled so the user can switch. For SOLV the values go to `invoiceNumberEnd`,
     * `invoiceNumberSeries` and `invoiceNumberLabel`, which setInvoicePrefForSolvFormat later
     * reads. For CUSTOM they go to `invoiceNumberSuffix`, `invoiceNumberFormat`,
     * `invoiceNumberStart` and `invoiceNumberNote`, and initCustomFormat pushes them into the
     * fields. Any other format string changes no widgets.
     */
    fun callNonScheduledEnabled(data: InvoicePreferenceData) {
        effectiveDate = data.scheduledWindowDate
        if (data.invoiceFormat == InvoiceFormat.SOLV.toString()) {
            binding.radioButtonSolvFormat.isChecked = true
            binding.radioButtonCustomFormat.isChecked = false
            binding.radioButtonCustomFormat.isEnabled = true
            binding.formatPreviewHolder.visibility =  View.VISIBLE
            if (data.prefix != null)
                viewModel.invoiceNumberEnd = data.prefix
            if (data.runningNumber != null)
                viewModel.invoiceNumberSeries = data.runningNumber
            if (data.suffix != null)
                viewModel.invoiceNumberLabel = data.suffix
            lastUsedInvoice = data.lastUsedInvoiceNumber

            enableSubmit(false)
            showPreview()
        } else if (data.invoiceFormat == InvoiceFormat.CUSTOM.toString()) {
            binding.radioButtonCustomFormat.isChecked = true
            binding.radioButtonSolvFormat.isChecked = false
            binding.radioButtonSolvFormat.isEnabled = true
            binding.prefix.isEnabled = true
            binding.suffix.isEnabled = true
            // Disabled only when the loaded configuration explicitly says `scheduledActive` is
            // false; a null configuration counts as enabled.
            binding.serialRunningNumber.isEnabled = !(invoicePrefData?.scheduleConfiguration?.scheduledActive == false)
            binding.scheduledDate.isEnabled = true
            if (data.prefix != null)
                viewModel.invoiceNumberSuffix = data.prefix
            tempRunningNumber = data.runningNumber ?: ""
            if (data.runningNumber != null) {
                viewModel.invoiceNumberFormat = data.runningNumber
            }
            if (OrderUtils.isBlankOrNull(tempRunningNumber)) {
                tempRunningNumber = viewModel.invoiceNumberFormat
            }
            if (data.suffix != null)
                viewModel.invoiceNumberStart = data.suffix
            data.scheduleConfiguration?.scheduledDate?.let { viewModel.invoiceNumberNote = it }

            lastUsedInvoice = data.lastUsedInvoiceNumber
            initCustomFormat()
        }
        // Set whenever the format string is non-blank, even when it matched neither branch.
        if (OrderUtils.isNotBlankOrNull(data.invoiceFormat)) viewModel.isLoading = true
    }

    /**
     * Same filling as callNonScheduledEnabled, but it reads the scheduled* fields and branches on
     * `scheduledInvoiceFormat`. The observer calls it only with a non-null scheduleConfiguration,
     * and the `!!` accesses depend on that precondition.
     */
    fun callScheduledFormat(data: InvoicePreferenceData) {
        effectiveDate = data.scheduledWindowDate
        val scheduledInvoiceFormat = data.scheduleConfiguration?.scheduledInvoiceFormat
        if (scheduledInvoiceFormat == InvoiceFormat.SOLV.toString()) {
            binding.radioButtonSolvFormat.isChecked = true
            binding.radioButtonCustomFormat.isChecked = false
            binding.radioButtonCustomFormat.isEnabled = true
            binding.formatPreviewHolder.visibility =  View.VISIBLE
            data.scheduleConfiguration!!.scheduledPrefix?.let { viewModel.invoiceNumberEnd = it }
            data.scheduleConfiguration!!.scheduledRunningNumber?.let { viewModel.invoiceNumberSeries = it }
            data.scheduleConfiguration!!.scheduledSuffix?.let { viewModel.invoiceNumberLabel = it }
            lastUsedInvoice = data.lastUsedInvoiceNumber

            enableSubmit(false)
            showPreview()
        } else if (scheduledInvoiceFormat == InvoiceFormat.CUSTOM.toString()) {
            binding.radioButtonCustomFormat.isChecked = true
            binding.radioButtonSolvFormat.isChecked = false
            binding.radioButtonSolvFormat.isEnabled = true
            binding.prefix.isEnabled = true
            binding.suffix.isEnabled = true
            binding.serialRunningNumber.isEnabled = !(invoicePrefData?.scheduleConfiguration?.scheduledActive == false)
            binding.scheduledDate.isEnabled = true
            data.scheduleConfiguration!!.scheduledPrefix?.let { viewModel.invoiceNumberSuffix = it }
            tempRunningNumber = data.scheduleConfiguration!!.scheduledRunningNumber ?: ""
            data.scheduleConfiguration!!.scheduledRunningNumber?.let { viewModel.invoiceNumberFormat = it }
            if (OrderUtils.isBlankOrNull(tempRunningNumber)) {
                tempRunningNumber = viewModel.invoiceNumberFormat
            }
            data.scheduleConfiguration!!.scheduledSuffix?.let { viewModel.invoiceNumberStart = it }
            data.scheduleConfiguration!!.scheduledDate?.let { viewModel.invoiceNumberNote = it }

            lastUsedInvoice = data.lastUsedInvoiceNumber
            initCustomFormat()
        }
        // The flag follows the top-level `invoiceFormat`, not the scheduled one.
        if (OrderUtils.isNotBlankOrNull(data.invoiceFormat)) viewModel.isLoading = true
    }

    /**
     * Fills from the top-level fields and disables the other radio button, so the user stays on
     * the loaded format. The CUSTOM branch also shows the custom group directly and disables
     * submit before filling. `effectiveDate` is not touched on this path.
     */
    fun callUnScheduledFormat(data: InvoicePreferenceData) {
        if (data.invoiceFormat == InvoiceFormat.SOLV.toString()) {
            binding.radioButtonSolvFormat.isChecked = true
            binding.radioButtonCustomFormat.isChecked = false
            binding.radioButtonCustomFormat.isEnabled = false
            binding.formatPreviewHolder.visibility =  View.VISIBLE
            if (data.prefix != null)
                viewModel.invoiceNumberEnd = data.prefix
            if (data.runningNumber != null)
                viewModel.invoiceNumberSeries = data.runningNumber
            if (data.suffix != null)
                viewModel.invoiceNumberLabel = data.suffix
            lastUsedInvoice = data.lastUsedInvoiceNumber

            enableSubmit(false)
            showPreview()
        } else if (data.invoiceFormat == InvoiceFormat.CUSTOM.toString()) {
            enableSubmit(false)
            binding.formatPreviewHolder.visibility =  View.VISIBLE
            binding.radioButtonCustomFormat.isChecked = true
            binding.radioButtonSolvFormat.isChecked = false
            binding.radioButtonSolvFormat.isEnabled = false
            binding.groupCustomFormat.visibility = View.VISIBLE
            if (data.prefix != null)
                viewModel.invoiceNumberSuffix = data.prefix
            tempRunningNumber = data.runningNumber ?: ""
            if (data.runningNumber != null) {
                viewModel.invoiceNumberFormat = data.runningNumber
            }
            if (OrderUtils.isBlankOrNull(tempRunningNumber)) {
                tempRunningNumber = viewModel.invoiceNumberFormat
            }
            if (data.suffix != null)
                viewModel.invoiceNumberStart = data.suffix
            data.scheduleConfiguration?.scheduledDate?.let { viewModel.invoiceNumberNote = it }

            lastUsedInvoice = data.lastUsedInvoiceNumber
            initCustomFormat()
        }
        if (OrderUtils.isNotBlankOrNull(data.invoiceFormat)) viewModel.isLoading = true
    }

    /**
     * Views are wired and the asynchronous request is started before the observers attach.
     * LiveData still delivers a value posted in between once observation begins.
     */
    private fun initPostActivityCreated() {
        initViews()
        setupObserver()
    }

    /**
     * Marks the mandatory labels, wires the click handler, starts the loader and launches the SME
     * preference request. It then fills the SOLV preview and defaults and leaves submit disabled
     * until a choice is made.
     */
    private fun initViews() {
        with(binding) {
            layoutActionBar.actionbarTitle.text = getLocalizedString(R.string.automate_invoice_number_generation)
            prefixLabel.text = setMandatoryField(getLocalizedString(R.string.prefix_label))
            tvSerialRunningNumberLabel.text = setMandatoryField(getLocalizedString(R.string.serial_running_label))
            scheduledDateText.text = setMandatoryField(getLocalizedString(R.string.schedule_running_label))
            layoutActionBar.arrowImage.setOnClickListener(onClickListener)
            buttonSubmit.setOnClickListener(onClickListener)
            radioButtonSolvFormat.setOnClickListener(onClickListener)
            radioButtonCustomFormat.setOnClickListener(onClickListener)
            scheduledDate.setOnClickListener(onClickListener)
            viewModel.loader.setLoading(true)
            viewModel.viewModelScope.launch {
                viewModel.solvGetSmeInvoicePreference()
            }
        }
        updateInvoiceTextVisibility()
        hideKeyBoard()
        enableSubmit(false)
    }

    /**
     * The loader is assigned before the observers are registered so their callbacks stop the
     * shared loader. Binding the observers to viewLifecycleOwner stops delivery at onDestroyView,
     * matching the binding's lifetime.
     */
    private fun setupObserver() {
        viewModel.loader = svBaseViewModel
        viewModel.smeInvoicePreference.observe(viewLifecycleOwner, getSmeInvoicePreferenceObserver)
        viewModel.invoicePreference.observe(viewLifecycleOwner, getInvoicePreferenceObserver)
        viewModel.invoicePreferenceUpdate.observe(viewLifecycleOwner, updateInvoicePreference)
    }

    /**
     * Appends the mandatory marker and colours exactly one character red, starting right after
     * `text`. Example: "Prefix" plus "*" gives a red span from 6 to 7. A longer marker has only
     * its first character coloured.
     */
    private fun setMandatoryField(text: String): SpannableString {
        // Mandatory marker is read in the language chosen in the app, not the system one
        val localizedContext = SolvApplication.appContext?.let { appContext ->
            val locale = Locale(Pref.getAppLanguage())
            val configuration = Configuration(appContext.resources.configuration)
            configuration.setLocale(locale)
            appContext.createConfigurationContext(configuration)
        }
        val mandatoryText = localizedContext?.resources?.getString(R.string.mandatory_text) ?: ""
        val textRed = text + mandatoryText
        val spannable = SpannableString(textRed)
        val color: ForegroundColorSpan = ForegroundColorSpan(Color.RED)
        spannable.setSpan(color, text.length, text.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return (spannable)
    }

    /**
     * Reports validity through the error view's visibility, which validatePrefix makes visible
     * exactly when it picked an error message.
     */
    private fun validatePrefixAndShowError(prefix: String): Boolean {
        validatePrefix(prefix)
        return binding.prefixErrorTextView.visibility == View.GONE
    }

    /**
     * An empty prefix passes here because emptiness is checked elsewhere. Otherwise the first
     * character must be a letter or digit other than '0'. Only ASCII letters, digits, '-' and '/'
     * may appear, with no run of two or more of '-' and '/' in any mix. Examples: "INV-01" passes,
     * "0INV" gets the series error, and "A//B", "A-/B" and "A_B" get the character error. A
     * non-ASCII first letter passes the first check but fails the pattern.
     */
    private fun validatePrefix(prefix: String) {
        var isPrefixValid = true
        var prefixErrorMessage: Int? = null

        if (prefix.isEmpty()) {
            isPrefixValid = true
            prefixErrorMessage = null
        }
        else if (!prefix[0].isLetterOrDigit() || prefix[0] == '0') {
            isPrefixValid = false
            prefixErrorMessage = R.string.invoice_series_error
        } else {
            val prefixSpecialCharRegex = "[^-/a-zA-Z\\d]"
            val prefixSlashDashRegex = "[-/]{2,}"
            if (Pattern.compile(prefixSpecialCharRegex).matcher(prefix).find()
                || Pattern.compile(prefixSlashDashRegex).matcher(prefix).find()) {
                isPrefixValid = false
                prefixErrorMessage = R.string.invalid_prefix_char_error
            }
        }

        // Drives the submit state, box outline, error text and helper colour from the single
        // result.
        enableSubmit(isPrefixValid)
        binding.prefixInputLayout.setBoxStrokeColor(if(isPrefixValid)ContextCompat.getColor(requireContext(), R.color.black) else Color.RED)
        binding.prefixErrorTextView.text = prefixErrorMessage?.let { getString(it) }
        binding.prefixErrorTextView.visibility = if (prefixErrorMessage == null) View.GONE else View.VISIBLE
        binding.prefixInputLayout.setHelperTextColor(ColorStateList.valueOf(if(isPrefixValid)Color.BLACK else  Color.RED))
    }

    private fun validateSuffixAndShowError(suffix: String): Boolean {
        validateSuffix(suffix)
        return binding.suffixErrorTextView.visibility == View.GONE
    }

    /**
     * Same scheme as validatePrefix, except '/' is not allowed and there is no first-character
     * rule. Examples: "A-1" passes, while "A--1", "A/1" and "A 1" fail with the shared character
     * error message.
     */
    private fun validateSuffix(suffix: String) {
        var isSuffixValid = true
        var suffixErrorMessage: Int? = null

        if(suffix.isNotEmpty()) {
            if (Pattern.compile("[^-a-zA-Z\\d]").matcher(suffix).find() ||
                Pattern.compile("[-]{2,}").matcher(suffix).find() ||
                suffix.contains(" "))
            {
                isSuffixValid = false
                suffixErrorMessage = R.string.invalid_prefix_char_error
            }
        }

        enableSubmit(isSuffixValid)
        binding.suffixInputLayout.setBoxStrokeColor(if(isSuffixValid) ContextCompat.getColor(requireContext(), R.color.black) else Color.RED)
        binding.suffixErrorTextView.text = suffixErrorMessage?.let { getString(it) }
        binding.suffixErrorTextView.visibility = if (suffixErrorMessage == null) View.GONE else View.VISIBLE
        binding.suffixInputLayout.setHelperTextColor(ColorStateList.valueOf(if(isSuffixValid)Color.BLACK else  Color.RED))
    }

    /**
     * The error is set on the EditText itself. A space or an empty field fails first; otherwise
     * the text must parse as a Long other than zero. Examples: "00001" parses to 1 and passes,
     * "0000" parses to 0 and fails, and "12A" or a value beyond Long range gives null and fails.
     * The final `return false` covers the space and empty branches.
     */
    private fun validateRunningNumberAndShowError(): Boolean {
        if(binding.serialRunningNumber.text.toString().contains(" "))
            binding.serialRunningNumber.error = getString(R.string.space_not_allowed)
        else if (binding.serialRunningNumber.text.isNullOrEmpty())
            binding.serialRunningNumber.error = getString(R.string.field_required)
        else {
            return if(OrderUtils.isNotBlankOrNull(binding.serialRunningNumber.text.toString())) {
                val serialNumberInt = binding.serialRunningNumber.text.toString().toLongOrNull()
                if (serialNumberInt == null || serialNumberInt == 0L) {
                    binding.serialRunningNumber.error = getString(R.string.running_number_example)
                    false
                } else true
            } else true
        }
        return false
    }

    /**
     * Checks only that a date was entered, because the picker already bounds the value.
     */
    private fun validateScheduledDateAndShowError(): Boolean {
        if (binding.scheduledDate.text.isEmpty()){
            binding.scheduledDateError.visibility = View.VISIBLE
            return false
        } else {
            binding.scheduledDateError.visibility = View.GONE
            return true
        }
    }

    /**
     * Inserts prefix, running number and suffix, in that order, into the format string resource.
     */
    private fun formatInvoiceNumber(prefix: String, runningNumber: String, suffix: String): String {
        return getString(R.string.invoice_number_format, prefix, runningNumber, suffix)
    }

    /**
     * Builds the SOLV preview from the SOLV id, the current month and two-digit year ("MMyy", four
     * digits, default locale) and the series, falling back to the default running number. When
     * SOLV is checked, blank view-model fields get defaults: the SOLV id, the default running
     * number and the current MMyy. Listeners are detached first so no programmatic change runs
     * validation.
     */
    private fun updateInvoiceTextVisibility() {
        with(binding) {

            hide(groupCustomFormat)

            removeListeners()

            val dateFormat = SimpleDateFormat("MMyy", Locale.getDefault())
            binding.textViewPreviewSolvFormat.text = getString(R.string.solv_format_invoice_number,
                    buildString {
                        append(Pref.getSolvId())
                        append(dateFormat.format(Date()))
                        append(viewModel.invoiceNumberSeries.takeIf { it.isNotEmpty() } ?: getString(R.string.invoice_running_number_0001))
                    }
                )
            if (radioButtonSolvFormat.isChecked) {
                if (OrderUtils.isBlankOrNull(viewModel.invoiceNumberEnd)) {
                    viewModel.invoiceNumberEnd = Pref.getSolvId()
                }
                if (OrderUtils.isBlankOrNull(viewModel.invoiceNumberSeries)) {
                    viewModel.invoiceNumberSeries = getString(R.string.invoice_running_number_00001)
                }
                if (OrderUtils.isBlankOrNull(viewModel.invoiceNumberLabel)) {
                    viewModel.invoiceNumberLabel = dateFormat.format(Date())
                }
            } else if (radioButtonCustomFormat.isChecked) {
                initCustomFormat()
            }
        }
        addListeners()
    }

    /**
     * Enables submit only when the caller passes true and the stored designation equals "Owner"
     * ignoring case. Example: "owner" enables, while "" or any other role keeps the button
     * disabled for every caller.
     */
    private fun enableSubmit(value: Boolean){
        if(value && "Owner".equals(Pref.getString("DESIGNATION", ""), ignoreCase = true))
            binding.buttonSubmit.disabled = false
        else
            binding.buttonSubmit.disabled = true
    }
    /**
     * Puts the last used number into the preview and cuts `invoiceNumberNote` at the first 'T', so
     * a timestamp keeps only its date part. A value without 'T' is kept whole. The last-used group
     * and series summary follow the loaded scheduled format, not the current radio, and are left
     * unchanged when that format is null.
     */
    private fun showPreview(){
        binding.textViewPreviewValue.text = lastUsedInvoice
        val scheduledDate = viewModel.invoiceNumberNote.substringBefore('T')
        binding.scheduledDate.text = scheduledDate
        binding.textViewScheduledDateValue.text = scheduledDate
        invoicePrefData?.scheduleConfiguration?.scheduledInvoiceFormat?.let { scheduledInvoiceFormat ->
            when (scheduledInvoiceFormat) {
                InvoiceFormat.SOLV.toString() -> {
                    hide(binding.groupInvoiceDetailsLastUsed)
                }
                InvoiceFormat.CUSTOM.toString() -> {
                    binding.groupInvoiceDetailsLastUsed.visibility = View.VISIBLE
                }
            }

            binding.textViewNumberSeriesValue.text = if (scheduledInvoiceFormat == InvoiceFormat.CUSTOM.toString())
                formatInvoiceNumber(viewModel.invoiceNumberSuffix, viewModel.invoiceNumberFormat.toString(), viewModel.invoiceNumberStart)
            else ""
        }
    }

    /**
     * Fields are enabled unless the loaded configuration says `scheduledActive` is false. Text
     * comes from the view model, and an empty running number shows the default. Listeners are
     * detached during setText so filling does not write back into the view model.
     */
    private fun initCustomFormat() {
        removeListeners()
        with(binding) {
            prefix.isEnabled = !(invoicePrefData?.scheduleConfiguration?.scheduledActive == false)
            suffix.isEnabled = !(invoicePrefData?.scheduleConfiguration?.scheduledActive == false)
            serialRunningNumber.isEnabled = !(invoicePrefData?.scheduleConfiguration?.scheduledActive == false)
            prefix.setText(viewModel.invoiceNumberSuffix)
            serialRunningNumber.setText(if (OrderUtils.isBlankOrNull(viewModel.invoiceNumberFormat)) getString(R.string.invoice_running_number_00001) else viewModel.invoiceNumberFormat)
            suffix.setText(viewModel.invoiceNumberStart)
            showPreview()
        }
        addListeners()
    }

    /**
     * Anchored above the submit button. The safe call means nothing is shown if the helper returns
     * null.
     */
    private fun showErrorSnackbar(message: String) {
        SnackbarHelper.buildSnackbar(
            anchorView = binding.buttonSubmit, message = message, duration = Snackbar.LENGTH_SHORT, isError = true
        )?.show()
    }

    /**
     * Checks short-circuit in order, so only the first failing field shows its error. Example: a
     * bad prefix and an empty date flag only the prefix. The length check runs last and reports
     * through a toast.
     */
    private fun validateCustomFormatFields(): Boolean {
        return validatePrefixAndShowError(binding.prefix.text.toString()) && validateRunningNumberAndShowError() &&
                validateSuffixAndShowError(binding.suffix.text.toString()) && validateScheduledDateAndShowError()
            && validateLengthConstraints(binding.prefix.text.toString(), binding.serialRunningNumber.text.toString(), binding.suffix.text.toString())
    }

    /**
     * The prefix-plus-suffix limit is checked before the total. Examples: "INVOICE" (7) plus
     * "SUFFIX" (6) is 13 and fails the first rule; "ABCDE" (5) plus "0000000001" (10) plus "XY"
     * (2) is 17 and fails the second.
     */
    private fun validateLengthConstraints(prefix: String, runningNumber: String, suffix: String): Boolean {
        return when {
            prefix.length + suffix.length > 11 -> {
                Toast.makeText(SolvApplication.appContext, getString(R.string.prefix_suffix_length_error), Toast.LENGTH_SHORT).show()
                false
            }
            prefix.length + runningNumber.length + suffix.length > 16 -> {
                Toast.makeText(SolvApplication.appContext, getString(R.string.error_invoice_length), Toast.LENGTH_SHORT).show()
                false
            }
            else -> true
        }
    }

    /**
     * Uses the view-model values from the load or from the defaults in
     * updateInvoiceTextVisibility, and does not set `scheduledDate`.
     */
    private fun setInvoicePrefForSolvFormat() {
        invoiceNumberPref.scheduledInvoiceFormat = InvoiceFormat.SOLV
        invoiceNumberPref.scheduledPrefix = viewModel.invoiceNumberEnd
        invoiceNumberPref.scheduledRunningNumber = viewModel.invoiceNumberSeries
        invoiceNumberPref.scheduledSuffix = viewModel.invoiceNumberLabel
    }

    /**
     * Reads directly from the fields. The date is the yyyy-MM-dd text from the picker or
     * showPreview.
     */
    private fun setInvoicePrefForCustomFormat() {
        with(binding) {
            invoiceNumberPref.scheduledDate = scheduledDate.text.toString()
            invoiceNumberPref.scheduledPrefix = prefix.text.toString()
            invoiceNumberPref.scheduledSuffix = suffix.text.toString()
            invoiceNumberPref.scheduledRunningNumber = serialRunningNumber.text.toString()
            invoiceNumberPref.scheduledInvoiceFormat = InvoiceFormat.CUSTOM
        }
    }

    /**
     * The owner check runs first and stops non-owners with a snackbar. The custom path must pass
     * validateCustomFormatFields before the body is built. Nothing is sent here; the request
     * starts only when the bottom sheet confirms.
     */
    private fun submitDataToServer() {
        with(binding) {
            if(!"Owner".equals(Pref.getString("DESIGNATION", ""), ignoreCase = true)) {
                showErrorSnackbar(getString(R.string.secondary_user_no_permission))
                return
            }
            AnalyticsTracker.trackAnalyticsEvent(
                AnalyticsEvent(
                    "Invoice number preferences",
                    action = "Save invoice format", name = null, path = path
                )
            )
            when {
                radioButtonSolvFormat.isChecked -> { //SOLV
                    setInvoicePrefForSolvFormat()
                }
                radioButtonCustomFormat.isChecked ->  { //CUSTOM
                    if(!validateCustomFormatFields()) return
                    setInvoicePrefForCustomFormat()
                }
                else -> {
                    Toast.makeText(SolvApplication.appContext, getString(R.string.please_select_format), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            showConfirmDialogue()
        }
    }

    /**
     * SOLV passes the SOLV id, the series or its default, and the current MMyy. Custom passes the
     * raw field texts. The sheet shows only while an activity is attached, and it stays hidden
     * when neither radio is checked.
     */
    private fun showConfirmDialogue() {
        val bottomSheetFragment = InvoicePrefBottomSheetFragment()
        when {
            binding.radioButtonSolvFormat.isChecked -> {
                val dateFormat = SimpleDateFormat("MMyy", Locale.getDefault())
                bottomSheetFragment.setParams(Pref.getSolvId(),
                    viewModel.invoiceNumberSeries.takeIf { it.isNotEmpty() } ?: getString(R.string.invoice_running_number_00001),
                    dateFormat.format(Date()))

                bottomSheetFragment.setButtonClickListener(buttonOnClickListener)
                activity?.supportFragmentManager?.let {
                    bottomSheetFragment.show(it, "")
                }
            }
            binding.radioButtonCustomFormat.isChecked -> {
                bottomSheetFragment.setParams(
                    binding.prefix.text.toString(),
                    binding.serialRunningNumber.text.toString(),
                    binding.suffix.text.toString()
                )
                bottomSheetFragment.setButtonClickListener(buttonOnClickListener)
                activity?.supportFragmentManager?.let {
                    bottomSheetFragment.show(it, "")
                }
            }
        }
    }

    /**
     * The positive button finishes the activity, the negative button only logs analytics, and
     * close does nothing. requireActivity throws if the fragment is detached.
     */
    fun showInvoicePrefUpdateAlertDialogue() {
        DialogUtils.showGenericDialog(
            context = requireActivity(),
            title = getString(R.string.automate_your_invoice),
            msg = getString(R.string.automate_invoice_alert_message),
            note = getString(R.string.automate_invoice_alert_note),
            label = 1,
            positiveBtnTxt = getString(R.string.automate_invoice_button_label),
            callbacks = object : DialogUtils.DialogActionCallback {
                override fun onPositiveClick() {
                    requireActivity().finish()
                }

                override fun onNegativeClick() {
                    AnalyticsTracker.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "Invoice number preferences",
                            action = "Automate Invoice confirmation", name = null, path = path
                        )
                    )
                }
                override fun onCloseClick() {}
            }
        )
    }

    /**
     * Page identifier; `path` below is attached to every analytics event sent from this screen.
     */
    override val pageName: String = "InvoiceSettingsFragment"

    override var path = "/InvoiceSettingsFragment"

    /**
     * TAG holds the simple class name; NAME holds the fully qualified name that the init block
     * assigns as the screen name.
     */
    companion object {
        val TAG: String = InvoiceSettingsFragment::class.java.simpleName
        val NAME: String = InvoiceSettingsFragment::class.java.name



        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.

        @Suppress("UNCHECKED_CAST")

        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)


        /**
         * The unchecked cast means `value` must really hold a Resource of ApiResponse of
         * InvoicePreferenceData; any other type fails inside the observer with a
         * ClassCastException.
         */
        @JvmStatic fun forwardInvoicePreferenceResult(fragment: InvoiceSettingsFragment, value: Resource<*>?) = deliver(fragment.getInvoicePreferenceObserver, value)

        @JvmStatic fun forwardUpdateInvoicePreference(fragment: InvoiceSettingsFragment, value: Resource<*>?) = deliver(fragment.updateInvoicePreference, value)

        /**
         * Runs the same dispatch as a real click; a view matching none of the branches does
         * nothing.
         */
        @JvmStatic fun onViewClicked(fragment: InvoiceSettingsFragment, view: View) = fragment.onClickListener.onClick(view)

    }

    /**
     * Inflates without attaching to the container, so the fragment system adds the view itself.
     * `binding` is usable from here on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInvoiceSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view tree can be collected; later `binding` reads throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the view exists, so viewLifecycleOwner is available for the observers
        // registered in setupObserver.
        initPostActivityCreated()
    }
}
