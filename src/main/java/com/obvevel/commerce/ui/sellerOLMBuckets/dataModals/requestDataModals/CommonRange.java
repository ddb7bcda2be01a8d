/*
 * Holds an immutable pair of strings that Gson writes as "gte" (from) and "lte" (to); equals and
 * hashCode use both ends, and only the "to" end has a getter.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonRange {
    @SerializedName("gte")
    @NotNull
    private final String from;
    @SerializedName("lte")
    @NotNull
    private final String to;

    public CommonRange(@NotNull String from, @NotNull String to) {
        this.from = from;
        this.to = to;
    }

    @Override
    @NotNull
    public final String toString() {
        return androidx.camera.camera2.internal.compat.p.e("CommonRange(gte=", this.from, ", lte=", this.to, ")");
    }

    @NotNull
    public final String getTo() {
        return this.to;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonRange)) {
            return false;
        }
        CommonRange other = (CommonRange) obj;
        if (!ch.qos.logback.core.net.ssl.f.g(this.from, other.from)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.to, other.to);
    }

    @Override
    public final int hashCode() {
        // Example: from "a" (hash 97) and to "b" (hash 98) give 97 * 31 + 98 = 3105, so swapping
        // the two ends changes the hash.
        int i = this.from.hashCode() * 31;
        return this.to.hashCode() + i;
    }
}
