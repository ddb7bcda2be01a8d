/*
 * Describes one recently downloaded invoice file: the seller organisation, a year and month, and
 * the file's name, key, size, type and download date, all mapped from JSON by Gson. Every field is
 * nullable; year is an Integer and the rest are strings. Parceling writes sellerOrgId, then year
 * in a flag-prefixed form, then the six strings, and the nested creator reads them back in the
 * same sequence, so both must stay aligned field for field. Getters exist only for the file fields
 * and the download date. sellerOrgId, year and month are used here only by equals, hashCode,
 * toString and parceling.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentDownloadedInvoiceData implements Parcelable {

    @SerializedName("sellerOrgId")
    @Nullable
    private String sellerOrgId;
    /**
     * Boxed so that a missing JSON year stays null rather than becoming 0. Parcel has no nullable
     * int write, hence the flag scheme in writeToParcel.
     */
    @SerializedName("year")
    @Nullable
    private Integer year;
    @SerializedName("month")
    @Nullable
    private String month;
    @SerializedName("fileName")
    @Nullable
    private String fileName;
    @SerializedName("fileKey")
    @Nullable
    private String fileKey;
    @SerializedName("fileSize")
    @Nullable
    private String fileSize;
    @SerializedName("fileType")
    @Nullable
    private String fileType;
    @SerializedName("downloadedDate")
    @Nullable
    private String downloadedDate;



    /**
     * All eight fields start null.
     */
    public RecentDownloadedInvoiceData() {
        this(null, null, null, null, null, null, null, null);
    }

    public RecentDownloadedInvoiceData(@Nullable final String sellerOrgId, @Nullable final Integer year, @Nullable final String month, @Nullable final String fileName, @Nullable final String fileKey, @Nullable final String fileSize, @Nullable final String fileType, @Nullable final String downloadedDate) {
        this.sellerOrgId = sellerOrgId;
        this.year = year;
        this.month = month;
        this.fileName = fileName;
        this.fileKey = fileKey;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.downloadedDate = downloadedDate;
    }

    @Nullable
    public final String getDownloadedDate() {
        return this.downloadedDate;
    }

    @Nullable
    public final String getFileKey() {
        return this.fileKey;
    }

    @Nullable
    public final String getFileName() {
        return this.fileName;
    }

    @Nullable
    public final String getFileSize() {
        return this.fileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final String getFileType() {
        return this.fileType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentDownloadedInvoiceData)) return false;

        RecentDownloadedInvoiceData that = (RecentDownloadedInvoiceData) other;
        // Fields are checked in declaration order, and the first false from f.g ends the check
        // with false.
        if (!ch.qos.logback.core.net.ssl.f.g(this.sellerOrgId, that.sellerOrgId)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.year, that.year)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.month, that.month)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.fileName, that.fileName)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.fileKey, that.fileKey)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.fileSize, that.fileSize)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.fileType, that.fileType)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.downloadedDate, that.downloadedDate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null fields add 0. With only fileName set to a value whose hash is h, the result is h
        // multiplied by 31 four more times (for fileKey through downloadedDate), giving h*31^4 in
        // int arithmetic that may wrap.
        result = 31 * result + (sellerOrgId == null ? 0 : sellerOrgId.hashCode());
        result = 31 * result + (year == null ? 0 : year.hashCode());
        result = 31 * result + (month == null ? 0 : month.hashCode());
        result = 31 * result + (fileName == null ? 0 : fileName.hashCode());
        result = 31 * result + (fileKey == null ? 0 : fileKey.hashCode());
        result = 31 * result + (fileSize == null ? 0 : fileSize.hashCode());
        result = 31 * result + (fileType == null ? 0 : fileType.hashCode());
        result = 31 * result + (downloadedDate == null ? 0 : downloadedDate.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Each field is copied to a local first, then used with its label in declaration order.
        final String sellerOrgId = this.sellerOrgId;
        final Integer year = this.year;
        final String month = this.month;
        final String fileName = this.fileName;
        final String fileKey = this.fileKey;
        final String fileSize = this.fileSize;
        final String fileType = this.fileType;
        final String downloadedDate = this.downloadedDate;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RecentDownloadedInvoiceData(sellerOrgId=");
        stringBuilder.append(sellerOrgId);
        stringBuilder.append(", year=");
        stringBuilder.append(year);
        stringBuilder.append(", month=");
        androidx.activity.result.c.i(stringBuilder, month, ", fileName=", fileName, ", fileKey=");
        androidx.activity.result.c.i(stringBuilder, fileKey, ", fileSize=", fileSize, ", fileType=");
        return android.support.v4.media.a.f(stringBuilder, fileType, ", downloadedDate=", downloadedDate, ")");
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(sellerOrgId);
        // A nullable year is written as a presence flag followed by its value
        Integer year = this.year;
        int i = 0;
        // Null year: nothing is written in this branch, and the shared writeInt below writes a
        // single 0.
        if (year == null) {
            i = 0;
        } else {
            // Present year: 1 is written here as the flag, then i is reused to hold the year so
            // the shared writeInt writes its value. A year of 7 yields the ints 1 then 7.
            i = 1;
            dest.writeInt(i);
            i = year;
        }

        // Shared by both branches. It writes the 0 flag for a null year, or the year value after
        // the 1 flag.
        dest.writeInt(i);
        // Month follows the year block, which is one int when the year is null and two otherwise;
        // the reader depends on that size.
        dest.writeString(month);
        dest.writeString(fileName);
        dest.writeString(fileKey);
        dest.writeString(fileSize);
        dest.writeString(fileType);
        dest.writeString(downloadedDate);
    }

    @NotNull
    public static final Creator<RecentDownloadedInvoiceData> CREATOR = new RecentDownloadedInvoiceDataCreator();

    public static final class RecentDownloadedInvoiceDataCreator implements Creator<RecentDownloadedInvoiceData> {

        @Override
        public RecentDownloadedInvoiceData createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so reads follow the write order. A 0 flag
            // gives null, and the next read is month. A flag of 1 makes the following int the
            // year.
            return new RecentDownloadedInvoiceData(
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public RecentDownloadedInvoiceData[] newArray(int size) {
            return new RecentDownloadedInvoiceData[size];
        }
    }
}
