package com.obvevel.commerce.ui.ims.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** A section of the filter sheet: a category section holds groups, availability holds options. */
public final class ImsFilter {
    @Nullable
    public ImsFilterType type;
    @Nullable
    public List<ImsFilterGroup> groups;
    @Nullable
    public List<ImsAvailabilityFilter> availabilityOptions;
}
