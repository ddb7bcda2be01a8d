/*
 * Implements ImageDecoder's header callback to ask for a downsampled decode. The two shared
 * instances differ only in selector, and both switch branches set a target sample size of 2, so a
 * 4000x3000 source decodes at about 2000x1500.
 */
package com.obvevel.commerce.ui.newPANCardCamera.fragment;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public static final HeaderDecodedListener PAN_CROP_LISTENER = new HeaderDecodedListener(0);
    public static final HeaderDecodedListener ONBOARDING_CROP_LISTENER = new HeaderDecodedListener(1);

    public final int selector;

    public HeaderDecodedListener(int listenerSelector) {
        this.selector = listenerSelector;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source src) {
        switch (selector) {
            case 0:
                // Both crop screens decode at half size, as their own decode lambdas do.
                decoder.setTargetSampleSize(2);
                return;
            // Selector 1, and any value other than 0, takes this branch with the same setting.
            default:
                decoder.setTargetSampleSize(2);
                return;
        }
    }
}
