/*
 * Callback for a bank-detail form: it receives the submitted detail together with its chosen file,
 * or the dismissal of the form.
 */
package com.obvevel.commerce.utils.onboarding;

import com.obvevel.commerce.api.model.post.BankDetail;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface OnboardingCallback {
    void onBankDetailSubmitted(@NotNull BankDetail bankDetail, @NotNull File file);

    void onDismiss();
}
