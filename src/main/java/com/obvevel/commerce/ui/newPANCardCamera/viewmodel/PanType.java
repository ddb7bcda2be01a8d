/*
 * Pairs each PanType constant with the code string that getType returns: a single letter for each
 * of the four kinds, and the whole word "Invalid" for INVALID.
 */
package com.obvevel.commerce.ui.newPANCardCamera.viewmodel;

import org.jetbrains.annotations.NotNull;

public enum PanType {
    PERSONAL("P"),
    COMPANY("C"),
    FIRM("F"),
    TRUST("T"),
    INVALID("Invalid");

    @NotNull
    private final String type;

    PanType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
