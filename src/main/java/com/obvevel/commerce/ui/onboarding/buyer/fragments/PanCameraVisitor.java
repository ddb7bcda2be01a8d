package com.obvevel.commerce.ui.onboarding.buyer.fragments;

/**
 * Callback that receives a PanCameraFragment; implementations decide the handling.
 */
public interface PanCameraVisitor {
    void visit(PanCameraFragment panCameraFragment);
}
