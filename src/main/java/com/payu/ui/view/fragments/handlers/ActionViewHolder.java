/*
 * Holds the views of one action row (its layout, title and subtitle) and the listener that is
 * fired when the action is taken.
 */
package com.payu.ui.view.fragments.handlers;

import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionViewHolder {
    @Nullable
    public RelativeLayout actionLayout;
    @Nullable
    public TextView titleText;
    @Nullable
    public TextView subtitleText;
    @NotNull
    public final ActionListener listener;

    public ActionViewHolder(@NotNull ActionListener actionListener) {
        this.listener = actionListener;
    }

    /**
     * Callback with no arguments and no result; the holder keeps the one instance it was given at
     * construction.
     */
    public interface ActionListener {
        void onAction();
    }
}
