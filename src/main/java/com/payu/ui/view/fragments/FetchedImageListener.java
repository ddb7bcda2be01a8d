/*
 * Shows a fetched image by passing its details to the fragment's h0 view through ImageViewUtils.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

import org.jetbrains.annotations.NotNull;

public final class FetchedImageListener implements OnFetchImageListener {
    public final a a;

    public FetchedImageListener(a fragment) {
        this.a = fragment;
    }

    @Override // com.payu.base.listeners.OnFetchImageListener
    public final void onImageGenerated(@NotNull ImageDetails imageDetails) {
        // Each generated image is applied as it arrives, to the same view.
        ImageViewUtils.INSTANCE.setImage(this.a.h0, imageDetails);
    }
}
