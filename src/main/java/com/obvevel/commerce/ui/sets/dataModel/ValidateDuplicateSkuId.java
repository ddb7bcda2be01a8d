package com.obvevel.commerce.ui.sets.dataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

/**
 * Response read from JSON. No constructor or setter here assigns the fields, so each holds
 * whatever its key supplied, and each getter returns null when its key was absent.
 */
public final class ValidateDuplicateSkuId {

    @SerializedName("duplicateSkuCount")
    @Nullable
    private Integer duplicateSkuCount;

    @SerializedName("duplicateSkuIds")
    @Nullable
    private List<String> duplicateSkuIds;

    @SerializedName("errorMessage")
    @Nullable
    private String errorMessage;

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateDuplicateSkuId)) {
            return false;
        }
        ValidateDuplicateSkuId validateDuplicateSkuId = (ValidateDuplicateSkuId) obj;
        if (!f.g(this.duplicateSkuIds, validateDuplicateSkuId.duplicateSkuIds) || !f.g(this.errorMessage, validateDuplicateSkuId.errorMessage) || !f.g(this.duplicateSkuCount, validateDuplicateSkuId.duplicateSkuCount)) {
            return false;
        }
        return true;
    }

    /**
     * Null means the count was missing from the response, not that it was zero.
     */
    @Nullable
    public final Integer getDuplicateSkuCount() {
        return this.duplicateSkuCount;
    }

    @Nullable
    public final List<String> getDuplicateSkuIds() {
        return this.duplicateSkuIds;
    }

    @Nullable
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Hashes duplicateSkuIds, then errorMessage, then duplicateSkuCount, counting each null as 0.
     * These are the same three fields that equals compares.
     */
    public int hashCode() {
        int hashCode;
        List<String> list = this.duplicateSkuIds;
        int i = 0;
        if (list == null) {
            hashCode = 0;
        } else {
            hashCode = list.hashCode();
        }
        int i2 = hashCode * 31;
        String str = this.errorMessage;
        int hashCode2 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.duplicateSkuCount;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode2 + i;
    }

    @NotNull
    public String toString() {
        return "ValidateDuplicateSkuId(duplicateSkuIds=" + this.duplicateSkuIds + ", errorMessage=" + this.errorMessage + ", duplicateSkuCount=" + this.duplicateSkuCount + ")";
    }
}
