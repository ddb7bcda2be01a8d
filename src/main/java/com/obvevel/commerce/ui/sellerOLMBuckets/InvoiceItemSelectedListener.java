/*
 * Handles choices from the invoice month spinner. The chosen entry is stored on the activity and
 * shown in the header subtitle in the dark text colour, and the action buttons are enabled once
 * both a year and a month are held. InvoiceYearSelectedListener creates a new instance for each
 * month list it builds, so items always matches the spinner's adapter.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class InvoiceItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ServiceInvoiceActivity activity;
    public final List<String> items;

    public InvoiceItemSelectedListener(ServiceInvoiceActivity serviceInvoiceActivity, List<String> list) {
        this.activity = serviceInvoiceActivity;
        this.items = list;
    }

    @Override
    public final void onItemSelected(@Nullable AdapterView<?> adapterView, @Nullable View view, int i, long j) {
        // The first entry is the "select month" prompt
        if (i == 0) {
            return;
        }
        // The entry is stored with any present label still attached, and InvoiceClickListener
        // strips it before downloading.
        this.activity.selectedMonth = items.get(i);
        this.activity.serviceBinding.header.subtitleText.setText(items.get(i));
        ServiceInvoiceActivity activity = this.activity;
        activity.serviceBinding.header.subtitleText.setTextColor(ContextCompat.getColor(activity, R.color.grey_900));
        this.activity.serviceBinding.header.subtitleText.setText(items.get(i));
        // Year is checked as well because this listener can fire before any year is set on the
        // activity.
        if (this.activity.selectedYear.length() > 0 && this.activity.selectedMonth.length() > 0) {
            this.activity.updateButtonStates(true);
        }
    }

    @Override
    public final void onNothingSelected(@Nullable AdapterView<?> adapterView) {
    }
}
