/*
 * Callback interface whose single method receives a SetVariantPreviewListingRevampFragment
 * instance.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments;

public interface SetVariantPreviewCallback {
    void onSetVariantPreview(SetVariantPreviewListingRevampFragment fragment);
}
