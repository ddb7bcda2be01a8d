package com.obvevel.commerce.utils.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Drops the exception, so the listener only learns that link creation failed, not why.
 */
public final class DeepLinkFailureListener implements OnFailureListener {
    public final DeepLinkGenerator.LinkCreationListener listener;

    public DeepLinkFailureListener(DeepLinkGenerator.LinkCreationListener linkCreationListener) {
        this.listener = linkCreationListener;
    }

    @Override
    public final void onFailure(Exception it) {
        this.listener.onLinkCreationFailure();
    }
}
