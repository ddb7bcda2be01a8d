/*
 * Holds three nullable counts for the "ftl" bucket, confirmedFTLOrders, openOrders and
 * shippedOrders, parsed by Gson and carried in a Parcel. writeToParcel writes a 0 for a null count
 * and otherwise calls s.g with 1 and the count. FtlCreator reads a flag per field and one more int
 * when the flag is non-zero. Writer and creator both follow declaration order, so the two must
 * change together.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class Ftl implements Parcelable {
    /**
     * The JSON key keeps the upper-case FTL, and the key string has to match the server's key
     * exactly for Gson to fill this field.
     */
    @SerializedName("confirmedFTLOrders")
    @Nullable
    private final Integer confirmedFTLOrders;

    @SerializedName("openOrders")
    @Nullable
    private final Integer openOrders;

    @SerializedName("shippedOrders")
    @Nullable
    private final Integer shippedOrders;

    @NotNull
    public static final Parcelable.Creator<Ftl> CREATOR = new FtlCreator();

    public Ftl(@Nullable Integer confirmedFTLOrders, @Nullable Integer openOrders, @Nullable Integer shippedOrders) {
        this.confirmedFTLOrders = confirmedFTLOrders;
        this.openOrders = openOrders;
        this.shippedOrders = shippedOrders;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flag) {
        // A null count is written as a single 0 so that FtlCreator can return null without reading
        // a value.
        if (confirmedFTLOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, confirmedFTLOrders);
        }

        if (openOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, openOrders);
        }

        if (shippedOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, shippedOrders);
        }
    }

    @Nullable
    public final Integer getConfirmedFTLOrders() {
        return this.confirmedFTLOrders;
    }

    @Nullable
    public final Integer getOpenOrders() {
        return this.openOrders;
    }

    @Nullable
    public final Integer getShippedOrders() {
        return this.shippedOrders;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Ftl)) {
            return false;
        } else {
            Ftl other = (Ftl) o;
            // Counts are checked in declaration order, and the first mismatch returns false.
            if (!f.g(confirmedFTLOrders, other.confirmedFTLOrders)) {
                return false;
            } else if (!f.g(openOrders, other.openOrders)) {
                return false;
            } else {
                return f.g(shippedOrders, other.shippedOrders);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the counts with 31 as the multiplier and null as 0. For counts 1, 0 and 2 the
        // result is (1*31+0)*31+2 = 963.
        return (((((confirmedFTLOrders == null ? 0 : confirmedFTLOrders.hashCode()) * 31) + (openOrders == null ? 0 : openOrders.hashCode())) * 31) + (shippedOrders == null ? 0 : shippedOrders.hashCode())) | 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Ftl(confirmedFTLOrders=" + confirmedFTLOrders + ", openOrders=" + openOrders + ", shippedOrders=" + shippedOrders + ")";
    }

    public static final class FtlCreator implements Creator {
        /**
         * Reads three flag/value pairs in the order confirmed, open, shipped, matching
         * writeToParcel; a 0 flag gives null.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // each value is preceded by a presence flag
            return new Ftl(
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()))
            );
        }

        @Override
        public final Object[] newArray(int i) {
            // Used for Parcelable arrays of Ftl; every slot starts as null.
            return new Ftl[i];
        }
    }
}
