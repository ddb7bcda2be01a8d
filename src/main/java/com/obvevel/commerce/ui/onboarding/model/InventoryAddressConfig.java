/*
 * Holds the inventory address settings parsed by Gson: an address limit, retry and edit durations,
 * an allowed distance and four audit fields. Every field is a nullable String that starts as an
 * empty string. equals, hashCode and toString each cover all nine fields in declaration order. Two
 * configs are equal only when the f.g check passes for every field pair. Only the limit and the
 * distance have getters, and they return the raw strings unparsed.
 */
package com.obvevel.commerce.ui.onboarding.model;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InventoryAddressConfig {
    @SerializedName("id") @Nullable private String id = "";
    @SerializedName("maxAddressLimit") @Nullable private String maxAddressLimit = "";
    @SerializedName("retryDuration") @Nullable private String retryDuration = "";
    @SerializedName("editDuration") @Nullable private String editDuration = "";
    @SerializedName("allowedDistance") @Nullable private String allowedDistance = "";

    /**
     * These audit fields count in equals and hashCode, so two configs that differ only in, say,
     * updatedDate are not equal.
     */
    @SerializedName("createdDate") @Nullable private String createdDate = "";
    @SerializedName("updatedDate") @Nullable private String updatedDate = "";
    @SerializedName("createdBy") @Nullable private String createdBy = "";
    @SerializedName("updatedBy") @Nullable private String updatedBy = "";
    @Override
    public final boolean equals(@Nullable Object o) {
        // A reference to the same object returns true at once, before any fields are compared.
        if (this == o) {
            return true;
        } else if (!(o instanceof InventoryAddressConfig)) {
            return false;
        } else {
            InventoryAddressConfig other = (InventoryAddressConfig)o;
            // Fields are checked in declaration order and the first failing pair returns false. If
            // every earlier pair passes, the result of the updatedBy check is returned directly.
            if (!f.g(this.id, other.id)) {
                return false;
            } else if (!f.g(this.maxAddressLimit, other.maxAddressLimit)) {
                return false;
            } else if (!f.g(this.retryDuration, other.retryDuration)) {
                return false;
            } else if (!f.g(this.editDuration, other.editDuration)) {
                return false;
            } else if (!f.g(this.allowedDistance, other.allowedDistance)) {
                return false;
            } else if (!f.g(this.createdDate, other.createdDate)) {
                return false;
            } else if (!f.g(this.updatedDate, other.updatedDate)) {
                return false;
            } else if (!f.g(this.createdBy, other.createdBy)) {
                return false;
            } else {
                return f.g(this.updatedBy, other.updatedBy);
            }
        }
    }

    @Override
    @NotNull
    public final String toString() {
        // String concatenation prints a null field as "null" and an empty field as nothing after
        // the '='.
        return "InventoryAddressConfig(id=" + this.id + ", maxAddressLimit=" + this.maxAddressLimit + ", retryDuration=" + this.retryDuration + ", editDuration=" + this.editDuration + ", allowedDistance=" + this.allowedDistance + ", createdDate=" + this.createdDate + ", updatedDate=" + this.updatedDate + ", createdBy=" + this.createdBy + ", updatedBy=" + this.updatedBy + ")";
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so hashCode never dereferences a null.
        int idHash = this.id == null ? 0 : this.id.hashCode();
        int maxAddressLimitHash = this.maxAddressLimit == null ? 0 : this.maxAddressLimit.hashCode();
        int retryDurationHash = this.retryDuration == null ? 0 : this.retryDuration.hashCode();
        int editDurationHash = this.editDuration == null ? 0 : this.editDuration.hashCode();
        int allowedDistanceHash = this.allowedDistance == null ? 0 : this.allowedDistance.hashCode();
        int createdDateHash = this.createdDate == null ? 0 : this.createdDate.hashCode();
        int updatedDateHash = this.updatedDate == null ? 0 : this.updatedDate.hashCode();
        int createdByHash = this.createdBy == null ? 0 : this.createdBy.hashCode();
        int updatedByHash = this.updatedBy == null ? 0 : this.updatedBy.hashCode();
        // Folds the nine hashes with multiplier 31 in declaration order, and int overflow wraps
        // silently. For example, if every hash is 0 except updatedBy's, which is 5, the result is
        // 5. A nonzero id hash is multiplied by 31 eight times.
        return ((((((((idHash * 31 + maxAddressLimitHash) * 31 + retryDurationHash) * 31 + editDurationHash) * 31 + allowedDistanceHash) * 31 + createdDateHash) * 31 + updatedDateHash) * 31 + createdByHash) * 31 + updatedByHash);
    }

    /**
     * Returns the raw string, which may be empty or null; callers must parse and validate it
     * themselves.
     */
    @Nullable
    public final String getMaxAddressLimit() {
        return this.maxAddressLimit;
    }


    /**
     * Like the limit, this is an unparsed string, so callers must handle empty, null or
     * non-numeric values.
     */
    @Nullable
    public final String getAllowedDistance() {
        return this.allowedDistance;
    }


}
