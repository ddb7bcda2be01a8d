/*
 * Gives each lifecycle state of a seller's discount scheme a display string through
 * getStatusValue. For example, LIVE_EXTENDED shows as "Live(Extended)" instead of its constant
 * name.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount;

import org.jetbrains.annotations.NotNull;

public enum SellerDiscountUserSchemeStatus {
    UPCOMING("Upcoming"),
    LIVE("Live"),
    LIVE_EXTENDED("Live(Extended)"),
    COMPLETED("Completed"),
    EXPIRED("Expired");

    @NotNull
    private final String statusValue;

    SellerDiscountUserSchemeStatus(String statusValue) {
        this.statusValue = statusValue;
    }

    @NotNull
    public final String getStatusValue() {
        return this.statusValue;
    }
}
