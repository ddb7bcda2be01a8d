package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

/**
 * A new entry has empty title and sortKey, no icon, and is disabled and unselected.
 */
public final class InventoryEntry {
    @NotNull
    public java.lang.String title = "";
    @NotNull
    public java.lang.String sortKey = "";
    public int icon = 0;
    public boolean ascending = false;
    public boolean enabled = false;
    public boolean selected = false;

    public InventoryEntry() {
        super();
    }
}
