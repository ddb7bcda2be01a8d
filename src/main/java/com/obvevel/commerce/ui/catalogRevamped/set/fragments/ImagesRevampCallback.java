/*
 * Callback that receives the images fragment once its images are ready.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface ImagesRevampCallback {
    void onImagesReady(ImagesRevampFragment fragment);
}
