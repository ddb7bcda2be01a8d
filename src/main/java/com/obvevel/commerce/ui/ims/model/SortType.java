/*
 * Five sort categories, each holding the label that getValue returns, such as "Bad Stock" for
 * SORT_TYPE_BAD_STOCK.
 */
package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

public enum SortType {
    SORT_TYPE_DATE_MODIFIED("Date Modified"),
    SORT_TYPE_ALLOCATED("Allocated"),
    SORT_TYPE_AVAILABILITY("Availability"),
    SORT_TYPE_RETURN("Return"),
    SORT_TYPE_BAD_STOCK("Bad Stock");

    @NotNull
    private final java.lang.String value;

    @NotNull
    public final java.lang.String getValue() {
        return this.value;
    }

    SortType(String value) {
        this.value = value;
    }
}
