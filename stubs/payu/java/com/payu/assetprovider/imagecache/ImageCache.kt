// Stand-in for the PayU asset library's com.payu.assetprovider.imagecache.ImageCache (not served):
// the images fetched so far, by URL.
package com.payu.assetprovider.imagecache

import com.payu.assetprovider.model.ImageDetails

object ImageCache {
    @JvmField
    val mAssetCache = HashMap<String?, ImageDetails>()
}
