/*
 * Holds one nullable product type string that Gson reads from the JSON key productType. Equality
 * and the hash code depend on that one field, and toString wraps it as
 * ProductType(productType=...).
 */
package com.obvevel.commerce.ui.productdetail.modal;

import androidx.activity.result.c;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductType {
    @SerializedName("productType")
    @Nullable
    private final String productType = null;

    @Override
    @NotNull
    public final String toString() {
        return c.f("ProductType(productType=", this.productType, ")");
    }

    @Nullable
    public final String getProductType() {
        return this.productType;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductType)) {
            return false;
        }
        ProductType productType = (ProductType) object;
        if (!f.g(this.productType, productType.productType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null type hashes to 0, so every instance without a type shares the same hash.
        String value = this.productType;
        int hash = 0;
        if (value != null) {
            hash = value.hashCode();
        }
        return hash;
    }
}
