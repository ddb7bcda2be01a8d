/*
 * Holds one JSON entry that pairs a year string with a list of month strings, mapped by Gson
 * through the keys "month" and "year", and carries it between Android components as a Parcelable.
 * Parceling writes the month list first and the year second. The nested creator reads them back in
 * that same order, so writeToParcel and createFromParcel must change together.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvailableInvoiceData implements Parcelable {

    /**
     * Nullable: it stays null when the JSON has no "month" or the no-argument constructor is used,
     * and writeStringList with createStringArrayList carries that null through a parcel.
     */
    @SerializedName("month")
    @Nullable
    private ArrayList<String> months;
    @SerializedName("year")
    @Nullable
    private String year;



    /**
     * Delegates to the two-argument constructor, so both fields start null.
     */
    public AvailableInvoiceData() {
        this(null, null);
    }

    public AvailableInvoiceData(@Nullable final ArrayList<String> months, @Nullable final String year) {
        this.months = months;
        this.year = year;
    }

    @Nullable
    public final ArrayList<String> getMonths() {
        return this.months;
    }

    @Nullable
    public final String getYear() {
        return this.year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof AvailableInvoiceData)) return false;

        AvailableInvoiceData that = (AvailableInvoiceData) other;
        // Each field pair is passed to f.g, and a false result for months returns before year is
        // compared.
        if (!ch.qos.logback.core.net.ssl.f.g(this.months, that.months)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.year, that.year)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null fields add 0. With months null and a year whose hash is h, the result goes
        // 31*0+0=0, then 31*0+h=h.
        result = 31 * result + (months == null ? 0 : months.hashCode());
        result = 31 * result + (year == null ? 0 : year.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "AvailableInvoiceData(monthList=" + months + ", year=" + year + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // The list is written before the year because createFromParcel reads them in that order.
        dest.writeStringList(this.months);
        dest.writeString(this.year);
    }

    @NotNull
    public static final Creator<AvailableInvoiceData> CREATOR = new AvailableInvoiceDataCreator();

    public static final class AvailableInvoiceDataCreator implements Creator<AvailableInvoiceData> {

        @Override
        public AvailableInvoiceData createFromParcel(Parcel parcel) {
            return new AvailableInvoiceData(parcel.createStringArrayList(), parcel.readString());
        }

        @Override
        public AvailableInvoiceData[] newArray(int size) {
            return new AvailableInvoiceData[size];
        }
    }
}
