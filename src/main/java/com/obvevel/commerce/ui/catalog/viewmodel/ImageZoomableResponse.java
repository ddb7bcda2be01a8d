/*
 * Carries one image entry whose id and zoomable flag Gson reads from the "imageId" and "zoomable"
 * keys. It also carries two UI-side fields: isSelected, and imageUrl, which has no annotation and
 * so maps under its own field name. Only the constructor sets imageId and isZoomable, and the
 * getters read them back.
 */
package com.obvevel.commerce.ui.catalog.viewmodel;

import com.google.gson.annotations.SerializedName;

import ch.qos.logback.core.net.ssl.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageZoomableResponse {
    @SerializedName("imageId")
    @Nullable
    private String imageId;
    @SerializedName("zoomable")
    private boolean isZoomable;
    /**
     * transient keeps the selection out of JSON, yet equals and hashCode both include it, so
     * toggling it changes equality and the hash.
     */
    public transient boolean isSelected;
    @Nullable
    public String imageUrl;

    public ImageZoomableResponse(@Nullable String imageId, boolean isZoomable, boolean isSelected, @Nullable String imageUrl) {
        this.imageId = imageId;
        this.isZoomable = isZoomable;
        this.isSelected = isSelected;
        this.imageUrl = imageUrl;
    }

    @Nullable
    public final String getImageId() {
        return imageId;
    }

    public final boolean isZoomable() {
        return isZoomable;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageZoomableResponse)) {
            return false;
        }
        ImageZoomableResponse other = (ImageZoomableResponse) o;
        if (!f.g(imageId, other.imageId)) {
            return false;
        }
        if (isZoomable != other.isZoomable) {
            return false;
        }
        if (isSelected != other.isSelected) {
            return false;
        }
        if (!f.g(imageUrl, other.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31. For example, a null id, zoomable true,
        // unselected and a null url give 0, then (0+1)*31=31, then (31+0)*31=961, then 961+0=961.
        int result = (imageId == null ? 0 : imageId.hashCode()) * 31;
        result = (result + (isZoomable ? 1 : 0)) * 31;
        result = (result + (isSelected ? 1 : 0)) * 31;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ImageZoomableResponse(id=" + imageId + ", zoomable=" + isZoomable + ", isSelected=" + isSelected + ", imageUrl=" + imageUrl + ")";
    }
}
