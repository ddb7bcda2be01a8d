package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a ConstraintLayout root, one button and a nested SearchHeaderBinding. header is a
 * binding, so its views are reached through it.
 */
public final class FailedCaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final SearchHeaderBinding header;

    public FailedCaseBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
                             @NonNull SearchHeaderBinding header) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
