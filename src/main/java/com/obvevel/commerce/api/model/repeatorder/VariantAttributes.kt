/*
 * Gson-mapped variant attribute that can also travel in an Android Parcel as four strings, written
 * and read back in the same fixed order.
 */
package com.obvevel.commerce.api.model.repeatorder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VariantAttributes(
    @SerializedName("id")
    val id: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("value")
    val value: String
) : Parcelable {
    /**
     * The order id, key, displayName, value must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(displayName)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VariantAttributes> {
        /**
         * Reads the four strings in write order; a null string in the parcel makes !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): VariantAttributes {
            return VariantAttributes(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VariantAttributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantAttributes> = Creator()
    }
}
