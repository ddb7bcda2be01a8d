/*
 * Provides static helpers that turn consent status strings into SellerDiscountConsent labels and
 * test whether a status counts as new.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount;

import ch.qos.logback.core.net.ssl.f;

import org.jetbrains.annotations.NotNull;

public final class SellerDiscountConsentKt {
    @NotNull
    public static final String getDiscountConsentValue(@NotNull String consent) {
        // Translates only the exact names INITIATED, ACCEPTED and DECLINED. The hash case narrows
        // the match and equals confirms it. Any other input, including the EXTENSION_ names,
        // returns an empty string.
        switch (consent.hashCode()) {
            case -1757359925:
                if (consent.equals("INITIATED")) {
                    return SellerDiscountConsent.INITIATED.getConsentValue();
                }
                break;
            case -1363898457:
                if (consent.equals("ACCEPTED")) {
                    return SellerDiscountConsent.ACCEPTED.getConsentValue();
                }
                break;
            case 1350822958:
                if (consent.equals("DECLINED")) {
                    return SellerDiscountConsent.DECLINED.getConsentValue();
                }
                break;
        }
        return "";
    }

    public static final boolean isConsentNew(@NotNull String status) {
        // Checks the status against INITIATED first, and tries EXTENSION_INITIATED only when that
        // first check returns false.
        return f.g(status, "INITIATED") || f.g(status, "EXTENSION_INITIATED");
    }
}
