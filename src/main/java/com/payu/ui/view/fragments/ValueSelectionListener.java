package com.payu.ui.view.fragments;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that receives a selected value together with a number.
 */
public interface ValueSelectionListener {

    /**
     * Called when a value is selected.
     *
     * @param currentValue the selected value
     * @param number       number passed along with the value
     */
    void onValueSelected(@NotNull String currentValue, int number);
}
