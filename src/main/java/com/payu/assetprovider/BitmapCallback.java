package com.payu.assetprovider;

import com.payu.assetprovider.model.ImageDetails;

/**
 * Told the image AssetManager found for a key (a payment code or an image URL).
 */
public interface BitmapCallback {
    void onBitmapReceived(String key, ImageDetails imageDetails);
}
