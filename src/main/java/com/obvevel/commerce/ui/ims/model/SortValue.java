/*
 * Four sort orders, each with the label getValue returns: two for amounts, low or high first, and
 * two for dates, latest or oldest first.
 */
package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

public enum SortValue {
    SORT_TYPE_VALUE_LOW_TO_HIGH("Low to High"),
    SORT_TYPE_VALUE_HIGH_TO_LOW("High to Low"),
    SORT_TYPE_VALUE_LATEST_FIRST("Latest First"),
    SORT_TYPE_VALUE_OLDEST_FIRST("Oldest First");

    @NotNull
    private final java.lang.String value;

    @NotNull
    public final java.lang.String getValue() {
        return this.value;
    }

    SortValue(String value) {
        this.value = value;
    }
}
