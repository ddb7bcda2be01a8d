/*
 * A LiveData observer for an EmiTenureHandler whose action depends on the type code given at
 * construction. Type 0 shows the emitted String in the installment text. Any other type reads the
 * value as a Boolean: true disables the installment text, tenure label and tenure container, and
 * false enables them.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class EnabledStateObserver implements Observer {
    public final int type;
    public final EmiTenureHandler handler;

    public EnabledStateObserver(EmiTenureHandler emiTenureHandler, int i) {
        this.type = i;
        this.handler = emiTenureHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                showInstallmentText(this.handler, (String) obj);
                return;
            default:
                updateEnabledState(this.handler, (Boolean) obj);
                return;
        }
    }

    /**
     * A null String is passed to setText unchanged. Nothing happens when the installment view is
     * not bound.
     */
    private static void showInstallmentText(EmiTenureHandler emiTenureHandler, String str) {
        TextView textView = emiTenureHandler.installmentText;
        if (textView != null) {
            textView.setText(str);
        }
    }

    private static void updateEnabledState(EmiTenureHandler emiTenureHandler, Boolean bool) {
        TextView textView = emiTenureHandler.installmentText;
        if (textView != null) {
            textView.setEnabled(!bool);
        }
        TextView textView2 = emiTenureHandler.tenureLabel;
        if (textView2 != null) {
            textView2.setEnabled(!bool);
        }
        View view = emiTenureHandler.tenureContainer;
        if (view != null) {
            view.setEnabled(!bool);
        }
        // The flag is passed on as received, not inverted as it is for the views.
        emiTenureHandler.setInstallmentEnabled(bool);
    }
}
