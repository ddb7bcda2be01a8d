/*
 * Glide request listener that logs each load result with its URL and reports it to an optional
 * callback. On failure it also puts placeholderRes on the held ImageView. Success returns false so
 * Glide updates the target as usual.
 */
package com.obvevel.commerce.utils;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;
import android.widget.ImageView;

public final class ImageLoadListenerWithPlaceholder implements com.bumptech.glide.request.RequestListener<Drawable> {

    public final String url;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final ImageView imageView;
    /**
     * Drawable resource ID shown when loading fails.
     */
    public final int placeholderRes;

    public ImageLoadListenerWithPlaceholder(
            String url,
            kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback,
            ImageView imageView,
            int placeholderRes
                                           ) {
        this.url = url;
        this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) callback;
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        timber.log.Timber.d("Loaded image at : " + url);
        if (callback != null) {
            callback.invoke(true);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        timber.log.Timber.d("Loading image Failed: " + url);
        if (callback != null) {
            callback.invoke(false);
        }
        // The callback is told first, then the placeholder is set directly on the view.
        imageView.setImageResource(placeholderRes);
        // Returning true marks the failure as handled, so Glide does not pass it on to the target,
        // which would otherwise replace the placeholder.
        return true;
    }
}
