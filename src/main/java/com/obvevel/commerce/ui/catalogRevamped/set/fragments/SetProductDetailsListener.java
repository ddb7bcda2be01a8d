/*
 * Callback interface handing a SetProductDetailsRevampFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface SetProductDetailsListener {
    void onSetProductDetails(SetProductDetailsRevampFragment setProductDetailsRevampFragment);
}
