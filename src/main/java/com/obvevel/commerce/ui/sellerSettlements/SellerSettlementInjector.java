/*
 * Declares the single member-injection call that SellerSettlementContextListener makes on the
 * activity's Hilt component.
 */
package com.obvevel.commerce.ui.sellerSettlements;

public interface SellerSettlementInjector {
    void injectActivity(SellerSettlementActivity activity);
}
