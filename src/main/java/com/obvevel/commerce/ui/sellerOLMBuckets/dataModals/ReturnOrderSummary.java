/*
 * Carries four nullable counts of return orders, which Gson maps from JSON through the
 * @SerializedName keys and which pass between Android components as a Parcelable. writeToParcel
 * and ReturnOrderCreator share a positional layout: a presence flag followed by the value, for
 * each field in constructor order, so the two must change together. equals and hashCode treat two
 * summaries as equal when all four counts match, with null matching only null.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReturnOrderSummary implements Parcelable {
    @SerializedName("forApprovalOrders")
    private final Integer forApprovalOrders;

    @SerializedName("initiatedOrders")
    private final Integer initiatedOrders;

    @SerializedName("receivedOrders")
    private final Integer receivedOrders;

    @SerializedName("shippedOrders")
    private final Integer shippedOrders;

    /**
     * Parameter order is the order in which createFromParcel supplies the parceled values, so it
     * must not be rearranged on its own.
     */
    public ReturnOrderSummary(Integer forApprovalOrders, Integer initiatedOrders, Integer receivedOrders, Integer shippedOrders) {
        this.forApprovalOrders = forApprovalOrders;
        this.initiatedOrders = initiatedOrders;
        this.receivedOrders = receivedOrders;
        this.shippedOrders = shippedOrders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Null writes a lone 0, and a present count writes 1 and then the count. Example:
        // forApprovalOrders 0 with the rest null writes 1, 0, 0, 0, 0, so a zero count comes back
        // as 0 and not as null.
        if(forApprovalOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(forApprovalOrders);
        }

        if(initiatedOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(initiatedOrders);
        }

        if(receivedOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(receivedOrders);
        }

        if(shippedOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(shippedOrders);
        }
    }

    /**
     * The platform looks up this static field by name when unparceling.
     */
    public static final android.os.Parcelable.Creator<ReturnOrderSummary> CREATOR = new ReturnOrderCreator();

    public final Integer getForApprovalOrders() {
        return forApprovalOrders;
    }

    public final Integer getInitiatedOrders() {
        return initiatedOrders;
    }

    public final Integer getReceivedOrders() {
        return receivedOrders;
    }

    public final Integer getShippedOrders() {
        return shippedOrders;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ReturnOrderSummary)) return false;
        ReturnOrderSummary that = (ReturnOrderSummary) other;
        if (!Objects.equals(forApprovalOrders, that.forApprovalOrders)) return false;
        if (!Objects.equals(initiatedOrders, that.initiatedOrders)) return false;
        if (!Objects.equals(receivedOrders, that.receivedOrders)) return false;
        if (!Objects.equals(shippedOrders, that.shippedOrders)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: counts 1, null, null, 2 give 1, then 31, then 961, then 961 × 31 + 2 =
        // 29793.
        int result = 0;
        result = result * 31 + (forApprovalOrders != null ? forApprovalOrders.hashCode() : 0);
        result = result * 31 + (initiatedOrders != null ? initiatedOrders.hashCode() : 0);
        result = result * 31 + (receivedOrders != null ? receivedOrders.hashCode() : 0);
        result = result * 31 + (shippedOrders != null ? shippedOrders.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ReturnOrder(forApprovalOrders=" + forApprovalOrders + ", initiatedOrders=" + initiatedOrders + ", receivedOrders=" + receivedOrders + ", shippedOrders=" + shippedOrders + ")";
    }

    public static final class ReturnOrderCreator implements Parcelable.Creator<ReturnOrderSummary> {
        public ReturnOrderSummary createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each ternary reads its flag first and
            // reads a value only after a non-zero flag. This mirrors writeToParcel field by field.
            return new ReturnOrderSummary(
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt()
            );
        }

        /**
         * Supplies a typed array of the requested size with every entry null.
         */
        public ReturnOrderSummary[] newArray(int size) {
            return new ReturnOrderSummary[size];
        }
    }
}
