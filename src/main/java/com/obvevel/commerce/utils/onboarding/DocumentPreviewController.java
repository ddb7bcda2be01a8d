/*
 * Holds the state behind a bank-detail bottom sheet: the chosen file, the dialog and its view
 * binding. refreshPreview switches the form between its options group and a fields group with an
 * image preview, depending on whether file names an existing file. dismissDialog closes and
 * forgets the dialog. binding must be assigned before refreshPreview or verifyBankDetails is
 * called, since neither method checks it.
 */
package com.obvevel.commerce.utils.onboarding;

import android.net.Uri;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.databinding.CheckoutFormBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.utils.ViewUtils2;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocumentPreviewController {

    @NotNull
    public final OnboardingCallback listener;

    @Nullable
    public File file;

    @Nullable
    public BottomSheetDialog dialog;

    public CheckoutFormBinding binding;

    public DocumentPreviewController(@NotNull OnboardingCallback listener) {
        this.listener = listener;
    }

    public final void refreshPreview() {
        CheckoutFormBinding checkoutFormBinding = this.binding;

        File file = this.file;
        if (file != null && file.exists()) {
            // Visibility 0 is VISIBLE; for example, with an existing file and the options showing,
            // the options are hidden and the fields group shows that file's image.
            if (checkoutFormBinding.optionsGroup.getVisibility() == 0) {
                ViewUtils2.hide(checkoutFormBinding.optionsGroup);
                checkoutFormBinding.fieldsGroup.setVisibility(0);
                checkoutFormBinding.imageView.setImageURI(file != null ? Uri.fromFile(file) : null);
                return;
            }
        }
        // With no file, or a file that has since been deleted, a visible fields group is swapped
        // back to the options.
        if (checkoutFormBinding.fieldsGroup.getVisibility() == 0) {
            checkoutFormBinding.optionsGroup.setVisibility(0);
            ViewUtils2.hide(checkoutFormBinding.fieldsGroup);
        }
    }

    /**
     * Checks the bank form and, when it is complete, hands the detail and the cheque to the
     * listener (IndexedClickDispatcher case 24).
     */
    public final void verifyBankDetails() {
        new IndexedClickDispatcher(this, 24).onClick(binding.cancelButton);
    }

    public final void dismissDialog() {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        // Clearing the field makes repeated calls harmless and leaves room for a new dialog to be
        // assigned.
        this.dialog = null;
    }
}
