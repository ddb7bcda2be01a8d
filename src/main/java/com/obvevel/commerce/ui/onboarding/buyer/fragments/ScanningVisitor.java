package com.obvevel.commerce.ui.onboarding.buyer.fragments;

/**
 * Callback that receives a ScanningFragment; implementations decide the handling.
 */
public interface ScanningVisitor {
    void visit(ScanningFragment scanningFragment);
}
