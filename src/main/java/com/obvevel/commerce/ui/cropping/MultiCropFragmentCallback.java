/*
 * Lets an implementer receive a MultiCropFragment through one binding call.
 */
package com.obvevel.commerce.ui.cropping;

public interface MultiCropFragmentCallback {
    void bindMultiCrop(MultiCropFragment multiCropFragment);
}
