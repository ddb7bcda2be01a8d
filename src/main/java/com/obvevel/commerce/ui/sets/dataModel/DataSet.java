/*
 * A mutable pair of an optional size name and a selected flag, compared and hashed over both
 * fields.
 */
package com.obvevel.commerce.ui.sets.dataModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class DataSet {
    @Nullable
    public String sizeName;
    public boolean isSelected;

    public DataSet() {
        // Mask 3 has bit 0 set, so this gives a null size name and an unselected entry.
        this(null, 3);
    }

    public DataSet(@Nullable String sizeName, boolean isSelected) {
        this.sizeName = sizeName;
        this.isSelected = isSelected;
    }

    /**
     * When bit 0 of defaultsMask is set, sizeName is ignored and defaults to null. isSelected
     * always starts false here.
     */
    public DataSet(String sizeName, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? null : sizeName, false);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataSet)) {
            return false;
        }
        DataSet dataSet = (DataSet) other;
        if (!f.g(this.sizeName, dataSet.sizeName) || this.isSelected != dataSet.isSelected) {
            return false;
        }
        return true;
    }

    /**
     * Both public fields feed the hash, so changing either while the object sits in a hash-based
     * collection leaves it filed under its old hash.
     */
    public int hashCode() {
        int hashCode;
        String name = this.sizeName;
        int selectedHash = 0;
        if (name == null) {
            hashCode = 0;
        } else {
            hashCode = name.hashCode();
        }
        // Example: sizeName "M" (hash 77) and isSelected true give 77 * 31 + 1 = 2388; a null name
        // counts as 0.
        int nameHash = hashCode * 31;
        if (this.isSelected) {
            selectedHash = 1;
        }
        return nameHash + selectedHash;
    }

    @NotNull
    public String toString() {
        return "DataSet(sizeName=" + this.sizeName + ", isSelected=" + this.isSelected + ")";
    }
}
