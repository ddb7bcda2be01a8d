/*
 * Shows a rate-card prompt as a bottom sheet that opens expanded, ignores taps outside and snaps
 * back when dragged. onCreateView binds the layout by hand into _binding, onViewCreated then wires
 * one click handler to the action button, link text and close icon, and onDestroyView clears the
 * binding. A click on the action button reports onAccept and a click on the link reports onReject
 * to the optional ActionListener before the sheet closes. The icon only closes the sheet.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemActionBinding;
import com.obvevel.commerce.view.MyUnderLineTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RateCardAcceptBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Non-null only between onCreateView and onDestroyView, and it is cleared there so the
     * fragment stops holding views that have been destroyed.
     */
    @Nullable
    private ItemActionBinding _binding;

    /**
     * Optional, and when it is null, accept and reject clicks still close the sheet.
     */
    @Nullable
    private ActionListener itemClickListener;

    /**
     * Returns the field unchecked, so it may be used only while the view exists.
     */
    private final ItemActionBinding getBinding() {
        return this._binding;
    }

    /**
     * Runs from onViewCreated, right after the binding is set, and all three clickable views share
     * one handler that tells them apart by the clicked view.
     */
    public final void initPostActivityCreated() {
        getBinding().actionButton.setOnClickListener(onClickListener);
        getBinding().linkText.setOnClickListener(onClickListener);
        getBinding().iconImage.setOnClickListener(onClickListener);
        getBinding().titleText.setText(getString(R.string.rate_card));
    }

    @NotNull
    private final View.OnClickListener onClickListener = view -> onClickListener$lambda$1(this, view);

    /**
     * Each branch tests the clicked view against one binding view through f.g, and only the first
     * test that passes acts. A view that passes none leaves the sheet open.
     */
    private static final void onClickListener$lambda$1(RateCardAcceptBottomSheetFragment rateCardAcceptBottomSheetFragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, rateCardAcceptBottomSheetFragment.getBinding().iconImage)) {
            rateCardAcceptBottomSheetFragment.dismiss();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, rateCardAcceptBottomSheetFragment.getBinding().actionButton)) {
            // The listener is read at click time, so a listener set after the sheet is shown still
            // gets the call.
            ActionListener actionListener = rateCardAcceptBottomSheetFragment.itemClickListener;
            if (actionListener != null) {
                actionListener.onAccept();
            }
            // The callback runs before the sheet is dismissed.
            rateCardAcceptBottomSheetFragment.dismiss();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, rateCardAcceptBottomSheetFragment.getBinding().linkText)) {
            ActionListener actionListener2 = rateCardAcceptBottomSheetFragment.itemClickListener;
            if (actionListener2 != null) {
                actionListener2.onReject();
            }
            rateCardAcceptBottomSheetFragment.dismiss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The parent class creates this dialog as a BottomSheetDialog, which the cast relies on.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // Only taps outside are blocked, and cancelability itself is left at the dialog's default.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setOnShowListener(RateCardAcceptBottomSheetFragment::onCreateDialog$lambda$0);
        return dialog;
    }

    // Opens the sheet expanded and keeps it there.
    private static final void onCreateDialog$lambda$0(DialogInterface dialogInterface) {
        // Runs after the dialog is shown, when the design_bottom_sheet container is in the view
        // tree and carries its behavior.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetInternal);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A new callback is added on each show, and it keeps the sheet expanded after this first
        // expand.
        behavior.addBottomSheetCallback(new ExpandedStateCallback(behavior));
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding is done by hand, and i always holds the ID being looked up, so if close_dialog
        // is absent the exception names close_dialog.
        View view = inflater.inflate(R.layout.ratecard_accept_fragment, container, false);
        int i = R.id.agree;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.agree);
        if (materialButton != null) {
            i = R.id.card_title;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.card_title);
            if (materialTextView != null) {
                i = R.id.check_rate;
                MyUnderLineTextView myUnderLineTextView = (MyUnderLineTextView) ViewBindings.findChildViewById(view, R.id.check_rate);
                if (myUnderLineTextView != null) {
                    i = R.id.close_dialog;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.close_dialog);
                    if (appCompatImageView != null) {
                        i = R.id.description;
                        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
                        // All five views must be present before the binding is built and its root
                        // returned.
                        if (descriptionText != null) {
                            this._binding = new ItemActionBinding((ConstraintLayout) view, materialButton, materialTextView, myUnderLineTextView, appCompatImageView);
                            return getBinding().rootLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message joins the fixed text with that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    @Nullable
    public final ActionListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setItemClickListener(@Nullable ActionListener actionListener) {
        this.itemClickListener = actionListener;
    }

    public interface ActionListener {
        void onAccept();

        void onReject();
    }

    // Snaps the sheet back to expanded whenever the user starts dragging it.
    private static final class ExpandedStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        @NotNull
        private final BottomSheetBehavior<FrameLayout> behavior;

        public ExpandedStateCallback(@NotNull BottomSheetBehavior<FrameLayout> behavior) {
            this.behavior = behavior;
        }

        @Override
        public void onStateChanged(@NotNull View bottomSheet, int newState) {
            // Only the dragging state is caught, and expanded, settling and other states pass
            // through unchanged.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        }
    }
}
