package com.obvevel.commerce.ui.sets.dataModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class DataSet {
    @Nullable
    public String sizeName;
    public boolean isSelected;

    public DataSet() {
        // Bit 0 of 3 is set, so sizeName is null and isSelected is false.
        this(null, 3);
    }

    public DataSet(@Nullable String sizeName, boolean z) {
        this.sizeName = sizeName;
        this.isSelected = z;
    }

    /**
     * When bit 0 of i is set, str is ignored and sizeName defaults to null. isSelected always
     * starts false here.
     */
    public DataSet(String str, int i) {
        this((i & 1) != 0 ? null : str, false);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataSet)) {
            return false;
        }
        DataSet dataSet = (DataSet) obj;
        if (!f.g(this.sizeName, dataSet.sizeName) || this.isSelected != dataSet.isSelected) {
            return false;
        }
        return true;
    }

    /**
     * A null sizeName counts as 0, and a true isSelected adds 1.
     */
    public int hashCode() {
        int hashCode;
        String str = this.sizeName;
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i2 = hashCode * 31;
        boolean z = this.isSelected;
        if (z) {
            i = 1;
        }
        return i2 + i;
    }

    @NotNull
    public String toString() {
        return "DataSet(sizeName=" + this.sizeName + ", isSelected=" + this.isSelected + ")";
    }
}
