/*
 * Holds one chip's key, its display label, and two mutable flags: selected and date-chip. Equality
 * and hashing cover all four fields, so flipping either flag changes both results.
 */
package com.obvevel.commerce.ui.order.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DynamicChipData {

    @NotNull
    public final String chipKey;

    @NotNull
    public final String chipLabel;

    /**
     * isSelected and isDateChip can change, and both feed equals and hashCode. An instance whose
     * flag changes while it is a HashSet element or HashMap key stays filed under its old hash.
     */
    public boolean isSelected;

    public boolean isDateChip;

    public DynamicChipData(
            @NotNull String chipKey,
            @NotNull String chipLabel,
            boolean isSelected,
            boolean isDateChip
    ) {
        this.chipKey = chipKey;
        this.chipLabel = chipLabel;
        this.isSelected = isSelected;
        this.isDateChip = isDateChip;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order key, label, isSelected, isDateChip. For
        // example, selected true and date false gives ((k*31 + l)*31 + 1)*31 + 0.
        return (this.isDateChip ? 1 : 0) 
        		+ (((((this.chipKey.hashCode() * 31) 
        		+ this.chipLabel.hashCode()) * 31) 
        		+ (this.isSelected ? 1 : 0)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "DynamicChipData(key=" 
		+ this.chipKey 
		+ ", label=" 
		+ this.chipLabel 
		+ ", isSelected=" 
		+ this.isSelected 
		+ ", isDateChip=" 
		+ this.isDateChip 
		+ ")";
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DynamicChipData)) {
            return false;
        } else {
            DynamicChipData other = (DynamicChipData)object;
            // Checks fields in the same order that hashCode folds them and returns false at the
            // first mismatch; the two flags compare as plain booleans.
            if (!ch.qos.logback.core.net.ssl.f.g(this.chipKey, other.chipKey)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.chipLabel, other.chipLabel)) {
                return false;
            } else if (this.isSelected != other.isSelected) {
                return false;
            } else {
                return this.isDateChip == other.isDateChip;
            }
        }
    }
}
