/*
 * Enables or disables the sheet's proceed button based on the text in its input field, and copies
 * that text into the value of whichever option is selected.
 */
package com.payu.ui.view.customViews;

import android.text.Editable;
import android.text.TextWatcher;

import com.payu.ui.model.utils.ViewUtils;

import org.jetbrains.annotations.Nullable;

public final class FieldValidationWatcher implements TextWatcher {
    public final PaymentTiles.PaymentTileSheet sheet;

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        // Input type 2 is a number field, 33 an e-mail address field
        if (this.sheet.inputField.getInputType() == 2 && String.valueOf(s).length() < 10) {
            ViewUtils.INSTANCE.disableView(this.sheet.proceedButton);
        } else if (this.sheet.inputField.getInputType() != 33) {
            ViewUtils.INSTANCE.enableView(this.sheet.proceedButton);
        } else if (!this.sheet.emailPattern.matcher(this.sheet.inputField.getText().toString()).matches()) {
            ViewUtils.INSTANCE.disableView(this.sheet.proceedButton);
        } else {
            ViewUtils.INSTANCE.enableView(this.sheet.proceedButton);
        }
        // The text is saved on every change, valid or not.
        if (this.sheet.firstOptionSelected) {
            this.sheet.firstOptionValue = this.sheet.inputField.getText().toString();
        } else {
            this.sheet.secondOptionValue = this.sheet.inputField.getText().toString();
        }
    }

    public FieldValidationWatcher(PaymentTiles.PaymentTileSheet sheet) {
        this.sheet = sheet;
    }
}
