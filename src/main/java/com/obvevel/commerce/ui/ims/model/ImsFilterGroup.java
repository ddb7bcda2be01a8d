package com.obvevel.commerce.ui.ims.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A top-level category and its sub-categories; title is its key, subtitle its display name. */
public final class ImsFilterGroup {
    @Nullable
    public String title;
    @Nullable
    public String subtitle;
    @Nullable
    public List<ImsFilterItem> items;
    /** Set each time the group's row is drawn, read when its checkbox is tapped. */
    @NotNull
    public SelectionState selectionState = SelectionState.NONE;
}
