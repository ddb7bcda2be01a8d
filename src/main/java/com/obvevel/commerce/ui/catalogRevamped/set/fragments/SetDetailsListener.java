/*
 * Callback interface handing a SetDetailsRevampFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface SetDetailsListener {
    void onSetDetails(SetDetailsRevampFragment setDetailsRevampFragment);
}
