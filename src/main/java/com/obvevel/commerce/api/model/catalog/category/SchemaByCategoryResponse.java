/*
 * Wraps a single schemaName string read by Gson, which reads as empty when the key is missing;
 * implementing Serializable lets Java serialization write it.
 */
package com.obvevel.commerce.api.model.catalog.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SchemaByCategoryResponse implements Serializable {
    @SerializedName("schemaName")
    @NotNull
    private String schemaName = "";

    @NotNull
    public final String getSchemaName() {
        return this.schemaName;
    }

    public final void setSchemaName(@NotNull String schemaName) {
        this.schemaName = schemaName;
    }
}
