package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a ConstraintLayout root, one backHomeButton and a nested SearchHeaderBinding. includeLayout is a
 * binding, so its views are reached through it.
 */
public final class FailedCaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backHomeButton;

    @NonNull
    public final SearchHeaderBinding includeLayout;

    public FailedCaseBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton backHomeButton,
                             @NonNull SearchHeaderBinding includeLayout) {
        this.rootView = rootView;
        this.backHomeButton = backHomeButton;
        this.includeLayout = includeLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
