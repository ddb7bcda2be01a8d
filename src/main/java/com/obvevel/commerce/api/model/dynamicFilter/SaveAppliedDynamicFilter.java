/*
 * Stores one filter's saved selection for Gson: whether it is a collection, the chosen value
 * names, the collection values, a range and the selected ranges. The constructor fills every
 * reference field with an empty or default object. JSON that omits a key therefore leaves that
 * default in place rather than null.
 */
package com.obvevel.commerce.api.model.dynamicFilter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveAppliedDynamicFilter {

    @SerializedName("collection")
    private boolean collection;

    /**
     * Final with no setter, so callers add names to the list the getter returns instead of
     * swapping the list out.
     */
    @SerializedName("lovsName")
    @NotNull
    private final ArrayList<String> lovsName;

    @SerializedName("collectionLovs")
    @Nullable
    private ArrayList<String> collectionLovs;

    @SerializedName("range")
    @Nullable
    private Children range;

    /**
     * The constructor's LinkedHashSet keeps insertion order and drops entries that are equal under
     * Children's equals.
     */
    @SerializedName("selectedRange")
    @Nullable
    private Set<Children> selectedRange;

    public SaveAppliedDynamicFilter()
    {
        this.lovsName = new ArrayList<>();
        // Starts non-null, but the setter accepts null, which is why the getter is marked
        // nullable.
        this.collectionLovs = new ArrayList<>();
        // Every Children field takes its default value
        Children defaultRange = new Children();
        this.range = defaultRange;
        this.selectedRange = new LinkedHashSet<>();
    }

    public final boolean getCollection() {
        return this.collection;
    }

    @Nullable
    public final ArrayList<String> getCollectionLovs() {
        return this.collectionLovs;
    }

    @NotNull
    public final ArrayList<String> getLovsName() {
        return this.lovsName;
    }

    @Nullable
    public final Children getRange() {
        return this.range;
    }

    @Nullable
    public final Set<Children> getSelectedRange() {
        return this.selectedRange;
    }

    public final void setCollection(boolean collection) {
        this.collection = collection;
    }

    public final void setCollectionLovs(@Nullable ArrayList<String> collectionLovs) {
        this.collectionLovs = collectionLovs;
    }

    public final void setRange(@Nullable Children range) {
        this.range = range;
    }

    public final void setSelectedRange(@Nullable Set<Children> selectedRange) {
        this.selectedRange = selectedRange;
    }


}
