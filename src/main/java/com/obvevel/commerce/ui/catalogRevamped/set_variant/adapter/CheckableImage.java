/*
 * Model for one ImageAdapter row: an image key fixed at construction plus a mutable checked flag
 * that starts false. Both equals and hashCode take the flag into account along with the key, so an
 * instance's hash changes whenever checked is flipped.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckableImage {

    @Nullable
    public final String imageKey;
    public boolean checked;

    public CheckableImage(String imageKey) {
        this.imageKey = imageKey;
        checked = false;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckableImage)) {
            return false;
        } else {
            CheckableImage otherImage = (CheckableImage)other;
            if (!ch.qos.logback.core.net.ssl.f.g(this.imageKey, otherImage.imageKey)) {
                return false;
            } else {
                return this.checked == otherImage.checked;
            }
        }
    }

    /**
     * Example: a null key with checked true gives 0 * 31 + 1 = 1, and a key with hash h that is
     * unchecked gives h * 31 + 0.
     */
    @Override
    public int hashCode() {
        String key = this.imageKey;
        int keyHash = (key == null ? 0 : key.hashCode()) * 31;
        int checkedHash = this.checked ? 1 : 0;
        return keyHash + checkedHash;
    }

    @NotNull
    @Override
    public String toString() {
        return "CopyImageData(imageKey=" + this.imageKey + ", isChecked=" + this.checked + ")";
    }
}
