package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

/** The availability options as the filter sheet lists them. */
public enum StockStatusFilter {
    ALL("All"),
    IN_STOCK("In Stock"),
    LOW_STOCK("Low Stock"),
    OUT_OF_STOCK("Out of Stock");

    @NotNull
    private final String title;

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    StockStatusFilter(String title) {
        this.title = title;
    }
}
