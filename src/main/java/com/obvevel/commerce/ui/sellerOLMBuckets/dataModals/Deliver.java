/*
 * Holds two nullable delivery counts, closedOrders and underReturnWindowOrders, parsed by Gson and
 * parcelled with the same flag-then-value layout as the other bucket models. On write, a null
 * count becomes a single 0, and otherwise s.g is called with 1 and the count. On read,
 * DeliverCreator takes a flag and, if it is non-zero, one more int. Both counts are written and
 * read in the same order, closed first.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class Deliver implements Parcelable {
    @SerializedName("closedOrders")
    @Nullable
    private final Integer closedOrders;

    @SerializedName("underReturnWindowOrders")
    @Nullable
    private final Integer underReturnWindowOrders;

    @NotNull
    public static final Parcelable.Creator<Deliver> CREATOR = new DeliverCreator();

    public Deliver(@Nullable Integer closedOrders, @Nullable Integer underReturnWindowOrders) {
        this.closedOrders = closedOrders;
        this.underReturnWindowOrders = underReturnWindowOrders;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flag) {
        // A null count is a lone 0, which DeliverCreator reads back as null without consuming a
        // value int.
        if (closedOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, closedOrders);
        }

        if (underReturnWindowOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, underReturnWindowOrders);
        }
    }

    @Nullable
    public final Integer getClosedOrders() {
        return closedOrders;
    }

    @Nullable
    public final Integer getUnderReturnWindowOrders() {
        return underReturnWindowOrders;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Deliver)) {
            return false;
        } else {
            Deliver other = (Deliver) o;
            // closedOrders is checked first; a mismatch there returns false before
            // underReturnWindowOrders is looked at.
            if (!f.g(closedOrders, other.closedOrders)) {
                return false;
            } else {
                return f.g(underReturnWindowOrders, other.underReturnWindowOrders);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Casting longValue back to int gives the count itself, the same value Integer.hashCode
        // returns. For counts 2 and 3 the result is 2*31+3 = 65; with closedOrders null and 4
        // under the return window it is 4.
        return ((closedOrders == null ? 0 : closedOrders.hashCode()) * 31) + (underReturnWindowOrders != null ? (int)underReturnWindowOrders.longValue() : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Deliver(closedOrders=" + closedOrders + ", underReturnWindowOrders=" + underReturnWindowOrders + ")";
    }

    public static final class DeliverCreator implements Creator {
        /**
         * Reads closedOrders then underReturnWindowOrders, each as a flag followed by a value int
         * only when the flag is non-zero.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // each value is preceded by a presence flag
            return new Deliver(
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()))
            );
        }

        @Override
        public final Object[] newArray(int i) {
            // Used for Parcelable arrays of Deliver; slots start as null.
            return new Deliver[i];
        }
    }
}
