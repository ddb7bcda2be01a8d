/*
 * Holds one warehouse record read from JSON through Gson's SerializedName keys, with an optional
 * nested WareHouseAddressDetails, and passes it between Android components as a Parcelable.
 * writeToParcel and WareHouseAddressCreator.createFromParcel share one field order: hub id, the
 * off-boarded flag, seven more strings, then a marker int and the details' own layout. The
 * nullable Boolean and the nested object each travel behind a leading int marker, 0 for null, so a
 * round trip keeps null apart from false or an empty object. equals and hashCode walk the same ten
 * fields in that same order, so equal instances hash alike.
 */
package com.obvevel.commerce.ui.ims.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.a;

import androidx.activity.result.c;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WareHouseAddress implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<WareHouseAddress> CREATOR = new WareHouseAddressCreator();
    @SerializedName("address")
    @Nullable
    private final WareHouseAddressDetails address;
    @SerializedName("addressId")
    @Nullable
    private final String addressId;
    @SerializedName("hubId")
    @Nullable
    private final String hubId;
    @SerializedName("hubName")
    @Nullable
    private final String hubName;
    @SerializedName("id")
    @Nullable
    private final String id;
    @SerializedName("orgId")
    @Nullable
    private final String orgId;
    /**
     * Nullable so that a missing value stays null. The JSON key is isOffBoarded while the field
     * drops the prefix.
     */
    @SerializedName("isOffBoarded")
    @Nullable
    private final Boolean offBoarded;
    @SerializedName("warehouseId")
    @Nullable
    private final String warehouseId;
    @SerializedName("warehouseName")
    @Nullable
    private final String warehouseName;
    @SerializedName("warehouseStatus")
    @Nullable
    private final String warehouseStatus;

    /**
     * Sets offBoarded to FALSE rather than null and leaves every other field null. When Gson
     * builds through this constructor, a JSON object without isOffBoarded therefore keeps the flag
     * FALSE.
     */
    public WareHouseAddress() {
        this(null, Boolean.FALSE, null, null, null, null, null, null, null, null);
    }

    /**
     * The creator passes parcel values back in this argument order, so the argument order must
     * stay in step with the read order in createFromParcel.
     */
    public WareHouseAddress(@Nullable String hubId, @Nullable Boolean offBoarded, @Nullable String warehouseId, @Nullable String warehouseStatus, @Nullable String hubName, @Nullable String id, @Nullable String warehouseName, @Nullable String orgId, @Nullable String addressId, @Nullable WareHouseAddressDetails address) {
        this.hubId = hubId;
        this.offBoarded = offBoarded;
        this.warehouseId = warehouseId;
        this.warehouseStatus = warehouseStatus;
        this.hubName = hubName;
        this.id = id;
        this.warehouseName = warehouseName;
        this.orgId = orgId;
        this.addressId = addressId;
        this.address = address;
    }

    public static final class WareHouseAddressCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            WareHouseAddressDetails address;
            String hubId = parcel.readString();
            // Reads the marker int first, and only a nonzero marker is followed by a second int,
            // where nonzero means TRUE. With marker 0 no second int is consumed, so warehouseId is
            // read straight after the marker.
            Boolean offBoarded = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String warehouseId = parcel.readString();
            String warehouseStatus = parcel.readString();
            String hubName = parcel.readString();
            String id = parcel.readString();
            String warehouseName = parcel.readString();
            String orgId = parcel.readString();
            String addressId = parcel.readString();
            // Marker 0 means the writer stored no details and nothing follows. Otherwise the rest
            // of the parcel belongs to WareHouseAddressDetails.CREATOR, which reads its values in
            // its own constructor order.
            if (parcel.readInt() == 0) {
                address = null;
            } else {
                address = WareHouseAddressDetails.CREATOR.createFromParcel(parcel);
            }
            return new WareHouseAddress(hubId, offBoarded, warehouseId, warehouseStatus, hubName, id, warehouseName, orgId, addressId, address);
        }

        @Override
        public final Object[] newArray(int size) {
            // Gives Parcel a typed array of the requested size, with every slot null until it is
            // filled.
            return new WareHouseAddress[size];
        }
    }

    @Nullable
    public final WareHouseAddressDetails getAddress() {
        return this.address;
    }

    @Nullable
    public final String getWarehouseId() {
        return this.warehouseId;
    }

    @Nullable
    public final String getWarehouseName() {
        return this.warehouseName;
    }

    @Nullable
    public final String getWarehouseStatus() {
        return this.warehouseStatus;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(@Nullable Object other) {
        // Identity returns true at once, and null or any other type fails the instanceof check.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WareHouseAddress)) {
            return false;
        }
        WareHouseAddress wareHouseAddress = (WareHouseAddress) other;
        // The ten fields are checked one at a time in constructor order, and the method returns
        // false at the first pair that f.g does not accept. address is checked last.
        if (!f.g(this.hubId, wareHouseAddress.hubId)) {
            return false;
        }
        if (!f.g(this.offBoarded, wareHouseAddress.offBoarded)) {
            return false;
        }
        if (!f.g(this.warehouseId, wareHouseAddress.warehouseId)) {
            return false;
        }
        if (!f.g(this.warehouseStatus, wareHouseAddress.warehouseStatus)) {
            return false;
        }
        if (!f.g(this.hubName, wareHouseAddress.hubName)) {
            return false;
        }
        if (!f.g(this.id, wareHouseAddress.id)) {
            return false;
        }
        if (!f.g(this.warehouseName, wareHouseAddress.warehouseName)) {
            return false;
        }
        if (!f.g(this.orgId, wareHouseAddress.orgId)) {
            return false;
        }
        if (!f.g(this.addressId, wareHouseAddress.addressId)) {
            return false;
        }
        if (!f.g(this.address, wareHouseAddress.address)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hubIdHash;
        String hubId = this.hubId;
        // Folds each field as (result + hash) * 31, with null counting as 0. An instance whose
        // fields are all null hashes to 0. The default constructor's FALSE flag contributes
        // Boolean's 1237 multiplied by 31 eight times, and int overflow wraps the value.
        int addressHash = 0;
        if (hubId == null) {
            hubIdHash = 0;
        } else {
            hubIdHash = hubId.hashCode();
        }
        int result = hubIdHash * 31;
        Boolean offBoarded = this.offBoarded;
        result = (result + (offBoarded == null ? 0 : offBoarded.hashCode())) * 31;
        String warehouseId = this.warehouseId;
        result = (result + (warehouseId == null ? 0 : warehouseId.hashCode())) * 31;
        String warehouseStatus = this.warehouseStatus;
        result = (result + (warehouseStatus == null ? 0 : warehouseStatus.hashCode())) * 31;
        String hubName = this.hubName;
        result = (result + (hubName == null ? 0 : hubName.hashCode())) * 31;
        String id = this.id;
        result = (result + (id == null ? 0 : id.hashCode())) * 31;
        String warehouseName = this.warehouseName;
        result = (result + (warehouseName == null ? 0 : warehouseName.hashCode())) * 31;
        String orgId = this.orgId;
        result = (result + (orgId == null ? 0 : orgId.hashCode())) * 31;
        String addressId = this.addressId;
        result = (result + (addressId == null ? 0 : addressId.hashCode())) * 31;
        WareHouseAddressDetails wareHouseAddressDetails = this.address;
        if (wareHouseAddressDetails != null) {
            addressHash = wareHouseAddressDetails.hashCode();
        }
        // address is added after the last multiply, so its hash enters the sum unscaled.
        return result + addressHash;
    }

    @NotNull
    public String toString() {
        // The label isOffBoarded follows the JSON key, not the field name. Appending the nested
        // address prints its own toString, or "null" when it is absent.
        StringBuilder builder = new StringBuilder();
        builder.append("WareHouseAddress(hubId=");
        builder.append(this.hubId);
        builder.append(", isOffBoarded=");
        builder.append(this.offBoarded);
        builder.append(", warehouseId=");
        c.i(builder, this.warehouseId, ", warehouseStatus=", this.warehouseStatus, ", hubName=");
        c.i(builder, this.hubName, ", id=", this.id, ", warehouseName=");
        c.i(builder, this.warehouseName, ", orgId=", this.orgId, ", addressId=");
        return builder.append(this.addressId).append(", address=").append(this.address).append(")").toString();
    }

    /**
     * Must mirror createFromParcel write for write. Adding, dropping or reordering a write here
     * shifts every later read.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.hubId);
        Boolean bool = this.offBoarded;
        // A null flag writes only marker 0, and the reader then skips the value int. The non-null
        // branch must therefore leave marker 1 followed by the flag as an int.
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            a.h(parcel, 1, bool);
        }
        parcel.writeString(this.warehouseId);
        parcel.writeString(this.warehouseStatus);
        parcel.writeString(this.hubName);
        parcel.writeString(this.id);
        parcel.writeString(this.warehouseName);
        parcel.writeString(this.orgId);
        parcel.writeString(this.addressId);
        WareHouseAddressDetails wareHouseAddressDetails = this.address;
        // After marker 0 nothing more is written, which matches the reader stopping at the marker.
        // Marker 1 hands the remaining bytes to the details' writeToParcel, and flags are passed
        // through unchanged.
        if (wareHouseAddressDetails == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        wareHouseAddressDetails.writeToParcel(parcel, flags);
    }
}
