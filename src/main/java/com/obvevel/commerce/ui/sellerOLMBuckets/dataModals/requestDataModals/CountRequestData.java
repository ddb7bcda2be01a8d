/*
 * Carries the filters, status codes, warehouse, manifest flag and sortings of a count request,
 * written to JSON by Gson and passed between Android components as a Parcelable. Callers build it
 * empty or through the bit-mask constructor, then adjust it through the setters, markManifested
 * and reset. bucketType is set separately and takes no part in equals, hashCode, toString or the
 * parcel. writeToParcel and ParcelableCreator.createFromParcel must agree on field order, and a
 * copy rebuilt from a parcel has a null bucketType.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountRequestData implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<CountRequestData> CREATOR = new ParcelableCreator();

    @SerializedName("filters")
    @Nullable
    private Filters filters;
    @SerializedName("omsStatusCodes")
    @Nullable
    private List<String> orderStatusCodes;
    @SerializedName("pickupWarehouseId")
    @Nullable
    private String pickupWarehouseId;
    @SerializedName("isManifested")
    @Nullable
    private Boolean manifested;
    @SerializedName("sortings")
    @Nullable
    private Sortings sortings;
    @SerializedName("bucketType")
    @Nullable
    private String bucketType;

    /**
     * Assigns the five parceled fields exactly as given, which is how createFromParcel rebuilds an
     * instance; bucketType stays null.
     */
    public CountRequestData(
            @Nullable Filters filters,
            @Nullable List<String> orderStatusCodes,
            @Nullable String pickupWarehouseId,
            @Nullable Boolean manifested,
            @Nullable Sortings sortings

    ) {
        this.filters = filters;
        this.orderStatusCodes = orderStatusCodes;
        this.pickupWarehouseId = pickupWarehouseId;
        this.manifested = manifested;
        this.sortings = sortings;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public CountRequestData(
            Filters filters,
            String pickupWarehouseId,
            Boolean manifested,
            int i) {

        // orderStatusCodes has no parameter: bit 2 gives an empty list and a clear bit gives null.
        // Bits 1, 4 and 8 null out filters, pickupWarehouseId and manifested, and sortings is
        // never assigned here so it stays null. Example: mask 4 keeps the given filters and
        // manifested but leaves pickupWarehouseId and orderStatusCodes null.
        this.orderStatusCodes = (2 & i) != 0 ? (List) EmptyList.INSTANCE : null;
        filters = (i & 1) != 0 ? null : filters;
        pickupWarehouseId = (i & 4) != 0 ? null : pickupWarehouseId;
        manifested = (i & 8) != 0 ? null : manifested;

        this.filters = filters;
        this.pickupWarehouseId = pickupWarehouseId;
        this.manifested = manifested;
    }

    public CountRequestData() {
        // 31 sets bits 1, 2, 4 and 8, so the result has null filters, warehouse, manifest flag and
        // sortings, and an empty status-code list.
        this(null, null, null, 31);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountRequestData)) {
            return false;
        }
        CountRequestData other = (CountRequestData) obj;
        if (!ch.qos.logback.core.net.ssl.f.g(this.filters, other.filters)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.orderStatusCodes, other.orderStatusCodes)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.pickupWarehouseId, other.pickupWarehouseId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.manifested, other.manifested)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.sortings, other.sortings);
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields as equals in the same order with a multiply-by-31 chain, a
        // null field counting as 0, so equal objects get equal hashes.
        Filters filters = this.filters;
        int i = 0;
        int hashCode = (filters == null ? 0 : filters.hashCode()) * 31;
        List<String> list = this.orderStatusCodes;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        String str = this.pickupWarehouseId;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.manifested;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Sortings sortings = this.sortings;
        if (sortings != null) {
            i = sortings.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    @NotNull
    public final String toString() {
        Filters filters = this.filters;
        List<String> list = this.orderStatusCodes;
        String str = this.pickupWarehouseId;
        Boolean bool = this.manifested;
        Sortings sortings = this.sortings;
        StringBuilder sb = new StringBuilder();
        sb.append("CountRequestData(filters=");
        sb.append(filters);
        sb.append(", omsStatusCodes=");
        sb.append(list);
        sb.append(", pickupWarehouseId=");
        androidx.appcompat.app.a.h(sb, str, ", isManifested=", bool, ", sortings=");
        sb.append(sortings);
        sb.append(")");
        return sb.toString();
    }

    @Nullable
    public final Filters getFilters() {
        return this.filters;
    }

    @Nullable
    public final Sortings getSortings() {
        return this.sortings;
    }

    @Nullable
    public final String getBucketType() {
        return this.bucketType;
    }

    public final void setBucketType(@Nullable String bucketType) {
        this.bucketType = bucketType;
    }

    /** Drops the filters, sort and status codes of an earlier request; the warehouse stays. */
    public final void reset() {
        this.filters = null;
        this.sortings = null;
        this.orderStatusCodes = null;
    }

    public final void setFilters(@Nullable Filters filters) {
        this.filters = filters;
    }

    public final void markManifested() {
        // Only sets TRUE; no method here clears the flag again, so going back needs a new
        // instance.
        this.manifested = Boolean.TRUE;
    }

    public final void setPickupWarehouseId(@Nullable String pickupWarehouseId) {
        this.pickupWarehouseId = pickupWarehouseId;
    }

    public final void setSortings(@Nullable Sortings sortings) {
        this.sortings = sortings;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The order of writes here is the read order in createFromParcel; adding or moving a field
        // means changing both methods.
        parcel.writeValue(this.filters);
        parcel.writeStringList(this.orderStatusCodes);
        parcel.writeString(this.pickupWarehouseId);
        Boolean bool = this.manifested;
        // A Boolean takes one or two ints: null writes 0, TRUE writes 1 then 1, FALSE writes 1
        // then 0, so the reader can tell null from false.
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        parcel.writeValue(this.sortings);
    }

    public static final class ParcelableCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Passes this class's loader to readValue so the Filters and Sortings values can be
            // resolved.
            Filters filters = (Filters) parcel.readValue(CountRequestData.class.getClassLoader());
            ArrayList omsStatusCodes = parcel.createStringArrayList();
            String pickupWarehouseId = parcel.readString();
            // Reads the presence int first and reads the value int only when it is non-zero,
            // matching the one-or-two-int layout of writeToParcel.
            Boolean manifested = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Sortings sortings = (Sortings) parcel.readValue(CountRequestData.class.getClassLoader());
            CountRequestData countRequestData = new CountRequestData(filters, omsStatusCodes, pickupWarehouseId, manifested, sortings);
            return countRequestData;
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of the requested size holding only nulls, as the Parcelable.Creator
            // contract expects.
            return new CountRequestData[i];
        }
    }
}
