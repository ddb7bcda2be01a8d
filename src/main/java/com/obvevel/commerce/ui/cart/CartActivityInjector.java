package com.obvevel.commerce.ui.cart;

/**
 * The activity component is cast to this to inject CartActivity.
 */
public interface CartActivityInjector {
    void injectCartActivity(CartActivity cartActivity);
}
