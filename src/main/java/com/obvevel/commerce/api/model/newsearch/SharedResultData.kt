package com.obvevel.commerce.api.model.newsearch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One product of a share link.
 */
@Parcelize
data class SharedResultData(
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("variantId") var variantId: String? = null,
    @SerializedName("productName") var productName: String? = null,
    @SerializedName("sellerId") var sellerId: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("sellingPrice") var sellingPrice: String? = null
) : Parcelable
