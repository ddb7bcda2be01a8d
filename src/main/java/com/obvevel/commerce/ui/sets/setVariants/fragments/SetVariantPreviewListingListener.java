/*
 * Callback interface whose one method receives a SetVariantPreviewListingFragment.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments;

public interface SetVariantPreviewListingListener {
    public void onPreviewListingSelected(SetVariantPreviewListingFragment setVariantPreviewListingFragment);
}
