/*
 * Reacts to focus changes on one of two kinds of field, choosing the behaviour from an integer
 * mode fixed at construction. Mode 0 drives an autocomplete selector backed by a ProductSpinner;
 * every other mode hands the event to SvPhoneEditLayout to restyle a phone field.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.view.View;

import com.obvevel.ui.components.edittext.SvPhoneEditLayout;

/**
 * In mode 0, view must be an InstantAutoCompleteTextView and data a ProductSpinner. Other modes
 * need a SvPhoneEditLayout and a Context, or the casts throw.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;
    public final View view;
    public final Object data;

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // The view argument of this method is ignored; the view captured at construction is the
        // one acted on.
        switch (mode) {

            case 0: {
            InstantAutoCompleteTextView autoCompleteView = (InstantAutoCompleteTextView)this.view;
            ProductSpinner model = (ProductSpinner)this.data;

            if (focused) {
                autoCompleteView.setHint((CharSequence) null);
                autoCompleteView.showDropDown();
            } else {
                // Leaving the field with nothing selected brings back the placeholder hint;
                // otherwise the field is rewritten with selectedItem, discarding any typed text
                // that was not committed.
                boolean isClosing = model.selectedItem.length() == 0;
                if (isClosing) {
                    autoCompleteView.setHint((CharSequence) "--Select--");
                } else {
                    autoCompleteView.setText(model.selectedItem);
                }
            }
            break;
            }
            default: {
                SvPhoneEditLayout.updateFocusStyle((SvPhoneEditLayout)this.view, (Context)this.data, focused);
                break;
            }
        }
    }

    public FocusChangeHandler(View view, Object data, int id) {

        this.mode = id;
        this.view = view;
        this.data = data;
    }
}
