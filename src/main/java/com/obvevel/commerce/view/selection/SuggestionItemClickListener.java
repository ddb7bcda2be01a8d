/*
 * Handles a tap on a dropdown suggestion of a ProductSpinner: hides the soft keyboard, commits the
 * adapter's string at the tapped position as both selectedItem and committedItem, shows it in the
 * input and notifies the spinner's listener. Unlike the footer-aware listener, it never reads
 * typed text or touches defaultItem.
 */
package com.obvevel.commerce.view.selection;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.obvevel.commerce.view.listener.ViewActionListener;

public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final InstantAutoCompleteTextView autoCompleteView;
    public final ProductSpinner state;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        InstantAutoCompleteTextView autoCompleteView = this.autoCompleteView;
        ProductSpinner model = this.state;

        Object systemService = autoCompleteView.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager)systemService;
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

        // The adapter item is cast to String, so the adapter must hold strings.
        String selectedItem = model.selectedItem = (String)autoCompleteView.getAdapter().getItem(position);
        model.committedItem = selectedItem;

        // Passing false skips filtering, so setting the text does not reopen the suggestions.
        model.getBinding().autoCompleteInput.setText(model.selectedItem, false);

        boolean setCursor = model.selectedItem.length() > 0 ;
        if (setCursor) {
            model.getBinding().autoCompleteInput.setSelection(model.selectedItem.length());
        }

        ViewActionListener listener = model.dataModifiedListener;
        if (listener != null) {
            listener.onViewSelected(model);
        }

        // For a dependent spinner the listener receives onViewSelected and then onViewDeselected;
        // the error is hidden after both.
        if (model.isDependent) {
            ViewActionListener l = model.dataModifiedListener;
            if (l != null) {
                l.onViewDeselected(model);
            }
        }

        model.setErrorVisible(false);

    }

    public SuggestionItemClickListener(InstantAutoCompleteTextView autoCompleteView, ProductSpinner state) {
        this.autoCompleteView = autoCompleteView;
        this.state = state;
    }
}
