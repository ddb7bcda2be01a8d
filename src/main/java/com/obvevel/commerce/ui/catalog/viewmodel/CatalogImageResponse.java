/*
 * Wraps a response whose "data" key Gson maps into a private field, exposed read-only through
 * getData. The class has no setter, so only deserialization fills data. Equality looks only at
 * data, and hashCode derives solely from it.
 */
package com.obvevel.commerce.ui.catalog.viewmodel;

import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse;

import ch.qos.logback.core.net.ssl.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CatalogImageResponse {
    @SerializedName("data")
    @Nullable
    private FileUploadResponse data = null;

    @Nullable
    public final FileUploadResponse getData() {
        return data;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatalogImageResponse)) {
            return false;
        }
        CatalogImageResponse other = (CatalogImageResponse) o;
        if (!f.g(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FileUploadResponse data = this.data;
        // A null data hashes to 0.
        return data == null ? 0 : data.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "CatalogImageResponse(data=" + data + ")";
    }
}
