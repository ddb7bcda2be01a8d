/*
 * Gson-mapped page of variants with page and element counts, made Parcelable so it can be passed
 * between Android components. writeToParcel puts the two counts first and then the list behind a
 * presence flag, and createFromParcel reads the same sequence back, rebuilding each element
 * through VariantList's CREATOR.
 */
package com.obvevel.commerce.api.model.repeatorder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VariantDetails(
    @SerializedName("totalPages")
    val totalPages: Int = 0,
    @SerializedName("totalElements")
    val totalElements: Int = 0,
    @SerializedName("list")
    val list: List<VariantList>? = null
) : Parcelable {
    /**
     * For two items the parcel gets totalPages, totalElements, 1, 2, then each item's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalPages)
        parcel.writeInt(totalElements)
        val list = this.list
        // 0 marks a null list; otherwise 1, the size, then each element
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VariantDetails> {
        /**
         * Reads must follow the write order exactly, or every later value shifts.
         */
        override fun createFromParcel(parcel: Parcel): VariantDetails {
            val totalPages = parcel.readInt()
            val totalElements = parcel.readInt()
            val list: ArrayList<VariantList>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (index in 0 until size) {
                    // Each element consumes its own fields from the parcel in sequence, so the
                    // counts and flag must come before them.
                    list.add(VariantList.CREATOR.createFromParcel(parcel))
                }
            }
            return VariantDetails(totalPages, totalElements, list)
        }

        override fun newArray(size: Int): Array<VariantDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field required by Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VariantDetails> = Creator()
    }
}
