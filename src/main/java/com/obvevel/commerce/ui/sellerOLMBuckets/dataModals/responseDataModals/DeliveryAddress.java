/*
 * Holds a contact name and a full address as an immutable value that Gson fills from JSON and
 * Android passes between components as a Parcelable. Equality, hashing, the parcel format and
 * toString all cover the same two fields in the same order: contactName first, then fullAddress.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class DeliveryAddress implements Parcelable {
    @SerializedName("contactName")
    @Nullable
    private final String contactName;
    @SerializedName("fullAddress")
    @Nullable
    private final String fullAddress;
    @NotNull
    public static final Parcelable.Creator<DeliveryAddress> CREATOR = new Creator();

    /**
     * Both fields start as empty strings rather than null, so when Gson builds the object through
     * this constructor, a key missing from the JSON leaves "" in place.
     */
    public DeliveryAddress() {
        this.contactName = "";
        this.fullAddress = "";
    }

    @Override
    @NotNull
    public final String toString() {
        return androidx.camera.camera2.internal.compat.p.e("DeliveryAddress(contactName=", this.contactName, ", fullAddress=", this.fullAddress, ")");
    }

    public DeliveryAddress(@Nullable String contactName, @Nullable String fullAddress) {
        this.contactName = contactName;
        this.fullAddress = fullAddress;
    }

    @Nullable
    public final String getContactName() {
        return this.contactName;
    }

    @Nullable
    public final String getFullAddress() {
        return this.fullAddress;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DeliveryAddress)) {
            return false;
        } else {
            DeliveryAddress other = (DeliveryAddress)o;
            // The fields are checked with f.g in declaration order, and the first pair it rejects
            // ends the comparison with false.
            if (!f.g(this.contactName, other.contactName)) {
                return false;
            } else {
                return f.g(this.fullAddress, other.fullAddress);
            }
        }
    }

    @Override
    public final int hashCode() {
        String text = this.contactName;
        int addressHash = 0;
        int hash;
        if (text == null) {
            hash = 0;
        } else {
            hash = text.hashCode();
        }

        // Multiplies by 31 and treats null as 0. For example, contactName null and fullAddress "a"
        // give 0 * 31 + 97 = 97.
        hash *= 31;
        text = this.fullAddress;
        if (text != null) {
            addressHash = text.hashCode();
        }

        return hash + addressHash;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        // createFromParcel reads the two strings back in this same order, so swapping either side
        // would exchange the name and the address.
        parcel.writeString(this.contactName);
        parcel.writeString(this.fullAddress);
    }

    public static final class Creator implements Parcelable.Creator<DeliveryAddress> {
        @Override
        @NotNull
        public DeliveryAddress createFromParcel(@NotNull Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString fills contactName
            // and the second fills fullAddress.
            return new DeliveryAddress(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public DeliveryAddress[] newArray(int size) {
            return new DeliveryAddress[size];
        }
    }
}
