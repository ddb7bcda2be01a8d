package com.obvevel.commerce.ui.order.fragment;

import org.jetbrains.annotations.NotNull;

/**
 * The navigation actions that leave EnterImeiFragment.
 */
public final class EnterImeiFragmentDirections {
    private EnterImeiFragmentDirections() {
    }

    /**
     * Opens the scanner for the IMEI row at position; the scanner hands its reading back to that row.
     */
    @NotNull
    public static ScanBarcodeActionDirections actionEnterImeiFragmentToScanBarcodeFragment(int position) {
        return new ScanBarcodeActionDirections(position);
    }
}
