package com.obvevel.commerce.ui.imagepreview.fragment;

/**
 * The fragment component is cast to this to inject ImagePreviewFragment.
 */
public interface ImagePreviewFragmentListener {
    void injectImagePreviewFragment(ImagePreviewFragment imagePreviewFragment);
}
