/*
 * Five address verification states, each paired with a fixed title string. The strings mix
 * capitalisation, so exact string comparisons must match each title as written.
 */
package com.obvevel.commerce.ui.address;

import org.jetbrains.annotations.NotNull;

public enum VerificationStatus {
    ADDRESS_VERIFICATION_PENDING("Address_verification_pending"),
    SYSTEM_VERIFICATION_SUCCESS("System_Verification_Success"),
    SYSTEM_VERIFICATION_FAILED("System_Verification_Failed"),
    TL_VERIFICATION_SUCCESS("TL_verification_success"),
    TL_VERIFICATION_FAILED("TL_verification_Failed");

    @NotNull
    private final String title;

    VerificationStatus(String title) {
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }
}
