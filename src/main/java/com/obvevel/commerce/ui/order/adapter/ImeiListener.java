/*
 * Callbacks by which IMEI rows report edited text and request revalidation.
 */
package com.obvevel.commerce.ui.order.adapter;

import org.jetbrains.annotations.NotNull;

public interface ImeiListener {
    void onImeiChanged(int position, @NotNull String imei);
    void onScanClicked(int position);
    void onValidationChanged();
}
