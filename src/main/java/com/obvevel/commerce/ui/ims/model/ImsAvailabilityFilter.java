package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.Nullable;

/**
 * One availability option. isSelected is the applied choice; tempSelected is the filter sheet's
 * draft, copied back to isSelected on Apply.
 */
public final class ImsAvailabilityFilter {
    @Nullable
    public String title;
    @Nullable
    public String value;
    public boolean isSelected = false;
    public boolean tempSelected = false;

    public ImsAvailabilityFilter(@Nullable String title, @Nullable String value) {
        this.title = title;
        this.value = value;
    }
}
