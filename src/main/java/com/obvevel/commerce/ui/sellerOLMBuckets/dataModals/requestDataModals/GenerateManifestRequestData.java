/*
 * Immutable Gson body pairing a list of order strings with one pickup warehouse id; equality and
 * hashing use both fields, and only the list has a getter.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenerateManifestRequestData {
    @SerializedName("orders")
    @NotNull
    private final List<String> orders;
    @SerializedName("pickupWarehouseId")
    @NotNull
    private final String pickupWarehouseId;

    public GenerateManifestRequestData(@NotNull List<String> orders, @NotNull String pickupWarehouseId) {
        // The list is stored as passed, so later changes the caller makes to it also change this
        // object and its hash.
        this.orders = orders;
        this.pickupWarehouseId = pickupWarehouseId;
    }

    @NotNull
    public final List<String> getOrders() {
        return this.orders;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerateManifestRequestData)) {
            return false;
        }
        GenerateManifestRequestData other = (GenerateManifestRequestData) obj;
        if (!ch.qos.logback.core.net.ssl.f.g(this.orders, other.orders)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.pickupWarehouseId, other.pickupWarehouseId);
    }

    @Override
    public final int hashCode() {
        // Example: an empty orders list (hash 1) with pickupWarehouseId "a" (hash 97) gives 97 + 1
        // * 31 = 128.
        return this.pickupWarehouseId.hashCode() + this.orders.hashCode() * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        return "GenerateManifestRequestData(orders=" + this.orders + ", pickupWarehouseId=" + this.pickupWarehouseId + ")";
    }
}
