package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract that is notified with the ShipmentReturnFragment it concerns.
 */
public interface ShipmentReturnCallback {
    void onShipmentReturn(ShipmentReturnFragment shipmentReturnFragment);
}
