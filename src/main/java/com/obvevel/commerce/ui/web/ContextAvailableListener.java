/*
 * Injects dependencies into a BaseWebActivity the first time a context becomes available to it,
 * using the WebActivityComponent.
 */
package com.obvevel.commerce.ui.web;

public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final com.obvevel.commerce.ui.web.BaseWebActivity owner;
    
    public ContextAvailableListener(com.obvevel.commerce.ui.web.BaseWebActivity owner) {
        super();
        this.owner = owner;
    }
    
    @java.lang.Override()
    public final void onContextAvailable(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        BaseWebActivity owner = this.owner;
        // The flag stops a repeat injection if the callback fires again. The owner is cast to
        // GenericWebActivity, so any other subclass would throw ClassCastException here.
        if (!owner.injected) {
            owner.injected = true;
            ((WebActivityComponent) owner.generatedComponent()).injectGenericWebActivity((GenericWebActivity) owner);
        }
    }
}
