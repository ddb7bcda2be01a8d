/*
 * Carries the chosen variants and an optional discount detail, and moves them through a Parcel.
 * writeToParcel writes a list count, then each variant as a Serializable, then a 0/1 flag before
 * the discount. The parcel constructor reads that same sequence back.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PostVariants(
    @SerializedName("productCreateDataList")
    var productCreateDataList: List<SelectedVariants>,
    @SerializedName("discountDetail")
    var discountDetail: DiscountDetail? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<SelectedVariants>().apply {
            // The count written first sets how many Serializable reads follow. For example, two
            // variants write 2 and then two serialized entries.
            repeat(parcel.readInt()) {
                add(parcel.readSerializable() as SelectedVariants)
            }
        },
        parcel.readInt().let {
            // A flag of 0 means no discount was written, so nothing more is read. Any other value
            // hands the following data to the creator for DiscountDetail.
            if (it == 0)
                null
            else
                parcelableCreator<DiscountDetail>().createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productCreateDataList.size)
        productCreateDataList.forEach { parcel.writeSerializable(it) }

        if (discountDetail == null) {
            parcel.writeInt(0)
        } else {
            // The 1 flag must come before the discount's own fields so the reader knows to parse
            // them.
            parcel.writeInt(1)
            discountDetail?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostVariants> {
        override fun createFromParcel(parcel: Parcel): PostVariants {
            return PostVariants(parcel)
        }

        override fun newArray(size: Int): Array<PostVariants?> {
            return arrayOfNulls(size)
        }
    }
}
