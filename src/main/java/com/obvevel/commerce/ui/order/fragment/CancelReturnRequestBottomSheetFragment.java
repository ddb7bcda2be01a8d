/*
 * Bottom sheet for confirming the cancellation of a return request. A tap on the consent check box
 * sets the confirm button's enabled state from the box. A tap on the button is reported to the
 * registered ButtonClickListener. onCreateView inflates and checks the layout and stores the
 * binding. onViewCreated attaches one shared click listener to the button and the check box, and
 * handleClick, reached through dispatchClick, tells the two views apart. The binding lives only
 * from onCreateView until onDestroyView.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ButtonCheckBinding;
import com.obvevel.commerce.ui.ims.ViewClickRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelReturnRequestBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * One instance is created per fragment and shared by both views, so handleClick must tell them
     * apart by the view it receives.
     */
    @NotNull
    private final View.OnClickListener onClickListener = new ViewClickRouter(this, 15);
    @Nullable
    private ButtonCheckBinding _cancelRetrunRequestBinding;
    private boolean buyer;
    @Nullable
    private String purpose;
    /**
     * May stay null, in which case a tap on the button does nothing.
     */
    @Nullable
    private ButtonClickListener buttonClickListener;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built with the style that getTheme returns; requireContext throws if the fragment is not
        // attached.
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        return dialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each required child is checked in order, and missingId names the first one absent.
        // cancelReason, cancelReturnHeading and textConsent are only checked for presence; the
        // binding keeps the root, the button and the check box.
        View root = inflater.inflate(R.layout.layout_cancel_return_request_bottom_sheet, container, false);
        int missingId = R.id.buttonCancelReturn;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, R.id.buttonCancelReturn);
        if (button != null) {
            missingId = R.id.cancelReason;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.cancelReason) != null) {
                missingId = R.id.cancelReturnCheckBox;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(root, R.id.cancelReturnCheckBox);
                if (checkBox != null) {
                    missingId = R.id.cancelReturnHeading;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.cancelReturnHeading) != null) {
                        missingId = R.id.textConsent;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.textConsent) != null) {
                            _cancelRetrunRequestBinding = new ButtonCheckBinding((ConstraintLayout) root, button, checkBox);
                            return getBinding().rootView;
                        }
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(missingId);
        // A missing required view stops creation here instead of yielding a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    /**
     * Dereferences the binding, so it works only between onCreateView and onDestroyView. Calling
     * this public method outside that window hits a null binding.
     */
    public final void initPostActivityCreated() {
        final ButtonCheckBinding cancelBinding = this.getBinding();
        cancelBinding.button.setOnClickListener(onClickListener);
        cancelBinding.checkBox.setOnClickListener(onClickListener);
    }

    private static final void handleClick(CancelReturnRequestBottomSheetFragment fragment, View view) {
        // A button tap only forwards to the listener; the sheet does not dismiss itself on this
        // path.
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().button)) {
            ButtonClickListener listener = fragment.buttonClickListener;
            if (listener != null) {
                listener.onCancelReturnClick();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().checkBox)) {
            // The confirm button is only enabled while the consent box is checked
            fragment.getBinding().button.setEnabled(fragment.getBinding().checkBox.isChecked());
        }
    }

    // Entry point used by the shared click listener
    public static void dispatchClick(CancelReturnRequestBottomSheetFragment fragment, View view) {
        handleClick(fragment, view);
    }

    public final void setParams(boolean buyer,  @NotNull String purpose) {
        this.buyer = buyer;
        this.purpose = purpose;
    }

    private final ButtonCheckBinding getBinding() {
        return _cancelRetrunRequestBinding;
    }

    /**
     * handleClick reads this field on every tap, so a listener set after the sheet is shown still
     * takes effect, and the most recent one wins.
     */
    public final void setButtonClickListener(
            @Nullable CancelReturnRequestBottomSheetFragment.ButtonClickListener buttonClickListener
    ) {
        this.buttonClickListener = buttonClickListener;
    }

    @Nullable
    public final CancelReturnRequestBottomSheetFragment.ButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; getBinding returns null after this point.
        _cancelRetrunRequestBinding = null;
    }

    /**
     * Fired once for each tap on the confirm button, with no arguments, so the check box state is
     * not passed along.
     */
    public interface ButtonClickListener {
        void onCancelReturnClick();
    }
}
