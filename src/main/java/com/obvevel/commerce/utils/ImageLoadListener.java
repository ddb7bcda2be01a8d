package com.obvevel.commerce.utils;

import android.graphics.drawable.Drawable;

/**
 * Logs each load outcome and passes true or false to the optional callback.
 */
public final class ImageLoadListener implements com.bumptech.glide.request.f<Drawable> {

    public final String url;
    public final kotlin.jvm.functions.l<Boolean, kotlin.t> callback;

    public ImageLoadListener(
            String url,
            kotlin.jvm.functions.l<? super Boolean, kotlin.t> callback
                            ) {
        this.url = url;
        this.callback = (kotlin.jvm.functions.l<Boolean, kotlin.t>) callback;
    }

    @Override
    public void a(Drawable resource) {
        timber.log.a.a.f("Loaded image at : " + url);
        if (callback != null) {
            callback.invoke(true);
        }
    }

    @Override
    public boolean b() {
        timber.log.a.a.f("Loading image Failed: " + url);
        if (callback != null) {
            callback.invoke(false);
        }
        return false;
    }
}
