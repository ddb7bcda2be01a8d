/*
 * Declares one callback that passes a ready NewPanCardCameraFragment to its implementer.
 */
package com.obvevel.commerce.ui.newPANCardCamera.fragment;

public interface PanCardCameraNavigator {
    void onCameraFragmentReady(NewPanCardCameraFragment cameraFragment);
}
