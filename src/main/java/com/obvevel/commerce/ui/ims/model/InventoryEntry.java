package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

/**
 * A new entry has empty name and code, zero count, and is disabled and unselected.
 */
public final class InventoryEntry {
    @NotNull
    public java.lang.String name = "";
    @NotNull
    public java.lang.String code = "";
    public int count = 0;
    public boolean enabled = false;
    public boolean selected = false;

    public InventoryEntry() {
        super();
    }
}
