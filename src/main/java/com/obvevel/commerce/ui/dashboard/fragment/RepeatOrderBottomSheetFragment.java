/*
 * Asks the user how to handle a repeat order and shows the cart count from the key_cart_count
 * argument in the message. Tapping buttonFirst reports false and tapping buttonSecond reports true
 * to the RepeatOrderChoiceListener, and then the sheet closes. Tapping outside closes the sheet
 * without a report. The sheet opens expanded and snaps back when dragged, and _binding lives only
 * between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ButtonTextBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepeatOrderBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Must be set through setListener before a button is tapped, because the click handler calls
     * the listener without a null check.
     */
    public RepeatOrderChoiceListener listener;

    @Nullable
    private ButtonTextBinding _binding;

    /**
     * Unchecked access that is valid only while the view exists.
     */
    private final ButtonTextBinding getBinding() {
        return this._binding;
    }

    @NotNull
    private final View.OnClickListener onClickListener = view -> onClickListener$lambda$1(this, view);

    /**
     * The f.g test against buttonFirst runs first, and buttonSecond is tried only if that test
     * fails. The sheet closes after either report.
     */
    private static final void onClickListener$lambda$1(RepeatOrderBottomSheetFragment repeatOrderBottomSheetFragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, repeatOrderBottomSheetFragment.getBinding().buttonFirst)) {
            repeatOrderBottomSheetFragment.getListener().onChoiceMade(false);
            repeatOrderBottomSheetFragment.dismiss();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, repeatOrderBottomSheetFragment.getBinding().buttonSecond)) {
            repeatOrderBottomSheetFragment.getListener().onChoiceMade(true);
            repeatOrderBottomSheetFragment.dismiss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // Outside taps dismiss the sheet without calling the listener, so the caller gets no
        // choice in that case.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setOnShowListener(RepeatOrderBottomSheetFragment::onCreateDialog$lambda$0);
        return dialog;
    }

    // Opens the sheet expanded and keeps it there.
    static final void onCreateDialog$lambda$0(DialogInterface dialogInterface) {
        // Runs once the dialog is shown, when design_bottom_sheet and its behavior are in place.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetInternal);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Each show adds another callback, and every one of them re-expands the sheet on drag.
        behavior.addBottomSheetCallback(new ExpandedStateCallback(behavior));
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // i tracks the ID being looked up, so if btnRemoveAndAddNew is absent the exception names
        // btnRemoveAndAddNew.
        View view = inflater.inflate(R.layout.repeat_order_fragment, container, false);
        int i = R.id.btnKeepAndAddMore;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnKeepAndAddMore);
        if (materialButton != null) {
            i = R.id.btnRemoveAndAddNew;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnRemoveAndAddNew);
            if (appCompatButton != null) {
                i = R.id.card_desc;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.card_desc);
                if (materialTextView != null) {
                    i = R.id.card_title;
                    MaterialTextView cardTitleText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.card_title);
                    // All four views must be found before the binding is built and its root
                    // returned.
                    if (cardTitleText != null) {
                        this._binding = new ButtonTextBinding((ConstraintLayout) view, materialButton, appCompatButton, materialTextView);
                        return getBinding().root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names that view by its
        // resource name.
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
        // With no arguments, or with no key_cart_count entry, the count is 0.
        Bundle arguments = getArguments();
        int cartCount = arguments != null
                ? arguments.getInt("key_cart_count", 0)
                : 0;
        // The count is turned into a string for the reorder_desc format, so a count of 3 fills the
        // format with 3.
        getBinding().messageText.setText(requireActivity().getString(R.string.reorder_desc, String.valueOf(cartCount)));
        // Listeners are wired here, after the binding exists, and both buttons share one handler.
        getBinding().buttonFirst.setOnClickListener(onClickListener);
        getBinding().buttonSecond.setOnClickListener(onClickListener);
    }

    /**
     * Returns the field, which stays null until setListener is called.
     */
    @NotNull
    public final RepeatOrderChoiceListener getListener() {
        RepeatOrderChoiceListener repeatOrderChoiceListener = this.listener;
        if (repeatOrderChoiceListener != null) {
            return repeatOrderChoiceListener;
        }
        return null;
    }

    public final void setListener(@NotNull RepeatOrderChoiceListener repeatOrderChoiceListener) {
        this.listener = repeatOrderChoiceListener;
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
            // Only the dragging state is reset, and other states pass through.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        }
    }
}
