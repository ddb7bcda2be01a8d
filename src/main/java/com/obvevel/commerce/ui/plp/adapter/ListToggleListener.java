/*
 * Single-method callback that receives true for the grid layout and false for the list layout.
 */
package com.obvevel.commerce.ui.plp.adapter;

public interface ListToggleListener {

    void listToggle(boolean isGridView);

}
