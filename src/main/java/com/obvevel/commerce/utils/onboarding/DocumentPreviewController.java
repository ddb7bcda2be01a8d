package com.obvevel.commerce.utils.onboarding;

import android.net.Uri;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.databinding.CheckoutFormBinding;
import com.obvevel.commerce.utils.ViewUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Switches a checkout form between its option controls and a preview of the chosen file.
 */
public final class DocumentPreviewController {

    @NotNull
    public final OnboardingCallback listener;

    @Nullable
    public File file;

    @Nullable
    public BottomSheetDialog dialog;

    @Nullable
    public CheckoutFormBinding binding;

    public DocumentPreviewController(@NotNull OnboardingCallback listener) {
        this.listener = listener;
    }

    /**
     * Requires binding to be set. With an existing file and visible options, it shows the image
     * preview. Without a file, a visible preview goes back to the options.
     */
    public final void refreshPreview() {
        CheckoutFormBinding checkoutFormBinding = this.binding;

        File file = this.file;
        if (file != null && file.exists()) {
            if (checkoutFormBinding.optionsGroup.getVisibility() == 0) {
                ViewUtils.hide(checkoutFormBinding.optionsGroup);
                checkoutFormBinding.fieldsGroup.setVisibility(0);
                checkoutFormBinding.imageView.setImageURI(file != null ? Uri.fromFile(file) : null);
                return;
            }
        }
        if (checkoutFormBinding.fieldsGroup.getVisibility() == 0) {
            checkoutFormBinding.optionsGroup.setVisibility(0);
            ViewUtils.hide(checkoutFormBinding.fieldsGroup);
        }
    }

    /**
     * Clearing the field means a second call does nothing.
     */
    public final void dismissDialog() {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        this.dialog = null;
    }
}
