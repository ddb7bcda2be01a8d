/*
 * Holds the state of one advanced filter section: its label, its kind and whether it is applied.
 * It also holds the status and sort choices on offer with the ones picked, and the category list
 * with the strings picked. All fields are public and mutable, so callers edit an instance in
 * place, and equals and hashCode cover all nine fields. As a Parcelable, writeToParcel and the
 * nested creator share one fixed order: name, enum name, applied flag, then each nullable list or
 * object preceded by an int marking whether it is present, and finally the string list.
 */
package com.obvevel.commerce.ui.campaign.seller.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.h;

import androidx.appcompat.graphics.drawable.a;
import androidx.camera.camera2.internal.compat.p;

import ch.qos.logback.core.net.ssl.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvancedFilterType implements Parcelable {
    @NotNull
    public static final Creator<AdvancedFilterType> CREATOR = new AdvancedFilterTypeCreator();
    @NotNull
    public String filterTypeName;
    @NotNull
    public OptionFilterType optionFilterType;
    public boolean isApplied;
    @Nullable
    public List<FilterOption> statues;
    @Nullable
    public List<FilterOption> sortingOptions;
    @Nullable
    public FilterOption selectedStatus;
    @Nullable
    public FilterOption selectedSortBy;
    @Nullable
    public List<AdvancedFilterCategory> categories;
    @Nullable
    public List<String> selectedCategories;

    // Each set bit in defaults replaces the matching argument with its default value.
    public AdvancedFilterType(String filterTypeName, OptionFilterType optionFilterType, List<FilterOption> statues, List<FilterOption> sortingOptions, int defaults) {
        // Only bits 1, 8 and 0x10 are tested. For example, defaults 0x18 with name "Status" keeps
        // the name but passes null for both lists, while defaults 1 replaces the name with an
        // empty string. In every case isApplied starts false, with no selections or categories.
        this((defaults & 1) != 0 ? "" : filterTypeName, optionFilterType, false, (defaults & 8) != 0 ? null : statues, (defaults & 0x10) != 0 ? null : sortingOptions, null, null, null, null);
    }

    public AdvancedFilterType(@NotNull String filterTypeName, @NotNull OptionFilterType optionFilterType, boolean isApplied, @Nullable List<FilterOption> statues, @Nullable List<FilterOption> sortingOptions, @Nullable FilterOption selectedStatus, @Nullable FilterOption selectedSortBy, @Nullable List<AdvancedFilterCategory> categories, @Nullable List<String> selectedCategories) {
        super();
        this.filterTypeName = filterTypeName;
        this.optionFilterType = optionFilterType;
        this.isApplied = isApplied;
        this.statues = statues;
        this.sortingOptions = sortingOptions;
        this.selectedStatus = selectedStatus;
        this.selectedSortBy = selectedSortBy;
        this.categories = categories;
        this.selectedCategories = selectedCategories;
    }

    @NotNull
    public String toString() {
        return h.d(new StringBuilder().append("AdvanceFilterType(filterTypeName=").append(this.filterTypeName).append(", optionFilterType=").append(this.optionFilterType).append(", isApplied=").append(this.isApplied).append(", statues=").append(this.statues).append(", sortingOptions=").append(this.sortingOptions).append(", selectedStatus=").append(this.selectedStatus).append(", selectedSortBy=").append(this.selectedSortBy).append(", categories=").append(this.categories).append(", selectedCategories="), this.selectedCategories, ")");
    }

    public int hashCode() {
        // Folds the nine fields in declaration order with the usual 31 multiplier, counting any
        // null field as 0, so it matches the fields equals compares. Because every field is
        // public, any edit made after the object is stored in a hash-based collection changes its
        // hash.
        return (((((((this.filterTypeName.hashCode() * 31 + this.optionFilterType.hashCode()) * 31 + (this.isApplied ? 1 : 0)) * 31 + (this.statues == null ? 0 : this.statues.hashCode())) * 31 + (this.sortingOptions == null ? 0 : this.sortingOptions.hashCode())) * 31 + (this.selectedStatus == null ? 0 : this.selectedStatus.hashCode())) * 31 + (this.selectedSortBy == null ? 0 : this.selectedSortBy.hashCode())) * 31 + (this.categories == null ? 0 : this.categories.hashCode())) * 31 + (this.selectedCategories != null ? this.selectedCategories.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdvancedFilterType)) {
            return false;
        } else {
            AdvancedFilterType otherType = (AdvancedFilterType) other;

            if (!f.g(this.filterTypeName, otherType.filterTypeName)) {
                return false;
            } else if (this.optionFilterType != otherType.optionFilterType) {
                return false;
            } else if (this.isApplied != otherType.isApplied) {
                return false;
            } else if (!f.g(this.statues, otherType.statues)) {
                return false;
            } else if (!f.g(this.sortingOptions, otherType.sortingOptions)) {
                return false;
            } else if (!f.g(this.selectedStatus, otherType.selectedStatus)) {
                return false;
            } else if (!f.g(this.selectedSortBy, otherType.selectedSortBy)) {
                return false;
            } else if (!f.g(this.categories, otherType.categories)) {
                return false;
            } else {
                return f.g(this.selectedCategories, otherType.selectedCategories);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.filterTypeName);
        // The enum travels by constant name and is read back with valueOf, so reader and writer
        // must share the same constant names; valueOf throws IllegalArgumentException for an
        // unknown name.
        out.writeString(this.optionFilterType.name());
        out.writeInt(this.isApplied ? 1 : 0);
        // A 0 marks a null list. Otherwise the creator expects a nonzero marker, a size and then
        // that many FilterOption entries, so this branch and the reading branch must stay in step.
        if (this.statues == null) {
            out.writeInt(0);
        } else {
            Iterator statusIterator = a.e(out, 1, this.statues);

            while (statusIterator.hasNext()) {
                ((FilterOption) statusIterator.next()).writeToParcel(out, flags);
            }
        }

        if (this.sortingOptions == null) {
            out.writeInt(0);
        } else {
            Iterator sortingIterator = a.e(out, 1, this.sortingOptions);

            while (sortingIterator.hasNext()) {
                ((FilterOption) sortingIterator.next()).writeToParcel(out, flags);
            }
        }

        // Single optional objects use the same 0 or 1 marker without a size; the creator reads the
        // marker and only then calls FilterOption.CREATOR.
        if (this.selectedStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.selectedStatus.writeToParcel(out, flags);
        }

        if (this.selectedSortBy == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.selectedSortBy.writeToParcel(out, flags);
        }

        if (this.categories == null) {
            out.writeInt(0);
        } else {
            Iterator categoryIterator = a.e(out, 1, this.categories);

            while (categoryIterator.hasNext()) {
                ((AdvancedFilterCategory) categoryIterator.next()).writeToParcel(out, flags);
            }
        }

        // writeStringList and createStringArrayList handle the null case themselves, so no
        // presence marker is written for selectedCategories.
        out.writeStringList(this.selectedCategories);
    }

    public static final class AdvancedFilterTypeCreator implements Creator<AdvancedFilterType> {
        @Override
        public AdvancedFilterType createFromParcel(Parcel parcel) {
            String filterTypeName = parcel.readString();
            // Reading follows writeToParcel step for step; a single misplaced read shifts every
            // later field and corrupts the rest of the object.
            OptionFilterType optionFilterType = OptionFilterType.valueOf(parcel.readString());
            boolean isApplied = parcel.readInt() != 0;
            ArrayList<FilterOption> statues;
            if (parcel.readInt() == 0) {
                statues = null;
            } else {
                int size = parcel.readInt();
                statues = new ArrayList<>(size);
                // The body is empty because the value returned by p.b becomes the next index. The
                // loop ends once that value equals size, so a size of 0 reads no elements.
                for (int index = 0; index != size; index = p.b(FilterOption.CREATOR, parcel, statues, index, 1)) {}
            }
            ArrayList<FilterOption> sortingOptions;
            if (parcel.readInt() == 0) {
                sortingOptions = null;
            } else {
                int size = parcel.readInt();
                sortingOptions = new ArrayList<>(size);
                for (int index = 0; index != size; index = p.b(FilterOption.CREATOR, parcel, sortingOptions, index, 1)) {}
            }
            FilterOption selectedStatus = parcel.readInt() == 0 ? null : FilterOption.CREATOR.createFromParcel(parcel);
            FilterOption selectedSortBy = parcel.readInt() == 0 ? null : FilterOption.CREATOR.createFromParcel(parcel);
            // Unlike the two option lists, categories starts as null and is replaced only when the
            // presence marker is nonzero; the outcome is the same.
            ArrayList<AdvancedFilterCategory> categories = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                categories = new ArrayList<>(size);
                for (int index = 0; index != size; index = p.b(AdvancedFilterCategory.CREATOR, parcel, categories, index, 1)) {}
            }
            ArrayList<String> selectedCategories = parcel.createStringArrayList();
            return new AdvancedFilterType(filterTypeName, optionFilterType, isApplied, statues, sortingOptions, selectedStatus, selectedSortBy, categories, selectedCategories);
        }

        @Override
        public AdvancedFilterType[] newArray(int size) {
            return new AdvancedFilterType[size];
        }
    }
}
