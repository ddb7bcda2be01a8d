/*
 * Declares one callback that receives a ColorRevampFragment to open.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface ColorRevampNavigator {
    void openColorRevamp(ColorRevampFragment colorRevampFragment);
}
