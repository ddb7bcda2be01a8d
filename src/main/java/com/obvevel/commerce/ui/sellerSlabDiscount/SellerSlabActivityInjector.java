/*
 * Declares how the component injects a SellerSlabBasedActivity's dependencies.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount;

public interface SellerSlabActivityInjector {
    void injectActivity(SellerSlabBasedActivity sellerSlabBasedActivity);
}
