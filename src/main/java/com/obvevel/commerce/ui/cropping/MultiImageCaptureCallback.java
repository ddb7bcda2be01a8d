/*
 * Lets an implementer receive a MultiImageCaptureFragment through one binding call.
 */
package com.obvevel.commerce.ui.cropping;

public interface MultiImageCaptureCallback {
    void bindMultiImageCapture(MultiImageCaptureFragment multiImageCaptureFragment);
}
