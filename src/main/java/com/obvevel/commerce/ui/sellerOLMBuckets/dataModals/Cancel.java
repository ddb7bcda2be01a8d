/*
 * Holds five nullable cancellation-related counts that Gson parses from the keys on each field,
 * and parcels them for Android. writeToParcel handles each count in declaration order, writing a
 * single 0 for null and otherwise calling s.g with 1 and the count. CancelCreator reads back one
 * flag per count, plus a value int when the flag is non-zero. The constructor, the writer and the
 * creator all share this five-field order, so a new count has to go at the same position in all
 * three.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class Cancel implements Parcelable {

    /**
     * Like the other counts, this is a nullable Integer: a missing JSON value stays null instead
     * of 0, so callers must check for null before unboxing.
     */
    @SerializedName("cancelledByBuyerOrders")
    @Nullable
    private final Integer cancelledByBuyerOrders;

    @SerializedName("cancelledBySellerOrders")
    @Nullable
    private final Integer cancelledBySellerOrders;

    @SerializedName("cancelledBySolvOrders")
    @Nullable
    private final Integer cancelledBySolvOrders;

    @SerializedName("disputedOrders")
    @Nullable
    private final Integer disputedOrders;

    @SerializedName("rejectedByBuyerOrders")
    @Nullable
    private final Integer rejectedByBuyerOrders;

    @NotNull
    public static final Parcelable.Creator<Cancel> CREATOR = new CancelCreator();

    /**
     * CancelCreator passes its values positionally, so this parameter order has to match the read
     * order there.
     */
    public Cancel(@Nullable Integer cancelledByBuyerOrders, @Nullable Integer cancelledBySellerOrders, @Nullable Integer cancelledBySolvOrders, @Nullable Integer disputedOrders, @Nullable Integer rejectedByBuyerOrders) {
        this.cancelledByBuyerOrders = cancelledByBuyerOrders;
        this.cancelledBySellerOrders = cancelledBySellerOrders;
        this.cancelledBySolvOrders = cancelledBySolvOrders;
        this.disputedOrders = disputedOrders;
        this.rejectedByBuyerOrders = rejectedByBuyerOrders;
    }


    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flag) {
        // Null becomes a lone 0 int. Inside BucketsCountData this output comes right after that
        // class's own presence flag for the Cancel object.
        if (cancelledByBuyerOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, cancelledByBuyerOrders);
        }

        if (cancelledBySellerOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, cancelledBySellerOrders);
        }

        if (cancelledBySolvOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, cancelledBySolvOrders);
        }

        if (disputedOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, disputedOrders);
        }

        if (rejectedByBuyerOrders == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, rejectedByBuyerOrders);
        }
    }

    @Nullable
    public final Integer getCancelledByBuyerOrders() {
        return this.cancelledByBuyerOrders;
    }

    @Nullable
    public final Integer getCancelledBySellerOrders() {
        return this.cancelledBySellerOrders;
    }

    @Nullable
    public final Integer getCancelledBySolvOrders() {
        return this.cancelledBySolvOrders;
    }

    @Nullable
    public final Integer getRejectedByBuyerOrders() {
        return this.rejectedByBuyerOrders;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Cancel)) {
            return false;
        } else {
            Cancel other = (Cancel) o;
            // The five counts are checked in declaration order; the first one that fails ends with
            // false, and true needs all five to pass.
            if (!f.g(cancelledByBuyerOrders, other.cancelledByBuyerOrders)) {
                return false;
            } else if (!f.g(cancelledBySellerOrders, other.cancelledBySellerOrders)) {
                return false;
            } else if (!f.g(cancelledBySolvOrders, other.cancelledBySolvOrders)) {
                return false;
            } else if (!f.g(disputedOrders, other.disputedOrders)) {
                return false;
            } else {
                return f.g(rejectedByBuyerOrders, other.rejectedByBuyerOrders);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the counts with 31 as the multiplier and null as 0. With only
        // cancelledByBuyerOrders set to 1 the result is 1*31^4 = 923521; with only
        // rejectedByBuyerOrders set to 5 it is 5.
        return (((((((cancelledByBuyerOrders == null ? 0 : cancelledByBuyerOrders.hashCode()) * 31) + (cancelledBySellerOrders == null ? 0 : cancelledBySellerOrders.hashCode())) * 31) + (cancelledBySolvOrders == null ? 0 : cancelledBySolvOrders.hashCode())) * 31) + (disputedOrders == null ? 0 : disputedOrders.hashCode())) * 31 + (rejectedByBuyerOrders != null ? rejectedByBuyerOrders.hashCode() : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Cancel(cancelledByBuyerOrders=" + cancelledByBuyerOrders + ", cancelledBySellerOrders=" + cancelledBySellerOrders + ", cancelledBySolvOrders=" + cancelledBySolvOrders + ", disputedOrders=" + disputedOrders + ", rejectedByBuyerOrders=" + rejectedByBuyerOrders + ")";
    }

    public static final class CancelCreator implements Creator {
        /**
         * Reads five flag/value pairs in declaration order. A 0 flag yields null and consumes no
         * value int; any other flag is followed by the count.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // each value is preceded by a presence flag
            return new Cancel(
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()))
            );
        }

        @Override
        public final Object[] newArray(int i) {
            // Used for Parcelable arrays of Cancel; every slot starts as null.
            return new Cancel[i];
        }
    }
}
