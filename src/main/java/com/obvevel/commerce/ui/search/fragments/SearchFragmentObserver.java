/*
 * Adapts a Kotlin function into a LiveData observer. Each emitted value is passed, together with
 * the function, to one of two static handlers, and an integer type code fixed at construction
 * picks which one.
 */
package com.obvevel.commerce.ui.search.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.ui.survey.fragments.SurveyFragment;

import kotlin.jvm.functions.Function1;

public final class SearchFragmentObserver implements Observer {
    /**
     * 0 routes to BusinessCategoryFragment, and any other value, negative included, routes to
     * SurveyFragment.
     */
    public final int type;
    public final Function1 function;

    public SearchFragmentObserver(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                BusinessCategoryFragment.onLiveDataChanged(this.function, obj);
                return;
            default:
                SurveyFragment.onSurveyDataChanged(this.function, obj);
                return;
        }
    }
}
