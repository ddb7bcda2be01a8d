// Stand-in for the PayU asset library's com.payu.assetprovider.completionmanager.CompletionManager
// (not served): the callbacks waiting for each image URL.
package com.payu.assetprovider.completionmanager

import com.payu.assetprovider.BitmapCallback

object CompletionManager {
    @JvmField
    val mCompletionCallbacks = HashMap<String?, ArrayList<BitmapCallback>>()
}
