/*
 * Enables or disables the referral dialog's submit button as the code text changes.
 */
package com.obvevel.commerce.ui.referrals;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class ReferralCodeTextWatcher implements TextWatcher {
    public final ReferralCodeDialog dialog;

    @Override
    public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
    }

    // The submit button is enabled once the code has at least five characters
    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // Reads the dialog's input field rather than s: "ABCD" leaves the button off and "ABCDE"
        // turns it on. dialog.binding must already be set.
        dialog.binding.button.setEnabled(String.valueOf(this.dialog.binding.inputField.getText()).length() >= 5);
    }

    public ReferralCodeTextWatcher(final ReferralCodeDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
