/*
 * Carries a bucket name and a message from JSON (keys "bucketName" and "message") and parcels them
 * as two strings. Both fields may be null. writeToParcel writes bucketName before message, and
 * createFromParcel reads them back in that order.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Banners implements Parcelable {

    @SerializedName("bucketName")
    @Nullable
    private String bucketName;
    @SerializedName("message")
    @Nullable
    private String message;



    /**
     * Both fields start null.
     */
    public Banners() {
        this(null, null);
    }

    public Banners(@Nullable final String bucketName, @Nullable final String message) {
        this.bucketName = bucketName;
        this.message = message;
    }

    @Nullable
    public final String getBucketName() {
        return this.bucketName;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Banners)) return false;

        Banners that = (Banners) other;
        // The comparison stops at the first field pair for which f.g returns false.
        if (!ch.qos.logback.core.net.ssl.f.g(this.bucketName, that.bucketName)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (bucketName == null ? 0 : bucketName.hashCode());
        // With both fields null the hash is 0. With only message set, it equals
        // message.hashCode(), because the bucketName step leaves 0 and 31*0 adds nothing.
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return androidx.camera.camera2.internal.compat.p.e("Banners(bucketName=", bucketName, ", headerMessage=", message, ")");
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(bucketName);
        dest.writeString(message);
    }

    @NotNull
    public static final Creator<Banners> CREATOR = new BannersCreator();

    public static final class BannersCreator implements Creator<Banners> {

        @Override
        public Banners createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the first readString becomes
            // bucketName and the second message. Swapping the writes in writeToParcel would swap
            // the fields.
            return new Banners(parcel.readString(), parcel.readString());
        }

        @Override
        public Banners[] newArray(int size) {
            return new Banners[size];
        }
    }
}
