/*
 * Carries a list of file key strings that Gson serializes under the JSON name "filekeyIds" and
 * that Android components pass to each other as a Parcelable. writeToParcel stores the list as a
 * string list, and CleanUpRequestCreator reads it back from that same slot, so the two must stay
 * in step. Equality and hashing rest on the list alone.
 */
package com.obvevel.commerce.ui.order.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CleanUpRequest implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<CleanUpRequest> CREATOR = new CleanUpRequestCreator();

    /**
     * The JSON name has a lowercase k, unlike the field name, so renaming either one changes what
     * Gson reads and writes.
     */
    @SerializedName(value = "filekeyIds")
    @NotNull
    private final List<String> fileKeyIds;

    public CleanUpRequest(@NotNull List<String> fileKeyIds) {
        this.fileKeyIds = fileKeyIds;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeStringList(this.fileKeyIds);
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CleanUpRequest)) {
            return false;
        } else {
            CleanUpRequest other = (CleanUpRequest)object;
            // The whole list is compared in one step, so a request equals another only when f.g
            // returns true for their two lists.
            if (!ch.qos.logback.core.net.ssl.f.g(this.fileKeyIds, other.fileKeyIds)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A list's hashCode depends on element order, so ["a","b"] and ["b","a"] hash differently.
        return this.fileKeyIds.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "CleanUpRequest(filekeyIds=" + this.fileKeyIds + ")";
    }

    public static final class CleanUpRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // createStringArrayList reads what writeStringList wrote, so the rebuilt list is
            // always an ArrayList, whatever list type the sender passed in.
            return new CleanUpRequest(parcel.createStringArrayList());
        }

        @Override
        public final Object[] newArray(int i) {
            return new CleanUpRequest[i];
        }
    }
}
