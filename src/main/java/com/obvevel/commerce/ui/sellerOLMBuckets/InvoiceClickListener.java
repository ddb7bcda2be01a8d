/*
 * Click handler for the service invoice screen, whose behaviour is set by an action code given at
 * construction. Code 0 closes the activity. Any other code reads the activity's button state: when
 * buttons are disabled it reveals the header title text, and otherwise it asks the view model to
 * download the invoice for the stored month and year.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

import android.app.Activity;
import android.view.View;

import com.obvevel.commerce.R;

import kotlin.text.StringsKt;

public final class InvoiceClickListener implements View.OnClickListener {
    /**
     * 0 means close, and every other value means the download path.
     */
    public final int actionType;
    public final ServiceInvoiceActivity activity;

    public InvoiceClickListener(ServiceInvoiceActivity serviceInvoiceActivity, int actionType) {
        this.actionType = actionType;
        this.activity = serviceInvoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                ServiceInvoiceActivity activity = this.activity;
                // This reads the same button state that InvoiceItemSelectedListener turns on once
                // both a year and a month are held.
                if (!activity.getButtonsEnabled()) {
                    activity.serviceBinding.header.titleText.setVisibility(View.VISIBLE);
                } else {
                    // Strip the "present" marker from the selected month and year before requesting the invoice
                    activity.serviceInvoiceViewModel.downloadFileData(
                            StringsKt.trim(StringsKt.replace(activity.selectedMonth, activity.getString(R.string.present), "", false)).toString(),
                            StringsKt.trim(StringsKt.replace(activity.selectedYear, activity.getString(R.string.present), "", false)).toString(),
                            "INVOICE");
                }
                return;
            }
        }
    }
}
