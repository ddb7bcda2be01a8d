/*
 * Handles a tap in the autocomplete dropdown of a ProductSpinner. It hides the soft keyboard,
 * writes the chosen value into the spinner's selectedItem and committedItem, notifies the
 * spinner's dataModifiedListener and clears the error. A row tagged as the footer commits whatever
 * the user typed as a free value, also kept in defaultItem, while any other row commits the
 * adapter's string and empties defaultItem.
 */
package com.obvevel.commerce.view.selection;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.obvevel.commerce.view.listener.ViewActionListener;

import ch.qos.logback.core.net.ssl.f;

public final class SuggestionFooterClickListener implements AdapterView.OnItemClickListener {
    public final InstantAutoCompleteTextView autoCompleteView;
    public final ProductSpinner state;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        InstantAutoCompleteTextView autoCompleteView = this.autoCompleteView;
        ProductSpinner model = this.state;

        Object systemService = autoCompleteView.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager)systemService;
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

        // The footer row takes the typed text as a custom value
        boolean isFooter = f.g(view.getTag(), "footer");
        if (isFooter) {
            String text = model.getBinding().autoCompleteInput.getText().toString();
            model.selectedItem = text;
            model.committedItem = text;
            model.defaultItem = text;

            model.getBinding().autoCompleteInput.dismissDropDown();
        } else {

            model.defaultItem = "";

            // The adapter item is cast to String, so the adapter must hold strings.
            String selectedDropdown = (String)autoCompleteView.getAdapter().getItem(position);
            model.selectedItem = selectedDropdown;
            model.committedItem = selectedDropdown;

            // Passing false sets the text without filtering, so the change does not reopen the
            // suggestions.
            model.getBinding().autoCompleteInput.setText(model.selectedItem, false);

            boolean setCursor = model.selectedItem.length() > 0;
            if (setCursor) {
                // Puts the cursor after the last character; a selection of "Medium" places it at
                // 6.
                model.getBinding().autoCompleteInput.setSelection(model.selectedItem.length());
            }
        }

        ViewActionListener listener = model.dataModifiedListener;
        if (listener != null) {
            listener.onViewSelected(model);
        }
        // A dependent spinner gets onViewDeselected right after onViewSelected, in that order, on
        // the same listener.
        if (model.isDependent) {
            ViewActionListener l = model.dataModifiedListener;
            if (l != null) {
                l.onViewDeselected(model);
            }
        }

        model.setErrorVisible(false);
    }

    public SuggestionFooterClickListener(InstantAutoCompleteTextView autoCompleteView, ProductSpinner state) {
        this.autoCompleteView = autoCompleteView;
        this.state = state;
    }
}
