/*
 * Holds one manifest order as parsed from JSON by Gson and passes it between Android components as
 * a Parcelable. Gson fills each final field from the JSON key named in its @SerializedName.
 * writeToParcel and OrderDataCreator.createFromParcel must walk the nine fields in the same order:
 * strings go straight into the parcel, and each nullable number is preceded by an int flag that is
 * 0 for null. equals, hashCode and toString cover all nine fields, so two instances built from the
 * same JSON compare equal.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.m0;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class ManifestOrder implements Parcelable {

    /**
     * Android finds the unmarshalling factory through this field by name, so it must stay public,
     * static and called CREATOR.
     */
    @NotNull
    public static final Parcelable.Creator<ManifestOrder> CREATOR = new OrderDataCreator();

    /**
     * The strings in these annotations must match the server's JSON keys exactly; renaming a Java
     * field leaves parsing unchanged, but changing a key string stops that field from being
     * filled.
     */
    @SerializedName("awb")

    @Nullable
    private final String awb;
    @SerializedName("noOfParcels")
    @Nullable
    private final Integer noOfParcels;
    @SerializedName("orderDate")
    @Nullable
    private final String orderDate;
    @SerializedName("orderDetails")
    @Nullable
    private final String orderDetails;
    @SerializedName("orderId")
    @Nullable
    private final String orderId;
    @SerializedName("orderStatus")
    @Nullable
    private final String orderStatus;
    @SerializedName("sellerColorText")
    @Nullable
    private final String sellerColorText;
    @SerializedName("orderValue")
    @Nullable
    private final Double orderValue;
    @SerializedName("orderWeight")
    @Nullable
    private final Double orderWeight;

    /**
     * Stores each argument as given, null included; nothing is checked or defaulted, so every
     * getter may return null.
     */
    public ManifestOrder(@Nullable String awb,
                      @Nullable Integer noOfParcels,
                      @Nullable String orderDate,
                      @Nullable String orderDetails,
                      @Nullable String orderId,
                      @Nullable String orderStatus,
                      @Nullable String sellerColorText,
                      @Nullable Double orderValue,
                      @Nullable Double orderWeight) {
        this.awb=awb;
        this.noOfParcels=noOfParcels;
        this.orderDate=orderDate;
        this.orderDetails=orderDetails;
        this.orderId=orderId;
        this.orderStatus=orderStatus;
        this.sellerColorText=sellerColorText;
        this.orderValue=orderValue;
        this.orderWeight=orderWeight;
    }


    /**
     * Gives callers, including Gson, an instance with all nine fields null.
     */
    public ManifestOrder() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Nullable
    public final String getAwb() {
        return this.awb;
    }

    @Nullable
    public final Integer getNoOfParcels() {
        return this.noOfParcels;
    }

    @Nullable
    public final String getOrderId() {
        return this.orderId;
    }

    @Nullable
    public final String getOrderStatus() {
        return this.orderStatus;
    }

    @Nullable
    public final String getSellerColorText() {
        return this.sellerColorText;
    }

    @Nullable
    public final Double getOrderValue() {
        return this.orderValue;
    }

    @Nullable
    public final Double getOrderWeight() {
        return this.orderWeight;
    }

    public static final class OrderDataCreator implements Parcelable.Creator<ManifestOrder> {

        @Override
        public ManifestOrder createFromParcel(Parcel input) {
            // Java evaluates arguments left to right, so these reads run in the order
            // writeToParcel wrote. Each nullable number begins with a flag int: 0 means null and
            // nothing more is read for that field; any other value means the number follows. For
            // example, a flag of 1 followed by 3 yields noOfParcels 3, and a flag of 0 leaves it
            // null.
            return new ManifestOrder(input.readString(), input.readInt() == 0 ? null : Integer.valueOf(input.readInt()), input.readString(), input.readString(), input.readString(), input.readString(), input.readString(), input.readInt() == 0 ? null : Double.valueOf(input.readDouble()), input.readInt() == 0 ? null : Double.valueOf(input.readDouble()));
        }

        @Override
        public ManifestOrder[] newArray(int i) {
            // Returns an array of the requested length with every slot null, for Parcel code that
            // reads typed arrays.
            return new ManifestOrder[i];
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestOrder)) {
            return false;
        }
        ManifestOrder orderData = (ManifestOrder) obj;
        // Compares all nine fields pairwise through f.g; the instanceof check above has already
        // turned away null and other types.
        return f.g(this.awb, orderData.awb) && f.g(this.noOfParcels, orderData.noOfParcels) && f.g(this.orderDate, orderData.orderDate) && f.g(this.orderDetails, orderData.orderDetails) && f.g(this.orderId, orderData.orderId) && f.g(this.orderStatus, orderData.orderStatus) && f.g(this.sellerColorText, orderData.sellerColorText) && f.g(this.orderValue, orderData.orderValue) && f.g(this.orderWeight, orderData.orderWeight);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds eight fields with multiplier 31, counting a null field as 0, and int overflow
        // simply wraps. With every field null the result is 0; with only orderValue set it is
        // orderValue.hashCode() * 31.
        int hashCode = (((((((((((((((this.awb == null ? 0 : this.awb.hashCode()) * 31) + (this.noOfParcels == null ? 0 : this.noOfParcels.hashCode())) * 31) + (this.orderDate == null ? 0 : this.orderDate.hashCode())) * 31) + (this.orderDetails == null ? 0 : this.orderDetails.hashCode())) * 31) + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31) + (this.orderStatus == null ? 0 : this.orderStatus.hashCode())) * 31) + (this.sellerColorText == null ? 0 : this.sellerColorText.hashCode())) * 31) + (this.orderValue == null ? 0 : this.orderValue.hashCode())) * 31;
        // orderWeight is added last without a further multiply, so with only orderWeight set the
        // hash equals orderWeight.hashCode().
        if (this.orderWeight != null) {
            i = this.orderWeight.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        String awb = this.awb;
        Integer noOfParcels = this.noOfParcels;
        String orderDate = this.orderDate;
        String orderDetails = this.orderDetails;
        String orderId = this.orderId;
        String orderStatus = this.orderStatus;
        String sellerColorText = this.sellerColorText;
        Double orderValue = this.orderValue;
        Double orderWeight = this.orderWeight;
        return "OrderData(awb=" + awb + ", noOfParcels=" + noOfParcels + ", orderDate=" + orderDate + ", orderDetails=" + orderDetails + ", orderId=" + orderId + ", orderStatus=" + orderStatus + ", sellerColorText=" + sellerColorText + ", orderValue=" + orderValue + ", orderWeight=" + orderWeight + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeString(this.awb);
        Integer noOfParcels = this.noOfParcels;
        // A bare 0 marks null; the reader then skips the value read for this field.
        if (noOfParcels == null) {
            parcel.writeInt(0);
        } else {
            // Passes the flag 1 and the count to s.g; the reader expects a nonzero flag here
            // followed by a second readInt.
            androidx.camera.core.s.g(parcel, 1, noOfParcels);
        }
        parcel.writeString(this.orderDate);
        parcel.writeString(this.orderDetails);
        parcel.writeString(this.orderId);
        parcel.writeString(this.orderStatus);
        parcel.writeString(this.sellerColorText);
        Double orderValue = this.orderValue;
        if (orderValue == null) {
            parcel.writeInt(0);
        } else {
            // The reader expects a nonzero flag then readDouble for orderValue, and the same again
            // for orderWeight, so these two blocks must keep this order.
            m0.g(parcel, 1, orderValue);
        }
        Double orderWeight = this.orderWeight;
        if (orderWeight == null) {
            parcel.writeInt(0);
        } else {
            m0.g(parcel, 1, orderWeight);
        }
    }
}
