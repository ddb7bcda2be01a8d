/*
 * Handles choices from the invoice year spinner and rebuilds the month spinner to match. The
 * chosen year is stored on the activity, and its month list is read from the matching
 * AvailableInvoiceData entry. The current month in the current year gets the present label
 * appended, and a prompt row is placed first. A new InvoiceSpinnerAdapter and
 * InvoiceItemSelectedListener are then installed on the first spinner, and the header value text
 * shows the year.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.InvoiceSpinnerAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.AvailableInvoiceData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;


import org.jetbrains.annotations.Nullable;

public final class InvoiceYearSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ServiceInvoiceActivity activity;
    public final List<String> items;
    /**
     * Holds one entry per real year, while items also has the prompt at index 0, so spinner row i
     * maps to yearGroups index i - 1.
     */
    public final ArrayList<AvailableInvoiceData> yearGroups;

    public InvoiceYearSelectedListener(ServiceInvoiceActivity serviceInvoiceActivity, List<String> list, ArrayList<AvailableInvoiceData> arrayList) {
        this.activity = serviceInvoiceActivity;
        this.items = list;
        this.yearGroups = arrayList;
    }

    @Override
    public final void onItemSelected(@Nullable AdapterView<?> adapterView, @Nullable View view, int i, long j) {
        // The first entry is the "select year" prompt
        if (i == 0) {
            return;
        }
        // Choosing the same year again keeps the current month subtitle, and only a different year
        // resets it to the grey hint.
        if (!activity.selectedYear.contentEquals(items.get(i))) {
            // A different year resets the month selection
            activity.serviceBinding.header.subtitleText.setTextColor(ContextCompat.getColor(activity, R.color.grey300));
            activity.serviceBinding.header.subtitleText.setText(activity.getString(R.string.hint_month));
        }
        activity.selectedYear = items.get(i);
        activity.serviceBinding.header.subtitleText.setEnabled(true);
        // Example: choosing spinner row 2 reads yearGroups.get(1). A null month list leaves the
        // existing month spinner in place.
        ArrayList<String> months = yearGroups.get(i - 1).getMonths();
        if (months != null) {
            ArrayList<String> monthItems = new ArrayList<>();
            for (String month : months) {
                Calendar calendar = Calendar.getInstance();
                // If the selected year (the current one carries the present label) is the current year and
                // this check against the current month's full name in the default locale passes, the entry gets a space and the present label appended.
                if (activity.selectedYear.startsWith(String.valueOf(calendar.get(Calendar.YEAR)))
                        && java.util.Objects.equals(month, new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime()))) {
                    monthItems.add(month + " " + activity.getString(R.string.present));
                    continue;
                }
                monthItems.add(month);
            }
            // The prompt is inserted after the loop, so it is never compared with the current
            // month name.
            monthItems.add(0, activity.getString(R.string.select_month));
            InvoiceSpinnerAdapter adapter = new InvoiceSpinnerAdapter(activity, monthItems);
            activity.serviceBinding.header.firstSpinner.setAdapter(adapter);
            // Resetting the selection to the prompt row means the month listener's index 0 guard
            // ignores this programmatic selection.
            activity.serviceBinding.header.firstSpinner.setSelection(0, true);
            activity.serviceBinding.header.firstSpinner.setOnItemSelectedListener(new InvoiceItemSelectedListener(activity, monthItems));
        }
        activity.serviceBinding.header.valueText.setText(items.get(i));
        activity.serviceBinding.header.valueText.setTextColor(ContextCompat.getColor(activity, R.color.grey_900));
    }

    @Override
    public final void onNothingSelected(@Nullable AdapterView<?> adapterView) {
    }
}
