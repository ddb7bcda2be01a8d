/*
 * Closes an AlertDialog when a view is clicked, then passes a SendQuantity, three strings and a
 * TextView, all captured at construction, to GenerateInvoiceFragment.variantChanging.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvevel.commerce.api.model.product.SendQuantity;

public final class VariantChangeClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final GenerateInvoiceFragment fragment;
    public final SendQuantity sendQuantity;
    /**
     * The three strings and the TextView are passed on unchanged, in the order they were given to
     * the constructor.
     */
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final TextView textView;

    public VariantChangeClickListener(AlertDialog alertDialog, GenerateInvoiceFragment generateInvoiceFragment, SendQuantity sendQuantity, String firstValue, String secondValue, String thirdValue, TextView textView) {
        this.dialog = alertDialog;
        this.fragment = generateInvoiceFragment;
        this.sendQuantity = sendQuantity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        GenerateInvoiceFragment generateInvoiceFragment = this.fragment;
        SendQuantity sendQuantity = this.sendQuantity;
        String firstValue = this.firstValue;
        String secondValue = this.secondValue;
        String thirdValue = this.thirdValue;
        TextView textView = this.textView;
        // A null dialog only skips the dismiss, and variantChanging still runs.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // This runs after the dismiss. The fragment is not checked for null, so a null fragment
        // throws NullPointerException after the dialog has already closed.
        generateInvoiceFragment.variantChanging(sendQuantity, firstValue, secondValue, thirdValue, textView);
    }
}
