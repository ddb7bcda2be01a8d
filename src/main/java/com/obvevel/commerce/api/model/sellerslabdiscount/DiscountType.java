/*
 * Lists the discount kinds with the symbol shown beside a value: FLAT uses a rupee sign and
 * PERCENTAGE uses a percent sign.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount;

import org.jetbrains.annotations.NotNull;

public enum DiscountType {
    FLAT("₹"),
    PERCENTAGE("%");

    @NotNull
    private final String discountValue;

    DiscountType(String value) {
        this.discountValue = value;
    }

    @NotNull
    public final String getDiscountValue() {
        return this.discountValue;
    }
}
