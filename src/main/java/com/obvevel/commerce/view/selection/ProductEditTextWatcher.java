/*
 * Sends each text change in a ProductEditText to validate with the new text, then notifies that
 * view's data-modified listener if one is set.
 */
package com.obvevel.commerce.view.selection;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.Nullable;

public final class ProductEditTextWatcher implements TextWatcher {

    public final ProductEditText editText;

    public ProductEditTextWatcher(ProductEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        // Runs for typing and for any programmatic text change while attached. This is why
        // ProductEditText detaches this watcher around its own writes.
        editText.validate(String.valueOf(charSequence));

        ViewActionListener listener = editText.getDataModifiedListener();
        if (listener == null) {
            return;
        }

        listener.onViewSelected(editText);

    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
    }

}
