/*
 * Handles the confirm button of a Material date picker for one end of a date-range filter. The
 * chosen time in milliseconds is written into the FilterConfigData three ways: raw, as dd/MM/yyyy
 * for display, and through the supplied dateFormat after the time of day is clamped. The matching
 * text in the view holder's date range layout is then updated. Once both ends hold text, a pending
 * error flag is cleared and the adapter rebinds that row.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {

    public final boolean isStartDate;

    public final FilterConfigData item;

    public final SimpleDateFormat dateFormat;

    public final FilterAdapter.FilterViewHolder listener;

    public final FilterAdapter adapter;


    public DatePositiveClickListener(boolean isStartDate, FilterConfigData filterConfigData, SimpleDateFormat simpleDateFormat, FilterAdapter.FilterViewHolder viewHolder, FilterAdapter adapter) {
        this.isStartDate = isStartDate;
        this.item = filterConfigData;
        this.dateFormat = simpleDateFormat;
        this.listener = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onPositiveButtonClick(Object o) {

        boolean isStartDate = this.isStartDate;

        FilterConfigData item = this.item;

        SimpleDateFormat dateFormat = this.dateFormat;

        FilterAdapter.FilterViewHolder listener = this.listener;

        FilterAdapter adapter = this.adapter;


        Calendar calendar = Calendar.getInstance();
        // The picker selection must be a Long in epoch milliseconds; the cast fails for any other
        // type.
        Long selection = (Long) o;
        calendar.setTimeInMillis(selection);

        // The display string always uses dd/MM/yyyy in the default locale, separately from the
        // dateFormat field used for the formatted fields below.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String formattedDate = sdf.format(calendar.getTime());

        if (isStartDate) {
            item.startLongDate = selection;
            item.minEnteredValue = formattedDate;
            // Start dates are clamped to 00:00:00 of the chosen day, while the milliseconds stay
            // as selected.
            Calendar calStart = Calendar.getInstance();
            calStart.setTimeInMillis(((Number) o).longValue());
            calStart.set(Calendar.HOUR_OF_DAY, 0);
            calStart.set(Calendar.MINUTE, 0);
            calStart.set(Calendar.SECOND, 0);
            item.startFormattedDate = dateFormat.format(calStart.getTime());
            listener.getBinding().dateRangeLayout.startDateText.setText(item.minEnteredValue);

        } else {
            item.endLongDate = selection;
            item.maxEnteredValue = formattedDate;
            Calendar calEnd = Calendar.getInstance();
            calEnd.setTimeInMillis(((Number) o).longValue());
            // End dates move to 23:59:00, so a range from one day to the same day spans almost the
            // whole day, e.g. 00:00:00 to 23:59:00.
            calEnd.set(Calendar.HOUR_OF_DAY, 23);
            calEnd.set(Calendar.MINUTE, 59);
            calEnd.set(Calendar.SECOND, 0);
            item.endFormattedDate = dateFormat.format(calEnd.getTime());
            listener.getBinding().dateRangeLayout.endDateText.setText(item.maxEnteredValue);
        }

        // Both display strings must be non-empty before the error is cleared. notifyItemChanged at
        // the holder's current absolute position rebinds only this row, so its error state goes
        // away.
        if (item.minEnteredValue.length() > 0) {

            if ((item.maxEnteredValue.length() > 0) && item.isErrorOccurred) {
                item.isErrorOccurred = false;
                adapter.notifyItemChanged(listener.getAbsoluteAdapterPosition());
            }
        }
    }
}
