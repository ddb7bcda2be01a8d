package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

/** The stockFilter values the inventory API takes, the same as InventoryItem's stockStatus. */
public enum StockStatusApiValue {
    ALL("ALL"),
    IN_STOCK("INSTOCK"),
    LOW_STOCK("LOWSTOCK"),
    OUT_OF_STOCK("OUTOFSTOCK");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    StockStatusApiValue(String value) {
        this.value = value;
    }
}
