/*
 * Callback interface whose single method receives a SetVariantImagesRevampFragment instance.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments;

public interface SetVariantImagesCallback {
    void onSetVariantImages(SetVariantImagesRevampFragment fragment);
}
