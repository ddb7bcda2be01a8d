/*
 * Maps each consent state to the label returned by getConsentValue. Constant names and labels can
 * differ: DECLINED gives "Rejected", while EXTENSION_INITIATED keeps its own name.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount;

import org.jetbrains.annotations.NotNull;

public enum SellerDiscountConsent {
    INITIATED("NEW"),
    DECLINED("Rejected"),
    ACCEPTED("Joined"),
    EXTENSION_INITIATED("EXTENSION_INITIATED"),
    EXTENSION_ACCEPTED("Extended"),
    EXTENSION_DECLINED("Extension Rejected");

    @NotNull
    private final String consentValue;

    SellerDiscountConsent(String value) {
        this.consentValue = value;
    }

    @NotNull
    public final String getConsentValue() {
        return this.consentValue;
    }
}
