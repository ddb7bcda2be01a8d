/*
 * Declares one callback that receives a TextInputLayout and a MaterialAutoCompleteTextView, both
 * marked not-null, for an implementer to bind together.
 */
package com.obvevel.commerce.ui.catalog;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.NotNull;

public interface DropdownBinder {
    void bindDropdown(@NotNull TextInputLayout textInputLayout, @NotNull MaterialAutoCompleteTextView dropDownMutable);
}
