package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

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
        // Both kinds, the revamped details sheet's and the legacy sheet's toast, close the
        // snackbar.
        this.snackbar.dismiss();
    }
}
