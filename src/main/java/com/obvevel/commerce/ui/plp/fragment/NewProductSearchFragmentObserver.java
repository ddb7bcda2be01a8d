/*
 * Routes LiveData updates to one of two static handlers on NewProductSearchFragment, picked by the
 * case id given at construction, so one class can observe both search results and search
 * suggestions.
 */
package com.obvevel.commerce.ui.plp.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class NewProductSearchFragmentObserver implements Observer {
    public final NewProductSearchFragment fragment;
    public final int caseId;

    public NewProductSearchFragmentObserver(NewProductSearchFragment newProductSearchFragment, int i) {
        this.caseId = i;
        this.fragment = newProductSearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Case 0 goes to the result handler. Every other id goes to the suggestions handler, not
        // just 1.
        switch (this.caseId) {
            case 0:
                NewProductSearchFragment.onSearchResult(this.fragment, (Resource) obj);
                return;
            default:
                NewProductSearchFragment.onSearchSuggestions(this.fragment, (Resource) obj);
                return;
        }
    }
}
