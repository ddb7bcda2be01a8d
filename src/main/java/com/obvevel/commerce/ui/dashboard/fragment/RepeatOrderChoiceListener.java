/*
 * Receives the repeat-order choice, and RepeatOrderBottomSheetFragment passes true for
 * buttonSecond.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

public interface RepeatOrderChoiceListener {
    void onChoiceMade(boolean removeExisting);
}
