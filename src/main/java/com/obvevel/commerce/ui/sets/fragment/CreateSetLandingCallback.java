/*
 * Callback interface with one method that receives a CreateSetLandingFragment.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface CreateSetLandingCallback {
   void onLandingShown(CreateSetLandingFragment fragment);
}
