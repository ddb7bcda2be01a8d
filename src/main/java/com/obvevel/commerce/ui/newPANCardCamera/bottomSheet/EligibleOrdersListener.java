/*
 * Declares one callback for proceeding with eligible orders.
 */
package com.obvevel.commerce.ui.newPANCardCamera.bottomSheet;

public interface EligibleOrdersListener {
    void onProceedWithEligibleOrders();
}
