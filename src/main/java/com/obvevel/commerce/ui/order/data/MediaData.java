/*
 * Describes one media item: an upload key, an optional local File, an optional proof type, a
 * mutable url, and a flag for media added on the device. Gson maps key, file and proofType by
 * their serialized names, while url and isLocallyAdded have no annotation and go by their field
 * names. writeToParcel and MediaDataCreator must keep the same five-value order. equals and
 * hashCode cover all five fields, so changing url or isLocallyAdded changes the hash.
 */
package com.obvevel.commerce.ui.order.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaData implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<MediaData> CREATOR = new MediaDataCreator();

    @SerializedName(value = "key")
    @Nullable
    private final String mediaKey;

    @SerializedName(value = "file")
    @Nullable
    private final File file;

    @SerializedName(value = "proofType")
    @Nullable
    private final String proofType;

    @Nullable
    public String url;

    public boolean isLocallyAdded;

    public MediaData(@Nullable String mediaKey, @Nullable File file, @Nullable String proofType, @Nullable String url, boolean isLocallyAdded) {
        this.mediaKey = mediaKey;
        this.file = file;
        this.proofType = proofType;
        this.url = url;
        this.isLocallyAdded = isLocallyAdded;
    }

    /** A picked file under its upload key, with no proof type or url yet. */
    public MediaData(@Nullable String mediaKey, @Nullable File file) {
        this(mediaKey, file, null, null, false);
    }

    // Default-arguments constructor: each set bit in defaultsMask replaces the matching argument with its default.
    public MediaData(String mediaKey, File file, String proofType, String url, boolean isLocallyAdded, int defaultsMask) {
        // Bit 1, which stands for mediaKey, is never tested, so mediaKey is always used as passed.
        // Bits 2, 4, 8 and 0x10 reset file, proofType, url and isLocallyAdded. For example, mask
        // 0x1C (28) keeps key and file and clears the rest, which matches the two-argument
        // constructor.
        File fileOrDefault = (defaultsMask & 2) != 0 ? null : file;
        String proofTypeOrDefault = (defaultsMask & 4) != 0 ? null : proofType;
        String urlOrDefault = (defaultsMask & 8) != 0 ? null : url;
        boolean isLocallyAddedOrDefault = (defaultsMask & 0x10) != 0 ? false : isLocallyAdded;
        this.mediaKey = mediaKey;
        this.file = fileOrDefault;
        this.proofType = proofTypeOrDefault;
        this.url = urlOrDefault;
        this.isLocallyAdded = isLocallyAddedOrDefault;
    }

    @Nullable
    public final File getFile() {
        return this.file;
    }

    @Nullable
    public final String getMediaKey() {
        return this.mediaKey;
    }

    @Nullable
    public final String getProofType() {
        return this.proofType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(this.mediaKey);
        // The File goes through writeSerializable; the creator reads it back with readSerializable
        // and casts it to File.
        dest.writeSerializable(this.file);
        dest.writeString(this.proofType);
        dest.writeString(this.url);
        // The boolean travels as the int 1 or 0, and the creator treats any nonzero value as true.
        dest.writeInt(this.isLocallyAdded ? 1 : 0);
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MediaData)) {
            return false;
        } else {
            MediaData other = (MediaData)object;
            if (!ch.qos.logback.core.net.ssl.f.g(this.mediaKey, other.mediaKey)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.file, other.file)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.proofType, other.proofType)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.url, other.url)) {
                return false;
            } else {
                return this.isLocallyAdded == other.isLocallyAdded;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0. With all four references null and isLocallyAdded true,
        // the result is 1.
        return (((((((this.mediaKey == null ? 0 : this.mediaKey.hashCode()) * 31) + (this.file == null ? 0 : this.file.hashCode())) * 31) + (this.proofType == null ? 0 : this.proofType.hashCode())) * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31 + (this.isLocallyAdded ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "MediaData(key=" + this.mediaKey + ", file=" + this.file + ", proofType=" + this.proofType + ", url=" + this.url + ", isLocallyAdded=" + this.isLocallyAdded + ")";
    }

    public static final class MediaDataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads run in write order: key,
            // file, proofType, url, flag.
            return new MediaData(parcel.readString(), (File)parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int i) {
            return new MediaData[i];
        }
    }
}
