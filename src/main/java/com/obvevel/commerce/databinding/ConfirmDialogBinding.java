package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The root is a NestedScrollView, not a ConstraintLayout, so casting getRoot() to ConstraintLayout
 * throws ClassCastException.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull public final MaterialButton confirmButton;
    @NonNull public final MaterialButton cancelButton;
    @NonNull public final MaterialTextView messageText;

    /**
     * confirmButton and cancelButton share a type, so swapping them compiles but wires the wrong
     * button. Keep this order.
     */
    public ConfirmDialogBinding(@NonNull NestedScrollView rootView,
                                @NonNull MaterialButton confirmButton,
                                @NonNull MaterialButton cancelButton,
                                @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
