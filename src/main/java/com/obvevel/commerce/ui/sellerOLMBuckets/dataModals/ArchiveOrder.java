/*
 * Holds three nullable order counts that Gson reads from the JSON keys "cancelled", "delivered"
 * and "returned", and carries them across Android Parcels. writeToParcel writes a single 0 int for
 * a null count and otherwise calls s.g with 1 and the count. ArchiveOrderCreator rebuilds the
 * object by reading one flag int per field and, when that flag is non-zero, one more int. Both
 * sides walk the fields in the same order: cancelled, delivered, returned. Changing the order on
 * only one side shifts every later value. equals, hashCode and toString cover all three counts.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class ArchiveOrder implements Parcelable {
    /**
     * Each count is a nullable Integer, so a missing or null JSON value stays null rather than
     * becoming 0, and callers must check before unboxing.
     */
    @SerializedName("cancelled")
    @Nullable
    private final Integer cancelledOrders;

    @SerializedName("delivered")
    @Nullable
    private final Integer deliveredOrders;

    @SerializedName("returned")
    @Nullable
    private final Integer returnedOrders;

    @NotNull
    public static final Parcelable.Creator<ArchiveOrder> CREATOR = new ArchiveOrderCreator();

    public ArchiveOrder(@Nullable Integer cancelledOrders, @Nullable Integer deliveredOrders, @Nullable Integer returnedOrders) {
        this.cancelledOrders = cancelledOrders;
        this.deliveredOrders = deliveredOrders;
        this.returnedOrders = returnedOrders;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flag) {
        // A null count is written as a lone 0, which the creator turns back into null without
        // reading a value int.
        if (cancelledOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, cancelledOrders);
        }

        if (deliveredOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, deliveredOrders);
        }

        if (returnedOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, returnedOrders);
        }
    }

    @Nullable
    public final Integer getCancelledOrders() {
        return cancelledOrders;
    }

    @Nullable
    public final Integer getDeliveredOrders() {
        return deliveredOrders;
    }

    @Nullable
    public final Integer getReturnedOrders() {
        return returnedOrders;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ArchiveOrder)) {
            return false;
        } else {
            ArchiveOrder other = (ArchiveOrder) o;
            // Fields are compared in declaration order, and the first one that fails the check
            // returns false.
            if (!f.g(cancelledOrders, other.cancelledOrders)) {
                return false;
            } else if (!f.g(deliveredOrders, other.deliveredOrders)) {
                return false;
            } else {
                return f.g(returnedOrders, other.returnedOrders);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the counts with 31 as the multiplier and null as 0. For counts 1, 2 and 3 the
        // result is (1*31+2)*31+3 = 1026.
        return (((((cancelledOrders == null ? 0 : cancelledOrders.hashCode()) * 31) + (deliveredOrders == null ? 0 : deliveredOrders.hashCode())) * 31) + (returnedOrders == null ? 0 : returnedOrders.hashCode()) | 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ArchiveOrder(cancelledOrders=" + cancelledOrders + ", deliveredOrders=" + deliveredOrders + ", returnedOrders=" + returnedOrders + ")";
    }

    public static final class ArchiveOrderCreator implements Creator {
        /**
         * Reads three flag/value pairs in writeToParcel's order. A 0 flag gives null; any other
         * flag is followed by the int boxed with Integer.valueOf.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // each value is preceded by a presence flag
            return new ArchiveOrder(
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()))
            );
        }

        @Override
        public final Object[] newArray(int i) {
            // Used by Parcelable array creation; every slot of the new array starts as null.
            return new ArchiveOrder[i];
        }
    }

}
