/*
 * Callback interface whose one method receives a SetVariantImagesFragment.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments;

public interface SetVariantImagesListener {
    void onImagesSelected(SetVariantImagesFragment setVariantImagesFragment);
}
