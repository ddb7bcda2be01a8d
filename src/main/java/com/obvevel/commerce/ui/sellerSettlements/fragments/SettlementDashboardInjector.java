/*
 * Declares the injection entry point that receives a SettlementDashboardFragment.
 */
package com.obvevel.commerce.ui.sellerSettlements.fragments;

public interface SettlementDashboardInjector {
    void injectFragment(SettlementDashboardFragment settlementDashboardFragment);
}
