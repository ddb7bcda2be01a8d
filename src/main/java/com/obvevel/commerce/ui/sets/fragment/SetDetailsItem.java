/*
 * Holds a color name and a size-with-count label as an immutable pair, and equality and hashing
 * cover both fields so equal pairs match in sets and map keys.
 */
package com.obvevel.commerce.ui.sets.fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetDetailsItem {

    @NotNull
    public final String colorName;

    @NotNull
    public final String sizeWithCountName;

    public SetDetailsItem(@NotNull String colorName, @NotNull String sizeWithCountName) {
        this.colorName = colorName;
        this.sizeWithCountName = sizeWithCountName;
    }

    @Override
    @NotNull
    public final String toString() {
        return androidx.camera.camera2.internal.compat.p.e("SetDetailsItem(colorName=", this.colorName,
                ", sizeWithCountName=", this.sizeWithCountName, ")");
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetDetailsItem)) {
            return false;
        }
        SetDetailsItem setDetailsItem = (SetDetailsItem) obj;
        if (!ch.qos.logback.core.net.ssl.f.g(this.colorName, setDetailsItem.colorName)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.sizeWithCountName, setDetailsItem.sizeWithCountName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the color hash plus the size hash, so swapping the two strings
        // usually gives a different hash.
        return this.sizeWithCountName.hashCode() + (this.colorName.hashCode() * 31);
    }
}
