/*
 * A LiveData observer for a CardFieldsHandler whose action depends on the type code given at
 * construction. Type 0 writes the emitted String into the card-number label. Any other type stores
 * the emitted EMIOption on the handler.
 */
package com.payu.ui.view.fragments.handlers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.EMIOption;

public final class ViewStateObserver implements Observer {
    public final int type;
    public final CardFieldsHandler handler;

    public ViewStateObserver(CardFieldsHandler cardFieldsHandler, int i) {
        this.type = i;
        this.handler = cardFieldsHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                showCardNumberLabel(this.handler, (String) obj);
                return;
            default:
                storeEmiOption(this.handler, (EMIOption) obj);
                return;
        }
    }

    private static void showCardNumberLabel(CardFieldsHandler cardFieldsHandler, String str) {
        TextView textView = cardFieldsHandler.cardNumberLabel;
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Only stores the value on the handler, and a null value replaces any earlier option.
     */
    private static void storeEmiOption(CardFieldsHandler cardFieldsHandler, EMIOption eMIOption) {
        cardFieldsHandler.emiOption = eMIOption;
    }
}
