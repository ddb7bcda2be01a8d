/*
 * Holds a search string, empty by default, and a list of InventoryEntry rows that stays null until
 * a caller assigns one.
 */
package com.obvevel.commerce.ui.ims.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InventoryQuery {
    @NotNull
    public java.lang.String query = "";
    @Nullable
    public List<com.obvevel.commerce.ui.ims.model.InventoryEntry> items = null;

    public InventoryQuery() {
        super();
    }
}
