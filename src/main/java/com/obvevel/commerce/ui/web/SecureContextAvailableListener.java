/*
 * Runs Hilt injection on a BaseSecureWebActivity once its context is available, through the
 * SecureWebActivityComponent injector.
 */
package com.obvevel.commerce.ui.web;

public final class SecureContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final com.obvevel.commerce.ui.web.BaseSecureWebActivity owner;
    
    public SecureContextAvailableListener(com.obvevel.commerce.ui.web.BaseSecureWebActivity owner) {
        super();
        this.owner = owner;
    }
    
    @java.lang.Override()
    public final void onContextAvailable(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        BaseSecureWebActivity owner = this.owner;
        // The check-and-set on injected limits injection to one run. The owner must actually be a
        // SecureWebActivity, or the cast throws ClassCastException.
        if (!owner.injected) {
            owner.injected = true;
            ((SecureWebActivityComponent) owner.generatedComponent()).injectSecureWebActivity((SecureWebActivity) owner);
        }
    }
}
