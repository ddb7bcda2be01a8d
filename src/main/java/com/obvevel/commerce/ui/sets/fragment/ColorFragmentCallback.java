/*
 * Callback interface with one method that receives a ColorFragment.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface ColorFragmentCallback {
   void onColorSelected(ColorFragment fragment);
}
