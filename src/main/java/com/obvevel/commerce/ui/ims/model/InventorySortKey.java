/*
 * Each constant carries a "field:direction" string, the field being one of InventoryItem's JSON
 * keys and the direction ASC or DESC; getValue returns that string unchanged.
 */
package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

public enum InventorySortKey {
    ALLOCATED_STOCK_ASC("allotedStock:ASC"),
    ALLOCATED_STOCK_DESC("allotedStock:DESC"),
    UPDATED_DATE_ASC("updatedDate:ASC"),
    UPDATED_DATE_DESC("updatedDate:DESC"),
    /**
     * Both of these sort on the availableStock key.
     */
    AVAILABLE_DATE_ASC("availableStock:ASC"),
    AVAILABLE_DATE_DESC("availableStock:DESC"),
    RETURN_STOCK_ASC("returnStock:ASC"),
    RETURN_STOCK_DESC("returnStock:DESC"),
    BAD_STOCK_STOCK_ASC("damagedStock:ASC"),
    BAD_STOCK_STOCK_DESC("damagedStock:DESC");

    @NotNull
    private final java.lang.String value;

    @NotNull
    public final java.lang.String getValue() {
        return this.value;
    }

    InventorySortKey(String value) {
        this.value = value;
    }
}
