/*
 * Carries a product's category, location, image, variant, seller, price, GST, packaging, stock and
 * cart values as one immutable-by-default record that can cross Android component boundaries as a
 * Parcelable. writeToParcel flattens all 31 constructor fields in declaration order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * therefore stay aligned field for field and type for type, or every later value shifts.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ProductDetailAnalyticsData(
    val categoryName: String? = null,
    val categoryId: String? = null,
    val subCategoryName: String? = null,
    val subCategoryId: String? = null,
    val currentCity: String?,
    val currentPinCode: String? = null,
    val countImages: Int,
    val imageVisibleStatus: String? = null,
    val productName: String? = null,
    val skuID: String? = null,
    val variantGiven: String? = null,
    val variantAvailable: Int = 0,
    val brandName: String? = null,
    val sellerNameToUse: String? = null,
    val sellerId: String? = null,
    val mrp: String?=null,
    val sellingPrice: Double = 0.toDouble(),
    val sellingPriceLessGst: String?=null,
    val gstAmt: Double = 0.toDouble(),
    val moq: String? = null,
    val color: String? = null,
    val packagingType: String? = null,
    val packagingWeight: String? = null,
    val productDescriptionGiven: String? = null,
    val oosStatus: String? = null,
    val margin: String? = null,
    var noOfVariantsAddedToCart: Int = 1,
    var productId: String? = null,
    var productCode: String? = null,
    var type: String?= null,
    var subType: String?= null,
    ):Parcelable{
    /**
     * Rebuilds an instance by reading values purely by position, so each read must match the type
     * and slot of its write. For example, the seventh value uses readInt because countImages is
     * the seventh write, made with writeInt. Every argument is passed explicitly, so declared
     * defaults such as noOfVariantsAddedToCart = 1 never apply here; the written value is restored
     * instead.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nullable strings go through writeString, which accepts null, so a null field comes back as
     * null after reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
        parcel.writeString(subCategoryName)
        parcel.writeString(subCategoryId)
        parcel.writeString(currentCity)
        parcel.writeString(currentPinCode)
        parcel.writeInt(countImages)
        parcel.writeString(imageVisibleStatus)
        parcel.writeString(productName)
        parcel.writeString(skuID)
        parcel.writeString(variantGiven)
        parcel.writeInt(variantAvailable)
        parcel.writeString(brandName)
        parcel.writeString(sellerNameToUse)
        parcel.writeString(sellerId)
        parcel.writeString(mrp)
        parcel.writeDouble(sellingPrice)
        parcel.writeString(sellingPriceLessGst)
        parcel.writeDouble(gstAmt)
        parcel.writeString(moq)
        parcel.writeString(color)
        parcel.writeString(packagingType)
        parcel.writeString(packagingWeight)
        parcel.writeString(productDescriptionGiven)
        parcel.writeString(oosStatus)
        parcel.writeString(margin)
        parcel.writeInt(noOfVariantsAddedToCart)
        parcel.writeString(productId)
        parcel.writeString(productCode)
        parcel.writeString(type)
        parcel.writeString(subType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild instances from a Parcel, so this companion
     * must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetailAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): ProductDetailAnalyticsData {
            return ProductDetailAnalyticsData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ProductDetailAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
