/*
 * Single callback through which an implementer is told the camera was closed.
 */
package com.obvevel.commerce.ui.customcamera.fragment;

public interface CameraFragmentCallback {
    void onCameraClosed();
}
