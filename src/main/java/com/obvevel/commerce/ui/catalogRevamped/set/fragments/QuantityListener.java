/*
 * Callback interface notifying its implementer with a QuantityRevampFragment instance.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface QuantityListener {
    void onQuantityChanged(QuantityRevampFragment quantityRevampFragment);
}
