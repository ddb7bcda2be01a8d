/*
 * Callback interface whose single method receives a CreateSetVariantLadingRevampedFragment
 * instance.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments;

public interface CreateSetVariantLadingCallback {
    void onCreateSetVariantLading(CreateSetVariantLadingRevampedFragment fragment);
}
