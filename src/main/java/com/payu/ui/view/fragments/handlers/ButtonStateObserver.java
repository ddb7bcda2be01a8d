/*
 * A LiveData observer that applies each emitted value to an EmiTenureHandler, with the action
 * picked by the type code given at construction. With type 0 the value is read as a Boolean: true
 * disables the installment text, tenure label and tenure container, and false enables them. Any
 * other type only casts the value to a String.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ButtonStateObserver implements Observer {
    public final int type;
    public final EmiTenureHandler handler;

    public ButtonStateObserver(EmiTenureHandler emiTenureHandler, int i) {
        this.type = i;
        this.handler = emiTenureHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                updateEnabledState(this.handler, (Boolean) obj);
                return;
            default:
                String str = (String) obj;
                return;
        }
    }

    /**
     * A null field on the handler is skipped, so this can run before or after the handler's views
     * are bound.
     */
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
        // The flag is passed on as received, not inverted as it is for the three views above.
        emiTenureHandler.setInstallmentEnabled(bool);
    }
}
