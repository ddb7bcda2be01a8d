/*
 * A LiveData observer that updates the price or error views of an EmiTenureHandler, chosen by the
 * type code given at construction. Type 0 handles a nullable price String. Any other type reads
 * the value as a Boolean that shows or hides the error text.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ErrorVisibilityObserver implements Observer {
    public final int type;
    public final EmiTenureHandler handler;

    public ErrorVisibilityObserver(EmiTenureHandler emiTenureHandler, int i) {
        this.type = i;
        this.handler = emiTenureHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                showPriceText(this.handler, (String) obj);
                return;
            default:
                updateErrorVisibility(this.handler, (Boolean) obj);
                return;
        }
    }

    /**
     * A non-null string, for example "1,000", is written into the price text and the view is made
     * visible. A null string hides the view (GONE), and its old text stays in place.
     */
    private static void showPriceText(EmiTenureHandler emiTenureHandler, String str) {
        if (str != null) {
            TextView textView = emiTenureHandler.priceText;
            if (textView != null) {
                textView.setText(str);
            }
            View view = emiTenureHandler.priceText;
            if (view != null) {
                view.setVisibility(0);
            }
            return;
        }
        View view2 = emiTenureHandler.priceText;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    /**
     * True makes the error text VISIBLE and false makes it GONE. The text content is not changed
     * here.
     */
    private static void updateErrorVisibility(EmiTenureHandler emiTenureHandler, Boolean bool) {
        if (bool.booleanValue()) {
            View view = emiTenureHandler.errorText;
            if (view != null) {
                view.setVisibility(0);
            }
            return;
        }
        View view2 = emiTenureHandler.errorText;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }
}
