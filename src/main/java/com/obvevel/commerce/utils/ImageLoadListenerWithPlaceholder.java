package com.obvevel.commerce.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Logs each load outcome and reports it through the optional callback: true when a load succeeds,
 * false when it fails.
 */
public final class ImageLoadListenerWithPlaceholder implements com.bumptech.glide.request.f<Drawable> {

    public final String url;
    public final kotlin.jvm.functions.l<Boolean, kotlin.t> callback;
    public final ImageView imageView;
    public final int placeholderRes;

    public ImageLoadListenerWithPlaceholder(
            String url,
            kotlin.jvm.functions.l<? super Boolean, kotlin.t> callback,
            ImageView imageView,
            int placeholderRes
                                           ) {
        this.url = url;
        this.callback = (kotlin.jvm.functions.l<Boolean, kotlin.t>) callback;
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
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
        imageView.setImageResource(placeholderRes);
        return true;
    }
}
