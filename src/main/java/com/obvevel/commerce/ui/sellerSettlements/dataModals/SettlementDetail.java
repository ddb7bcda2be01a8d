/*
 * Represents one settlement record with seventeen fields: fourteen reference, date, status and
 * remark strings plus three int amounts. Gson fills the fields from the JSON keys in the
 * annotations. The class is an immutable Parcelable whose writeToParcel and ParcelCreator must
 * agree field for field, in order. equals and hashCode use every field, comparing the ints by
 * value and the strings with Objects.equals. The constructor does no null checks even though the
 * strings are marked not-null, and hashCode depends on them being non-null.
 */
package com.obvevel.commerce.ui.sellerSettlements.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettlementDetail implements Parcelable {
    /**
     * Public static CREATOR field that Android looks up by name when it rebuilds a
     * SettlementDetail from a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<SettlementDetail> CREATOR = new ParcelCreator();
    @SerializedName("customerReferenceNo")
    @NotNull
    private final String customerReferenceNo;
    @SerializedName("failedReason")
    @NotNull
    private final String failedReason;
    @SerializedName("instrumentNumber")
    @NotNull
    private final String instrumentNumber;
    /**
     * This amount and the other two are held as int, so they carry only whole numbers; equals
     * compares them with != and hashCode adds them unhashed.
     */
    @SerializedName("netSettlementAmount")
    private final int netSettlementAmount;
    @SerializedName("orderType")
    @NotNull
    private final String orderType;
    @SerializedName("remarks")
    @NotNull
    private final String remarks;
    @SerializedName("setlementFileValidationComment")
    @NotNull
    private final String setlementFileValidationComment;
    @SerializedName("settledValue")
    private final int settledValue;
    @SerializedName("settlementAmount")
    private final int settlementAmount;
    @SerializedName("settlementDate")
    @NotNull
    private final String settlementDate;
    @SerializedName("settlementId")
    @NotNull
    private final String settlementId;
    @SerializedName("settlementInitiatedDate")
    @NotNull
    private final String settlementInitiatedDate;
    @SerializedName("settlementRemarks")
    @NotNull
    private final String settlementRemarks;
    @SerializedName("settlementStatus")
    @NotNull
    private final String settlementStatus;
    @SerializedName("settlementValidationInputStatus")
    @NotNull
    private final String settlementValidationInputStatus;
    @SerializedName("utr")
    @NotNull
    private final String utr;
    @SerializedName("utrDate")
    @NotNull
    private final String utrDate;

    /**
     * Takes all seventeen values positionally in field-declaration order. ParcelCreator passes
     * them in this order, so adding or moving a parameter means updating it and writeToParcel
     * together.
     */
    public SettlementDetail(@NotNull String customerReferenceNo, @NotNull String failedReason,
            @NotNull String instrumentNumber, int netSettlementAmount, @NotNull String orderType,
            @NotNull String remarks, @NotNull String setlementFileValidationComment, int settledValue,
            int settlementAmount, @NotNull String settlementDate, @NotNull String settlementId,
            @NotNull String settlementInitiatedDate, @NotNull String settlementRemarks,
            @NotNull String settlementStatus, @NotNull String settlementValidationInputStatus, @NotNull String utr,
            @NotNull String utrDate) {
        // Stores each argument as given, without copying or validation; all fields are final, so
        // the object never changes after construction.
        this.customerReferenceNo = customerReferenceNo;
        this.failedReason = failedReason;
        this.instrumentNumber = instrumentNumber;
        this.netSettlementAmount = netSettlementAmount;
        this.orderType = orderType;
        this.remarks = remarks;
        this.setlementFileValidationComment = setlementFileValidationComment;
        this.settledValue = settledValue;
        this.settlementAmount = settlementAmount;
        this.settlementDate = settlementDate;
        this.settlementId = settlementId;
        this.settlementInitiatedDate = settlementInitiatedDate;
        this.settlementRemarks = settlementRemarks;
        this.settlementStatus = settlementStatus;
        this.settlementValidationInputStatus = settlementValidationInputStatus;
        this.utr = utr;
        this.utrDate = utrDate;
    }

    @Override
    public final int hashCode() {
        // Chains multiplier 31 over the fields in declaration order. Strings contribute hashCode()
        // with no null check, so a null string field makes this method throw NullPointerException.
        int result = customerReferenceNo.hashCode() * 31;
        result = (failedReason.hashCode() + result) * 31;
        // Ints go in as their own value. With instrumentNumber hashing to h and
        // netSettlementAmount 500, this step yields ((h + result) * 31 + 500) * 31; overflow wraps
        // silently.
        result = ((instrumentNumber.hashCode() + result) * 31 + netSettlementAmount) * 31;
        result = (orderType.hashCode() + result) * 31;
        result = (remarks.hashCode() + result) * 31;
        // settledValue and then settlementAmount are added the same way, each followed by a
        // multiply by 31 before the next field.
        result = (((setlementFileValidationComment.hashCode() + result) * 31 + settledValue) * 31
                + settlementAmount) * 31;
        result = (settlementDate.hashCode() + result) * 31;
        result = (settlementId.hashCode() + result) * 31;
        result = (settlementInitiatedDate.hashCode() + result) * 31;
        result = (settlementRemarks.hashCode() + result) * 31;
        result = (settlementStatus.hashCode() + result) * 31;
        result = (settlementValidationInputStatus.hashCode() + result) * 31;
        result = (utr.hashCode() + result) * 31;
        // The last field, utrDate, is added without a trailing multiply.
        return utrDate.hashCode() + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints every field in declaration order, with ints in decimal, as
        // SettlementDetail(name=value, ...).
        StringBuilder builder = new StringBuilder("SettlementDetail(customerReferenceNo=");
        builder.append(customerReferenceNo);
        builder.append(", failedReason=");
        builder.append(failedReason);
        builder.append(", instrumentNumber=");
        builder.append(instrumentNumber);
        builder.append(", netSettlementAmount=");
        builder.append(netSettlementAmount);
        builder.append(", orderType=");
        builder.append(orderType);
        builder.append(", remarks=");
        builder.append(remarks);
        builder.append(", setlementFileValidationComment=");
        builder.append(setlementFileValidationComment);
        builder.append(", settledValue=");
        builder.append(settledValue);
        builder.append(", settlementAmount=");
        builder.append(settlementAmount);
        builder.append(", settlementDate=");
        builder.append(settlementDate);
        builder.append(", settlementId=");
        builder.append(settlementId);
        builder.append(", settlementInitiatedDate=");
        builder.append(settlementInitiatedDate);
        builder.append(", settlementRemarks=");
        builder.append(settlementRemarks);
        builder.append(", settlementStatus=");
        builder.append(settlementStatus);
        builder.append(", settlementValidationInputStatus=");
        builder.append(settlementValidationInputStatus);
        builder.append(", utr=");
        builder.append(utr);
        builder.append(", utrDate=");
        builder.append(utrDate);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettlementDetail)) {
            return false;
        }
        SettlementDetail that = (SettlementDetail) other;
        // Fields are checked in declaration order and the first mismatch returns false. Each check
        // matches one term in hashCode, so equal objects hash alike.
        if (!Objects.equals(customerReferenceNo, that.customerReferenceNo)) {
            return false;
        }
        if (!Objects.equals(failedReason, that.failedReason)) {
            return false;
        }
        if (!Objects.equals(instrumentNumber, that.instrumentNumber)) {
            return false;
        }
        // Primitive ints compare by value directly, without boxing through Objects.equals.
        if (netSettlementAmount != that.netSettlementAmount) {
            return false;
        }
        if (!Objects.equals(orderType, that.orderType)) {
            return false;
        }
        if (!Objects.equals(remarks, that.remarks)) {
            return false;
        }
        if (!Objects.equals(setlementFileValidationComment, that.setlementFileValidationComment)) {
            return false;
        }
        if (settledValue != that.settledValue) {
            return false;
        }
        if (settlementAmount != that.settlementAmount) {
            return false;
        }
        if (!Objects.equals(settlementDate, that.settlementDate)) {
            return false;
        }
        if (!Objects.equals(settlementId, that.settlementId)) {
            return false;
        }
        if (!Objects.equals(settlementInitiatedDate, that.settlementInitiatedDate)) {
            return false;
        }
        if (!Objects.equals(settlementRemarks, that.settlementRemarks)) {
            return false;
        }
        if (!Objects.equals(settlementStatus, that.settlementStatus)) {
            return false;
        }
        if (!Objects.equals(settlementValidationInputStatus, that.settlementValidationInputStatus)) {
            return false;
        }
        if (!Objects.equals(utr, that.utr)) {
            return false;
        }
        if (!Objects.equals(utrDate, that.utrDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        // Writes fourteen strings and three ints in declaration order. The ints sit at positions
        // 4, 8 and 9, and createFromParcel calls readInt at exactly those positions.
        out.writeString(this.customerReferenceNo);
        out.writeString(this.failedReason);
        out.writeString(this.instrumentNumber);
        out.writeInt(this.netSettlementAmount);
        out.writeString(this.orderType);
        out.writeString(this.remarks);
        out.writeString(this.setlementFileValidationComment);
        out.writeInt(this.settledValue);
        out.writeInt(this.settlementAmount);
        out.writeString(this.settlementDate);
        out.writeString(this.settlementId);
        out.writeString(this.settlementInitiatedDate);
        out.writeString(this.settlementRemarks);
        out.writeString(this.settlementStatus);
        out.writeString(this.settlementValidationInputStatus);
        out.writeString(this.utr);
        out.writeString(this.utrDate);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so each read consumes the next written value.
            // Swapping a readString and a readInt here would misread the parcel from that point
            // on.
            return new SettlementDetail(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Android calls this to allocate a typed array when it reads an array of this type.
            return new SettlementDetail[size];
        }
    }
}
