/*
 * Shows a full-width information dialog about location verification whose only action, the dismiss
 * text, closes it. onCreateView checks that the image, content, dismiss and title views exist and
 * keeps only the dismiss view in the binding. onViewCreated then sizes the window and attaches the
 * click listener. The binding is the only state the methods share.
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
import com.obvevel.commerce.databinding.VerifyLocationInfoBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyLocationInfoDialog extends DialogFragment {

    @Nullable
    private VerifyLocationInfoBinding _binding;

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_location_info_dialog, container, false);

        // id tracks the lookup in progress so a failure names the first missing view; for example,
        // a missing txtTitle yields "Missing required view with ID: " followed by txtTitle's
        // resource name.
        int id = R.id.imgInfo;
        AppCompatImageView imgInfo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgInfo);
        if (imgInfo != null) {
            id = R.id.txtContent;
            MaterialTextView txtContent = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtContent);
            if (txtContent != null) {
                id = R.id.txtDismiss;
                MaterialTextView txtDismiss = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtDismiss);
                if (txtDismiss != null) {
                    id = R.id.txtTitle;
                    MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {

                        // The cast needs the layout root to be a ConstraintLayout; imgInfo,
                        // txtContent and txtTitle are validated but not stored.
                        _binding = new VerifyLocationInfoBinding((ConstraintLayout) view, txtDismiss);
                        return getBinding().root;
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
            // Full width with height wrapped to the content; skipped if there is no dialog window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The binding is already set here because onCreateView ran first.
        getBinding().txtDismiss.setOnClickListener(new com.payu.commonui.view.customViews.ScreenClickListener(this, 28));
    }

    // Entry point used by the shared click listener class.
    public static void handleDismissClick(VerifyLocationInfoDialog dialog, View view) {
        dismissOnClick(dialog, view);
    }

    private static final void dismissOnClick(VerifyLocationInfoDialog dialog, View view) {
        // Closes the dialog without any further callback; the clicked view is not consulted.
        dialog.dismiss();
    }

    /**
     * No null check, so a call before onCreateView returns null.
     */
    private final VerifyLocationInfoBinding getBinding() {
        return this._binding;
    }

}
