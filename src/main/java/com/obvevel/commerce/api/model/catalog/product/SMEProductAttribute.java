/*
 * SMEProductAttribute is a Gson-mapped product attribute with an id, a key, a display name, a list
 * of allowed values and an optional single chosen value. Gson uses the implicit no-argument
 * constructor, so the field initialisers run first. Any key absent from the JSON therefore keeps
 * its empty-string or empty-list default rather than becoming null.
 */
package com.obvevel.commerce.api.model.catalog.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SMEProductAttribute implements Serializable {

    @SerializedName(value = "id")
    @NotNull
    private String id = "";

    @SerializedName(value = "key")
    @NotNull
    private String key = "";

    @SerializedName(value = "displayName")
    @NotNull
    private String displayName = "";

    @SerializedName(value = "values")
    @NotNull
    private ArrayList<String> values = new ArrayList();

    /**
     * Unlike the other fields, value has no default and stays null until JSON or setValue supplies
     * it.
     */
    @SerializedName(value = "value")
    @Nullable
    private String value;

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

    @Nullable
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final ArrayList<String> getValues() {
        // Returns the live list, so changes made by the caller alter this attribute.
        return this.values;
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

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    public final void setValues(@NotNull ArrayList<String> values) {
        // Stores the caller's list itself, not a copy, so later edits to that list show through
        // here.
        this.values = values;
    }
}
