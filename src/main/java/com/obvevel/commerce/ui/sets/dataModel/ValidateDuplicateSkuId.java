/*
 * A JSON response describing duplicate SKU ids: the duplicate ids, an error message and a
 * duplicate count. No constructor or setter here assigns the private fields, so they stay null
 * unless a JSON deserializer fills them through their serialized names, and any of the getters can
 * return null.
 */
package com.obvevel.commerce.ui.sets.dataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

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

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidateDuplicateSkuId)) {
            return false;
        }
        ValidateDuplicateSkuId validateDuplicateSkuId = (ValidateDuplicateSkuId) other;
        // Two results are equal only when the id list, the message and the count all pass the f.g
        // check, in that order.
        if (!f.g(this.duplicateSkuIds, validateDuplicateSkuId.duplicateSkuIds) || !f.g(this.errorMessage, validateDuplicateSkuId.errorMessage) || !f.g(this.duplicateSkuCount, validateDuplicateSkuId.duplicateSkuCount)) {
            return false;
        }
        return true;
    }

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
     * Each null field counts as 0 in the 31-based chain over ids, message and count.
     */
    public int hashCode() {
        int hashCode;
        List<String> ids = this.duplicateSkuIds;
        int countHash = 0;
        if (ids == null) {
            hashCode = 0;
        } else {
            hashCode = ids.hashCode();
        }
        int idsHash = hashCode * 31;
        String message = this.errorMessage;
        int idsAndMessageHash = (idsHash + (message == null ? 0 : message.hashCode())) * 31;
        Integer count = this.duplicateSkuCount;
        if (count != null) {
            countHash = count.hashCode();
        }
        // Example: null ids and message with a count of 3 give (0 * 31 + 0) * 31 + 3 = 3.
        return idsAndMessageHash + countHash;
    }

    @NotNull
    public String toString() {
        return "ValidateDuplicateSkuId(duplicateSkuIds=" + this.duplicateSkuIds + ", errorMessage=" + this.errorMessage + ", duplicateSkuCount=" + this.duplicateSkuCount + ")";
    }
}
