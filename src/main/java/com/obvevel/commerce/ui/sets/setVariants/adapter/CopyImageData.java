/*
 * Holds one image that can be copied: its key, which may be null, and whether the user has checked
 * it. Equality, hashing and toString cover both fields.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CopyImageData {
    @Nullable
    public final String imageKey;
    /**
     * Mutable and starts as false, so equals and hashCode change when the image is toggled.
     */
    public boolean isChecked;

    public CopyImageData(String str) {
        this.imageKey = str;
        this.isChecked = false;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyImageData)) {
            return false;
        }
        CopyImageData copyImageData = (CopyImageData) obj;
        // Because isChecked takes part in equality, toggling an instance that is stored in a hash
        // set or map stops it from being found there again.
        if (!ch.qos.logback.core.net.ssl.f.g(this.imageKey, copyImageData.imageKey) || this.isChecked != copyImageData.isChecked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.imageKey;
        // For example, a null key with isChecked true hashes to 0 * 31 + 1 = 1.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        return hashCode + (this.isChecked ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "CopyImageData(imageKey=" + this.imageKey + ", isChecked=" + this.isChecked + ")";
    }
}
