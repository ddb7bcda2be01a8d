/*
 * Holds a product's details for a review, filled by Gson from the JSON keys named in
 * SerializedName; equals, hashCode and toString all cover the same three fields.
 */
package com.obvevel.commerce.api.model.catalog.product

import com.google.gson.annotations.SerializedName

data class ReviewProductDetail(
    @SerializedName("brandName")
    var primaryImage: String = "",
    @SerializedName("productName")
    var productName: String = "",
    @SerializedName("productType")
    var productType: String = ""
) {
    override fun toString(): String {
        return "ReviewProductDetail(primaryImage=$primaryImage, productName=$productName, productType=$productType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReviewProductDetail) return false

        if (primaryImage != other.primaryImage) return false
        if (productName != other.productName) return false
        if (productType != other.productType) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the hashes in field order with multiplier 31, using the fields equals compares
        // so equal objects hash alike.
        var result = primaryImage.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productType.hashCode()
        return result
    }
}
