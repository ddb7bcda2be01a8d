/*
 * Callback interface whose single method receives an AddSetVariantDetailsRevampFragment instance.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments;

public interface AddSetVariantDetailsCallback {
    void onAddSetVariantDetails(AddSetVariantDetailsRevampFragment fragment);
}
