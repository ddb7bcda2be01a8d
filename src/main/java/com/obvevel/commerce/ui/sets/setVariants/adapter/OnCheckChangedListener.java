/*
 * Callback for one toggled image, giving its key (which may be null) and its new checked state.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import org.jetbrains.annotations.Nullable;

public interface OnCheckChangedListener {
    void onCheckChanged(@Nullable String imageKey, boolean isChecked);
}
