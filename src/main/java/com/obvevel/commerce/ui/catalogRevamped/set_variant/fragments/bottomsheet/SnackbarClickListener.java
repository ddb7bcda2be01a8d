package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantDetailsBottomSheet;

// Routes the click to the handler selected by kind
public final class SnackbarClickListener implements View.OnClickListener {
    public final int kind;
    public final Snackbar snackbar;

    public SnackbarClickListener(Snackbar snackbar, int kind) {
        this.kind = kind;
        this.snackbar = snackbar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to the revamped details sheet. Every other value, not only 1, goes to
        // SetVariantDetailsBottomSheet.onToastDismissClick.
        switch (this.kind) {
            case 0:
                SetVariantDetailsRevampedBottomSheet.onSnackbarClick(this.snackbar, view);
                return;
            default:
                SetVariantDetailsBottomSheet.onToastDismissClick(this.snackbar, view);
                return;
        }
    }
}
