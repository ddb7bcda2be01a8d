package com.obvevel.commerce.ui.imagepreview.fragment;

/**
 * The fragment component is cast to this to inject CropImageFragment.
 */
public interface CropImageListener {
    void injectCropImageFragment(CropImageFragment cropImageFragment);
}
