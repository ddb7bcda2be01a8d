/*
 * Records one uploaded media item's content type, file name, key, optional proof type and upload
 * date, with Gson names equal to the field names. proofType is the only nullable field. In parcel
 * form the item is five strings in field order, and MediaMetaCreator reads them back in that
 * order. RvpRequestDto calls writeToParcel for each item in its list and passes MediaMeta.CREATOR
 * when it reads them back.
 */
package com.obvevel.commerce.ui.order.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaMeta implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<MediaMeta> CREATOR = new MediaMetaCreator();

    @SerializedName(value = "contentType")
    @NotNull
    private final String contentType;

    @SerializedName(value = "fileName")
    @NotNull
    private final String fileName;

    @SerializedName(value = "key")
    @NotNull
    private final String key;

    @SerializedName(value = "proofType")
    @Nullable
    private final String proofType;

    /**
     * The upload date stays a plain string; nothing here parses or checks it.
     */
    @SerializedName(value = "uploadDate")
    @NotNull
    private final String uploadDate;

    public MediaMeta(@NotNull String contentType, @NotNull String fileName, @NotNull String key, @Nullable String proofType, @NotNull String uploadDate) {
        this.contentType = contentType;
        this.fileName = fileName;
        this.key = key;
        this.proofType = proofType;
        this.uploadDate = uploadDate;
    }

    @Override
    public final int hashCode() {
        // Requires contentType, fileName, key and uploadDate to be non-null, because they are
        // dereferenced without a check; a null proofType contributes 0.
        return (((((this.contentType.hashCode() * 31 + this.fileName.hashCode()) * 31) + this.key.hashCode()) * 31 + (this.proofType == null ? 0 : this.proofType.hashCode())) * 31) + this.uploadDate.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "MediaMeta(contentType=" + this.contentType + ", fileName=" + this.fileName + ", key=" + this.key + ", proofType=" + this.proofType + ", uploadDate=" + this.uploadDate + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MediaMeta)) {
            return false;
        } else {
            MediaMeta other = (MediaMeta) object;
            // Compares fields in declaration order and returns false at the first field for which
            // f.g returns false.
            if (!ch.qos.logback.core.net.ssl.f.g(this.contentType, other.contentType)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.fileName, other.fileName)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.key, other.key)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.proofType, other.proofType)) {
                return false;
            } else {
                return ch.qos.logback.core.net.ssl.f.g(this.uploadDate, other.uploadDate);
            }
        }
    }

    @Override
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.contentType);
        out.writeString(this.fileName);
        out.writeString(this.key);
        // proofType may be null; Parcel.writeString accepts null, and readString on the other side
        // returns null.
        out.writeString(this.proofType);
        out.writeString(this.uploadDate);
    }

    public static final class MediaMetaCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The five readString calls run left to right and match the write order above.
            // Swapping any two writes would shift every field after them.
            return new MediaMeta(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new MediaMeta[i];
        }
    }
}
