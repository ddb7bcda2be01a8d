/*
 * Describes a trip as an immutable value that Gson fills from JSON and Android passes along as a
 * Parcelable: driver, contact number, vehicle number, truck type, start and trip dates, trip id
 * and a pickup order count. writeToParcel and the Creator share a fixed layout: driverName, then
 * the optional pickupOrders count, then six strings in declaration order. equals and hashCode
 * cover all eight fields in that same order. pickupOrders, startedOn and tripDate have no getter
 * in this class.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class Trip implements Parcelable {
    @SerializedName("driverName")
    @Nullable
    private final String driverName;
    @SerializedName("pickupOrders")
    @Nullable
    private final Integer pickupOrders;
    @SerializedName("startedOn")
    @Nullable
    private final String startedOn;
    @SerializedName("tripDate")
    @Nullable
    private final String tripDate;
    @SerializedName("tripId")
    @Nullable
    private final String tripId;
    @SerializedName("vehicleNo")
    @Nullable
    private final String vehicleNo;
    @SerializedName("truckType")
    @Nullable
    private final String truckType;
    @SerializedName("driverContactNo")
    @Nullable
    private final String driverContactNo;
    @NotNull
    public static final Parcelable.Creator<Trip> CREATOR = new Creator();

    /**
     * Every field starts as null, so when Gson builds a Trip through this constructor, keys
     * missing from the JSON stay null.
     */
    public Trip() {
        this.driverName = null;
        this.pickupOrders = null;
        this.startedOn = null;
        this.tripDate = null;
        this.tripId = null;
        this.vehicleNo = null;
        this.truckType = null;
        this.driverContactNo = null;
    }

    @Override
    @NotNull
    public final String toString() {
        // Labels follow the field order, starting with driverName and pickupOrders appended
        // directly. StringBuilder appends a null field as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append("Trip(driverName=");
        builder.append(this.driverName);
        builder.append(", pickupOrders=");
        builder.append(this.pickupOrders);
        builder.append(", startedOn=");
        androidx.activity.result.c.i(builder, this.startedOn, ", tripDate=", this.tripDate, ", tripId=");
        androidx.activity.result.c.i(builder, this.tripId, ", vehicleNo=", this.vehicleNo, ", truckType=");
        return android.support.v4.media.a.f(builder, this.truckType, ", driverContactNo=", this.driverContactNo, ")");
    }

    /**
     * All eight values may be null. createFromParcel passes its reads in this parameter order, so
     * reordering the parameters changes which parcel entry lands in which field.
     */
    public Trip(@Nullable String driverName, @Nullable Integer pickupOrders, @Nullable String startedOn, @Nullable String tripDate, @Nullable String tripId, @Nullable String vehicleNo, @Nullable String truckType, @Nullable String driverContactNo) {
        this.driverName = driverName;
        this.pickupOrders = pickupOrders;
        this.startedOn = startedOn;
        this.tripDate = tripDate;
        this.tripId = tripId;
        this.vehicleNo = vehicleNo;
        this.truckType = truckType;
        this.driverContactNo = driverContactNo;
    }

    @Nullable
    public final String getDriverContactNo() {
        return this.driverContactNo;
    }

    @Nullable
    public final String getDriverName() {
        return this.driverName;
    }

    @Nullable
    public final String getTripId() {
        return this.tripId;
    }

    @Nullable
    public final String getTruckType() {
        return this.truckType;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Nullable
    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Trip)) {
            return false;
        } else {
            Trip other = (Trip)o;
            // Fields pass through f.g one by one, from driverName to driverContactNo. The first
            // pair it rejects returns false without checking the rest.
            if (!f.g(this.driverName, other.driverName)) {
                return false;
            } else if (!f.g(this.pickupOrders, other.pickupOrders)) {
                return false;
            } else if (!f.g(this.startedOn, other.startedOn)) {
                return false;
            } else if (!f.g(this.tripDate, other.tripDate)) {
                return false;
            } else if (!f.g(this.tripId, other.tripId)) {
                return false;
            } else if (!f.g(this.vehicleNo, other.vehicleNo)) {
                return false;
            } else if (!f.g(this.truckType, other.truckType)) {
                return false;
            } else {
                return f.g(this.driverContactNo, other.driverContactNo);
            }
        }
    }

    @Override
    public final int hashCode() {
        int absentHash = 0;
        String text = this.driverName;
        int hash;
        if (text == null) {
            hash = 0;
        } else {
            hash = text.hashCode();
        }

        // Each step adds a field's hash to the running total and multiplies by 31, with null
        // adding 0. If only driverContactNo is set, to "a", the result is 0 + 97 = 97. If only
        // driverName is "a", 97 is multiplied by 31 seven times, wrapping in int.
        hash *= 31;
        Integer orders = this.pickupOrders;
        int ordersResult;
        if (orders == null) {
            ordersResult = 0;
        } else {
            ordersResult = orders.hashCode();
        }

        ordersResult = (hash + ordersResult) * 31;
        text = this.startedOn;
        int startedResult;
        if (text == null) {
            startedResult = 0;
        } else {
            startedResult = text.hashCode();
        }

        startedResult = (ordersResult + startedResult) * 31;
        text = this.tripDate;
        int dateResult;
        if (text == null) {
            dateResult = 0;
        } else {
            dateResult = text.hashCode();
        }

        dateResult = (startedResult + dateResult) * 31;
        text = this.tripId;
        int tripIdResult;
        if (text == null) {
            tripIdResult = 0;
        } else {
            tripIdResult = text.hashCode();
        }

        tripIdResult = (dateResult + tripIdResult) * 31;
        text = this.vehicleNo;
        int vehicleResult;
        if (text == null) {
            vehicleResult = 0;
        } else {
            vehicleResult = text.hashCode();
        }

        vehicleResult = (tripIdResult + vehicleResult) * 31;
        text = this.truckType;
        int truckResult;
        if (text == null) {
            truckResult = 0;
        } else {
            truckResult = text.hashCode();
        }

        truckResult = (vehicleResult + truckResult) * 31;
        text = this.driverContactNo;
        // absentHash is 0, so a null driverContactNo adds nothing.
        hash = absentHash;
        if (text != null) {
            hash = text.hashCode();
        }

        return truckResult + hash;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.driverName);
        // A null count is written as a single 0, otherwise 1 followed by the value.
        Integer orders = this.pickupOrders;
        // value holds what the shared writeInt below stores: 0 as the null flag, or the count
        // itself once the 1 has been written.
        int value;
        if (orders == null) {
            value = 0;
        } else {
            parcel.writeInt(1);
            value = orders;
        }

        parcel.writeInt(value);
        // The six strings follow in declaration order. Parcel.writeString accepts null and
        // readString returns it, so these fields need no flag.
        parcel.writeString(this.startedOn);
        parcel.writeString(this.tripDate);
        parcel.writeString(this.tripId);
        parcel.writeString(this.vehicleNo);
        parcel.writeString(this.truckType);
        parcel.writeString(this.driverContactNo);
    }

    public static final class Creator implements android.os.Parcelable.Creator<Trip> {
        @Override
        @NotNull
        public Trip createFromParcel(@NotNull Parcel parcel) {
            String driverName = parcel.readString();
            Integer pickupOrders;
            // Reads the flag written for pickupOrders. Only a nonzero flag is followed by a count,
            // so the second readInt must stay inside the else branch.
            if (parcel.readInt() == 0) {
                pickupOrders = null;
            } else {
                pickupOrders = parcel.readInt();
            }

            // Java evaluates arguments left to right, so the six readString calls fill startedOn,
            // tripDate, tripId, vehicleNo, truckType and driverContactNo in the order
            // writeToParcel wrote them.
            return new Trip(driverName, pickupOrders, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public Trip[] newArray(int size) {
            // Every entry of the new array starts as null.
            return new Trip[size];
        }
    }
}
