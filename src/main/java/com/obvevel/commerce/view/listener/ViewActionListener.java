/*
 * Callback pair telling a listener that a given view was selected or deselected.
 */
package com.obvevel.commerce.view.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewActionListener {

    void onViewSelected(@NotNull View view);

    void onViewDeselected(@NotNull View view);
}
