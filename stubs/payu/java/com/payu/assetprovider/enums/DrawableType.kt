// Stand-in for the PayU asset library's com.payu.assetprovider.enums.DrawableType (not served): the
// kind of image an ImageDetails holds.
package com.payu.assetprovider.enums

enum class DrawableType {
    Bitmap
}
