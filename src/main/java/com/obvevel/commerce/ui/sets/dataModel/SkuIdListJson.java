/*
 * A JSON payload with final fields carrying a list of SKU ids and an optional product id, with
 * equality and hashing over both.
 */
package com.obvevel.commerce.ui.sets.dataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class SkuIdListJson {

    /**
     * Serialized under the key productId and may be absent, in which case it stays null.
     */
    @SerializedName("productId")
    @Nullable
    private final String productId;

    @SerializedName("skuIds")
    @NotNull
    private final List<String> skuIds;

    /**
     * Argument order is the list first, then the product id, the reverse of the field declaration
     * order.
     */
    public SkuIdListJson(@NotNull List<String> skuIds, @Nullable String str) {
        this.skuIds = skuIds;
        this.productId = str;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuIdListJson)) {
            return false;
        }
        SkuIdListJson skuIdListJson = (SkuIdListJson) obj;
        if (!f.g(this.skuIds, skuIdListJson.skuIds) || !f.g(this.productId, skuIdListJson.productId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode;
        // Example: an empty list (hash 1, per the List contract) and a null product id give 1 * 31
        // + 0 = 31.
        int hashCode2 = this.skuIds.hashCode() * 31;
        String str = this.productId;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @NotNull
    public String toString() {
        return "SkuIdListJson(skuIds=" + this.skuIds + ", productId=" + this.productId + ")";
    }
}
