/*
 * Glide size callback that writes the reported width and height, in pixels, into the ImageView's
 * existing layout parameters, which must be non-null.
 */
package com.obvevel.commerce.utils;

import android.widget.ImageView;

public final class ImageViewSizeTarget implements com.bumptech.glide.request.target.SizeReadyCallback {

    public ImageViewSizeTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public final ImageView imageView;

    @Override
    public void onSizeReady(int width, int height) {
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
    }
}
