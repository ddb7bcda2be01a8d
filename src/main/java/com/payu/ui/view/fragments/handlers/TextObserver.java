/*
 * A LiveData observer that writes each emitted String into an EmiTenureHandler's error text. Every
 * type code given at construction leads to the same update.
 */
package com.payu.ui.view.fragments.handlers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextObserver implements Observer {
    public final int type;
    public final EmiTenureHandler handler;

    public TextObserver(EmiTenureHandler emiTenureHandler, int i) {
        this.type = i;
        this.handler = emiTenureHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                showErrorText(this.handler, (String) obj);
                return;
            default:
                showErrorText(this.handler, (String) obj);
                return;
        }
    }

    /**
     * Nothing happens when the error view is not bound. A null string is passed to setText
     * unchanged.
     */
    private static void showErrorText(EmiTenureHandler emiTenureHandler, String str) {
        TextView textView = emiTenureHandler.errorText;
        if (textView != null) {
            textView.setText(str);
        }
    }
}
