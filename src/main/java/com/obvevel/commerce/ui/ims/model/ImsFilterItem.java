package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.Nullable;

/**
 * One category of a group: title is the category path sent to the API, subtitle its display
 * name. isSelected is the applied choice; tempSelected is the sheets' draft.
 */
public final class ImsFilterItem {
    @Nullable
    public String title;
    @Nullable
    public String subtitle;
    public boolean isSelected = false;
    public boolean tempSelected = false;
}
