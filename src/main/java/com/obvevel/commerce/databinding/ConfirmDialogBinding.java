/*
 * Holds a dialog's views under a NestedScrollView root: a message text and two MaterialButtons.
 * The content can scroll, and callers wire each button through its own field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ConfirmDialogBinding implements ViewBinding {
    /**
     * getRoot returns this NestedScrollView, not a layout inside it.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull public final MaterialButton buttonAddOrders;
    @NonNull public final MaterialButton buttonProceed;
    @NonNull public final MaterialTextView messageText;

    /**
     * buttonAddOrders and buttonProceed share a type, so swapping them compiles but wires the wrong
     * button. Keep this order.
     */
    public ConfirmDialogBinding(@NonNull NestedScrollView scrollView,
                                @NonNull MaterialButton buttonAddOrders,
                                @NonNull MaterialButton buttonProceed,
                                @NonNull MaterialTextView messageText) {
        this.scrollView = scrollView;
        this.buttonAddOrders = buttonAddOrders;
        this.buttonProceed = buttonProceed;
        this.messageText = messageText;
    }

    /**
     * Returning the scroll view means code that adds the binding's root to a window or parent adds
     * the scroll container itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        return scrollView;
    }
}
