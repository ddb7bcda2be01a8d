package com.obvevel.commerce.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

/**
 * Shows delivered images in the held ImageView: onResourceReady sets the bitmap, and onLoadCleared sets the given drawable,
 * which may be null.
 */
public final class BitmapViewTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    public BitmapViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public final ImageView imageView;

    @Override
    public void onResourceReady(Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

}
