/*
 * Glide request listener that logs each load result with its URL and passes true on success or
 * false on failure to an optional callback. Both methods return false, so Glide still hands the
 * resource or failure to the target as usual.
 */
package com.obvevel.commerce.utils;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    public final String url;
    /**
     * May be null; both methods then skip the call.
     */
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;

    public ImageLoadListener(
            String url,
            kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback
                            ) {
        this.url = url;
        // Unchecked cast; the callback is only ever invoked with Boolean values here.
        this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) callback;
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
        return false;
    }
}
