/*
 * Holds a label text, a label date and an availability flag, all immutable, and compares them by
 * value in equals and hashCode.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeLineData {
    /**
     * Public final fields are read directly without getters, and either string may be null.
     */
    @Nullable
    public final String labelString;
    @Nullable
    public final String labelDate;
    public final boolean labelAvailable;

    // Bit 1 of defaultsMask drops labelString, bit 2 drops labelDate; labelAvailable is always false.
    public TimeLineData(String labelString, String labelDate, int defaultsMask) {
        // Example: defaultsMask 2 keeps labelString and nulls labelDate, 0 keeps both, and 3 nulls
        // both. Only the low two bits are tested, so higher bits have no effect.
        this((defaultsMask & 1) != 0 ? null : labelString, (defaultsMask & 2) != 0 ? null : labelDate, false);
    }

    public TimeLineData(@Nullable String labelString, @Nullable String labelDate, boolean labelAvailable) {
        this.labelString = labelString;
        this.labelDate = labelDate;
        this.labelAvailable = labelAvailable;
    }

    /**
     * Same as passing both strings as null and labelAvailable as false.
     */
    public TimeLineData() {
        this(null, null, false);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeLineData)) return false;
        TimeLineData that = (TimeLineData) other;
        if (!Objects.equals(labelString, that.labelString)) return false;
        if (!Objects.equals(labelDate, that.labelDate)) return false;
        if (labelAvailable != that.labelAvailable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (labelString != null ? labelString.hashCode() : 0);
        result = result * 31 + (labelDate != null ? labelDate.hashCode() : 0);
        // The flag adds 1 or 0. With both strings null and the flag true, the hash is 1.
        result = result * 31 + (labelAvailable ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "TimeLineData(labelString=" + labelString + ", labelDate=" + labelDate + ", labelAvailable=" + labelAvailable + ")";
    }
}
