/*
 * Describes one manifest row: carrier and seller details, dates, a download link and the list of
 * ManifestOrder entries it covers. Gson fills the fields from JSON, and Creator and writeToParcel
 * flatten the object in a fixed order: seven strings, the order list, five more strings and the
 * isChecked flag. The order list is written inline, each entry through ManifestOrder's own
 * writeToParcel and read back through ManifestOrder.CREATOR, so both classes share one parcel and
 * must stay in step. isChecked is the only mutable field, and it also takes part in equality,
 * hashing and parceling.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class ManifestOrderListData implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<ManifestOrderListData> CREATOR = new Creator();

    @SerializedName("carrierCode")
    @Nullable
    private final String carrierCode;
    @SerializedName("carrierName")
    @Nullable
    private final String carrierName;
    @SerializedName("createdDate")
    @Nullable
    private final String createdDate;
    @SerializedName("carrierLogo")
    @Nullable
    private final String carrierLogo;
    @SerializedName("downloadUrl")
    @Nullable
    private final String downloadUrl;
    @SerializedName("manifestGeneratedDate")
    @Nullable
    private final String manifestGeneratedDate;
    @SerializedName("manifestId")
    @Nullable
    private final String manifestId;
    @SerializedName("orders")
    @Expose
    @Nullable
    private final List<ManifestOrder> orders;
    @SerializedName("pickupWarehouseId")
    @Nullable
    private final String pickupWarehouseId;
    @SerializedName("plannedPickupDate")
    @Nullable
    private final String plannedPickupDate;
    @SerializedName("sellerId")
    @Nullable
    private final String sellerId;
    @SerializedName("sellerName")
    @Nullable
    private final String sellerName;
    @SerializedName("updatedDate")
    @Nullable
    private final String updatedDate;

    /**
     * Public and non-final so UI code can flip it after parsing. Because equals and hashCode
     * include it, flipping it changes the hash, so an instance must not be toggled while it sits
     * in a hash-based set or map key.
     */
    public boolean isChecked;

    /**
     * Keeps the orders list reference itself rather than a copy, so later changes to the caller's
     * list show through getOrders.
     */
    public ManifestOrderListData(@Nullable String carrierCode,
                                 @Nullable String carrierName,
                                 @Nullable String createdDate,
                                 @Nullable String carrierLogo,
                                 @Nullable String downloadUrl,
                                 @Nullable String manifestGeneratedDate,
                                 @Nullable String manifestId,
                                 @Nullable List<ManifestOrder> orders,
                                 @Nullable String pickupWarehouseId,
                                 @Nullable String plannedPickupDate,
                                 @Nullable String sellerId, @Nullable String sellerName,
                                 @Nullable String updatedDate, boolean isChecked) {
        this.carrierCode=carrierCode;
        this.carrierName=carrierName;
        this.createdDate=createdDate;
        this.carrierLogo=carrierLogo;
        this.downloadUrl=downloadUrl;
        this.manifestGeneratedDate=manifestGeneratedDate;
        this.manifestId=manifestId;
        this.orders=orders;
        this.pickupWarehouseId=pickupWarehouseId;
        this.plannedPickupDate=plannedPickupDate;
        this.sellerId=sellerId;
        this.sellerName=sellerName;
        this.updatedDate=updatedDate;
        this.isChecked=isChecked;
    }

    /**
     * Builds an instance with every reference null and isChecked false.
     */
    public ManifestOrderListData() {
        this(null, null, null, null, null, null,null,null,null, null, null, null, null, false);
    }

    @Nullable
    public final String getCarrierName() {
        return this.carrierName;
    }

    @Nullable
    public final String getCarrierLogo() {
        return this.carrierLogo;
    }

    @Nullable
    public final String getManifestGeneratedDate() {
        return this.manifestGeneratedDate;
    }

    @Nullable
    public final String getManifestId() {
        return this.manifestId;
    }

    @Nullable
    public final List<ManifestOrder> getOrders() {
        // Returns the stored list itself, which may be null, empty or shared with whoever built
        // this object.
        return this.orders;
    }

    @Nullable
    public final String getUpdatedDate() {
        return this.updatedDate;
    }

    public static final class Creator implements Parcelable.Creator<ManifestOrderListData> {

        @Override
        public ManifestOrderListData createFromParcel(Parcel input) {
            // The parcel is read strictly in sequence, so these seven strings must be taken before
            // the order list that follows them.
            String carrierCode = input.readString();
            String carrierName = input.readString();
            String createdDate = input.readString();
            String carrierLogo = input.readString();
            String downloadUrl = input.readString();
            String manifestGeneratedDate = input.readString();
            String manifestId = input.readString();
            ArrayList<ManifestOrder> orders = null;
            // A flag of 0 means the list was null. Otherwise a count follows, then that many
            // orders. A count of 0 gives an empty list rather than null, so null and empty both
            // survive a round trip.
            if (input.readInt() != 0) {
                int size = input.readInt();
                orders = new ArrayList<>(size);
                // Each ManifestOrder.CREATOR call consumes that order's own strings and flags from
                // the same parcel. One order read with the wrong length would shift every later
                // read, including the five strings and isChecked below.
                for (int i = 0; i != size; i++) {
                    orders.add(ManifestOrder.CREATOR.createFromParcel(input));
                }
            }
            // The five trailing strings are read left to right in argument order, after the list.
            // The last int turns any nonzero value into isChecked true.
            return new ManifestOrderListData(carrierCode, carrierName, createdDate, carrierLogo, downloadUrl, manifestGeneratedDate, manifestId, orders, input.readString(), input.readString(), input.readString(), input.readString(), input.readString(), input.readInt() != 0);
        }

        @Override
        public ManifestOrderListData[] newArray(int i) {
            return new ManifestOrderListData[i];
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestOrderListData)) {
            return false;
        }
        ManifestOrderListData manifestOrderListData = (ManifestOrderListData) obj;
        // Includes the orders list through f.g and compares isChecked directly, so the same
        // manifest with a different selection state is not equal.
        return f.g(this.carrierCode, manifestOrderListData.carrierCode) && f.g(this.carrierName, manifestOrderListData.carrierName) && f.g(this.createdDate, manifestOrderListData.createdDate) && f.g(this.carrierLogo, manifestOrderListData.carrierLogo) && f.g(this.downloadUrl, manifestOrderListData.downloadUrl) && f.g(this.manifestGeneratedDate, manifestOrderListData.manifestGeneratedDate) && f.g(this.manifestId, manifestOrderListData.manifestId) && f.g(this.orders, manifestOrderListData.orders) && f.g(this.pickupWarehouseId, manifestOrderListData.pickupWarehouseId) && f.g(this.plannedPickupDate, manifestOrderListData.plannedPickupDate) && f.g(this.sellerId, manifestOrderListData.sellerId) && f.g(this.sellerName, manifestOrderListData.sellerName) && f.g(this.updatedDate, manifestOrderListData.updatedDate) && this.isChecked == manifestOrderListData.isChecked;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds twelve fields with multiplier 31, a null field counting as 0; the orders list
        // contributes its own hashCode, which depends on its entries.
        int hashCode = (((((((((((((((((((((((this.carrierCode == null ? 0 : this.carrierCode.hashCode()) * 31) + (this.carrierName == null ? 0 : this.carrierName.hashCode())) * 31) + (this.createdDate == null ? 0 : this.createdDate.hashCode())) * 31) + (this.carrierLogo == null ? 0 : this.carrierLogo.hashCode())) * 31) + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode())) * 31) + (this.manifestGeneratedDate == null ? 0 : this.manifestGeneratedDate.hashCode())) * 31) + (this.manifestId == null ? 0 : this.manifestId.hashCode())) * 31) + (this.orders == null ? 0 : this.orders.hashCode())) * 31) + (this.pickupWarehouseId == null ? 0 : this.pickupWarehouseId.hashCode())) * 31) + (this.plannedPickupDate == null ? 0 : this.plannedPickupDate.hashCode())) * 31) + (this.sellerId == null ? 0 : this.sellerId.hashCode())) * 31) + (this.sellerName == null ? 0 : this.sellerName.hashCode())) * 31;
        if (this.updatedDate != null) {
            i = this.updatedDate.hashCode();
        }
        // updatedDate is added, the total is multiplied by 31 once more, and isChecked adds 1 or
        // 0. With every field null the result is 0 when unchecked and 1 when checked.
        return ((hashCode + i) * 31) + (this.isChecked ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        String carrierCode = this.carrierCode;
        String carrierName = this.carrierName;
        String createdDate = this.createdDate;
        String carrierLogo = this.carrierLogo;
        String downloadUrl = this.downloadUrl;
        String manifestGeneratedDate = this.manifestGeneratedDate;
        String manifestId = this.manifestId;
        List<ManifestOrder> orders = this.orders;
        String pickupWarehouseId = this.pickupWarehouseId;
        String plannedPickupDate = this.plannedPickupDate;
        String sellerId = this.sellerId;
        String sellerName = this.sellerName;
        String updatedDate = this.updatedDate;
        boolean isChecked = this.isChecked;
        return "ManifestOrderListData(carrierCode=" + carrierCode + ", carrierName=" + carrierName + ", createdDate=" + createdDate + ", carrierLogo=" + carrierLogo + ", downloadUrl=" + downloadUrl + ", manifestGeneratedDate=" + manifestGeneratedDate + ", manifestId=" + manifestId + ", orders=" + orders + ", pickupWarehouseId=" + pickupWarehouseId + ", plannedPickupDate=" + plannedPickupDate + ", sellerId=" + sellerId + ", sellerName=" + sellerName + ", updatedDate=" + updatedDate + ", isChecked=" + isChecked + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeString(this.carrierCode);
        parcel.writeString(this.carrierName);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.carrierLogo);
        parcel.writeString(this.downloadUrl);
        parcel.writeString(this.manifestGeneratedDate);
        parcel.writeString(this.manifestId);
        List<ManifestOrder> orders = this.orders;
        // A bare 0 tells the reader the list is null and that no count or entries follow.
        if (orders == null) {
            parcel.writeInt(0);
        } else {
            // Passes the flag 1 and the list to a.e and walks the iterator it returns; the reader
            // expects a nonzero flag, then a count, then each order in turn.
            Iterator iterator = androidx.appcompat.graphics.drawable.a.e(parcel, 1, orders);
            while (iterator.hasNext()) {
                ((ManifestOrder) iterator.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeString(this.pickupWarehouseId);
        parcel.writeString(this.plannedPickupDate);
        parcel.writeString(this.sellerId);
        parcel.writeString(this.sellerName);
        parcel.writeString(this.updatedDate);
        // Written as 1 or 0 to match the readInt() != 0 test in Creator.
        parcel.writeInt(this.isChecked ? 1 : 0);
    }
}
