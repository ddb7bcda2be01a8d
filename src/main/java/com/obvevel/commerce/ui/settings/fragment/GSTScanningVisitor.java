/*
 * Visitor callback that receives a GSTScanningFragment instance to act on.
 */
package com.obvevel.commerce.ui.settings.fragment;

public interface GSTScanningVisitor {

    void visitGSTScanning(GSTScanningFragment gstScanningFragment);
}
