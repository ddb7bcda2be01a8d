/*
 * Holds a seller's additional-commission consent flag and seller id, mapped from JSON through Gson
 * keys and passed between Android components as a Parcelable. Value equality, hashing and toString
 * cover both fields. writeToParcel and the nested creator must keep the same field order: an int
 * for the flag, then the seller string.
 */
package com.obvevel.commerce.ui.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdditionalCommissionConsent implements Parcelable {

    /**
     * Android uses this creator to rebuild instances, so it must read fields in the same order
     * writeToParcel writes them.
     */
    @NotNull
    public static final Creator<AdditionalCommissionConsent> CREATOR = new AdditionalCommissionConsentCreator();

    /**
     * Gson maps these JSON keys onto the final fields when deserializing, not through the
     * constructor.
     */
    @SerializedName("additionalCommissionConsent")
    private final boolean additionalCommissionConsent;

    @SerializedName("sellerId")
    @NotNull
    private final String sellerId;

    public AdditionalCommissionConsent(boolean additionalCommissionConsent, @NotNull String sellerId) {
        this.additionalCommissionConsent = additionalCommissionConsent;
        this.sellerId = sellerId;
    }

    public boolean getAdditionalCommissionConsent() {
        return this.additionalCommissionConsent;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the standard answer.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdditionalCommissionConsent)) {
            return false;
        }
        AdditionalCommissionConsent additionalCommissionConsent = (AdditionalCommissionConsent) other;
        if (this.additionalCommissionConsent != additionalCommissionConsent.additionalCommissionConsent) {
            return false;
        }
        if (!f.g(this.sellerId, additionalCommissionConsent.sellerId)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, then combines it with the seller hash: true with seller
        // hash h gives 31 + h.
        int result = this.additionalCommissionConsent ? 1 : 0;
        return (result * 31) + this.sellerId.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "AdditionalCommissionConsent(additionalCommissionConsent=" + this.additionalCommissionConsent +
                ", sellerId=" + this.sellerId + ")";
    }


    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // The flag is written as an int 1 or 0 so the creator can read it back with readInt.
        out.writeInt(additionalCommissionConsent ? 1 : 0);
        out.writeString(sellerId);
    }

    public static final class AdditionalCommissionConsentCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Any nonzero int counts as true, which matches the 1/0 written by writeToParcel.
            boolean consent = in.readInt() != 0;
            String seller = in.readString();
            return new AdditionalCommissionConsent(consent, seller);
        }

        @Override
        public Object[] newArray(int size) {
            return new AdditionalCommissionConsent[size];
        }
    }
}
