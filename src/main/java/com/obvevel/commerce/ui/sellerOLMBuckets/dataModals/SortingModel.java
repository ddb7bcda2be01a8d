/*
 * Describes one sorting option: a display title, a sortingType string and two mutable flags,
 * isSelected and isStateUp. Gson maps it from JSON keys, and Parcelable lets it move between
 * Android components. The parcel layout is two strings and then two ints, and they are read back
 * in that same order. equals and hashCode read all four fields, so calling a setter changes an
 * instance's hash.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SortingModel implements Parcelable {
    @SerializedName("title")
    private final String title;

    @SerializedName("sortingType")
    private final String sortingType;

    /**
     * This field is not final, unlike title and sortingType, because setSelected and setStateUp
     * change it after construction.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    @SerializedName("isStateUp")
    private boolean isStateUp;

    public SortingModel(String title, String sortingType, boolean isSelected, boolean isStateUp) {
        this.title = title;
        this.sortingType = sortingType;
        this.isSelected = isSelected;
        this.isStateUp = isStateUp;
    }

    /**
     * Title-only form. It has no sortingType and is not selected, and isStateUp starts as true.
     */
    public SortingModel(String title) {
        this.title = title;
        this.sortingType = null;
        this.isSelected = false;
        this.isStateUp = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // writeString accepts null, so a null title or sortingType comes back as null. The
        // booleans are sent as 1 or 0 through writeInt.
        parcel.writeString(title);
        parcel.writeString(sortingType);
        parcel.writeInt(isSelected ? 1 : 0);
        parcel.writeInt(isStateUp ? 1 : 0);
    }

    public static final Parcelable.Creator<SortingModel> CREATOR = new SortingModelCreator();

    public final String getTitle() {
        return title;
    }

    public final String getSortingType() {
        return sortingType;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final boolean isStateUp() {
        return isStateUp;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    public final void setStateUp(boolean stateUp) {
        isStateUp = stateUp;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SortingModel)) return false;
        SortingModel that = (SortingModel) other;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(sortingType, that.sortingType)) return false;
        if (isSelected != that.isSelected) return false;
        if (isStateUp != that.isStateUp) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (sortingType != null ? sortingType.hashCode() : 0);
        // Booleans add 1 or 0. With both strings null and both flags true, the steps give 0, 0, 1
        // and then 1 × 31 + 1 = 32.
        result = result * 31 + (isSelected ? 1 : 0);
        result = result * 31 + (isStateUp ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SortingModel(title=" + title + ", sortingType=" + sortingType + ", isSelected=" + isSelected + ", isStateUp=" + isStateUp + ")";
    }

    public static final class SortingModelCreator implements Parcelable.Creator<SortingModel> {
        public SortingModel createFromParcel(Parcel in) {
            // Reads the strings and ints in the order writeToParcel wrote them, and any non-zero
            // int becomes true.
            return new SortingModel(
                in.readString(),
                in.readString(),
                in.readInt() != 0,
                in.readInt() != 0
            );
        }

        public SortingModel[] newArray(int size) {
            return new SortingModel[size];
        }
    }
}
