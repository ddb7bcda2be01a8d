/*
 * Mirrors a ProductSpinner's brand input into its state: after every edit it copies the text into
 * selectedItem, may clear committedItem, tells the spinner's data-modified listener and reruns its
 * error check. The before and on hooks do nothing.
 */
package com.obvevel.commerce.view.selection;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.Nullable;

public final class BrandTextWatcher implements TextWatcher {
    public final ProductSpinner spinner;

    public BrandTextWatcher(ProductSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        spinner.selectedItem = (editable == null || editable.length() == 0) ? "" : String.valueOf(editable);
        // committedItem is cleared unless the f.g check of the new text against it passes; the
        // adapters' filters run that same check to pick between listing everything and matching
        // the query.
        if (!ch.qos.logback.core.net.ssl.f.g(spinner.selectedItem, spinner.committedItem)) {
            spinner.committedItem = "";
        }
        ViewActionListener dataModifiedListener = spinner.getDataModifiedListener();
        if (dataModifiedListener != null) {
            dataModifiedListener.onViewSelected(spinner);
        }
        spinner.refreshError();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
