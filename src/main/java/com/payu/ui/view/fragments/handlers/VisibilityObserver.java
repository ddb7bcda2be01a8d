/*
 * A LiveData observer for an EmiTenureHandler whose action depends on the type code given at
 * construction. Type 0 shows or hides the amount text from a Boolean. Any other type receives a
 * list and then disables the installment on the handler.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class VisibilityObserver implements Observer {
    public final int type;
    public final EmiTenureHandler handler;

    public VisibilityObserver(EmiTenureHandler emiTenureHandler, int i) {
        this.type = i;
        this.handler = emiTenureHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                updateAmountVisibility(this.handler, (Boolean) obj);
                return;
            default:
                resetInstallment(this.handler, (ArrayList) obj);
                return;
        }
    }

    /**
     * True makes the amount text VISIBLE and false makes it GONE. The value is unboxed, so it must
     * not be null.
     */
    private static void updateAmountVisibility(EmiTenureHandler emiTenureHandler, Boolean bool) {
        if (bool.booleanValue()) {
            View view = emiTenureHandler.amountText;
            if (view != null) {
                view.setVisibility(0);
            }
            return;
        }
        View view2 = emiTenureHandler.amountText;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    /**
     * The list's contents are not read; each emission only calls setInstallmentEnabled(false).
     */
    private static void resetInstallment(EmiTenureHandler emiTenureHandler, ArrayList arrayList) {
        emiTenureHandler.setInstallmentEnabled(false);
    }
}
