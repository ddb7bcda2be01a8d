/*
 * Callback taking a nullable key and a checked flag; ImageAdapter keeps one as its listener.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import org.jetbrains.annotations.Nullable;

public interface OnCheckChangedListener {
    void onCheckChanged(@Nullable String key, boolean isChecked);
}
