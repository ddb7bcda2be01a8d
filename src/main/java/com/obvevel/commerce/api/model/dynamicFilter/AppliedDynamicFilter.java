/*
 * Tracks the filter state a listing applies: saved selections per filter key, the selected key, a
 * pin code and leaf category ids, plus two transient maps for sort orders and per-key counts. The
 * getters return the live collections, so callers change state by mutating them in place. The
 * setters replace whole references.
 */
package com.obvevel.commerce.api.model.dynamicFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class AppliedDynamicFilter
{
    /**
     * Gson skips transient fields by default, so this map is neither written nor read. A
     * deserialized instance starts with the empty map from the initializer.
     */
    @NotNull
    private transient HashMap<String, SortOrder> sortOrderMap = new HashMap<>();

    /**
     * The values are sets, so adding the same string twice under one key counts it only once.
     */
    @NotNull
    private transient HashMap<String, Set<String>> appliedFilterCount = new HashMap<>();

    /**
     * Serialized along with the strings and the list below. Each key maps to that filter's saved
     * selection.
     */
    @NotNull
    private HashMap<String, SaveAppliedDynamicFilter> applied = new HashMap<>();

    @NotNull
    private String selected = "";

    @NotNull
    private String buyerPinCode = "";

    @NotNull
    private ArrayList<String> leafCategoryIds = new ArrayList<>();

    @NotNull
    public final HashMap<String, SaveAppliedDynamicFilter> getApplied()
    {
        return this.applied;
    }

    @NotNull
    public final HashMap<String, Set<String>> getAppliedFilterCount()
    {
        return this.appliedFilterCount;
    }

    @NotNull
    public final String getBuyerPinCode()
    {
        return this.buyerPinCode;
    }

    @NotNull
    public final ArrayList<String> getLeafCategoryIds()
    {
        return this.leafCategoryIds;
    }

    @NotNull
    public final String getSelected()
    {
        return this.selected;
    }

    @NotNull
    public final HashMap<String, SortOrder> getSortOrderMap()
    {
        return this.sortOrderMap;
    }

    public final void setApplied(@NotNull HashMap<String, SaveAppliedDynamicFilter> applied)
    {
        this.applied = applied;
    }

    public final void setAppliedFilterCount(@NotNull HashMap<String, Set<String>> appliedFilterCount)
    {
        this.appliedFilterCount = appliedFilterCount;
    }

    public final void setBuyerPinCode(@NotNull String buyerPinCode)
    {
        this.buyerPinCode = buyerPinCode;
    }

    public final void setLeafCategoryIds(@NotNull ArrayList<String> leafCategoryIds)
    {
        this.leafCategoryIds = leafCategoryIds;
    }

    public final void setSelected(@NotNull String selected)
    {
        this.selected = selected;
    }

    public final void setSortOrderMap(@NotNull HashMap<String, SortOrder> sortOrderMap)
    {
        this.sortOrderMap = sortOrderMap;
    }
}
