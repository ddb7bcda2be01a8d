/*
 * Models one order offered for pickup, with buyer, invoice, details, id, value and total weight,
 * as parsed from JSON by Gson and passed between Android components as a Parcelable. writeToParcel
 * emits four strings followed by two nullable doubles, each preceded by a flag int that is 0 for
 * null, and OrderCreator reads them back in that same order. equals and hashCode use all six
 * fields, so two instances parsed from the same JSON compare equal.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.m0;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class PickupOrder implements Parcelable {

    /**
     * Android finds this factory by the field name CREATOR, so the name and the public static
     * modifiers must stay.
     */
    @NotNull
    public static final Parcelable.Creator<PickupOrder> CREATOR = new OrderCreator();

    /**
     * The annotation strings must match the server's JSON keys exactly; a field whose key is
     * absent from the JSON stays null.
     */
    @SerializedName("buyerName")
    @Nullable
    private final String buyerName;
    @SerializedName("invoiceNumber")
    @Nullable
    private final String invoiceNumber;
    @SerializedName("orderDetails")
    @Nullable
    private final String orderDetails;
    @SerializedName("orderId")
    @Nullable
    private final String orderId;
    @SerializedName("orderValue")
    @Nullable
    private final Double orderValue;
    @SerializedName("totalWeight")
    @Nullable
    private final Double totalWeight;

    /**
     * Stores every argument unchanged; no value is validated, so any getter may return null.
     */
    public PickupOrder(@Nullable String buyerName,
                  @Nullable String invoiceNumber,
                  @Nullable String orderDetails,
                  @Nullable String orderId, @Nullable Double orderValue,
                  @Nullable Double totalWeight) {
        this.buyerName=buyerName;
        this.invoiceNumber=invoiceNumber;
        this.orderDetails=orderDetails;
        this.orderId=orderId;
        this.orderValue=orderValue;
        this.totalWeight=totalWeight;
    }

    /**
     * Gives callers, including Gson, an instance with all six fields null.
     */
    public PickupOrder() {
        this(null, null, null, null, null, null);
    }

    @Nullable
    public final String getOrderDetails() {
        return this.orderDetails;
    }

    @Nullable
    public final String getOrderId() {
        return this.orderId;
    }

    @Nullable
    public final Double getOrderValue() {
        return this.orderValue;
    }

    @Nullable
    public final Double getTotalWeight() {
        return this.totalWeight;
    }

    public static final class OrderCreator implements Parcelable.Creator<PickupOrder> {

        @Override
        public PickupOrder createFromParcel(Parcel input) {
            // Arguments run left to right, so the four strings are read before the two flagged
            // doubles. A flag of 0 yields null and skips readDouble; any other flag reads the
            // number that follows.
            return new PickupOrder(input.readString(), input.readString(), input.readString(), input.readString(), input.readInt() == 0 ? null : Double.valueOf(input.readDouble()), input.readInt() == 0 ? null : Double.valueOf(input.readDouble()));
        }

        @Override
        public PickupOrder[] newArray(int i) {
            // Returns an array of the requested length filled with nulls.
            return new PickupOrder[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickupOrder)) {
            return false;
        }
        PickupOrder order = (PickupOrder) obj;
        // Compares all six fields pairwise through f.g after the identity and type checks.
        return f.g(this.buyerName, order.buyerName) && f.g(this.invoiceNumber, order.invoiceNumber) && f.g(this.orderDetails, order.orderDetails) && f.g(this.orderId, order.orderId) && f.g(this.orderValue, order.orderValue) && f.g(this.totalWeight, order.totalWeight);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds five fields with multiplier 31, a null counting as 0; with every field null the
        // hash is 0.
        int hashCode = (((((((((this.buyerName == null ? 0 : this.buyerName.hashCode()) * 31) + (this.invoiceNumber == null ? 0 : this.invoiceNumber.hashCode())) * 31) + (this.orderDetails == null ? 0 : this.orderDetails.hashCode())) * 31) + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31) + (this.orderValue == null ? 0 : this.orderValue.hashCode())) * 31;
        // totalWeight is added last without a further multiply, so with only totalWeight set the
        // hash equals totalWeight.hashCode().
        if (this.totalWeight != null) {
            i = this.totalWeight.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        String buyerName = this.buyerName;
        String invoiceNumber = this.invoiceNumber;
        String orderDetails = this.orderDetails;
        String orderId = this.orderId;
        Double orderValue = this.orderValue;
        Double totalWeight = this.totalWeight;
        return "Order(buyerName=" + buyerName + ", invoiceNumber=" + invoiceNumber + ", orderDetails=" + orderDetails + ", orderId=" + orderId + ", orderValue=" + orderValue + ", totalWeight=" + totalWeight + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeString(this.buyerName);
        parcel.writeString(this.invoiceNumber);
        parcel.writeString(this.orderDetails);
        parcel.writeString(this.orderId);
        Double orderValue = this.orderValue;
        // A bare 0 marks null, and the reader then skips readDouble for this field.
        if (orderValue == null) {
            parcel.writeInt(0);
        } else {
            // Passes the flag 1 and the value to m0.g; the reader expects a nonzero flag followed
            // by readDouble.
            m0.g(parcel, 1, orderValue);
        }
        Double totalWeight = this.totalWeight;
        // Must come after orderValue, because OrderCreator reads totalWeight's flag only after
        // orderValue's.
        if (totalWeight == null) {
            parcel.writeInt(0);
        } else {
            m0.g(parcel, 1, totalWeight);
        }
    }
}
