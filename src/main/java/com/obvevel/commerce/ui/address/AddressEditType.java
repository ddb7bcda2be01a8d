/*
 * Three address-edit modes, each paired with a fixed title string that getTitle returns.
 */
package com.obvevel.commerce.ui.address;

import org.jetbrains.annotations.NotNull;

public enum AddressEditType {
    FULL_EDIT("FULLEDIT"),
    PARTIAL_EDIT("PARTIALEDIT"),
    ONLY_CONTACT_EDIT("CONTACTEDIT");

    @NotNull
    private final String title;

    AddressEditType(String title) {
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }
}
