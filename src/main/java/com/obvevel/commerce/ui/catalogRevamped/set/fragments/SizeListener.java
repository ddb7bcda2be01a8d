/*
 * Callback interface handing a SizeRevampFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface SizeListener {
    void onSizeSelected(SizeRevampFragment sizeRevampFragment);
}
