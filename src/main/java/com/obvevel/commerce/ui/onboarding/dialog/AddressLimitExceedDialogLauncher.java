/*
 * Shows an AddressLimitExceedDialog under the tag "AddressLimitExceedDialog" and wires both of its
 * buttons to dismiss it. With a null FragmentManager nothing is shown and no listener is set.
 */
package com.obvevel.commerce.ui.onboarding.dialog;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressLimitExceedDialogLauncher {

    public static final void showAddressLimitExceedDialog(@NotNull final AddressLimitExceedDialog $this$showAddressLimitExceedDialog, @Nullable FragmentManager fragmentManager) {

        if (fragmentManager != null) {
            $this$showAddressLimitExceedDialog.show(fragmentManager, "AddressLimitExceedDialog");
            // Setting the listener after show() still works because the dialog reads the field
            // when a button is clicked.
            $this$showAddressLimitExceedDialog.setOnDialogButtonClickListener(
                    new AddressLimitExceedDialog.DialogButtonListener() {
                        @Override
                        public final void onCancel() {
                            $this$showAddressLimitExceedDialog.dismiss();
                        }

                        @Override
                        public final void onWriteToSupport() {
                            $this$showAddressLimitExceedDialog.dismiss();
                        }
                    });
        }

    }
}
