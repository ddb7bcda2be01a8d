/*
 * Holds one seller charge read from JSON under the keys named in its SerializedName annotations,
 * and lets it move between Android components as a Parcelable. Every field is final and is set
 * only by the full constructor, which both the no-argument constructor and SellerChargeCreator go
 * through. A Parcel carries no field names, so writeToParcel and createFromParcel must visit the
 * fields in exactly the same order with the same null markers. equals and hashCode both walk all
 * 21 fields in declaration order.
 */
package com.obvevel.commerce.ui.sellerSettlements.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerCharge implements Parcelable {
    @SerializedName("chargeType")
    @Nullable
    private final String chargeType;
    @SerializedName("chargeTypeCode")
    @Nullable
    private final String chargeTypeCode;
    @SerializedName("chargesStatus")
    @Nullable
    private final String chargesStatus;
    @SerializedName("createdBy")
    @Nullable
    private final String createdBy;
    @SerializedName("createdDate")
    @Nullable
    private final String createdDate;
    @SerializedName("description")
    @Nullable
    private final String description;
    /**
     * This is a primitive, so it can never be null; it is written to and read from a Parcel as 1
     * or 0.
     */
    @SerializedName("directDeductionFromSettlementFlag")
    private final boolean directDeductionFromSettlementFlag;
    @SerializedName("expectedProcessingDate")
    @Nullable
    private final String expectedProcessingDate;
    @SerializedName("fullyRecovered")
    private final boolean fullyRecovered;
    /**
     * The JSON key "id" lands in chargeId, and toString prints it back under the label "id=".
     */
    @SerializedName("id")
    @Nullable
    private final String chargeId;
    @SerializedName("invoiceDate")
    @Nullable
    private final String invoiceDate;
    @SerializedName("invoiceId")
    @Nullable
    private final String invoiceId;
    /**
     * A null quantity and a quantity of 0 both leave the adapter's title without the "x" suffix.
     */
    @SerializedName("quantity")
    @Nullable
    private final Integer quantity;
    @SerializedName("remainingValue")
    @Nullable
    private final Integer remainingValue;
    @SerializedName("sellerId")
    @Nullable
    private final String sellerId;
    @SerializedName("sellerName")
    @Nullable
    private final String sellerName;
    /**
     * Each element is flattened through its own writeToParcel and rebuilt through
     * SettlementDetail.CREATOR, so the two must agree on their own order.
     */
    @SerializedName("settlementDetails")
    @Nullable
    private final List<SettlementDetail> settlementDetails;
    @SerializedName("solvId")
    @Nullable
    private final String solvId;
    /**
     * This field is nullable, but the no-argument constructor sets it to 0.0, so the adapter still
     * shows an amount ("-" plus the formatted zero) for such an instance.
     */
    @SerializedName("totalChargeableValue")
    @Nullable
    private final Double totalChargeableValue;
    @SerializedName("updatedBy")
    @Nullable
    private final String updatedBy;
    @SerializedName("updatedDate")
    @Nullable
    private final String updatedDate;
    

    /**
     * Takes every field in declaration order; the settlementDetails list is stored by reference.
     */
    public SellerCharge(@Nullable String chargeType, @Nullable String chargeTypeCode, @Nullable String chargesStatus, @Nullable String createdBy, @Nullable String createdDate, @Nullable String description, boolean directDeductionFromSettlementFlag, @Nullable String expectedProcessingDate, boolean fullyRecovered, @Nullable String chargeId, @Nullable String invoiceDate, @Nullable String invoiceId, @Nullable Integer quantity, @Nullable Integer remainingValue, @Nullable String sellerId, @Nullable String sellerName, @Nullable List<SettlementDetail> settlementDetails, @Nullable String solvId, @Nullable Double totalChargeableValue, @Nullable String updatedBy, @Nullable String updatedDate) {
        super();
        this.chargeType = chargeType;
        this.chargeTypeCode = chargeTypeCode;
        this.chargesStatus = chargesStatus;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.description = description;
        this.directDeductionFromSettlementFlag = directDeductionFromSettlementFlag;
        this.expectedProcessingDate = expectedProcessingDate;
        this.fullyRecovered = fullyRecovered;
        this.chargeId = chargeId;
        this.invoiceDate = invoiceDate;
        this.invoiceId = invoiceId;
        this.quantity = quantity;
        this.remainingValue = remainingValue;
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.settlementDetails = settlementDetails;
        this.solvId = solvId;
        this.totalChargeableValue = totalChargeableValue;
        this.updatedBy = updatedBy;
        this.updatedDate = updatedDate;
    }

    @Nullable
    public String getChargeType() {
        return chargeType;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public Integer getQuantity() {
        return quantity;
    }

    @Nullable
    public Double getTotalChargeableValue() {
        return totalChargeableValue;
    }

    /**
     * Sets everything to null or false except totalChargeableValue, which gets 0.0. Gson uses an
     * available no-argument constructor when it builds objects, so a JSON key that is missing
     * keeps the value set here.
     */
    public SellerCharge() {
        this(null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null, null, null, 0D, null, null);
    }

    @Override
    @NotNull
    public String toString() {
        return "SellerCharge(chargeType=" + chargeType + ", chargeTypeCode=" + chargeTypeCode + ", chargesStatus=" + chargesStatus + ", createdBy=" + createdBy + ", createdDate=" + createdDate + ", description=" + description + ", directDeductionFromSettlementFlag=" + directDeductionFromSettlementFlag + ", expectedProcessingDate=" + expectedProcessingDate + ", fullyRecovered=" + fullyRecovered + ", id=" + chargeId + ", invoiceDate=" + invoiceDate + ", invoiceId=" + invoiceId + ", quantity=" + quantity + ", remainingValue=" + remainingValue + ", sellerId=" + sellerId + ", sellerName=" + sellerName + ", settlementDetails=" + settlementDetails + ", solvId=" + solvId + ", totalChargeableValue=" + totalChargeableValue + ", updatedBy=" + updatedBy + ", updatedDate=" + updatedDate + ")";
    }

    /**
     * The Parcelable framework looks up this public static CREATOR to rebuild instances from a
     * Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<SellerCharge> CREATOR = new SellerChargeCreator();


    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // The order of these writes is the wire format; SellerChargeCreator reads the values back
        // in the same sequence.
        dest.writeString(chargeType);
        dest.writeString(chargeTypeCode);
        dest.writeString(chargesStatus);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(description);
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero int reads back as
        // true.
        dest.writeInt(directDeductionFromSettlementFlag ? 1 : 0);
        dest.writeString(expectedProcessingDate);
        dest.writeInt(fullyRecovered ? 1 : 0);
        dest.writeString(chargeId);
        dest.writeString(invoiceDate);
        dest.writeString(invoiceId);
        // Nullable numbers use a marker int: 0 for null, otherwise 1 followed by the value. So
        // quantity 3 writes 1 then 3, and null writes just 0.
        if (quantity == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(quantity);
        }
        if (remainingValue == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(remainingValue);
        }
        dest.writeString(sellerId);
        dest.writeString(sellerName);
        // The list is written as a marker, then its size, then each detail in iteration order. A
        // null list writes only 0, and a null element would throw NullPointerException here.
        if (settlementDetails == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(settlementDetails.size());
            Iterator<SettlementDetail> iterator = settlementDetails.iterator();

            while(iterator.hasNext()) {
                SettlementDetail detail = iterator.next();
                detail.writeToParcel(dest, flags);
            }
        }

        dest.writeString(solvId);
        // A value of 0.0 still writes marker 1, so it reads back as 0.0 and not as null.
        if (totalChargeableValue == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(totalChargeableValue);
        }

        // These two strings are written last, and the creator reads them as the final two
        // constructor arguments.
        dest.writeString(updatedBy);
        dest.writeString(updatedDate);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the flattened content holds file descriptors.
        return 0;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        // The method returns false at the first field whose pair fails f.g or, for the two
        // booleans, differs by !=; it returns true only when all 21 fields pass.
        if (this == other) {
            return true;
        } else if (!(other instanceof SellerCharge)) {
            return false;
        } else {
            SellerCharge that = (SellerCharge)other;
            if (!f.g(this.chargeType, that.chargeType)) {
                return false;
            } else if (!f.g(this.chargeTypeCode, that.chargeTypeCode)) {
                return false;
            } else if (!f.g(this.chargesStatus, that.chargesStatus)) {
                return false;
            } else if (!f.g(this.createdBy, that.createdBy)) {
                return false;
            } else if (!f.g(this.createdDate, that.createdDate)) {
                return false;
            } else if (!f.g(this.description, that.description)) {
                return false;
            } else if (this.directDeductionFromSettlementFlag != that.directDeductionFromSettlementFlag) {
                return false;
            } else if (!f.g(this.expectedProcessingDate, that.expectedProcessingDate)) {
                return false;
            } else if (this.fullyRecovered != that.fullyRecovered) {
                return false;
            } else if (!f.g(this.chargeId, that.chargeId)) {
                return false;
            } else if (!f.g(this.invoiceDate, that.invoiceDate)) {
                return false;
            } else if (!f.g(this.invoiceId, that.invoiceId)) {
                return false;
            } else if (!f.g(this.quantity, that.quantity)) {
                return false;
            } else if (!f.g(this.remainingValue, that.remainingValue)) {
                return false;
            } else if (!f.g(this.sellerId, that.sellerId)) {
                return false;
            } else if (!f.g(this.sellerName, that.sellerName)) {
                return false;
            } else if (!f.g(this.settlementDetails, that.settlementDetails)) {
                return false;
            } else if (!f.g(this.solvId, that.solvId)) {
                return false;
            } else if (!f.g(this.totalChargeableValue, that.totalChargeableValue)) {
                return false;
            } else if (!f.g(this.updatedBy, that.updatedBy)) {
                return false;
            } else {
                return f.g(this.updatedDate, that.updatedDate);
            }
        }
    }


    @Override
    public int hashCode() {
        // Each field adds its hash (0 for null, 1 or 0 for booleans) and the sum is multiplied by
        // 31 before the next field, so the first field ends up weighted by 31^20 and int overflow
        // wraps silently. The no-argument instance hashes to 0, because every field contributes 0,
        // including 0.0, whose Double hash is 0.
        int result = (this.chargeType == null ? 0 : this.chargeType.hashCode()) * 31;
        String text = this.chargeTypeCode;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.chargesStatus;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.createdBy;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.createdDate;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.description;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result = (result + (this.directDeductionFromSettlementFlag ? 1 : 0)) * 31;
        text = this.expectedProcessingDate;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result = (result + (this.fullyRecovered ? 1 : 0)) * 31;
        text = this.chargeId;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.invoiceDate;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.invoiceId;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Integer number = this.quantity;
        result = (result + (number == null ? 0 : number.hashCode())) * 31;
        number = this.remainingValue;
        result = (result + (number == null ? 0 : number.hashCode())) * 31;
        text = this.sellerId;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.sellerName;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        List<SettlementDetail> details = this.settlementDetails;
        result = (result + (details == null ? 0 : details.hashCode())) * 31;
        text = this.solvId;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Double value = this.totalChargeableValue;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        text = this.updatedBy;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.updatedDate;
        return result + (text == null ? 0 : text.hashCode());
    }


    /**
     * Rebuilds a SellerCharge by reading the values in exactly the order writeToParcel wrote them;
     * any drift between the two shifts every later field.
     */
    public static final class SellerChargeCreator implements Parcelable.Creator<SellerCharge> {
        @Override
        public final SellerCharge createFromParcel(Parcel in) {
            String chargeType = in.readString();
            String chargeTypeCode = in.readString();
            String chargesStatus = in.readString();
            String createdBy = in.readString();
            String createdDate = in.readString();
            String description = in.readString();
            boolean directDeduction;
            // Any nonzero int counts as true, which matches the 1 written for true.
            if (in.readInt() != 0) {
                directDeduction = true;
            } else {
                directDeduction = false;
            }

            String expectedProcessingDate = in.readString();
            boolean fullyRecovered;
            if (in.readInt() != 0) {
                fullyRecovered = true;
            } else {
                fullyRecovered = false;
            }

            String chargeId = in.readString();
            String invoiceDate = in.readString();
            String invoiceId = in.readString();
            Integer quantity;
            // A zero marker means null and no value follows; any other marker is followed by the
            // int value.
            if (in.readInt() == 0) {
                quantity = null;
            } else {
                quantity = in.readInt();
            }

            Integer remainingValue;
            if (in.readInt() == 0) {
                remainingValue = null;
            } else {
                remainingValue = in.readInt();
            }

            String sellerId = in.readString();
            String sellerName = in.readString();
            ArrayList<SettlementDetail> details;
            if (in.readInt() == 0) {
                details = null;
            } else {
                int count = in.readInt();

                // The list is sized to the written count and filled by counting down, so a count
                // of 2 runs createFromParcel twice. The result is always an ArrayList, and a
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                for(details = new ArrayList<>(count); count != 0; --count) {
                    details.add(SettlementDetail.CREATOR.createFromParcel(in));
                }
            }

            String solvId = in.readString();
            Double totalChargeableValue;
            // The same zero-or-value marker scheme as for the integers, with readDouble for the
            // value.
            if (in.readInt() == 0) {
                totalChargeableValue = null;
            } else {
                totalChargeableValue = in.readDouble();
            }

            // The last two reads happen inside the argument list; Java evaluates arguments left to
            // right, so updatedBy is read before updatedDate, matching the write order.
            return new SellerCharge(chargeType, chargeTypeCode, chargesStatus, createdBy, createdDate, description, directDeduction, expectedProcessingDate, fullyRecovered, chargeId, invoiceDate, invoiceId, quantity, remainingValue, sellerId, sellerName, details, solvId, totalChargeableValue, in.readString(), in.readString());
        }

        @Override
        public final SellerCharge[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel then fills.
            return new SellerCharge[size];
        }
    }
}
