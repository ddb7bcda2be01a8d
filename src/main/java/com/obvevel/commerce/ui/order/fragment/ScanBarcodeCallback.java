package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract that is notified with the ScanBarcodeFragment after a scan.
 */
public interface ScanBarcodeCallback {
    void onBarcodeScanned(ScanBarcodeFragment scanBarcodeFragment);
}
