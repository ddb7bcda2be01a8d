/*
 * Watches one MyEditText and acts only after each change: it clears the error, then checks the
 * length.
 */
package com.obvevel.commerce.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.ui.ims.bottomsheet.ActionCallback;

/**
 * Clears the field's error as soon as it is edited, and tells onInputCompleteListener when the
 * text reaches maxLength characters.
 */
public final class EditTextWatcher implements TextWatcher {
    public final MyEditText editText;

    public EditTextWatcher(MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.layout != null) {
            // Runs on every change, including text set by code.
            editText.layout.setError(null);
        }
        ActionCallback listener = editText.onInputCompleteListener;
        // A maxLength of 0 or less turns the callback off. It fires on every change that lands on
        // exactly maxLength, so with 6, deleting a character and retyping it fires again.
        if (listener != null && editText.maxLength > 0 && s.length() == editText.maxLength) {
            listener.onAction();
        }
    }
}
