/*
 * Header callback for ImageDecoder: once a source's header is decoded, the single shared instance
 * passes the decoder to LoadBitmapCoroutine.applySampleSize before any pixels are decoded.
 */
package com.obvevel.commerce.base.activity;

import android.graphics.ImageDecoder;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public static final ImageHeaderListener INSTANCE = new ImageHeaderListener();

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        LoadBitmapCoroutine.applySampleSize(imageDecoder);
    }
}
