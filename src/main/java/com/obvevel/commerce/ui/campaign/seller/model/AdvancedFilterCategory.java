/*
 * Models one selectable category in the seller campaign advanced filter. Gson reads it from JSON
 * through the id, name and total keys, and it passes between Android components as a Parcelable.
 * The three strings are fixed at construction, while isSelected is a public mutable flag.
 * writeToParcel and the nested creator must keep the same field order, and equals, hashCode and
 * toString all cover the flag as well as the strings.
 */
package com.obvevel.commerce.ui.campaign.seller.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c;

import androidx.camera.core.s;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvancedFilterCategory implements Parcelable {
    @NotNull
    public static final Creator<AdvancedFilterCategory> CREATOR = new AdvancedFilterCategoryCreator();
    @SerializedName("id")
    @NotNull
    private final String id;
    @SerializedName("name")
    @NotNull
    private final String name;
    @SerializedName("total")
    @NotNull
    private final String total;
    /**
     * Gson skips transient fields by default, so the selection state is never read from or written
     * to JSON, yet it is still written to the parcel.
     */
    public transient boolean isSelected;

    public AdvancedFilterCategory(@NotNull String id, @NotNull String name, @NotNull String total, boolean isSelected) {
        super();
        this.id = id;
        this.name = name;
        this.total = total;
        this.isSelected = isSelected;
    }

    @NotNull
    public String toString() {
        return s.d("AdvancedFilterCategory(id=", this.id, ", name=", this.name, ", total=").append(this.total).append(", isSelected=").append(this.isSelected).append(")").toString();
    }

    /**
     * isSelected adds 1 or 0 to the combined hash, so flipping it on an element already held in a
     * hash-based set or map moves it away from the bucket it was stored under.
     */
    public int hashCode() {
        return c.b(this.total, c.b(this.name, this.id.hashCode() * 31, 31), 31) + (this.isSelected ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdvancedFilterCategory)) {
            return false;
        } else {
            AdvancedFilterCategory otherCategory = (AdvancedFilterCategory) other;

            if (!f.g(this.id, otherCategory.id)) {
                return false;
            } else if (!f.g(this.name, otherCategory.name)) {
                return false;
            } else if (!f.g(this.total, otherCategory.total)) {
                return false;
            } else {
                return this.isSelected == otherCategory.isSelected;
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.total);
        // The boolean travels as an int: true writes 1, and the creator turns any nonzero value
        // back into true.
        out.writeInt(this.isSelected ? 1 : 0);
    }

    @NotNull
    public String getId() {
        return this.id;
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public String getTotal() {
        return this.total;
    }

    public static final class AdvancedFilterCategoryCreator implements Creator<AdvancedFilterCategory> {
        @Override
        public AdvancedFilterCategory createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls consume id,
            // name and total in the exact order writeToParcel wrote them.
            return new AdvancedFilterCategory(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public AdvancedFilterCategory[] newArray(int size) {
            return new AdvancedFilterCategory[size];
        }
    }
}
