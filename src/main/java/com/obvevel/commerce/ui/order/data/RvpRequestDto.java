/*
 * Bundles a request for one order: a media metadata list, the order id, optional reason, remarks,
 * sub-reason, ticket id and reason id, plus a nullable override flag and a nullable files-allowed
 * count. Gson maps every field by its serialized name. The parcel form writes the list length,
 * then each MediaMeta inline, then the scalar fields in declaration order. RvpRequestDtoCreator
 * reads back in exactly that order and reads a marker int before each of the two boxed values,
 * where 0 means null.
 */
package com.obvevel.commerce.ui.order.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.compat.p;
import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RvpRequestDto implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<RvpRequestDto> CREATOR = new RvpRequestDtoCreator();

    @SerializedName(value = "mediaMeta")
    @NotNull
    private final List<MediaMeta> mediaMeta;

    @SerializedName(value = "orderId")
    @NotNull
    private final String orderId;

    @SerializedName(value = "overrideReturnWindow")
    @Nullable
    private final Boolean overrideReturnWindow;

    @SerializedName(value = "reason")
    @Nullable
    private final String reason;

    @SerializedName(value = "remarks")
    @Nullable
    private final String remarks;

    @SerializedName(value = "subReason")
    @Nullable
    private final String subReason;

    @SerializedName(value = "ticketId")
    @Nullable
    private final String ticketId;

    @SerializedName(value = "reasonId")
    @Nullable
    private final String reasonId;

    @SerializedName(value = "filesAllowed")
    @Nullable
    private final Integer filesAllowed;

    public RvpRequestDto(@NotNull List<MediaMeta> mediaMeta, @NotNull String orderId, @Nullable Boolean overrideReturnWindow, @Nullable String reason, @Nullable String remarks, @Nullable String subReason, @Nullable String ticketId, @Nullable String reasonId, @Nullable Integer filesAllowed) {
        this.mediaMeta = mediaMeta;
        this.orderId = orderId;
        this.overrideReturnWindow = overrideReturnWindow;
        this.reason = reason;
        this.remarks = remarks;
        this.subReason = subReason;
        this.ticketId = ticketId;
        this.reasonId = reasonId;
        this.filesAllowed = filesAllowed;
    }

    @NotNull
    public final List<MediaMeta> getMediaMeta() {
        // Returns the field itself, not a copy, so callers and this object share one list.
        return this.mediaMeta;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "RvpRequestDto(mediaMeta=" + this.mediaMeta + ", orderId=" + this.orderId + ", overrideReturnWindow=" + this.overrideReturnWindow + ", reason=" + this.reason + ", remarks=" + this.remarks + ", subReason=" + this.subReason + ", ticketId=" + this.ticketId + ", reasonId=" + this.reasonId + ", filesAllowed=" + this.filesAllowed + ")";
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RvpRequestDto)) {
            return false;
        } else {
            RvpRequestDto other = (RvpRequestDto)object;
            if (!ch.qos.logback.core.net.ssl.f.g(this.mediaMeta, other.mediaMeta)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.orderId, other.orderId)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.overrideReturnWindow, other.overrideReturnWindow)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.reason, other.reason)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.remarks, other.remarks)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.subReason, other.subReason)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.ticketId, other.ticketId)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(this.reasonId, other.reasonId)) {
                return false;
            } else {
                return ch.qos.logback.core.net.ssl.f.g(this.filesAllowed, other.filesAllowed);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, and nullable fields add 0 when
        // null. mediaMeta and orderId are dereferenced directly, so they must be non-null.
        return (((((((((((((this.mediaMeta.hashCode() * 31 + this.orderId.hashCode()) * 31) + (this.overrideReturnWindow == null ? 0 : this.overrideReturnWindow.hashCode())) * 31) + (this.reason == null ? 0 : this.reason.hashCode())) * 31) + (this.remarks == null ? 0 : this.remarks.hashCode())) * 31) + (this.subReason == null ? 0 : this.subReason.hashCode())) * 31) + (this.ticketId == null ? 0 : this.ticketId.hashCode())) * 31) + (this.reasonId == null ? 0 : this.reasonId.hashCode())) * 31 + (this.filesAllowed == null ? 0 : this.filesAllowed.hashCode());
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        // The count goes first so the creator knows how many MediaMeta records follow; an empty
        // list writes only 0 and no records.
        dest.writeInt(this.mediaMeta.size());
        Iterator<MediaMeta> iterator = this.mediaMeta.iterator();

        while(iterator.hasNext()) {
            MediaMeta item = iterator.next();
            // Each item writes its five strings directly, with no class name around them, so the
            // reader must use MediaMeta.CREATOR for exactly size records.
            item.writeToParcel(dest, flags);
        }

        dest.writeString(this.orderId);
        // A null override is written as a single 0. The creator turns a leading 0 back into null;
        // otherwise it reads one more int, and nonzero means true.
        if (this.overrideReturnWindow == null) {
            dest.writeInt(0);
        } else {
            android.support.v4.media.a.h(dest, 1, this.overrideReturnWindow);
        }

        dest.writeString(this.reason);
        dest.writeString(this.remarks);
        dest.writeString(this.subReason);
        dest.writeString(this.ticketId);
        dest.writeString(this.reasonId);
        // This follows the same marker scheme as the override flag: 0 means null, and otherwise
        // the creator reads the value from the next int.
        if (this.filesAllowed == null) {
            dest.writeInt(0);
        } else {
            s.g(dest, 1, this.filesAllowed);
        }

    }

    public static final class RvpRequestDtoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            // The list is presized to the written count. The loop stops when index reaches size,
            // so a size of 0 gives an empty list without reading any records.
            ArrayList<MediaMeta> arrayList = new ArrayList<>(size);
            // Reads one MediaMeta per step and returns the next index.
            for (int index = 0; index != size; index = p.b(MediaMeta.CREATOR, parcel, arrayList, index, 1)) {}
            // Java evaluates arguments left to right, so this single call reads the parcel in
            // write order: orderId, the override marker and value, reason, remarks, subReason,
            // ticketId, reasonId, then the filesAllowed marker and value. Each ternary reads its
            // second int only when the marker is nonzero.
            return new RvpRequestDto(arrayList, parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final Object[] newArray(int i) {
            return new RvpRequestDto[i];
        }
    }
}
