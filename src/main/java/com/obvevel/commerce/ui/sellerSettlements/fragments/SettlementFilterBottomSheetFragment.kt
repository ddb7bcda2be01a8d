/*
 * Shows a bottom sheet for choosing a settlement date range: all transactions, today, the last 7,
 * 30 or 90 days, or a custom range picked with two date dialogs. The view is bound by hand. One
 * shared click listener then updates lastSelectedPosition, the yyyy-MM-dd fromDate and toDate
 * strings and the radio buttons, and enables apply only when a date or the all option is set. The
 * host calls setLastSelected before the view exists so that initViews can replay the saved choice.
 * Apply and reset pass the current values to buttonClickListener.
 */
package com.obvevel.commerce.ui.sellerSettlements.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.CartSummaryBinding
import com.obvevel.commerce.databinding.RadioOptionBinding
import com.obvevel.commerce.databinding.WeightRangeBinding
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.hide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SettlementFilterBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView. The getter below throws outside
     * that window.
     */
    private var settlementDateFilterLayoutBinding: CartSummaryBinding? = null
    private val bottomSheetFragmentBinding get() = settlementDateFilterLayoutBinding!!
    /**
     * Set by the host. While it is null, apply and reset report nothing.
     */
    var buttonClickListener: OnApplyClickListener? = null

    private var toDate: String? = null
    private var fromDate: String? = null
    /**
     * Holds one of the companion position codes. A null from setLastSelected is read as
     * ALL_TRANSACTION when initViews replays it.
     */
    private var lastSelectedPosition: Int? = 0
    /**
     * Picked custom dates are kept apart from fromDate and toDate because callResetFilter clears
     * only those two. This lets a switch to a preset and back to custom restore the picks.
     */
    private var customFromDate: String? = null
    private var customToDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.settlement_date_filter_layout, container, false)

        // Fails on the first required view that the layout does not contain
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is found by id and bound, and a missing one throws through
        // missingView, so the layout must contain every one of these ids.
        val firstRow = RadioOptionBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.allTransactionView) ?: missingView(R.id.allTransactionView)
        )
        val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.applyButton)
            ?: missingView(R.id.applyButton)
        val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeImage)
            ?: missingView(R.id.closeImage)
        val secondRow = RadioOptionBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.customView) ?: missingView(R.id.customView)
        )
        // The dividers and the settlement id text are only checked for presence and are not passed
        // to the binding.
        ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missingView(R.id.divider)
        ViewBindings.findChildViewById<View>(view, R.id.dividerBottom) ?: missingView(R.id.dividerBottom)
        val thirdRow = RadioOptionBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.lastNinetyView) ?: missingView(R.id.lastNinetyView)
        )
        val fourthRow = RadioOptionBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.lastSevenView) ?: missingView(R.id.lastSevenView)
        )
        val fifthRow = RadioOptionBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.lastThirtyView) ?: missingView(R.id.lastThirtyView)
        )
        val stepper = WeightRangeBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.layoutDateRange) ?: missingView(R.id.layoutDateRange)
        )
        val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.resetButton)
            ?: missingView(R.id.resetButton)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.settlementIdText) ?: missingView(R.id.settlementIdText)
        val sixthRow = RadioOptionBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.toDayView) ?: missingView(R.id.toDayView)
        )
        // The root must be a ConstraintLayout or the cast throws.
        settlementDateFilterLayoutBinding = CartSummaryBinding(
            view as ConstraintLayout, firstRow, primaryButton, iconImage, secondRow,
            thirdRow, fourthRow, fifthRow, stepper, secondaryButton, sixthRow
        )
        return bottomSheetFragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this line, anything that reaches bottomSheetFragmentBinding throws.
        settlementDateFilterLayoutBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        bottomSheetFragmentBinding.apply {
            val allTransaction = getString(R.string.all) + " " + getString(R.string.transaction)
            firstRow.titleText.text = allTransaction


            sixthRow.titleText.text = sixthRow.root.context.getString(R.string.today)
            // Each preset hint is built from DateUtils2.INSTANCE.formatDaysAgo using the row's day
            // offset. The range rows join the past date and today's date with a dash.
            sixthRow.hintText.text = DateUtils2.INSTANCE.formatDaysAgo(0, "dd MMM yyyy")


            fourthRow.titleText.text =
                fourthRow.root.context.getString(R.string.last_days, 7)
            fourthRow.hintText.text = StringBuilder().append(
                DateUtils2.INSTANCE.formatDaysAgo(7, "dd MMM")
            ).append(" - ").append(
                DateUtils2.INSTANCE.formatDaysAgo(0, "dd MMM yyyy")
            )


            fifthRow.titleText.text =
                fifthRow.root.context.getString(R.string.last_days, 30)
            fifthRow.hintText.text = StringBuilder().append(
                DateUtils2.INSTANCE.formatDaysAgo(30, "dd MMM")
            ).append(" - ").append(
                DateUtils2.INSTANCE.formatDaysAgo(0, "dd MMM yyyy")
            )


            thirdRow.titleText.text =
                thirdRow.root.context.getString(R.string.last_days, 90)
            thirdRow.hintText.text = StringBuilder().append(
                DateUtils2.INSTANCE.formatDaysAgo(90, "dd MMM"),
            ).append(" - ").append(
                DateUtils2.INSTANCE.formatDaysAgo(0, "dd MMM yyyy"),
            )


            secondRow.titleText.text = secondRow.root.context.getString(R.string.custom)
            secondRow.hintText.text = secondRow.root.context.getString(R.string.select_custom_date_range)

            // Every clickable view shares one listener, which picks its branch by view identity.
            iconImage.setOnClickListener(onClickListener)
            fourthRow.root.setOnClickListener(onClickListener)
            thirdRow.root.setOnClickListener(onClickListener)
            fifthRow.root.setOnClickListener(onClickListener)
            sixthRow.root.setOnClickListener(onClickListener)
            secondRow.root.setOnClickListener(onClickListener)
            primaryButton.setOnClickListener(onClickListener)
            secondaryButton.setOnClickListener(onClickListener)
            stepper.etStartValue.setOnClickListener(onClickListener)
            stepper.etEndValue.setOnClickListener(onClickListener)
            firstRow.root.setOnClickListener(onClickListener)

            // Replaying a click restores the saved choice through the same path as a tap. For
            // presets this recomputes both dates from the current day, which replaces the dates
            // given to setLastSelected. Any code not listed falls back to custom.
            when (lastSelectedPosition ?: 0) {
                ALL_TRANSACTION -> firstRow.root.performClick()
                TO_DAY -> sixthRow.root.performClick()
                LAST_7_DAYS -> fourthRow.root.performClick()
                LAST_30_DAYS -> fifthRow.root.performClick()
                LAST_90_DAYS -> thirdRow.root.performClick()
                else -> secondRow.root.performClick()
            }
        }
    }

    private fun buttonValidation() {
        bottomSheetFragmentBinding.primaryButton.apply {
            // Apply is enabled when either date is non-empty or All is chosen. For example, custom
            // with only a start date picked is enabled, and custom with neither date is disabled.
            isEnabled = fromDate.isNullOrEmpty().not() || toDate.isNullOrEmpty().not() || lastSelectedPosition == ALL_TRANSACTION
        }
    }

    private val onClickListener = View.OnClickListener {
        bottomSheetFragmentBinding.apply {
            when {
                it == this.iconImage -> dismiss()

                it == this.firstRow.root -> {
                    lastSelectedPosition = ALL_TRANSACTION
                    // The reset runs first so that only this row ends up checked and All carries
                    // null dates.
                    callResetFilter()
                    firstRow.radioButton.isChecked = true
                    buttonValidation()

                }

                it == this.sixthRow.root -> {
                    lastSelectedPosition = TO_DAY
                    dateSelected(0, sixthRow.radioButton)
                }

                it == this.fourthRow.root -> {
                    lastSelectedPosition = LAST_7_DAYS
                    dateSelected(7, fourthRow.radioButton)
                }

                it == this.fifthRow.root -> {
                    lastSelectedPosition = LAST_30_DAYS
                    dateSelected(30, fifthRow.radioButton)
                }

                it == this.thirdRow.root -> {
                    lastSelectedPosition = LAST_90_DAYS
                    dateSelected(90, thirdRow.radioButton)
                }

                it == this.secondRow.root -> {
                    lastSelectedPosition = CUSTOM
                    // The reset hid the range inputs, so custom shows them again. It then refills
                    // the fields and the active dates from any earlier custom picks.
                    callResetFilter()
                    secondRow.radioButton.isChecked = true
                    this.stepper.root.visibility = View.VISIBLE

                    customFromDate?.let { fromDateValue ->
                        if (fromDateValue.isNullOrEmpty().not()) {
                            fromDate = fromDateValue
                            this.stepper.etStartValue.setText(fromDate)
                        }
                    }

                    customToDate?.let { toDateValue ->
                        if (toDateValue.isNullOrEmpty().not()) {
                            toDate = toDateValue
                            this.stepper.etEndValue.setText(toDate)
                        }
                    }
                    buttonValidation()
                }

                // The start field opens the picker with isFrom true, and the end field relies on
                // the false default.
                it == stepper.etStartValue -> getDateFromCalender(
                    this.stepper.root.context, true, stepper.etStartValue
                )

                it == stepper.etEndValue -> getDateFromCalender(
                    this.stepper.root.context, text = stepper.etEndValue
                )

                it == primaryButton -> {
                    // Hands over the values as they stand. The sheet is not dismissed here.
                    buttonClickListener?.onApply(fromDate, toDate, lastSelectedPosition)
                }

                it == secondaryButton -> {
                    // Clears both dates and sets All before reporting, so the host receives null
                    // dates with ALL_TRANSACTION.
                    callResetFilter()
                    lastSelectedPosition = ALL_TRANSACTION
                    buttonClickListener?.onApply(fromDate, toDate, lastSelectedPosition)
                }
            }
        }
    }

    private fun callResetFilter() {
        bottomSheetFragmentBinding.apply {
            toDate = null
            fromDate = null
            firstRow.radioButton.isChecked = false
            sixthRow.radioButton.isChecked = false
            fourthRow.radioButton.isChecked = false
            fifthRow.radioButton.isChecked = false
            thirdRow.radioButton.isChecked = false
            secondRow.radioButton.isChecked = false
            stepper.root.hide()
        }
    }

    /**
     * position is the number of days back. fromDate is today minus that many days and toDate is
     * today, both formatted yyyy-MM-dd in the US locale. For example, on day 100 of the year, 7
     * gives day 93, and Calendar carries the subtraction across month and year boundaries.
     */
    private fun dateSelected(position: Int, radioButton: RadioButton) {
        callResetFilter()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -position)
        val netDate = calendar.time
        // If formatting fails, fromDate becomes an empty string, which buttonValidation treats as
        // unset.
        fromDate = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(netDate)
        } catch (e: Exception) {
            ""
        }

        val todayCalendar = Calendar.getInstance()
        todayCalendar.add(Calendar.DAY_OF_YEAR, 0)
        val todayDate = todayCalendar.time
        toDate = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(todayDate)
        } catch (e: Exception) {
            ""
        }

        radioButton.isChecked = true
        buttonValidation()
    }

    /**
     * Opens a date dialog that starts on today's date and writes the pick into the given field.
     */
    private fun getDateFromCalender(
        context: Context,
        isFrom: Boolean = false,
        text: EditText
    ) {
        // A throwaway DatePicker supplies today's day, zero-based month and year as the dialog's
        // starting point.
        val datePicker = DatePicker(context)
        val currentDate = datePicker.dayOfMonth
        val currentMonth = datePicker.month
        val currentYear = datePicker.year
        val datePickerDialog = DatePickerDialog(context, R.style.DatePickerDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                val date = year.toString() + "-" + (if (monthOfYear + 1 <= 9) "0" + (monthOfYear + 1) else "" + (monthOfYear + 1)) + "-" + (if (dayOfMonth <= 9) "0$dayOfMonth" else "" + dayOfMonth)
                text.setText(date)
                // Each pick is stored both as the active date and in the custom store, so it
                // survives a later preset choice.
                if (isFrom) {
                    customFromDate = date
                    fromDate = date
                } else {
                    customToDate = date
                    toDate = date
                }
                buttonValidation()
            }, currentYear, currentMonth, currentDate
        )

        // Capping at the current time blocks picks after today.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Stores the state that initViews replays and touches no views, so it can be called before the
     * view is created. The dates are copied into the custom store only when lastSelected is
     * CUSTOM.
     */
    fun setLastSelected(lastSelected: Int?, from: String?, to: String?) {
        lastSelectedPosition = lastSelected
        fromDate = from
        toDate = to
        if (lastSelected == CUSTOM) {
            customFromDate = from
            customToDate = to
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Builds the dialog with the theme from getTheme, so the sheet uses BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * These position codes go to the host through onApply and come back through setLastSelected.
     * initViews treats any other value as custom.
     */
    companion object {
        const val LAST_7_DAYS = 2
        const val LAST_30_DAYS = 3
        const val LAST_90_DAYS = 4
        const val CUSTOM = 5
        const val ALL_TRANSACTION = 0
        const val TO_DAY = 1

        // The entry point that the shared click dispatcher calls.
        @JvmStatic
        fun handleClick(fragment: SettlementFilterBottomSheetFragment, view: View) =
            fragment.onClickListener.onClick(view)
    }

    /**
     * Receives the chosen range. The dates are yyyy-MM-dd strings, or null or empty when unset,
     * and the position is one of the companion codes.
     */
    interface OnApplyClickListener {
        fun onApply(fromDate: String?, toDate: String?, lastSelectedPosition: Int?)
    }
}
