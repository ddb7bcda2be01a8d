/*
 * Models one color option: three strings fixed at construction plus two mutable flags for
 * selection and editability. hashCode, equals and toString all cover those same five fields, so
 * two instances that differ only in a flag are unequal and hash differently.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.fragment;

import ch.qos.logback.core.net.ssl.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorDataSet {
    @NotNull
    public final String key;
    @NotNull
    public final String title;
    @NotNull
    public final String code;
    /**
     * Both flags are public and mutable, but they feed hashCode and equals, so changing one while
     * the instance is a key in a hash-based set or map leaves it in the wrong bucket.
     */
    public boolean isSelected;
    public boolean isEditable;

    public ColorDataSet(@NotNull String key, @NotNull String title, @NotNull String code) {
        this.key = key;
        this.title = title;
        this.code = code;
        // A new instance starts unselected and editable.
        this.isSelected = false;
        this.isEditable = true;
    }

    public int hashCode() {
        // Fields are folded with a multiplier of 31 in the order key, title, code, isSelected,
        // isEditable, and each flag adds 1 or 0.
        int result = this.key.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.code.hashCode();
        result = result * 31 + (this.isSelected ? 1 : 0);
        result = result * 31 + (this.isEditable ? 1 : 0);
        return result;
    }

    @NotNull
    public String toString() {
        String key = this.key;
        String title = this.title;
        String code = this.code;
        boolean isSelected = this.isSelected;
        boolean isEditable = this.isEditable;
        return "ColorDataSet(key=" + key + ", title=" + title + ", code=" + code + ", isSelected=" + isSelected + ", isEditable=" + isEditable + ")";
    }

    /**
     * Any object that is not a ColorDataSet, null included, is unequal. Otherwise the three
     * strings are passed through f.g one at a time, and then both flags must match.
     */
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ColorDataSet)) {
            return false;
        } else {
            ColorDataSet other = (ColorDataSet)o;
            if (!f.g(this.key, other.key)) {
                return false;
            } else if (!f.g(this.title, other.title)) {
                return false;
            } else if (!f.g(this.code, other.code)) {
                return false;
            } else if (this.isSelected != other.isSelected) {
                return false;
            } else {
                return this.isEditable == other.isEditable;
            }
        }
    }
}
