/*
 * Shows the discard-changes layout as a full-width dialog and reports its two button presses
 * through one optional listener. The caller sets the listener with setOnDialogButtonClickListener;
 * the static handlers read the field at press time, so a listener set or replaced after showing
 * still takes effect.
 */
package com.obvevel.commerce.ui.ims.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks whether unsaved stock edits are discarded. It never dismisses itself; each button press is
 * passed to the listener.
 */
public final class ImsChangesDiscardDialog extends DialogFragment {

    /**
     * A plain field, not kept in the arguments or saved state, so after the system recreates the
     * dialog it is null until the caller sets it again.
     */
    @Nullable
    private DialogButtonClickListener onDialogButtonClickListener;

    public interface DialogButtonClickListener {
        void onDiscard();

        void onContinueEditing();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ims_changes_discard_dialog, container, false);
        view.findViewById(R.id.btnDiscard).setOnClickListener(new FilterClickDispatcher(this, 6));
        view.findViewById(R.id.btnContinueEditing).setOnClickListener(new ViewClickDispatcher(this, 4));
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is added as an ordinary view instead of shown as a
        // dialog, so the window is changed only when one exists.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Stretches the window to full width while its height follows the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Entry points used by the shared click listener classes. A press with no listener set does
    // nothing.
    public static void handleDiscardClick(ImsChangesDiscardDialog dialog, View view) {
        if (dialog.onDialogButtonClickListener != null) {
            dialog.onDialogButtonClickListener.onDiscard();
        }
    }

    public static void handleContinueEditingClick(ImsChangesDiscardDialog dialog, View view) {
        if (dialog.onDialogButtonClickListener != null) {
            dialog.onDialogButtonClickListener.onContinueEditing();
        }
    }

    @Nullable
    public final DialogButtonClickListener getOnDialogButtonClickListener() {
        return this.onDialogButtonClickListener;
    }

    public final void setOnDialogButtonClickListener(@Nullable DialogButtonClickListener listener) {
        this.onDialogButtonClickListener = listener;
    }
}
