/*
 * Holds one page of seller settlements: the SellerSettlement list plus the current page, page
 * size, total pages and total record count, filled by Gson and passed around as a Parcelable.
 * writeToParcel writes the list length, then each element through its own writeToParcel, then the
 * four counters. ParcelCreator reads the same sequence and rebuilds each element with
 * SellerSettlement.CREATOR. equals and hashCode combine the list with the four counters.
 */
package com.obvevel.commerce.ui.sellerSettlements.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettlementListData implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<SettlementListData> CREATOR = new ParcelCreator();
    @SerializedName("content")
    @NotNull
    private final ArrayList<SellerSettlement> content;
    @SerializedName("currentPage")
    private final int currentPage;
    @SerializedName("pageSize")
    private final int pageSize;
    @SerializedName("totalPages")
    private final int totalPages;
    @SerializedName("totalRecords")
    private final int totalRecords;

    public SettlementListData(@NotNull ArrayList<SellerSettlement> content, int currentPage, int pageSize,
            int totalPages, int totalRecords) {
        this.content = content;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.totalPages = totalPages;
        this.totalRecords = totalRecords;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SettlementListData(content=");
        builder.append(content);
        builder.append(", currentPage=");
        builder.append(currentPage);
        builder.append(", pageSize=");
        builder.append(pageSize);
        builder.append(", totalPages=");
        builder.append(totalPages);
        builder.append(", totalRecords=");
        builder.append(totalRecords);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        // The count goes first so the reader knows how many elements to rebuild. An empty list
        // writes 0 and no elements, and the counters follow directly.
        out.writeInt(content.size());
        Iterator iterator = content.iterator();
        while (iterator.hasNext()) {
            ((SellerSettlement) iterator.next()).writeToParcel(out, flags);
        }
        // The counters follow the elements in the order currentPage, pageSize, totalPages,
        // totalRecords, which createFromParcel mirrors.
        out.writeInt(this.currentPage);
        out.writeInt(this.pageSize);
        out.writeInt(this.totalPages);
        out.writeInt(this.totalRecords);
    }

    @NotNull
    public final ArrayList<SellerSettlement> getContent() {
        // Returns the list held by this object itself, so changes a caller makes to it show up in
        // this instance and in its equals and hashCode.
        return content;
    }

    public final int getTotalRecords() {
        return totalRecords;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettlementListData)) {
            return false;
        }
        SettlementListData that = (SettlementListData) other;
        // ArrayList equality is element by element in order, so the result depends on
        // SellerSettlement's equals.
        if (!Objects.equals(content, that.content)) {
            return false;
        }
        if (currentPage != that.currentPage) {
            return false;
        }
        if (pageSize != that.pageSize) {
            return false;
        }
        if (totalPages != that.totalPages) {
            return false;
        }
        return totalRecords == that.totalRecords;
    }

    @Override
    public final int hashCode() {
        // Folds the list hash first, then the four counters as raw ints, each step multiplied by
        // 31. An empty list contributes 1, so a page with nothing in it still hashes from 31
        // upward.
        return (((content.hashCode() * 31 + currentPage) * 31 + pageSize) * 31 + totalPages) * 31 + totalRecords;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Pre-sizes the list with the written count, then reads exactly that many elements
            // before the counters; the loop ends when index reaches size.
            int size = parcel.readInt();
            ArrayList<SellerSettlement> list = new ArrayList<>(size);
            for (int index = 0; index != size; index++) {
                list.add(SellerSettlement.CREATOR.createFromParcel(parcel));
            }
            int currentPage = parcel.readInt();
            int pageSize = parcel.readInt();
            int totalPages = parcel.readInt();
            int totalRecords = parcel.readInt();
            return new SettlementListData(list, currentPage, pageSize, totalPages, totalRecords);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SettlementListData[size];
        }
    }
}
