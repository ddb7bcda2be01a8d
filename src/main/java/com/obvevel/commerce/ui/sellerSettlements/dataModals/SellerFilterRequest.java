/*
 * Carries filter and sort criteria for a seller settlements listing as an immutable object whose
 * fields Gson maps to the JSON keys named in the annotations. Only the date range, settlement id
 * and utr come from a caller, and each is replaced by null when its bit in the mask is set. The
 * amount, status, solvId and solvUser fields are null in every instance either constructor makes,
 * and the sort pair is fixed. equals, hashCode and toString all walk the same eleven fields, so
 * two requests built from equal arguments compare equal and hash alike.
 */
package com.obvevel.commerce.ui.sellerSettlements.dataModals;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerFilterRequest {
    @SerializedName("settlementDateFrom")
    @Nullable
    private final String settlementDateFrom;
    @SerializedName("settlementDateTo")
    @Nullable
    private final String settlementDateTo;
    @SerializedName("settlementId")
    @Nullable
    private final String settlementId;
    /**
     * Neither constructor takes an amount, so this field and settlementMinimumAmount stay null in
     * every instance built here.
     */
    @SerializedName("settlementMaximumAmount")
    @Nullable
    private final Double settlementMaximumAmount;
    @SerializedName("settlementMinimumAmount")
    @Nullable
    private final Double settlementMinimumAmount;
    @SerializedName("settlementStatus")
    @Nullable
    private final String settlementStatus;
    @SerializedName("solvId")
    @Nullable
    private final String solvId;
    @SerializedName("solvUser")
    @Nullable
    private final String solvUser;
    @SerializedName("sortBy")
    @NotNull
    private final String sortBy;
    @SerializedName("sortOrder")
    @NotNull
    private final String sortOrder;
    @SerializedName("utr")
    @Nullable
    private final String utr;

    /**
     * Each set bit in {@code defaultsMask} makes the matching field take its default value
     * instead of the given argument.
     */
    public SellerFilterRequest(String settlementDateFrom, String settlementDateTo, String settlementId, String utr,
            int defaultsMask) {
        // Each ternary tests one bit. A mask of 5 (1 | 4) nulls dateFrom and id while dateTo and
        // utr keep the given values, and a mask of 0 keeps all four arguments.
        String dateFrom = (defaultsMask & 1) != 0 ? null : settlementDateFrom;
        String dateTo = (defaultsMask & 2) != 0 ? null : settlementDateTo;
        String id = (defaultsMask & 4) != 0 ? null : settlementId;
        // The sort fields always take "settlementDate" and "DESCENDING", whatever bits 0x100 and
        // 0x200 hold, and no caller value is ever taken for them.
        String sortByValue = "settlementDate";
        String sortOrderValue = "DESCENDING";
        // utr is controlled by bit 0x400 (1024), so a mask of 1024 on its own nulls only utr.
        String utrValue = (defaultsMask & 0x400) != 0 ? null : utr;
        this.settlementDateFrom = dateFrom;
        this.settlementDateTo = dateTo;
        this.settlementId = id;
        // These five fields have no constructor parameter and are always null; Gson with its
        // default settings leaves null fields out of the JSON it writes.
        this.settlementMaximumAmount = null;
        this.settlementMinimumAmount = null;
        this.settlementStatus = null;
        this.solvId = null;
        this.solvUser = null;
        this.sortBy = sortByValue;
        this.sortOrder = sortOrderValue;
        this.utr = utrValue;
    }

    public SellerFilterRequest() {
        // 2047 is 0x7FF, which sets every bit the constructor reads (1, 2, 4, 0x400) and more.
        // The result has all filters null and sorts by settlementDate in DESCENDING order.
        this(null, null, null, null, 2047);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field adds 0;
        // overflow just wraps. For the no-argument instance every term before sortBy is 0, so the
        // hash depends only on the two sort literals and the null utr.
        int result = (settlementDateFrom == null ? 0 : settlementDateFrom.hashCode()) * 31;
        result = (result + (settlementDateTo == null ? 0 : settlementDateTo.hashCode())) * 31;
        result = (result + (settlementId == null ? 0 : settlementId.hashCode())) * 31;
        result = (result + (settlementMaximumAmount == null ? 0 : settlementMaximumAmount.hashCode())) * 31;
        result = (result + (settlementMinimumAmount == null ? 0 : settlementMinimumAmount.hashCode())) * 31;
        result = (result + (settlementStatus == null ? 0 : settlementStatus.hashCode())) * 31;
        result = (result + (solvId == null ? 0 : solvId.hashCode())) * 31;
        result = (result + (solvUser == null ? 0 : solvUser.hashCode())) * 31;
        // sortBy and sortOrder are hashed without a null check because the constructor always
        // assigns them string literals.
        result = (sortBy.hashCode() + result) * 31;
        result = (sortOrder.hashCode() + result) * 31;
        return result + (utr != null ? utr.hashCode() : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        // Null fields print as the text null, so the default instance shows eight null filters,
        // then sortBy=settlementDate, sortOrder=DESCENDING and utr=null.
        StringBuilder builder = new StringBuilder("SellerFilterRequest(settlementDateFrom=");
        builder.append(settlementDateFrom);
        builder.append(", settlementDateTo=");
        builder.append(settlementDateTo);
        builder.append(", settlementId=");
        builder.append(settlementId);
        builder.append(", settlementMaximumAmount=");
        builder.append(settlementMaximumAmount);
        builder.append(", settlementMinimumAmount=");
        builder.append(settlementMinimumAmount);
        builder.append(", settlementStatus=");
        builder.append(settlementStatus);
        builder.append(", solvId=");
        builder.append(solvId);
        builder.append(", solvUser=");
        builder.append(solvUser);
        builder.append(", sortBy=");
        builder.append(sortBy);
        builder.append(", sortOrder=");
        builder.append(sortOrder);
        builder.append(", utr=");
        builder.append(utr);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The identity check short-cuts the comparison, and instanceof also rejects null.
        // Objects.equals counts two nulls as equal; for the Double amounts it uses Double.equals,
        // under which 0.0 and -0.0 differ and NaN equals NaN.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SellerFilterRequest)) {
            return false;
        }
        SellerFilterRequest that = (SellerFilterRequest) other;
        if (!Objects.equals(settlementDateFrom, that.settlementDateFrom)) {
            return false;
        }
        if (!Objects.equals(settlementDateTo, that.settlementDateTo)) {
            return false;
        }
        if (!Objects.equals(settlementId, that.settlementId)) {
            return false;
        }
        if (!Objects.equals(settlementMaximumAmount, that.settlementMaximumAmount)) {
            return false;
        }
        if (!Objects.equals(settlementMinimumAmount, that.settlementMinimumAmount)) {
            return false;
        }
        if (!Objects.equals(settlementStatus, that.settlementStatus)) {
            return false;
        }
        if (!Objects.equals(solvId, that.solvId)) {
            return false;
        }
        if (!Objects.equals(solvUser, that.solvUser)) {
            return false;
        }
        if (!Objects.equals(sortBy, that.sortBy)) {
            return false;
        }
        if (!Objects.equals(sortOrder, that.sortOrder)) {
            return false;
        }
        if (!Objects.equals(utr, that.utr)) {
            return false;
        }
        return true;
    }
}
