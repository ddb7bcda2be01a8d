/*
 * Callback interface handing a SetAdditionalDetailsRevampFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface SetAdditionalDetailsListener {
    void onSetAdditionalDetails(SetAdditionalDetailsRevampFragment setAdditionalDetailsRevampFragment);
}
