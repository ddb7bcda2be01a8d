/*
 * Holds seven nullable order and document counts that Gson fills from JSON under the keys in each
 * @SerializedName, and lets them move between Android components as a Parcelable. writeToParcel
 * and RetailBulkCreator.createFromParcel share one positional layout: for each field in
 * constructor order, a presence flag int, followed by the value when present. Because the layout
 * is positional, the two methods must change together whenever a field is added, removed or
 * reordered. equals and hashCode compare all seven fields by value, and null matches only null.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are immutable, since every field is final and there are no setters. A null count is
 * kept distinct from zero through a parcel round trip.
 */
public final class RetailBulkSummary implements Parcelable {
    @SerializedName("manifestedOrders")
    private final Integer manifestedOrders;

    @SerializedName("readyToPackOrders")
    private final Integer readyToPackOrders;

    @SerializedName("readyToPickOrders")
    private final Integer readyToPickOrders;

    @SerializedName("readyToShipOrders")
    private final Integer readyToShipOrders;

    @SerializedName("shippedOrders")
    private final Integer shippedOrders;

    @SerializedName("manifestDocuments")
    private final Integer manifestDocuments;

    @SerializedName("pickupOrders")
    private final Integer pickupOrders;

    /**
     * Arguments map to fields by position, and createFromParcel relies on this exact order when it
     * passes in the values it reads.
     */
    public RetailBulkSummary(Integer manifestedOrders, Integer readyToPackOrders, Integer readyToPickOrders, Integer readyToShipOrders, Integer shippedOrders, Integer manifestDocuments, Integer pickupOrders) {
        this.manifestedOrders = manifestedOrders;
        this.readyToPackOrders = readyToPackOrders;
        this.readyToPickOrders = readyToPickOrders;
        this.readyToShipOrders = readyToShipOrders;
        this.shippedOrders = shippedOrders;
        this.manifestDocuments = manifestDocuments;
        this.pickupOrders = pickupOrders;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Each count is written as a flag and then the value. Null writes only 0, and a present
        // count writes 1 and then the number. Example: manifestedOrders 5 with the other six null
        // writes 1, 5, 0, 0, 0, 0, 0, 0, eight ints in all.
        if(manifestedOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(manifestedOrders);
        }

        if(readyToPackOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(readyToPackOrders);
        }

        if(readyToPickOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(readyToPickOrders);
        }

        if(readyToShipOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(readyToShipOrders);
        }

        if(shippedOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(shippedOrders);
        }

        if(manifestDocuments == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(manifestDocuments);
        }

        if(pickupOrders == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(pickupOrders);
        }
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<RetailBulkSummary> CREATOR = new RetailBulkCreator();

    public final Integer getManifestDocuments() {
        return manifestDocuments;
    }

    public final Integer getManifestedOrders() {
        return manifestedOrders;
    }

    public final Integer getReadyToPackOrders() {
        return readyToPackOrders;
    }

    public final Integer getReadyToPickOrders() {
        return readyToPickOrders;
    }

    public final Integer getReadyToShipOrders() {
        return readyToShipOrders;
    }

    public final Integer getShippedOrders() {
        return shippedOrders;
    }

    public final Integer getPickupOrders() {
        return pickupOrders;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(other instanceof RetailBulkSummary)) return false;
        RetailBulkSummary that = (RetailBulkSummary) other;
        if (!Objects.equals(manifestedOrders, that.manifestedOrders)) return false;
        if (!Objects.equals(readyToPackOrders, that.readyToPackOrders)) return false;
        if (!Objects.equals(readyToPickOrders, that.readyToPickOrders)) return false;
        if (!Objects.equals(readyToShipOrders, that.readyToShipOrders)) return false;
        if (!Objects.equals(shippedOrders, that.shippedOrders)) return false;
        if (!Objects.equals(manifestDocuments, that.manifestDocuments)) return false;
        if (!Objects.equals(pickupOrders, that.pickupOrders)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the field's hash, and a null field adds 0. An
        // Integer hashes to its own value, so a summary with only manifestedOrders set to 2 gives
        // 2 × 31^6 = 1775007362. All fields null gives 0, and larger values simply wrap on int
        // overflow.
        int result = 0;
        result = result * 31 + (manifestedOrders != null ? manifestedOrders.hashCode() : 0);
        result = result * 31 + (readyToPackOrders != null ? readyToPackOrders.hashCode() : 0);
        result = result * 31 + (readyToPickOrders != null ? readyToPickOrders.hashCode() : 0);
        result = result * 31 + (readyToShipOrders != null ? readyToShipOrders.hashCode() : 0);
        result = result * 31 + (shippedOrders != null ? shippedOrders.hashCode() : 0);
        result = result * 31 + (manifestDocuments != null ? manifestDocuments.hashCode() : 0);
        result = result * 31 + (pickupOrders != null ? pickupOrders.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "RetailBulk(manifestedOrders=" + manifestedOrders + ", readyToPackOrders=" + readyToPackOrders + ", readyToPickOrders=" + readyToPickOrders + ", readyToShipOrders=" + readyToShipOrders + ", shippedOrders=" + shippedOrders + ", manifestDocuments=" + manifestDocuments + ", toShipPickupIdOrders=" + pickupOrders + ")";
    }

    /**
     * Rebuilds a summary from exactly the int sequence that writeToParcel produced, read in the
     * same order.
     */
    public static final class RetailBulkCreator implements Parcelable.Creator<RetailBulkSummary> {
        public RetailBulkSummary createFromParcel(Parcel in) {
            // Java evaluates arguments left to right. Each ternary therefore reads a flag first,
            // and reads the next int as the value only when that flag is non-zero. A 0 flag
            // consumes nothing more and yields null. The seven pairs here match the seven fields
            // written.
            return new RetailBulkSummary(
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt(),
                in.readInt() == 0 ? null : in.readInt()
            );
        }

        /**
         * The platform calls this to size typed arrays, and every entry starts as null.
         */
        public RetailBulkSummary[] newArray(int size) {
            return new RetailBulkSummary[size];
        }
    }
}
