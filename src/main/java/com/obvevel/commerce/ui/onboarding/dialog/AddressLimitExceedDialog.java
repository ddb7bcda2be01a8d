/*
 * Shows a full-width dialog that tells the user an address limit was reached and offers two
 * actions, write to support and cancel. onCreateView inflates the layout and builds the binding,
 * and onViewCreated then sizes the window and attaches the click listeners. Each click goes
 * through a static entry point to whatever DialogButtonListener is stored at that moment. Because
 * the listener field is read at click time, it can be set before or after the dialog is shown, and
 * with no listener set, clicks do nothing.
 */
package com.obvevel.commerce.ui.onboarding.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AddressLimitExceedBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.ims.ViewClickRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressLimitExceedDialog extends DialogFragment {

    /**
     * Read on every click rather than captured when the listeners are attached, so replacing it
     * takes effect from the next click.
     */
    @Nullable
    private DialogButtonListener onDialogButtonClickListener;

    @Nullable
    private AddressLimitExceedBinding _binding;

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address_limit_exceed_bottomsheet, container, false);

        // id always holds the view being looked up, so a failed lookup reports the first missing
        // view; for example, if txtCancel is absent the message ends with txtCancel's resource
        // name.
        int id = R.id.imgLimitIndication;
        AppCompatImageView imgLimitIndication = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgLimitIndication);
        if (imgLimitIndication != null) {
            id = R.id.txtCancel;
            MaterialTextView txtCancel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtCancel);
            if (txtCancel != null) {

                id = R.id.txtContent;
                MaterialTextView txtContent = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtContent);
                if (txtContent != null) {

                    id = R.id.txtTitle;
                    MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {

                        id = R.id.txtWriteToSupport;
                        MaterialTextView txtWriteToSupport = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtWriteToSupport);
                        if (txtWriteToSupport != null) {

                            // Only the two buttons are kept in the binding, while the image,
                            // content and title views are checked for presence only. The cast
                            // requires the layout root to be a ConstraintLayout.
                            _binding = new AddressLimitExceedBinding((ConstraintLayout) view, txtCancel, txtWriteToSupport);
                            return getBinding().root;
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Stretches the dialog to the full screen width and lets its height follow the
            // content; skipped when the fragment has no dialog window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs after onCreateView, so the binding is already set when the listeners are attached.
        listener();
    }

    private void listener() {
        getBinding().txtWriteToSupport.setOnClickListener(new ClickDispatcher(this, 8));
        getBinding().txtCancel.setOnClickListener(new ViewClickRouter(this, 7));
    }

    // Entry points used by the shared click listener classes.
    public static void handleWriteToSupportClick(AddressLimitExceedDialog dialog, View view) {
        notifyWriteToSupport(dialog, view);
    }

    public static void handleCancelClick(AddressLimitExceedDialog dialog, View view) {
        notifyCancel(dialog, view);
    }

    /**
     * Ignores the click when no listener is registered; notifyCancel below follows the same rule.
     */
    private static final void notifyWriteToSupport(AddressLimitExceedDialog dialog, View view) {
        DialogButtonListener listener = dialog.onDialogButtonClickListener;
        if (listener != null) {
            listener.onWriteToSupport();
        }
    }

    private static final void notifyCancel(AddressLimitExceedDialog dialog, View view) {
        DialogButtonListener listener = dialog.onDialogButtonClickListener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * No null check, so a call before onCreateView returns null.
     */
    private final AddressLimitExceedBinding getBinding() {
        return this._binding;
    }

    @Nullable
    public final DialogButtonListener getOnDialogButtonClickListener() {
        return this.onDialogButtonClickListener;
    }

    public final void setOnDialogButtonClickListener(@Nullable DialogButtonListener dialogButtonListener) {
        this.onDialogButtonClickListener = dialogButtonListener;
    }

    /**
     * Receives the two button actions, which arrive only while an instance is stored on the
     * dialog.
     */
    public interface DialogButtonListener {
        void onCancel();

        void onWriteToSupport();

    }
}
