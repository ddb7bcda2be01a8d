/*
 * Pairs a variant id with a weight and an update flag for Gson. Instances are built whole through
 * the three-argument constructor or left empty by the no-arg one, and no getters or setters are
 * declared, so values leave the object through serialization, equals, hashCode or toString.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantWeightData {

    @SerializedName("isUpdated")
    private boolean isUpdated;
    @SerializedName("variantId")
    @Nullable
    private String variantId;
    @SerializedName("weight")
    @Nullable
    private Double weight;

    public VariantWeightData() {
        // These are the values Java gives by default, so an empty instance is not updated and has
        // no id and no weight.
        this.isUpdated = false;
        this.variantId = null;
        this.weight = null;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = android.support.v4.media.d.g("VariantWeightData(isUpdated=", this.isUpdated, ", variantId=", this.variantId, ", weight=");
        builder.append(this.weight);
        builder.append(")");
        return builder.toString();
    }

    public VariantWeightData(boolean isUpdated, @Nullable String variantId, @Nullable Double weight) {
        this.isUpdated = isUpdated;
        this.variantId = variantId;
        this.weight = weight;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VariantWeightData)) {
            return false;
        }
        VariantWeightData other = (VariantWeightData) obj;
        if (this.isUpdated != other.isUpdated) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.variantId, other.variantId)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.weight, other.weight);
    }

    @Override
    public final int hashCode() {
        // Example: isUpdated true with null variantId and weight gives 31, then (31 + 0) * 31 =
        // 961, then 961 + 0 = 961.
        int updatedHash = this.isUpdated ? 1 : 0;
        int updatedPart = updatedHash * 31;
        int hashCode = (updatedPart + (this.variantId == null ? 0 : this.variantId.hashCode())) * 31;
        return hashCode + (this.weight == null ? 0 : this.weight.hashCode());
    }
}
