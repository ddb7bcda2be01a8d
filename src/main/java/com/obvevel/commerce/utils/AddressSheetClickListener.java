/*
 * Click handler that closes an address bottom sheet and then reports a new-address choice to its
 * listener, passing the option and mode it was created with.
 */
package com.obvevel.commerce.utils;

import androidx.appcompat.app.AppCompatDialog;

public final class AddressSheetClickListener implements android.view.View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final com.obvevel.commerce.utils.AddressBottomSheet.AddressSheetListener listener;
    public final int option;
    public final int mode;
    
    public AddressSheetClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, com.obvevel.commerce.utils.AddressBottomSheet.AddressSheetListener listener, int option, int mode) {
        super();
        this.dialog = dialog;
        this.listener = listener;
        this.option = option;
        this.mode = mode;
    }
    
    @java.lang.Override()
    public final void onClick(@org.jetbrains.annotations.Nullable()
    android.view.View it) {
        AppCompatDialog dialog = this.dialog;
        AddressBottomSheet.AddressSheetListener listener = this.listener;
        int option = this.option;
        int mode = this.mode;
        // The dialog is dismissed before the listener is called, so the sheet is already closing
        // when the listener runs.
        dialog.dismiss();
        listener.addNewAddressSelected(option, mode);
    }
}
