/*
 * TextWatcher on the email field that re-checks the whole form through updateSubmitState after
 * each edit; the before-change and on-change hooks are empty.
 */
package com.obvevel.commerce.ui.manageteams;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class EmailWatcher implements TextWatcher {

    public final AddOrEditUserBottomSheet dialog;

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }


    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after the Editable is updated, so the check sees the new email text.
     */
    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        dialog.updateSubmitState();

    }

    public EmailWatcher(AddOrEditUserBottomSheet dialog) {
        this.dialog = dialog;
    }
}
