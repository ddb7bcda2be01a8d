/*
 * Describes one discount slab that Gson fills from JSON and Android passes between components as a
 * Parcelable. writeToParcel and createFromParcel must handle fields in the same order: id, min,
 * max, discountValue, a presence flag with the optional limit, then discountType.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DiscountSlab(
    @SerializedName("id") var id: String?=null,
    @SerializedName("min") var min : Int = 0,
    @SerializedName("max") var max : Int= 0,
    @SerializedName("discountValue") var discountValue : Int = 0,
    @SerializedName("maxDiscountLimit") var maxDiscountLimit : Double? = null,
    @SerializedName("discountType") var discountType: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(discountValue)
        // A presence flag precedes the optional limit
        parcel.writeInt(if (maxDiscountLimit == null) 0 else 1)
        maxDiscountLimit?.let { parcel.writeDouble(it) }
        parcel.writeString(discountType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DiscountSlab> {
        override fun createFromParcel(parcel: Parcel): DiscountSlab {
            // Reads fields in the order writeToParcel writes them. A zero flag gives a null limit
            // and skips the double read, so the next readString stays aligned.
            return DiscountSlab(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscountSlab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountSlab> = Creator()
    }

}
