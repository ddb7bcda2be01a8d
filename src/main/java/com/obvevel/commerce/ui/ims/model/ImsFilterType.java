package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

/** The sections of the inventory filter sheet; title heads each section. */
public enum ImsFilterType {
    CATEGORY("Category"),
    AVAILABILITY("Availability");

    @NotNull
    private final String title;

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    ImsFilterType(String title) {
        this.title = title;
    }
}
