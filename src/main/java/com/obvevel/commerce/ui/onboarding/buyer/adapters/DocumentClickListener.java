/*
 * Callback DocumentAdapter invokes on each row tap, passing null for the help row.
 */
package com.obvevel.commerce.ui.onboarding.buyer.adapters;

import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;

import org.jetbrains.annotations.Nullable;

public interface DocumentClickListener {
    public void onDocumentClick(@Nullable OnboardingDocument document);
}
