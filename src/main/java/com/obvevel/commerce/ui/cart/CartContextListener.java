package com.obvevel.commerce.ui.cart;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CartContextListener implements OnContextAvailableListener {
    public final HiltCartActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltCartActivity base = this.activity;
        // The flag is set first, so injection runs at most once. The component must implement
        // CartActivityInjector.
        if (!base.injected) {
            base.injected = true;
            ((CartActivityInjector) base.generatedComponent()).injectCartActivity((CartActivity) base);
        }
    }

    public CartContextListener(HiltCartActivity base) {
        this.activity = base;
    }
}
