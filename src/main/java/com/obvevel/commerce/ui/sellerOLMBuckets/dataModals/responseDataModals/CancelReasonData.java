/*
 * Describes one cancellation reason from JSON: an id, a key, a required display value, a type and
 * a translated value, carried across components as a Parcelable. Only cancelReasonValue is
 * NotNull, and the no-argument constructor sets it to an empty string instead of null. All five
 * fields are written as strings in declaration order and read back in that order by the nested
 * creator. Adding a field means editing writeToParcel and createFromParcel at the same position.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelReasonData implements Parcelable {

    @SerializedName("id")
    @Nullable
    private String id;
    @SerializedName("cancelReasonKey")
    @Nullable
    private String cancelReasonKey;
    /**
     * Declared NotNull. createFromParcel passes it a readString result directly, so it stays
     * non-null across a parcel only if it was non-null when written.
     */
    @SerializedName("cancelReasonValue")
    @NotNull
    private String cancelReasonValue;
    @SerializedName("cancelReasonType")
    @Nullable
    private String cancelReasonType;
    @SerializedName("cancelReasonTranslatedValue")
    @Nullable
    private String cancelReasonTranslatedValue;



    /**
     * Every nullable field is set to null, while cancelReasonValue gets an empty string to keep
     * its NotNull contract.
     */
    public CancelReasonData() {
        this.id = null;
        this.cancelReasonKey = null;
        this.cancelReasonValue = "";
        this.cancelReasonType = null;
        this.cancelReasonTranslatedValue = null;
    }

    @Override
    public int hashCode() {
        // Null id, key, type and translated value each contribute 0. id and key are folded as
        // id*31+key, and that sum times 31 is passed to c.b with cancelReasonValue and 31. The
        // result is then extended by the type and the translated value with multiplier 31. With
        // all nullable fields null, the inner term is (0*31+0)*31=0.
        return ((android.support.v4.media.c.b(this.cancelReasonValue, ((this.id == null ? 0 : this.id.hashCode()) * 31 + (this.cancelReasonKey == null ? 0 : this.cancelReasonKey.hashCode())) * 31, 31) + (this.cancelReasonType == null ? 0 : this.cancelReasonType.hashCode())) * 31) + (this.cancelReasonTranslatedValue == null ? 0 : this.cancelReasonTranslatedValue.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = androidx.camera.core.s.d("CancelReasonData(id=", this.id, ", cancelReasonKey=", this.cancelReasonKey,
                ", cancelReasonValue=");
        androidx.activity.result.c.i(builder, this.cancelReasonValue, ", cancelReasonType=", this.cancelReasonType, ", cancelReasonTranslatedValue=");
        return android.support.v4.media.c.c(builder, this.cancelReasonTranslatedValue, ")");
    }

    public CancelReasonData(@Nullable final String id, @Nullable final String cancelReasonKey, @NotNull final String cancelReasonValue, @Nullable final String cancelReasonType, @Nullable final String cancelReasonTranslatedValue) {
        this.id = id;
        this.cancelReasonKey = cancelReasonKey;
        this.cancelReasonValue = cancelReasonValue;
        this.cancelReasonType = cancelReasonType;
        this.cancelReasonTranslatedValue = cancelReasonTranslatedValue;
    }

    @Nullable
    public final String getCancelReasonTranslatedValue() {
        return this.cancelReasonTranslatedValue;
    }

    @NotNull
    public final String getCancelReasonValue() {
        return this.cancelReasonValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CancelReasonData)) return false;

        CancelReasonData that = (CancelReasonData) other;
        // Fields are checked in declaration order, and the first false from f.g returns false. The
        // last comparison's result is returned as is.
        if (!ch.qos.logback.core.net.ssl.f.g(this.id, that.id)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.cancelReasonKey, that.cancelReasonKey)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.cancelReasonValue, that.cancelReasonValue)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.cancelReasonType, that.cancelReasonType)) return false;
        return ch.qos.logback.core.net.ssl.f.g(this.cancelReasonTranslatedValue, that.cancelReasonTranslatedValue);
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.cancelReasonKey);
        // Written third, after id and key, and read back third in createFromParcel.
        dest.writeString(this.cancelReasonValue);
        dest.writeString(this.cancelReasonType);
        dest.writeString(this.cancelReasonTranslatedValue);
    }

    @NotNull
    public static final Creator<CancelReasonData> CREATOR = new CancelReasonDataCreator();

    public static final class CancelReasonDataCreator implements Creator<CancelReasonData> {

        @Override
        public CancelReasonData createFromParcel(final Parcel parcel) {
            // The five readString calls map to id, key, value, type and translated value, in that
            // order.
            return new CancelReasonData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CancelReasonData[] newArray(final int size) {
            return new CancelReasonData[size];
        }
    }
}
