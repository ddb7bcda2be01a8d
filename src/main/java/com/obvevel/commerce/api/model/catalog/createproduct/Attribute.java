/*
 * Holds one id, key, display name and value as plain strings, each defaulting to empty and passed
 * unchanged through its getter and setter. Unlike the bestoffer models, it declares no
 * @SerializedName keys. It implements Serializable, and Variant keeps a list of these for each
 * SKU.
 */
package com.obvevel.commerce.api.model.catalog.createproduct;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class Attribute implements Serializable {
    @NotNull
    private String id = "";

    @NotNull
    private String key = "";

    @NotNull
    private String displayName = "";

    @NotNull
    private String value = "";

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final void setDisplayName(@NotNull String displayName) {
        this.displayName = displayName;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setKey(@NotNull String key) {
        this.key = key;
    }

    public final void setValue(@NotNull String value) {
        this.value = value;
    }
}
