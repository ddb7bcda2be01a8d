/*
 * Callback interface with one method that receives an AddColorDetailsFragment.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface AddColorDetailsCallback {
   void onDetailsSelected(AddColorDetailsFragment fragment);
}
