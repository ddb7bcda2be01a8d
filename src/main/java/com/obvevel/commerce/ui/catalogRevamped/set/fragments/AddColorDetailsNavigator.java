/*
 * Declares one callback that receives an AddColorDetailsRevampFragment to open.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface AddColorDetailsNavigator {
    void openAddColorDetails(AddColorDetailsRevampFragment addColorDetailsRevampFragment);
}
