/*
 * Callback that hands an AllImagesFragment to its implementer through onAllImagesOpened.
 */
package com.obvevel.commerce.ui.order.fragment;

public interface AllImagesListener {
    void onAllImagesOpened(AllImagesFragment evidenceFragment);
}
