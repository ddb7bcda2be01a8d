/*
 * Callback interface whose one method receives a CreateSetVariantLandingFragment.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments;

public interface CreateSetVariantLandingListener{
    void onLandingSelected(CreateSetVariantLandingFragment setVariantLandingFragment);
}
