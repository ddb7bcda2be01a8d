package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract for code that binds a ShipmentDetailsFragment instance it is given.
 */
public interface ShipmentDetailsCallback {
    void bindShipmentDetails(ShipmentDetailsFragment shipmentDetailsFragment);
}
