/*
 * Adapts a Play services task failure into the link-creation callback: any failure calls
 * onLinkCreationFailure on the wrapped listener, and the exception itself is not passed on.
 */
package com.obvevel.commerce.utils.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeepLinkFailureListener implements OnFailureListener {
    public final DeepLinkHelper.LinkCreationListener listener;

    public DeepLinkFailureListener(DeepLinkHelper.LinkCreationListener linkCreationListener) {
        this.listener = linkCreationListener;
    }

    @Override
    public final void onFailure(Exception it) {
        this.listener.onLinkCreationFailure();
    }
}
