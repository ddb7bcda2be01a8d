/*
 * Immutable value holding a required color name, a required size-with-count label and an optional
 * color code. Its equality, hashing and text form are all built from these three fields, so two
 * items with the same values match each other in sets and maps.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import androidx.camera.core.s;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetDetailsItem {

    @NotNull
    public final String colorName;

    @NotNull
    public final String sizeWithCountName;

    @Nullable
    public final String colorCode;

    public SetDetailsItem(@NotNull String colorName, @NotNull String sizeWithCountName, @Nullable String colorCode) {
        this.colorName = colorName;
        this.sizeWithCountName = sizeWithCountName;
        this.colorCode = colorCode;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the fields in declaration order with a factor of 31, starting from
        // colorName.
        int hashCode = this.colorName.hashCode() * 31;
        int combined = android.support.v4.media.c.b(this.sizeWithCountName, hashCode, 31);
        String colorCode = this.colorCode;
        // A null colorCode contributes 0 to the sum.
        return combined + (colorCode == null ? 0 : colorCode.hashCode());
    }

    @Override
    @NotNull
    public final String toString() {
        String colorName = this.colorName;
        String sizeWithCountName = this.sizeWithCountName;
        String colorCode = this.colorCode;
        return android.support.v4.media.c.c(s.d("SetDetailsItem(colorName=", colorName, ", sizeWithCountName=",
                sizeWithCountName, ", colorCode="), colorCode, ")");
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a SetDetailsItem, including null, is unequal.
        if (!(obj instanceof SetDetailsItem)) {
            return false;
        }
        SetDetailsItem setDetailsItem = (SetDetailsItem) obj;
        if (!ch.qos.logback.core.net.ssl.f.g(this.colorName, setDetailsItem.colorName)) {
            return false;
        }
        // Fields are checked in the order colorName, sizeWithCountName, colorCode, and the first
        // failing check returns false.
        if (ch.qos.logback.core.net.ssl.f.g(this.sizeWithCountName, setDetailsItem.sizeWithCountName)) {
            return ch.qos.logback.core.net.ssl.f.g(this.colorCode, setDetailsItem.colorCode);
        }
        return false;
    }
}
