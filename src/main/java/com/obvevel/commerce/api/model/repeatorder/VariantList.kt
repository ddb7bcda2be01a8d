/*
 * Holds one product variant as it arrives in JSON, with Gson mapping each quoted key to its
 * property, and turns it into an Android Parcel and back. writeToParcel writes every property in a
 * fixed sequence, and Creator.createFromParcel reads them back in exactly that sequence, because a
 * Parcel stores no field names. Any change to one method must be mirrored in the other. Nested
 * attribute lists are handed to the element type's own writeToParcel and CREATOR, booleans travel
 * as ints, and the nullable selling price carries a presence flag. The companion CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.obvevel.commerce.api.model.repeatorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parameters without defaults (the lists, the booleans, taxPercentage and variantCount) must be
 * supplied by every caller. createFromParcel passes all 31 values by position, so reordering this
 * list silently swaps values there.
 */
data class VariantList(
    @SerializedName("variantId")
    val variantId: String? = null,

    @SerializedName("sellerId")
    val sellerId: String? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("skuId")
    val skuId: String? = null,

    @SerializedName("variantAttributes")
    val variantAttributes: MutableList<VariantAttributes>,

    @SerializedName("images")
    val images: MutableList<String>,

    @SerializedName("primaryImage")
    val primaryImage: String? = null,

    @SerializedName("isDefault")
    val isDefault: Boolean,

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("isLowInStock")
    val isLowInStock: Boolean,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("productCode")
    val productCode: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("hsn")
    val hsn: String? = null,

    @SerializedName("taxPercentage")
    val taxPercentage: Double,

    @SerializedName("tags")
    val tags: MutableList<String>,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("productAttributes")
    val productAttributes: MutableList<VariantAttributes>,

    @SerializedName("productImages")
    val productImages: MutableList<String>,

    @SerializedName("primaryProductImage")
    val primaryProductImage: String? = null,

    @SerializedName("variantDisplayName")
    val variantDisplayName: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("subCategory")
    val subCategory: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("subType")
    val subType: String? = null,

    @SerializedName("variantCount")
    val variantCount: Int,

    @SerializedName("orderable")
    val orderable: Boolean,

    @SerializedName("sellingPrice")
    val sellingPrice: Double? = null,

    @SerializedName("campaignAssociated")
    val campaignAssociated: Boolean = false,

    @SerializedName("campaignOfferPrice")
    val campaignOfferPrice: String? = null
) : Parcelable {

    // The write order here is the wire format. Inserting, removing or moving a write without the
    // matching read in createFromParcel shifts every later field out of place.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variantId)
        parcel.writeString(sellerId)
        parcel.writeString(productId)
        parcel.writeString(skuId)
        // The size goes first so the reader knows how many elements follow. For example, two
        // attributes write 2 and then each attribute's own fields.
        parcel.writeInt(variantAttributes.size)
        for (attributes in variantAttributes) {
            attributes.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(images)
        parcel.writeString(primaryImage)
        // Each flag becomes one int, 1 for true and 0 for false, which the reader turns back with
        // a non-zero test.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isLowInStock) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(productCode)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(hsn)
        parcel.writeDouble(taxPercentage)
        parcel.writeStringList(tags)
        parcel.writeString(state)
        // This follows the same count-then-elements layout as variantAttributes, but for the
        // product-level attributes. It sits after state, and the reader expects it there.
        parcel.writeInt(productAttributes.size)
        for (attributes in productAttributes) {
            attributes.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(productImages)
        parcel.writeString(primaryProductImage)
        parcel.writeString(variantDisplayName)
        parcel.writeString(category)
        parcel.writeString(subCategory)
        parcel.writeString(type)
        parcel.writeString(subType)
        parcel.writeInt(variantCount)
        parcel.writeInt(if (orderable) 1 else 0)
        // A presence flag precedes the optional price
        if (sellingPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to a non-null Double works because sellingPrice is a val checked just
            // above.
            parcel.writeDouble(sellingPrice)
        }
        parcel.writeInt(if (campaignAssociated) 1 else 0)
        parcel.writeString(campaignOfferPrice)
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a VariantList by consuming the parcel strictly in the order writeToParcel produced
    // it.
    class Creator : Parcelable.Creator<VariantList> {
        override fun createFromParcel(parcel: Parcel): VariantList {
            val variantId = parcel.readString()
            val sellerId = parcel.readString()
            val productId = parcel.readString()
            val skuId = parcel.readString()
            val variantAttributesCount = parcel.readInt()
            // The count sizes the list up front. A count of 0 skips the loop and leaves an empty
            // list.
            val variantAttributes = ArrayList<VariantAttributes>(variantAttributesCount)
            for (index in 0 until variantAttributesCount) {
                // Each call consumes exactly the bytes one attribute wrote, so the next read lands
                // on the images list.
                variantAttributes.add(VariantAttributes.CREATOR.createFromParcel(parcel))
            }
            val images = parcel.createStringArrayList()
            val primaryImage = parcel.readString()
            // Any non-zero int reads as true, not only 1.
            val isDefault = parcel.readInt() != 0
            val isActive = parcel.readInt() != 0
            val isLowInStock = parcel.readInt() != 0
            val isDeleted = parcel.readInt() != 0
            val productCode = parcel.readString()
            val name = parcel.readString()
            val description = parcel.readString()
            val hsn = parcel.readString()
            val taxPercentage = parcel.readDouble()
            val tags = parcel.createStringArrayList()
            val state = parcel.readString()
            val productAttributesCount = parcel.readInt()
            val productAttributes = ArrayList<VariantAttributes>(productAttributesCount)
            for (index in 0 until productAttributesCount) {
                productAttributes.add(VariantAttributes.CREATOR.createFromParcel(parcel))
            }
            val productImages = parcel.createStringArrayList()
            val primaryProductImage = parcel.readString()
            val variantDisplayName = parcel.readString()
            val category = parcel.readString()
            val subCategory = parcel.readString()
            val type = parcel.readString()
            val subType = parcel.readString()
            val variantCount = parcel.readInt()
            val orderable = parcel.readInt() != 0
            // The flag decides whether a double follows. A price of 249.5 was written as 1 then
            // 249.5 and reads back as 249.5. A null price was written as a lone 0, so no double is
            // read and the next int is campaignAssociated.
            val sellingPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val campaignAssociated = parcel.readInt() != 0
            val campaignOfferPrice = parcel.readString()
            // Arguments are positional and must follow the constructor's declaration order, not
            // the read order, although the two currently match.
            return VariantList(
                variantId,
                sellerId,
                productId,
                skuId,
                variantAttributes,
                images,
                primaryImage,
                isDefault,
                isActive,
                isLowInStock,
                isDeleted,
                productCode,
                name,
                description,
                hsn,
                taxPercentage,
                tags,
                state,
                productAttributes,
                productImages,
                primaryProductImage,
                variantDisplayName,
                category,
                subCategory,
                type,
                subType,
                variantCount,
                orderable,
                sellingPrice,
                campaignAssociated,
                campaignOfferPrice
            )
        }

        /**
         * Android calls this for arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<VariantList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantList> = Creator()
    }
}
