/*
 * Callback interface whose one method receives an AddSetVariantDetailsFragment.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments;

public interface AddSetVariantDetailsListener {
    void onDetailsAction(AddSetVariantDetailsFragment setVariantDetailsFragment);
}
