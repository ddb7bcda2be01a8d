/*
 * Carries four nullable totals that Gson reads from the keys totalOrders, totalSku, totalUnits and
 * totalValue. Only totalValue has a getter; the other three appear only in equals, hashCode,
 * toString and the parcel. In the parcel, each total occupies a flagged slot in field order, and
 * the Creator reads those slots back in the same order to rebuild the object.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.m0;
import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class Summary implements Parcelable {
    @SerializedName("totalOrders")
    @Nullable
    private final Integer totalOrders;
    @SerializedName("totalSku")
    @Nullable
    private final Integer totalSku;
    @SerializedName("totalUnits")
    @Nullable
    private final Integer totalUnits;
    @SerializedName("totalValue")
    @Nullable
    private final Double totalValue;
    @NotNull
    public static final Parcelable.Creator<Summary> CREATOR = new Creator();

    /**
     * All four totals start as null, so a Gson-built object keeps null for any key the JSON omits.
     * Callers must tell that null apart from a real 0.
     */
    public Summary() {
        this.totalOrders = null;
        this.totalSku = null;
        this.totalUnits = null;
        this.totalValue = null;
    }

    public Summary(@Nullable Integer totalOrders, @Nullable Integer totalSku, @Nullable Integer totalUnits, @Nullable Double totalValue) {
        this.totalOrders = totalOrders;
        this.totalSku = totalSku;
        this.totalUnits = totalUnits;
        this.totalValue = totalValue;
    }

    @Nullable
    public final Double getTotalValue() {
        return this.totalValue;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Summary)) {
            return false;
        } else {
            Summary other = (Summary)o;
            // f.g is applied field by field in declaration order, and the first pair it rejects
            // gives false.
            if (!f.g(this.totalOrders, other.totalOrders)) {
                return false;
            } else if (!f.g(this.totalSku, other.totalSku)) {
                return false;
            } else if (!f.g(this.totalUnits, other.totalUnits)) {
                return false;
            } else {
                return f.g(this.totalValue, other.totalValue);
            }
        }
    }

    @Override
    public final int hashCode() {
        int absentHash = 0;
        Integer count = this.totalOrders;
        int hash;
        if (count == null) {
            hash = 0;
        } else {
            hash = count.hashCode();
        }

        // Worked case: totalOrders 1, totalSku 2, totalUnits 3 and totalValue null give ((1 * 31 +
        // 2) * 31 + 3) * 31 + 0 = 31806. An Integer hashes to its own value and null counts as 0.
        hash *= 31;
        count = this.totalSku;
        int skuResult;
        if (count == null) {
            skuResult = 0;
        } else {
            skuResult = count.hashCode();
        }

        skuResult = (hash + skuResult) * 31;
        count = this.totalUnits;
        int unitsResult;
        if (count == null) {
            unitsResult = 0;
        } else {
            unitsResult = count.hashCode();
        }

        unitsResult = (skuResult + unitsResult) * 31;
        Double value = this.totalValue;
        // absentHash is 0, so a null totalValue adds nothing to the final sum.
        hash = absentHash;
        if (value != null) {
            hash = value.hashCode();
        }

        return unitsResult + hash;
    }

    @Override
    @NotNull
    public final String toString() {
        Integer orders = this.totalOrders;
        Integer sku = this.totalSku;
        Integer units = this.totalUnits;
        Double value = this.totalValue;
        return "Summary(totalOrders=" + orders + ", totalSku=" + sku + ", totalUnits=" + units + ", totalValue=" + value + ")";
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Each nullable value is preceded by a 0/1 presence flag.
        Integer count = this.totalOrders;
        if (count == null) {
            parcel.writeInt(0);
        } else {
            // The non-null branch passes the flag 1 and the value to s.g. createFromParcel expects
            // a flag int followed by an int in this slot, so the two sides must stay in step.
            s.g(parcel, 1, count);
        }

        count = this.totalSku;
        if (count == null) {
            parcel.writeInt(0);
        } else {
            s.g(parcel, 1, count);
        }

        count = this.totalUnits;
        if (count == null) {
            parcel.writeInt(0);
        } else {
            s.g(parcel, 1, count);
        }

        Double value = this.totalValue;
        if (value == null) {
            parcel.writeInt(0);
        } else {
            // totalValue comes last. The reader takes its flag and then calls readDouble, so this
            // slot must stay after the three integer slots.
            m0.g(parcel, 1, value);
        }

    }

    public static final class Creator implements Parcelable.Creator<Summary> {
        @Override
        @NotNull
        public Summary createFromParcel(@NotNull Parcel parcel) {
            Integer orders;
            // A 0 flag means the writer stored null and nothing more follows for this field. Any
            // other flag makes the next int the total itself.
            if (parcel.readInt() == 0) {
                orders = null;
            } else {
                orders = parcel.readInt();
            }

            Integer sku;
            if (parcel.readInt() == 0) {
                sku = null;
            } else {
                sku = parcel.readInt();
            }

            Integer units;
            if (parcel.readInt() == 0) {
                units = null;
            } else {
                units = parcel.readInt();
            }

            Double value;
            if (parcel.readInt() == 0) {
                value = null;
            } else {
                // Reading the four slots in an order other than the one writeToParcel uses would
                // shift every later value into the wrong field.
                value = parcel.readDouble();
            }

            return new Summary(orders, sku, units, value);
        }

        @Override
        @NotNull
        public Summary[] newArray(int size) {
            // Every entry of the new array starts as null.
            return new Summary[size];
        }
    }
}
