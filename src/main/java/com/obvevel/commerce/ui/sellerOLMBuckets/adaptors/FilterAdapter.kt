/*
 * Shows a list of filter rows, each either a checkbox list, a multi-checkbox summary, a numeric
 * range or a date range, and keeps each row's view in step with the mutable FilterConfigData it is
 * bound to. onBindViewHolder fills the range inputs, attaches listeners that receive the holder,
 * the item and the adapter, then calls bindFilterState to set visibility, error styling and the
 * collapsed summary. Rows read and write the same item objects, so entered values, expansion and
 * error flags set by listeners appear on the next bind. Date inputs open showDatePicker, which
 * limits the choosable dates from the row's other entered date.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ItemFilterBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterSubOptionValue
import com.obvevel.commerce.utils.ViewUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Holds the filter rows in items, the fragment manager used to show date pickers, and
 * onSelectionChanged, which is passed to the row click listener together with the row position.
 */
class FilterAdapter(
    var items: List<FilterConfigData>,
    private val fragmentManager: FragmentManager,
    private val onSelectionChanged: (List<FilterCheckBoxValue>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binds one row: the inputs are filled from the item, bindFilterState then decides which parts
     * are visible, and new listeners carrying this position and item are attached on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = holder as FilterViewHolder
        // A non-recyclable holder is not returned to the RecyclerView pool, so it is not rebound
        // to another position while attached.
        viewHolder.setIsRecyclable(false)
        val binding = viewHolder.binding
        // The divider is dropped only under the last row, so no separator sits at the bottom of
        // the list.
        if (position == items.size - 1) {
            ViewUtils.hide(binding.dividerView)
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
        when (item.viewType) {
            "dateRange" -> {
                val startValue = item.minEnteredValue
                // An empty entered value sets null text, so the field stays blank and its hint
                // shows.
                binding.dateRangeLayout.startInput.setText(if (startValue.isNotEmpty())
                    startValue
                else
                    null)
                val endValue = item.maxEnteredValue
                binding.dateRangeLayout.endInput.setText(if (endValue.isNotEmpty())
                    endValue
                else
                    null)
            }

            "numericRange" -> {
                // If only one bound has been entered, the other is filled from the item's limit;
                // for example min "500", max "" and maxValue "10000" gives max "10000". A null
                // limit becomes "", so the field stays empty.
                if (item.minEnteredValue.isNotEmpty() && item.maxEnteredValue.isEmpty()) {
                    item.maxEnteredValue = item.maxValue.orEmpty()
                } else if (item.maxEnteredValue.isNotEmpty() && item.minEnteredValue.isEmpty()) {
                    item.minEnteredValue = item.minValue.orEmpty()
                }
                val startValue = item.minEnteredValue
                binding.valueRangeLayout.startInput.setText(if (startValue.isNotEmpty())
                    startValue
                else
                    null)
                val endValue = item.maxEnteredValue
                binding.valueRangeLayout.endInput.setText(if (endValue.isNotEmpty())
                    endValue
                else
                    null)
            }

            "multi-checkbox" -> {
                // Multi-checkbox rows keep the arrow turned 270 degrees; bindFilterState later
                // swaps the drawable but does not reset this rotation.
                binding.arrowIcon.rotation = 270f
            }
        }
        // Runs after the text is set above, because for expanded numeric rows bindFilterState
        // writes the inputs again and may move focus.
        viewHolder.bindFilterState(item)

        if (item.viewType == "numericRange") {
            // The numeric inputs accept no more characters than the maximum limit has, so maxValue
            // "10000" allows 5 characters; with no maxValue the cap is 10.
            binding.valueRangeLayout.startInput.filters = arrayOf(
                InputFilter.LengthFilter(item.maxValue?.length ?: 10)
            )
            binding.valueRangeLayout.endInput.filters = arrayOf(
                InputFilter.LengthFilter(item.maxValue?.length ?: 10)
            )
        }
        // The rupee-format hints are set on every row type, using minValue and maxValue even when
        // they are null; they are only seen when the value range layout is visible.
        binding.valueRangeLayout.startInput.hint = binding.dateRangeLayout.root.context.getString(
            R.string.price_with_rupee_symbol,
            item.minValue
        )
        binding.valueRangeLayout.endInput.hint = binding.dateRangeLayout.root.context.getString(
            R.string.price_with_rupee_symbol,
            item.maxValue
        )
        // The start and end date fields get different listener types, each built with this holder,
        // the fragment manager, the item, this adapter and the position.
        binding.dateRangeLayout.startInput.setOnClickListener(
            MultiselectActionClickListener(
                viewHolder,
                fragmentManager,
                item,
                this,
                position
            )
        )
        binding.dateRangeLayout.endInput.setOnClickListener(
            FragmentActionClickListener(
                viewHolder,
                fragmentManager,
                item,
                this,
                position
            )
        )
        // Both numeric fields show a Done action on the keyboard.
        binding.valueRangeLayout.startInput.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.valueRangeLayout.endInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // A tap anywhere on the row goes to ItemCheckboxClickListener, which also receives the
        // selection callback and the holder.
        binding.root.setOnClickListener(
            ItemCheckboxClickListener(
                item,
                onSelectionChanged,
                position,
                viewHolder
            )
        )

        // The min and max fields each get their own listener bound to this item and position.
        ViewUtils.addTextChangeListener(
            binding.valueRangeLayout.startInput,
            MinValueListener(item, this, position)
        )
        ViewUtils.addTextChangeListener(
            binding.valueRangeLayout.endInput,
            MaxValueListener(item, this, position)
        )
        binding.filterTitleText.text = item.label
    }

    /**
     * Every row inflates the same layout whatever viewType is, since the row type is chosen from
     * item.viewType at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter, parent, false)
        val binding = ItemFilterBinding.bind(view)
        // Only the root view is passed on; FilterViewHolder binds it again to get its own binding.
        return FilterViewHolder(binding.root)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Owns the row's view binding and holds all the per-row view logic: state rendering, the
     * removable summary chips and the date picker.
     */
    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFilterBinding.bind(itemView)

        /**
         * Parses a day/month/year string in the default locale and time zone and returns that
         * day's local midnight in epoch milliseconds. parse throws ParseException if the text does
         * not match the pattern.
         */
        fun toMillis(value: String, shouldAddOneDay: Boolean): Long {
            val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val date = Calendar.getInstance().apply {
                time = dateFormat.parse(value)
            }
            // When shouldAddOneDay is set, 86,400,000 ms is added, moving the result to the
            // following local midnight.
            val oneDayInMs = if (shouldAddOneDay) 24 * 60 * 60 * 1000L else 0L
            return date.timeInMillis + oneDayInMs
        }

        /**
         * Works in a fixed order: arrow icon, then error display, then which body part is visible,
         * then the collapsed summary. Later steps override visibility set by earlier ones, so
         * reordering them changes what is shown.
         */
        fun bindFilterState(item: FilterConfigData) {
            // The up arrow marks an expanded row and the down arrow a collapsed one.
            if (item.isExpanded) {
                binding.arrowIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.sv_arrow_up
                    )
                )
            } else {
                binding.arrowIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.sv_arrow_down
                    )
                )
            }
            // Expanded rows show the error inline under the field that failed, with the row-level
            // error text hidden.
            if (item.isErrorOccurred) {
                if (item.isExpanded) {
                    ViewUtils.hide(binding.errorText)
                    when (item.viewType) {
                        "dateRange" -> {
                            // errorType 1 marks the start field; any other value is shown under
                            // the end field.
                            if (item.errorType == 1) {
                                binding.dateRangeLayout.startErrorText.visibility = View.VISIBLE
                                binding.dateRangeLayout.startInputCard.strokeColor =
                                    ContextCompat.getColor(binding.root.context, R.color.red_ef685e)
                                ViewUtils.hide(binding.dateRangeLayout.endErrorText)
                                binding.dateRangeLayout.startErrorText.text = item.errorMessage
                            } else {
                                binding.dateRangeLayout.endErrorText.visibility = View.VISIBLE
                                binding.dateRangeLayout.endInputCard.strokeColor =
                                    ContextCompat.getColor(binding.root.context, R.color.red_ef685e)
                                ViewUtils.hide(binding.dateRangeLayout.startErrorText)
                                binding.dateRangeLayout.endErrorText.text = item.errorMessage
                            }
                        }

                        "numericRange" -> {
                            if (item.errorType == 1) {
                                binding.valueRangeLayout.startErrorText.visibility = View.VISIBLE
                                binding.valueRangeLayout.startInputCard.strokeColor =
                                    ContextCompat.getColor(binding.root.context, R.color.red_ef685e)
                                ViewUtils.hide(binding.valueRangeLayout.endErrorText)
                                binding.valueRangeLayout.startErrorText.text = item.errorMessage
                            } else {
                                binding.valueRangeLayout.endErrorText.visibility = View.VISIBLE
                                binding.valueRangeLayout.endInputCard.strokeColor =
                                    ContextCompat.getColor(binding.root.context, R.color.red_ef685e)
                                ViewUtils.hide(binding.valueRangeLayout.startErrorText)
                                binding.valueRangeLayout.endErrorText.text = item.errorMessage
                            }
                        }
                    }
                } else {
                    // Collapsed range rows show the error in the row-level text instead of inline;
                    // collapsed checkbox rows hide it, and other types leave it as it was.
                    when (item.viewType) {
                        "checkbox" -> {
                            ViewUtils.hide(binding.errorText)
                        }

                        "numericRange", "dateRange" -> {
                            binding.errorText.visibility = View.VISIBLE
                            binding.errorText.text = item.errorMessage
                        }
                    }
                }
            } else {
                // With no error all error texts are hidden and all four cards go back to the grey
                // stroke. Both range layouts are hidden here too, and the expanded branch below
                // shows the one the row needs.
                ViewUtils.hide(binding.errorText)
                ViewUtils.hide(binding.valueRangeLayout.startErrorText)
                ViewUtils.hide(binding.valueRangeLayout.endErrorText)
                ViewUtils.hide(binding.dateRangeLayout.startErrorText)
                ViewUtils.hide(binding.dateRangeLayout.endErrorText)
                binding.valueRangeLayout.startInputCard.strokeColor =
                    ContextCompat.getColor(binding.root.context, R.color.grey_200)
                binding.valueRangeLayout.endInputCard.strokeColor =
                    ContextCompat.getColor(binding.root.context, R.color.grey_200)
                binding.dateRangeLayout.startInputCard.strokeColor =
                    ContextCompat.getColor(binding.root.context, R.color.grey_200)
                binding.dateRangeLayout.endInputCard.strokeColor =
                    ContextCompat.getColor(binding.root.context, R.color.grey_200)
                ViewUtils.hide(binding.dateRangeLayout.root)
                ViewUtils.hide(binding.valueRangeLayout.root)
            }
            // Expanded rows show exactly one body part matching viewType.
            if (item.isExpanded) {
                when (item.viewType) {
                    "checkbox" -> {
                        binding.checkBoxList.visibility = View.VISIBLE
                        ViewUtils.hide(binding.dateRangeLayout.root)
                        ViewUtils.hide(binding.valueRangeLayout.root)
                        // The checkbox list writes its changed list straight back into
                        // item.options, so the selection survives rebinding and feeds the
                        // collapsed chips.
                        val listAdapter = CheckboxListAdapter(item.options) {
                            item.options = it as ArrayList<FilterCheckBoxValue>
                        }

                        binding.checkBoxList.layoutManager =
                            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                        binding.checkBoxList.adapter = listAdapter
                    }

                    "numericRange" -> {
                        binding.valueRangeLayout.root.visibility = View.VISIBLE
                        ViewUtils.hide(binding.checkBoxList)
                        ViewUtils.hide(binding.dateRangeLayout.root)
                        // Same filling of a missing bound as in onBindViewHolder, run here so the
                        // values written into the fields below are already completed.
                        if (item.minEnteredValue.isNotEmpty() && item.maxEnteredValue.isEmpty()) {
                            item.maxEnteredValue = item.maxValue.orEmpty()
                        } else if (item.maxEnteredValue.isNotEmpty() && item.minEnteredValue.isEmpty()) {
                            item.minEnteredValue = item.minValue.orEmpty()
                        }
                        binding.valueRangeLayout.endInput.setText(item.maxEnteredValue)

                        binding.valueRangeLayout.startInput.setText(item.minEnteredValue)
                        // A null cursorPosition leaves focus unchanged; any value other than 2
                        // goes to the start field, and focus is requested only when that field has
                        // text.
                        item.cursorPosition?.let {
                            // 2 means the end field had the cursor
                            if (it.toInt() == 2) {
                                if (item.maxEnteredValue.isNotEmpty())
                                    binding.valueRangeLayout.endInput.requestFocus()
                            } else {
                                if (item.minEnteredValue.isNotEmpty())
                                    binding.valueRangeLayout.startInput.requestFocus()
                            }
                        }
                    }

                    "dateRange" -> {
                        binding.dateRangeLayout.root.visibility = View.VISIBLE
                        ViewUtils.hide(binding.checkBoxList)
                        ViewUtils.hide(binding.valueRangeLayout.root)
                        binding.dateRangeLayout.endInput.setText(item.maxEnteredValue)

                        binding.dateRangeLayout.startInput.setText(item.minEnteredValue)
                    }
                }
                // Summary chips are hidden while expanded, because the editable controls show the
                // same selection.
                ViewUtils.hide(binding.filterList)
            } else {
                ViewUtils.hide(binding.checkBoxList)
                ViewUtils.hide(binding.dateRangeLayout.root)
                ViewUtils.hide(binding.valueRangeLayout.root)
                // Collapsed numeric rows still get the missing bound filled, so the summary chip
                // below shows both ends.
                if (item.viewType == "numericRange") {
                    if (item.minEnteredValue.isNotEmpty() && item.maxEnteredValue.isEmpty()) {
                        item.maxEnteredValue = item.maxValue.orEmpty()
                    } else if (item.maxEnteredValue.isNotEmpty() && item.minEnteredValue.isEmpty()) {
                        item.minEnteredValue = item.minValue.orEmpty()
                    }
                }
            }
            // The count is hidden first and shown again only for a multi-checkbox row with at
            // least one checked sub-option.
            ViewUtils.hide(binding.selectedCountText)
            if (!item.isExpanded) {
                when (item.viewType) {
                    "multi-checkbox" -> {
                        // Counts checked sub-options only under parents that are checked or
                        // partially checked. For example, 2 checked under one parent plus 4 under
                        // another shows 6. The count view is shown when the total is above zero
                        // and stays hidden otherwise.
                        val list = item.options.filter { it.isChecked || it.isPartialChecked }
                        val subList = ArrayList<FilterSubOptionValue>()
                        list.forEach { item ->
                            subList.addAll(item.options.filter { it.isChecked })
                        }
                        if (subList.size > 0) {
                            binding.selectedCountText.visibility = View.VISIBLE
                            binding.selectedCountText.text = binding.root.context.getString(
                                R.string.manifest_count,
                                subList.size
                            )
                        }
                    }

                    "numericRange", "dateRange" -> {
                        // Builds one chip from whichever bounds are set, with the not-selected
                        // text for the missing one; for example min "10/02/2024" and max "" gives
                        // "10/02/2024-" followed by that text. If neither bound is set, no chip is
                        // built.
                        if (item.minEnteredValue.isNotEmpty() || item.maxEnteredValue.isNotEmpty()) {
                            val startString =
                                if (item.minEnteredValue.isEmpty())
                                    binding.root.context.getString(R.string.not_selected)
                                else
                                    item.minEnteredValue
                            val endString =
                                if (item.maxEnteredValue.isEmpty())
                                    binding.root.context.getString(R.string.not_selected)
                                else
                                    item.maxEnteredValue
                            val dateText = "$startString-$endString"
                            showOptionList(arrayListOf(FilterCheckBoxValue(value = dateText)), item)
                        }
                    }

                    "checkbox" -> {
                        // Copies the checked options into a new list, so removing a chip changes
                        // only that copy and not item.options.
                        val selectedList =
                            ArrayList(item.options.filter { it.isChecked })
                        showOptionList(selectedList, item)
                    }
                }
            }
        }

        /**
         * Shows the given values as removable horizontal chips and does nothing for an empty list.
         * Removing a chip calls back with its index.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun showOptionList(list: ArrayList<FilterCheckBoxValue>, item: FilterConfigData) {
            if (list.isNotEmpty()) {
                binding.filterList.visibility = View.VISIBLE
                // Declared as a nullable var before construction so the removal lambda can refer
                // to the adapter it is being passed to.
                var setListAdapter: FilterOptionAdapter? = null
                setListAdapter = FilterOptionAdapter(list) {
                    // For range rows, removing the chip clears the entered and formatted values on
                    // the item, so the next bind shows empty fields.
                    if (item.viewType == "dateRange" || item.viewType == "numericRange") {
                        item.minEnteredValue = ""
                        item.maxEnteredValue = ""
                        item.startFormattedDate = ""
                        item.endFormattedDate = ""
                    }
                    list.removeAt(it)
                    setListAdapter?.notifyDataSetChanged()
                }

                binding.filterList.layoutManager =
                    LinearLayoutManager(
                        binding.root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                binding.filterList.adapter = setListAdapter
            }
        }

        fun showDatePicker(
            fragmentManager: FragmentManager,
            item: FilterConfigData,
            isStartDate: Boolean,
            adapter: FilterAdapter
        ) {
            // Opens a Material date picker for the start or end date and limits choosable days
            // from the row's other entered date. The chosen value is handed to
            // DatePositiveClickListener, together with a UTC timestamp format, this holder and the
            // adapter.
            val builder = CalendarConstraints.Builder()
            val validators = ArrayList<CalendarConstraints.DateValidator>()
            // Opens on the stored long date when this end already has a value, and otherwise on
            // today in UTC.
            val defaultDate = if (isStartDate && item.minEnteredValue.isNotEmpty()) {
                MaterialDatePicker.Builder.datePicker().setSelection(item.startLongDate)
            } else if (!isStartDate && item.maxEnteredValue.isNotEmpty()) {
                MaterialDatePicker.Builder.datePicker().setSelection(item.endLongDate)
            } else {
                MaterialDatePicker.Builder.datePicker()
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            }
            // The end picker allows only days from the entered start onward. The start picker is
            // bounded below by a fixed earliest date and, when an end is set, above by that end
            // moved one day forward by toMillis. With neither set, only the fixed lower bound
            // applies.
            if (!isStartDate && item.minEnteredValue.isNotEmpty()) {
                val validator = DateValidatorPointForward.from(toMillis(item.minEnteredValue, false))
                validators.add(validator)
            } else if (isStartDate && item.maxEnteredValue.isNotEmpty()) {
                val minValidator = DateValidatorPointForward.from(toMillis("01/01/2023", false))
                val maxValidator = DateValidatorPointBackward.before(toMillis(item.maxEnteredValue, true))
                validators.add(minValidator)
                validators.add(maxValidator)
            } else {
                val validator = DateValidatorPointForward.from(toMillis("01/01/2023", false))
                validators.add(validator)
            }
            defaultDate.setTitleText(binding.root.context.getString(if (isStartDate) R.string.select_date_from else R.string.select_date_to))
            // allOf makes a day selectable only when every collected validator accepts it.
            val constraintsBuilderRange = builder.setValidator(CompositeDateValidator.allOf(validators))
            defaultDate.setCalendarConstraints(constraintsBuilderRange.build())
            val datePicker = defaultDate.build()
            datePicker.show(
                fragmentManager,
                "MATERIAL_DATE_PICKER"
            )
            // The format is fixed to UTC, so the timestamp built from the picker's UTC-midnight
            // selection is not shifted by the device time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // The positive-button listener is added after show; it can only fire once the user
            // confirms, so this order still catches the choice.
            datePicker.addOnPositiveButtonClickListener(
                DatePositiveClickListener(
                    isStartDate,
                    item,
                    dateFormat,
                    this,
                    adapter
                )
            )
        }
    }
}
