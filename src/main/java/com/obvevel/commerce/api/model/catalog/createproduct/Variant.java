/*
 * Describes one SKU through its attribute list, image list, primary image and three status flags,
 * each read and written through plain accessors. Lists start empty and strings start as "", so a
 * fresh Variant needs no null checks.
 */
package com.obvevel.commerce.api.model.catalog.createproduct;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class Variant {
    @NotNull
    private String skuId = "";

    /**
     * getAttributes returns this list itself, so adding to the result changes the variant, and
     * setAttributes keeps the caller's list by reference rather than copying it.
     */
    @NotNull
    private ArrayList<Attribute> attributes = new ArrayList<>();

    @NotNull
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Nothing here checks that this value is one of the entries in images.
     */
    @NotNull
    private String primaryImage = "";
    /**
     * Starts true while isDefault and isDeleted start false, so a new variant is active, not
     * default and not deleted until a setter changes it.
     */
    private boolean isActive = true;
    private boolean isDefault;
    private boolean isDeleted;

    @NotNull
    public final ArrayList<Attribute> getAttributes() {
        return this.attributes;
    }

    @NotNull
    public final ArrayList<String> getImages() {
        return this.images;
    }

    @NotNull
    public final String getPrimaryImage() {
        return this.primaryImage;
    }

    @NotNull
    public final String getSkuId() {
        return this.skuId;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setAttributes(@NotNull ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setImages(@NotNull ArrayList<String> images) {
        this.images = images;
    }

    public final void setPrimaryImage(@NotNull String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public final void setSkuId(@NotNull String skuId) {
        this.skuId = skuId;
    }
}
