package com.obvevel.commerce.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

/**
 * Shows delivered images in the held ImageView: a sets the bitmap, and e sets the given drawable,
 * which may be null.
 */
public final class ImageViewBitmapTarget extends com.bumptech.glide.request.target.c<Bitmap> {

    public ImageViewBitmapTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public final ImageView imageView;

    @Override
    public void a(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void e(@Nullable Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

}
