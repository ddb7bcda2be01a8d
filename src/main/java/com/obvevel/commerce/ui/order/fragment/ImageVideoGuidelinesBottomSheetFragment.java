/*
 * Bottom sheet that shows image and video guidelines. Three string resources are passed to
 * ViewUtils2.setHtmlText for the binding's three text views, and a single button dismisses the
 * sheet. onCreateView inflates the layout, checks seven children and keeps the button and three
 * text views in the binding. onViewCreated then fills the texts and attaches the shared click
 * listener, whose clicks reach handleClick through dispatchClick. The binding is valid only from
 * onCreateView until onDestroyView.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImageVideoGuidelinesBottomSheetBinding;
import com.obvevel.commerce.ui.order.OrderClickListener;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageVideoGuidelinesBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Attached only to the action button; handleClick still checks the view before acting.
     */
    @NotNull
    private final View.OnClickListener onClickListener = new OrderClickListener(this, 4);
    @Nullable
    private ImageVideoGuidelinesBottomSheetBinding _imageVideoGuidelinesBottomSheetBinding;
    private boolean buyer;
    @Nullable
    private String purpose;
    @Nullable
    private Listener buttonClickListener;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        return dialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each required child is checked in order, and missingId names the first one absent.
        // image, ll and textTitle are only checked for presence and are not kept in the binding.
        View root = inflater.inflate(R.layout.image_video_guidelines_bottom_sheet, container, false);
        int missingId = R.id.buttonOk;
        MaterialButton buttonOk = (MaterialButton) ViewBindings.findChildViewById(root, R.id.buttonOk);
        if (buttonOk != null) {
            missingId = R.id.image;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image) != null) {
                missingId = R.id.ll;
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll) != null) {
                    missingId = R.id.text2;
                    MaterialTextView text2 = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.text2);
                    if (text2 != null) {
                        missingId = R.id.text3;
                        MaterialTextView text3 = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.text3);
                        if (text3 != null) {
                            missingId = R.id.textDescription;
                            MaterialTextView textDescription = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.textDescription);
                            if (textDescription != null) {
                                missingId = R.id.textTitle;
                                if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textTitle) != null) {
                                    // Only the root, the button and the three text views passed
                                    // here can be reached through the binding.
                                    _imageVideoGuidelinesBottomSheetBinding = new ImageVideoGuidelinesBottomSheetBinding((ConstraintLayout) root, buttonOk, text2, text3, textDescription);
                                    return getBinding().rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(missingId);
        // A missing required view stops creation here instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    /**
     * Dereferences the binding, so it must run after onCreateView and before onDestroyView.
     * getString resolves each text in the current locale on every call.
     */
    public final void initPostActivityCreated() {
        final ImageVideoGuidelinesBottomSheetBinding binding = this.getBinding();
        String sameItemsDelivered = getString(R.string.same_items);
        ViewUtils2.setHtmlText(binding.firstText, sameItemsDelivered);
        String conditionDelivered = getString(R.string.condition_delivered);
        ViewUtils2.setHtmlText(binding.secondText, conditionDelivered);
        String conditionThird = getString(R.string.condition_third);
        ViewUtils2.setHtmlText(binding.thirdText, conditionThird);
        // The button is the only view given the listener, so it is the only way this sheet closes
        // itself.
        binding.actionButton.setOnClickListener(this.onClickListener);
    }

    private static final void handleClick(ImageVideoGuidelinesBottomSheetFragment fragment, View view) {
        // Only the action button dismisses; a click from any other view is ignored.
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().actionButton)) {
            fragment.dismiss();
        }
    }

    // Entry point used by the shared click listener
    public static void dispatchClick(ImageVideoGuidelinesBottomSheetFragment fragment, View view) {
        handleClick(fragment, view);
    }

    public final void setParams(boolean buyer,  @NotNull String purpose) {
        this.buyer = buyer;
        this.purpose = purpose;
    }

    private final ImageVideoGuidelinesBottomSheetBinding getBinding() {
        return _imageVideoGuidelinesBottomSheetBinding;
    }

    @Nullable
    public final Listener getButtonClickListener() {
        return buttonClickListener;
    }

    public final void setButtonClickListener(@Nullable Listener listener) {
        buttonClickListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; getBinding returns null after this point.
        _imageVideoGuidelinesBottomSheetBinding = null;
    }

    public interface Listener {
    }
}
