package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root and check box of the alert dialog layout.
 */
public final class DialogAppAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * Takes five views but keeps only the root and the check box as fields. The button and both
     * text views are reachable only through the root.
     */
    public DialogAppAlertBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView firstTextView,
            @NonNull MaterialTextView secondTextView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
