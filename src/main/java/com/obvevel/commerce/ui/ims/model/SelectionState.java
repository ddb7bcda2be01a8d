package com.obvevel.commerce.ui.ims.model;

/** How many of a category group's items are selected. */
public enum SelectionState {
    FULL,
    PARTIAL,
    NONE
}
