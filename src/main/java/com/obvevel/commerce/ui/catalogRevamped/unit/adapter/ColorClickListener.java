/*
 * Callback that hands a chosen ColorDataSet to whatever handles colour clicks.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import org.jetbrains.annotations.NotNull;

import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ColorDataSet;

public interface ColorClickListener {
    void colorClickListener(@NotNull ColorDataSet colorData);
}
